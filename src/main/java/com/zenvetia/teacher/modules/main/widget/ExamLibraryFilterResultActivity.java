/*
 * Lists exam papers that match filter codes read from the launching intent's "bundle" extra, and
 * pages through them using the id of the last row shown. mRequest holds both the filters and the
 * paging cursor. A last_id of 0 makes the success callback clear the adapter before adding rows.
 * Row actions arrive as Otto events and become requests through one of two presenters. The
 * callbacks then open the preview, edit or homework-layout screen, remove a deleted row, or toast
 * the server's message. mInfoRequest, mJson and mDelRequest carry state from each event handler to
 * the callback that answers it.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.event.DelExamPaperEvent;
import com.zenvetia.teacher.event.ExamLayoutHomeworkEevnt;
import com.zenvetia.teacher.event.GotoExamDetailEvent;
import com.zenvetia.teacher.modules.main.adapter.ExamLibraryAdapter;
import com.zenvetia.teacher.modules.main.bean.ExamLibraryBean;
import com.zenvetia.teacher.modules.main.presenter.GetExamLibraryPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.GetExamLibraryView;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkDataView;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperRequest;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryInfoRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.zenvetia.teacher.modules.performance.widget.PreviewWorkActicity;
import com.zenvetia.teacher.utils.JsonUtils;

import java.util.List;

/**
 * 试卷筛选结果: the library filtered by the codes of ExamLibraryFilterActivity. Its rows post events
 * of type 2, so the library pages (type 1) behind it ignore them.
 */
public class ExamLibraryFilterResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, GetExamLibraryView, IGetHomeworkDataView {

    private EasyRecyclerView recyclerView;
    private ExamLibraryAdapter mAdapter;
    /**
     * Reused for every list request. last_id 0 asks for the first page; any other value is the id
     * of the last row already shown.
     */
    private GetExamLibraryRequest mRequest = new GetExamLibraryRequest();
    /**
     * Holds the paper id and cate of the paper being previewed. Its type is read again in
     * getExamLibraryInfoSuccess and passed on as examType.
     */
    private GetExamLibraryInfoRequest mInfoRequest = new GetExamLibraryInfoRequest();
    /**
     * Keeps the id of the paper being deleted, so delExamPaperSuccess removes that same row.
     */
    private DelExamPaperRequest mDelRequest = new DelExamPaperRequest();
    private GetExamLibraryPresenterImpl mPresenter;
    private GetHomeworkDataPresenterImpl mHomeworkPresenter;
    /**
     * question_conf of the paper being previewed, serialized before the info request so the
     * success callback can pass it to the preview screen.
     */
    private String mJson;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_library_filter_result);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetExamLibraryPresenterImpl(this);
        mHomeworkPresenter = new GetHomeworkDataPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // The intent must carry a "bundle" extra; without it, getBundleExtra gives null and the
        // next line throws. The keys map to differently named fields: "reel" goes to type, "type"
        // to stype, "seme" to semester and "book" to paper_range.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRequest.type = bundle.getInt("reel");
        mRequest.stype = bundle.getInt("type");
        mRequest.grade = bundle.getInt("grade");
        mRequest.semester = bundle.getInt("seme");
        mRequest.paper_range = bundle.getInt("book");
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExamLibraryAdapter(this, 2);
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);
        // last_id is still 0 here, so the first response clears the adapter before its rows are
        // added.
        mPresenter.getExamLibrary(mRequest);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes getExamLibrarySuccess drop the old rows instead of appending
        // to them.
        mRequest.last_id = 0;
        mPresenter.getExamLibrary(mRequest);
    }

    @Override
    public void onLoadMore() {
        List<ExamLibraryBean> list = mAdapter.getAllData();
        // The cursor is the id of the last row. For example, rows with ids 30, 25 and 19 give
        // last_id 19. This relies on the list being non-empty; with no rows, get(-1) would throw.
        mRequest.last_id = list.get(list.size() - 1).id;
        mPresenter.getExamLibrary(mRequest);
    }

    @Subscribe
    public void gotoExamDetail(GotoExamDetailEvent event) {
        if (event.type != 2) return;
        // There are three cases. A cate-0 paper with an instrument only gets a toast. Any other
        // cate-0 paper opens CreatExamActivity with the bean itself. Every other cate first
        // fetches the full paper, and the preview opens from getExamLibraryInfoSuccess.
        if (event.data.cate == 0 && event.data.has_instrument == 1) {
            showToast("试卷含有小乐器，请到PC端编辑");
        } else if (event.data.cate == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", event.data);
            toActivity(CreatExamActivity.class, bundle);
        } else {
            mJson = JsonUtils.serialize(event.data.question_conf);
            mInfoRequest.paper_id = event.data.id;
            mInfoRequest.type = event.data.cate;
            mPresenter.getExamLibraryInfo(mInfoRequest);
            showProgress(getString(R.string.wait_moment));
        }
    }

    @Subscribe
    public void delExamPaper(DelExamPaperEvent event) {
        if (event.type != 2) return;
        mDelRequest.id = event.id;
        // The delete request is tagged with the filter's source type, not with anything taken from
        // the row.
        mDelRequest.type = mRequest.type;
        mPresenter.delExamPaper(mDelRequest);
        showProgress(getString(R.string.wait_moment));
    }

    @Subscribe
    public void examLayoutHomework(ExamLayoutHomeworkEevnt event) {
        if (event.type != 2) return;
        CheckStartedHomeworkRequest request = new CheckStartedHomeworkRequest();
        request.paper_id = event.exam_id;
        // Fixed request type 1, with the filter's source type as system. The answer comes back in
        // checkStartedHomeworkDataCallback.
        request.type = 1;
        request.name = event.name;
        request.system = mRequest.type;
        mHomeworkPresenter.checkStartedHomeworkData(request);
        showProgress(getString(R.string.wait_moment));
    }

    @Override
    public void getExamLibrarySuccess(GetExamLibraryResponse response) {
        // The refresh spinner stops whatever the outcome.
        recyclerView.setRefreshing(false);
        if (response.code != 0) {
            showToast(response.msg);
        } else {
            if (mRequest.last_id == 0) mAdapter.clear();
            // A null or empty page ends paging by switching to the no-more footer.
            if (response.data.list == null || response.data.list.isEmpty()) mAdapter.stopMore();
            else {
                // Every row's cate is the chosen source, as on the library pages; gotoExamDetail branches on it.
                for (ExamLibraryBean bean : response.data.list) bean.cate = mRequest.type;
                mAdapter.addAll(response.data.list);
            }
        }
        // Also reached when code is non-zero, so a failed first load shows the empty view.
        if (mAdapter.getCount() == 0) recyclerView.showEmpty();
    }

    @Override
    public void getExamLibraryError() {
        recyclerView.setRefreshing(false);
        // Ends load-more on a network error, so the footer stops asking for pages.
        mAdapter.stopMore();
        if (mAdapter.getCount() == 0) recyclerView.showEmpty();
    }

    @Override
    public void getExamLibraryInfoSuccess(CreatHomeworkOrExamResponse response) {
        if (response.code != 0) {
            showToast(response.msg);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", response.data);
        bundle.putString("type", "2");
        // examType is the cate that was sent in the info request, as a string.
        bundle.putString("examType", String.valueOf(mInfoRequest.type));
        bundle.putString("json", mJson);
        toActivity(PreviewWorkActicity.class, bundle);
    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {
        // PreviewWorkActicity.layoutBundle turns the check response into the launch bundle for
        // HomeworkLayoutActivity.
        if (response.code == 0) toActivity(HomeworkLayoutActivity.class, PreviewWorkActicity.layoutBundle(response));
        else showToast(response.msg);
    }

    @Override
    public void getExamLibraryInfoError() {
    }

    @Override
    public void delExamPaperSuccess(DelExamPaperResponse response) {
        if (response.code == 0) {
            // The row is removed only when code is 0; the server's message is toasted either way.
            mAdapter.removePaper(mDelRequest.id);
        }
        showToast(response.msg);
    }

    @Override
    public void delExamPaperError() {
    }

    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {
    }

    @Override
    public void getHomeworkDataError() {
    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {
    }

    @Override
    public void getLayoutedHomeworkDataError() {
    }

    @Override
    public void checkStartedHomeworkDataError() {
    }
}

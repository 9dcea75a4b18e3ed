/*
 * Shows one exam, chosen by the bundle's "id", under four tabs: overview, scores, missing students
 * and a per-room comparison. Every tab selection goes through showTab, which switches visibility
 * among the shared views and sends that tab's request through the single
 * GetExamPandectPresenterImpl. Each response lands in its own callback: the pie chart and summary
 * text, the paged score adapter, the missing-student adapter, or the comparison text. Both lists
 * share one recyclerView and are swapped in by adapter. Score paging and the search keywords live
 * in mScoreRequest, which is shared by load-more, search submit, clearing the query and the score
 * tab itself.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.common.views.chartView.view.PieChart;
import com.zenvetia.teacher.modules.main.bean.ExamContractBean;
import com.zenvetia.teacher.modules.main.bean.ExamPandectBean;
import com.zenvetia.teacher.modules.main.bean.ExamScoreBean;
import com.zenvetia.teacher.modules.main.bean.MissExamStudentBean;
import com.zenvetia.teacher.modules.main.presenter.GetExamPandectPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetExamPandectView;
import com.zenvetia.teacher.modules.main.viewholder.ExamMissViewHolder;
import com.zenvetia.teacher.modules.main.viewholder.ExamScoreViewHolder;
import com.zenvetia.teacher.modules.main.vo.GetExamContractRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamContractResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamMissRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamMissResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamPandectRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamPandectResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamScoreRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamScoreResponse;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * One exam's overview, scores (paged, searched by name or student number), missing students and
 * room comparison, each loaded when chosen.
 */
public class CheckExamActivity extends HomeTabsActivity implements IGetExamPandectView {

    private GetExamPandectPresenterImpl mPresenter;
    /**
     * Exam id from the launching bundle, used by all four requests; Bundle.getInt yields 0 when
     * the key is absent.
     */
    private int mId;
    private View sv_content;
    private TextView tv_content;
    private PieChart mPieChart;
    private EasyRecyclerView recyclerView;
    private SearchView mSearchView;
    /**
     * Keeps the page and keywords across tab switches; showTab resets only the page, so a previous
     * search still applies on returning to the scores tab.
     */
    private GetExamScoreRequest mScoreRequest;
    private RecyclerArrayAdapter<ExamScoreBean.StudentScore> mScoreAdapter;
    private RecyclerArrayAdapter<MissExamStudentBean> mMissAdapter;

    public CheckExamActivity() {
        // Title, then tab labels; showTab treats positions 0 to 3 as overview, scores, missing and
        // comparison, in the order given here.
        super("考试详情", "总览", "成绩", "未交卷", "对比");
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetExamPandectPresenterImpl(this);
    }

    @Override
    protected void initData() {
        mId = getIntent().getBundleExtra("bundle").getInt("id");
        mScoreRequest = new GetExamScoreRequest();
        mScoreRequest.id = mId;
        mScoreAdapter = new RecyclerArrayAdapter<ExamScoreBean.StudentScore>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExamScoreViewHolder(parent, R.layout.item_exam_score);
            }
        };
        mMissAdapter = new RecyclerArrayAdapter<MissExamStudentBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExamMissViewHolder(parent, R.layout.item_exam_miss);
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        // The shared fl_content container is hidden because this screen draws into its own views.
        findViewById(R.id.fl_content).setVisibility(View.GONE);
        sv_content = findViewById(R.id.sv_content);
        tv_content = findViewById(R.id.tv_content);
        mPieChart = findViewById(R.id.piechart);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchView = findViewById(R.id.score_search);
        // Starts the search field already expanded instead of collapsed to an icon.
        mSearchView.onActionViewExpanded();
        // Loads the overview for the initial tab; later selections arrive through onTabSelected.
        showTab(0);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mScoreAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page while keeping the current keywords, so more results of the
                // same search are appended.
                mScoreRequest.page++;
                mPresenter.getExamScore(mScoreRequest);
            }
        });
        mScoreAdapter.setNoMore(R.layout.view_nomore);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Fresh search from page 1.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Drops focus from the search field so the soft keyboard can close after
                // submitting.
                mSearchView.clearFocus();
                mScoreRequest.page = 1;
                mScoreRequest.keywords = query;
                mPresenter.getExamScore(mScoreRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an emptied query reloads the unfiltered list; other edits wait for submit.
                if (StringUtils.isEmpty(newText)) {
                    mScoreRequest.page = 1;
                    mScoreRequest.keywords = "";
                    mPresenter.getExamScore(mScoreRequest);
                }
                // Returning false lets SearchView apply its default handling to the text change.
                return false;
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }

    private void showTab(int position) {
        // Visibility by tab: 0 shows the scroll text and pie chart, 1 shows the list and search
        // field, 2 shows the list only, and 3 shows the scroll text without the chart.
        sv_content.setVisibility(position == 0 || position == 3 ? View.VISIBLE : View.GONE);
        mPieChart.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(position == 1 || position == 2 ? View.VISIBLE : View.GONE);
        mSearchView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // Clears the old overview or comparison text so it is not shown while the new request is
        // pending.
        tv_content.setText("");
        if (position == 0) {
            GetExamPandectRequest request = new GetExamPandectRequest();
            request.id = mId;
            mPresenter.getExamPandect(request);
        } else if (position == 1) {
            // Swapping the adapter onto the single recyclerView is what switches between the score
            // and missing lists.
            recyclerView.setAdapterWithProgress(mScoreAdapter);
            mScoreRequest.page = 1;
            mPresenter.getExamScore(mScoreRequest);
        } else if (position == 2) {
            recyclerView.setAdapterWithProgress(mMissAdapter);
            GetExamMissRequest request = new GetExamMissRequest();
            request.id = mId;
            // The missing list comes in one request without paging; its callback clears before
            // adding.
            mPresenter.getExamMiss(request);
        } else {
            GetExamContractRequest request = new GetExamContractRequest();
            request.id = mId;
            mPresenter.getExamContract(request);
        }
    }

    @Override
    public void getExamPandectCallback(GetExamPandectResponse response) {
        if (response.code != 0) {
            showToast(response.msg);
            return;
        }
        ExamPandectBean data = response.data;
        // setTotalP receives the student total and the chart takes the server's slices; clicks are
        // disabled and the chart animates over 1000 ms.
        mPieChart.setTotalP(data.student_total);
        mPieChart.setCanClick(false);
        mPieChart.setDataList(data.chart);
        mPieChart.startAnimation(1000);
        tv_content.setText(data.grade + "\n交卷: " + data.done_student_total + "/" + data.student_total
                + "\n考试时间: " + data.start_time + " ~ " + data.end_time
                + "\n及格: " + data.pass_num + "人  " + data.pass_rate + "%\n总分: " + data.exam_score
                + "分  及格线: " + data.pass_score + "分\n平均分: " + data.avg_score + "分  最高分: " + data.max_score
                + "分  最低分: " + data.min_score + "分");
    }

    @Override
    public void getExamScoreCallback(GetExamScoreResponse response) {
        if (response.code == 0) {
            // Only page 1 clears, so results from a new search or a reopened tab replace the old
            // rows while further pages append.
            if (mScoreRequest.page == 1) {
                mScoreAdapter.clear();
            }
            mScoreAdapter.addAll(response.data.list);
            // An empty page ends load-more; adding the empty list first leaves the rows unchanged.
            if (response.data.list.isEmpty()) {
                mScoreAdapter.stopMore();
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getExamMissCallback(GetExamMissResponse response) {
        // Clearing before checking the code leaves the list empty when the server returns an
        // error.
        mMissAdapter.clear();
        if (response.code == 0) {
            mMissAdapter.addAll(response.data);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getExamContractCallback(GetExamContractResponse response) {
        if (response.code != 0) {
            showToast(response.msg);
            return;
        }
        StringBuilder text = new StringBuilder();
        // Appends one line per room, ending with the pass rate, "%" and a newline.
        for (ExamContractBean.RoomScore room : response.data.list) {
            text.append(room.room_name).append("  平均分: ").append(room.avg_score).append("  最高分: ").append(room.max_score)
                    .append("  最低分: ").append(room.min_score).append("  及格率: ").append(room.pass_rate).append("%\n");
        }
        tv_content.setText(text);
    }

    @Override
    public void getExamPandectError() {
        // One error callback serves all four requests, so it stops the load-more footers of both
        // lists.
        mScoreAdapter.stopMore();
        mMissAdapter.stopMore();
    }
}

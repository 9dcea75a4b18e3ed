/*
 * Shows one homework record, chosen by the bundle's "id", under three tabs: overview, scores and
 * students who have not finished. The overview is a HomeworkPandectFragment added once into
 * fl_content. The other two tabs swap the shared recyclerView between two RowAdapters whose
 * columns methods turn each bean into strings. The score list is paged through mScoreRequest. Each
 * row of the missing list has a 提醒 action that sends a reminder for that student through
 * NotifStudentDoneHomeworkPresenterImpl.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.modules.main.adapter.RowAdapter;
import com.zenvetia.teacher.modules.main.bean.HomeworkScoreBean;
import com.zenvetia.teacher.modules.main.bean.MissHomeworkStudentBean;
import com.zenvetia.teacher.modules.main.fragment.HomeworkPandectFragment;
import com.zenvetia.teacher.modules.main.presenter.GetHomeworkScorePresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.NotifStudentDoneHomeworkPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkScoreView;
import com.zenvetia.teacher.modules.main.view.NotifStudentDoneHomeworkView;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkMissRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkMissResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkScoreRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkScoreResponse;
import com.zenvetia.teacher.modules.main.vo.NotifStudentDoneHomeworkRequest;

/**
 * One homework record (bundle "id"): its overview, the scores, and the students still missing, each of whom can be reminded.
 */
public class CheckHomeworkActivity extends HomeTabsActivity implements IGetHomeworkScoreView, NotifStudentDoneHomeworkView {

    /**
     * Record id from the bundle; it becomes record_id in both requests, the fragment's argument,
     * and part of each reminder.
     */
    private int mId;
    private EasyRecyclerView recyclerView;
    private GetHomeworkScorePresenterImpl mPresenter;
    private NotifStudentDoneHomeworkPresenterImpl mNotifPresenter;
    private GetHomeworkScoreRequest mScoreRequest;
    private RowAdapter<HomeworkScoreBean> mScoreAdapter;
    private RowAdapter<MissHomeworkStudentBean> mMissAdapter;

    public CheckHomeworkActivity() {
        super("作业详情", "总览", "成绩", "未完成");
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetHomeworkScorePresenterImpl(this);
        mNotifPresenter = new NotifStudentDoneHomeworkPresenterImpl(this);
    }

    @Override
    protected void initData() {
        mId = getIntent().getBundleExtra("bundle").getInt("id");
        mScoreRequest = new GetHomeworkScoreRequest();
        mScoreRequest.record_id = mId;
        mScoreAdapter = new RowAdapter<HomeworkScoreBean>(this) {
            @Override
            protected String[] columns(HomeworkScoreBean data) {
                // Score text gets 分 appended, so a score of 85 shows as "85分".
                return new String[]{data.name, data.student_no, data.room_name, data.score + "分"};
            }
        };
        mMissAdapter = new RowAdapter<MissHomeworkStudentBean>(this) {
            @Override
            protected String[] columns(MissHomeworkStudentBean data) {
                // Grade and class name are joined with no separator.
                return new String[]{data.name, data.student_no, data.year_grade + data.classname};
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The fragment is added only once; tab changes just show or hide its container.
        fragmentManager.beginTransaction().add(R.id.fl_content, HomeworkPandectFragment.newInstance(mId)).commit();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mScoreAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before asking, so the callback passes false for the first-page
                // flag.
                mScoreRequest.page++;
                mPresenter.getHomeworkScoreData(mScoreRequest);
            }
        });
        mScoreAdapter.setNoMore(R.layout.view_nomore);
        mMissAdapter.setAction("提醒", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the clicked row's bean from the view's tag; the cast needs that tag to be
                // a MissHomeworkStudentBean.
                MissHomeworkStudentBean bean = (MissHomeworkStudentBean) v.getTag();
                // The reminder names the student, the homework and this record.
                mNotifPresenter.notifStudent(new NotifStudentDoneHomeworkRequest(bean.student_id, bean.homeworks_id, mId));
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab 0 shows only the fragment; tabs 1 and 2 show only the list.
        findViewById(R.id.fl_content).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position == 1) {
            recyclerView.setAdapterWithProgress(mScoreAdapter);
            mScoreRequest.page = 1;
            mPresenter.getHomeworkScoreData(mScoreRequest);
        } else if (position == 2) {
            recyclerView.setAdapterWithProgress(mMissAdapter);
            GetHomeworkMissRequest request = new GetHomeworkMissRequest();
            request.record_id = mId;
            // The missing list has no paging and is requested whole each time the tab is chosen.
            mPresenter.getHomeworkMissData(request);
        }
    }

    @Override
    public void getHomeworkScoreCallback(GetHomeworkScoreResponse response) {
        if (response.code == 0) {
            // Passes true for page 1 and false for later pages.
            mScoreAdapter.addPage(mScoreRequest.page == 1, response.data);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHomeworkMissCallback(GetHomeworkMissResponse response) {
        if (response.code == 0) {
            // Always passed as true, since the missing list arrives in a single response.
            mMissAdapter.addPage(true, response.data);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHomeworkScoreError() {
        // Stops the score list's load-more footer after a failed request.
        mScoreAdapter.stopMore();
    }

    @Override
    public void notifCallBack(BaseResponse baseResponse) {
        // Shows the server's message for the reminder whatever its code.
        showToast(baseResponse.msg);
    }

    @Override
    public void notifError() {
    }
}

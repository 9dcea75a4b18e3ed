/*
 * Shows the students of one grade with their track-record totals, loaded once from the bundle's
 * grade, semeStr and stype. Tapping a student with score details swaps the same recyclerView to a
 * detail adapter, replaces the title with the student's name and shows their total. The visibility
 * of tv_total serves as the mode flag: onBackPressed reads it to return to the student list
 * instead of leaving the screen. The back arrow goes through the same onBackPressed path.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.main.bean.ClassTrackRecordBean.TrackRecordBean;
import com.zenvetia.teacher.modules.main.presenter.GetClassTrackRecordPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetClassTrackRecordView;
import com.zenvetia.teacher.modules.main.viewholder.AcademicDetailViewHolder;
import com.zenvetia.teacher.modules.main.viewholder.ClassTrackRecordViewHolder;
import com.zenvetia.teacher.modules.main.vo.GetClassTrackRecordRequest;
import com.zenvetia.teacher.modules.main.vo.GetClassTrackRecordResponse;
import com.zenvetia.teacher.utils.CommonUtils;

/**
 * 班级追踪学习记录: the students of one grade with their totals (bundle grade, semeStr, stype); a
 * student's row shows their score detail in the same list, and back returns to the students.
 */
public class ClassTrackRecordActivity extends BaseActivity implements IGetClassTrackRecordView {

    private TextView tv_title;
    private TextView tv_total;
    private EasyRecyclerView recyclerView;
    private String mTitle;
    private GetClassTrackRecordPresenterImpl mPresenter;
    /**
     * Filled from the bundle in initData; semeStr is sent as year.
     */
    private GetClassTrackRecordRequest mRequest = new GetClassTrackRecordRequest();
    private RecyclerArrayAdapter<TrackRecordBean> mAdapter;
    private RecyclerArrayAdapter<TrackRecordBean.ScoreDetail> mDetailAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_list);
        // Views are looked up here, before initData and initView, so the later steps can use them.
        tv_title = findViewById(R.id.tv_title);
        tv_total = findViewById(R.id.tv_content);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetClassTrackRecordPresenterImpl(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRequest.grade = bundle.getInt("grade");
        mRequest.year = bundle.getString("semeStr");
        mRequest.stype = bundle.getInt("stype");
        mAdapter = new RecyclerArrayAdapter<TrackRecordBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ClassTrackRecordViewHolder(parent, R.layout.item_class_track_record);
            }
        };
        mDetailAdapter = new RecyclerArrayAdapter<TrackRecordBean.ScoreDetail>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AcademicDetailViewHolder(parent, R.layout.item_academic_detail);
            }
        };
    }

    @Override
    protected void initView() {
        // Title is the year, then 学年, then the grade label; it is kept so back can restore it
        // after a detail view.
        mTitle = mRequest.year + "学年" + CommonUtils.getGradeByIndex(mRequest.grade);
        tv_title.setText(mTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(mAdapter);
        // A single request with no paging fills the student list.
        mPresenter.getClassTrackRecord(mRequest);
    }

    @Override
    public void getClassTrackRecordCallback(GetClassTrackRecordResponse response) {
        if (response.code == 0) {
            // Added without clearing, since the list is requested only once.
            mAdapter.addAll(response.data.list);
        } else {
            showToast(response.msg);
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getClassTrackRecordError() {
        recyclerView.showEmpty();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that in detail mode the arrow returns to the
                // list.
                onBackPressed();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TrackRecordBean record = mAdapter.getItem(position);
                // A student with null or empty details only gets a toast, and the screen stays on
                // the list.
                if (record.detail == null || record.detail.isEmpty()) {
                    showToast("暂无成绩");
                    return;
                }
                mDetailAdapter.clear();
                mDetailAdapter.addAll(record.detail);
                tv_title.setText(record.name);
                // For example, my_total_score 85 and full_score 100 show "总分：85/100".
                tv_total.setText("总分：" + record.my_total_score + "/" + record.full_score);
                showDetail(true);
            }
        });
    }

    private void showDetail(boolean show) {
        // Plain setAdapter swaps the lists without a progress view; tv_total's visibility records
        // which one is showing.
        recyclerView.setAdapter(show ? mDetailAdapter : mAdapter);
        tv_total.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // In detail mode, back restores the grade title and the student list instead of closing
        // the screen.
        if (tv_total.getVisibility() == View.VISIBLE) {
            tv_title.setText(mTitle);
            showDetail(false);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows one class's test-score or self-review analysis as text, and pages through the review
 * records of one student picked from that class. initView asks for the analysis and for the
 * class's student list. The student reply selects the first student, whose records arrive in
 * getReviewRecordCallback; picking another name in the dialog restarts the list at page 1.
 * fromType, read once in initData, sets both the title suffix and which analysis presenter is
 * called, and either reply is rendered by showChart. mRecordRequest is shared by selectStudent and
 * onLoadMore, so the page count follows the student last chosen.
 */
package com.zenvetia.teacher.modules.particulars.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;
import com.zenvetia.teacher.modules.main.bean.ExamRecordBean;
import com.zenvetia.teacher.modules.main.bean.StudentInfoBean;
import com.zenvetia.teacher.modules.main.presenter.GetReviewRecordPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetStudentDataPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.SelfExamAnalysisPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.SelfReviewAnalysisPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetReviewRecordView;
import com.zenvetia.teacher.modules.main.view.IGetStudentDataView;
import com.zenvetia.teacher.modules.main.view.ISelfExamAnalysisView;
import com.zenvetia.teacher.modules.main.view.ISelfReviewAnalysisView;
import com.zenvetia.teacher.modules.main.viewholder.ExamRecordViewHolder;
import com.zenvetia.teacher.modules.main.vo.GetReviewRecordResponse;
import com.zenvetia.teacher.modules.main.vo.GetStudentArchiveResponse;
import com.zenvetia.teacher.modules.main.vo.GetStudentRequest;
import com.zenvetia.teacher.modules.main.vo.GetStudentResponse;
import com.zenvetia.teacher.modules.main.vo.ReviewRecordRequest;
import com.zenvetia.teacher.modules.main.vo.SelfExamAnalysisRequest;
import com.zenvetia.teacher.modules.main.vo.SelfReviewAnalysisRequest;
import com.zenvetia.teacher.modules.performance.vo.response.GetReviewResultResponse;
import com.zenvetia.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.zenvetia.teacher.utils.StringUtils;

import java.util.List;

/**
 * One class's test (fromType 1) or self-review (fromType 2) analysis, and the review records of the
 * student chosen from the class. Extras: fromType, room_name, room_id.
 */
public class ReviewStudentDetailActivity extends BaseActivity implements ISelfExamAnalysisView, ISelfReviewAnalysisView,
        IGetStudentDataView, IGetReviewRecordView, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Checked only against 1; every other value, including the 0 that Bundle.getInt returns for a
     * missing key, takes the self-review path.
     */
    protected int fromType;
    protected Bundle mBundle;
    private SelfExamAnalysisPresenterImpl mExamPresenter;
    private SelfReviewAnalysisPresenterImpl mReviewPresenter;
    private GetStudentDataPresenterImpl mStudentPresenter;
    private GetReviewRecordPresenterImpl mRecordPresenter;
    /**
     * One request object reused for every page and every student: selectStudent sets student_id
     * and resets page, while onLoadMore only increments page.
     */
    private ReviewRecordRequest mRecordRequest;
    /**
     * Null until a non-empty student list arrives; while it is null the picker click does nothing.
     */
    private List<StudentInfoBean> mStudents;
    private RecyclerArrayAdapter<ExamRecordBean> mAdapter;
    private EasyRecyclerView recyclerView;
    private TextView tv_student;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_review_student_detail);
    }

    @Override
    public void initPresenter() {
        mExamPresenter = new SelfExamAnalysisPresenterImpl(this);
        mReviewPresenter = new SelfReviewAnalysisPresenterImpl(this);
        mStudentPresenter = new GetStudentDataPresenterImpl(this);
        mRecordPresenter = new GetReviewRecordPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Assumes the intent carries a "bundle" extra; without it the next line throws a
        // NullPointerException.
        mBundle = getIntent().getBundleExtra("bundle");
        fromType = mBundle.getInt("fromType");
        mRecordRequest = new ReviewRecordRequest();
    }

    @Override
    protected void initView() {
        // Needs initData to have run first for mBundle and fromType, and initPresenter for the
        // analysis presenters.
        showAnalysis(mBundle.getString("room_name"), mBundle.getString("room_id"));
        tv_student = findViewById(R.id.tv_student);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerArrayAdapter<ExamRecordBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExamRecordViewHolder(parent, R.layout.item_exam_record);
            }
        };
        recyclerView.setAdapterWithProgress(mAdapter);
        // Registers this activity as the load-more listener, so onLoadMore fetches the next page;
        // view_nomore is the footer used once paging stops.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        GetStudentRequest request = new GetStudentRequest();
        request.room_id = mBundle.getString("room_id");
        // No records are requested here: the reply to this call starts the first record request
        // through selectStudent(0).
        mStudentPresenter.getStudentData(request);
    }

    /**
     * Titles the screen and asks for the analysis of the room, or of all the teacher's rooms when roomId is null.
     */
    protected void showAnalysis(String name, String roomId) {
        ((TextView) findViewById(R.id.tv_title)).setText(name + (fromType == 1 ? " 测试成绩分析" : " 自评结果分析"));
        // The progress dialog is shown before either analysis request goes out.
        showProgress(getResources().getString(R.string.wait_moment));
        if (fromType == 1) {
            SelfExamAnalysisRequest request = new SelfExamAnalysisRequest();
            request.room_id = roomId;
            mExamPresenter.testResultAnalyze(request);
        } else {
            SelfReviewAnalysisRequest request = new SelfReviewAnalysisRequest();
            request.room_id = roomId;
            mReviewPresenter.selfReviewResultAnalyze(request);
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a student list has arrived, or when it came back empty, tapping does
                // nothing.
                if (mStudents == null) {
                    return;
                }
                // Names are built in list order, so the dialog position passed to selectStudent is
                // also the index into mStudents.
                String[] names = new String[mStudents.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mStudents.get(i).name;
                }
                new AlertDialog.Builder(ReviewStudentDetailActivity.this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectStudent(which);
                    }
                }).show();
            }
        });
    }

    private void selectStudent(int index) {
        StudentInfoBean student = mStudents.get(index);
        tv_student.setText("学生: " + student.name + " ▼");
        // The student id is sent as an int parsed from the bean's id text.
        mRecordRequest.student_id = StringUtils.parseInt(student.id);
        mRecordRequest.page = 1;
        // Clearing first keeps the new student's page 1 from being appended below the previous
        // student's rows.
        mAdapter.clear();
        mRecordPresenter.getReviewRecordData(mRecordRequest);
    }

    @Override
    public void onLoadMore() {
        // Only the page moves; student_id stays whatever selectStudent last set.
        mRecordRequest.page++;
        mRecordPresenter.getReviewRecordData(mRecordRequest);
    }

    /**
     * Appends one line per chart entry under the summary text. For example, an entry named A with
     * value 12 and rate 40 adds "A: 12人 (40%)". A null chart leaves only the summary line, and the
     * value is cast to int, so any fraction is dropped.
     */
    private void showChart(String text, List<PieDataEntity> chart) {
        StringBuilder sb = new StringBuilder(text);
        if (chart != null) {
            for (PieDataEntity e : chart) {
                sb.append('\n').append(e.getName()).append(": ").append((int) e.getValue()).append("人 (").append(e.getRate()).append("%)");
            }
        }
        ((TextView) findViewById(R.id.tv_analysis)).setText(sb);
    }

    @Override
    public void testResultAnalyzeCallback(PerformanceAnalysisResponse response) {
        // A non-zero code shows the server message and leaves the earlier analysis text in place.
        if (response.code != 0) {
            showToast(response.msg);
            return;
        }
        // On code 0, data is expected to be present; it is read without a null check.
        PerformanceAnalysisResponse.Data d = response.data;
        showChart("人数: " + d.student_total + "  平均分: " + d.avg_score + "  最高分: " + d.max_score
                + "  最低分: " + d.min_score, d.chart);
    }

    @Override
    public void getSelfReviewResultCallback(GetReviewResultResponse response) {
        if (response.code != 0) {
            showToast(response.msg);
            return;
        }
        showChart("人数: " + response.data.student_total + "  自评人数: " + response.data.review_num, response.data.chart);
    }

    @Override
    public void getStudentDataCallback(GetStudentResponse response) {
        // A failed code, null data or an empty list all lead to the no-students label and the
        // empty view, and mStudents keeps its earlier value.
        if (response.code == 0 && response.data != null && response.data.size() > 0) {
            mStudents = response.data;
            selectStudent(0);
        } else {
            tv_student.setText("暂无学生");
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getReviewRecordCallback(GetReviewRecordResponse response) {
        // A non-zero code, or a null or empty page, ends paging; rows already loaded stay on
        // screen.
        if (response.code == 0 && response.data != null && response.data.size() > 0) {
            mAdapter.addAll(response.data);
        } else {
            mAdapter.stopMore();
        }
        // The empty view appears only when nothing at all is loaded for this student, for example
        // when page 1 came back empty.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getReviewRecordError() {
        // A failed page request ends load-more for the current list, just as an empty page does.
        mAdapter.stopMore();
    }

    /**
     * Failures of the analysis and student-list requests leave the screen unchanged; no toast or
     * empty view is shown.
     */
    @Override
    public void testResultAnalysisError() {
    }

    @Override
    public void getSelfReviewAnalysisError() {
    }

    @Override
    public void getStudentDataError() {
    }

    /**
     * Part of IGetStudentDataView; archive replies are not used on this screen.
     */
    @Override
    public void getStudentArchiveCallback(GetStudentArchiveResponse response) {
    }
}

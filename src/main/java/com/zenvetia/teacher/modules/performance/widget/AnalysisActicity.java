/*
 * Shows a homework record's analysis handed in by the caller instead of fetching it. The header
 * line and one row per question both come from the parcelled response. Tapping a row with at least
 * one wrong answer opens WrongAnswerStudentsActivity for that question.
 */
package com.zenvetia.teacher.modules.performance.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.adapter.RowAdapter;
import com.zenvetia.teacher.modules.main.widget.HomeFrameActivity;
import com.zenvetia.teacher.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.zenvetia.teacher.modules.practice.widget.WrongAnswerStudentsActivity;

/**
 * A homework record's analysis ("analysisBean"); a question answered wrong opens those students.
 */
public class AnalysisActicity extends HomeFrameActivity {

    /**
     * The practice_id extra, forwarded as record_id to the wrong-answer screen.
     */
    private String mPracticeId;
    private RowAdapter<HomeworkAnalysisResponse.Question> mAdapter;

    public AnalysisActicity() {
        super(R.layout.activity_home_list, "作业分析", null);
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mPracticeId = bundle.getString("practice_id");
        // Assumes the bundle holds a HomeworkAnalysisResponse whose data is set; a missing bean or
        // null data throws here.
        HomeworkAnalysisResponse.Data data = ((HomeworkAnalysisResponse) bundle.getParcelable("analysisBean")).data;
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setVisibility(View.VISIBLE);
        // For example, 18 of 30 students done with average 85.5 gives the line "完成: 18/30  平均分:
        // 85.5分".
        tv_content.setText(data.name + "  " + data.room_name + "\n完成: " + data.done_student_total + "/"
                + data.student_total + "  平均分: " + data.avg_score + "分");
        mAdapter = new RowAdapter<HomeworkAnalysisResponse.Question>(this) {
            @Override
            protected String[] columns(HomeworkAnalysisResponse.Question data) {
                // Three columns per question: for example, right_rate "60" and wrong_num 4 give
                // "正确率60%" and "答错4人" next to the title.
                return new String[]{data.title, "正确率" + data.right_rate + "%", "答错" + data.wrong_num + "人"};
            }
        };
        EasyRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.addAll(data.questions);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows with no wrong answers ignore the tap. Otherwise the screen gets type 1, the
                // record id and the question's qid.
                if (mAdapter.getItem(position).wrong_num > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("record_id", mPracticeId);
                    bundle.putString("qid", mAdapter.getItem(position).qid);
                    toActivity(WrongAnswerStudentsActivity.class, bundle);
                }
            }
        });
    }
}

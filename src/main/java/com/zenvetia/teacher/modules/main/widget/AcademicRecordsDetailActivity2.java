/*
 * Builds a read-only list screen from intent extras alone, with no presenter and no network call.
 * The title is the grade text plus a fixed suffix, and the header line shows my total over the
 * full total. Each DetailBean row is drawn by AcademicDetailViewHolder2 using the
 * item_academic_detail layout.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.main.viewholder.AcademicDetailViewHolder2;
import com.zenvetia.teacher.modules.main.vo.StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean;

import java.util.List;

/**
 * The score detail of one grade (top-level extras data, mMytotal, mSemetotal, gradeS).
 */
public class AcademicRecordsDetailActivity2 extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_list);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("gradeS") + "学业详情");
        // tv_content in the shared list layout is made visible because this screen uses it as the
        // total line.
        TextView tv_total = findViewById(R.id.tv_content);
        tv_total.setVisibility(View.VISIBLE);
        // A missing extra prints as the text null through string concatenation; for example, a
        // missing mMytotal with a full total of 100 shows "总分：null/100".
        tv_total.setText("总分：" + intent.getStringExtra("mMytotal") + "/" + intent.getStringExtra("mSemetotal"));
        // The anonymous adapter only supplies the row holder; binding each DetailBean is left to
        // AcademicDetailViewHolder2.
        RecyclerArrayAdapter<DetailBean> adapter = new RecyclerArrayAdapter<DetailBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AcademicDetailViewHolder2(parent, R.layout.item_academic_detail);
            }
        };
        EasyRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // This is an unchecked cast, so the "data" extra must hold a List of DetailBean; any other
        // Serializable type makes the cast throw ClassCastException. The items are added after the
        // adapter is attached, so they appear without a separate refresh.
        adapter.addAll((List<DetailBean>) intent.getSerializableExtra("data"));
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
}

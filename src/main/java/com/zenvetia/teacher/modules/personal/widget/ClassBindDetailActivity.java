/*
 * Shows one room's binding figures and its student list. The StudentBindBean passed in the intent
 * supplies the title, the bound/total summary and the room_id. initView then shows a progress
 * message and asks ClassBindDetailPresenterImp for that room's students. The detail callback turns
 * each student into one text row of an ArrayAdapter. A reply with a non-zero code shows the
 * server's msg instead and adds no rows. The class-list callbacks of the view interface are left
 * empty here.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.personal.bean.StudentBindBean;
import com.zenvetia.teacher.modules.personal.presenter.ClassBindDetailPresenterImp;
import com.zenvetia.teacher.modules.personal.view.IStudentBindDetailView;
import com.zenvetia.teacher.modules.personal.vo.ClassBindDetailRequest;
import com.zenvetia.teacher.modules.personal.vo.ClassBindDetailResponse;
import com.zenvetia.teacher.modules.personal.vo.ClassBindResponse;

/**
 * One class's students and whether each has bound the student app. Extra "data": the StudentBindBean.
 */
public class ClassBindDetailActivity extends BaseActivity implements IStudentBindDetailView {

    private ClassBindDetailPresenterImp mPresenter;
    /**
     * The bean supplies the header figures and the room_id for the request.
     */
    private StudentBindBean mBean;
    /**
     * Starts empty; rows are added only by the detail callback.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_class_bind_detail);
    }

    @Override
    public void initPresenter() {
        mPresenter = new ClassBindDetailPresenterImp(this);
    }

    @Override
    protected void initData() {
        // The intent must carry the "bundle" extra, because getBundleExtra returns null without
        // it.
        mBean = (StudentBindBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(mBean.grade + mBean.name);
        ((TextView) findViewById(R.id.tv_summary)).setText("已绑定: " + mBean.bind_num + "/" + mBean.student_num
                + "人  绑定率: " + mBean.conversion_rate + "%");
        ((ListView) findViewById(R.id.lv_students)).setAdapter(mAdapter);
        ClassBindDetailRequest request = new ClassBindDetailRequest();
        // The bean's room_id is the only field the detail request needs.
        request.room_id = mBean.room_id;
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getClassBindDetail(request);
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
    public void getClassBindDetailCallBack(ClassBindDetailResponse entity) {
        if (entity.code != 0) {
            showToast(entity.msg);
            return;
        }
        for (ClassBindDetailResponse.Student s : entity.data) {
            // Each student becomes one row. For example, student_no 07 with is_bind 1 ends in "07
            // 已绑定". Any is_bind other than 1 is shown as 未绑定. Rows are only appended and never
            // cleared.
            mAdapter.add(s.name + "  " + s.student_no + "  " + (s.is_bind == 1 ? "已绑定" : "未绑定"));
        }
    }

    @Override
    public void getClassBindDetailError() {
        showToast("加载失败");
    }

    @Override
    public void getClassBindListCallBack(ClassBindResponse classBindResponse) {
    }

    @Override
    public void getClassBindListError() {
    }
}

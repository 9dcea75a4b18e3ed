/*
 * Gives the base fragment only the fragment_exam_school_share layout; its event, data and view
 * hooks are empty.
 */
package com.zenvetia.teacher.modules.exam;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;

/**
 * 考试卷库_本校共享
 */

public class ExamSchoolShareFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_school_share;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}

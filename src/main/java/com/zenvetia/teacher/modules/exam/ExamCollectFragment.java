/*
 * Exam favourites page that only supplies its layout; its event, data and view hooks do nothing.
 */
package com.zenvetia.teacher.modules.exam;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;

/**
 * 考试收藏
 */
public class ExamCollectFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_collect;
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

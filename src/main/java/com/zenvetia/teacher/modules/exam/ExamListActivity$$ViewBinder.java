/*
 * Binds the view with id view_pager from the given source into the target activity's mViewPager
 * field when bind runs, and sets that field back to null in unbind so the activity stops holding
 * the view.
 */
package com.zenvetia.teacher.modules.exam;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class ExamListActivity$$ViewBinder<T extends com.zenvetia.teacher.modules.exam.ExamListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
  }
}

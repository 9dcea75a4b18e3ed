/*
 * Binds the four views of StudentBindDetailActivity. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target. unbind sets the same four
 * fields back to null.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class StudentBindDetailActivity$$ViewBinder<T extends com.zenvetia.teacher.modules.personal.widget.StudentBindDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_total_bind, "field 'tv_total_bind'");
    target.tv_total_bind = finder.castView(view, R.id.tv_total_bind, "field 'tv_total_bind'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'iv_tip'");
    target.iv_tip = finder.castView(view, R.id.iv_tip, "field 'iv_tip'");
    view = finder.findRequiredView(source, R.id.ll_bind_task, "field 'll_bind_task'");
    target.ll_bind_task = finder.castView(view, R.id.ll_bind_task, "field 'll_bind_task'");
  }

  @Override public void unbind(T target) {
    target.tv_total_bind = null;
    target.recyclerView = null;
    target.iv_tip = null;
    target.ll_bind_task = null;
  }
}

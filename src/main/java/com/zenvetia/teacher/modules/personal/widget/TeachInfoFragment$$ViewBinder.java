/*
 * Binds TeachInfoFragment's single recyclerView field from source by id, failing if that view is
 * absent, and unbind clears it to null.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class TeachInfoFragment$$ViewBinder<T extends com.zenvetia.teacher.modules.personal.widget.TeachInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}

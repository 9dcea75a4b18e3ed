/*
 * Binds ExamFragment's search view and list from its layout by id, failing with the quoted field
 * name if either is missing; unbind nulls both fields so the fragment drops the views.
 */
package com.zenvetia.teacher.modules.task;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class ExamFragment$$ViewBinder<T extends ExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.rv_exam, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_exam, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.recyclerView = null;
  }
}

/*
 * Binds the view with id search to mSearchView and the view with id recyclerView to recyclerView
 * on the time-list fragment, and unbind sets both fields back to null.
 */
package com.zenvetia.teacher.modules.appreciation;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class AppreciationTimeFragment$$ViewBinder<T extends AppreciationTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Clears the same two fields that bind filled.
    target.mSearchView = null;
    target.recyclerView = null;
  }
}

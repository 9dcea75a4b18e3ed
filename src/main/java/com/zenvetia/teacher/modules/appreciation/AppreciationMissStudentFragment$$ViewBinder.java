/*
 * Finds the view with id recyclerView in the given source, casts it and stores it in the
 * fragment's recyclerView field. unbind sets that field back to null, so the fragment holds no
 * view once unbind runs.
 */
package com.zenvetia.teacher.modules.appreciation;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class AppreciationMissStudentFragment$$ViewBinder<T extends AppreciationMissStudentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}

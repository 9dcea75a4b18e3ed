/*
 * Copies the fragment's annotated views out of a layout source into its fields and clears them
 * again. bind looks up each view by id through the finder, passing a description that names the
 * field for use when the view is missing. For each typed field it then casts the view to that
 * field's type before assigning it. unbind sets the same seven fields to null, so it must mirror
 * bind whenever a bound field is added or removed.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class PersonalHistoryFragment$$ViewBinder<T extends PersonalHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // parent is declared as a plain View, so it is stored without the cast step the other fields
    // go through.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_track_record_choose_stage, "field 'rl_track_record_choose_stage'");
    target.rl_track_record_choose_stage = finder.castView(view, R.id.rl_track_record_choose_stage, "field 'rl_track_record_choose_stage'");
    view = finder.findRequiredView(source, R.id.tv_track_record_choose_stage, "field 'tv_track_record_choose_stage'");
    target.tv_track_record_choose_stage = finder.castView(view, R.id.tv_track_record_choose_stage, "field 'tv_track_record_choose_stage'");
    view = finder.findRequiredView(source, R.id.rl_track_record_choose_grade, "field 'rl_track_record_choose_grade'");
    target.rl_track_record_choose_grade = finder.castView(view, R.id.rl_track_record_choose_grade, "field 'rl_track_record_choose_grade'");
    view = finder.findRequiredView(source, R.id.tv_track_record_choose_grade, "field 'tv_track_record_choose_grade'");
    target.tv_track_record_choose_grade = finder.castView(view, R.id.tv_track_record_choose_grade, "field 'tv_track_record_choose_grade'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Clearing these references keeps the fragment from holding views after unbinding; any field
   * read afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.rl_track_record_choose_stage = null;
    target.tv_track_record_choose_stage = null;
    target.rl_track_record_choose_grade = null;
    target.tv_track_record_choose_grade = null;
    target.gridview = null;
    target.recyclerView = null;
  }
}

/*
 * Connects thirteen views from the layout to the summary fragment's fields and later clears them.
 * bind looks up each id in the source, casts the view to the field's type and assigns it. unbind
 * sets the same thirteen fields to null, so the fragment holds no views once it has run.
 */
package com.zenvetia.teacher.modules.appreciation;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class AppreciationPandectFragment$$ViewBinder<T extends AppreciationPandectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView with a message naming the field, so a layout that lacks one
   * of these ids fails here rather than leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    // The id myscrollview feeds the field scrollView; the names differ, so renaming either one
    // means changing this pair of lines and the annotation in the fragment.
    view = finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.myscrollview, "field 'scrollView'");
    // The id piechart feeds mPieChart, the custom PieChart that the fragment fills in its
    // callback.
    view = finder.findRequiredView(source, R.id.piechart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.piechart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.tv_time_at_least, "field 'tv_time_at_least'");
    target.tv_time_at_least = finder.castView(view, R.id.tv_time_at_least, "field 'tv_time_at_least'");
    view = finder.findRequiredView(source, R.id.tv_time_average, "field 'tv_time_average'");
    target.tv_time_average = finder.castView(view, R.id.tv_time_average, "field 'tv_time_average'");
    view = finder.findRequiredView(source, R.id.tv_time_max, "field 'tv_time_max'");
    target.tv_time_max = finder.castView(view, R.id.tv_time_max, "field 'tv_time_max'");
    view = finder.findRequiredView(source, R.id.tv_time_min, "field 'tv_time_min'");
    target.tv_time_min = finder.castView(view, R.id.tv_time_min, "field 'tv_time_min'");
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'");
    target.tv_total_count = finder.castView(view, R.id.tv_total_count, "field 'tv_total_count'");
    view = finder.findRequiredView(source, R.id.tv_actual_count, "field 'tv_actual_count'");
    target.tv_actual_count = finder.castView(view, R.id.tv_actual_count, "field 'tv_actual_count'");
    view = finder.findRequiredView(source, R.id.tv_classname, "field 'tv_classname'");
    target.tv_classname = finder.castView(view, R.id.tv_classname, "field 'tv_classname'");
    view = finder.findRequiredView(source, R.id.tv_finish_rate, "field 'tv_finish_rate'");
    target.tv_finish_rate = finder.castView(view, R.id.tv_finish_rate, "field 'tv_finish_rate'");
    view = finder.findRequiredView(source, R.id.tv_unfinish_rate, "field 'tv_unfinish_rate'");
    target.tv_unfinish_rate = finder.castView(view, R.id.tv_unfinish_rate, "field 'tv_unfinish_rate'");
    view = finder.findRequiredView(source, R.id.tv_to_appreciation, "field 'tv_to_appreciation'");
    target.tv_to_appreciation = finder.castView(view, R.id.tv_to_appreciation, "field 'tv_to_appreciation'");
  }

  /**
   * This must list the same fields as bind; any field that is bound but not cleared here would
   * stay referenced.
   */
  @Override public void unbind(T target) {
    target.refresh_layout = null;
    target.scrollView = null;
    target.mPieChart = null;
    target.tv_time_at_least = null;
    target.tv_time_average = null;
    target.tv_time_max = null;
    target.tv_time_min = null;
    target.tv_total_count = null;
    target.tv_actual_count = null;
    target.tv_classname = null;
    target.tv_finish_rate = null;
    target.tv_unfinish_rate = null;
    target.tv_to_appreciation = null;
  }
}

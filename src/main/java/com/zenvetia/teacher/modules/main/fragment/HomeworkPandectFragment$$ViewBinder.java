/*
 * Connects the homework overview fragment's view fields to views in its inflated layout, and later
 * clears them. bind finds each of the 21 fields' views by resource id within source, casts each
 * one to the field's declared type and stores it on target. unbind sets the same 21 fields to
 * null. The two methods must list the same fields: a field added only to bind would keep a stale
 * reference after unbinding, and one added only to unbind would never be filled. Each quoted
 * string names the field in ButterKnife's error message when a lookup or cast fails.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

/**
 * The type parameter lets one binder serve HomeworkPandectFragment or any subclass of it. Every
 * field written here is declared on that fragment with package access, so this class has to stay
 * in the same package to assign them directly.
 */
public class HomeworkPandectFragment$$ViewBinder<T extends HomeworkPandectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * at once rather than leave a null field. castView then converts the found View to the field's
   * type, for example SwipeRefreshLayout for refresh_layout and PieChart for mPieChart. The single
   * view local is reused for each lookup-and-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    // The field is named scrollView while its id is myscrollview, and the description string
    // follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.myscrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_homework_layout_classname, "field 'tv_homework_layout_classname'");
    target.tv_homework_layout_classname = finder.castView(view, R.id.tv_homework_layout_classname, "field 'tv_homework_layout_classname'");
    view = finder.findRequiredView(source, R.id.piechart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.piechart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_point_state, "field 'tv_homework_pandect_point_state'");
    target.tv_homework_pandect_point_state = finder.castView(view, R.id.tv_homework_pandect_point_state, "field 'tv_homework_pandect_point_state'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_finish_state, "field 'tv_homework_pandect_finish_state'");
    target.tv_homework_pandect_finish_state = finder.castView(view, R.id.tv_homework_pandect_finish_state, "field 'tv_homework_pandect_finish_state'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_work_state, "field 'tv_homework_pandect_work_state'");
    target.tv_homework_pandect_work_state = finder.castView(view, R.id.tv_homework_pandect_work_state, "field 'tv_homework_pandect_work_state'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_end_date, "field 'tv_homework_pandect_end_date'");
    target.tv_homework_pandect_end_date = finder.castView(view, R.id.tv_homework_pandect_end_date, "field 'tv_homework_pandect_end_date'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_over, "field 'tv_homework_pandect_over'");
    target.tv_homework_pandect_over = finder.castView(view, R.id.tv_homework_pandect_over, "field 'tv_homework_pandect_over'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_ontime, "field 'tv_homework_pandect_ontime'");
    target.tv_homework_pandect_ontime = finder.castView(view, R.id.tv_homework_pandect_ontime, "field 'tv_homework_pandect_ontime'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_pass, "field 'tv_homework_pandect_pass'");
    target.tv_homework_pandect_pass = finder.castView(view, R.id.tv_homework_pandect_pass, "field 'tv_homework_pandect_pass'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_pass_percent, "field 'tv_homework_pandect_pass_percent'");
    target.tv_homework_pandect_pass_percent = finder.castView(view, R.id.tv_homework_pandect_pass_percent, "field 'tv_homework_pandect_pass_percent'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_total, "field 'tv_homework_pandect_total'");
    target.tv_homework_pandect_total = finder.castView(view, R.id.tv_homework_pandect_total, "field 'tv_homework_pandect_total'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_aver, "field 'tv_homework_pandect_aver'");
    target.tv_homework_pandect_aver = finder.castView(view, R.id.tv_homework_pandect_aver, "field 'tv_homework_pandect_aver'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_top, "field 'tv_homework_pandect_top'");
    target.tv_homework_pandect_top = finder.castView(view, R.id.tv_homework_pandect_top, "field 'tv_homework_pandect_top'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_down, "field 'tv_homework_pandect_down'");
    target.tv_homework_pandect_down = finder.castView(view, R.id.tv_homework_pandect_down, "field 'tv_homework_pandect_down'");
    view = finder.findRequiredView(source, R.id.tv_homework_total_student, "field 'tv_homework_total_student'");
    target.tv_homework_total_student = finder.castView(view, R.id.tv_homework_total_student, "field 'tv_homework_total_student'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_pass_line, "field 'tv_homework_pandect_pass_line'");
    target.tv_homework_pandect_pass_line = finder.castView(view, R.id.tv_homework_pandect_pass_line, "field 'tv_homework_pandect_pass_line'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_check, "field 'tv_homework_pandect_check'");
    target.tv_homework_pandect_check = finder.castView(view, R.id.tv_homework_pandect_check, "field 'tv_homework_pandect_check'");
    view = finder.findRequiredView(source, R.id.tv_pass_rate, "field 'tv_pass_rate'");
    target.tv_pass_rate = finder.castView(view, R.id.tv_pass_rate, "field 'tv_pass_rate'");
    view = finder.findRequiredView(source, R.id.tv_unpass_rate, "field 'tv_unpass_rate'");
    target.tv_unpass_rate = finder.castView(view, R.id.tv_unpass_rate, "field 'tv_unpass_rate'");
  }

  /**
   * Nulling every field drops the fragment's references to the old view hierarchy. Any code that
   * can run after unbind must therefore treat these fields as possibly null, as the fragment's
   * scroll listener does for refresh_layout.
   */
  @Override public void unbind(T target) {
    target.refresh_layout = null;
    target.scrollView = null;
    target.tv_homework_layout_classname = null;
    target.mPieChart = null;
    target.tv_homework_pandect_point_state = null;
    target.tv_homework_pandect_finish_state = null;
    target.tv_homework_pandect_work_state = null;
    target.tv_homework_pandect_end_date = null;
    target.tv_homework_pandect_over = null;
    target.tv_homework_pandect_ontime = null;
    target.tv_homework_pandect_pass = null;
    target.tv_homework_pandect_pass_percent = null;
    target.tv_homework_pandect_total = null;
    target.tv_homework_pandect_aver = null;
    target.tv_homework_pandect_top = null;
    target.tv_homework_pandect_down = null;
    target.tv_homework_total_student = null;
    target.tv_homework_pandect_pass_line = null;
    target.tv_homework_pandect_check = null;
    target.tv_pass_rate = null;
    target.tv_unpass_rate = null;
  }
}

/*
 * Attaches each view field of the exam library filter screen to the view with the matching id, and
 * detaches them again. bind looks every id up in the given source through the Finder and casts all
 * but the plain View field to the field's declared type. unbind sets the same fourteen fields back
 * to null. All fourteen views must exist in the source when bind runs, because each one is looked
 * up as required.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class ExamLibraryFilterActivity$$ViewBinder<T extends com.zenvetia.teacher.modules.main.widget.ExamLibraryFilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the target field, so a missing view or a view of the
   * wrong type is reported by field name. The lookups don't depend on each other, so their order
   * has no effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // parent is declared as a plain View, so it is assigned without a cast; the screen uses it as
    // the anchor for its popups.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_exam_reel_time, "field 'rl_exam_reel_time'");
    // castView converts the found view to the field's declared type, here RelativeLayout; the
    // TextView and MyGridView fields below follow the same pattern.
    target.rl_exam_reel_time = finder.castView(view, R.id.rl_exam_reel_time, "field 'rl_exam_reel_time'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_time, "field 'tv_exam_reel_time'");
    target.tv_exam_reel_time = finder.castView(view, R.id.tv_exam_reel_time, "field 'tv_exam_reel_time'");
    view = finder.findRequiredView(source, R.id.rl_exam_course, "field 'rl_exam_course'");
    target.rl_exam_course = finder.castView(view, R.id.rl_exam_course, "field 'rl_exam_course'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_course'");
    target.tv_course = finder.castView(view, R.id.tv_course, "field 'tv_course'");
    view = finder.findRequiredView(source, R.id.rl_exam_textbook, "field 'rl_exam_textbook'");
    target.rl_exam_textbook = finder.castView(view, R.id.rl_exam_textbook, "field 'rl_exam_textbook'");
    view = finder.findRequiredView(source, R.id.tv_textbook, "field 'tv_textbook'");
    target.tv_textbook = finder.castView(view, R.id.tv_textbook, "field 'tv_textbook'");
    view = finder.findRequiredView(source, R.id.rl_exam_reel_grade, "field 'rl_exam_reel_grade'");
    target.rl_exam_reel_grade = finder.castView(view, R.id.rl_exam_reel_grade, "field 'rl_exam_reel_grade'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_grade, "field 'tv_exam_reel_grade'");
    target.tv_exam_reel_grade = finder.castView(view, R.id.tv_exam_reel_grade, "field 'tv_exam_reel_grade'");
    view = finder.findRequiredView(source, R.id.rl_exam_reel_sou, "field 'rl_exam_reel_sou'");
    target.rl_exam_reel_sou = finder.castView(view, R.id.rl_exam_reel_sou, "field 'rl_exam_reel_sou'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_sou, "field 'tv_exam_reel_sou'");
    target.tv_exam_reel_sou = finder.castView(view, R.id.tv_exam_reel_sou, "field 'tv_exam_reel_sou'");
    view = finder.findRequiredView(source, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
    target.gv_exam_textbook = finder.castView(view, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
    view = finder.findRequiredView(source, R.id.gv_exam_cate, "field 'gv_exam_cate'");
    target.gv_exam_cate = finder.castView(view, R.id.gv_exam_cate, "field 'gv_exam_cate'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_search, "field 'tv_exam_reel_search'");
    target.tv_exam_reel_search = finder.castView(view, R.id.tv_exam_reel_search, "field 'tv_exam_reel_search'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references afterwards; any
   * code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.rl_exam_reel_time = null;
    target.tv_exam_reel_time = null;
    target.rl_exam_course = null;
    target.tv_course = null;
    target.rl_exam_textbook = null;
    target.tv_textbook = null;
    target.rl_exam_reel_grade = null;
    target.tv_exam_reel_grade = null;
    target.rl_exam_reel_sou = null;
    target.tv_exam_reel_sou = null;
    target.gv_exam_textbook = null;
    target.gv_exam_cate = null;
    target.tv_exam_reel_search = null;
  }
}

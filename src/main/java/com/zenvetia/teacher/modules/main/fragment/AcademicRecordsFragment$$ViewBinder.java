/*
 * Connects AcademicRecordsFragment's annotated fields to its inflated layout through ButterKnife.
 * bind looks up every view by resource id in source and stores it in the matching field of the
 * target, and unbind clears the same fields. The quoted field names only feed the finder's error
 * messages. For these names to be reachable here, the fields in the fragment must not be private.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class AcademicRecordsFragment$$ViewBinder<T extends AcademicRecordsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
   * instead of leaving a null field. castView converts the view to the field's declared type. v_1
   * to v_4 are plain View fields, so they are assigned without a cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main, "field 'parent'");
    target.parent = finder.castView(view, R.id.main, "field 'parent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.rl_max, "field 'rl_max'");
    target.rl_max = finder.castView(view, R.id.rl_max, "field 'rl_max'");
    view = finder.findRequiredView(source, R.id.ll_show_pop, "field 'll_show_pop'");
    target.ll_show_pop = finder.castView(view, R.id.ll_show_pop, "field 'll_show_pop'");
    view = finder.findRequiredView(source, R.id.tv_study_stage, "field 'tv_study_stage'");
    target.tv_study_stage = finder.castView(view, R.id.tv_study_stage, "field 'tv_study_stage'");
    view = finder.findRequiredView(source, R.id.text_d, "field 'text_d'");
    target.text_d = finder.castView(view, R.id.text_d, "field 'text_d'");
    view = finder.findRequiredView(source, R.id.text_c, "field 'text_c'");
    target.text_c = finder.castView(view, R.id.text_c, "field 'text_c'");
    view = finder.findRequiredView(source, R.id.text_b, "field 'text_b'");
    target.text_b = finder.castView(view, R.id.text_b, "field 'text_b'");
    view = finder.findRequiredView(source, R.id.text_a, "field 'text_a'");
    target.text_a = finder.castView(view, R.id.text_a, "field 'text_a'");
    view = finder.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.v_1 = view;
    view = finder.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.v_2 = view;
    view = finder.findRequiredView(source, R.id.v_3, "field 'v_3'");
    target.v_3 = view;
    view = finder.findRequiredView(source, R.id.v_4, "field 'v_4'");
    target.v_4 = view;
  }

  /**
   * Nulls exactly the fourteen fields set in bind, so the fragment keeps no views after its layout
   * is torn down.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.rl_max = null;
    target.ll_show_pop = null;
    target.tv_study_stage = null;
    target.text_d = null;
    target.text_c = null;
    target.text_b = null;
    target.text_a = null;
    target.v_1 = null;
    target.v_2 = null;
    target.v_3 = null;
    target.v_4 = null;
  }
}

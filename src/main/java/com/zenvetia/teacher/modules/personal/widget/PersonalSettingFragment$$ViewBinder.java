/*
 * Looks up each view that PersonalSettingFragment needs in the inflated layout and stores it in
 * the fragment's package-private fields, then clears those fields again on unbind. bind resolves
 * every id with findRequiredView; its description string names the field in the error if the id is
 * missing. Fields typed as a specific widget pass through castView, while the three View-typed
 * fields (parent, rl_setting, rl_my_class) take the raw view. unbind nulls the same sixteen
 * fields, so the fragment keeps no references to views from a discarded layout.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class PersonalSettingFragment$$ViewBinder<T extends PersonalSettingFragment>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each result is stored before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    // The view with id iv_setting goes into the field rl_setting, and the description names that
    // field.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'rl_setting'");
    target.rl_setting = view;
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rl_feedback'");
    // castView checks the found view against the field's declared type, here RelativeLayout,
    // before the assignment.
    target.rl_feedback = finder.castView(view, R.id.rl_feedback, "field 'rl_feedback'");
    view = finder.findRequiredView(source, R.id.rl_teach_subject, "field 'rl_teach_subject'");
    target.rl_teach_subject = finder.castView(view, R.id.rl_teach_subject, "field 'rl_teach_subject'");
    view = finder.findRequiredView(source, R.id.rl_my_class, "field 'rl_my_class'");
    target.rl_my_class = view;
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rl_about'");
    target.rl_about = finder.castView(view, R.id.rl_about, "field 'rl_about'");
    view = finder.findRequiredView(source, R.id.rl_bind_phone, "field 'rl_bind_phone'");
    target.rl_bind_phone = finder.castView(view, R.id.rl_bind_phone, "field 'rl_bind_phone'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.tv_my_class, "field 'tv_my_class'");
    target.tv_my_class = finder.castView(view, R.id.tv_my_class, "field 'tv_my_class'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "field 'tv_bind_phone'");
    target.tv_bind_phone = finder.castView(view, R.id.tv_bind_phone, "field 'tv_bind_phone'");
    view = finder.findRequiredView(source, R.id.rl_store, "field 'rl_store'");
    target.rl_store = finder.castView(view, R.id.rl_store, "field 'rl_store'");
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'll_photo'");
    target.ll_photo = finder.castView(view, R.id.ll_photo, "field 'll_photo'");
    view = finder.findRequiredView(source, R.id.tv_class_num, "field 'tv_class_num'");
    target.tv_class_num = finder.castView(view, R.id.tv_class_num, "field 'tv_class_num'");
    view = finder.findRequiredView(source, R.id.tv_student_num, "field 'tv_student_num'");
    target.tv_student_num = finder.castView(view, R.id.tv_student_num, "field 'tv_student_num'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so any field added to bind needs a matching line.
    target.parent = null;
    target.rl_setting = null;
    target.rl_feedback = null;
    target.rl_teach_subject = null;
    target.rl_my_class = null;
    target.rl_about = null;
    target.rl_bind_phone = null;
    target.photo = null;
    target.tv_name = null;
    target.tv_account = null;
    target.tv_my_class = null;
    target.tv_bind_phone = null;
    target.rl_store = null;
    target.ll_photo = null;
    target.tv_class_num = null;
    target.tv_student_num = null;
  }
}

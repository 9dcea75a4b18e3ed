/*
 * Binds the views that TeachToolFragment declares with @Bind onto its fields, and clears them
 * again. Each field is looked up by its resource id under the given source, then cast to the
 * field's declared type. Unbinding sets the same fields back to null.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

/**
 * Works on any subclass of TeachToolFragment and touches only the fourteen annotated view fields.
 */
public class TeachToolFragment$$ViewBinder<T extends TeachToolFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound one at a time, each by a required lookup followed by a cast. A missing id
   * makes ButterKnife fail with the quoted field description, so the layout must contain every id
   * listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view variable is reused for each lookup. The description string names the
    // target field so an error points to it.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_greeting, "field 'tv_greeting'");
    target.tv_greeting = finder.castView(view, R.id.tv_greeting, "field 'tv_greeting'");
    // Here the field name differs from the resource id, and the description names the field
    // (adBanner), not the id.
    view = finder.findRequiredView(source, R.id.banner_ad, "field 'adBanner'");
    target.adBanner = finder.castView(view, R.id.banner_ad, "field 'adBanner'");
    view = finder.findRequiredView(source, R.id.tv_recent_exam_title, "field 'tv_recent_exam_title'");
    target.tv_recent_exam_title = finder.castView(view, R.id.tv_recent_exam_title, "field 'tv_recent_exam_title'");
    view = finder.findRequiredView(source, R.id.tv_recent_exam_time, "field 'tv_recent_exam_time'");
    target.tv_recent_exam_time = finder.castView(view, R.id.tv_recent_exam_time, "field 'tv_recent_exam_time'");
    view = finder.findRequiredView(source, R.id.tv_recent_homework1, "field 'tv_recent_homework1'");
    target.tv_recent_homework1 = finder.castView(view, R.id.tv_recent_homework1, "field 'tv_recent_homework1'");
    view = finder.findRequiredView(source, R.id.tv_recent_homework2, "field 'tv_recent_homework2'");
    target.tv_recent_homework2 = finder.castView(view, R.id.tv_recent_homework2, "field 'tv_recent_homework2'");
    view = finder.findRequiredView(source, R.id.tv_recent_homework3, "field 'tv_recent_homework3'");
    target.tv_recent_homework3 = finder.castView(view, R.id.tv_recent_homework3, "field 'tv_recent_homework3'");
    view = finder.findRequiredView(source, R.id.tv_recent_appreciation_title1, "field 'tv_recent_appreciation_title1'");
    target.tv_recent_appreciation_title1 = finder.castView(view, R.id.tv_recent_appreciation_title1, "field 'tv_recent_appreciation_title1'");
    view = finder.findRequiredView(source, R.id.tv_recent_appreciation_content1, "field 'tv_recent_appreciation_content1'");
    target.tv_recent_appreciation_content1 = finder.castView(view, R.id.tv_recent_appreciation_content1, "field 'tv_recent_appreciation_content1'");
    view = finder.findRequiredView(source, R.id.tv_recent_appreciation_title2, "field 'tv_recent_appreciation_title2'");
    target.tv_recent_appreciation_title2 = finder.castView(view, R.id.tv_recent_appreciation_title2, "field 'tv_recent_appreciation_title2'");
    view = finder.findRequiredView(source, R.id.tv_recent_appreciation_content2, "field 'tv_recent_appreciation_content2'");
    target.tv_recent_appreciation_content2 = finder.castView(view, R.id.tv_recent_appreciation_content2, "field 'tv_recent_appreciation_content2'");
    view = finder.findRequiredView(source, R.id.tv_recent_appreciation_title3, "field 'tv_recent_appreciation_title3'");
    target.tv_recent_appreciation_title3 = finder.castView(view, R.id.tv_recent_appreciation_title3, "field 'tv_recent_appreciation_title3'");
    view = finder.findRequiredView(source, R.id.tv_recent_appreciation_content3, "field 'tv_recent_appreciation_content3'");
    target.tv_recent_appreciation_content3 = finder.castView(view, R.id.tv_recent_appreciation_content3, "field 'tv_recent_appreciation_content3'");
  }

  /**
   * Nulls exactly the fields that bind sets, so after unbinding the fragment keeps no references
   * to the old view hierarchy.
   */
  @Override public void unbind(T target) {
    target.iv_avatar = null;
    target.tv_greeting = null;
    target.adBanner = null;
    target.tv_recent_exam_title = null;
    target.tv_recent_exam_time = null;
    target.tv_recent_homework1 = null;
    target.tv_recent_homework2 = null;
    target.tv_recent_homework3 = null;
    target.tv_recent_appreciation_title1 = null;
    target.tv_recent_appreciation_content1 = null;
    target.tv_recent_appreciation_title2 = null;
    target.tv_recent_appreciation_content2 = null;
    target.tv_recent_appreciation_title3 = null;
    target.tv_recent_appreciation_content3 = null;
  }
}

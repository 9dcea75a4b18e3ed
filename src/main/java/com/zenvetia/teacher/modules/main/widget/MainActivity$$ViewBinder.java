/*
 * Connects MainActivity's annotated view fields and its bottom-tab click handler to the inflated
 * layout. bind looks up each required view by resource id through the Finder and casts it into the
 * matching field. It also wraps the three tab containers in debouncing listeners that all call
 * target.click. unbind nulls the same nine fields so the activity stops holding those views. bind
 * needs the content view already set, because a required lookup with a missing id fails; the
 * description string passed with each lookup names the field or method in that failure.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvetia.teacher.R;

public class MainActivity$$ViewBinder<T extends com.zenvetia.teacher.modules.main.widget.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes a find followed by a cast to the field's declared type. A view of the wrong
    // type fails at the cast, and a missing view fails at the find.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.sdv_main, "field 'sdv_main'");
    target.sdv_main = finder.castView(view, R.id.sdv_main, "field 'sdv_main'");
    view = finder.findRequiredView(source, R.id.sdv_art_act, "field 'sdv_art_act'");
    target.sdv_art_act = finder.castView(view, R.id.sdv_art_act, "field 'sdv_art_act'");
    view = finder.findRequiredView(source, R.id.sdv_personal_setting, "field 'sdv_personal_setting'");
    target.sdv_personal_setting = finder.castView(view, R.id.sdv_personal_setting, "field 'sdv_personal_setting'");
    view = finder.findRequiredView(source, R.id.tv_main, "field 'tv_main'");
    target.tv_main = finder.castView(view, R.id.tv_main, "field 'tv_main'");
    view = finder.findRequiredView(source, R.id.tv_art_act, "field 'tv_art_act'");
    target.tv_art_act = finder.castView(view, R.id.tv_art_act, "field 'tv_art_act'");
    view = finder.findRequiredView(source, R.id.tv_personal, "field 'tv_personal'");
    target.tv_personal = finder.castView(view, R.id.tv_personal, "field 'tv_personal'");
    view = finder.findRequiredView(source, R.id.img_creat_activity, "field 'img_creat_activity'");
    target.img_creat_activity = finder.castView(view, R.id.img_creat_activity, "field 'img_creat_activity'");
    view = finder.findRequiredView(source, R.id.img_choose_date, "field 'img_choose_date'");
    target.img_choose_date = finder.castView(view, R.id.img_choose_date, "field 'img_choose_date'");
    // The tab containers are not stored in any field; they only get a listener, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_main, "method 'click'");
    // The debouncing wrapper ignores a tap that follows another before it is handled, so a fast
    // double tap calls click only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_art_act, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_personal_setting, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the tab click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.al_main = null;
    target.sdv_main = null;
    target.sdv_art_act = null;
    target.sdv_personal_setting = null;
    target.tv_main = null;
    target.tv_art_act = null;
    target.tv_personal = null;
    target.img_creat_activity = null;
    target.img_choose_date = null;
  }
}

/*
 * Wires the five annotated view fields of the fragment to views looked up by id in the given
 * source, and clears them again on unbind. The fragment's code can only use those fields between
 * bind and unbind; after unbind every one of them is null.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class ArtActFragment$$ViewBinder<T extends ArtActFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView looks the view up by id, with the field
    // description used in the error if it is absent, then castView casts it to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.img_creat_activity, "field 'img_creat_activity'");
    target.img_creat_activity = finder.castView(view, R.id.img_creat_activity, "field 'img_creat_activity'");
    view = finder.findRequiredView(source, R.id.img_choose_date, "field 'img_choose_date'");
    target.img_choose_date = finder.castView(view, R.id.img_choose_date, "field 'img_choose_date'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views it no longer shows.
    target.recyclerView = null;
    target.ll_title = null;
    target.img_creat_activity = null;
    target.img_choose_date = null;
    target.tv_user_name = null;
  }
}

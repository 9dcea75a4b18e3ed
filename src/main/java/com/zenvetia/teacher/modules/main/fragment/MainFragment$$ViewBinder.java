/*
 * Fills the fragment's view fields and later clears them. bind looks up each view by resource id
 * in the inflated source and assigns it, cast to the field's declared type, straight into the
 * fragment's fields. unbind sets the same eighteen fields to null. bind must run after the layout
 * exists and before the fragment touches any of these views. unbind drops the references once the
 * views are no longer needed, so a field used after unbind is null.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

/**
 * Binding T to MainFragment lets bind write the fields directly by name, so every bound field in
 * MainFragment must stay non-private.
 */
public class MainFragment$$ViewBinder<T extends com.zenvetia.teacher.modules.main.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused to hold each found view until it has been cast and stored.
    View view;
    // findRequiredView fails at bind time when the id is absent, so a layout without any one of
    // these ids breaks here rather than at a later use. The quoted text names the field for that
    // failure message.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    // castView converts to the type of the field being assigned, so a view in the layout whose
    // class does not match the field's declared type fails at this point.
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.myscrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.grid_view, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.banner_ad, "field 'adBanner'");
    target.adBanner = finder.castView(view, R.id.banner_ad, "field 'adBanner'");
    view = finder.findRequiredView(source, R.id.list_pro, "field 'list_pro'");
    target.list_pro = finder.castView(view, R.id.list_pro, "field 'list_pro'");
    view = finder.findRequiredView(source, R.id.ll_hot_zixun, "field 'll_hot_zixun'");
    target.ll_hot_zixun = finder.castView(view, R.id.ll_hot_zixun, "field 'll_hot_zixun'");
    view = finder.findRequiredView(source, R.id.ll_artist_say, "field 'll_artist_say'");
    target.ll_artist_say = finder.castView(view, R.id.ll_artist_say, "field 'll_artist_say'");
    view = finder.findRequiredView(source, R.id.ll_artist_say_content, "field 'll_artist_say_content'");
    target.ll_artist_say_content = finder.castView(view, R.id.ll_artist_say_content, "field 'll_artist_say_content'");
    view = finder.findRequiredView(source, R.id.tv_artist_say_more, "field 'tv_artist_say_more'");
    target.tv_artist_say_more = finder.castView(view, R.id.tv_artist_say_more, "field 'tv_artist_say_more'");
    view = finder.findRequiredView(source, R.id.iv_artist_say_img, "field 'iv_artist_say_img'");
    target.iv_artist_say_img = finder.castView(view, R.id.iv_artist_say_img, "field 'iv_artist_say_img'");
    view = finder.findRequiredView(source, R.id.tv_artist_say_title, "field 'tv_artist_say_title'");
    target.tv_artist_say_title = finder.castView(view, R.id.tv_artist_say_title, "field 'tv_artist_say_title'");
    view = finder.findRequiredView(source, R.id.tv_artist_say_time, "field 'tv_artist_say_time'");
    target.tv_artist_say_time = finder.castView(view, R.id.tv_artist_say_time, "field 'tv_artist_say_time'");
    view = finder.findRequiredView(source, R.id.tv_artist_say_artist, "field 'tv_artist_say_artist'");
    target.tv_artist_say_artist = finder.castView(view, R.id.tv_artist_say_artist, "field 'tv_artist_say_artist'");
    view = finder.findRequiredView(source, R.id.tv_artist_say_content, "field 'tv_artist_say_content'");
    target.tv_artist_say_content = finder.castView(view, R.id.tv_artist_say_content, "field 'tv_artist_say_content'");
    view = finder.findRequiredView(source, R.id.iv_artist_say, "field 'iv_artist_say'");
    target.iv_artist_say = finder.castView(view, R.id.iv_artist_say, "field 'iv_artist_say'");
    view = finder.findRequiredView(source, R.id.tv_artist_say_zan, "field 'tv_artist_say_zan'");
    target.tv_artist_say_zan = finder.castView(view, R.id.tv_artist_say_zan, "field 'tv_artist_say_zan'");
    view = finder.findRequiredView(source, R.id.tv_information_more, "field 'tv_information_more'");
    target.tv_information_more = finder.castView(view, R.id.tv_information_more, "field 'tv_information_more'");
    view = finder.findRequiredView(source, R.id.tv_artist_say_sub_title, "field 'tv_artist_say_sub_title'");
    target.tv_artist_say_sub_title = finder.castView(view, R.id.tv_artist_say_sub_title, "field 'tv_artist_say_sub_title'");
  }

  /**
   * Mirrors bind field for field; any view added to bind also needs a null assignment here, or the
   * fragment keeps holding that view.
   */
  @Override
  public void unbind(T target) {
    target.refresh_layout = null;
    target.scrollView = null;
    target.gridview = null;
    target.adBanner = null;
    target.list_pro = null;
    target.ll_hot_zixun = null;
    target.ll_artist_say = null;
    target.ll_artist_say_content = null;
    target.tv_artist_say_more = null;
    target.iv_artist_say_img = null;
    target.tv_artist_say_title = null;
    target.tv_artist_say_time = null;
    target.tv_artist_say_artist = null;
    target.tv_artist_say_content = null;
    target.iv_artist_say = null;
    target.tv_artist_say_zan = null;
    target.tv_information_more = null;
    target.tv_artist_say_sub_title = null;
  }
}

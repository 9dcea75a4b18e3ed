/*
 * Butter Knife binder for ProtocolActivity that finds the tv_protocol view in the source, casts it
 * and stores it on the activity, then clears that reference on unbind.
 */
package com.zenvetia.teacher.modules.login;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no such id.
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol'");
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
  }

  @Override public void unbind(T target) {
    target.tv_protocol = null;
  }
}

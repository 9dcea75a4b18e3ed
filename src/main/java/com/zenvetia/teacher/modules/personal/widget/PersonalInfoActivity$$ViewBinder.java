/*
 * Fills the five @Bind view fields of PersonalInfoActivity from a source and clears them again.
 * bind looks up each id through the Finder and casts the view to the field's type. unbind sets the
 * same fields back to null so the target no longer holds the views.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing from the
        // source layout, so all five fields are non-null once bind returns.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
        target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
        target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
        view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school'");
        target.tv_school = finder.castView(view, R.id.tv_school, "field 'tv_school'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    }

    @Override
    public void unbind(T target) {
        target.iv_avatar = null;
        target.tv_name = null;
        target.tv_account = null;
        target.tv_school = null;
        target.tv_phone = null;
    }
}

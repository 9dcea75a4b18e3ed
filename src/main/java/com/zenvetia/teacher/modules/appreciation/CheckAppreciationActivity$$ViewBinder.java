/*
 * Binds the activity's required tab_layout view into mTablayout through ButterKnife's finder when
 * bind runs, and clears that field again in unbind.
 */
package com.zenvetia.teacher.modules.appreciation;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class CheckAppreciationActivity$$ViewBinder<T extends CheckAppreciationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
        target.mTablayout = finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTablayout = null;
    }
}

/*
 * Looks up the fragment's required recyclerView in bind and assigns the cast view to its
 * recyclerView field, then nulls that field in unbind.
 */
package com.zenvetia.teacher.modules.exam;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class ExamLibraryFragment$$ViewBinder<T extends ExamLibraryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}

/*
 * Binds the four views of WrongAnswerStudentsActivity from its layout by id, and releases them
 * again. bind looks up each id with findRequiredView, which reports the quoted field name if the
 * view is missing, then casts the view to the field's type. unbind nulls the same four fields, so
 * the activity stops holding those views after it is torn down.
 */
package com.zenvetia.teacher.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.teacher.R;

public class WrongAnswerStudentsActivity$$ViewBinder<T extends WrongAnswerStudentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_homework_type, "field 'tv_homework_type'");
    target.tv_homework_type = finder.castView(view, R.id.tv_homework_type, "field 'tv_homework_type'");
    view = finder.findRequiredView(source, R.id.tv_homework_name, "field 'tv_homework_name'");
    target.tv_homework_name = finder.castView(view, R.id.tv_homework_name, "field 'tv_homework_name'");
    view = finder.findRequiredView(source, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    target.tv_homework_grade = finder.castView(view, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tv_homework_type = null;
    target.tv_homework_name = null;
    target.tv_homework_grade = null;
    target.recyclerView = null;
  }
}

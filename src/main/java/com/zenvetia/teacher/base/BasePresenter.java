/*
 * Stores the view, then calls initModel before subclass field initializers run.
 */
package com.zenvetia.teacher.base;

public abstract class BasePresenter<V extends IBaseView> {

    protected V mView;

    public BasePresenter(V view) {
        mView = view;
        initModel();
    }

    public abstract void initModel();
}

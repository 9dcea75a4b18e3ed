package com.zenvetia.teacher.base;

/**
 * What every screen offers its presenters: the progress dialog that a request opens and its reply closes.
 */
public interface IBaseView {

    void showProgress(String msg);

    void hideProgress();
}

/*
 * Gives fragments the same init skeleton as BaseActivity and forwards progress and toast calls to
 * the host activity. Bus registration follows two signals: whether the view exists (from
 * onCreateView to onDestroyView) and the user-visible hint, which a pager sets for its pages.
 * setOnBus is the only place that registers or unregisters.
 */
package com.zenvetia.teacher.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvetia.teacher.event.BusProvider;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId() into rootView, binds it, then runs initData, initView and initEvent. The
 * fragment is on the bus while its views exist, unless it is a pager's page that is not the current one.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    protected View rootView;
    protected BaseActivity mActivity;
    private boolean viewCreated;
    private boolean onBus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host fails this cast.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initData();
        initView();
        initEvent();
        viewCreated = true;
        // Fragments outside a pager keep the default hint of true, so they register here.
        setOnBus(getUserVisibleHint());
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view exists; viewCreated keeps that early call from
        // registering.
        setOnBus(viewCreated && isVisibleToUser);
    }

    private void setOnBus(boolean on) {
        // Acts only on a change, so repeated hints never register or unregister twice.
        if (on != onBus) {
            onBus = on;
            if (on) {
                BusProvider.getBusInstance().register(this);
            } else {
                BusProvider.getBusInstance().unregister(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        setOnBus(false);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract void initEvent();

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mActivity, cls).putExtra("bundle", bundle));
    }

    @Override
    public void showProgress(String msg) {
        mActivity.showProgress(msg);
    }

    @Override
    public void hideProgress() {
        // Allows calls made before onAttach.
        if (mActivity != null) {
            mActivity.hideProgress();
        }
    }

    public void showToast(String msg) {
        mActivity.showToast(msg);
    }

    public void showErrorToast(String msg) {
        mActivity.showToast(msg);
    }
}

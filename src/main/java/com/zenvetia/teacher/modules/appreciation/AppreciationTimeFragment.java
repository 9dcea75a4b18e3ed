/*
 * Shows a paged list for one record, taken from the id passed to newInstance, under a search box
 * that is expanded but left without focus or keyboard. initData creates the input method manager,
 * request, presenter and adapter, and initView styles the search box, wires the list and sends the
 * first request. Load-more advances the page. Answers come back through
 * getAppreciationTimeCallback, which always appends, because no path here replaces the list.
 */
package com.zenvetia.teacher.modules.appreciation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.modules.main.adapter.AppreciationTimeAdapter;
import com.zenvetia.teacher.modules.main.presenter.GetAppreciationTimePresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetAppreciationTimeView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationTimeRequest;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationTimeResponse;
import com.zenvetia.teacher.utils.NetUtils;
import com.zenvetia.teacher.utils.Toast;

import java.lang.reflect.Field;

public class AppreciationTimeFragment extends BaseFragment implements IGetAppreciationTimeView, RecyclerArrayAdapter.OnLoadMoreListener {

    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private AppreciationTimeAdapter mAdapter;
    private GetAppreciationTimePresenterImpl mPresenter;
    private GetAppreciationTimeRequest mRequest;
    /**
     * Set true only for the first load and false on every load-more, so the callback stops the
     * spinner only for the first response.
     */
    private boolean isRef = false;
    private InputMethodManager inputMethodManager;

    public static AppreciationTimeFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        AppreciationTimeFragment fragment = new AppreciationTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_time;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mRequest = new GetAppreciationTimeRequest();
        // Unlike record_id, the page is not set here, so the first request uses whatever page
        // value the request object starts with.
        mRequest.record_id = getArguments().getInt("id");
        mPresenter = new GetAppreciationTimePresenterImpl(this);
        mAdapter = new AppreciationTimeAdapter(getActivity());
    }

    @Override
    public void initView() {
        // remove the background of the search plate through reflection
        try
        {
            // If the SearchView has no field named mSearchPlate, the exception is printed and
            // setup continues with the default background.
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View mSearchPlate = (View) field.get(mSearchView);
            mSearchPlate.setBackgroundColor(Color.TRANSPARENT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        SearchView.SearchAutoComplete textView = mSearchView.findViewById(R.id.search_src_text);
        textView.setTextSize(16);
        // Expanding shows the text field at once. hideInput then takes away focus and the
        // keyboard, but only if the activity has a focused view.
        mSearchView.onActionViewExpanded();
        hideInput();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        isRef = true;
        mPresenter.getAppreciationTimeData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void onLoadMore() {
        //加载更多操作，先把点击弹出的输入框恢复为没有点击到的初始状态
        mSearchView.clearFocus();
        // With no connection the page is not advanced and the footer stops, so the next attempt
        // asks for the same page.
        if (NetUtils.isNetworkConnected(getActivity())) {
            isRef = false;
            // Starting from the request's initial page p, each successful trigger asks for p+1,
            // then p+2, and so on.
            mRequest.page++;
            mPresenter.getAppreciationTimeData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAppreciationTimeCallback(GetAppreciationTimeResponse respone) {
        if (isRef)
            recyclerView.setRefreshing(false);
        if (respone.code == 0) {
            // Items are always appended; an empty or missing data list ends paging by stopping the
            // footer.
            if (respone.data != null && respone.data.size() > 0) {
                mAdapter.addAll(respone.data);
            } else {
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(getActivity(), respone.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
        // This is checked after both branches, so an error on the first load leaves the empty view
        // showing.
        if (mAdapter.getCount() == 0)
            recyclerView.showEmpty();
    }

    @Override
    public void getAppreciationTimeError() {
    }

    /**
     * 隐藏输入法
     */
    private void hideInput() {
        // Does nothing without the input method service or without a focused view in the activity.
        // Otherwise it hides the keyboard for that view's window and removes focus from the search
        // box.
        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v == null) {
                return;
            }

            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            mSearchView.clearFocus();
        }
    }

}

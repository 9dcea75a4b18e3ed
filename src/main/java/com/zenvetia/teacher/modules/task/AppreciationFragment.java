/*
 * Lists appreciation tasks page by page with keyword search, pull-to-refresh and load-more, and
 * opens a task's detail screen. onViewCreated styles the search box, wires up the list and sends
 * the first request. Search, refresh and load-more all change the shared mRequest (page and
 * keyword) and hand it to the presenter. The isRef flag records whether the pending request
 * replaces the list or appends to it, and getAppreciationDataCallback and getAppreciationDataError
 * read it when the reply arrives. Detail navigation is driven by a GotoAppreciationDetailEvent
 * from the Otto bus.
 */
package com.zenvetia.teacher.modules.task;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.views.SelectPopupWindow;
import com.zenvetia.teacher.event.GotoAppreciationDetailEvent;
import com.zenvetia.teacher.modules.appreciation.CheckAppreciationActivity;
import com.zenvetia.teacher.modules.main.adapter.AppreciationAdapter;
import com.zenvetia.teacher.modules.main.bean.AppreciationBean;
import com.zenvetia.teacher.modules.main.presenter.GetAppreciationDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetAppreciationDataView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationRequest;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationResponse;
import com.zenvetia.teacher.utils.NetUtils;
import com.zenvetia.teacher.utils.StringUtils;
import com.zenvetia.teacher.utils.Toast;

import java.lang.reflect.Field;
import java.util.List;

public class AppreciationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetAppreciationDataView {
    @Bind(R.id.rv_appreciation)
    EasyRecyclerView recyclerView;
    @Bind(R.id.search)
    SearchView mSearchView;

    AppreciationAdapter mAdapter;
    SelectPopupWindow attenConditionSelect;

    private GetAppreciationDataPresenterImpl mPresenter;
    /**
     * Shared by every load: page and keyword persist between requests, so load-more keeps the
     * current search keyword.
     */
    private GetAppreciationRequest mRequest;
    private InputMethodManager inputMethodManager;
    private String[] stateDatas;

    private int selectedState = -2;
    /**
     * True when the pending request is a first load, refresh or new search that should replace the
     * list; false for load-more, which appends.
     */
    private boolean isRef = false;
    private AppreciationBean mBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation;
    }

    @Override
    public void initEvent() {
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                isRef = true;
                mRequest.page = 1;
                mRequest.keyword = query;
                mPresenter.getAppreciationData(mRequest);
                return true;
            }

            // Reacts only when the text becomes empty: the keyword is reset and page 1 reloaded,
            // so clearing the box brings back the unfiltered list. Returning false keeps the
            // default handling.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.page = 1;
                    mRequest.keyword = "";
                    mPresenter.getAppreciationData(mRequest);
                }
                return false;
            }
        });

    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        stateDatas = getResources().getStringArray(R.array.homework_state);
        mAdapter = new AppreciationAdapter(getContext());
        mRequest = new GetAppreciationRequest();
        mPresenter = new GetAppreciationDataPresenterImpl(this);
    }

    @Override
    public void initView() {
    }


    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /**
         * 取消searchview下划线
         */
        hideSoftInput();
        // Reads SearchView's private mSearchPlate by reflection; if the field is absent or
        // inaccessible, the exception is only printed and setup continues with the default
        // background.
        try {
            Field plateField = mSearchView.getClass().getDeclaredField("mSearchPlate");
            plateField.setAccessible(true);
            View searchPlate = (View) plateField.get(mSearchView);
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SearchView.SearchAutoComplete textView = mSearchView
                .findViewById(R.id.search_src_text);
        textView.setTextSize(15f);
        // Expands the search view so the query field shows at once instead of only a search icon.
        mSearchView.onActionViewExpanded();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        recyclerView.setRefreshListener(this);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);

        //请求网络数据
        isRef = true;
        // isRef was set just above, so this first load replaces the list.
        mPresenter.getAppreciationData(mRequest);

        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Subscribe
    public void gotoAppreciationDetail(GotoAppreciationDetailEvent event) {
        // Keeps the event's bean and opens CheckAppreciationActivity with its id and room_id,
        // passing record_over under the key "state".
        mBean = event.data;
        Bundle bundle = new Bundle();
        bundle.putInt("id", mBean.id);
        bundle.putInt("room_id", mBean.room_id);
        bundle.putInt("state", mBean.record_over);
        toActivity(CheckAppreciationActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // When offline this only adds a toast; the refresh request is still sent with page reset
        // to 1.
        if (!NetworkUtils.isConnected(getContext())) {
            showToast("网络异常");
        }
        mSearchView.clearFocus();
        isRef = true;
        mRequest.page = 1;
        mPresenter.getAppreciationData(mRequest);
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        // Load-more advances the page before asking; offline it calls stopMore instead and the
        // page stays as it was.
        if (NetUtils.isNetworkConnected(getContext())) {
            isRef = false;
            mRequest.page++;
            mPresenter.getAppreciationData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    /**
     * On code 0 a refresh clears the list first, then a non-empty page is appended, while an empty
     * or null page calls stopMore to end paging. A non-zero code toasts the message and goes
     * through getAppreciationDataError, which also rolls back a load-more page.
     */
    @Override
    public void getAppreciationDataCallback(GetAppreciationResponse response) {
        if (isRef)
            recyclerView.setRefreshing(false);
        if (response.code == 0) {
            List<AppreciationBean> list = response.data;
            if (isRef)
                mAdapter.clear();
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
            getAppreciationDataError();
        }
        if (0 == mAdapter.getCount()) {
            recyclerView.showEmpty();
        }
    }

    /**
     * Example: load-more moves page from 2 to 3; if that request fails, page returns to 2, so the
     * next load-more asks for 3 again.
     */
    @Override
    public void getAppreciationDataError() {
        if (isRef)
            recyclerView.setRefreshing(false);
        else // a failed load-more leaves its page to be asked again
            mRequest.page--;

        if (0 == mAdapter.getCount()) {
            recyclerView.showEmpty();
        }
    }

    private void hideSoftInput() {
        // Does nothing before initData sets inputMethodManager, or when no view in the activity
        // has focus.
        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            mSearchView.clearFocus();
        }
    }
}

/*
 * Shows a paged list for one record, identified by the int passed to newInstance. initData builds
 * a page-1 request, the presenter and the adapter, and initView wires the list and sends the first
 * load. Pull-to-refresh resets the page to 1 and load-more advances it. Both use the same
 * presenter call, whose answer arrives in getAppreciationMissCallback, and isRef tells that
 * callback whether to replace or append.
 */
package com.zenvetia.teacher.modules.appreciation;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.modules.main.adapter.AppreciationMissStudentAdapter;
import com.zenvetia.teacher.modules.main.presenter.GetAppreciationMissPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetAppreciationMissView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationMissRequest;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationMissResponse;
import com.zenvetia.teacher.utils.NetUtils;
import com.zenvetia.teacher.utils.Toast;

public class AppreciationMissStudentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetAppreciationMissView, RecyclerArrayAdapter.OnLoadMoreListener{

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private AppreciationMissStudentAdapter mAdapter;
    private GetAppreciationMissPresenterImpl mPresenter;
    private GetAppreciationMissRequest mRequest;
    /**
     * True when the pending request is the first load or a refresh, and false for load-more; it
     * reflects only the most recently started request.
     */
    private boolean isRef = false;

    /**
     * The id is stored under the key "id" and read back in initData as the request's record_id.
     */
    public static AppreciationMissStudentFragment newInstance(int id){
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        AppreciationMissStudentFragment fragment = new AppreciationMissStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_miss_student;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initData() {
        mRequest = new GetAppreciationMissRequest();
        mRequest.record_id = getArguments().getInt("id");
        mRequest.page = 1;
        mPresenter = new GetAppreciationMissPresenterImpl(this);
        mAdapter = new AppreciationMissStudentAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        isRef = true;
        mPresenter.getAppreciationMissData(mRequest);
    }

    @Override
    public void onRefresh() {
        // With no connection the spinner is stopped at once, and the page and items stay as they
        // were.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            isRef = true;
            mRequest.page = 1;
            mPresenter.getAppreciationMissData(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        if(NetUtils.isNetworkConnected(getActivity())){
            isRef = false;
            // The page advances only when a request is actually sent, so after pages 1 and 2 a
            // successful load-more asks for 3; offline, the page stays and the footer stops.
            mRequest.page += 1;
            mPresenter.getAppreciationMissData(mRequest);
        }else{
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAppreciationMissCallback(GetAppreciationMissResponse respone) {
        // Only the first load and refreshes stop the spinner; a load-more response leaves it
        // alone.
        if(isRef)
            recyclerView.setRefreshing(false);
        if(respone.code == 0){
            // a refresh starts again from page 1, so the old items are replaced
            if(isRef)
                mAdapter.clear();
            if(respone.list != null && respone.list.size()>0){
                mAdapter.addAll(respone.list);
            }else {
                // An empty or missing page ends paging, for example when page 4 returns nothing
                // after three full pages.
                mAdapter.stopMore();
            }
        }else {
            Toast.makeText(getActivity(),respone.msg ,android.widget.Toast.LENGTH_SHORT).show();
        }
        // This is checked after both success and error, so a failed first load with nothing listed
        // still shows the empty view.
        if(mAdapter.getCount() == 0)
            recyclerView.showEmpty();
    }

    @Override
    public void getAppreciationMissError() {
    }
}

/*
 * Shows a paged list of art activities with pull-to-refresh and load-more, and opens a detail or
 * creation screen once a server lookup answers. initData creates the adapter, the request and the
 * three presenters, so it has to run before initView and initEvent, which use them. Every list
 * request goes through mPresenter and ends in getPromotionalCallback or getPromotionalError. The
 * shared isRef flag and the page number in mRequest tell those callbacks whether to replace the
 * list or append to it. Event-bus subscriptions either patch item states in place or reload from
 * page 1.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.constants.UMengType;
import com.zenvetia.teacher.event.RefPromotionalEevnt;
import com.zenvetia.teacher.event.UpdatePromotionalStateEevnt;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.adapter.ArtActivityAdapter;
import com.zenvetia.teacher.modules.main.bean.ArtActivityBean;
import com.zenvetia.teacher.modules.main.presenter.GetLabelPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetPromotionalDetailPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetPromotionalPresenterImpl;
import com.zenvetia.teacher.modules.main.view.GetPromotionalDetailView;
import com.zenvetia.teacher.modules.main.view.IGetLabelView;
import com.zenvetia.teacher.modules.main.view.IGetPromotionalView;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalDetailRequest;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalDetailResponse;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalRequest;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalResponse;
import com.zenvetia.teacher.modules.main.vo.GrowAllLabelResponse;
import com.zenvetia.teacher.modules.main.vo.GrowLabelRequest;
import com.zenvetia.teacher.modules.main.vo.GrowLabelResponse;
import com.zenvetia.teacher.modules.main.widget.ArtActivityDetailActivity;
import com.zenvetia.teacher.modules.main.widget.PromotionalActivity;
import com.zenvetia.teacher.modules.main.widget.PromotionalFilterActivity;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.DisplayUtil;
import com.zenvetia.teacher.utils.NetUtils;
import com.zenvetia.teacher.utils.Toast;

import java.io.Serializable;
import java.util.List;

/**
 * abstract:艺术活动
 */
public class ArtActFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetPromotionalView, GetPromotionalDetailView, IGetLabelView {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.ll_title)
    LinearLayout ll_title;
    @Bind(R.id.img_creat_activity)
    ImageView img_creat_activity;
    @Bind(R.id.img_choose_date)
    ImageView img_choose_date;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    ArtActivityAdapter mAdapter;
    private GetPromotionalPresenterImpl mPresenter;
    private GetPromotionalDetailPresenterImpl mDetailPresenter;
    /**
     * Reused for every list request, and its page field is the paging state: set to 1 to refresh,
     * raised by one for load-more, lowered again when a load-more fails.
     */
    private GetPromotionalRequest mRequest;
    private GetLabelPresenterImpl mLabelPresenter;
    /**
     * True while the pending list request is a first load or a refresh. The callbacks then stop
     * the refresh spinner, and on success they clear the adapter before adding.
     */
    private boolean isRef = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_art_act;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        // A tap first fetches the item's detail by id, and the screen opens only from
        // getPromotionalDetailCallback.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArtActivityBean bean = mAdapter.getItem(position);
                mDetailPresenter.getActivityDetail(new GetPromotionalDetailRequest(bean.id));
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        img_creat_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are fetched before creating, since getAllLabelCallBack opens the creation
                // screen only when the label groups keyed "1" and "2" are not both empty.
                mLabelPresenter.getAllLable(new GrowLabelRequest(0));
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        img_choose_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(mActivity, UMengType.GOTO_Art_filter);
                toActivity(PromotionalFilterActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        mAdapter = new ArtActivityAdapter(getActivity());
        mRequest = new GetPromotionalRequest();
        mPresenter = new GetPromotionalPresenterImpl(this);
        mDetailPresenter = new GetPromotionalDetailPresenterImpl(this);
        mLabelPresenter = new GetLabelPresenterImpl(this);

    }

    @Override
    public void initView() {
        // On API 18 and above, the title bar's height is set to 45 dp in pixels plus the status
        // bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ll_title.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 45) + DisplayUtil.getStatusHeight(getContext());
        }
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        tv_user_name.setText(loginInfo.getTeacher_name());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        // The adapter calls onLoadMore through this listener when the more footer is reached.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load is treated as a refresh, so its callback clears the adapter and stops any
        // spinner.
        isRef = true;
        mPresenter.getActivityList(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void onRefresh() {
        // With no network no callback will arrive, so the spinner is stopped here.
        if (!NetworkUtils.isConnected(getContext())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            isRef = true;
            mRequest.page = 1;
            mPresenter.getActivityList(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(getContext())) {
            isRef = false;
            // The page is raised before the request, and getPromotionalError lowers it on failure.
            // For example, if page 3 fails the page goes back to 2, and the next load-more asks
            // for 3 again.
            mRequest.page = mRequest.page + 1;
            mPresenter.getActivityList(mRequest);
        } else {
            // Without a network no request is made and the more footer stops.
            mAdapter.stopMore();
        }
    }

    @Override
    public void getPromotionalCallback(GetPromotionalResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<ArtActivityBean> list = response.data;
            // A refresh replaces the list, while a load-more appends to it.
            if (isRef) {
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            // A non-zero code shows the server message and then runs the error path, so the page
            // rollback and the empty view apply here too.
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
            getPromotionalError();
        }
        // The empty view is shown whenever nothing is loaded, whatever the outcome.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getPromotionalError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            // A failed load-more leaves its page to be asked again.
            mRequest.page--;
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Subscribe
    public void subscribeUpdateState(UpdatePromotionalStateEevnt event) {
        // Items are matched by id. A state of 3 removes the item; any other state copies state and
        // stage onto it.
        List<ArtActivityBean> list = mAdapter.getAllData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ArtActivityBean bean = list.get(i);
                if (bean.id==event.id) {
                    if (event.state==3){
                        list.remove(bean);
                    }else {
                        bean.state = event.state;
                        bean.stage= event.stage;
                    }
                }
            }
            // Redraws once after all matches are handled.
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 刷新项目数据
     */
    @Subscribe
    public void subscribeRef(RefPromotionalEevnt event) {
        // Stops any running refresh, then after 500 ms shows the spinner and reloads page 1 as a
        // refresh.
        recyclerView.setRefreshing(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.startRefresh();
                isRef = true;
                mRequest.page = 1;
                mPresenter.getActivityList(mRequest);
            }
        }, 500);
    }

    @Override
    public void getPromotionalDetailCallback(GetPromotionalDetailResponse response) {
        // The detail screen opens only for code 0 with non-null data; other responses do nothing
        // here.
        if (response.code == 0) {
            if (response.data != null) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Art_detail);
                Bundle bundle = new Bundle();
                // The detail screen gets the response data under the key "datas".
                bundle.putSerializable("datas", response.data);
                toActivity(ArtActivityDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void getPromotionalDetailError() {

    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {
    }

    @Override
    public void getLabelError() {

    }

    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse response) {
        if (response.code == 0) {
            if (response.data != null && response.data.size() > 0) {
                // If both label groups are empty, a toast is shown instead of opening the creation
                // screen.
                if (response.data.get("1").size() == 0 && response.data.get("2").size() == 0) {
                    Toast.makeText(mActivity, "年级指标未配置", android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    CommonUtils.getCountByUmeng(mActivity, UMengType.GOTO_Art_creat);
                    Bundle bundle = new Bundle();
                    // The whole label map is passed under the key "lable", cast to Serializable
                    // for the bundle.
                    bundle.putSerializable("lable", (Serializable) response.data);
                    toActivity(PromotionalActivity.class, bundle);
                }
            }
        } else {
            Toast.makeText(mActivity, response.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}

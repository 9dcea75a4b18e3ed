/*
 * Shows four tiles that open other screens and a paged list of artist-saying items fetched through
 * GetArtistSayingPresenterImpl. initData builds the presenter, the adapter and a request for page
 * 1. initView wires the list and sends the first request, and onLoadMore asks for the next page
 * when the footer is reached. isRef tells the shared callback whether to clear the adapter on the
 * first load or append on later pages. After a failed load-more, the error path steps the page
 * back so the counter tracks the last page received.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.modules.art.ArtActivity;
import com.zenvetia.teacher.modules.main.adapter.ArtistSayingAdapter;
import com.zenvetia.teacher.modules.main.bean.ArtistSayingBean;
import com.zenvetia.teacher.modules.main.presenter.GetArtistSayingPresenterImpl;
import com.zenvetia.teacher.modules.main.view.GetArtistSayingView;
import com.zenvetia.teacher.modules.main.vo.GetArtistSayingRequest;
import com.zenvetia.teacher.modules.main.vo.GetArtistSayingResponse;
import com.zenvetia.teacher.modules.main.widget.ArtistSayingDetailActivity;
import com.zenvetia.teacher.modules.main.widget.AttendanceActivity;
import com.zenvetia.teacher.modules.main.widget.TrackRecordActivity;
import com.zenvetia.teacher.utils.NetUtils;
import com.zenvetia.teacher.utils.Toast;

public class TeachInfoFragment extends BaseFragment implements GetArtistSayingView, RecyclerArrayAdapter.OnLoadMoreListener {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    private GetArtistSayingPresenterImpl mPresenter;
    ArtistSayingAdapter mAdapter;
    private GetArtistSayingRequest mRequest;
    private boolean isRef = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teach_info;
    }


    @Override
    public void initEvent() {
        // mAdapter is created in initData, so initData must run before this method.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArtistSayingBean bean = mAdapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                bundle.putString("url", bean.redirect_url);
                toActivity(ArtistSayingDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter = new GetArtistSayingPresenterImpl(this);
        mAdapter = new ArtistSayingAdapter(getContext());
        isRef = true;
        mRequest = new GetArtistSayingRequest();
        mRequest.page = 1;

    }

    @Override
    public void initView() {


        rootView.findViewById(R.id.class_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(StudentBindDetailActivity.class);
            }
        });
        rootView.findViewById(R.id.attendance_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(AttendanceActivity.class);

            }
        });
        rootView.findViewById(R.id.art_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtActivity.start(getContext());
            }
        });
        rootView.findViewById(R.id.academic_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(TrackRecordActivity.class);

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);

        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);

        // Reaching the more footer calls onLoadMore, and the no-more layout takes its place once
        // loading stops.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);

        mPresenter.getArtistSaying(mRequest);

    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(getContext())) {
            isRef = false;
            // The page advances before the request so that getArtistSayingError can step it back.
            // When offline, the counter stays put and only the footer stops.
            mRequest.page++;
            mPresenter.getArtistSaying(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getArtistSayingCallBack(GetArtistSayingResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // isRef is true only until the first load-more, so only the initial response clears
            // the adapter.
            if (isRef) {
                mAdapter.clear();
            }

            // A missing or empty page ends paging by stopping the footer instead of adding items.
            if (response.data.list != null && response.data.list.size() > 0) {
                mAdapter.addAll(response.data.list);
            } else {
                mAdapter.stopMore();

            }
        } else {
            // A non-zero code shows the server message and then takes the error path. After a
            // failed load-more of page 3, page returns to 2, so the next onLoadMore asks for 3
            // again.
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
            getArtistSayingError();
        }


        // Checked after both success and failure, so an empty first page shows the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }


    }

    @Override
    public void getArtistSayingError() {
        // As offline, a failed load-more stops the footer and keeps the page to be asked again.
        if (!isRef) {
            mRequest.page--;
        }
        mAdapter.stopMore();
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}

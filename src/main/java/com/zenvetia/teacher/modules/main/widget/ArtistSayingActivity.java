/*
 * Loads the first page on startup and the next page on each load-more, reusing one request object
 * whose page field counts up. Each reply appends its rows. An error, a non-zero code or an empty
 * page stops load-more, and the empty view appears when the adapter holds nothing. Tapping a row
 * passes its id and redirect_url in a Bundle to ArtistSayingDetailActivity.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.main.adapter.ArtistSayingAdapter;
import com.zenvetia.teacher.modules.main.bean.ArtistSayingBean;
import com.zenvetia.teacher.modules.main.presenter.GetArtistSayingPresenterImpl;
import com.zenvetia.teacher.modules.main.view.GetArtistSayingView;
import com.zenvetia.teacher.modules.main.vo.GetArtistSayingRequest;
import com.zenvetia.teacher.modules.main.vo.GetArtistSayingResponse;

/**
 * 大咖说: the paged artist-saying list; a row opens the article.
 */
public class ArtistSayingActivity extends BaseActivity implements GetArtistSayingView, RecyclerArrayAdapter.OnLoadMoreListener {
    private EasyRecyclerView recyclerView;
    private ArtistSayingAdapter mAdapter;
    private GetArtistSayingPresenterImpl mPresenter;
    /**
     * This one request is shared across all calls. page starts at 1 and is only ever incremented,
     * so this screen never goes back to the first page.
     */
    private GetArtistSayingRequest mRequest = new GetArtistSayingRequest();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_artist_saying);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetArtistSayingPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mAdapter = new ArtistSayingAdapter(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(mAdapter);
        // Registers this activity as the load-more listener, with view_more and view_nomore as the
        // footer layouts.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first request goes out with page 1 directly, not through onLoadMore.
        mPresenter.getArtistSaying(mRequest);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
    public void onLoadMore() {
        // Increments the page before sending; for example, after the first page, the first
        // load-more asks for page 2.
        mRequest.page++;
        mPresenter.getArtistSaying(mRequest);
    }

    @Override
    public void getArtistSayingCallBack(GetArtistSayingResponse response) {
        // Rows are added only for a code-0 reply with a non-empty list. For example, code 0 with 0
        // items stops paging, and so does any non-zero code.
        if (response.code == 0 && response.data.list != null && response.data.list.size() > 0) {
            mAdapter.addAll(response.data.list);
        } else {
            mAdapter.stopMore();
        }
        // The server message is shown only for a non-zero code, not for an empty last page.
        if (response.code != 0) {
            showToast(response.msg);
        }
        // This check runs after every reply, so an empty or failed first page shows the empty
        // view; a later empty page leaves the loaded rows visible.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getArtistSayingError() {
        // A network failure only stops the load-more footer; no toast and no empty view are shown.
        mAdapter.stopMore();
    }
}

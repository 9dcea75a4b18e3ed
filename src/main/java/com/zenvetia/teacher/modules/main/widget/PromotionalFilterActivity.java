/*
 * Searches the activity list by four spinner filters and pages the results into an
 * EasyRecyclerView. search copies the spinner positions into the shared mRequest, resets it to
 * page 1 and marks the next answer as a refresh. onLoadMore, called by the adapter's load-more
 * footer, advances the page instead. getPromotionalCallback clears the list only for a refresh,
 * appends each non-empty page, and stops loading more when a page comes back empty.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.main.adapter.ArtActivityAdapter;
import com.zenvetia.teacher.modules.main.presenter.GetPromotionalPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetPromotionalView;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalRequest;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalResponse;

/**
 * 筛选活动: subject, stage, state and tag (position 0 = all) narrow the activity list.
 */
public class PromotionalFilterActivity extends BaseActivity implements IGetPromotionalView, RecyclerArrayAdapter.OnLoadMoreListener {
    private EasyRecyclerView recyclerView;
    private Spinner sp_stype, sp_stage, sp_state, sp_tag;
    private ArtActivityAdapter mAdapter;
    private GetPromotionalPresenterImpl mPresenter;
    private GetPromotionalRequest mRequest = new GetPromotionalRequest();
    /**
     * True while the pending answer belongs to a new search, so the callback clears the old rows
     * before adding. onLoadMore sets it false so that its pages are appended.
     */
    private boolean isRef;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional_filter);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetPromotionalPresenterImpl(this);
    }

    @Override
    protected void initView() {
        sp_stype = spinner(R.id.sp_stype, R.array.course_type);
        sp_stage = spinner(R.id.sp_stage, R.array.act_stage);
        sp_state = spinner(R.id.sp_state, R.array.act_state);
        sp_tag = spinner(R.id.sp_tag, R.array.act_tag);
        mAdapter = new ArtActivityAdapter(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(mAdapter);
        // Registers this activity as the load-more listener with the given footer; the nomore
        // footer is the one shown after stopMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first search runs with every spinner at its initial position 0.
        search();
    }

    private Spinner spinner(int id, int array) {
        Spinner spinner = findViewById(id);
        spinner.setAdapter(ArrayAdapter.createFromResource(this, array, android.R.layout.simple_spinner_item));
        return spinner;
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // Each filter sends its raw spinner position, so position 0 sends 0.
        mRequest.stype = sp_stype.getSelectedItemPosition();
        mRequest.stage = sp_stage.getSelectedItemPosition();
        mRequest.state = sp_state.getSelectedItemPosition();
        // Tag position 1 sends 1 and position 2 sends 9, the same two values PromotionalActivity
        // submits.
        mRequest.tag_id = sp_tag.getSelectedItemPosition() == 2 ? 9 : sp_tag.getSelectedItemPosition();
        // Resetting to page 1 means a new search after scrolling starts paging over from the
        // beginning.
        mRequest.page = 1;
        isRef = true;
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getActivityList(mRequest);
    }

    @Override
    public void onLoadMore() {
        isRef = false;
        // Only the page changes; the filters from the last search stay in mRequest.
        mRequest.page++;
        mPresenter.getActivityList(mRequest);
    }

    @Override
    public void getPromotionalCallback(GetPromotionalResponse response) {
        if (response.code == 0) {
            if (isRef) {
                mAdapter.clear();
            }
            // A missing or empty page calls stopMore, so the footer stops asking for more pages.
            if (response.data != null && response.data.size() > 0) {
                mAdapter.addAll(response.data);
            } else {
                mAdapter.stopMore();
            }
        } else {
            // A failing code leaves the rows as they were, even when the request was a refresh.
            showToast(response.msg);
        }
        // The empty view is shown whenever no rows remain, after either outcome.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getPromotionalError() {
        mAdapter.stopMore();
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}

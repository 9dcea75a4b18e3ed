/*
 * Lists the teacher's system messages through a RowAdapter, with pull-to-refresh and load-more
 * paging, and deletes single messages. Refresh and load-more both write the page into the shared
 * mRequest before calling the presenter. getSysMessageCallback then tells addPage whether that
 * page is page 1. Tapping a row opens the message's redirect_url in HomeAdDetailActivity. The 删除
 * action sends a delete request, and on code 0 removes that bean from the adapter's data.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.adapter.RowAdapter;
import com.zenvetia.teacher.modules.main.bean.SystemMessageBean;
import com.zenvetia.teacher.modules.main.presenter.DelSystemMessagePresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetSysMessagePresenterImpl;
import com.zenvetia.teacher.modules.main.view.DelSystemMessageView;
import com.zenvetia.teacher.modules.main.view.IGetSysMessageView;
import com.zenvetia.teacher.modules.main.vo.DelSystemMessageRequest;
import com.zenvetia.teacher.modules.main.vo.DelSystemMessageResponse;
import com.zenvetia.teacher.modules.main.vo.GetSysMessageRequest;
import com.zenvetia.teacher.modules.main.vo.GetSysMessageResponse;
import com.zenvetia.teacher.utils.CommonUtils;

/**
 * The teacher's system messages, paged; a row opens its page, "删除" deletes it.
 */
public class SystemMessageActivity extends HomeFrameActivity implements IGetSysMessageView, DelSystemMessageView,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private RowAdapter<SystemMessageBean> mAdapter;
    private GetSysMessagePresenterImpl mPresenter;
    private DelSystemMessagePresenterImpl mDelPresenter;
    private GetSysMessageRequest mRequest;
    /**
     * Holds the bean whose delete request was sent last; delInfoMessageCallBack removes exactly
     * this object.
     */
    private SystemMessageBean mDelBean;

    public SystemMessageActivity() {
        super(R.layout.activity_home_list, "系统消息", null);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetSysMessagePresenterImpl(this);
        mDelPresenter = new DelSystemMessagePresenterImpl(this);
        mRequest = new GetSysMessageRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new RowAdapter<SystemMessageBean>(this) {
            @Override
            protected String[] columns(SystemMessageBean data) {
                // Four columns: the title, two blank cells and the creation date. create_time is
                // in seconds, and multiplying by 1000L gives milliseconds in long arithmetic.
                return new String[]{data.title, "", "", CommonUtils.parseDate(data.create_time * 1000L)};
            }
        };
        recyclerView = findViewById(R.id.recyclerView);
        // This activity is passed for both listener arguments because it implements both
        // SwipeRefreshLayout.OnRefreshListener and OnLoadMoreListener.
        mAdapter.attach(recyclerView, this, this);
        mPresenter.getSysMessageData(mRequest);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mAdapter.getItem(position).redirect_url);
                toActivity(HomeAdDetailActivity.class, bundle);
            }
        });
        mAdapter.setAction("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is cast to SystemMessageBean, so each action view must
                // carry its row's bean as its tag.
                mDelBean = (SystemMessageBean) v.getTag();
                DelSystemMessageRequest request = new DelSystemMessageRequest();
                request.id = mDelBean.id;
                mDelPresenter.delSysMessage(request);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, which makes the flag given to addPage true.
        mRequest.page = 1;
        mPresenter.getSysMessageData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // Load-more advances the page, so the flag given to addPage is false.
        mRequest.page++;
        mPresenter.getSysMessageData(mRequest);
    }

    @Override
    public void getSysMessageCallback(GetSysMessageResponse response) {
        // The refresh spinner is cleared on both the reply path and the error path.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            mAdapter.addPage(mRequest.page == 1, response.data);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getSysMessageError() {
        recyclerView.setRefreshing(false);
        mAdapter.stopMore();
    }

    @Override
    public void delInfoMessageCallBack(DelSystemMessageResponse response) {
        if (response.code == 0) {
            // The bean is removed from the adapter's backing list and notifyDataSetChanged redraws
            // every row. remove matches by equals against the stored bean.
            mAdapter.getAllData().remove(mDelBean);
            mAdapter.notifyDataSetChanged();
        }
        // The server's message is shown whatever the code.
        showToast(response.msg);
    }

    @Override
    public void delInfoMessageError() {
    }
}

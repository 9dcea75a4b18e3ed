/*
 * Shows a paged list of information items and opens each item's page in InformationDetailActivity.
 * initView requests the first page. The scroll listener asks for the next page whenever the last
 * row becomes visible, and getInformationMessageCallBack appends each page to mList and refreshes
 * the adapter. The isLoading and isEnd flags are shared by the listener and the callbacks. They
 * keep a single request in flight and stop paging once a page comes back empty or an error
 * arrives.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.main.adapter.HomeInformationAdapter;
import com.zenvetia.teacher.modules.main.presenter.GetInformationMessagePresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetInformationMessageView;
import com.zenvetia.teacher.modules.main.vo.GetHomeInformationResponse.HomeInformation.inforBean;
import com.zenvetia.teacher.modules.main.vo.GetInformationMessageRequest;
import com.zenvetia.teacher.modules.main.vo.GetInformationMessageResponse;
import com.zenvetia.teacher.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯: the paged information list, in the home page's rows; the next page loads when the last
 * row shows, until a page comes back empty.
 */
public class InformationMessageActivity extends BaseActivity implements IGetInformationMessageView {
    private final List<inforBean> mList = new ArrayList<>();
    private HomeInformationAdapter mAdapter;
    private GetInformationMessagePresenterImpl mPresenter;
    private GetInformationMessageRequest mRequest = new GetInformationMessageRequest();
    /**
     * Starts true because initView's first request is already pending, so scroll events before its
     * answer don't fire a second request.
     */
    private boolean isLoading = true;
    /**
     * Once set, this is never cleared, so no further pages are fetched for the life of this
     * screen.
     */
    private boolean isEnd;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_information_message);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetInformationMessagePresenterImpl(this);
    }

    @Override
    protected void initView() {
        mAdapter = new HomeInformationAdapter(this, mList);
        ((ListView) findViewById(R.id.lv_information)).setAdapter(mAdapter);
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getInformationMessage(mRequest);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.lv_information);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes mList directly; this matches the adapter's rows because the
                // adapter was built on the same list.
                bundle.putString("url", mList.get(position).redirect_url);
                bundle.putInt("type", 1);
                toActivity(InformationDetailActivity.class, bundle);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Example: with 5 as the first visible row, 8 rows visible and 13 in total, 5 + 8
                // >= 13, so the next page loads. The total > 0 check skips the empty list before
                // any data arrives.
                if (!isLoading && !isEnd && total > 0 && first + visible >= total) {
                    isLoading = true;
                    mRequest.page++;
                    mPresenter.getInformationMessage(mRequest);
                }
            }
        });
    }

    @Override
    public void getInformationMessageCallBack(GetInformationMessageResponse response) {
        isLoading = false;
        // A non-zero code, a missing list or an empty list all end paging.
        if (response.code == 0 && response.data != null && response.data.list != null && !response.data.list.isEmpty()) {
            // The list is serialized to JSON and parsed back as inforBean items. This turns
            // whatever element type the response holds into the type the adapter shows.
            List<inforBean> page = new Gson().fromJson(JsonUtils.serialize(response.data.list),
                    new TypeToken<List<inforBean>>() {
                    }.getType());
            mList.addAll(page);
            mAdapter.notifyDataSetChanged();
        } else {
            isEnd = true;
            // An empty page with code 0 ends paging silently; only a failing code shows the
            // server's message.
            if (response.code != 0) {
                showToast(response.msg);
            }
        }
    }

    @Override
    public void getInformationMessageError() {
        isLoading = false;
        isEnd = true;
    }
}

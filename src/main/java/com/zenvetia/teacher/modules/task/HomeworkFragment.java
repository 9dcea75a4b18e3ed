/*
 * Lists homeworks page by page and lets the teacher open or delete one. initData builds the
 * adapter, the request and both presenters. initView attaches the adapter with this fragment as
 * the refresh and load-more listener, then loads with the request as first built. Refresh sets the
 * shared mRequest to page 1 and load-more increments it. The data callback reads that same page
 * number to choose between replacing and appending rows. A delete remembers its row in mDelBean so
 * the delete callback can drop exactly that row. The remaining view callbacks are left empty.
 */
package com.zenvetia.teacher.modules.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.adapter.HomeworkAdapter;
import com.zenvetia.teacher.modules.main.bean.HomeworkBean;
import com.zenvetia.teacher.modules.main.presenter.DelHomeworkPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.DelHomeworkView;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkDataView;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.DelHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.zenvetia.teacher.modules.main.widget.CheckHomeworkActivity;

/**
 * The homeworks laid out to the teacher's rooms, paged; a row opens its record, "删除" deletes it.
 */
public class HomeworkFragment extends BaseFragment implements IGetHomeworkDataView, DelHomeworkView,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private HomeworkAdapter mAdapter;
    private GetHomeworkDataPresenterImpl mPresenter;
    private DelHomeworkPresenterImpl mDelPresenter;
    /**
     * Shared by refresh, load-more and the data callback. The callback reads whatever page the
     * request holds when the reply arrives.
     */
    private GetLayoutedHomeworkRequest mRequest;
    /**
     * The row whose deletion was last requested, which delSuccess removes from the adapter data.
     */
    private HomeworkBean mDelBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_miss_student;
    }

    @Override
    public void initData() {
        mAdapter = new HomeworkAdapter(getContext());
        mRequest = new GetLayoutedHomeworkRequest();
        mPresenter = new GetHomeworkDataPresenterImpl(this);
        mDelPresenter = new DelHomeworkPresenterImpl(this);
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        mAdapter.attach(recyclerView, this, this);
        mPresenter.getLayoutedHomeworkData(mRequest);
    }

    @Override
    public void initEvent() {
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked homework's id goes to CheckHomeworkActivity under "id".
                bundle.putInt("id", mAdapter.getItem(position).id);
                toActivity(CheckHomeworkActivity.class, bundle);
            }
        });
        mAdapter.setAction("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button carries its HomeworkBean as its view tag. The bean is kept so
                // that delSuccess knows which row to remove.
                mDelBean = (HomeworkBean) v.getTag();
                DelHomeworkRequest request = new DelHomeworkRequest();
                request.id = mDelBean.id;
                mDelPresenter.delHomework(request);
            }
        });
    }

    @Override
    public void onRefresh() {
        mRequest.page = 1;
        mPresenter.getLayoutedHomeworkData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before asking. For example, with page 2 shown, this requests page 3.
        mRequest.page++;
        mPresenter.getLayoutedHomeworkData(mRequest);
    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {
        // Any reply ends the refresh spinner, whatever its code.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // Page 1 replaces the list, as after a refresh; any later page is appended. A non-zero
            // code shows the server's msg and leaves the rows as they are.
            mAdapter.addPage(mRequest.page == 1, response.data);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getLayoutedHomeworkDataError() {
        recyclerView.setRefreshing(false);
        mAdapter.stopMore();
    }

    @Override
    public void delSuccess(CallbackBaseResponse response) {
        // Only a zero code removes the row, but the server's msg is shown either way.
        if (response.code == 0) {
            mAdapter.getAllData().remove(mDelBean);
            mAdapter.notifyDataSetChanged();
        }
        showToast(response.msg);
    }

    @Override
    public void delFailure() {
    }

    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {
    }

    @Override
    public void getHomeworkDataError() {
    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {
    }

    @Override
    public void checkStartedHomeworkDataError() {
    }
}

/*
 * Lists exams page by page with keyword search, pull-to-refresh and load-more, and opens an exam's
 * results once it can be checked. onViewCreated styles the search box, wires up the list, sends
 * the first request and installs the row click handler. Search, refresh and load-more change the
 * shared mRequest and pass it to the presenter. isRef tells getExamDataCallback and
 * getExamDataError whether a reply replaces the list or extends it. The presenter also reports
 * delete results through delExamDataCallback, which removes the row held in delBean.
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
import com.ta.utdid2.android.utils.NetworkUtils;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.modules.main.adapter.ExamAdapter;
import com.zenvetia.teacher.modules.main.bean.ExamBean;
import com.zenvetia.teacher.modules.main.presenter.GetOrDelExamDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetOrDelExamDataView;
import com.zenvetia.teacher.modules.main.vo.DelExamRequest;
import com.zenvetia.teacher.modules.main.vo.DelExamResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamResponse;
import com.zenvetia.teacher.modules.main.widget.CheckExamActivity;
import com.zenvetia.teacher.utils.NetUtils;
import com.zenvetia.teacher.utils.StringUtils;
import com.zenvetia.teacher.utils.Toast;

import java.lang.reflect.Field;
import java.util.List;

public class ExamFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetOrDelExamDataView {
    @Bind(R.id.rv_exam)
    EasyRecyclerView recyclerView;
    @Bind(R.id.search)
    SearchView mSearchView;

    private GetOrDelExamDataPresenterImpl mPresenter;
    private ExamAdapter mAdapter;
    private GetExamRequest mRequest;
    private InputMethodManager inputMethodManager;
    private DelExamRequest mDelExamRequest;
    private ExamBean delBean;

    /**
     * Passed by value to ExamAdapter in initData.
     */
    private int type = 1;
    /**
     * True when the pending request is a first load, refresh or new search that replaces the list;
     * false for load-more, which appends.
     */
    private boolean isRef = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam;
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
                mPresenter.getExamData(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.page = 1;
                    mRequest.keyword = "";
                    mPresenter.getExamData(mRequest);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mAdapter = new ExamAdapter(getContext(), type);
        mRequest = new GetExamRequest();
        mDelExamRequest = new DelExamRequest();
        mPresenter = new GetOrDelExamDataPresenterImpl(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mSearchView.clearFocus();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /**
         * 取消searchview下划线
         */
        mSearchView.clearFocus();
        // Reads SearchView's private mSearchPlate by reflection; on any failure the exception is
        // printed and setup continues with the default background.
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
        // Expands the search view so the query field shows at once instead of only an icon.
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
        mPresenter.getExamData(mRequest);

        showProgress(getResources().getString(R.string.wait_moment));
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row can be checked in three combinations: state 0 with offline_state 4, or
                // state 2 with offline_state 0 or 4. Because && binds tighter than ||, the first
                // pair needs no parentheses. For example, state 2 with offline_state 4 can be
                // checked, while state 1 with offline_state 0 gets the exam-in-progress toast.
                boolean canCheck = false;
                ExamBean bean = mAdapter.getItem(position);
                if (bean.state == 0 && bean.offline_state == 4 || (bean.offline_state == 0 && bean.state == 2) || (bean.offline_state == 4 && bean.state == 2)) {
                    canCheck = true;
                }
                if (canCheck) {
                    // A checkable exam with no submitted papers only shows a toast; otherwise
                    // CheckExamActivity opens with the exam id.
                    if (bean.student_num == 0) {
                        Toast.makeText(getContext(), "暂无学生提交试卷", android.widget.Toast.LENGTH_SHORT).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.id);
                        toActivity(CheckExamActivity.class, bundle);
                    }
                } else {
                    Toast.makeText(getContext(), "考试进行中,待考试结束查看详情", android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // When offline only a toast is shown and the spinner stopped, and no request is sent.
        if (!NetworkUtils.isConnected(getContext())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            // Online, a refresh restarts at page 1 and keeps the current keyword.
            mSearchView.clearFocus();
            isRef = true;
            mRequest.page = 1;
            mPresenter.getExamData(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        // Load-more advances the page before asking; offline it calls stopMore instead and leaves
        // the page unchanged.
        if (NetUtils.isNetworkConnected(getContext())) {
            isRef = false;
            mRequest.page++;
            mPresenter.getExamData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    /**
     * On code 0 a refresh clears the list first, then a non-empty page is appended, while an empty
     * or null page calls stopMore to end paging. A non-zero code toasts the message and goes
     * through getExamDataError, which also rolls back a load-more page.
     */
    @Override
    public void getExamDataCallback(GetExamResponse response) {
        if (isRef)
            recyclerView.setRefreshing(false);

        if (response.code == 0) {
            List<ExamBean> list = response.data;
            if (isRef)
                mAdapter.clear();
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
            getExamDataError();
        }
        if (0 == mAdapter.getCount()) {
            recyclerView.showEmpty();
        }
    }

    /**
     * Example: load-more moves page from 4 to 5; if that fails, page returns to 4, so the next
     * load-more asks for 5 again.
     */
    @Override
    public void getExamDataError() {
        if (isRef)
            recyclerView.setRefreshing(false);
        else // a failed load-more leaves its page to be asked again
            mRequest.page--;

        if (0 == mAdapter.getCount()) {
            recyclerView.showEmpty();
        }
    }

    /**
     * On code 0 this removes delBean from the adapter's backing list and redraws every row;
     * otherwise it toasts the server message and the list stays unchanged.
     */
    @Override
    public void delExamDataCallback(DelExamResponse response) {
        if (response.code == 0) {
            mAdapter.getAllData().remove(delBean);
            mAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void delExamDataError() {

    }

    private void hideSoftInput() {
        // Does nothing before initData sets inputMethodManager, or when no view in the activity
        // has focus.
        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mSearchView.clearFocus();
        }
    }
}

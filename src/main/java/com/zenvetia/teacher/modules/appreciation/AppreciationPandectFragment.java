/*
 * Shows a summary for one record: a class name, a pie chart split into finished and unfinished
 * shares, four durations in minutes and two head counts. initView posts the first request 500 ms
 * later and reads record_id from the arguments at that moment. Pull-to-refresh resends the same
 * request object. The presenter answers through getAppreciationPandectCallback or
 * getAppreciationPandectError, and both stop the refresh spinner. A scroll listener keeps
 * pull-to-refresh from starting while the page is scrolled down.
 */
package com.zenvetia.teacher.modules.appreciation;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;

import com.ta.utdid2.android.utils.NetworkUtils;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.views.MyScrollView;
import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;
import com.zenvetia.teacher.common.views.chartView.view.PieChart;
import com.zenvetia.teacher.modules.main.presenter.GetAppreciationPandectPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetAppreciationPandectView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationPandectRequest;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationPandectResponse;
import com.zenvetia.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;

public class AppreciationPandectFragment extends BaseFragment implements IGetAppreciationPandectView, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @Bind(R.id.myscrollview)
    MyScrollView scrollView;
    @Bind(R.id.piechart)
    PieChart mPieChart;
    @Bind(R.id.tv_time_at_least)
    TextView tv_time_at_least;
    @Bind(R.id.tv_time_average)
    TextView tv_time_average;
    @Bind(R.id.tv_time_max)
    TextView tv_time_max;
    @Bind(R.id.tv_time_min)
    TextView tv_time_min;
    @Bind(R.id.tv_total_count)
    TextView tv_total_count;
    @Bind(R.id.tv_actual_count)
    TextView tv_actual_count;
    @Bind(R.id.tv_classname)
    TextView tv_classname;
    @Bind(R.id.tv_finish_rate)
    TextView tv_finish_rate;
    @Bind(R.id.tv_unfinish_rate)
    TextView tv_unfinish_rate;
    @Bind(R.id.tv_to_appreciation)
    TextView tv_to_appreciation;

    private GetAppreciationPandectPresenterImpl mPresenter;
    private GetAppreciationPandectRequest mRequest;

    public static AppreciationPandectFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        AppreciationPandectFragment fragment = new AppreciationPandectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_pandect;
    }

    @Override
    public void initEvent() {
        // Refreshing is enabled only while the scroll view is at its very top (scrollY 0). At
        // scrollY 40, for example, a downward drag scrolls the content instead of starting a
        // refresh.
        if(scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }

        refresh_layout.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        mRequest = new GetAppreciationPandectRequest();
        mPresenter = new GetAppreciationPandectPresenterImpl(this);
    }

    @Override
    public void initView() {
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        showProgress(getResources().getString(R.string.wait_moment));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // record_id is read inside the delayed task, so the request that onRefresh sends
                // carries it only after this task has run.
                mRequest.record_id = getArguments().getInt("id");
                mPresenter.getAppreciationPandectData(mRequest);
            }
        }, 500);
    }

    @Override
    public void getAppreciationPandectCallback(GetAppreciationPandectResponse respone) {
        refresh_layout.setRefreshing(false);
        if (respone.code == 0) {
            tv_classname.setText(respone.data.grade);
            List<PieDataEntity> pieChartEntities = respone.data.chart;
            if(pieChartEntities != null && pieChartEntities.size()>0){
                for (int i = 0;i<pieChartEntities.size();i++){
                    PieDataEntity pieEntity = pieChartEntities.get(i);
                    // The entry named "完成" gets the orange colour and fills the finished rate.
                    // Every other entry is painted light blue and writes the unfinished rate, so
                    // if there are several such entries, the last one's rate is what stays.
                    if(pieEntity.getName().equals("完成")){
                        pieEntity.setColor("#FF8B60");
                        tv_finish_rate.setText(pieEntity.getRate()+"%");
                    }else {
                        pieEntity.setColor("#BBDDFF");
                        tv_unfinish_rate.setText(pieEntity.getRate()+"%");
                    }
                }
            }
            //为了避免数据为空时页面白饼图的形式,需要自己构造一个灰色的饼图
            if(respone.data.total == 0){
                // The response's own list is cleared in place rather than copied, leaving only the
                // single grey slice of 100; a null list is first replaced with a new one.
                if(pieChartEntities == null)
                    pieChartEntities = new ArrayList<>();
                pieChartEntities.clear();
                PieDataEntity entity = new PieDataEntity("",100,"#E0E0E0",0);
                pieChartEntities.add(entity);
            }
            // setTotalP gets the raw total even when the grey slice stands in for the data. Clicks
            // are switched off before the list is set and the 1000 ms animation starts.
            mPieChart.setTotalP(respone.data.total);
            mPieChart.setCanClick(false);
            mPieChart.setDataList(pieChartEntities);
            mPieChart.startAnimation(1000);
            // Integer division by 60 drops the remainder, so 150 gives 2分钟 and 59 gives 0分钟.
            tv_time_at_least.setText(respone.data.gz_time / 60 + "分钟");
            tv_time_average.setText(respone.data.avg_time / 60 + "分钟");
            tv_time_max.setText(respone.data.max_time / 60 + "分钟");
            tv_time_min.setText(respone.data.min_time / 60 + "分钟");
            tv_total_count.setText(respone.data.total+ "人");
            tv_actual_count.setText(respone.data.finish+ "人");
        } else {
            Toast.makeText(getActivity(), respone.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getAppreciationPandectError() {
        // Only the spinner is stopped; the views keep whatever the last successful response put
        // there.
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Offline, a toast is shown and the spinner is stopped straight away, because no callback
        // will arrive to stop it.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        } else {
            mPresenter.getAppreciationPandectData(mRequest);
        }    }
}

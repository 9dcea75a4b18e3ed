/*
 * Shows a summary of one homework assignment for a class: a pass/fail pie chart, completion and
 * timeliness counts, status, deadline and score statistics, with pull-to-refresh and a check view
 * that opens a detailed analysis screen. The assignment id arrives through the arguments bundle
 * built by newInstance. initView shows a progress message, then half a second later copies the id
 * into the shared request and asks the overview presenter to load it; onRefresh resends that same
 * request. Results come back through getHomeworkPandectCallback, which fills the bound views, or
 * getHomeworkPandectError. The check view calls the analysis presenter, and
 * homeworkResultAnalyzeCallback opens AnalysisActicity with the result.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;

import com.ta.utdid2.android.utils.NetworkUtils;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.views.MyScrollView;
import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;
import com.zenvetia.teacher.common.views.chartView.view.PieChart;
import com.zenvetia.teacher.modules.main.presenter.GetHomeworkPandectPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkPandectView;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkPandectRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkPandectResponse;
import com.zenvetia.teacher.modules.performance.presenter.HomeworkAnalysisPresenterImpl;
import com.zenvetia.teacher.modules.performance.presenter.IHomeworkAnalysisPresenter;
import com.zenvetia.teacher.modules.performance.view.IHomeworkAnalyzeView;
import com.zenvetia.teacher.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.zenvetia.teacher.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.zenvetia.teacher.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.zenvetia.teacher.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.zenvetia.teacher.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;
import com.zenvetia.teacher.modules.performance.widget.AnalysisActicity;
import com.zenvetia.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;

public class HomeworkPandectFragment extends BaseFragment implements IGetHomeworkPandectView,SwipeRefreshLayout.OnRefreshListener,IHomeworkAnalyzeView {

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @Bind(R.id.myscrollview)
    MyScrollView scrollView;

    @Bind(R.id.tv_homework_layout_classname)
    TextView tv_homework_layout_classname;

    @Bind(R.id.piechart)
    PieChart mPieChart;

    @Bind(R.id.tv_homework_pandect_point_state)
    TextView tv_homework_pandect_point_state;

    @Bind(R.id.tv_homework_pandect_finish_state)
    TextView tv_homework_pandect_finish_state;

    @Bind(R.id.tv_homework_pandect_work_state)
    TextView tv_homework_pandect_work_state;

    @Bind(R.id.tv_homework_pandect_end_date)
    TextView tv_homework_pandect_end_date;

    @Bind(R.id.tv_homework_pandect_over)
    TextView tv_homework_pandect_over;

    @Bind(R.id.tv_homework_pandect_ontime)
    TextView tv_homework_pandect_ontime;

    @Bind(R.id.tv_homework_pandect_pass)
    TextView tv_homework_pandect_pass;

    @Bind(R.id.tv_homework_pandect_pass_percent)
    TextView tv_homework_pandect_pass_percent;

    @Bind(R.id.tv_homework_pandect_total)
    TextView tv_homework_pandect_total;

    @Bind(R.id.tv_homework_pandect_aver)
    TextView tv_homework_pandect_aver;

    @Bind(R.id.tv_homework_pandect_top)
    TextView tv_homework_pandect_top;

    @Bind(R.id.tv_homework_pandect_down)
    TextView tv_homework_pandect_down;

    @Bind(R.id.tv_homework_total_student)
    TextView tv_homework_total_student;

    @Bind(R.id.tv_homework_pandect_pass_line)
    TextView tv_homework_pandect_pass_line;

    @Bind(R.id.tv_homework_pandect_check)
    TextView tv_homework_pandect_check;

    @Bind(R.id.tv_pass_rate)
    TextView tv_pass_rate;
    @Bind(R.id.tv_unpass_rate)
    TextView tv_unpass_rate;

    private GetHomeworkPandectPresenterImpl mPresenter;
    /**
     * One request object is shared by the first load, every refresh and the check click, and all
     * of them read record_id from it. It is created in initData, and record_id is filled only by
     * initView's delayed task.
     */
    private GetHomeworkPandectRequest mRequest;
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;

    /**
     * Stores homeId under the key "homeId", the same key initView reads back, so the two strings
     * must stay in step.
     */
    public static HomeworkPandectFragment newInstance(int homeId){
        Bundle args = new Bundle();
        args.putInt("homeId",homeId);
        HomeworkPandectFragment fragment = new HomeworkPandectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework_pandect;
    }

    @Override
    public void initEvent() {
        // Enables the refresh layout only while the scroll view is at its very top (scrollY 0).
        // Pulling down inside scrolled content then scrolls back up instead of starting a refresh;
        // at scrollY 120, for example, the swipe gesture is disabled.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        refresh_layout.setEnabled((scrollView.getScrollY() == 0));
                    }
                }
            });
        }

        refresh_layout.setOnRefreshListener(this);
        tv_homework_pandect_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the analysis request with the current record_id and the fixed values 0 and
                // 1. The fragment handles the result in homeworkResultAnalyzeCallback, which reads
                // the same record_id.
                iHomeworkAnalysisPresenter.homeworkResultAnalyze(new HomeworkAnalysisRequest(mRequest.record_id, 0, 1));
            }
        });
    }

    @Override
    public void initData() {
        // initView's delayed task and initEvent's click handler both use these three objects
        // without checking for null, so they must exist before either runs.
        mRequest = new GetHomeworkPandectRequest();
        mPresenter  = new GetHomeworkPandectPresenterImpl(this);
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
    }

    @Override
    public void initView() {
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        showProgress(getResources().getString(R.string.wait_moment));
        // The load is posted 500 ms later on a Handler tied to the current thread's Looper.
        // record_id is set inside that task, so a refresh that fires before it runs sends mRequest
        // before the id has been copied from the arguments.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRequest.record_id = getArguments().getInt("homeId");
                mPresenter.getHomeworkPandectData(mRequest);
            }
        },500L);
    }

    @Override
    public void onRefresh() {
        // With no connection the request is skipped and the spinner is stopped here, since no
        // presenter callback will arrive to stop it. The toast text means "network error".
        if(!NetworkUtils.isConnected(getActivity())){
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        }else {
            mPresenter.getHomeworkPandectData(mRequest);
        }
    }

    @Override
    public void getHomeworkPandectCallback(GetHomeworkPandectResponse response) {
        // The spinner is stopped first, so it ends both when the data is shown and when the
        // server's message is toasted instead.
        refresh_layout.setRefreshing(false);

        // Only code 0 updates the views. Any other code leaves the previously shown values in
        // place and displays response.msg.
        if(response.code==0){
            tv_homework_layout_classname.setText(response.data.grade);
            List<PieDataEntity> pieChartEntities = response.data.chart;
            if(pieChartEntities != null && pieChartEntities.size() > 0) {
                // An entry named 及格 (pass) gets the first color and writes its rate, with "%"
                // appended, to tv_pass_rate. Every other entry gets the second color and writes
                // tv_unpass_rate, so with several non-pass entries only the last one's rate stays
                // visible.
                for (int i = 0; i < pieChartEntities.size(); i++) {
                    PieDataEntity pieEntity = pieChartEntities.get(i);
                    if(pieEntity.getName().equals("及格")){
                        pieEntity.setColor("#FF8B60");
                        tv_pass_rate.setText(pieEntity.getRate()+"%");
                    } else {
                        pieEntity.setColor("#BBDDFF");
                        tv_unpass_rate.setText(pieEntity.getRate()+"%");
                    }
                }
            }

            // With zero students the chart gets a single unnamed entry with value 100.0 in a third
            // color. When the response had a list, that same list object is cleared and reused, so
            // response.data.chart changes too. The rate labels keep whatever the loop above wrote.
            if(response.data.student_total == 0){
                if(pieChartEntities==null)
                    pieChartEntities = new ArrayList<PieDataEntity>();
                pieChartEntities.clear();
                pieChartEntities.add(new PieDataEntity("", 100.0F, "#E0E0E0", 0));
            }
            mPieChart.setTotalP(response.data.student_total);
            mPieChart.setCanClick(false);
            mPieChart.setDataList(pieChartEntities);
            mPieChart.startAnimation(1000);

            // Shows completed students over the total, for example 18 done out of 30 as 18/30.
            tv_homework_pandect_finish_state.setText(response.data.done_student_total+"/"+response.data.student_total);
            // Status 1, 2 and 3 map to "in progress", "completed" and "ended". Any other value
            // leaves the label's previous text unchanged.
            switch (response.data.status){
                case 1:
                    tv_homework_pandect_work_state.setText("进行中");
                    break;
                case 2:
                    tv_homework_pandect_work_state.setText("已完成");
                    break;
                case 3:
                    tv_homework_pandect_work_state.setText("已结束");
                    break;
                default:
                    break;
            }
            tv_homework_pandect_end_date.setText(response.data.deadline_time);
            // Count fields get the suffix 人 (people) and the score fields below get 分 (points),
            // appended to the raw values.
            tv_homework_pandect_over.setText(response.data.chaoshi_student+"人");
            tv_homework_pandect_ontime.setText(response.data.anshi_student+"人");
            tv_homework_pandect_pass.setText(response.data.pass_num+"人");

            tv_homework_total_student.setText(response.data.student_total+"人");

            tv_homework_pandect_pass_percent.setText(response.data.pass_rate+"%");
            tv_homework_pandect_total.setText(response.data.homeworks_score+"分");
            tv_homework_pandect_aver.setText(response.data.avg_score+"分");
            tv_homework_pandect_top.setText(response.data.max_score+"分");
            tv_homework_pandect_down.setText(response.data.min_score+"分");
            tv_homework_pandect_pass_line.setText(response.data.pass_score+"分");
        }else {
            // Uses the project's own Toast class, so the framework class is named in full only to
            // supply its duration constant.
            Toast.makeText(getActivity(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getHomeworkPandectError() {
        // On failure only the refresh spinner is stopped, and the views keep what the last
        // successful load showed.
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        // Type 3, practice_id (the record_id as a string) and the result itself, passed as a
        // Parcelable under analysisBean, are sent to AnalysisActicity in one bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("practice_id", mRequest.record_id+"");
        bundle.putParcelable("analysisBean", homeworkAnalysisResponse);
        toActivity(AnalysisActicity.class, bundle);
    }

    @Override
    public void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAnalysisResponse, WeekHomeWorkAnalysisResponse.Data analysisResponse) {

    }

    @Override
    public void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse) {

    }

    @Override
    public void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse) {

    }

    @Override
    public void getHomeworkAnalyzeError() {

    }

}

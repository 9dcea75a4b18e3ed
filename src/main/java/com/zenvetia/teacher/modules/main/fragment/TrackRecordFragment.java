/*
 * Shows a track record summary for one academic year, school stage and subject: two pie charts
 * with legend rows, plus a list of per-grade records. initData builds the year labels, picks
 * default filters from the current month and the stored login, fills mRequest and asks
 * GetTrackRecordPresenterImpl for data. initView and initEvent read semeDatas and mAdapter, so
 * initData must run before them, and it writes to a bound TextView, so views must already be
 * bound. A pull to refresh resends mRequest as it stands; each of the three popup pickers changes
 * one field of mRequest and resends it, so earlier choices carry over. The presenter answers
 * through getTrackRecordCallback or getTrackRecordError, which fill the charts and the list and
 * switch between the list and the empty-data panel.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.views.SelectPopupWindow;
import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;
import com.zenvetia.teacher.common.views.chartView.view.PieChart;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.adapter.TrackRecordAdapter;
import com.zenvetia.teacher.modules.main.bean.TrackRecordBean;
import com.zenvetia.teacher.modules.main.presenter.GetTrackRecordPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetTrackRecordView;
import com.zenvetia.teacher.modules.main.vo.GetTrackRecordRequest;
import com.zenvetia.teacher.modules.main.vo.GetTrackRecordResponse;
import com.zenvetia.teacher.modules.main.widget.ClassTrackRecordActivity;
import com.zenvetia.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * As IGetTrackRecordView it receives the presenter's results; as the refresh listener it handles
 * the pull gesture on refresh_layout.
 */
public class TrackRecordFragment extends BaseFragment implements IGetTrackRecordView, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.parent)
    View parent;

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @Bind(R.id.myscrollview)
    NestedScrollView scrollView;

    @Bind(R.id.rl_track_record_choose_seme)
    RelativeLayout rl_track_record_choose_seme;

    @Bind(R.id.tv_track_record_choose_seme)
    TextView tv_track_record_choose_seme;

    @Bind(R.id.rl_track_record_choose_stype)
    RelativeLayout rl_track_record_choose_stype;

    @Bind(R.id.tv_track_record_choose_stype)
    TextView tv_track_record_choose_stype;

    /**
     * Receives the 优秀, 良好, 中等 and 不及格 entries from each response.
     */
    @Bind(R.id.piechart)
    PieChart mPieChart;

    /**
     * Receives the 参考 and 缺考 entries from each response.
     */
    @Bind(R.id.large_piechart)
    PieChart mLargePieChart;

    /**
     * Each swatch's background is set from the colour string of the matching chart entry.
     */
    @Bind(R.id.v_flunk_color)
    View v_flunk_color;

    @Bind(R.id.v_medium_color)
    View v_medium_color;

    @Bind(R.id.v_well_color)
    View v_well_color;

    @Bind(R.id.v_excellent_color)
    View v_excellent_color;

    @Bind(R.id.v_present_color)
    View v_present_color;

    @Bind(R.id.v_unpresent_color)
    View v_unpresent_color;

    @Bind(R.id.tv_flunk_title)
    TextView tv_flunk_title;

    @Bind(R.id.tv_medium_title)
    TextView tv_medium_title;

    @Bind(R.id.tv_well_title)
    TextView tv_well_title;

    @Bind(R.id.tv_excellent_title)
    TextView tv_excellent_title;

    @Bind(R.id.tv_present_title)
    TextView tv_present_title;

    @Bind(R.id.tv_unpresent_title)
    TextView tv_unpresent_title;

    /**
     * Percent views show the entry's rate with a percent sign appended.
     */
    @Bind(R.id.tv_flunk_percent)
    TextView tv_flunk_percent;

    @Bind(R.id.tv_medium_percent)
    TextView tv_medium_percent;

    @Bind(R.id.tv_well_percent)
    TextView tv_well_percent;

    @Bind(R.id.tv_excellent_percent)
    TextView tv_excellent_percent;

    @Bind(R.id.tv_present_percent)
    TextView tv_present_percent;

    @Bind(R.id.tv_unpresent_percent)
    TextView tv_unpresent_percent;

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Bind(R.id.rl_track_record_choose_stage)
    RelativeLayout rl_track_record_choose_stage;

    @Bind(R.id.tv_track_record_choose_stage)
    TextView tv_track_record_choose_stage;

    /**
     * Shown in place of the list whenever the adapter is empty after a response or an error.
     */
    @Bind(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Index into semeDatas. initData sets it to 1 or 2 from the month, and the year picker
     * overwrites it.
     */
    private int selectedSeme = 1;
    /**
     * Ten labels, newest first; index i covers the years currentYear-i to currentYear-i+1.
     */
    private String[] semeDatas;

    /**
     * Set to true by a started refresh or by any picker confirmation and never cleared in this
     * class. Before that first event, responses append rows and leave the spinner alone; after it,
     * each response stops the spinner and replaces the list.
     */
    private boolean isRef=false;

    /**
     * Year label with its 学年 suffix removed. It is sent as mRequest.year and passed on when a row
     * is tapped.
     */
    private String semeStr;

    //参数
    private GetTrackRecordRequest mRequest;

    /**
     * Wheel labels for the stage picker; index i is sent as edu_stage i+1, so the default index 1
     * (初中) sends 2.
     */
    private String[] stageDatas = {"小学", "初中", "高中", "中职"};

    /**
     * Stays null for a non-admin login of type 1 or 2, and that makes showStypePop do nothing.
     */
    private String[] stypeDatas;
    /**
     * Wheel position of the chosen subject; the code sent is this index plus one.
     */
    private int selectedStype = 0;

    /**
     * Created in initData. The callback appends rows to it and clears it, and its count decides
     * whether the list or the empty panel shows.
     */
    TrackRecordAdapter mAdapter;

    private GetTrackRecordPresenterImpl mPresenter;

    private int selectedStage = 1;//界面选择的学段

    /**
     * Subject code sent as mRequest.stype and passed on a row tap: wheel index plus one, or fixed
     * to 1 or 2 by the login type.
     */
    private int stype = 1;//学科选择

    public static TrackRecordFragment newInstance() {

        return new TrackRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_track_record;
    }

    @Override
    public void initEvent() {

        refresh_layout.setOnRefreshListener(this);

        // 选择学年
        rl_track_record_choose_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSemePop();
            }
        });

        // The bundle carries the tapped row's grade together with the semeStr and stype in force
        // at tap time, so the next screen opens on the same year and subject.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TrackRecordBean.TrackRecord record = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("grade", record.grade);
                bundle.putString("semeStr", semeStr);
                bundle.putInt("stype", stype);
                toActivity(ClassTrackRecordActivity.class, bundle);
            }
        });

        // 选择学段
        rl_track_record_choose_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStagePop();
            }
        });

        // 选择学科
        rl_track_record_choose_stype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStypePop();
            }
        });

    }

    @Override
    public void initData() {

        // mRequest and mPresenter are created here, before any listener or popup that uses them
        // can fire.
        mRequest = new GetTrackRecordRequest();
        mPresenter = new GetTrackRecordPresenterImpl(this);

        // Used below only to choose the subject default and whether a subject list exists.
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();

        //初始化学年
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);//当前年份
        int currentMonth = c.get(Calendar.MONTH);//当前月份
        semeDatas = new String[10];

        for (int i = 0; i < 10; i++) {
            // With current year Y, index 0 reads "Y-(Y+1)学年", index 1 "(Y-1)-Y学年", and so on down
            // to index 9.
            semeDatas[i] = String.valueOf((currentYear - i)) + "-" + String.valueOf((currentYear - i) + 1) + "学年";
        }

        // Calendar.MONTH counts from 0, so January to August (0 to 7) select index 2 and September
        // to December select index 1.
        if (currentMonth < 8) {
            selectedSeme = 2;
        } else {
            selectedSeme = 1;
        }

        // Built here rather than in initView because initEvent attaches its click listener to it.
        mAdapter = new TrackRecordAdapter(getContext());


        // Admins, and logins whose type is neither 1 nor 2, get the full subject list and keep
        // stype 1. Non-admins of type 1 or 2 are fixed to subject 1 or 2, with the label set here,
        // and get no subject picker.
        if (loginInfo.getIs_admin() == 1) {//管理员
            stypeDatas = getResources().getStringArray(R.array.record_stypes);
        } else if(loginInfo.getType()== 1){
            stype=1;
            tv_track_record_choose_stype.setText("音乐");
        }
        else if(loginInfo.getType()== 2){
            stype=2;
            tv_track_record_choose_stype.setText("美术");
        }
        else {
            stypeDatas = getResources().getStringArray(R.array.record_stypes);
        }

        // Splitting on 学 keeps the text before the suffix, so "(Y-2)-(Y-1)学年" becomes
        // "(Y-2)-(Y-1)".
        semeStr = semeDatas[selectedSeme].split("学")[0];

        mRequest.year = semeStr;
        // The stage wheel index is sent shifted by one, so the default index 1 sends edu_stage 2.
        mRequest.edu_stage = selectedStage + 1;
        mRequest.stype = stype;

        // The result arrives later through getTrackRecordCallback or getTrackRecordError.
        mPresenter.getTrackRecordData(mRequest);

        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void initView() {

        // Uses the defaults chosen in initData, so the labels match the first request sent.
        tv_track_record_choose_seme.setText(semeDatas[selectedSeme]);
        tv_track_record_choose_stage.setText(stageDatas[selectedStage]);

        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);

         mPieChart.setCanClick(false);//第一个饼图设置不可点击

    }


    @Override
    public void onRefresh() {

        // When offline, no request is made, isRef is left as it was and the spinner stops here.
        if (!NetworkUtils.isConnected(getContext())) {
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        } else {
            isRef=true;
            mPresenter.getTrackRecordData(mRequest);
        }
    }


    /**
     * The spinner stop is checked first, so it happens whether or not the server reports success.
     */
    @Override
    public void getTrackRecordCallback(GetTrackRecordResponse response) {

        if (isRef){
            refresh_layout.setRefreshing(false);
        }

        // A non-zero code only shows response.msg. Charts and list keep their earlier contents,
        // and the empty-panel check at the end still runs.
        if (response.code == 0) {
            List<PieDataEntity> smallPieEntities = new ArrayList<>();
            List<PieDataEntity> largePieEntities = new ArrayList<>();

            List<PieDataEntity> pieChartEntities = response.data.chart;

            // A null or empty chart list leaves every legend row with whatever text and colour it
            // had before.
            if (pieChartEntities != null && pieChartEntities.size() > 0) {
                for (int i = 0; i < pieChartEntities.size(); i++) {
                    PieDataEntity pieEntity = pieChartEntities.get(i);

                    TextView titleView = null;
                    View colorView = null;
                    TextView percentView = null;

                    // Each name selects the legend row to fill and the chart it feeds. A name
                    // matching none of the six cases leaves all three views null, so it is neither
                    // drawn nor shown in the legend.
                    switch (pieEntity.getName()) {

                        case "优秀":
                            titleView = tv_excellent_title;
                            colorView = v_excellent_color;
                            percentView = tv_excellent_percent;
                            smallPieEntities.add(pieEntity);
                            break;
                        case "良好":
                            titleView = tv_well_title;
                            colorView = v_well_color;
                            percentView = tv_well_percent;
                            smallPieEntities.add(pieEntity);
                            break;
                        case "中等":
                            titleView = tv_medium_title;
                            colorView = v_medium_color;
                            percentView = tv_medium_percent;
                            smallPieEntities.add(pieEntity);
                            break;
                        case "不及格":
                            titleView = tv_flunk_title;
                            colorView = v_flunk_color;
                            percentView = tv_flunk_percent;
                            smallPieEntities.add(pieEntity);
                            break;


                        case "参考":
                            titleView = tv_present_title;
                            colorView = v_present_color;
                            percentView = tv_present_percent;
                            largePieEntities.add(pieEntity);
                            break;
                        case "缺考":
                            titleView = tv_unpresent_title;
                            colorView = v_unpresent_color;
                            percentView = tv_unpresent_percent;
                            largePieEntities.add(pieEntity);
                            break;
                    }
                    if (titleView != null && colorView != null && percentView != null) {
                        titleView.setText(pieEntity.getName());
                        // Color.parseColor throws IllegalArgumentException for a colour string it
                        // cannot parse.
                        colorView.setBackgroundColor(Color.parseColor(pieEntity.getColor()));
                        // A rate of 25, for example, is shown as "25%".
                        percentView.setText(pieEntity.getRate() + "%");
                    }
                }
            }

            // With no students, each chart gets a single 100 slice in one fixed colour in place of
            // the real entries, so it still draws a full ring. The legend rows filled above keep
            // the server's values.
            if (response.data.student_num == 0) {
                smallPieEntities.clear();
                smallPieEntities.add(new PieDataEntity("", 100f, "#c8c8c8", 0));

                largePieEntities.clear();
                largePieEntities.add(new PieDataEntity("", 100f, "#c8c8c8", 0));
            }

            // 饼图不可点击
            mPieChart.setTotalP(response.data.student_num);
            mPieChart.setCanClick(false);

            mLargePieChart.setTotalP(response.data.student_num);
            mLargePieChart.setCanClick(false);

            // A chart whose list ends up empty keeps its previous data and is not animated again.
            if (smallPieEntities.size() > 0) {
                mPieChart.setDataList(smallPieEntities);
                mPieChart.startAnimation(1000);
            }
            if (largePieEntities.size() > 0) {
                mLargePieChart.setDataList(largePieEntities);
                mLargePieChart.startAnimation(1000);
            }

            List<TrackRecordBean.TrackRecord> list = response.data.table;

            // Clearing only when isRef is true lets the first load append to the newly created
            // adapter, while later loads replace its rows.
            if (isRef) {
                mAdapter.clear();
            }

            // A null or empty table adds nothing; after a clear this leaves the adapter empty and
            // brings up the no-data panel below.
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            }
        } else {
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
        }

        // List and empty panel are mutually exclusive; the adapter count, not the response code,
        // decides which one shows.
        if (mAdapter.getCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }


    /**
     * Stops the spinner and toggles the empty panel as the success path does, but leaves charts
     * and rows untouched, so rows from an earlier response stay visible.
     */
    @Override
    public void getTrackRecordError() {

        if (isRef){
            refresh_layout.setRefreshing(false);
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * One popup shared by all three pickers. Each show method builds a new one only when none is
     * showing, so tapping another filter while a picker is open does nothing.
     */
    SelectPopupWindow recordConditionSelect;


    private void showSemePop() {
        if ((recordConditionSelect == null) || !recordConditionSelect.isShowing()) {
            recordConditionSelect = new SelectPopupWindow(getActivity());

            // The wheel key "学年" is the same key read back from getValues on confirm, and
            // selectedSeme sets where the wheel starts.
            recordConditionSelect.addWheelView("学年", semeDatas, false, selectedSeme);
            recordConditionSelect.setType("选择学年");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // The picked index replaces selectedSeme, then the label, semeStr and
                    // mRequest.year are updated before the resend. The new request carries the new
                    // year with the stage and subject unchanged.
                    selectedSeme = recordConditionSelect.getValues().get("学年");//选择的项
                    tv_track_record_choose_seme.setText(semeDatas[selectedSeme]);
                    semeStr = semeDatas[selectedSeme].split("学")[0];
                    isRef=true;
                    mRequest.year = semeStr;
                    mPresenter.getTrackRecordData(mRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                }
            });
            recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores full window opacity whichever way the popup closes.
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    private void showStypePop() {

        // Without a subject list (fixed-subject logins) the tap is ignored.
        if (stypeDatas != null && stypeDatas.length >= 1) {

            if ((recordConditionSelect == null) || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(getActivity());

                recordConditionSelect.addWheelView("学科", stypeDatas, false, selectedStype);
                recordConditionSelect.setType("选择学科");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        int stypeIndex = recordConditionSelect.getValues().get("学科");
                        selectedStype = stypeIndex;//选择的项
                        tv_track_record_choose_stype.setText(stypeDatas[selectedStype]);
                        // Wheel index 0 sends stype 1, index 1 sends 2, and so on.
                        stype = stypeIndex + 1;
                        isRef=true;
                        mRequest.stype = stype;
                        mPresenter.getTrackRecordData(mRequest);
                        showProgress(getResources().getString(R.string.wait_moment));
                    }
                });
                recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                    }
                });
                recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
            }
        }
    }


    private void showStagePop() {
        if ((recordConditionSelect == null) || !recordConditionSelect.isShowing()) {
            recordConditionSelect = new SelectPopupWindow(getActivity());

            recordConditionSelect.addWheelView("阶段", stageDatas, false, selectedStage);
            recordConditionSelect.setType("选择阶段");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // The stage index read here sets both the label and, shifted by one,
                    // mRequest.edu_stage.
                    selectedStage = recordConditionSelect.getValues().get("阶段");//选择的项
                    tv_track_record_choose_stage.setText(stageDatas[selectedStage]);
                    isRef=true;
                    mRequest.edu_stage = selectedStage + 1;
                    mPresenter.getTrackRecordData(mRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                }
            });
            recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window, not only this fragment; each
        // picker's dismiss listener passes 1f to restore full opacity.
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getBaseActivity().getWindow().setAttributes(lp);
    }
}

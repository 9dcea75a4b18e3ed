/*
 * Shows a student's score level for each grade as a horizontal bar on a four-band scale (D, C, B,
 * A) and lets the user filter the rows by school stage. newInstance packs the record type, grade,
 * stage label and score lists into arguments, and initData unpacks them. initView waits for rl_max
 * to be laid out and then calls initChart, which positions the scale, builds both adapters and the
 * per-grade rows, and passes them to getArchivesCallBack to be rated and shown. The stage picker
 * and the Otto item-click handler then reuse the shared statisticsBeanList, stageDatas and
 * response fields that those steps filled.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.easyrecyclerview.manager.NoScroolLinearManager;
import com.squareup.otto.Subscribe;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.views.MyEasyRecycleView;
import com.zenvetia.teacher.common.views.MyScrollView;
import com.zenvetia.teacher.common.views.SelectPopupWindow1;
import com.zenvetia.teacher.event.ItemClickGradeEvent;
import com.zenvetia.teacher.modules.main.adapter.ScoreStatistic2Adapter;
import com.zenvetia.teacher.modules.main.adapter.ScoreStatisticAdapter;
import com.zenvetia.teacher.modules.main.bean.ScoreStatisticsBean;
import com.zenvetia.teacher.modules.main.vo.StudentArchivesScoreResponse.DataBean.ScoreListBeanXX;
import com.zenvetia.teacher.modules.main.vo.StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX;
import com.zenvetia.teacher.modules.main.widget.AcademicRecordsDetailActivity2;
import com.zenvetia.teacher.utils.DisplayUtil;
import com.zenvetia.teacher.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AcademicRecordsFragment extends BaseFragment {

    @Bind(R.id.main)
    MyScrollView parent;
    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    @Bind(R.id.recyclerView2)
    MyEasyRecycleView recyclerView2;
    @Bind(R.id.rl_max)
    RelativeLayout rl_max;
    @Bind(R.id.ll_show_pop)
    LinearLayout ll_show_pop;
    @Bind(R.id.tv_study_stage)
    TextView tv_study_stage;
    @Bind(R.id.text_d)
    TextView text_d;
    @Bind(R.id.text_c)
    TextView text_c;
    @Bind(R.id.text_b)
    TextView text_b;
    @Bind(R.id.text_a)
    TextView text_a;

    @Bind(R.id.v_1)
    View v_1;
    @Bind(R.id.v_2)
    View v_2;
    @Bind(R.id.v_3)
    View v_3;
    @Bind(R.id.v_4)
    View v_4;

    /**
     * Every fill in this class gives both adapters the same slice of statisticsBeanList, so their
     * rows match one to one.
     */
    ScoreStatisticAdapter adapter;
    ScoreStatistic2Adapter adapter2;



    private int recordType;
    /**
     * Highest grade number, which decides the blocks of rows initChart creates: grades 1–6, then
     * 7–9, then either 10–12 or 13–15.
     */
    private int curGrade;
    /**
     * Initial stage label, matched against the stage names in getArchivesCallBack to choose the
     * first slice and wheel position.
     */
    private String curGrades;
    private ArrayList<String> grades;
    /**
     * Array copy of grades handed to the wheel picker; selectedStageIndex indexes into it.
     */
    private String[] stageDatas;
    /**
     * One row per grade in ascending order, so indexes 0–5 are grades 1–6, 6–8 are grades 7–9, and
     * 9–11 hold whichever of grades 10–12 or 13–15 was added. The stage slices depend on this
     * layout.
     */
    List<ScoreStatisticsBean> statisticsBeanList = new ArrayList<>();
    private int selectedStageIndex = 0;
    /**
     * Score entries keyed by grade, each carrying the student's total and up to four band ranges;
     * read by both rating and the detail click handler.
     */
    List<ScoreListBeanXX._$1Bean.ScoreListBean> response;
    List<ScoreRecordBeanXX._$1BeanX.ScoreRecordBean> response2;
    SelectPopupWindow1 selectStagePopupWindow;

    /**
     * Pixel width of the full scale, meaning the A mark. Stays 0 until initChart runs after
     * layout.
     */
    int max_width;

    public static final String A = "A";

    public AcademicRecordsFragment() {
    }


    /**
     * The two lists are cast to Serializable, so a list implementation that is not Serializable
     * throws ClassCastException here. The record type goes under "testType", the key initData
     * reads back.
     */
    public static AcademicRecordsFragment newInstance(int recordType, String curGrades, List<ScoreListBeanXX._$1Bean.ScoreListBean> response,List<ScoreRecordBeanXX._$1BeanX.ScoreRecordBean> response2,int curGrade) {
        Bundle args = new Bundle();
        args.putInt("testType",recordType);
        args.putInt("curGrade",curGrade);
        args.putString("curGrades",curGrades);
        args.putSerializable("response",(Serializable) response);
        args.putSerializable("response2",(Serializable) response2);
        AcademicRecordsFragment fragment = new AcademicRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {
        grades = new ArrayList<>();
        recordType = getArguments().getInt("testType");
        curGrade = getArguments().getInt("curGrade");
        curGrades = getArguments().getString("curGrades");
        response = (List<ScoreListBeanXX._$1Bean.ScoreListBean>) getArguments().getSerializable("response");
        response2 = (List<ScoreRecordBeanXX._$1BeanX.ScoreRecordBean>) getArguments().getSerializable("response2");
    }

    @Override
    public void initView() {
        // Widths are 0 before the first layout pass, so the chart is built only once rl_max has a
        // size. The listener removes itself first so initChart runs once and does not append a
        // second set of rows to statisticsBeanList.
        rl_max.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_max.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                initChart();


            }
        });
    }

    @Override
    public void initEvent() {
        ll_show_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectedNumber();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.content_academic_records;
    }


    private void initChart() {


        // The scale spans rl_max minus 20dp. For example, a 700px container at density 2 gives 700
        // − 40 = 660px.
        max_width = rl_max.getWidth() - DisplayUtil.dp2px(getContext(), 20);
        RelativeLayout.LayoutParams dLayoutParams = (RelativeLayout.LayoutParams) text_d.getLayoutParams();
        int textW = text_d.getWidth();
        // Each grade letter is centred on its quarter mark. With max_width 660 and a 60px label, D
        // sits at 165 − 30 = 135 and A at 660 − 30 = 630. All four labels use text_d's width.
        dLayoutParams.leftMargin = (int) (max_width * 0.25 - textW / 2.0);
        RelativeLayout.LayoutParams cLayoutParams = (RelativeLayout.LayoutParams) text_c.getLayoutParams();
        cLayoutParams.leftMargin = (int) (max_width * 0.5 - textW / 2.0);
        RelativeLayout.LayoutParams bLayoutParams = (RelativeLayout.LayoutParams) text_b.getLayoutParams();
        bLayoutParams.leftMargin = (int) (max_width * 0.75 - textW / 2.0);
        RelativeLayout.LayoutParams aLayoutParams = (RelativeLayout.LayoutParams) text_a.getLayoutParams();
        aLayoutParams.leftMargin = (int) (max_width - textW / 2.0);

        // The four divider views are placed with their left edge on the quarter marks, without the
        // half-width offset used for the labels.
        RelativeLayout.LayoutParams vL_1 = (RelativeLayout.LayoutParams) v_1.getLayoutParams();
        vL_1.leftMargin = (int) (max_width * 0.25);
        RelativeLayout.LayoutParams vL_2 = (RelativeLayout.LayoutParams) v_2.getLayoutParams();
        vL_2.leftMargin = (int) (max_width * 0.5);
        RelativeLayout.LayoutParams vL_3 = (RelativeLayout.LayoutParams) v_3.getLayoutParams();
        vL_3.leftMargin = (int) (max_width * 0.75);
        RelativeLayout.LayoutParams vL_4 = (RelativeLayout.LayoutParams) v_4.getLayoutParams();
        vL_4.leftMargin = max_width;

        // requestLayout is needed to apply the margins just changed on the existing LayoutParams
        // objects.
        text_a.invalidate();
        text_a.requestLayout();

        // Only this adapter receives max_width. The bar lengths it shows come from progress_width,
        // which is scaled by the same value.
        adapter = new ScoreStatisticAdapter(getContext(), max_width,recordType);
        recyclerView.setLayoutManager(new NoScroolLinearManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);

        adapter2 = new ScoreStatistic2Adapter(getContext(),recordType);

        recyclerView2.setLayoutManager(new NoScroolLinearManager(getContext()));
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        recyclerView2.setAdapter(adapter2);



        int grade = curGrade ;
        tv_study_stage.setText(curGrades);



        // Stage names are added in the same order as the row blocks below, so a wheel index
        // matches a slice of statisticsBeanList.
        grades.add("全部");

        if (grade >= 1) {
            grades.add("小学");

            statisticsBeanList.add(new ScoreStatisticsBean("一年级", "", 1, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("二年级", "", 2, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("三年级", "", 3, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("四年级", "", 4, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("五年级", "", 5, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("六年级", "", 6, 0));

        }

        if (grade >= 7) {
            grades.add("初中");
            statisticsBeanList.add(new ScoreStatisticsBean("七年级", "", 7, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("八年级", "", 8, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("九年级", "", 9, 0));
        }


        // This range and the next exclude each other, so index 3 of grades and rows 9–11 belong to
        // either the high-school block or the vocational block, never both.
        if (grade >=10&&grade<13) {
            grades.add("高中");
            statisticsBeanList.add(new ScoreStatisticsBean("高一", "", 10, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("高二", "", 11, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("高三", "", 12, 0));

        }

        if (grade >= 13) {
            grades.add("中职");
            statisticsBeanList.add(new ScoreStatisticsBean("专一", "", 13, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("专二", "", 14, 0));
            statisticsBeanList.add(new ScoreStatisticsBean("专三", "", 15, 0));
        }
        for (ScoreStatisticsBean bean : statisticsBeanList) {
        }

        stageDatas = new String[grades.size()];

        grades.toArray(stageDatas);

        // Must run after max_width is set above, because every bar width is computed from it.
        getArchivesCallBack(response);

    }


    /**
     * Rates each grade row against its score entry. First it pads every entry's band list to four
     * items. Then, for each row with a matching grade, it sets progress_width and score_level from
     * the band that contains the total. Last, it loads the slice for curGrades into both adapters.
     */
    public void getArchivesCallBack(List<ScoreListBeanXX._$1Bean.ScoreListBean> response) {
        for (ScoreListBeanXX._$1Bean.ScoreListBean scoreListBean : response) {
            int size = scoreListBean.getGrade_conf().size();
            // Pads lists shorter than four. For a list of four or more, 4 − size is not positive,
            // so nothing is added, and only the first four bands are read below.
            for (int i=0;i<4-size;i++) {
                scoreListBean.getGrade_conf().add(new ScoreListBeanXX._$1Bean.ScoreListBean.GradeConfBean());
            }
        }

        //每个年级遍历每次测试，看看每次测试的分数走到哪个级别了
        for (ScoreStatisticsBean scoreStatisticsBean : statisticsBeanList) {

            for (ScoreListBeanXX._$1Bean.ScoreListBean scoreListBean : response) {
                List<ScoreListBeanXX._$1Bean.ScoreListBean.GradeConfBean> gradeConfBeans = scoreListBean.getGrade_conf();
                if (scoreStatisticsBean.gradeIndex == scoreListBean.getGrade()) {
                    int score = scoreListBean.getMy_total_score();
                    // Band index 3 − i maps D, C, B, A to one to four quarters of the scale.
                    // Example: total 85 with band 0 = 80..100 matches at i = 3, giving level A and
                    // width 660 × 0.25 × 4 = 660. The loop does not stop at a match, so with
                    // overlapping ranges the later match (the higher band) wins. With no match the
                    // row keeps its constructed values.
                    for (int i =0; i<4;i++) {
                        int min = StringUtils.parseInt(gradeConfBeans.get(3-i).getMin());
                        int max = StringUtils.parseInt(gradeConfBeans.get(3-i).getMax());
                        if (score>=min && score<=max) {
                            scoreStatisticsBean.progress_width =(int) (max_width * 0.25 * (i + 1));

                            switch (3-i) {
                                case 0:
                                    scoreStatisticsBean.score_level = "A";
                                    break;
                                case 1:
                                    scoreStatisticsBean.score_level = "B";
                                    break;
                                case 2:
                                    scoreStatisticsBean.score_level = "C";
                                    break;
                                case 3:
                                    scoreStatisticsBean.score_level = "D";
                                    break;
                                default:
                                    break;

                            }
                        }
                    }
                }
            }
        }

        // Selects the same row slice the picker would for this label. Both the high-school label
        // and the vocational label use index 3, because only one of them is ever added to grades.
        // A label matching none of these leaves both adapters empty and the index at 0.
        if ("全部".equals(curGrades)) {
            selectedStageIndex = 0;
            adapter.clear();
            adapter.addAll(statisticsBeanList);

            adapter2.clear();
            adapter2.addAll(statisticsBeanList);


        } else if ("小学".equals(curGrades)) {
            selectedStageIndex = 1;

            adapter.clear();
            adapter.addAll(statisticsBeanList.subList(0, 6));

            adapter2.clear();
            adapter2.addAll(statisticsBeanList.subList(0, 6));


        } else if ("初中".equals(curGrades)) {
            selectedStageIndex = 2;

            adapter.clear();
            adapter.addAll(statisticsBeanList.subList(6, 9));

            adapter2.clear();
            adapter2.addAll(statisticsBeanList.subList(6, 9));


        } else if ("高中".equals(curGrades)) {
            selectedStageIndex = 3;

            adapter.clear();
            adapter.addAll(statisticsBeanList.subList(9, 12));

            adapter2.clear();
            adapter2.addAll(statisticsBeanList.subList(9, 12));


        } else if ("中职".equals(curGrades)) {
            selectedStageIndex = 3;

            adapter.clear();
            adapter.addAll(statisticsBeanList.subList(9, 12));


            adapter2.clear();
            adapter2.addAll(statisticsBeanList.subList(9, 12));


        }
    }

    /**
     * Otto callback for a tapped grade row. Events whose type differs from this fragment's
     * recordType are ignored, so several fragments can listen at once.
     */
    @Subscribe
    public void subscribeItemClick(ItemClickGradeEvent event) {
        //成绩记录详情
        if (event.type == recordType) {
            boolean hasFind = false;
            // Opens the detail screen for the first score entry with the tapped grade and stops
            // there.
            for (ScoreListBeanXX._$1Bean.ScoreListBean scoreListBean : response) {
                if (scoreListBean.getGrade() != event.grade)
                    continue;

                Intent intent = new Intent(getContext(), AcademicRecordsDetailActivity2.class);
                intent.putExtra("data", (Serializable) scoreListBean.getDetail());
                // The student's total and full score are passed as strings, built by concatenating
                // with an empty string.
                intent.putExtra("mMytotal", scoreListBean.getMy_total_score()+"");
                intent.putExtra("mSemetotal", scoreListBean.getFull_score()+"");
                intent.putExtra("gradeS", event.gradeS);

                startActivity(intent);
                hasFind = true;
                break;
            }
            // Reached when no score entry exists for that grade; the user is told scoring has not
            // been entered yet.
            if (!hasFind) {
                showToast("暂无评分，请到PC老师端评分信息");
            }
        }
    }







    /**
     * Builds a new stage picker on each tap, opened at the current index. The -1 check falls back
     * to the first stage.
     */
    private void showSelectedNumber() {
        selectStagePopupWindow = new SelectPopupWindow1(mActivity);
        selectStagePopupWindow.addWheelView("", stageDatas, selectedStageIndex == -1 ? 0 : selectedStageIndex);
        selectStagePopupWindow.setType("选择阶段");
        selectStagePopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectStagePopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
                // The wheel is read back with the same key it was added under. The result becomes
                // the new selectedStageIndex and drives the label and the row slice below.
                selectedStageIndex = selectStagePopupWindow.getValues().get("");
                tv_study_stage.setText(stageDatas[selectedStageIndex]);

                // Uses the same label-to-slice mapping as getArchivesCallBack, so the rows shown
                // after picking match the rows shown when the fragment opens with that label.
                if ("全部".equals(stageDatas[selectedStageIndex])) {
                    adapter.clear();
                    adapter.addAll(statisticsBeanList);
                    adapter2.clear();
                    adapter2.addAll(statisticsBeanList);


                } else if ("小学".equals(stageDatas[selectedStageIndex])) {

                    adapter.clear();
                    adapter.addAll(statisticsBeanList.subList(0, 6));

                    adapter2.clear();
                    adapter2.addAll(statisticsBeanList.subList(0, 6));


                } else if ("初中".equals(stageDatas[selectedStageIndex])) {

                    adapter.clear();
                    adapter.addAll(statisticsBeanList.subList(6, 9));

                    adapter2.clear();
                    adapter2.addAll(statisticsBeanList.subList(6, 9));


                } else if ("高中".equals(stageDatas[selectedStageIndex])) {

                    adapter.clear();
                    adapter.addAll(statisticsBeanList.subList(9, 12));

                    adapter2.clear();
                    adapter2.addAll(statisticsBeanList.subList(9, 12));


                } else if ("中职".equals(stageDatas[selectedStageIndex])) {

                    adapter.clear();
                    adapter.addAll(statisticsBeanList.subList(9, 12));


                    adapter2.clear();
                    adapter2.addAll(statisticsBeanList.subList(9, 12));


                }
            }
        });
        selectStagePopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();

            }
        });

        // Both OK and cancel call dismiss, so this listener restores full window opacity on every
        // close.
        selectStagePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * Writes the alpha into the host activity window's attributes and sets FLAG_DIM_BEHIND before
     * applying them. Passing 1f brings the window back to full opacity.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getBaseActivity().getWindow().setAttributes(lp);
    }



}

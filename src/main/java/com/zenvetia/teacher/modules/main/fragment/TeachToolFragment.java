/*
 * Teacher home screen: a greeting header, an advertisement banner, shortcut tiles to other
 * activities, and summaries of the most recent exam, homeworks and appreciations. initData creates
 * two presenters, and initView wires the tiles, fills the header and starts both requests through
 * them. Results come back through getHomeInfoCallBack, which fills the summary text views, and
 * getHomeAdsDataCallback, which stores adsList and builds the banner. adsList is shared by that
 * callback, the banner adapter, the banner click listener and onResume. bannerPosition carries the
 * clicked page from the click listener to the next onResume.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.constants.UMengType;
import com.zenvetia.teacher.common.views.banner.XBanner;
import com.zenvetia.teacher.modules.exam.ExamListActivity;
import com.zenvetia.teacher.modules.main.bean.HomeAdsBean;
import com.zenvetia.teacher.modules.main.presenter.GetHomeAdsDataPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetHomeInformationPresenterImpl;
import com.zenvetia.teacher.modules.main.view.GetHomeInformationView;
import com.zenvetia.teacher.modules.main.view.IGetHomeAdsDataView;
import com.zenvetia.teacher.modules.main.vo.GetHomeAdsDataRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeAdsDataResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeInformationResponse;
import com.zenvetia.teacher.modules.main.widget.HomeAdDetailActivity;
import com.zenvetia.teacher.modules.main.widget.HomeWorkActivity;
import com.zenvetia.teacher.modules.main.widget.SystemMessageActivity;
import com.zenvetia.teacher.modules.task.TeachTaskActivity;
import com.zenvetia.teacher.modules.textbook.TextbookActivity;
import com.zenvetia.teacher.utils.ClickUtil;
import com.zenvetia.teacher.utils.CommonUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Acts as the view for both presenters, so their results arrive through the interface callbacks
 * below.
 */
public class TeachToolFragment extends BaseFragment implements GetHomeInformationView, IGetHomeAdsDataView {

    @Bind(R.id.iv_avatar)
    ImageView iv_avatar;
    @Bind(R.id.tv_greeting)
    TextView tv_greeting;
    @Bind(R.id.banner_ad)
    XBanner adBanner;

    /**
     * Holds the ads only after a successful, non-empty ad response, and is set back to null
     * otherwise. Both the click listener and onResume check it before indexing.
     */
    private List<HomeAdsBean> adsList;

    private GetHomeInformationPresenterImpl mActivityPresenter;

    private GetHomeAdsDataPresenterImpl mAdPresenter;

    /**
     * Request sent to the ad presenter, carrying the logged-in school id.
     */
    private GetHomeAdsDataRequest mRequest;

    /**
     * Set to -1 when no banner page is waiting to be restored, otherwise to the page index clicked
     * before leaving for the detail screen.
     */
    private int bannerPosition = -1;

    // 最近一场考试
    @Bind(R.id.tv_recent_exam_title)
    TextView tv_recent_exam_title;
    @Bind(R.id.tv_recent_exam_time)
    TextView tv_recent_exam_time;
    // 最近的作业
    @Bind(R.id.tv_recent_homework1)
    TextView tv_recent_homework1;
    @Bind(R.id.tv_recent_homework2)
    TextView tv_recent_homework2;
    @Bind(R.id.tv_recent_homework3)
    TextView tv_recent_homework3;
    // 最近的作文
    @Bind(R.id.tv_recent_appreciation_title1)
    TextView tv_recent_appreciation_title1;
    @Bind(R.id.tv_recent_appreciation_content1)
    TextView tv_recent_appreciation_content1;
    @Bind(R.id.tv_recent_appreciation_title2)
    TextView tv_recent_appreciation_title2;
    @Bind(R.id.tv_recent_appreciation_content2)
    TextView tv_recent_appreciation_content2;
    @Bind(R.id.tv_recent_appreciation_title3)
    TextView tv_recent_appreciation_title3;
    @Bind(R.id.tv_recent_appreciation_content3)
    TextView tv_recent_appreciation_content3;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_teach_tool;
    }

    @Override
    public void initEvent() {
        // Banner positions index adsList directly, since the banner was built from that same list
        // in getHomeAdsDataCallback.
        adBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // ClickUtil.isNotFastClick throttles repeated taps. The null check ignores taps
                // before any ads are loaded or after a failed load.
                if (ClickUtil.isNotFastClick() && adsList != null) {

                    CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Banner_detail);


                    // Remembered so that onResume can reselect this page on return.
                    bannerPosition = position;
                    Bundle bundle = new Bundle();
                    // Passes the ad's url, image path and id to the detail activity under the keys
                    // "url", "image" and "id".
                    bundle.putString("url", adsList.get(position).getUrl());
                    bundle.putString("image", adsList.get(position).getImage_path());
                    bundle.putInt("id", adsList.get(position).getId());
                    toActivity(HomeAdDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both presenters are created here with this fragment as their view. initView calls into
        // them, so they must exist before it runs.
        mActivityPresenter = new GetHomeInformationPresenterImpl(this);
        mAdPresenter = new GetHomeAdsDataPresenterImpl(this);

    }

    @Override
    public void initView() {
        // 消息通知
        rootView.findViewById(R.id.iv_message)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toActivity(SystemMessageActivity.class);
                    }
                });
        // 题库
        rootView.findViewById(R.id.question_library_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toActivity(HomeWorkActivity.class);
                    }
                });
        // 试卷库
        rootView.findViewById(R.id.exam_library_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toActivity(ExamListActivity.class);
                    }
                });
        // 教学任务
        rootView.findViewById(R.id.teach_task_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toActivity(TeachTaskActivity.class);
                    }
                });
        // 我的教材
        rootView.findViewById(R.id.textbook_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toActivity(TextbookActivity.class);
                    }
                });
        // 发布
        rootView.findViewById(R.id.publish_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // 最近的考试
        rootView.findViewById(R.id.recent_exam_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The same task activity is opened from three tiles. initialIndex is 0 for
                        // the recent-exam tile, 1 for homework and 2 for appreciation.
                        bundle.putInt("initialIndex", 0);
                        toActivity(TeachTaskActivity.class, bundle);
                    }
                });
        // 最近的作业
        rootView.findViewById(R.id.recent_practice_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("initialIndex", 1);
                        toActivity(TeachTaskActivity.class, bundle);
                    }
                });
        // 最近的作文
        rootView.findViewById(R.id.recent_appreciation_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("initialIndex", 2);
                        toActivity(TeachTaskActivity.class, bundle);
                    }
                });

        // The calendar is set to the current time so that AM_PM picks the greeting. For example,
        // 14:30 reads as PM and appends 下午好, while 09:00 reads as AM and gives 上午好.
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(new Date());
        System.out.println();

        // Avatar and name are read from the stored login info each time the view is initialised.
        Glide.with(this).load(AppContext.getInstance().getLoginInfoFromDb().getHead_img()).into(iv_avatar);
        tv_greeting.setText(AppContext.getInstance().getLoginInfoFromDb().getTeacher_name()
                + ", " + (ca.get(Calendar.AM_PM) == Calendar.PM ? "下午" : "上午") + "好");

        // initModel is called before each presenter's request method, for both presenters.
        mActivityPresenter.initModel();
        mActivityPresenter.getHomeInfo();

        mAdPresenter.initModel();
        // The ad request is scoped to the teacher's school, taken from the same login info.
        mRequest = new GetHomeAdsDataRequest();
        mRequest.school_id = AppContext.getInstance().getLoginInfoFromDb().getSchool_id();
        mAdPresenter.getHomeAdsData(mRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a banner click has recorded a position and the banner and ads exist.
        // Clicking page 2 stores 2; the next resume calls onPageSelected(2) and resets the value
        // to -1, so the restore happens once.
        if (adsList != null && adBanner != null && bannerPosition != -1) {
            adBanner.onPageSelected(bannerPosition);
            bannerPosition = -1;
        }
    }

    /**
     * 作废
     */
    private void showPublishPop() {
    }


    @Override
    public void getHomeInfoCallBack(GetHomeInformationResponse getHomeInformationResponse) {
        // A null response or null data leaves every summary view unchanged.
        if (getHomeInformationResponse != null && getHomeInformationResponse.data != null) {

            // 最近的考试
            if (getHomeInformationResponse.data.recent_exams != null && !getHomeInformationResponse.data.recent_exams.isEmpty()) {
                tv_recent_exam_title.setText(getHomeInformationResponse.data.recent_exams.get(0).name);
                tv_recent_exam_time.setText("开考时间: " + getHomeInformationResponse.data.recent_exams.get(0).start_time);
            }
            // 最近的作业
            if (getHomeInformationResponse.data.recent_homeworks != null && getHomeInformationResponse.data.recent_homeworks.size() >= 1) {
                tv_recent_homework1.setText(getHomeInformationResponse.data.recent_homeworks.get(0).homeworks_name + "    " + "提交人数: " + getHomeInformationResponse.data.recent_homeworks.get(0).record_num + "/" + getHomeInformationResponse.data.recent_homeworks.get(0).record_nums);
            }
            if (getHomeInformationResponse.data.recent_homeworks != null && getHomeInformationResponse.data.recent_homeworks.size() >= 2) {
                tv_recent_homework2.setText(getHomeInformationResponse.data.recent_homeworks.get(1).homeworks_name + "    " + "提交人数: " + getHomeInformationResponse.data.recent_homeworks.get(1).record_num + "/" + getHomeInformationResponse.data.recent_homeworks.get(1).record_nums);
            }
            if (getHomeInformationResponse.data.recent_homeworks != null && getHomeInformationResponse.data.recent_homeworks.size() >= 3) {
                tv_recent_homework3.setText(getHomeInformationResponse.data.recent_homeworks.get(2).homeworks_name + "    " + "提交人数: " + getHomeInformationResponse.data.recent_homeworks.get(2).record_num + "/" + getHomeInformationResponse.data.recent_homeworks.get(2).record_nums);
            }
            // 最近的写作
            if (getHomeInformationResponse.data.recent_appreciations != null && getHomeInformationResponse.data.recent_appreciations.size() >= 1) {
                tv_recent_appreciation_title1.setText(getHomeInformationResponse.data.recent_appreciations.get(0).name);
                tv_recent_appreciation_content1.setText("完成人数: " + getHomeInformationResponse.data.recent_appreciations.get(0).record_num + "/" + getHomeInformationResponse.data.recent_appreciations.get(0).record_nums + " " + "截止日期: " + getHomeInformationResponse.data.recent_appreciations.get(0).deadline_time);
            }
            if (getHomeInformationResponse.data.recent_appreciations != null && getHomeInformationResponse.data.recent_appreciations.size() >= 2) {
                tv_recent_appreciation_title2.setText(getHomeInformationResponse.data.recent_appreciations.get(1).name);
                tv_recent_appreciation_content2.setText("完成人数: " + getHomeInformationResponse.data.recent_appreciations.get(1).record_num + "/" + getHomeInformationResponse.data.recent_appreciations.get(1).record_nums + " " + "截止日期: " + getHomeInformationResponse.data.recent_appreciations.get(1).deadline_time);
            }
            if (getHomeInformationResponse.data.recent_appreciations != null && getHomeInformationResponse.data.recent_appreciations.size() >= 3) {
                tv_recent_appreciation_title3.setText(getHomeInformationResponse.data.recent_appreciations.get(2).name);
                tv_recent_appreciation_content3.setText("完成人数: " + getHomeInformationResponse.data.recent_appreciations.get(2).record_num + "/" + getHomeInformationResponse.data.recent_appreciations.get(2).record_nums + " " + "截止日期: " + getHomeInformationResponse.data.recent_appreciations.get(2).deadline_time);
            }
        }
    }

    /**
     * On failure nothing is cleared, so the views keep whatever they showed before.
     */
    @Override
    public void getHomeInfoError() {

    }

    @Override
    public void getHomeAdsDataCallback(GetHomeAdsDataResponse getHomeAdsDataResponse) {
        // Only code 0 with at least one ad replaces adsList. Every other outcome sets it to null,
        // which disables banner clicks and the onResume restore.
        if (getHomeAdsDataResponse.code == 0) {
            if (getHomeAdsDataResponse.data.size() > 0) {

                adsList = getHomeAdsDataResponse.data;
                // Page indicator points are shown only when there is more than one ad to page
                // through.
                if (adsList.size() > 1) {
                    adBanner.setPointsIsVisible(true);
                } else {
                    adBanner.setPointsIsVisible(false);

                }
                // The banner gets the item layout and the list first. The adapter then loads each
                // page's image from adsList at the same position.
                adBanner.setData(R.layout.item_ad_image, adsList, null);
                adBanner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        ImageView image = view.findViewById(R.id.ad_image_view);
                        // Images are cached on disk with DiskCacheStrategy.ALL and show the
                        // banner_default image while loading.
                        Glide.with(mActivity).load(adsList.get(position).image_path).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.banner_default).into(image);
                    }
                });

            } else {
                adsList = null;
            }
        } else {
            adsList = null;
        }
    }

    /**
     * Ad failures are ignored here, so adsList and the banner stay as they were.
     */
    @Override
    public void getHomeAdsDataError() {

    }
}

/*
 * The home screen: an ad banner, an eight-entry feature grid, a hot-information list and a single
 * featured-article card, each opening a detail activity on click. initData must run before
 * initView, because initView uses the grid items and the two presenters that initData creates.
 * initView sends the ad request and the information request; their results come back through
 * getHomeAdsDataCallback and getHomeInfoCallBack, which rebuild the banner and show or hide the
 * two content sections. Pull-to-refresh resends both requests. The @Subscribe method keeps the
 * article's like icon and count in step with like events about the same article.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.NoDoubleClickListener;
import com.zenvetia.teacher.common.constants.UMengType;
import com.zenvetia.teacher.common.views.MyGridView;
import com.zenvetia.teacher.common.views.MyListView;
import com.zenvetia.teacher.common.views.banner.XBanner;
import com.zenvetia.teacher.event.ArtistSayingCollectEvent;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.adapter.HomeInformationAdapter;
import com.zenvetia.teacher.modules.main.adapter.MainGridAdapter;
import com.zenvetia.teacher.modules.main.bean.ArtistSayingBean;
import com.zenvetia.teacher.modules.main.bean.HomeAdsBean;
import com.zenvetia.teacher.modules.main.bean.MainGridTypeBean;
import com.zenvetia.teacher.modules.main.presenter.GetHomeAdsDataPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetHomeInformationPresenterImpl;
import com.zenvetia.teacher.modules.main.view.GetHomeInformationView;
import com.zenvetia.teacher.modules.main.view.IGetHomeAdsDataView;
import com.zenvetia.teacher.modules.main.vo.GetHomeAdsDataRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeAdsDataResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeInformationResponse;
import com.zenvetia.teacher.modules.main.widget.ArtistSayingActivity;
import com.zenvetia.teacher.modules.main.widget.ArtistSayingDetailActivity;
import com.zenvetia.teacher.modules.main.widget.AttendanceActivity;
import com.zenvetia.teacher.modules.main.widget.ExamActivity;
import com.zenvetia.teacher.modules.main.widget.GrowUpRecordActivity;
import com.zenvetia.teacher.modules.main.widget.HomeAdDetailActivity;
import com.zenvetia.teacher.modules.main.widget.InformationDetailActivity;
import com.zenvetia.teacher.modules.main.widget.InformationMessageActivity;
import com.zenvetia.teacher.modules.main.widget.LayoutedHomeworkActivity;
import com.zenvetia.teacher.modules.main.widget.TrackRecordActivity;
import com.zenvetia.teacher.modules.particulars.widget.ReviewClassDetailActivity;
import com.zenvetia.teacher.modules.personal.widget.StudentBindDetailActivity;
import com.zenvetia.teacher.utils.ClickUtil;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.DisplayUtil;
import com.zenvetia.teacher.utils.ImageLoaderUtils;
import com.zenvetia.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementing both presenter view interfaces lets the presenters deliver their results back to
 * this fragment. Implementing the refresh listener routes the pull gesture to onRefresh.
 */
public class MainFragment extends BaseFragment implements IGetHomeAdsDataView, SwipeRefreshLayout.OnRefreshListener, GetHomeInformationView {


    /**
     * Only the information callbacks and the offline branch of onRefresh stop this spinner; the ad
     * callback leaves it running.
     */
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @Bind(R.id.myscrollview)
    NestedScrollView scrollView;

    /**
     * 功能
     */
    @Bind(R.id.grid_view)
    MyGridView gridview;
    /**
     * banner数据
     */
    @Bind(R.id.banner_ad)
    XBanner adBanner;
    /**
     * 资讯
     */
    @Bind(R.id.list_pro)
    MyListView list_pro;

    /**
     * 热门资讯
     */
    @Bind(R.id.ll_hot_zixun)
    LinearLayout ll_hot_zixun;

    /**
     * 大咖说
     */
    @Bind(R.id.ll_artist_say)
    LinearLayout ll_artist_say;

    /**
     * 大咖说内容
     */
    @Bind(R.id.ll_artist_say_content)
    LinearLayout ll_artist_say_content;

    @Bind(R.id.tv_artist_say_more)
    TextView tv_artist_say_more;

    @Bind(R.id.iv_artist_say_img)
    ImageView iv_artist_say_img;
    @Bind(R.id.tv_artist_say_title)
    TextView tv_artist_say_title;
    @Bind(R.id.tv_artist_say_time)
    TextView tv_artist_say_time;
    @Bind(R.id.tv_artist_say_artist)
    TextView tv_artist_say_artist;
    @Bind(R.id.tv_artist_say_content)
    TextView tv_artist_say_content;
    @Bind(R.id.iv_artist_say)
    ImageView iv_artist_say;
    @Bind(R.id.tv_artist_say_zan)
    TextView tv_artist_say_zan;
    @Bind(R.id.tv_information_more)
    TextView tv_information_more;

    @Bind(R.id.tv_artist_say_sub_title)
    TextView tv_artist_say_sub_title;

    /**
     * Created in initData with this fragment as its callback target, then used by initView and
     * onRefresh to request banner ads.
     */
    private GetHomeAdsDataPresenterImpl presenter;

    private GetHomeInformationPresenterImpl mActivityPresenter;

    private MainGridAdapter gridAdapter;


    /**
     * Index i is the image of adsList entry i after a successful load. Otherwise initBanner sets a
     * one-entry list. The banner loader reads this field at load time, so it always uses the
     * current list.
     */
    private List<String> mAdImgesUrl;//轮播图片URL
    /**
     * Null until a response returns at least one ad, and null again after an empty or failed
     * response; banner clicks are ignored while it is null.
     */
    private List<HomeAdsBean> adsList;//轮播列表
    private List<MainGridTypeBean> typeBeanList;

    private LoginInfo mLoginInfo;

    private GetHomeAdsDataRequest mRequest;

    /**
     * Null when no login info is stored. Null or empty disables grid entries 0, 3, 4, 5 and 6.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;

    /**
     * Replaced on every successful information load that has items; the list click handler reads
     * its items from this adapter.
     */
    private HomeInformationAdapter mAdapter;
    /**
     * 大咖说bean
     */
    private ArtistSayingBean mArtBean;

    /**
     * banner选择position
     */
    private int bannerPosition = -1;


    /**
     * Screen width in pixels, used as the target width when scaling banner bitmaps.
     */
    private int mWidth;


    /**
     * Gives the banner one page so it never holds an empty list, with indicator points hidden
     * because there is only one page.
     */
    private void initBanner() {
        mAdImgesUrl = new ArrayList<>();
        // This entry is a fixed text value, not an ad image address, and exists only to give the
        // banner a page.
        mAdImgesUrl.add("我是占位图");
        adBanner.setPointsIsVisible(false);
        adBanner.setData(R.layout.item_ad_image, mAdImgesUrl, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Installs every click listener and the refresh listener. Each handler reads fragment state at
     * click time, so the handlers follow later data loads without being reinstalled.
     */
    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(this);
        adBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // The fast-click check drops rapid repeat taps. The null check makes the
                // placeholder page do nothing. position indexes adsList, which lines up with the
                // image list the banner shows.
                if (ClickUtil.isNotFastClick() && adsList != null) {
                    CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Banner_detail);
                    // Remembered so that onResume can reselect this page when the user comes back
                    // from the ad detail screen.
                    bannerPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", adsList.get(position).getUrl());
                    bundle.putString("image", adsList.get(position).getImage_path());
                    bundle.putInt("id", adsList.get(position).getId());
                    toActivity(HomeAdDetailActivity.class, bundle);
                }
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isNotFastClick()) {
                    // Entries that need a class show a toast instead of navigating when the
                    // logged-in user has no rooms.
                    boolean canGoto = true;
                    if (mRooms == null || mRooms.size() < 1) {
                        canGoto = false;
                    }
                    Bundle bundle;
                    // Positions follow the order of typeBeanList built in initData. For example, a
                    // tap on position 4 with no rooms shows the toast, while a tap on position 1
                    // always opens the exam screen, because only 0, 3, 4, 5 and 6 check canGoto.
                    switch (position) {
                        case 0:
                            if (canGoto) {
                                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Attendance);
                                toActivity(AttendanceActivity.class);
                            } else {
                                Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 1:
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Exam);
                            toActivity(ExamActivity.class);
                            break;
                        case 2:
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Homework);
                            toActivity(LayoutedHomeworkActivity.class);
                            break;
                        case 3:
                            if (canGoto) {
                                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Growup);
                                toActivity(GrowUpRecordActivity.class);
                            } else {
                                Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 4:
                            if (canGoto) {
                                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Test);
                                bundle = new Bundle();
                                // Positions 4 and 5 open the same activity, which tells them apart
                                // only by this fromType value (1 here, 2 below).
                                bundle.putInt("fromType", 1);
                                toActivity(ReviewClassDetailActivity.class, bundle);
                            } else {
                                Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 5:
                            if (canGoto) {
                                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Review);
                                bundle = new Bundle();
                                bundle.putInt("fromType", 2);
                                toActivity(ReviewClassDetailActivity.class, bundle);
                            } else {
                                Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 6:
                            if (canGoto) {
                                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Record);
                                toActivity(TrackRecordActivity.class);
                            } else {
                                Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 7:
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_class);
                            toActivity(StudentBindDetailActivity.class);
                            break;
                    }
                }
            }
        });

        list_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Skips the tap when no information has loaded yet or the item at that position is
                // null, so a stale or empty adapter never starts the detail screen.
                if (ClickUtil.isNotFastClick() && mAdapter != null && mAdapter.getItem(position) != null) {
                    CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Information_detail);
                    GetHomeInformationResponse.HomeInformation.inforBean bean = mAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.redirect_url);
                    bundle.putInt("type", 1);
                    toActivity(InformationDetailActivity.class, bundle);
                }
            }
        });

        tv_artist_say_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(ArtistSayingActivity.class);
            }
        });

        // Tapping the card does nothing until a successful information load has set mArtBean.
        ll_artist_say_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mArtBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mArtBean.id);
                    bundle.putString("url", mArtBean.redirect_url);
                    toActivity(ArtistSayingDetailActivity.class, bundle);
                }
            }
        });

        tv_information_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Information);
                toActivity(InformationMessageActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // Login info may be missing. In that case mRooms stays null, which locks the class
        // entries, and the ad request later goes out without a school id.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();

        if (mLoginInfo != null) {
            mRooms = mLoginInfo.getRooms();
        }

        presenter = new GetHomeAdsDataPresenterImpl(this);//获取轮播广告

        mActivityPresenter = new GetHomeInformationPresenterImpl(this);//获取首页资讯

        // type and image are parallel arrays of eight. The loop count, both lengths and the grid
        // click positions must all stay in step, or an index goes out of range or an icon lands on
        // the wrong entry.
        String[] type = {"学生出勤", "模拟考试", "作业管理", "成长档案", "学生自考",
                "复习概况", "学业档案", "班级管理"}; //功能数组
        Integer[] image = {R.drawable.selector_kaoqin, R.drawable.selector_school_exam, R.drawable.selector_homework,
                R.drawable.selector_growup, R.drawable.selector_study_self, R.drawable.selector_review,
                R.drawable.selector_xueye, R.drawable.selector_information};

        gridAdapter = new MainGridAdapter(getContext());
        typeBeanList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            typeBeanList.add(new MainGridTypeBean(type[i], image[i]));
        }

        // Uses the host activity's display, so mActivity must already be set when initData runs.
        mWidth = DisplayUtil.getWidthInPx(mActivity);

    }

    /**
     * Depends on initData having created gridAdapter, typeBeanList, both presenters and
     * mLoginInfo.
     */
    @Override
    public void initView() {
        refresh_layout.setColorSchemeResources(R.color.progress_blue);

        // The banner gets its placeholder page before any request is sent, so it has data even if
        // the ad response never arrives.
        initBanner();

        gridview.setAdapter(gridAdapter);

        gridAdapter.addAll(typeBeanList);


        // The request object is kept and reused unchanged by every later refresh.
        mRequest = new GetHomeAdsDataRequest();


        if (mLoginInfo != null) {
            mRequest.school_id = mLoginInfo.getSchool_id();
        }

        // Both requests are sent back to back, and their callbacks may arrive in either order.
        presenter.getHomeAdsData(mRequest);

        mActivityPresenter.getHomeInfo();//获取资讯

        showProgress(getResources().getString(R.string.wait_moment));
    }

    /**
     * Restores the banner page that was open before an ad detail screen was started. Resetting to
     * -1 makes the restore happen once per ad click.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdImgesUrl != null && adBanner != null && bannerPosition != -1) {
            adBanner.onPageSelected(bannerPosition);
            bannerPosition = -1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that happens before the views are bound.
        if (adBanner != null) {
            adBanner.stopAutoPlay();
        }
    }

    /**
     * Only code 0 with at least one ad rebuilds the banner. Any other code, or an empty list,
     * falls back to the placeholder page with adsList null, so banner clicks stop working until a
     * later load succeeds.
     */
    @Override
    public void getHomeAdsDataCallback(GetHomeAdsDataResponse getHomeAdsDataResponse) {
        if (getHomeAdsDataResponse.code == 0) {
            if (getHomeAdsDataResponse.data.size() > 0) {
                adsList = getHomeAdsDataResponse.data;
                mAdImgesUrl = new ArrayList<>();
                for (int i = 0; i < adsList.size(); i++) {
                    mAdImgesUrl.add(adsList.get(i).getImage_path());
                }
                // Indicator points appear only when there is more than one page: three ads show
                // points, one ad hides them.
                if(mAdImgesUrl.size() > 1){
                    adBanner.setPointsIsVisible(true);
                }else{
                    adBanner.setPointsIsVisible(false);
                }
                adBanner.setData(R.layout.item_ad_image, mAdImgesUrl, null);
                // The loader is installed again on every successful load. It reads mAdImgesUrl by
                // index when each page is drawn.
                adBanner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner xBanner, Object o, View view, int i) {
                        final ImageView image = view.findViewById(R.id.ad_image_view);
                        Glide.with(mActivity).load(mAdImgesUrl.get(i)).asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.banner_default)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // The bitmap is scaled to the full screen width and 160dp
                                        // height. For example, on a 1080px-wide screen at density
                                        // 3 the result is 1080 by 480 pixels.
                                        image.setImageBitmap(ImageLoaderUtils.getBitmap(resource, mWidth, DisplayUtil.dp2px(mActivity, 160.0F)));
                                    }
                                });
                    }
                });
            } else {
                mAdImgesUrl = null;
                adsList = null;
                initBanner();//如果banner图没有则使用默认图(保证不报空指针)
            }
        } else {
            mAdImgesUrl = null;
            adsList = null;
            initBanner();//如果banner图没有则使用默认图(保证不报空指针)
        }
    }

    @Override
    public void getHomeAdsDataError() {

    }


    /**
     * When offline, the spinner is stopped at once. When online, it stays until the information
     * callback or its error callback stops it.
     */
    @Override
    public void onRefresh() {
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        } else {
            presenter.getHomeAdsData(mRequest);
            mActivityPresenter.getHomeInfo();
        }

    }

    /**
     * The spinner stops first, whatever the response code. A non-zero code then leaves both
     * sections exactly as the previous load left them.
     */
    @Override
    public void getHomeInfoCallBack(GetHomeInformationResponse response) {
        refresh_layout.setRefreshing(false);
        if (response.code == 0) {
            // The hot-information section is shown only when the list has at least one item. A new
            // adapter is built each time, so old items are discarded.
            if (response.data != null && response.data.infomation_list.size() > 0) {
                ll_hot_zixun.setVisibility(View.VISIBLE);
                mAdapter = new HomeInformationAdapter(getContext(), response.data.infomation_list);
                list_pro.setAdapter(mAdapter);
            } else {
                ll_hot_zixun.setVisibility(View.GONE);
            }

            // The article card is shown only when the article has a non-empty redirect_url, which
            // the card click passes on to the detail screen.
            if (response.data != null && response.data.expert_article != null && !StringUtils.isEmpty(response.data.expert_article.redirect_url)) {
                ll_artist_say.setVisibility(View.VISIBLE);
                mArtBean = response.data.expert_article;
                // A GIF address is loaded as is, as an animation. Any other address gets a fixed
                // suffix, so an image value "x" is requested as "x_400x800.jpg".
                if (mArtBean.image.toLowerCase().endsWith(".gif")) {
                    Glide.with(mActivity).load(mArtBean.image).asGif()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_artist_say_img);
                } else {
                    String url = mArtBean.image + "_400x800.jpg";
                    Glide.with(mActivity).load(url).asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_artist_say_img);
                }
                tv_artist_say_title.setText(mArtBean.title);
                // The flags apply only when hide has exactly four entries. Index 0 is the
                // subtitle, 1 the content, 2 the artist and 3 the time, and "1" means hidden. With
                // any other size, the emptiness checks below decide alone.
                boolean flags = mArtBean.hide != null && mArtBean.hide.size() > 0 && mArtBean.hide.size() == 4;
                if (flags) {
                    if (mArtBean.hide.get(0).equals("1")) {
                        tv_artist_say_sub_title.setVisibility(View.GONE);
                    } else {
                        tv_artist_say_sub_title.setVisibility(View.VISIBLE);
                    }
                    if (mArtBean.hide.get(1).equals("1")) {
                        tv_artist_say_content.setVisibility(View.GONE);
                    } else {
                        tv_artist_say_content.setVisibility(View.VISIBLE);
                    }
                    if (mArtBean.hide.get(2).equals("1")) {
                        tv_artist_say_artist.setVisibility(View.GONE);
                    } else {
                        tv_artist_say_artist.setVisibility(View.VISIBLE);
                    }
                    if (mArtBean.hide.get(3).equals("1")) {
                        tv_artist_say_time.setVisibility(View.GONE);
                    } else {
                        tv_artist_say_time.setVisibility(View.VISIBLE);
                    }
                }

                // An empty subtitle, artist or content is hidden too. A non-empty one is shown
                // unless its flag is "1".
                if (StringUtils.isEmpty(mArtBean.sub_title)) {
                    tv_artist_say_sub_title.setVisibility(View.GONE);
                } else if (!flags || !mArtBean.hide.get(0).equals("1")) {
                    tv_artist_say_sub_title.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(mArtBean.expert)) {
                    tv_artist_say_artist.setVisibility(View.GONE);
                } else if (!flags || !mArtBean.hide.get(2).equals("1")) {
                    tv_artist_say_artist.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(mArtBean.sub_content)) {
                    tv_artist_say_content.setVisibility(View.GONE);
                } else if (!flags || !mArtBean.hide.get(1).equals("1")) {
                    tv_artist_say_content.setVisibility(View.VISIBLE);
                }
                // Text is set even on hidden views, so the views are ready whenever they become
                // visible.
                tv_artist_say_sub_title.setText("——" + mArtBean.sub_title);
                // create_time is multiplied by 1000 before formatting, so 1234 becomes 1234000.
                // The time view has no emptiness check, so only flag 3 can hide it.
                tv_artist_say_time.setText(CommonUtils.parseDate(mArtBean.create_time.longValue() * 1000L));
                tv_artist_say_artist.setText("讲师:" + mArtBean.expert);
                tv_artist_say_content.setText("简述:" + mArtBean.sub_content);
                // Applies the like icon and count from the loaded article. Later like events
                // update them through upCollectState.
                setZanState(mArtBean.supported, mArtBean.like_num);
            } else {
                ll_artist_say.setVisibility(View.GONE);
            }
        }


    }

    /**
     * A failed information load hides both content sections, rather than keeping what was shown
     * before.
     */
    @Override
    public void getHomeInfoError() {
        refresh_layout.setRefreshing(false);
        ll_artist_say.setVisibility(View.GONE);
        ll_hot_zixun.setVisibility(View.GONE);
    }

    /**
     * 控制赞按钮状态
     */
    private void setZanState(String state, int num) {
        // A state other than "0" or "1" leaves the icon as it was, while the count is always
        // updated.
        switch (state) {
            case "0":
                iv_artist_say.setImageResource(R.mipmap.gray_zan);
                break;
            case "1":
                iv_artist_say.setImageResource(R.mipmap.red_zan);
                break;
        }
        tv_artist_say_zan.setText(String.valueOf(num));
    }

    /**
     * 同步大咖说点赞状态及数量
     */
    @Subscribe
    public void upCollectState(ArtistSayingCollectEvent event) {
        // Acts only on events about the article shown now, and only when the state actually
        // changes, so a repeated event cannot count twice. For example, with like_num 5 and
        // supported "0", an event of "1" gives 6, and a second "1" event is ignored. A type other
        // than "0" or "1" changes supported but not the count.
        if (mArtBean != null && event.id.equals(mArtBean.id) && !mArtBean.supported.equals(event.type)) {
            mArtBean.supported = event.type;
            switch (event.type) {
                case "0":
                    mArtBean.like_num--;
                    break;
                case "1":
                    mArtBean.like_num++;
                    break;
            }
            setZanState(mArtBean.supported, mArtBean.like_num);
        }
    }

}

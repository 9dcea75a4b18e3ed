/*
 * Hosts a three-tab home screen and runs start-up checks and background jobs around it. The setup
 * hooks build presenters that report back through the view-interface callbacks here. initData
 * loads the login record and finishes the activity when there is none; otherwise it requests
 * storage access, fetches splash ads and checks for an update. initView reads that same login
 * record, so it depends on initData having loaded it. Tab taps go through click, which repaints
 * the bottom bar and hides or shows fragments. Other flows chain callbacks: a photo result becomes
 * an upload, then a profile update and an UpdateHeadEvent, and Otto share events lead to a
 * statistics request.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.edu.zafu.coreprogress.listener.ProgressListener;
import cn.edu.zafu.coreprogress.listener.impl.UIProgressListener;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.squareup.otto.Subscribe;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.common.NoDoubleClickListener;
import com.zenvetia.teacher.common.constants.G;
import com.zenvetia.teacher.common.constants.UMengType;
import com.zenvetia.teacher.common.db.DBUtil;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.common.net.download.DownloadPresenterImpl;
import com.zenvetia.teacher.common.net.upload.UploadPhotoResponse;
import com.zenvetia.teacher.common.net.upload.UploadPresenterImpl;
import com.zenvetia.teacher.common.views.DialogProgressFragment;
import com.zenvetia.teacher.common.views.DialogTipBindPhoneWithTwoBtn;
import com.zenvetia.teacher.common.views.DialogTipUpdateAppSingleBtn;
import com.zenvetia.teacher.common.views.DialogUseBindPhoneWithTwoBtn;
import com.zenvetia.teacher.common.views.HaveTipsPop;
import com.zenvetia.teacher.event.ShareNeedInfoEvent;
import com.zenvetia.teacher.event.ShareSuccessEvent;
import com.zenvetia.teacher.event.UpdateHeadEvent;
import com.zenvetia.teacher.interfaces.IDownloadPersenter;
import com.zenvetia.teacher.interfaces.IDownloadView;
import com.zenvetia.teacher.interfaces.IUploadPresenter;
import com.zenvetia.teacher.interfaces.IUploadView;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.bean.SplashAdBean;
import com.zenvetia.teacher.modules.main.bean.TaskDialogBean;
import com.zenvetia.teacher.modules.main.fragment.TeachToolFragment;
import com.zenvetia.teacher.modules.main.presenter.GetLabelPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetSplashAdPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.ShareStatisticsRresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.UpdateTeacherInfoPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetLabelView;
import com.zenvetia.teacher.modules.main.view.IGetSplashAdView;
import com.zenvetia.teacher.modules.main.view.IShareStatisticsView;
import com.zenvetia.teacher.modules.main.view.IUpdateTeacherInfoView;
import com.zenvetia.teacher.modules.main.vo.GetSplashAdRequest;
import com.zenvetia.teacher.modules.main.vo.GetSplashAdResponse;
import com.zenvetia.teacher.modules.main.vo.GrowAllLabelResponse;
import com.zenvetia.teacher.modules.main.vo.GrowLabelRequest;
import com.zenvetia.teacher.modules.main.vo.GrowLabelResponse;
import com.zenvetia.teacher.modules.main.vo.ShareStatisticsRequest;
import com.zenvetia.teacher.modules.main.vo.UpdateTeacherInfoRequest;
import com.zenvetia.teacher.modules.personal.widget.BindPhoneActivity;
import com.zenvetia.teacher.modules.personal.widget.PersonalSettingFragment;
import com.zenvetia.teacher.modules.personal.widget.TeachInfoFragment;
import com.zenvetia.teacher.utils.CheckUpdateUtil;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.DialogHelp;
import com.zenvetia.teacher.utils.DisplayUtil;
import com.zenvetia.teacher.utils.ImageUtils;
import com.zenvetia.teacher.utils.NetUtils;
import com.zenvetia.teacher.utils.SdCardUtil;
import com.zenvetia.teacher.utils.SharedPreferencesUtils;
import com.zenvetia.teacher.utils.StringUtils;
import com.zenvetia.teacher.utils.Toast;
import com.zenvetia.teacher.utils.UIHelper;
import com.zenvetia.teacher.utils.UpdateInfo;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements IDownloadView, IGetLabelView, IUploadView, IUpdateTeacherInfoView, IShareStatisticsView
        , IGetSplashAdView {

    /**
     * 是否在前台运行
     */
    public static boolean isForeground = false;
    /**
     * Download presenter used only by downloadApk to fetch the update package; created in
     * initPresenter.
     */
    private IDownloadPersenter mIDownloadPersenter;
    //  进度条
    private DialogProgressFragment mProgressDialog;

    /**
     * Bottom-bar icons and labels, filled by the generated binder; switchBottonStatus repaints all
     * of them on every tab change.
     */
    @Bind(R.id.sdv_main)
    SimpleDraweeView sdv_main;
    @Bind(R.id.sdv_art_act)
    SimpleDraweeView sdv_art_act;
    @Bind(R.id.sdv_personal_setting)
    SimpleDraweeView sdv_personal_setting;
    @Bind(R.id.tv_main)
    TextView tv_main;
    @Bind(R.id.tv_art_act)
    TextView tv_art_act;
    @Bind(R.id.tv_personal)
    TextView tv_personal;
    /**
     * Toolbar actions that switchBottonStatus shows only while the second tab is selected;
     * initEvent wires their taps.
     */
    @Bind(R.id.img_creat_activity)
    ImageView img_creat_activity;
    @Bind(R.id.img_choose_date)
    ImageView img_choose_date;
    /**
     * Anchor view for the notice popup in showHaveTipPop.
     */
    @Bind(R.id.al_main)
    AppBarLayout al_main;

    /**
     * Tab fragments in bar order: index 0, 1 and 2 match ll_main, ll_art_act and
     * ll_personal_setting in click. The list is built by whichever of initData or initView first
     * finds it null, so there is only one set of fragments.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Fragment now shown. switchContent updates it before committing, and its guard compares
     * against this field.
     */
    private BaseFragment currentFragment;
    /**
     * Selected tab index. click compares against it, so re-tapping the current tab does nothing;
     * the starting value 0 matches the fragment added in initView.
     */
    private int currentIndex = 0;//当前fragment index
    private GetLabelPresenterImpl mLabelPresenter;
    /**
     * Logged-in user loaded in initData. initView, onResume, the bind dialogs and the popup call
     * methods on it, so they assume it is non-null.
     */
    private LoginInfo mLoginInfo;
    private IUploadPresenter iUploadPresenter;
    /**
     * Server path of the last uploaded image, held between uploadCallback and
     * updateTeacherInfoCallback so the published event can carry it.
     */
    private String mHead_img;
    private UpdateTeacherInfoPresenterImpl mUpdateTeacherInfoPresenter;

    private ShareStatisticsRresenterImpl mStatisticsRresenter;
    /**
     * Pending share context, filled by ShareNeedInfoEvent and reset to zeros once the statistics
     * call answers; a zero in any of the three means no share is pending.
     */
    public int shareId;
    public int shareUId;
    public int shareType;
    /**
     * Per-user task dialog record, reloaded in every onResume by uid. It is null when no row
     * exists.
     */
    private TaskDialogBean mDbTaskBean;//任务、奖励、展示管理
    private DbUtils taskDialogDBUtils;//任务、奖励、展示管理
    /**
     * Task name and reward from the launch intent, kept so initView can show the reward dialog.
     */
    private String taskTitle;//传递任务
    private String taskReward;//传递任务奖励
    private GetSplashAdPresenterImpl mSplashAdPresenter;
    /**
     * Database for the cached splash ad, written by getSplashAdCallback.
     */
    private DbUtils adDBUtils;//广告DB


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so they are already set for any setup that
        // runs inside that call.
        Intent intent = getIntent();
        taskTitle = intent.getStringExtra("task");
        taskReward = intent.getStringExtra("reward");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent replaces the stored intent, so processExtraData reads the extras of the new
        // intent rather than those of the one that first launched the activity.
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {

        Intent intent = getIntent();
        String taskName = intent.getStringExtra("task");
        String reward = intent.getStringExtra("reward");
        // The reward dialog appears only when both values are non-empty; a task name without a
        // reward, or the reverse, is ignored.
        if (!StringUtils.isEmpty(taskName) && !StringUtils.isEmpty(reward)) {
            showTaskReward(taskName, reward);
        }
    }

    @Override
    protected void initEvent() {
        img_creat_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Requests every label, passing 0 to the request. The answer arrives in
                // getAllLabelCallBack, which decides whether PromotionalActivity opens.
                mLabelPresenter.getAllLable(new GrowLabelRequest(0));
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        img_choose_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records an analytics count for the tap, then opens the filter screen.
                CommonUtils.getCountByUmeng(MainActivity.this, UMengType.GOTO_Art_filter);
                toActivity(PromotionalFilterActivity.class);
            }
        });
    }


    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // Only the camera's photo path is kept, for its result to reach a recreated activity.
        outState.putString("theLarge", theLarge);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera photo path so a result delivered after recreation can still find the
        // file in onActivityResult.
        theLarge = savedInstanceState.getString("theLarge");
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);
    }


    //用于创建Presenter
    @Override
    public void initPresenter() {
        // Each presenter receives this activity as its view and answers through the matching
        // callback below, such as getAllLabelCallBack, uploadCallback, updateTeacherInfoCallback,
        // shareSuccessCall or getSplashAdCallback.
        mIDownloadPersenter = new DownloadPresenterImpl(this);
        mLabelPresenter = new GetLabelPresenterImpl(this);
        iUploadPresenter = new UploadPresenterImpl(this);
        mUpdateTeacherInfoPresenter = new UpdateTeacherInfoPresenterImpl(this);
        mStatisticsRresenter = new ShareStatisticsRresenterImpl(this);
        mSplashAdPresenter = new GetSplashAdPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Static, so other classes can read it without a reference to this instance; onDestroy
        // clears it.
        isForeground = true;
        adDBUtils = DBUtil.init_AD_DB(this);

        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // With no stored login the activity finishes, and the task database, fragments, permission
        // request, ad fetch and update check are all skipped. Anything later that uses mLoginInfo
        // or taskDialogDBUtils depends on this branch not being taken.
        if (mLoginInfo == null) {
            finish();
        } else {//初始化任务、奖励、展示DB
            taskDialogDBUtils = DBUtil.init_TASK_DIALOG_DB(this);
            // This lazy construction is the same as in initView; whichever runs first builds the
            // list and the other keeps it.
            if (fragments == null) {
                fragments = new ArrayList<>();

                fragments.add(new TeachToolFragment());
                fragments.add(new TeachInfoFragment());
                fragments.add(new PersonalSettingFragment());
            }
            // Asks for external storage read and write access. A denial shows a toast only while
            // the activity is not paused.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if (isPaused) {
                    }
                }

                @Override
                public void onDenied(String permission) {
                    if (!isPaused) {
                        Toast.makeText(MainActivity.this, "没有读取手机状态权限,请到设置->应用管理 添加本应用的相关权限", android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The result goes to getSplashAdCallback, which caches the first ad and downloads its
            // image.
            mSplashAdPresenter.getSplashAdsData(new GetSplashAdRequest());

            // checkUpdate returns at once when there is no network.
            checkUpdate();

        }


    }

    @Override
    protected void initView() {
        super.initView();
        if (fragments == null) {
            fragments = new ArrayList<>();

            fragments.add(new TeachToolFragment());
            fragments.add(new TeachInfoFragment());
            fragments.add(new PersonalSettingFragment());
        }
        // Tab 0 is added at start, which keeps currentFragment and currentIndex consistent. Later
        // tabs are added only when switchContent first reaches them.
        currentFragment = fragments.get(0);
        fragmentManager.beginTransaction()
                .add(R.id.fl_content, currentFragment)
                .commit();


        // Handles the launch intent's task reward; processExtraData does the same for intents
        // delivered later.
        if (!StringUtils.isEmpty(taskTitle) && !StringUtils.isEmpty(taskReward)) {
            showTaskReward(taskTitle, taskReward);
        }

        //跳转H5 弹窗
        boolean versionTipShow = (boolean) SharedPreferencesUtils.getParam(this, "version_tip_show", false);
        // The flag is saved before the 2000 ms delay, so the notice shows at most once until the
        // preference is cleared, even if the screen is left during the wait. A login without a
        // popup URL never sets it.
        if (!versionTipShow && !StringUtils.isEmpty(mLoginInfo.getPopup_url())) {
            SharedPreferencesUtils.setParam(this, "version_tip_show", true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHaveTipPop();
                }
            }, 2000);
        }
    }


    /**
     * 底部菜单栏
     *
     * @param view
     */
    @OnClick({R.id.ll_main,
            R.id.ll_art_act,
            R.id.ll_personal_setting})
    public void click(View view) {
        // Each branch runs only when a different tab is tapped. It records an analytics count,
        // updates currentIndex, repaints the bar, then swaps fragments. For example, on tab 0,
        // tapping ll_art_act sets currentIndex to 1, paints index 1, hides fragments[0] and adds
        // or shows fragments[1].
        switch (view.getId()) {
            case R.id.ll_main://主页
                if (currentIndex != 0) {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Home);
                    currentIndex = 0;
                    switchBottonStatus(0);
                    switchContent(currentFragment, fragments.get(0));
                }
                break;
            case R.id.ll_art_act://美术活动
                if (currentIndex != 1) {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Art_activity);
                    currentIndex = 1;
                    switchBottonStatus(1);
                    switchContent(currentFragment, fragments.get(1));
                }
                break;

            case R.id.ll_personal_setting://个人中心
                if (currentIndex != 2) {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Personal);
                    currentIndex = 2;
                    switchBottonStatus(2);
                    switchContent(currentFragment, fragments.get(2));
                }
                break;
        }

    }

    /*
     *Fragment切换
     *@param from 当前显示的fragment
	 *@param to 即将显示的fragment
     */
    public void switchContent(BaseFragment from, BaseFragment to) {

        // The guard uses the currentFragment field, not from, so callers pass the visible fragment
        // as from for the hide to reach it.
        if (currentFragment != to) {
            currentFragment = to;
            // A fragment not yet added goes through a remove, then is added in a separate
            // transaction that also hides from. Later visits only hide and show, so each tab keeps
            // its views. commitAllowingStateLoss lets the switch go through even after state is
            // saved, and that switch is not restored afterwards.
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                fragmentManager.beginTransaction()
                        .hide(from)
                        .add(R.id.fl_content, to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                fragmentManager.beginTransaction()
                        .hide(from)
                        .show(to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * 底部菜单栏状态变化
     */
    private void switchBottonStatus(int index) {
        // Every case sets all three icons and all three labels, so the bar never mixes states;
        // only index 1 shows the two toolbar actions. An index outside 0 to 2 changes nothing.
        switch (index) {
            case 0://点击主页
                sdv_main.setBackgroundResource(R.mipmap.image_main_p);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_n);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal);
                tv_main.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                tv_art_act.setTextColor(getResources().getColor(R.color.grey));
                tv_personal.setTextColor(getResources().getColor(R.color.grey));

                img_creat_activity.setVisibility(View.GONE);
                img_choose_date.setVisibility(View.GONE);
                break;
            case 1://点击美术活动
                sdv_main.setBackgroundResource(R.mipmap.image_main_n);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_p);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal);
                tv_main.setTextColor(getResources().getColor(R.color.grey));
                tv_art_act.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                tv_personal.setTextColor(getResources().getColor(R.color.grey));

                img_creat_activity.setVisibility(View.VISIBLE);
                img_choose_date.setVisibility(View.VISIBLE);
                break;
            case 2://点击个人中心
                sdv_main.setBackgroundResource(R.mipmap.image_main_n);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_n);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal_press);
                tv_main.setTextColor(getResources().getColor(R.color.grey));
                tv_art_act.setTextColor(getResources().getColor(R.color.grey));
                tv_personal.setTextColor(getResources().getColor(R.color.home_tab_text_color));

                img_creat_activity.setVisibility(View.GONE);
                img_choose_date.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so this activity and
        // its fragments stay alive.
        moveTaskToBack(true);
    }

    /*
     * 检测版本更新
     */
    private void checkUpdate() {
        // Checks only on a connected device. When a newer version is found, a one-button dialog
        // appears. Its listener, set through setNegativeButton, dismisses the dialog and starts
        // downloadApk with the update URL. noversion does nothing.
        if (NetUtils.isNetworkConnected(this)) {
            new CheckUpdateUtil().doCheckNetVersion(this, URLs.absolute(URLs.UPDATE_CHECK, null), new CheckUpdateUtil.CheckVersionCallback() {
                @Override
                public void newversion(UpdateInfo updateInfo) {
                    hideProgress();
                    DialogTipUpdateAppSingleBtn.Builder builder = new DialogTipUpdateAppSingleBtn.Builder(MainActivity.this);
                    builder.setMessage("有新版本，是否升级？");
                    builder.setConfirm("升级");
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            downloadApk(updateInfo.url);
                        }
                    });

                    builder.create().show();
                }

                @Override
                public void noversion() {

                }
            });
        }
    }

    /**
     * 下载apk 并且执行
     * 升级apk
     */
    private void downloadApk(final String url) {
        // Needs write permission, an unpaused activity and a non-null SD path. The progress dialog
        // is created once and reused; it is shown again only when it is neither visible nor added,
        // so repeated upgrade attempts don't stack dialogs.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                if (!isPaused) {
                    if (SdCardUtil.getSDPath() != null) {
                        try {
                            if (mProgressDialog == null) {
                                mProgressDialog = new DialogProgressFragment();
                                mProgressDialog.setCancelable(false);
                                DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                            } else if (!mProgressDialog.isVisible() && !mProgressDialog.isAdded()) {
                                DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                            }
                            // The same file name is passed to download and later to
                            // installProcess, so the installer looks for the file that was just
                            // written.
                            mIDownloadPersenter.download(url, "新知美育教师端.apk",
                                    new UIProgressListener() {
                                        @Override
                                        public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                                            // When the download is done, the dialog closes and the
                                            // install starts. Otherwise the byte counts go to the
                                            // dialog; for example, 512000 of 2048000 bytes is a
                                            // quarter.
                                            if (done) {
                                                mProgressDialog.dismissAllowingStateLoss();
                                                installProcess("新知美育教师端.apk");
                                            } else {
                                                //ui层回调
                                                mProgressDialog.onProgressChange(currentBytes, contentLength);
                                            }
                                        }

                                        @Override
                                        public void onFailed(Object tag) {
                                            // A failed download closes the dialog and shows a
                                            // toast; nothing retries.
                                            mProgressDialog.dismissAllowingStateLoss();
                                            UIHelper.showToast(MainActivity.this, "下载失败");
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        UIHelper.showToast(MainActivity.this, "SD卡不存在");
                    }
                }
            }

            @Override
            public void onDenied(String permission) {
                if (!isPaused) {
                    Toast.makeText(MainActivity.this, "没有写入文件权限,请到设置->应用管理 添加本应用的相关权限", android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void downlaodCallback() {

    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {
    }


    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse allLableResponse) {
        // With code 0 and a non-empty map, PromotionalActivity opens with the map under the key
        // "lable". If both the "1" and "2" lists are empty, only a toast appears. A non-zero code
        // shows the server's msg, and code 0 with empty data does nothing. Both keys must be
        // present whenever data is non-empty.
        if (allLableResponse.code == 0) {
            if (allLableResponse.data != null && allLableResponse.data.size() > 0) {
                if (allLableResponse.data.get("1").size() == 0 && allLableResponse.data.get("2").size() == 0) {
                    Toast.makeText(this, "年级指标未配置", android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Art_creat);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lable", (Serializable) allLableResponse.data);
                    toActivity(PromotionalActivity.class, bundle);
                }
            }

        } else {
            Toast.makeText(this, allLableResponse.msg, android.widget.Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getLabelError() {

    }

    /**
     * Upload failures arrive here as messages: 0 means the upload failed and 1 means the file is
     * missing, and both close the progress dialog with a message. The handler is created with the
     * activity, so the UI work runs on the main thread whichever thread sends the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideProgressFailure("上传失败");
                    break;
                case 1:
                    hideProgressFailure("图片不存在");
                    break;
                default:
                    break;
            }


        }
    };


    /**
     * Path of the photo being taken with the camera. It is set through setTheLarge, saved across
     * recreation, and uploaded when request code 1 returns.
     */
    public String theLarge;

    public void setTheLarge(String theLarge) {
        this.theLarge = theLarge;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request 1 uploads the camera file at theLarge.
        // ImageSelectorActivity.REQUEST_IMAGE uploads the first path in the "outputList" extra and
        // ignores an empty or missing list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://拍照
                    String image_path = "";
                    if (requestCode == 0) {
                        Uri uri = data.getData();

                        image_path = ImageUtils.getImagePath(uri, this);
                    } else if (requestCode == 1) {
                        image_path = theLarge;
                    }

                    upLoadFile(image_path);

                    break;
                case ImageSelectorActivity.REQUEST_IMAGE:

                    List<LocalMedia> localMediasPhoto = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    if (localMediasPhoto != null && localMediasPhoto.size() > 0) {

                        upLoadFile(localMediasPhoto.get(0).getPath());
                    }
                    break;
            }
        }
    }

    /**
     * 上传文件
     */
    public void upLoadFile(String image_path) {

        // The progress dialog opens before the existence check, so a missing file still shows it
        // until handler message 1 closes it. A successful upload comes back through
        // uploadCallback.
        File file = new File(image_path);
        showProgress(getResources().getString(R.string.wait_moment));
        if (file != null && file.exists()) {
            iUploadPresenter.upload(file, new ProgressListener() {
                @Override
                public void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {

                }

                @Override
                public void failed() {
                    handler.sendEmptyMessage(0);
                }
            });
        } else {
            handler.sendEmptyMessage(1);
        }

    }


    @Override
    public void uploadCallback(UploadPhotoResponse response) {

        // Keeps the returned path, then asks the server to set it as the teacher's head image;
        // updateTeacherInfoCallback publishes it afterwards.
        mHead_img = response.img_path;

        mUpdateTeacherInfoPresenter.updateInfo(new UpdateTeacherInfoRequest(mHead_img));
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse response, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }


    @Override
    public void updateTeacherInfoCallback(BaseResponse baseResponse) {
        // Only code 0 posts the new head path as an UpdateHeadEvent through sendEvent; any other
        // code, or updateTeacherInfoError, posts nothing.
        if (baseResponse.code == 0) {
            sendEvent(new UpdateHeadEvent(mHead_img));
        }
    }

    @Override
    public void updateTeacherInfoError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The record is looked up on every resume by the user's uid, so changes saved by
            // showBindRuleDialog are picked up. If the lookup throws, the previous value stays.
            // The bind checks then run on each resume.
            mDbTaskBean = taskDialogDBUtils.findById(TaskDialogBean.class, String.valueOf(mLoginInfo.getUid()));
        } catch (DbException e) {
            e.printStackTrace();
        }

        showBindState();
    }

    private void showTipUseYanZ() {
        // Today's date is stored before the dialog shows, so showBindState won't show it again the
        // same day even if it is dismissed. The positive listener moves on to showBindRuleDialog,
        // and the negative one opens BindPhoneActivity.
        SharedPreferencesUtils.setParam(this, "LASTYANZTIPDATE", CommonUtils.parseDate(System.currentTimeMillis()));
        DialogTipBindPhoneWithTwoBtn.Builder builder = new DialogTipBindPhoneWithTwoBtn.Builder(this);
        builder.setTitle("登录并进行手机验证");
        builder.setMessage("积分 +" + mLoginInfo.getPhone_vaficy_jifen());
        builder.setConfirm("立刻验证");
        builder.setCancle("暂不验证");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showBindRuleDialog();

            }
        });

        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toActivity(BindPhoneActivity.class);

            }
        });
        builder.create().show();
    }

    /**
     * If lastDate equals today, the method returns without showing. Otherwise, with needShow set,
     * it shows once per day and stamps lastDate; without needShow, it shows once ever and sets
     * showEd. Both paths need a non-empty task list and save the record before showing. For
     * example, with needShow true and lastDate equal to today, nothing shows; the next day it
     * shows again. A null record shows nothing.
     */
    private void showBindRuleDialog() {
        //查询任务、奖励、展示信息
        if (mDbTaskBean != null) {
            boolean needShow = mDbTaskBean.needShow;
            boolean showEd = mDbTaskBean.showEd;
            String showEdDate = mDbTaskBean.lastDate;
            String currentDate = CommonUtils.parseDate(System.currentTimeMillis());
            if (showEdDate == null || !showEdDate.equals(currentDate)) {
                if (needShow) {//需要展示，每天一次
                    if (mLoginInfo != null && mLoginInfo.getTask() != null && mLoginInfo.getTask().size() > 0) {
                        mDbTaskBean.lastDate = currentDate;
                        try {
                            taskDialogDBUtils.saveOrUpdate(mDbTaskBean);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        showBindRuleTip(mLoginInfo.getTask(), 1, mLoginInfo.getJifen_max());
                    }
                } else {//正常展示，只展示一次
                    if (!showEd && mLoginInfo != null && mLoginInfo.getTask() != null && mLoginInfo.getTask().size() > 0) {
                        mDbTaskBean.showEd = true;
                        try {
                            taskDialogDBUtils.saveOrUpdate(mDbTaskBean);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        showBindRuleTip(mLoginInfo.getTask(), 1, mLoginInfo.getJifen_max());
                    }
                }
            }
        }

    }

    /**
     * There are three cases. With no phone, the bind prompt shows once a day through
     * LASTBINDTIPDATE. With a phone and is_bind_phone 0, the verify prompt shows once a day
     * through LASTYANZTIPDATE. Any other value goes straight to the task-rule dialog. Dates are
     * compared as strings from CommonUtils.parseDate, and the empty default means never shown.
     */
    private void showBindState() {
        String lastDate = (String) SharedPreferencesUtils.getParam(this, "LASTBINDTIPDATE", "");
        String lastYanZDate = (String) SharedPreferencesUtils.getParam(this, "LASTYANZTIPDATE", "");
        if (StringUtils.isEmpty(mLoginInfo.getPhone())) {
            String currentDate = CommonUtils.parseDate(System.currentTimeMillis());
            if (!lastDate.equals(currentDate)) {
                showBindTip();
            }
        } else {
            if (mLoginInfo.getIs_bind_phone() == 0) {
                String currentDate = CommonUtils.parseDate(System.currentTimeMillis());
                if (!lastYanZDate.equals(currentDate)) {
                    showTipUseYanZ();
                }
            } else {
                showBindRuleDialog();

            }
        }
    }

    public void showBindTip() {
        // The date is stamped before the dialog shows, as in showTipUseYanZ, so the prompt appears
        // once per day at most. The positive listener goes to showBindRuleDialog, and the negative
        // one opens BindPhoneActivity.
        SharedPreferencesUtils.setParam(this, "LASTBINDTIPDATE", CommonUtils.parseDate(System.currentTimeMillis()));
        DialogUseBindPhoneWithTwoBtn.Builder builder = new DialogUseBindPhoneWithTwoBtn.Builder(this);
        builder.setTitle("您尚未绑定手机号");
        builder.setMessage("为了您账号的安全和及时收到考试相关信息请绑定手机号");
        builder.setConfirm("去绑定");
        builder.setCancle("暂不绑定");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showBindRuleDialog();
            }
        });

        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toActivity(BindPhoneActivity.class);
            }
        });

        builder.create().show();
    }


    @Override
    public void shareSuccessCall(BaseResponse baseResponse) {
        // Success and error both reset the share fields to zeros, so the same share is never
        // reported twice.
        clearShareInfo(0, 0, 0);
    }

    @Override
    public void shareError() {
        clearShareInfo(0, 0, 0);
    }

    public void clearShareInfo(int id, int uid, int type) {
        shareId = id;
        shareUId = uid;
        shareType = type;
    }

    @Subscribe
    public void subscribeShareNeedInfo(ShareNeedInfoEvent shareNeedInfoEvent) {
        // Holds what the next ShareSuccessEvent will report.
        shareId = shareNeedInfoEvent.shareId;
        shareUId = shareNeedInfoEvent.shareUId;
        shareType = shareNeedInfoEvent.shareType;
    }

    @Subscribe
    public void subscribeShareSuccess(ShareSuccessEvent shareSuccessEvent) {
        // A request goes out only when all three values are non-zero, so a success event without
        // an earlier ShareNeedInfoEvent, or after a reset, is ignored.
        if (shareId != 0 && shareUId != 0 && shareType != 0) {
            ShareStatisticsRequest request = new ShareStatisticsRequest();
            request.id = shareId;
            request.uid = shareUId;
            request.type = shareType;
            mStatisticsRresenter.shareStatistics(request);
        }
    }


    @Override
    public void getSplashAdCallback(GetSplashAdResponse adResponse) {
        // Only the first ad is kept. Its image download starts, and the table is emptied before
        // saving it, so at most one record remains. An empty list deletes the stored ad. A
        // non-zero code leaves the cache as it was.
        if (adResponse.code == 0) {
            if (adResponse.data != null && adResponse.data.size() > 0) {
                SplashAdBean splashAdBean = adResponse.data.get(0);
                downloadSplashImage(splashAdBean.image1);
                try {
                    adDBUtils.deleteAll(SplashAdBean.class);
                    adDBUtils.saveOrUpdate(splashAdBean);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SplashAdBean splashAdBean = adDBUtils.findFirst(SplashAdBean.class);
                    if (splashAdBean != null) {
                        adDBUtils.delete(splashAdBean);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getSplashAdError() {

    }

    private void downloadSplashImage(final String url) {
        if (!StringUtils.isEmpty(url)) {
            // The file name is the text after the last slash; for example, a/b/ad1.jpg gives
            // ad1.jpg. With no slash, lastIndexOf returns -1 and the whole URL is used.
            final String fileName = url.substring(url.lastIndexOf("/") + 1);

            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if (!isPaused) {
                        if (SdCardUtil.getSDPath() != null) {
                            try {
                                // The third argument asks the xUtils download to resume a partial
                                // file. The callbacks ignore the outcome, so a failed image
                                // download is silent.
                                new HttpUtils().download(url, G.APP_SPLASH + fileName, true, new RequestCallBack<File>() {

                                    @Override
                                    public void onSuccess(ResponseInfo<File> responseInfo) {
                                    }

                                    @Override
                                    public void onFailure(HttpException error, String msg) {

                                    }

                                    @Override
                                    public void onLoading(long total, long current, boolean isUploading) {
                                        super.onLoading(total, current, isUploading);
                                    }


                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            UIHelper.showToast(MainActivity.this, "SD卡不存在");
                        }
                    }
                }

                @Override
                public void onDenied(String permission) {
                    if (!isPaused) {
                        android.widget.Toast.makeText(MainActivity.this, "没有写入文件权限,请到设置->应用管理 添加本应用的相关权限", android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static flag set in initData.
        isForeground = false;
        super.onDestroy();
    }


    /**
     * 主界面有版本更新弹窗
     */
    private void showHaveTipPop() {
        // The popup is placed at half the screen height in pixels; for example, 1920 gives a y
        // offset of 960. It is shown in al_main's window with the login's popup_content. The close
        // icon only dismisses it. The other area dismisses it and opens HaveVersionTipActivity
        // with popup_url under "url". Both listeners filter repeated taps.
        int height = DisplayUtil.getHeightInPx(this);
        RelativeLayout mPopupView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_have_tip_pop, null);
        final LinearLayout ll_check_new_update = mPopupView.findViewById(R.id.ll_check_new_update);
        ImageView iv_colse_home_tip = mPopupView.findViewById(R.id.iv_colse_home_tip);
        TextView tv_popup_content = mPopupView.findViewById(R.id.tv_popup_content);

        final HaveTipsPop mPop = new HaveTipsPop(this);
        mPop.setPopView(mPopupView);

        // 初始化popwindow
        tv_popup_content.setText(mLoginInfo.getPopup_content());
        if (mPop != null && !mPop.isShowing()) {
            mPop.showAtLocation(al_main, Gravity.NO_GRAVITY, 0, height / 2);
        }
        iv_colse_home_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
        ll_check_new_update.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", mLoginInfo.getPopup_url());
                toActivity(HaveVersionTipActivity.class, bundle);
            }
        });
    }
}

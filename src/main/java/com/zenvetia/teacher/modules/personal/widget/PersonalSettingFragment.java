/*
 * Shows the teacher's personal page: name, account, head photo, bound phone, class and student
 * counts, plus entries to settings, feedback, about, phone binding, points mall and personal info.
 * initData loads the stored login info and creates the presenter, and initView reads both, so
 * initData must run first. The presenter reports the home counts through getHomeInfoCallBack. Bus
 * subscriptions refresh the phone, the class count and the head photo. Tapping the photo area asks
 * for storage and camera permissions, then offers camera capture or album pick; both are launched
 * on the host activity.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.squareup.otto.Subscribe;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.constants.UMengType;
import com.zenvetia.teacher.common.views.ChangeUserHeadPhotoDialog;
import com.zenvetia.teacher.common.views.CircleImageView;
import com.zenvetia.teacher.common.views.SelectWindow;
import com.zenvetia.teacher.event.BindPhoneEvent;
import com.zenvetia.teacher.event.UpdateGradeEvent;
import com.zenvetia.teacher.event.UpdateHeadEvent;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.presenter.GetHomeInformationPresenterImpl;
import com.zenvetia.teacher.modules.main.view.GetHomeInformationView;
import com.zenvetia.teacher.modules.main.vo.GetHomeInformationResponse;
import com.zenvetia.teacher.modules.main.widget.MainActivity;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.ImageLoaderUtils;
import com.zenvetia.teacher.utils.StringUtils;
import com.zenvetia.teacher.utils.UIHelper;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Implements GetHomeInformationView so the presenter can report home information back through
 * getHomeInfoCallBack and getHomeInfoError.
 */
public class PersonalSettingFragment extends BaseFragment implements GetHomeInformationView {
    private GetHomeInformationPresenterImpl mActivityPresenter;
    /**
     * These fields are filled by PersonalSettingFragment$$ViewBinder and set back to null on
     * unbind, so they are only usable while the view exists.
     */
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.iv_setting)
    View rl_setting;
    @Bind(R.id.rl_feedback)
    RelativeLayout rl_feedback;
    @Bind(R.id.rl_teach_subject)
    RelativeLayout rl_teach_subject;
    @Bind(R.id.rl_my_class)
    View rl_my_class;
    @Bind(R.id.rl_about)
    RelativeLayout rl_about;
    @Bind(R.id.rl_bind_phone)
    RelativeLayout rl_bind_phone;
    @Bind(R.id.photo)
    CircleImageView photo;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.tv_my_class)
    TextView tv_my_class;
    @Bind(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    @Bind(R.id.rl_store)
    RelativeLayout rl_store;
    @Bind(R.id.ll_photo)
    LinearLayout ll_photo;
    @Bind(R.id.tv_class_num)
    TextView tv_class_num;
    @Bind(R.id.tv_student_num)
    TextView tv_student_num;

    /**
     * A new window is built on each subject tap; the listeners set up there refer to this field.
     */
    private SelectWindow mWindow;
    /**
     * Labels for the single wheel in the subject picker; the wheel opens on index 0.
     */
    private String[] SUBJECT = {"音乐","美术"};
    /**
     * Snapshot read in initData; subscribeUpdateHeadEvent writes the new head image into this
     * copy.
     */
    private LoginInfo mLoginInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_setting;
    }


    @Override
    public void initEvent() {

        // Records a count event through CommonUtils before opening SettingActivity; the phone and
        // points-mall taps do the same with their own event types.
        rl_setting.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_set);
                toActivity(SettingActivity.class);
            }
        });
        rl_feedback.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                toActivity(FeedBackActivity.class);
            }
        });
        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                toActivity(AboutActivity.class);
            }
        });
        rl_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_bind);
                toActivity(BindPhoneActivity.class);
            }
        });
        rl_teach_subject.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showSelectSubject();
            }
        });
        rl_my_class.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
        rl_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_point);
                toActivity(PointsMallActivity.class);
            }
        });
        ll_photo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                readLocationImage();
            }
        });
        // personal_layout has no bound field, so it is looked up on rootView here.
        rootView.findViewById(R.id.personal_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(PersonalInfoActivity.class);
            }
        });
    }

    @Override
    public void initData() {
       mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
       mActivityPresenter = new GetHomeInformationPresenterImpl(this);
    }

    @Override
    public void initView() {
        tv_name.setText(mLoginInfo.getTeacher_name());
        
        // The account is shown after a fixed label prefix.
        tv_account.setText("帐号："+mLoginInfo.getAccount());
        // 设置头像
        ImageLoaderUtils.displayUserHeaderByGlide(mActivity,mLoginInfo.getHead_img(),mLoginInfo.getSex(),
                photo);
        
        // With no stored phone, a placeholder text is shown in place of the number.
        if(StringUtils.isEmpty(mLoginInfo.getPhone())){
            tv_bind_phone.setText("未绑定");
        }else{
            tv_bind_phone.setText(mLoginInfo.getPhone());
        }
        // initModel runs before getHomeInfo, so the model is set up before the request is made.
        mActivityPresenter.initModel();
        mActivityPresenter.getHomeInfo();
    }


    /**
     * Counts every RoomBean across all lists in the rooms map. It reads fresh login info from the
     * database rather than mLoginInfo, so class changes are included. Example:
     * {"a":[r1,r2],"b":[r3]} gives 3, which is shown as "3个班级". A null or empty map gives 0.
     */
    private void setClaseNum() {
        int classNum = 0;
        Map<String, ArrayList<RoomBean>> roomMaps = AppContext.getInstance().getLoginInfoFromDb().getRooms();
        if (roomMaps != null && roomMaps.size() > 0) {
            ArrayList<RoomBean> rooms;
            for (String key : roomMaps.keySet()) {
                rooms = roomMaps.get(key);
                for (RoomBean roombean : rooms) {
                    classNum++;
                }
            }
        }
        tv_my_class.setText(classNum + "个班级");
    }

    private void showSelectSubject(){
        // The window is anchored to parent at the bottom centre.
        mWindow = new SelectWindow(getBaseActivity());
        // The wheel is registered under an empty-string key, and the OK handler reads the value
        // back with the same key.
        mWindow.addWheelView("", SUBJECT,0);
        mWindow.setType("选择学科");
        mWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        mWindow.setOnClickOk(new SelectWindow.OnClickOk() {
            @Override
            public void dismiss() {
                mWindow.dismiss();
                // The chosen value is unboxed from Integer, so it is an index into SUBJECT.
                int subjectIndex = (Integer) mWindow.getValues().get("");
            }
        });
        mWindow.setOnClickCancel(new SelectWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                mWindow.dismiss();
            }
        });
        // Fires on OK, on cancel and on any other dismissal, so the window alpha always returns to
        // fully opaque.
        mWindow.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }
    /**
     * Changes the alpha of the whole host activity window, from 0 (transparent) to 1 (opaque), not
     * only this fragment.
     */
    public void setBackgroundAlpha(float bgAlpha) {
      WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
      lp.alpha = bgAlpha;
      getBaseActivity().getWindow().setAttributes(lp);
    }
    @Subscribe
    public void subscribeBindPhoneEvent(BindPhoneEvent event){
        tv_bind_phone.setText(event.phone);
    }
    @Subscribe
    public void subscribeUpdateGradeEvent(UpdateGradeEvent event){
        setClaseNum();
    }
    @Subscribe
    public void subscribeUpdateHeadEvent(UpdateHeadEvent event){
        // An empty head_img is ignored. Otherwise the local copy is updated, the photo is redrawn,
        // and the new image is persisted through AppContext.
        if(!StringUtils.isEmpty(event.head_img)){
            mLoginInfo.setHead_img(event.head_img);
            // 设置头像
            ImageLoaderUtils.displayUserHeaderByGlide(mActivity,mLoginInfo.getHead_img(),mLoginInfo.getSex(),
                    photo);
            AppContext.getInstance().updateLoginInfo(event.head_img);
        }
    }

    /**
     * goToSelectPicture switches on these values, and the dialog maps its choices 1 and 2 to them.
     */
    public final int ACTION_TYPE_ALBUM = 0;
    public final int ACTION_TYPE_PHOTO = 1;
    private void readLocationImage() {
        // Both permissions are requested together; the callback runs after the user answers or at
        // once if they are already granted.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        // Nothing is shown while the activity is paused, so no dialog or toast
                        // appears over a paused screen.
                        if (!mActivity.isPaused) {
                            handleSelectPicture();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (!mActivity.isPaused) {
                            showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
                        }
                    }
                });
    }

    @Override
    public void getHomeInfoCallBack(GetHomeInformationResponse response) {
        // Concatenating with "" passes a String, so a numeric count is not taken as a string
        // resource id by setText.
        tv_class_num.setText(""+response.data.room_num);
        tv_student_num.setText(""+response.data.student_num);
    }

    @Override
    public void getHomeInfoError() {

    }

    private void handleSelectPicture(){
        ChangeUserHeadPhotoDialog.Builder builder = new ChangeUserHeadPhotoDialog.Builder(getActivity(),"media");
        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 1: take a photo, 2: pick from the album
                switch(which){
                    case 1:
                        goToSelectPicture(ACTION_TYPE_PHOTO);
                        break;
                    case 2:
                        goToSelectPicture(ACTION_TYPE_ALBUM);
                        break;
                    default:
                        break;
                }
                // Values other than 1 and 2 start nothing, but the dialog is still dismissed.
                dialog.dismiss();

            }
        });
        builder.create().show();
    }
    private void goToSelectPicture(int position) {
        switch (position) {
            case ACTION_TYPE_ALBUM:
                ImageSelectorActivity.start(getActivity(),1, 1, false, true, true);
                break;
            case ACTION_TYPE_PHOTO:
                String savePath = "";
                // savePath is set only when external storage is mounted; otherwise it stays empty,
                // and the check below shows a toast and returns.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xzmusicroom/Head/";
                    File savedir = new File(savePath);
                    if (!savedir.exists()) {
                        savedir.mkdirs();
                    }
                }
                if (StringUtils.isEmpty(savePath)) {
                    UIHelper.showToast(getActivity(), "无法保存照片，请检查SD卡是否挂载");
                    return;
                }
                // The stamp has second resolution and 14 digits, so the file name reads
                // teacher_<14 digits>.jpg.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String fileName = "teacher_" + timeStamp + ".jpg";// 照片命名
                File out = new File(savePath, fileName);
                Uri uri;
                // Below Android N a file Uri can be passed to the camera app. From N on, exposing
                // a file Uri to another app throws, so a content Uri from the FileProvider is
                // used; its authority must match the provider declared in the manifest.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(out);
                }else{
                    uri = FileProvider.getUriForFile(getActivity(), "com.zenvetia.teacher.fileprovider", out);
                }
                ((MainActivity) getActivity()).setTheLarge(savePath + fileName);
                // The host must be a MainActivity for the cast above to work; it receives the full
                // output path before the camera starts.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The request is started on the activity with request code 1, so the result goes
                // to the activity's onActivityResult, not the fragment's.
                getActivity().startActivityForResult(intent, 1);// 采用ForResult打开
                break;

            default:
                break;
        }
    }
}

/*
 * Shows the logged-in teacher's profile and lets them replace the avatar. The text fields and
 * avatar URL come from the login record read in initData and are drawn in initView. Tapping the
 * photo row requests storage and camera permissions; a dialog then sends the user to the camera or
 * to an image selector, and onActivityResult turns either result into a local path for upLoadFile.
 * Upload failures go through handler, while a successful upload shows the new image, keeps its
 * path in mHeadImg and asks the update presenter to save it, which on code 0 broadcasts an
 * UpdateHeadEvent.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.bumptech.glide.Glide;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.common.net.upload.UploadPhotoResponse;
import com.zenvetia.teacher.common.net.upload.UploadPresenterImpl;
import com.zenvetia.teacher.common.views.ChangeUserHeadPhotoDialog;
import com.zenvetia.teacher.event.UpdateHeadEvent;
import com.zenvetia.teacher.interfaces.IUploadPresenter;
import com.zenvetia.teacher.interfaces.IUploadView;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.presenter.UpdateTeacherInfoPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IUpdateTeacherInfoView;
import com.zenvetia.teacher.modules.main.vo.UpdateTeacherInfoRequest;
import com.zenvetia.teacher.utils.ImageUtils;
import com.zenvetia.teacher.utils.StringUtils;
import com.zenvetia.teacher.utils.UIHelper;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity implements IUploadView,IUpdateTeacherInfoView {

    @Bind(R.id.iv_avatar)
    ImageView iv_avatar;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_account)
    TextView tv_account;

    @Bind(R.id.tv_school)
    TextView tv_school;

    @Bind(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Both presenters are created in initPresenter with this activity as their view; upLoadFile
     * uses the upload presenter and uploadCallback uses the update presenter.
     */
    private IUploadPresenter iUploadPresenter;

    private UpdateTeacherInfoPresenterImpl mUpdateTeacherInfoPresenter;

    private LoginInfo mLoginInfo;

    /**
     * 使用系统相册来获取照片
     */
    public final int ACTION_TYPE_ALBUM = 0;

    /**
     * 使用系统拍照来获取照片
     */
    public final int ACTION_TYPE_PHOTO = 1;

    /**
     * 调用系统拍照图片的地址
     */
    public String theLarge;

    /**
     * Carries the uploaded image path from uploadCallback to updateTeacherInfoCallback, so the
     * broadcast event holds the path that was just saved.
     */
    private String mHeadImg;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_personal_info);
    }

    @Override
    public void initPresenter() {
        iUploadPresenter = new UploadPresenterImpl(this);
        mUpdateTeacherInfoPresenter = new UpdateTeacherInfoPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loaded here so initView can fill the text fields; if this returned null, initView would
        // throw a NullPointerException on its first getter.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }

    @Override
    protected void initEvent() {
        // Only the photo row and the phone row react to taps; the phone row opens
        // BindPhoneActivity.
        findViewById(R.id.rl_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readLocationImage();
            }
        });

        findViewById(R.id.rl_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(BindPhoneActivity.class);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        tv_name.setText(mLoginInfo.getTeacher_name());
        tv_account.setText(mLoginInfo.getAccount());
        // TextUtils.isEmpty is true for both null and "", so either case shows the unbound
        // placeholder instead of a blank field.
        if(TextUtils.isEmpty(mLoginInfo.getPhone())){
            tv_phone.setText("未绑定");
        }else{
            tv_phone.setText(mLoginInfo.getPhone());
        }
        Glide.with(this).load(mLoginInfo.getHead_img()).into(iv_avatar);
    }

    // 选择头像动作
    private void readLocationImage() {
        // Both permissions are requested together because the dialog can lead to either the camera
        // or the album. The isPaused checks keep the dialog and the toast from appearing while the
        // activity is paused.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        if (!isPaused) {
                            handleSelectPicture();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (!isPaused) {
                            showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
                        }
                    }
                });
    }


    private void handleSelectPicture() {
        ChangeUserHeadPhotoDialog.Builder builder = new ChangeUserHeadPhotoDialog.Builder(this, "media");
        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the option index from the dialog: 1 starts the camera, 2 opens the
                // album, and 0 or any other value only closes the dialog.
                switch (which) {
                    case 0:
                        break;
                    case 1:
                        goToSelectPicture(ACTION_TYPE_PHOTO);
                        break;
                    case 2:
                        goToSelectPicture(ACTION_TYPE_ALBUM);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void goToSelectPicture(int requestCode) {
        Intent intent;
        switch (requestCode) {
            case ACTION_TYPE_ALBUM:
                // The selector reports back through onActivityResult with
                // ImageSelectorActivity.REQUEST_IMAGE, not with ACTION_TYPE_ALBUM.
                ImageSelectorActivity.start(this, 1, 1, false, true, true);
                break;
            case ACTION_TYPE_PHOTO:
                String savePath = "";
                // savePath stays empty unless external storage is mounted, and the isEmpty check
                // below relies on that to stop with a toast before any camera launch.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xzmusicroom/Head/";
                    File savedir = new File(savePath);
                    if (!savedir.exists()) {
                        savedir.mkdirs();
                    }
                }
                if (StringUtils.isEmpty(savePath)) {
                    UIHelper.showToast(this, "无法保存照片，请检查SD卡是否挂载");
                    return;
                }
                // The file name is "teacher_" followed by a 14-digit timestamp at one-second
                // precision and then ".jpg".
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String fileName = "teacher_" + timeStamp + ".jpg";// 照片命名
                File out = new File(savePath, fileName);
                Uri uri;
                // Below Android N a file Uri is passed straight to the camera. From N on, the file
                // is shared as a content Uri, and getUriForFile throws IllegalArgumentException
                // unless the authority matches a FileProvider declared for the app.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(out);
                } else {
                    /**
                     * 7.0 调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
                     */

                    uri = FileProvider.getUriForFile(this, "com.zenvetia.teacher.fileprovider", out);
                }
                // 该照片的绝对路径
                theLarge = savePath + fileName;
                // 启动拍照,并保存到临时文件
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 更改系统默认存储路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // theLarge is set above because the camera writes straight to EXTRA_OUTPUT and its
                // result carries no path. onActivityResult reads theLarge back, and
                // onSaveInstanceState keeps it if the activity is recreated in the meantime.
                startActivityForResult(intent, ACTION_TYPE_PHOTO);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for the camera's result, which can reach a recreated activity.
        outState.putString("theLarge", theLarge);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This is called only when saved state exists, so the Bundle is non-null here; it restores
        // the path the pending camera result will be read from.
        theLarge = savedInstanceState.getString("theLarge");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks upload nothing.
        if (resultCode == RESULT_OK) {
            // requestCode tells the two sources apart. ACTION_TYPE_PHOTO means the camera wrote to
            // theLarge, while REQUEST_IMAGE carries the selector's picks in the outputList extra.
            switch (requestCode) {
                //拍照
                case ACTION_TYPE_PHOTO:
                    String imagePath = "";
                    // 取得图片地址
                    if (requestCode == ACTION_TYPE_ALBUM) {
                        Uri imageUri = data.getData();
                        if (imagePath != null) {
                            imagePath = ImageUtils.getImagePath(imageUri, this);
                        }
                    } else if (requestCode == ACTION_TYPE_PHOTO) {
                        imagePath = theLarge;
                    }
                    upLoadFile(imagePath);
                    break;
                // 图片选择器返回
                case ImageSelectorActivity.REQUEST_IMAGE:
                    // Only the first picked item is uploaded. An absent or empty list uploads
                    // nothing, and no progress dialog appears because upLoadFile is never reached.
                    List<LocalMedia> list = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    if (list != null && list.size() > 0) {
                        upLoadFile(list.get(0).getPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void upLoadFile(String image_path) {
        File file = new File(image_path);
        // The progress dialog is shown before the existence check, so both the missing-file branch
        // and the upload failure close it through handler.
        showProgress(getResources().getString(R.string.wait_moment));
        if (file != null && file.exists()) {
            iUploadPresenter.upload(file, new ProgressListener() {
                @Override
                public void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {

                }

                @Override
                public void failed() {
                    // failed() posts to handler instead of touching views, so hideProgressFailure
                    // runs on the looper the handler was created on.
                    handler.sendEmptyMessage(0);
                }
            });
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Created as a field with the no-argument constructor, the handler binds to the looper of the
     * thread that constructs the activity. What 0 means an upload failure and 1 a missing file;
     * other values are ignored.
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

    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        // Shows the new image at once, then stores its path in mHeadImg before asking the server
        // to save it, so updateTeacherInfoCallback can put that path in its event.
        Glide.with(this).load(uploadPhotoResponse.img_path).into(iv_avatar);
        mHeadImg = uploadPhotoResponse.img_path;
        mUpdateTeacherInfoPresenter.updateInfo(new UpdateTeacherInfoRequest(uploadPhotoResponse.img_path));
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse response, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    @Override
    public void updateTeacherInfoCallback(BaseResponse response) {
        // Other screens learn of the new head image only through this event, and it is sent only
        // when the response code is 0.
        if(response.code == 0){
            sendEvent(new UpdateHeadEvent(mHeadImg));
        }
    }

    @Override
    public void updateTeacherInfoError() {

    }

}

/*
 * Gives every screen one lifecycle skeleton and shared helpers. onCreate calls each init hook
 * once. The bus registration made there is undone in onDestroy, together with the progress dialog
 * and the view bindings. Presenters reach the dialog through IBaseView, and fragments share it
 * through BaseFragment. The "bundle" extra set by toActivity is what screens such as
 * SplashActivity read back with getBundleExtra("bundle").
 */
package com.zenvetia.teacher.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.anthonycr.grant.PermissionsManager;
import com.zenvetia.teacher.common.constants.G;
import com.zenvetia.teacher.common.views.DialogTipBindRuleFragment;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.modules.personal.bean.BindTaskBean;
import com.zenvetia.teacher.utils.DialogHelp;
import com.zenvetia.teacher.utils.Toast;

import java.io.File;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Every screen's frame: onCreate runs initContentView, binds the views, registers on the bus, then
 * initPresenter, initData, initView and initEvent, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    protected FragmentManager fragmentManager;
    /**
     * True between onPause and onResume; it starts false.
     */
    public boolean isPaused;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // The layout must be set before ButterKnife.bind, so that the views to bind exist.
        initContentView();
        ButterKnife.bind(this);
        // Registration happens before the init hooks, so subscriber methods can receive events
        // posted from initPresenter onward.
        BusProvider.getBusInstance().register(this);
        initPresenter();
        initData();
        initView();
        initEvent();
    }

    protected abstract void initContentView();

    public abstract void initPresenter();

    protected void initData() {
    }

    protected void initView() {
    }

    protected abstract void initEvent();

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog while the activity still exists keeps its window from being
        // leaked.
        hideProgress();
        BusProvider.getBusInstance().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so that requests made through PermissionsManager get their grant
        // outcome.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtra("bundle", bundle));
    }

    @Override
    public void showProgress(String msg) {
        // One dialog per activity, created lazily and reused; a repeated call while it is showing
        // only changes the message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        // The dialog is not shown once the activity is finishing, since showing a dialog for a
        // finishing activity can fail.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void hideProgressFailure(String msg) {
        hideProgress();
        showToast(msg);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void sendEvent(Object event) {
        BusProvider.getBusInstance().post(event);
    }

    /**
     * The phone-binding tasks and the points they give; from 1 is the automatic tip, 2 the user's tap.
     */
    public void showBindRuleTip(List<BindTaskBean> tasks, int from, int jifenMax) {
        // Shown as a fragment dialog tagged "bind_rule" through fragmentManager.
        DialogHelp.showSpecifiedFragmentDialog(DialogTipBindRuleFragment.newInstance(tasks, from, jifenMax),
                fragmentManager, "bind_rule");
    }

    public void showTaskReward(String task, String reward) {
        new AlertDialog.Builder(this).setTitle("任务完成").setMessage(task + "\n奖励：" + reward)
                .setPositiveButton("知道了", null).show();
    }

    /**
     * Opens the installer on an APK that the download presenter saved under G.APP_DOWNLOAD.
     */
    public void installProcess(String apkFileName) {
        // The name must be the fileName passed to DownloadPresenterImpl.download, which writes
        // into the same folder.
        File apk = new File(G.APP_DOWNLOAD + apkFileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.zenvetia.teacher.fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

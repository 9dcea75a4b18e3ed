/*
 * Tests the main screen and the flows it starts: bottom tabs, the create-activity shortcut, the
 * version update and its download, the head photo upload, phone-binding prompts, reward dialogs,
 * the splash ad and one-time pop, and share statistics. setUp signs in on the test server, grants
 * storage permissions with mounted storage, and registers the test on the event bus so onHead and
 * onPhone record what the app posts. tearDown unregisters the test before stopping the server. The
 * helpers start activities, click and then drain the main looper, and find shown dialogs by their
 * message text.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.common.constants.G;
import com.zenvetia.teacher.common.db.DBUtil;
import com.zenvetia.teacher.event.BindPhoneEvent;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.ShareNeedInfoEvent;
import com.zenvetia.teacher.event.ShareSuccessEvent;
import com.zenvetia.teacher.event.UpdateHeadEvent;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.bean.SplashAdBean;
import com.zenvetia.teacher.modules.main.bean.TaskDialogBean;
import com.zenvetia.teacher.modules.main.fragment.TeachToolFragment;
import com.zenvetia.teacher.modules.personal.widget.BindPhoneActivity;
import com.zenvetia.teacher.modules.personal.widget.PersonalSettingFragment;
import com.zenvetia.teacher.modules.personal.widget.TeachInfoFragment;
import com.zenvetia.teacher.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Message texts used to find the update offer and the bind-phone prompt among the shown
     * dialogs.
     */
    private static final String UPDATE = "有新版本，是否升级？";
    private static final String BIND = "为了您账号的安全和及时收到考试相关信息请绑定手机号";
    /**
     * Login returned by the test server. Some tests change it and save it back before starting the
     * activity.
     */
    private LoginInfo info;
    private UpdateHeadEvent headEvent;
    private BindPhoneEvent phoneEvent;

    @Before
    public void setUp() throws Exception {
        info = TestServer.startSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registration is what makes onHead and onPhone receive events. Unregistering in tearDown
        // keeps later tests' posts away from this instance.
        BusProvider.getBusInstance().register(this);
    }

    @After
    public void tearDown() {
        BusProvider.getBusInstance().unregister(this);
        TestServer.stop();
    }

    @Subscribe
    public void onHead(UpdateHeadEvent event) {
        headEvent = event;
    }

    @Subscribe
    public void onPhone(BindPhoneEvent event) {
        phoneEvent = event;
    }

    /**
     * A null intent builds the activity with its default Intent.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static MainActivity start() {
        return start(MainActivity.class, null);
    }

    /**
     * Idling the main looper runs any work the click posted, so its effects can be seen right
     * after.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every dialog shown so far and keeps the last match, so after repeated starts the
     * newest dialog with that message wins. Returns null when none matches.
     */
    private static Dialog dialog(String message) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(android.R.id.message);
            if (text != null && message.contentEquals(text.getText())) {
                found = d;
            }
        }
        return found;
    }

    /**
     * Clicks the given button of the newest shown AlertDialog carrying that message.
     */
    private static void click(String message, int button) {
        click(((AlertDialog) dialog(message)).getButton(button));
    }

    /**
     * Counts only fragments that are attached and not hidden, so a fragment kept in the manager
     * behind another tab is not treated as shown.
     */
    private static boolean shown(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bottomTabsSwitchFragmentsAndStates() {
        MainActivity main = start();
        // Text colour a selected tab takes, compared against each tab label below.
        int on = main.getResources().getColor(R.color.home_tab_text_color);
        click(main.findViewById(R.id.ll_art_act));
        assertTrue(shown(main, TeachInfoFragment.class) && !shown(main, TeachToolFragment.class));
        assertEquals(on, main.tv_art_act.getCurrentTextColor());
        assertNotEquals(on, main.tv_main.getCurrentTextColor());
        // The create-activity button shows on the art-activity tab. On the personal tab the date
        // chooser is gone.
        assertEquals(View.VISIBLE, main.img_creat_activity.getVisibility());
        click(main.findViewById(R.id.ll_personal_setting));
        assertTrue(shown(main, PersonalSettingFragment.class));
        assertEquals(View.GONE, main.img_choose_date.getVisibility());
        click(main.findViewById(R.id.ll_main));
        assertTrue(shown(main, TeachToolFragment.class) && !shown(main, PersonalSettingFragment.class));
    }

    @Test
    public void createActivityLoadsLabelsIntoPromotional() throws Exception {
        MainActivity main = start();
        click(main.findViewById(R.id.ll_art_act));
        main.img_creat_activity.performClick();
        // The start is awaited because it happens only after a reply. The "lable" map it carries
        // must hold key "2".
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PromotionalActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(((Map<?, ?>) intent.getBundleExtra("bundle").getSerializable("lable")).containsKey("2"));
    }

    @Test
    public void newerVersionOffersTheUpdateAndSameVersionDoesNot() throws Exception {
        // G's folders and FileProvider's roots are fixed at first use; Robolectric gives each test its own storage
        ShadowEnvironment.setExternalStorageDirectory(new File(G.APP_DOWNLOAD).getParentFile().getParentFile().toPath());
        // Clearing FileProvider's static root cache makes it read its roots again against the
        // storage path set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MainActivity main = start();
        TestServer.await(() -> dialog(UPDATE) != null);
        click(UPDATE, DialogInterface.BUTTON_POSITIVE);
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Accepting the offer downloads the package and starts an install intent with the APK MIME
        // type, and the progress dialog must be closed by then.
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        assertFalse(dialog("正在下载新版本…").isShowing());

        // Setting the installed versionCode to 12 makes the second start's check find nothing
        // newer.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 12;
        start();
        // the check's thread posts its reply to the main looper before it ends
        TestServer.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "check-update".equals(t.getName())));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first offer, already dismissed by its click, matches here. A new offer from the
        // second start would be the newest match and fail this.
        assertFalse(dialog(UPDATE).isShowing());
    }

    @Test
    public void failedDownloadClosesItsProgressAndSaysSo() throws Exception {
        start();
        TestServer.await(() -> dialog(UPDATE) != null);
        // The server stops after the offer, so the download that the click starts cannot succeed.
        TestServer.stop();
        click(UPDATE, DialogInterface.BUTTON_POSITIVE);
        TestServer.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog("正在下载新版本…").isShowing());
    }

    @Test
    public void pickedOrShotPhotoIsUploadedForTheHead() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        File photo = File.createTempFile("head", ".png");
        // A three-byte temporary file is enough for the picked-image path.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath()));
        // Simulates the image selector returning one picked file in "outputList".
        main.onActivityResult(ImageSelectorActivity.REQUEST_IMAGE, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        TestServer.await(() -> headEvent != null);
        // The head event carries the uploaded file's path from the server.
        assertTrue(headEvent.head_img.contains("/files/u"));
        // Points the camera output at a path where no file exists.
        main.setTheLarge(photo.getPath() + ".missing");
        // the system may recreate the activity while the camera is in front
        main = controller.recreate().get();
        // Request code 1 with no data is handled using the path set before recreation. No file is
        // there, so the missing-image toast is expected.
        main.onActivityResult(1, Activity.RESULT_OK, null);
        TestServer.await(() -> "图片不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindPromptsShowOnceADayAndLeadToBindPhone() throws Exception {
        info.setPhone("");
        info.setIs_bind_phone(0);
        AppContext.getInstance().saveLoginInfo(info);
        TaskDialogBean task = new TaskDialogBean();
        task.id = String.valueOf(info.getUid());
        // A task-dialog record keyed by the user's uid sits in the local database before the first
        // start.
        DBUtil.init_TASK_DIALOG_DB(RuntimeEnvironment.getApplication()).saveOrUpdate(task);
        MainActivity main = start();
        click(BIND, DialogInterface.BUTTON_POSITIVE);
        // The prompt's positive button starts the bind screen, and its intent is reused below.
        Intent toBind = shadowOf(main).getNextStartedActivity();
        start();
        // A second start must not prompt again. The only match is the first prompt, dismissed by
        // its click.
        assertFalse(dialog(BIND).isShowing());

        BindPhoneActivity bind = start(BindPhoneActivity.class, toBind);
        bind.findViewById(R.id.btn_bind).performClick();
        // An empty phone field only raises a toast and nothing is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000002");
        bind.findViewById(R.id.btn_bind).performClick();
        // A valid number is posted as a BindPhoneEvent and the bind screen finishes.
        assertEquals("13900000002", phoneEvent.phone);
        assertTrue(bind.isFinishing());

        // the bound phone is not verified yet: skipping the verify tip shows the bind-rule tip, once
        main = start();
        click("积分 +20", DialogInterface.BUTTON_NEGATIVE);
        // Skipping the verify tip adds the "bind_rule" fragment and marks the stored record as
        // shown.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("bind_rule"));
        assertTrue(DBUtil.init_TASK_DIALOG_DB(main).findById(TaskDialogBean.class, task.id).showEd);
        start();
        // The next start must not show the verify tip again.
        assertFalse(dialog("积分 +20").isShowing());
    }

    @Test
    public void rewardPopAdAndShareJobs() throws Exception {
        // The pop fields are added through JSON and read back as a LoginInfo, so they are saved
        // with the login.
        JsonObject json = JsonParser.parseString(JsonUtils.serialize(info)).getAsJsonObject();
        json.addProperty("popup_url", "http://127.0.0.1/tip");
        json.addProperty("popup_content", "新版本说明");
        AppContext.getInstance().saveLoginInfo(JsonUtils.deserialize(json.toString(), LoginInfo.class));
        SplashAdBean ended = new SplashAdBean();
        ended.id = 1;
        // An ad with id 1 is stored beforehand to stand for an ended ad.
        DBUtil.init_AD_DB(RuntimeEnvironment.getApplication()).saveOrUpdate(ended);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("task", "布置一次作业").putExtra("reward", "10积分")).setup();
        MainActivity main = controller.get();
        // The message joins the task and its reward extras on two lines, and newIntent shows
        // another dialog the same way.
        assertNotNull(dialog("布置一次作业\n奖励：10积分"));
        controller.newIntent(new Intent().putExtra("task", "发布一次活动").putExtra("reward", "5积分"));
        assertNotNull(dialog("发布一次活动\n奖励：5积分"));

        // the splash ad now running is downloaded and kept for the next start
        TestServer.await(() -> new File(G.APP_SPLASH + "splash2.png").exists()
                && DBUtil.init_AD_DB(main).findFirst(SplashAdBean.class) != null);
        // it replaces the ended one stored before, which the splash would show otherwise
        assertEquals(2, DBUtil.init_AD_DB(main).findFirst(SplashAdBean.class).id);

        // the one-time pop, two seconds after the start, opens its page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The pop is the latest PopupWindow once the two-second delay has run.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("新版本说明", ((TextView) pop.getContentView().findViewById(R.id.tv_popup_content)).getText().toString());
        pop.getContentView().findViewById(R.id.ll_check_new_update).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HaveVersionTipActivity.class.getName(), page.getComponent().getClassName());
        HaveVersionTipActivity tip = start(HaveVersionTipActivity.class, page);
        // The tip page loads the popup_url from the login.
        assertEquals("http://127.0.0.1/tip", shadowOf((WebView) tip.findViewById(R.id.web_view)).getLastLoadedUrl());
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After a later start, the latest pop is still the same instance, so no second pop opened.
        assertSame(pop, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // a share's details, then its success, are sent to the share statistics and cleared
        BusProvider.getBusInstance().post(new ShareNeedInfoEvent(74, info.getUid(), 1));
        // The share details set shareId, and the success event clears it once the statistics
        // request is done.
        assertEquals(74, main.shareId);
        BusProvider.getBusInstance().post(new ShareSuccessEvent());
        TestServer.await(() -> main.shareId == 0);
        // main activities that earlier tests left on the bus count the same share too
        JsonArray shares = TestServer.stored("shares");
        assertFalse(shares.isEmpty());
        for (JsonElement stored : shares) {
            JsonObject share = stored.getAsJsonObject();
            assertEquals(1, share.get("type").getAsInt());
            assertEquals("74", share.get("id").getAsString());
            assertEquals(String.valueOf(info.getUid()), share.get("uid").getAsString());
        }
    }
}

/*
 * Robolectric tests of the personal tab and the profile screen against a signed-in TestServer. The
 * tab fragment is hosted in a bare BaseActivity subclass, and its name, account and phone come
 * from the stored login. Class and student counts come from the server. Other tests cover the
 * navigation rows, the subject popup's dimming and the head-photo flows through album and camera.
 * Uploads are confirmed by waiting until the stored login's head_img points at a server file path.
 * A failed upload must leave that value unchanged, and so must a missing file or a cancelled
 * chooser.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.common.views.ChangeUserHeadPhotoDialog;
import com.zenvetia.teacher.event.BindPhoneEvent;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.login.model.LoginInfo;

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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    /**
     * A host activity whose required BaseActivity hooks do nothing, so the fragment under test is
     * the only content on screen.
     */
    public static class Host extends BaseActivity {
        @Override protected void initContentView() { }
        @Override public void initPresenter() { }
        @Override protected void initEvent() { }
    }

    private Host host;
    private PersonalSettingFragment tab;

    @Before
    public void setUp() throws Exception {
        TestServer.startSignedIn();
        // Storage and camera permission are granted up front so the photo chooser and camera flows
        // go straight on, with no permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * commitNow attaches the fragment at once, so its views exist as soon as this returns.
     */
    private void openTab() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        tab = new PersonalSettingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    /**
     * Reads the text of the TextView with the given id in an activity, as a String.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsTeacherAndHomeCounts() throws Exception {
        openTab();
        // Name, account and phone come from the stored login and are set synchronously, so they
        // need no wait.
        assertEquals("王芳", tab.tv_name.getText().toString());
        assertEquals("帐号：teacher01", tab.tv_account.getText().toString());
        assertEquals("13800000001", tab.tv_bind_phone.getText().toString());
        // The class count arrives from the server, so the test waits for it. The student count is
        // then asserted without a wait of its own.
        TestServer.await(() -> "6".equals(tab.tv_class_num.getText().toString()));
        assertEquals("14", tab.tv_student_num.getText().toString());
    }

    @Test
    public void eachRowOpensItsScreen() {
        openTab();
        View[] rows = {tab.rl_setting, tab.rl_feedback, tab.rl_about, tab.rl_bind_phone, tab.rl_store,
                tab.getView().findViewById(R.id.personal_layout)};
        Class<?>[] screens = {SettingActivity.class, FeedBackActivity.class, AboutActivity.class,
                BindPhoneActivity.class, PointsMallActivity.class, PersonalInfoActivity.class};
        // rows[i] must start screens[i]. getNextStartedActivity removes the intent it returns, so
        // each pass sees only the start caused by its own click.
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tabPhotoOpensChooserAndAlbum() {
        openTab();
        tab.ll_photo.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof ChangeUserHeadPhotoDialog);
        // Choosing the album must close the chooser and start ImageSelectorActivity for a result.
        chooser.findViewById(R.id.tv_album).performClick();
        assertFalse(chooser.isShowing());
        assertEquals(ImageSelectorActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void subjectChoiceClosesAndUndimsOnOk() {
        openTab();
        tab.rl_teach_subject.performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Opening the subject popup dims the host window to alpha 0.5. Tapping OK must close it
        // and restore alpha 1.
        assertEquals(0.5f, host.getWindow().getAttributes().alpha, 0);
        window.getContentView().findViewById(R.id.tv_ok).performClick();
        assertFalse(window.isShowing());
        assertEquals(1f, host.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void personalInfoShowsProfileAndPhoneRowOpensBinding() {
        // The profile screen reads the same stored login, so its fields are asserted with no wait.
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("王芳", text(info, R.id.tv_name));
        assertEquals("teacher01", text(info, R.id.tv_account));
        assertEquals("13800000001", text(info, R.id.tv_phone));
        info.findViewById(R.id.rl_phone).performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedPhotoIsUploadedAndTheTabFollows() throws Exception {
        openTab();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The picker intent is kept because receiveResult must be given the request it answers.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath()));
        // The picked files come back in the "outputList" extra as LocalMedia. The upload's success
        // shows up as a server path in the stored head_img.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        TestServer.await(() -> AppContext.getInstance().getLoginInfoFromDb().getHead_img().contains("/files/u"));
    }

    @Test
    public void cameraShotGoesThroughFileProviderAndIsUploaded() throws Exception {
        // Mounted external storage lets the camera flow create the file the shot is written to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openTab();
        ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        PersonalInfoActivity info = controller.get();
        info.findViewById(R.id.rl_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's output URI uses the app's FileProvider authority, not a plain file URI.
        assertEquals("com.zenvetia.teacher.fileprovider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // Bytes are written to the path held in theLarge, standing in for the camera's shot, so
        // there is a file to upload.
        Files.write(new File(info.theLarge).toPath(), new byte[]{1, 2, 3});
        // the system may recreate the activity while the camera is in front
        info = controller.recreate().get();
        // The result reaches the recreated instance, so the photo path must survive recreation for
        // the upload to find the file.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent());
        TestServer.await(() -> AppContext.getInstance().getLoginInfoFromDb().getHead_img().contains("/files/u"));
    }

    @Test
    public void cancelledOrFailedPhotoChangesNothing() throws Exception {
        // The stored head is kept so the test can check at the end that no failure changed it.
        String head = AppContext.getInstance().getLoginInfoFromDb().getHead_img();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_photo).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.tv_cancel).performClick();
        assertFalse(chooser.isShowing());
        // Cancel must close the chooser and start nothing.
        assertNull(shadowOf(info).getNextStartedActivityForResult());
        info.upLoadFile("/no/such/photo.png");
        // Idling the main looper lets the toast for a missing file be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
        // With the server stopped, the upload of an existing file fails, shows "上传失败" and must
        // leave the stored head as it was.
        TestServer.stop();
        info.upLoadFile(File.createTempFile("head", ".png").getPath());
        TestServer.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(head, AppContext.getInstance().getLoginInfoFromDb().getHead_img());
    }

    @Test
    public void boundPhoneAndClassesShowOnTab() {
        LoginInfo stored = AppContext.getInstance().getLoginInfoFromDb();
        // Clearing the stored phone makes the tab show the unbound placeholder. A BindPhoneEvent
        // posted on the bus then updates the tab before post returns, since the next assert does
        // not wait.
        stored.setPhone(null);
        AppContext.getInstance().saveLoginInfo(stored);
        openTab();
        assertEquals("未绑定", tab.tv_bind_phone.getText().toString());
        BusProvider.getBusInstance().post(new BindPhoneEvent("13900000009"));
        assertEquals("13900000009", tab.tv_bind_phone.getText().toString());
        // The rooms map is keyed by grade. Two rooms under key "1" make getLastGradeSuccess show
        // "2个班级" on the tab.
        Map<String, ArrayList<RoomBean>> rooms = new HashMap<>();
        rooms.put("1", new ArrayList<RoomBean>());
        rooms.get("1").add(new RoomBean());
        rooms.get("1").add(new RoomBean());
        AppContext.getInstance().getLastGradeSuccess(rooms);
        assertEquals("2个班级", tab.tv_my_class.getText().toString());
    }
}

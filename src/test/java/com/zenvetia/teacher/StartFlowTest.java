/*
 * Drives the app's start path under Robolectric: splash, guide, login with its protocol page, and
 * main, plus the splash ad taken from the ad database and an image file. Each test starts the
 * local server and tearDown stops it. Activities are built one at a time from the intent the
 * previous one started, and next() checks which class each step opens.
 */
package com.zenvetia.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.teacher.common.constants.G;
import com.zenvetia.teacher.common.db.DBUtil;
import com.zenvetia.teacher.modules.guide.widget.GuideActivity;
import com.zenvetia.teacher.modules.login.LoginActivity;
import com.zenvetia.teacher.modules.login.ProtocolActivity;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.bean.SplashAdBean;
import com.zenvetia.teacher.modules.main.bean.TaskDialogBean;
import com.zenvetia.teacher.modules.main.widget.MainActivity;
import com.zenvetia.teacher.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Takes the activity's next started intent and fails unless it targets the expected class.
     * With no intent at all it fails with a NullPointerException.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Fills both fields and taps login. The outcome shows up later, as a toast or as a finishing
     * activity.
     */
    private static void signIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void firstRunGoesThroughGuideAndLoginToMain() throws Exception {
        TestServer.start();
        Intent toGuide = next(open(SplashActivity.class, null), GuideActivity.class);
        // On a first run the splash passes loginSuccess as false.
        assertFalse(toGuide.getBooleanExtra("loginSuccess", true));
        GuideActivity guide = open(GuideActivity.class, toGuide);
        guide.onSkipPressed();
        LoginActivity login = open(LoginActivity.class, next(guide, LoginActivity.class));
        login.findViewById(R.id.tv_protocol).performClick();
        TextView protocol = open(ProtocolActivity.class, next(login, ProtocolActivity.class)).findViewById(R.id.tv_protocol);
        assertTrue(protocol.getText().length() > 100);

        // an empty field or a refused password stays on login
        signIn(login, "teacher01", " ");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        signIn(login, "teacher01", "654321");
        // A wrong password is refused only by the server's reply, so the test runs the looper
        // until the toast appears, then checks that nothing was stored.
        TestServer.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(AppContext.getInstance().getLoginInfoFromDb());

        signIn(login, "teacher01", "123456");
        TestServer.await(login::isFinishing);
        next(login, MainActivity.class);
        LoginInfo info = AppContext.getInstance().getLoginInfoFromDb();
        assertEquals("teacher01", info.getAccount());
        // The task dialog record is keyed by the uid as a string. Right after sign-in it must
        // neither need showing nor be marked shown.
        TaskDialogBean task = DBUtil.init_TASK_DIALOG_DB(login).findById(TaskDialogBean.class, String.valueOf(info.getUid()));
        assertFalse(task.needShow || task.showEd);
        // later starts skip the guide
        next(open(SplashActivity.class, null), MainActivity.class);
    }

    @Test
    public void cachedAdShowsOnSplashBeforeTheNextScreen() throws Exception {
        // With a signed-in teacher and first_run set to false, the splash's next screen must be
        // main.
        TestServer.startSignedIn();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "first_run", false);
        SplashAdBean ad = new SplashAdBean();
        ad.id = 1;
        ad.image1 = "http://ads.example/ad/a.png";
        ad.show_type = 1;
        DBUtil.init_AD_DB(app).saveOrUpdate(ad);
        // The file name a.png matches the end of image1's URL. A 4x4 PNG written there is enough
        // for the splash to show a drawable.
        File file = new File(G.APP_SPLASH + "a.png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        SplashActivity splash = open(SplashActivity.class, null);
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable());
        // While the ad shows, nothing is started until three seconds of looper time have passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, MainActivity.class);

        // from the guide the flag travels in "bundle"; not signed in, the ad leads to login
        GuideActivity guide = open(GuideActivity.class, new Intent().putExtra("loginSuccess", false));
        // Done on the guide leads back to the splash, so the ad still shows after the guide.
        guide.onDonePressed();
        splash = open(SplashActivity.class, next(guide, SplashActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, LoginActivity.class);

        // outside its time window the ad is skipped
        ad.show_type = 0;
        // show_type 0 with an end_time of 1000, long past whether read as seconds or milliseconds,
        // must make the splash open main at once, with no looper time passed.
        ad.end_time = 1000;
        DBUtil.init_AD_DB(app).saveOrUpdate(ad);
        next(open(SplashActivity.class, null), MainActivity.class);
    }
}

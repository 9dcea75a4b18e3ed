package com.zenvetia.teacher;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.utils.JsonUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the server stand-in on a free port with a fresh copy of its data, points the app's
 * server setting at it, and signs the data file's teacher in.
 */
public final class TestServer {

    private static StandInServer server;

    public static synchronized String start() {
        stop();
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty(URLs.SERVER_PROPERTY, server.getBaseUrl());
        return server.getBaseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** What the running server holds in one collection of its data. */
    public static synchronized JsonArray stored(String coll) {
        return server.stored(coll);
    }

    /**
     * Starts the server and stores the teacher that it signs in, as the login screen does.
     */
    public static LoginInfo startSignedIn() throws Exception {
        start();
        InputStream in = new URL(URLs.absolute(URLs.login, "account=teacher01&password=123456")).openStream();
        String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        LoginInfo loginInfo = JsonUtils.deserialize(reply.get("data").toString(), LoginInfo.class);
        AppContext.getInstance().saveLoginInfo(loginInfo);
        return loginInfo;
    }

    /**
     * Runs the main looper, its clock moving a frame at a time, until the condition holds; fails after ten seconds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.call());
    }
}

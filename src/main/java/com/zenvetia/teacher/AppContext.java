package com.zenvetia.teacher;

import android.app.Application;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.zenvetia.teacher.common.db.DBUtil;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.UpdateGradeEvent;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.login.model.LoginInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * The application: keeps the signed-in teacher in the local database.
 */
public class AppContext extends Application {

    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * The signed-in teacher as stored, read afresh on every call; null when nobody is signed in.
     */
    public LoginInfo getLoginInfoFromDb() {
        try {
            return DBUtil.init_LOGIN_DB(this).findFirst(LoginInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the stored teacher; null signs out.
     */
    public void saveLoginInfo(LoginInfo loginInfo) {
        DbUtils db = DBUtil.init_LOGIN_DB(this);
        try {
            db.deleteAll(LoginInfo.class);
            if (loginInfo != null) {
                db.saveOrUpdate(loginInfo);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void updateLoginInfo(String headImg) {
        LoginInfo loginInfo = getLoginInfoFromDb();
        if (loginInfo != null) {
            loginInfo.setHead_img(headImg);
            saveLoginInfo(loginInfo);
        }
    }

    /**
     * Keeps the teacher's rooms grouped by grade index and tells the screens that count them.
     */
    public void getLastGradeSuccess(Map<String, ArrayList<RoomBean>> rooms) {
        LoginInfo loginInfo = getLoginInfoFromDb();
        if (loginInfo != null) {
            loginInfo.setRooms(rooms);
            saveLoginInfo(loginInfo);
            BusProvider.getBusInstance().post(new UpdateGradeEvent());
        }
    }

    /**
     * The signed-in teacher's id. (Not named getUserId: SDK 35's Context has an instance method of that name.)
     */
    public static String getTeacherId() {
        LoginInfo loginInfo = instance == null ? null : instance.getLoginInfoFromDb();
        return loginInfo == null ? "" : loginInfo.getId();
    }
}

package com.zenvetia.teacher.common.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * The app's local databases: the cached splash ad, the task-dialog records and the signed-in teacher.
 */
public class DBUtil {

    public static DbUtils init_AD_DB(Context context) {
        return DbUtils.create(context, "ad.db");
    }

    public static DbUtils init_TASK_DIALOG_DB(Context context) {
        return DbUtils.create(context, "task_dialog.db");
    }

    public static DbUtils init_LOGIN_DB(Context context) {
        return DbUtils.create(context, "login.db");
    }
}

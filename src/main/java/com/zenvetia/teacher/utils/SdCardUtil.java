package com.zenvetia.teacher.utils;

import android.os.Environment;

public class SdCardUtil {

    /** The external storage root, or null when it is not mounted. */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }
}

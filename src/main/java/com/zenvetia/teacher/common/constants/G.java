package com.zenvetia.teacher.common.constants;

import android.os.Environment;

/**
 * App-wide constants. The folders are absolute paths on external storage and end with "/", so a
 * file name can be appended directly.
 */
public class G {

    private static final String APP_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zenvetia/";

    /** Cached splash ad images. */
    public static final String APP_SPLASH = APP_ROOT + "splash/";

    /** Downloaded update APKs. */
    public static final String APP_DOWNLOAD = APP_ROOT + "download/";
}

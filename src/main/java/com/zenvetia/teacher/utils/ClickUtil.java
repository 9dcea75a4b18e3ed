package com.zenvetia.teacher.utils;

import android.os.SystemClock;

/**
 * App-wide tap debounce.
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    // Starts one interval back, so the first call always passes.
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True, and restarts the interval, when at least a second has passed since the last call that
     * returned true.
     */
    public static synchronized boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}

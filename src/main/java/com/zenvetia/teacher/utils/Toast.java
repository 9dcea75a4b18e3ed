package com.zenvetia.teacher.utils;

import android.content.Context;

/**
 * The app's toast; it wraps android.widget.Toast, whose duration constants callers pass.
 */
public class Toast {

    private final android.widget.Toast mToast;

    private Toast(android.widget.Toast toast) {
        mToast = toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context, text, duration));
    }

    public void show() {
        mToast.show();
    }
}

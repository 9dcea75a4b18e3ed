/*
 * Shows a message as a short toast through android.widget.Toast itself, not the app's own wrapper.
 */
package com.zenvetia.teacher.utils;

import android.content.Context;
import android.widget.Toast;

public class UIHelper {

    /** Short toast. */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

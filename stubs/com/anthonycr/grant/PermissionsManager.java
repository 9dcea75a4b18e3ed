// Stand-in for the Grant library's PermissionsManager: requests runtime permissions and reports the result to an action.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final Map<PermissionsResultAction, List<String>> mPending = new LinkedHashMap<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /** Calls onGranted at once when everything is already granted, otherwise asks the user. */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // This stub checks only whether each permission is granted, while Grant also checks
            // that the permission is declared in the manifest and by default reports an undeclared
            // one to onDenied instead of asking for it.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        mPending.put(action, missing);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    /** To be called from Activity.onRequestPermissionsResult. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        List<String> answered = Arrays.asList(permissions);
        Iterator<Map.Entry<PermissionsResultAction, List<String>>> it = mPending.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<PermissionsResultAction, List<String>> entry = it.next();
            String denied = null;
            boolean allAnswered = true;
            for (String permission : entry.getValue()) {
                int index = answered.indexOf(permission);
                if (index < 0 || index >= results.length) {
                    allAnswered = false;
                } else if (results[index] != PackageManager.PERMISSION_GRANTED) {
                    denied = permission;
                    break;
                }
            }
            if (denied != null) {
                it.remove();
                entry.getKey().onDenied(denied);
            } else if (allAnswered) {
                it.remove();
                entry.getKey().onGranted();
            }
        }
    }
}

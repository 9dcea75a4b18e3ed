// Stand-in for the Grant library's PermissionsResultAction: the callback for a runtime permission request.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}

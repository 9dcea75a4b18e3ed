package com.zenvetia.teacher.utils;

/**
 * The newest client version on the server: its code, its name and where to download the APK.
 */
public class UpdateInfo {

    public int version_code;
    public String version_name;
    public String url;
}

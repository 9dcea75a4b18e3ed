/*
 * Label text plus an int imageRes for one grid cell, both given to the constructor; the public
 * fields stay writable afterwards.
 */
package com.zenvetia.teacher.modules.main.bean;

public class MainGridTypeBean {
    public String name;
    public int imageRes;

    public MainGridTypeBean(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }
}

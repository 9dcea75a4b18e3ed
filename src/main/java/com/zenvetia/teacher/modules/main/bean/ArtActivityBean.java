/*
 * Serializable, so it can go into a Bundle; holds an activity's id, int codes, title, content,
 * image URL, address and long stime.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.io.Serializable;

public class ArtActivityBean implements Serializable {
    public int id;
    public int state;
    public int stage;
    public int stype;
    public int tag;
    public String title;
    public String content;
    public String img_url;
    public String address;
    public long stime;
}

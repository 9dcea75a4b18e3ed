package com.zenvetia.teacher.modules.main.bean;

/** Also the xUtils DbUtils entity of ad.db; the field named id is its primary key. */
public class SplashAdBean {
    public int id;
    public String image1;
    public int show_type;
    public long start_time;
    public long end_time;
}

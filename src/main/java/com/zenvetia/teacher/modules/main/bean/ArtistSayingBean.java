/*
 * One article-style entry with text, image and redirect URL, a hide string list, like and visit
 * counts; create_time is a boxed Long, so it can be null and throws if unboxed then.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.util.List;

public class ArtistSayingBean {
    public String id;
    public String title;
    public String sub_title;
    public String expert;
    public String sub_content;
    public String content;
    public String image;
    public String redirect_url;
    public List<String> hide;
    public Long create_time;
    public int like_num;
    public int visited_num;
    public String supported;
}

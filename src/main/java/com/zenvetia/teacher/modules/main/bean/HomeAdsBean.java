/*
 * Ad entry with id, link URL and image path; the fields are public too, so getters and direct
 * access read the same values.
 */
package com.zenvetia.teacher.modules.main.bean;

public class HomeAdsBean {
    public int id;
    public String url;
    public String image_path;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getImage_path() {
        return image_path;
    }
}

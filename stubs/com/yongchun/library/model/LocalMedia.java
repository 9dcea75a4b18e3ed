// Stand-in for the ImageSelector library's LocalMedia: one picked image file.
package com.yongchun.library.model;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

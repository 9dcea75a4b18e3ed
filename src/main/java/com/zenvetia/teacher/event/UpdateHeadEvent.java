package com.zenvetia.teacher.event;

/**
 * The teacher's avatar changed to head_img.
 */
public class UpdateHeadEvent {

    public String head_img;

    public UpdateHeadEvent(String head_img) {
        this.head_img = head_img;
    }
}

package com.zenvetia.teacher.event;

/**
 * The teacher bound this phone number.
 */
public class BindPhoneEvent {

    public String phone;

    public BindPhoneEvent(String phone) {
        this.phone = phone;
    }
}

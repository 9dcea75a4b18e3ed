package com.zenvetia.teacher.event;

/**
 * Open the detail of one attendance record.
 */
public class AttendanceDetailEevnt {

    public String id;

    public AttendanceDetailEevnt(String id) {
        this.id = id;
    }
}

/*
 * A class room: its display name and room id string, both set only by the two-argument
 * constructor; the no-argument one leaves both null.
 */
package com.zenvetia.teacher.modules.login.beans;

import java.io.Serializable;

public class RoomBean implements Serializable {

    private String name;
    private String room_id;

    public RoomBean() {
    }

    public RoomBean(String name, String room_id) {
        this.name = name;
        this.room_id = room_id;
    }

    public String getName() {
        return name;
    }

    public String getRoom_id() {
        return room_id;
    }
}

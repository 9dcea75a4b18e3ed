/*
 * Holds the signed-in teacher as read from the login reply. LoginActivity hands it to AppContext
 * and uses its uid as a local record key. Only head_img, phone, is_bind_phone and rooms have
 * setters, so these four are the values that can change after sign-in; the rest stay as the server
 * sent them.
 */
package com.zenvetia.teacher.modules.login.model;

import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.personal.bean.BindTaskBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The signed-in teacher as the login reply gives it. rooms maps a grade index ("1".."15") to its rooms;
 * type 1 is music, 2 art.
 */
public class LoginInfo {

    private String id;
    /**
     * Numeric id; LoginActivity turns it into text and uses it as the TaskDialogBean key, separate
     * from the String id above.
     */
    private int uid;
    private String token;
    private String account;
    private String teacher_name;
    private String head_img;
    private int sex;
    private String phone;
    private int is_bind_phone;
    private int phone_vaficy_jifen;
    private int jifen_max;
    private List<BindTaskBean> task;
    private String school_id;
    private String school_name;
    private int type;
    private int is_admin;
    /**
     * Keys are strings, so a lookup needs the grade index as text, for example "3" and not 3; each
     * value is the list of that grade's rooms.
     */
    private Map<String, ArrayList<RoomBean>> rooms;
    private String popup_url;
    private String popup_content;

    public String getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getHead_img() {
        return head_img;
    }

    /**
     * Lets the stored avatar be updated in place without signing in again.
     */
    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * phone and is_bind_phone have separate setters, so updating one does not change the other.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public int getPhone_vaficy_jifen() {
        return phone_vaficy_jifen;
    }

    public int getJifen_max() {
        return jifen_max;
    }

    public List<BindTaskBean> getTask() {
        return task;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getType() {
        return type;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public Map<String, ArrayList<RoomBean>> getRooms() {
        return rooms;
    }

    /**
     * Replaces the whole map reference; no entries from the old map are merged in.
     */
    public void setRooms(Map<String, ArrayList<RoomBean>> rooms) {
        this.rooms = rooms;
    }

    public String getPopup_url() {
        return popup_url;
    }

    public String getPopup_content() {
        return popup_content;
    }
}

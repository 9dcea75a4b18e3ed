/*
 * Wraps a list of Message entries with id, title, context text, picture and redirect URLs, and a
 * boxed Long create_time that can be null.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.util.List;

public class InformationMessageBean {
    public List<Message> list;

    public static class Message {
        public int id;
        public String title;
        public String context;
        public String main_picture_url;
        public String redirect_url;
        public Long create_time;
    }
}

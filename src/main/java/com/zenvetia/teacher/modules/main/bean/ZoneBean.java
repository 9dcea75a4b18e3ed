/*
 * One entry with ids, label name, content, a list of image strings and creation time text.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.util.List;

public class ZoneBean {
    public int id;
    public int student_id;
    public String label_name;
    public String content;
    public List<String> images;
    public String create_time;
}

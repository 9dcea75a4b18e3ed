/*
 * Request fields for creating a promotional activity: text fields, a long stime, and integer
 * stype, tag and stage codes.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class CreatPromotionalRequest extends BaseRequest {
    public String title;
    public String content;
    public String address;
    public long stime;
    public int stype;
    public int tag;
    public int stage;
    public String label_ids; // ids of the chosen grade labels, comma-joined
}

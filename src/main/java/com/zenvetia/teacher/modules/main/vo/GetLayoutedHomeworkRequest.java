/*
 * Request fields: type, stage, year and homeworks_id default to 0, keyword and date to empty
 * strings, and page to 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetLayoutedHomeworkRequest extends BaseRequest {
    public int type;
    public int stage;
    public int year;
    public String keyword = "";
    public int page = 1;
    public int homeworks_id;
    public String date = "";
}

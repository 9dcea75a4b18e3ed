/*
 * Request fields: stype, status, year, semester and paper_range default to 0, keyword to empty,
 * and last_id to 0.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetHomeworkRequest extends BaseRequest {
    public int stype;
    public int status;
    public int year;
    public int semester;
    public int paper_range = 0;

    public String keyword = "";
    public int last_id = 0;


}

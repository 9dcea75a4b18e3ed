/*
 * Request fields: category, source, day, grade and paper_range default to 0, keyword to empty,
 * page to 1, and examState to -1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetExamRequest extends BaseRequest {
    public int category;
    public int source;
    public int day;
    public int grade;
    public int paper_range = 0;
    public String keyword = "";
    public int page = 1;
    public int examState = -1;
}

/*
 * Seven request fields: six ints defaulting to 0, including last_id, and keyword defaulting to an
 * empty string.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetExamLibraryRequest extends BaseRequest {
    public int type;
    public int stype;
    public int grade;
    public int semester;
    public int paper_range;
    public String keyword="";
    public int last_id;
}

/*
 * Request with an int id, a string room_id, keywords defaulting to empty, and page starting at 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetExamScoreRequest extends BaseRequest {

    public int id;
    public String room_id;
    public String keywords = "";
    public int page = 1;

}

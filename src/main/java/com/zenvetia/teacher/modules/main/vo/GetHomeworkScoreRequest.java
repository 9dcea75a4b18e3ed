/*
 * Request with keywords defaulting to empty, page to 1, and record_id to 0.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetHomeworkScoreRequest extends BaseRequest {
    public String keywords = "";
    public int page = 1;
    public int record_id;
}

/*
 * Request for the self review analysis of one room, identified by a string id.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class SelfReviewAnalysisRequest extends BaseRequest {
    public String room_id;
}

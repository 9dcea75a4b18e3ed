/*
 * Request with one int record_id, defaulting to 0.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetHomeworkPandectRequest extends BaseRequest {

    public int record_id;
}

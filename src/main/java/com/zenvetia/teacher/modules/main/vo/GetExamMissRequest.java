/*
 * Request with a single int id, defaulting to 0.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetExamMissRequest extends BaseRequest {

    public int id;
}

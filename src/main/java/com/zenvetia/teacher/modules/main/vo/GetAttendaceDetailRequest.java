/*
 * Request holder with a single string field, id, left null unless assigned.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetAttendaceDetailRequest extends BaseRequest {
    public String id;
}

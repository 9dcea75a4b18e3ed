/*
 * Request for one room's students, with the room named by room_id.
 */
package com.zenvetia.teacher.modules.personal.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class ClassBindDetailRequest extends BaseRequest {
    public int room_id;
}

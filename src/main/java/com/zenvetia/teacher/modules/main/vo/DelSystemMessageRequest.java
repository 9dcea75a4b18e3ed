/*
 * Request that deletes a system message; here the id is a string, not an int.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class DelSystemMessageRequest extends BaseRequest {
    public String id;
}

/*
 * Request carrying only a page number, starting at 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetSysMessageRequest extends BaseRequest {

    public int page = 1;


}

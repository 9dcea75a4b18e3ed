/*
 * Paged appreciation list query with a keyword filter; paging starts at page 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetAppreciationRequest extends BaseRequest {
    public int page = 1;
    public String keyword = "";
}

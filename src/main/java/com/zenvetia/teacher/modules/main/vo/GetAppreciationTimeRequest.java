/*
 * Paged, keyword-filtered time query for one record, starting at page 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetAppreciationTimeRequest extends BaseRequest {
    public int record_id;
    public int page = 1;
    public String keyword = "";
}

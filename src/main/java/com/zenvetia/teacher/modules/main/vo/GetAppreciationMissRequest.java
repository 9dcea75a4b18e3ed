/*
 * Paged request for one record's miss list; paging starts at page 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetAppreciationMissRequest extends BaseRequest {
    public int record_id;
    public int page = 1;
}

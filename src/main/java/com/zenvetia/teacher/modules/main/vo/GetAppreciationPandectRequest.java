/*
 * Request for one record's appreciation summary, keyed by record id only.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetAppreciationPandectRequest extends BaseRequest {
    public int record_id;
}

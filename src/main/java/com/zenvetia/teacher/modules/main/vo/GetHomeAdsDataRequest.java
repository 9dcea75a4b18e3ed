/*
 * Request whose type defaults to 3; the int constructor overrides it, and school_id stays null
 * unless assigned.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetHomeAdsDataRequest extends BaseRequest{

    public int type = 3;
    public String school_id;
    public GetHomeAdsDataRequest(int type) {
        this.type = type;
    }

    public GetHomeAdsDataRequest() {
    }
}

/*
 * Request with a string year and int stype and edu_stage.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetTrackRecordRequest extends BaseRequest {
    public String year;
    public int stype;
    public int edu_stage;

}

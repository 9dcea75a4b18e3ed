/*
 * Request with stype, stage, state and tag_id defaulting to 0 and page starting at 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetPromotionalRequest extends BaseRequest{

    public int stype;
    public int stage;
    public int state;
    public int tag_id;
    public int page = 1;
}

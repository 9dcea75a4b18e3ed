/*
 * Request fields for the started-homework check, keyed by a paper id.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class CheckStartedHomeworkRequest extends BaseRequest {
    public int paper_id;
    public int type;
    public String name;
    public int system;
}

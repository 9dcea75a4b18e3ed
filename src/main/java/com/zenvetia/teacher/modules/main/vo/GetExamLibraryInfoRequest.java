/*
 * Request holding paper_id and type, both ints that default to 0.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetExamLibraryInfoRequest extends BaseRequest {
    public int paper_id;
    public int type;
}

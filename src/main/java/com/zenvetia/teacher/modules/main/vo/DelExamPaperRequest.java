/*
 * Request that deletes an exam paper by id, together with a type code.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class DelExamPaperRequest extends BaseRequest {
    public int id;
    public int type;
}

/*
 * Request that deletes one exam, identified by its integer id alone.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class DelExamRequest extends BaseRequest {
    public int id;
}

/*
 * Request that deletes one homework, identified by its integer id.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class DelHomeworkRequest extends BaseRequest {
    public int id;
}

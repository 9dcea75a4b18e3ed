/*
 * Request that deletes one archive entry, identified by its integer id.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class DelArchivesRequest extends BaseRequest {
    public int id;
}

/*
 * Share statistics request carrying an item id, a user id and a type code.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class ShareStatisticsRequest extends BaseRequest {
    public int id;
    public int uid;
    public int type;
}

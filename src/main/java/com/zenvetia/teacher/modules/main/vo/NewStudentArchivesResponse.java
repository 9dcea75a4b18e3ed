/*
 * Extends BaseResponse and keeps a private list of ZoneBean behind a getter and setter that pass
 * the same list reference through.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.modules.main.bean.ZoneBean;

import java.util.List;

public class NewStudentArchivesResponse extends BaseResponse {
    private List<ZoneBean> data;

    public List<ZoneBean> getData() {
        return data;
    }

    public void setData(List<ZoneBean> data) {
        this.data = data;
    }
}

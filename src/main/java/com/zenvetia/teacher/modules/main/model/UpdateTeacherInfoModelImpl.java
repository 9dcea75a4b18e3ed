/*
 * Updates the teacher's profile by passing an UpdateTeacherInfoRequest and the caller's listener
 * to URLs.updateTeacherInfo.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.UpdateTeacherInfoRequest;

public class UpdateTeacherInfoModelImpl extends BaseModel {


    public void updateInfo(UpdateTeacherInfoRequest param, TransactionListener mTransactionListener) {
        // Unlike the other models in this set, this call goes through the inherited post helper
        // rather than get.
        post(URLs.updateTeacherInfo, param, mTransactionListener);

    }

}

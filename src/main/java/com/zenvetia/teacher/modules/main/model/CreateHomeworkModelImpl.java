/*
 * Sends a CreateHomeworkRequest to URLs.createHomework with BaseModel's post; the result is
 * delivered to the given TransactionListener because the method returns nothing.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.CreateHomeworkRequest;

public class CreateHomeworkModelImpl extends BaseModel {

    public void createHomework(CreateHomeworkRequest param, TransactionListener mTransactionListener) {
        post(URLs.createHomework, param, mTransactionListener);
    }
}

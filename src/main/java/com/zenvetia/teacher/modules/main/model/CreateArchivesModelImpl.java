/*
 * Hands a CreateArchivesRequest to BaseModel's post for URLs.createArchives; nothing is returned,
 * so the passed TransactionListener is the only place the result arrives.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.CreateArchivesRequest;

public class CreateArchivesModelImpl extends BaseModel {

    public void createArchives(CreateArchivesRequest param, TransactionListener mTransactionListener) {
        post(URLs.createArchives, param, mTransactionListener);
    }
}

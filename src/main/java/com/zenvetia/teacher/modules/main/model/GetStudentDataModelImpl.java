package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetStudentRequest;

/**
 * 获取学生数据 model层
 *
 */

public class GetStudentDataModelImpl extends BaseModel {

    /**
     * Hits URLs.GETSTUDENT with the same request type that getStudentArchive sends elsewhere.
     */
    public void getStudentData(GetStudentRequest param, TransactionListener mTransactionListener) {
        get(URLs.GETSTUDENT, param, mTransactionListener);

    }

    /**
     * Sends the same GetStudentRequest to the getStudentArchive endpoint instead of
     * GETSTUDENT.
     */
    public void getStudentArchive(GetStudentRequest param, TransactionListener mTransactionListener) {
        get(URLs.getStudentArchive, param, mTransactionListener);

    }


}

/*
 * Wraps three exam-paper endpoints, URLs.getExamLibrary, getExamLibraryInfo and delExamPaper, each
 * sent through BaseModel's get with its own request type; results reach the caller through the
 * TransactionListener, as every method returns void.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryInfoRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryRequest;

public class GetExamLibraryModelImpl extends BaseModel {

    public void getExamLibrary(GetExamLibraryRequest param, TransactionListener mTransactionListener) {
        get(URLs.getExamLibrary, param, mTransactionListener);
    }

    public void getExamLibraryInfo(GetExamLibraryInfoRequest param, TransactionListener mTransactionListener) {
        get(URLs.getExamLibraryInfo, param, mTransactionListener);
    }

    /**
     * Deletion goes out through get just like the two reads above it.
     */
    public void delExamPaper(DelExamPaperRequest param, TransactionListener mTransactionListener) {
        get(URLs.delExamPaper, param, mTransactionListener);
    }
}

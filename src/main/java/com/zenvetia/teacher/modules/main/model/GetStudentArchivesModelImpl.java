/*
 * Wraps two student-archive calls that follow one pattern: each passes its request object and the
 * caller's listener to the inherited get helper, with URLs.getStudentArchivesList for listing and
 * URLs.delArchives for deletion, and neither returns anything directly.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.DelArchivesRequest;
import com.zenvetia.teacher.modules.main.vo.StudentArchiversInfoRequest;

 public class GetStudentArchivesModelImpl extends BaseModel{

    //获取学生档案列表
    public void getStudentArchives(StudentArchiversInfoRequest param,TransactionListener mTransactionListener) {
        get(URLs.getStudentArchivesList,param,mTransactionListener);

    }

    //删除档案
    public void delArchives(DelArchivesRequest param,TransactionListener mTransactionListener) {
        get(URLs.delArchives,param,mTransactionListener);

    }


}

/*
 * Wraps results in an inner StudentArchiveListBean whose list field holds StudentArchiveBean
 * entries, so callers read data.list.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.StudentArchiveBean;

import java.util.List;

public class GetStudentArchiveResponse extends CallbackBaseResponse{

    public StudentArchiveListBean data;

    public class StudentArchiveListBean{

        public List<StudentArchiveBean> list;

    }
}

/*
 * Wraps the result in an inner ExamLibrary object whose list field holds the ExamLibraryBean
 * entries, so callers read data.list rather than data directly.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ExamLibraryBean;

import java.util.List;

public class GetExamLibraryResponse extends CallbackBaseResponse{
    public ExamLibrary data;


    public class ExamLibrary {
        public List<ExamLibraryBean> list;
    }
}

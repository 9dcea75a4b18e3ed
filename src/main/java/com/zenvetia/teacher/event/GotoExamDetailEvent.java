package com.zenvetia.teacher.event;

import com.zenvetia.teacher.modules.main.bean.ExamLibraryBean;

/**
 * Open a saved exam paper; type is the list type of the row that posted it.
 */
public class GotoExamDetailEvent {

    public ExamLibraryBean data;
    public int type;

    public GotoExamDetailEvent(ExamLibraryBean data, int type) {
        this.data = data;
        this.type = type;
    }
}

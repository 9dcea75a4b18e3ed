package com.zenvetia.teacher.event;

/**
 * Delete the saved exam paper id; type is the list type of the row that posted it.
 */
public class DelExamPaperEvent {

    public int id;
    public int type;

    public DelExamPaperEvent(int id, int type) {
        this.id = id;
        this.type = type;
    }
}

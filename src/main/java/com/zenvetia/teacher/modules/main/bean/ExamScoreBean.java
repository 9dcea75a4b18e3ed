/*
 * Wraps a list of StudentScore rows: student number, name, room and score, all strings.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.util.List;

public class ExamScoreBean {
    public List<StudentScore> list;

    public static class StudentScore {
        public String student_no;
        public String name;
        public String room_name;
        public String score;
    }
}

/*
 * Reply to the wrong-answer query: a numeric stype, a name, the room name, and the list of
 * students who answered wrongly.
 */
package com.zenvetia.teacher.modules.practice.vo.response;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.practice.beans.WrongAnswerStudentBean;

import java.util.List;

public class WrongAnswerStudentsResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public int stype;
        public String name;
        public String room_name;
        public List<WrongAnswerStudentBean> students;
    }
}

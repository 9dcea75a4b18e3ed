/*
 * Reply to the started-homework check: started room ids arrive as one string, alongside a question
 * count and a homework id.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;

public class CheckStartedHomeworkResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public String started_room_ids;
        public int question_num;
        public int homeworks_id;
    }
}

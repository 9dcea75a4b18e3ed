/*
 * Wraps a list of RoomScore, each giving one room's average, highest and lowest score and pass
 * rate as strings.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.util.List;

public class ExamContractBean {
    public List<RoomScore> list;

    public static class RoomScore {
        public String room_name;
        public String avg_score;
        public String max_score;
        public String min_score;
        public String pass_rate;
    }
}

/*
 * Serializable description of one exam paper: int codes, name, creation time text, grade,
 * semester, score and count figures, and a Question_conf holding its question layout.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class ExamLibraryBean implements Serializable {
    public int id;
    public int cate;
    public int has_instrument;
    public int stype;
    public String name;
    public int paper_range;
    public String create_time;
    public int grade;
    public int semester;
    public int subject_score;
    public int subject_total;
    public int difficult;
    public Question_conf question_conf;

    /**
     * Three getter-only lists of Qconf, for music_conf, art_conf and art_offline_conf; none is
     * initialized here, so a list never filled stays null and callers must check before iterating.
     */
    public static class Question_conf implements Serializable {
        private List<Qconf> music_conf;
        private List<Qconf> art_conf;
        private List<Qconf> art_offline_conf;

        public List<Qconf> getMusic_conf() {
            return music_conf;
        }

        public List<Qconf> getArt_conf() {
            return art_conf;
        }

        public List<Qconf> getArt_offline_conf() {
            return art_offline_conf;
        }

        public static class Qconf implements Serializable {
            public int question_type;
            public int number;
            public int score;
            public int total;
        }
    }
}

/*
 * Serializable tree of per-student score breakdowns: list holds students, each with total and full
 * score and a detail list of ScoreDetail categories, whose ChildDetail children hold DownChild
 * children in turn. Every node carries cat_name, my_score and full_score as strings.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class ClassTrackRecordBean implements Serializable {
    /**
     * Every nested class also implements Serializable, so the whole tree can be serialized; a
     * field of a non-serializable type added anywhere would make that throw
     * NotSerializableException.
     */
    public List<TrackRecordBean> list;

    public static class TrackRecordBean implements Serializable {
        public String name;
        public String student_no;
        public String my_total_score;
        public String full_score;
        public List<ScoreDetail> detail;

        /**
         * Fields are private with getters only, so outside code can read a category but not change
         * it; scores stay strings and need parsing before any arithmetic.
         */
        public static class ScoreDetail implements Serializable {
            private String cat_name;
            private String my_score;
            private String full_score;
            private List<ChildDetail> children;

            public String getCat_name() {
                return cat_name;
            }

            public String getMy_score() {
                return my_score;
            }

            public String getFull_score() {
                return full_score;
            }

            public List<ChildDetail> getChildren() {
                return children;
            }

            public static class ChildDetail implements Serializable {
                private String cat_name;
                private String my_score;
                private String full_score;
                public List<DownChild> children;
                /**
                 * show is the one writable field in the tree: it starts false, changes only
                 * through setShow, and being non-transient it is serialized along with the scores.
                 */
                private boolean show;

                public String getCat_name() {
                    return cat_name;
                }

                public String getMy_score() {
                    return my_score;
                }

                public String getFull_score() {
                    return full_score;
                }

                public boolean isShow() {
                    return show;
                }

                public void setShow(boolean show) {
                    this.show = show;
                }

                public static class DownChild implements Serializable {
                    private String cat_name;
                    private String my_score;
                    private String full_score;

                    public String getCat_name() {
                        return cat_name;
                    }

                    public String getMy_score() {
                        return my_score;
                    }

                    public String getFull_score() {
                        return full_score;
                    }
                }
            }
        }
    }
}

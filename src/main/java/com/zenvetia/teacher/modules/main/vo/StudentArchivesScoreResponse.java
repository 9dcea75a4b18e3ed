/*
 * Models the archive score JSON as nested Serializable classes, so the parsed data can travel in a
 * Bundle to the academic record screens. There are two branches, score_list and score_record, and
 * each wraps its list one level down under a field named _$1. The pager screen reaches the lists
 * as data.score_list._$1.score_list and data.score_record._$1.score_record. A DetailBean can hold
 * children of its own type, so the detail data forms a tree.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.google.gson.annotations.SerializedName;
import com.zenvetia.teacher.base.CallbackBaseResponse;

import java.io.Serializable;
import java.util.List;

/** A student's academic archive; the "1" level is the JSON key "1" (GsonFormat naming). */
public class StudentArchivesScoreResponse extends CallbackBaseResponse {
    public DataBean data;

    /**
     * This class is read back with getSerializable by the pager screen. Every class nested inside
     * it must also be Serializable, or writing the Bundle fails with a serialization exception.
     */
    public static class DataBean implements Serializable {
        public ScoreListBeanXX score_list;
        public ScoreRecordBeanXX score_record;

        public ScoreListBeanXX getScore_list() {
            return score_list;
        }

        public ScoreRecordBeanXX getScore_record() {
            return score_record;
        }

        public static class ScoreListBeanXX implements Serializable {
            /**
             * Gson fills this field from the key "1". If the reply lacks that key, the field stays
             * null, and the pager screen, which reads through it directly, needs it present.
             */
            @SerializedName("1")
            public _$1Bean _$1;

            public _$1Bean get_$1() {
                return _$1;
            }

            public static class _$1Bean implements Serializable {
                public List<ScoreListBean> score_list;

                public List<ScoreListBean> getScore_list() {
                    return score_list;
                }

                /**
                 * Scores for one grade: my_total_score against full_score, plus grade_conf ranges
                 * and a category detail tree. The fields are private, but Gson fills them by
                 * reflection, and other code reads them through the getters.
                 */
                public static class ScoreListBean implements Serializable {
                    private int grade;
                    private int my_total_score;
                    private int full_score;
                    private List<GradeConfBean> grade_conf;
                    private List<DetailBean> detail;

                    public int getGrade() {
                        return grade;
                    }

                    public int getMy_total_score() {
                        return my_total_score;
                    }

                    public int getFull_score() {
                        return full_score;
                    }

                    public List<GradeConfBean> getGrade_conf() {
                        return grade_conf;
                    }

                    public List<DetailBean> getDetail() {
                        return detail;
                    }

                    /**
                     * A min/max pair kept as strings, so comparing the values as numbers needs
                     * parsing first.
                     */
                    public static class GradeConfBean implements Serializable {
                        private String min;
                        private String max;

                        public String getMin() {
                            return min;
                        }

                        public String getMax() {
                            return max;
                        }
                    }

                    /**
                     * One score category. Its children are more DetailBeans, so categories can
                     * nest to any depth, and the detail screen receives a list of them.
                     */
                    public static class DetailBean implements Serializable {
                        private String cat_name;
                        private String my_score;
                        private String full_score;
                        private List<DetailBean> children;
                        /**
                         * show is false unless the reply sets it. setShow lets screen code change
                         * it after parsing; since the bean is passed between screens by
                         * serialization, the change reaches only the copy it is made on.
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

                        public List<DetailBean> getChildren() {
                            return children;
                        }

                        public boolean isShow() {
                            return show;
                        }

                        public void setShow(boolean show) {
                            this.show = show;
                        }
                    }
                }
            }
        }

        public static class ScoreRecordBeanXX implements Serializable {
            /**
             * Same key "1" mapping as in score_list, but it points to the separate class _$1BeanX.
             */
            @SerializedName("1")
            public _$1BeanX _$1;

            public _$1BeanX get_$1() {
                return _$1;
            }

            public static class _$1BeanX implements Serializable {
                public List<ScoreRecordBean> score_record;

                public List<ScoreRecordBean> getScore_record() {
                    return score_record;
                }

                /**
                 * One score record row. Unlike ScoreListBean, its scores are strings and its
                 * fields are public, while grade stays an int.
                 */
                public static class ScoreRecordBean implements Serializable {
                    public int grade;
                    public String name;
                    public String my_total_score;
                    public String full_score;
                }
            }
        }
    }
}

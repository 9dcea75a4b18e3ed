/*
 * Models a home-screen summary: data is a HomeInformation holding two int counts, an
 * ArtistSayingBean and four lists of nested item types.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ArtistSayingBean;

import java.util.List;

public class GetHomeInformationResponse extends CallbackBaseResponse {

    public HomeInformation data;


    /**
     * HomeInformation and its nested classes are non-static inner classes, so each instance is
     * tied to an enclosing instance.
     */
    public class HomeInformation {
        public int room_num;
        public int student_num;
        public ArtistSayingBean expert_article;
        public List<AppreciationBean> recent_appreciations;
        /**
         * Here ExamBean is the inner class with only name and start_time, not the bean package's
         * ExamBean.
         */
        public List<ExamBean> recent_exams;
        public List<HomeworkBean> recent_homeworks;
        public List<inforBean> infomation_list;

        public class AppreciationBean {

            public String name;
            public String deadline_time;
            public int record_nums;
            public int record_num;
        }

        public class ExamBean {

            public String name;
            public String start_time;
        }

        public class HomeworkBean {
             public String homeworks_name;
             public int record_nums;
             public int record_num;
        }

        public class inforBean {
            public int id;
            public String title;
            public String main_picture_url;
            public String redirect_url;
            public String context;
            /**
             * create_time is a boxed Long and can be null, unlike the int counts.
             */
            public Long create_time;
        }

    }

}

package com.zenvetia.teacher.modules.main.bean;

public class SystemMessageBean {

    /**
     * id : 2220c763f63d435185f15bb2b00bd66a
     * title : asdfasdf
     * redirect_url
     * visited_num : 0
     * create_time : 12312312424
     */

    public String id;
    public String title;
    public String redirect_url;
    public int visited_num;
    /**
     * A boxed Long can be null, and unboxing a null value throws.
     */
    public Long create_time;

}

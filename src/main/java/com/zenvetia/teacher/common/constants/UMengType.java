/*
 * Event ids passed to the analytics counter; each value is its constant's name in lower case.
 */
package com.zenvetia.teacher.common.constants;

/**
 * Analytics event ids, counted through CommonUtils.getCountByUmeng.
 */
public class UMengType {

    /**
     * The string values are the ids the analytics service records. Renaming a constant changes
     * nothing there, but changing a value counts the event under a new id.
     */
    public static final String GOTO_Home = "goto_home";
    public static final String GOTO_Art_activity = "goto_art_activity";
    public static final String GOTO_Personal = "goto_personal";
    public static final String GOTO_Art_filter = "goto_art_filter";
    public static final String GOTO_Art_creat = "goto_art_creat";
    public static final String GOTO_Art_detail = "goto_art_detail";
    public static final String GOTO_Banner_detail = "goto_banner_detail";
    public static final String GOTO_Attendance = "goto_attendance";
    public static final String GOTO_Exam = "goto_exam";
    public static final String GOTO_Homework = "goto_homework";
    public static final String GOTO_Growup = "goto_growup";
    public static final String GOTO_Test = "goto_test";
    public static final String GOTO_Review = "goto_review";
    public static final String GOTO_Record = "goto_record";
    public static final String GOTO_Personal_class = "goto_personal_class";
    public static final String GOTO_Information_detail = "goto_information_detail";
    public static final String GOTO_Information = "goto_information";
    public static final String GOTO_Personal_set = "goto_personal_set";
    public static final String GOTO_Personal_bind = "goto_personal_bind";
    public static final String GOTO_Personal_point = "goto_personal_point";
}

/*
 * One student's wrong answer: the student's number, name and the answer given.
 */
package com.zenvetia.teacher.modules.practice.beans;

public class WrongAnswerStudentBean {
    public String student_no;
    public String name;
    public String answer;
}

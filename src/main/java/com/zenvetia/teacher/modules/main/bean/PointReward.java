package com.zenvetia.teacher.modules.main.bean;

/** The points task finished by the call and its reward, as MainActivity's "task"/"reward" extras show them. */
public class PointReward {
    public String task;
    public String reward;
}

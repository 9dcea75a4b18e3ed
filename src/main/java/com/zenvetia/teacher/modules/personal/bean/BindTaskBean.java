package com.zenvetia.teacher.modules.personal.bean;

import java.io.Serializable;

/**
 * One binding task: its name, the points it gives and whether it is done (state 1).
 */
public class BindTaskBean implements Serializable {
    public String name;
    public int jifen;
    public int state;
}

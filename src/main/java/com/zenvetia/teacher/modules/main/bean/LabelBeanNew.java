/*
 * Serializable id and name pair, so it can be passed in a Bundle.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.io.Serializable;

public class LabelBeanNew implements Serializable {
    public int id;
    public String name;
}

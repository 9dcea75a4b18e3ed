/*
 * Plain data holder carrying only a single integer id.
 */
package com.zenvetia.teacher.modules.main.bean;

public class TextbookBean {
    /**
     * id:8
     */

    public int id;
}

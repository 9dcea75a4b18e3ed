/*
 * Plain data holder for a dialog's show flags, id and date.
 */
package com.zenvetia.teacher.modules.main.bean;

public class TaskDialogBean {

    public boolean needShow;//是否需要显示
    public String id ;

    public boolean showEd;//是否显示过
    public String lastDate ;

}

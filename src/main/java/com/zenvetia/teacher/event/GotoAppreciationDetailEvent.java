package com.zenvetia.teacher.event;

import com.zenvetia.teacher.modules.main.bean.AppreciationBean;

/**
 * Open the detail of an appreciation task.
 */
public class GotoAppreciationDetailEvent {

    public AppreciationBean data;

    public GotoAppreciationDetailEvent(AppreciationBean data) {
        this.data = data;
    }
}

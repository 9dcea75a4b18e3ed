package com.zenvetia.teacher.event;

/**
 * What is about to be shared, counted once ShareSuccessEvent arrives.
 */
public class ShareNeedInfoEvent {

    public int shareId;
    public int shareUId;
    public int shareType;

    public ShareNeedInfoEvent(int shareId, int shareUId, int shareType) {
        this.shareId = shareId;
        this.shareUId = shareUId;
        this.shareType = shareType;
    }
}

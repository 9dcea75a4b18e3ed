package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetFriendArchivesRequest extends BaseRequest {


    /**
     * Both ids stay 0, and page 1, unless passed to the three-argument constructor.
     */
    public int page = 1;
    public int student_id;
    public int activity_id;

    public GetFriendArchivesRequest(int page, int student_id, int activity_id) {
        this.page = page;
        this.student_id = student_id;
        this.activity_id = activity_id;
    }

    public GetFriendArchivesRequest() {
    }
}

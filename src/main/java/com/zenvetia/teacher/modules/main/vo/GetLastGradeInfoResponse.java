/*
 * Keeps a map from string keys to ArrayLists of RoomBean in a package-private field; getData
 * returns that same map, not a copy.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.login.beans.RoomBean;

import java.util.ArrayList;
import java.util.Map;

public class GetLastGradeInfoResponse extends CallbackBaseResponse {

    Map<String, ArrayList<RoomBean>> data;

    public Map<String, ArrayList<RoomBean>> getData() {
        return data;
    }

}

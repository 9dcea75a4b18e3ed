/*
 * Extends CallbackBaseResponse with data as a list of HomeAdsBean entries.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.HomeAdsBean;

import java.util.List;

public class GetHomeAdsDataResponse extends CallbackBaseResponse {

    public List<HomeAdsBean> data;
}

/*
 * Extends CallbackBaseResponse with data as a list of SplashAdBean entries.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.SplashAdBean;

import java.util.List;

public class GetSplashAdResponse extends CallbackBaseResponse {

    public List<SplashAdBean> data;
}

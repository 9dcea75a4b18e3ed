/*
 * Contract a view implements to receive the splash ad reply, or an argument-less error callback on
 * failure.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetSplashAdResponse;

public interface IGetSplashAdView extends IBaseView {

    void getSplashAdCallback(GetSplashAdResponse getSplashAdResponse);

    void getSplashAdError();
}

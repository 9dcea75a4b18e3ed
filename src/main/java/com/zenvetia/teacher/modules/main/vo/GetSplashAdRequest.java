/*
 * Request with a single type field preset to 3.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetSplashAdRequest extends BaseRequest{
    public int type = 3;
}

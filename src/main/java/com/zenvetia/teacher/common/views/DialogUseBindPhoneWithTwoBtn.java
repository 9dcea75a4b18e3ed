package com.zenvetia.teacher.common.views;

import android.content.Context;

/**
 * 未绑定手机号的提示框，按钮与 DialogTipBindPhoneWithTwoBtn 相同
 */
public class DialogUseBindPhoneWithTwoBtn {

    public static class Builder extends DialogTipBindPhoneWithTwoBtn.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}

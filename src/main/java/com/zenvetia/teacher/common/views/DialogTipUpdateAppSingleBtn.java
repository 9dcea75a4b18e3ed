package com.zenvetia.teacher.common.views;

import android.content.Context;

/**
 * 版本更新提示框：只有 confirm 一个按钮，执行 setNegativeButton 的监听
 */
public class DialogTipUpdateAppSingleBtn {

    public static class Builder extends DialogTipBindPhoneWithTwoBtn.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}

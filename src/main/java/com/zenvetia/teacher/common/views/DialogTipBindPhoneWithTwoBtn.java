package com.zenvetia.teacher.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 两个按钮的提示框：confirm 按钮执行 setNegativeButton 的监听（去绑定/验证），cancle 按钮执行 setPositiveButton 的监听（暂不）。
 */
public class DialogTipBindPhoneWithTwoBtn {

    public static class Builder {
        private final AlertDialog.Builder builder;
        private String confirm;
        private String cancle;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public void setTitle(String title) {
            builder.setTitle(title);
        }

        public void setMessage(String message) {
            builder.setMessage(message);
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public void setCancle(String cancle) {
            this.cancle = cancle;
        }

        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
        }

        public void setNegativeButton(DialogInterface.OnClickListener listener) {
            negativeListener = listener;
        }

        public Dialog create() {
            return builder.setPositiveButton(confirm, negativeListener)
                    .setNegativeButton(cancle, positiveListener).create();
        }
    }
}

package com.zenvetia.teacher.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.zenvetia.teacher.R;

/**
 * Chooser for a new head photo. The listener gets 0 for cancel, 1 for the camera and 2 for the
 * album, and dismisses the dialog itself.
 */
public class ChangeUserHeadPhotoDialog extends Dialog {

    public ChangeUserHeadPhotoDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        private DialogInterface.OnClickListener mListener;

        public Builder(Context context, String type) {
            mContext = context;
        }

        public Builder setTakePhotoClickListener(DialogInterface.OnClickListener listener) {
            mListener = listener;
            return this;
        }

        public ChangeUserHeadPhotoDialog create() {
            final ChangeUserHeadPhotoDialog dialog = new ChangeUserHeadPhotoDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_change_head_photo);
            int[] ids = {R.id.tv_cancel, R.id.tv_take_photo, R.id.tv_album};
            for (int i = 0; i < ids.length; i++) {
                final int which = i;
                dialog.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClick(dialog, which);
                    }
                });
            }
            return dialog;
        }
    }
}

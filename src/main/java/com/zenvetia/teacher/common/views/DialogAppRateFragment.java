package com.zenvetia.teacher.common.views;

import android.support.v4.app.DialogFragment;

public class DialogAppRateFragment extends DialogFragment {
}

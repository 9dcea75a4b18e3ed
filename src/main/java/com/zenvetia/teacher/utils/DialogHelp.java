package com.zenvetia.teacher.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class DialogHelp {

    /**
     * Shows the dialog fragment under tag. The commit allows state loss, so a call after
     * onSaveInstanceState does not throw; an already added fragment is left as it is.
     */
    public static void showSpecifiedFragmentDialog(DialogFragment fragment, FragmentManager fragmentManager, String tag) {
        if (fragment.isAdded()) {
            return;
        }
        fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }
}

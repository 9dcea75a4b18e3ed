package com.zenvetia.teacher.common.views;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.zenvetia.teacher.modules.personal.bean.BindTaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone-binding rule: each task with its points and state, and the most points to be had.
 */
public class DialogTipBindRuleFragment extends DialogFragment {

    public static DialogTipBindRuleFragment newInstance(List<BindTaskBean> tasks, int from, int jifenMax) {
        DialogTipBindRuleFragment fragment = new DialogTipBindRuleFragment();
        Bundle args = new Bundle();
        args.putSerializable("tasks", new ArrayList<>(tasks));
        args.putInt("jifenMax", jifenMax);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder message = new StringBuilder();
        for (BindTaskBean task : (List<BindTaskBean>) getArguments().getSerializable("tasks")) {
            message.append(task.name).append("  +").append(task.jifen).append("积分")
                    .append(task.state == 1 ? "（已完成）" : "").append('\n');
        }
        message.append("最高可得").append(getArguments().getInt("jifenMax")).append("积分");
        return new AlertDialog.Builder(getActivity()).setTitle("绑定任务")
                .setMessage(message.toString()).setPositiveButton("知道了", null).create();
    }
}

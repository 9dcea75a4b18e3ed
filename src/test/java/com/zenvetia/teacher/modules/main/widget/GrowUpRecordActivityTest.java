/*
 * Follows a growth record through the class record screen. The list and the summary line load
 * first. A record is then written for one student through a student picker and a form dialog. It
 * must show at the top and change the summary. Deleting it must bring both back. editText finds
 * the form's input by walking the dialog's views, and layoutFirstRow sizes the list so that only
 * one row is bound.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.modules.main.bean.ZoneBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GrowUpRecordActivityTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Depth-first search that returns the first EditText at or below view, or null. A view that is
     * not a ViewGroup ends the loop at once, because of the instanceof check in its condition.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Only the first row fits, so the load-more footer is not bound and no second page is asked for.
    private static void layoutFirstRow(View view) {
        // Exact specs force a 480 by 40 size whatever the list's own layout params say, then
        // layout places it at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 40);
    }

    @Test
    public void recordCreatedIsListedThenDeleted() throws Exception {
        TestServer.startSignedIn();
        GrowUpRecordActivity activity = Robolectric.buildActivity(GrowUpRecordActivity.class).setup().get();
        RecyclerView list = ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        RecyclerArrayAdapter<ZoneBean> adapter = (RecyclerArrayAdapter<ZoneBean>) list.getAdapter();
        TextView summary = activity.findViewById(R.id.tv_summary);
        // The rows and the summary come from separate replies, so the test waits for both.
        TestServer.await(() -> adapter.getCount() == 2 && summary.length() > 0);
        assertEquals("一年级1班", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());
        // the list holds this school year's records, the ones the summary counts
        assertEquals("学生3人，本学年成长档案2条", summary.getText().toString());
        // Kept to detect the summary changing after the add and returning after the delete.
        String before = summary.getText().toString();

        // the class's students arrive in a reply of their own
        TestServer.await(() -> {
            // The picker is reopened on every poll, because one opened before the students arrive
            // would stay empty.
            activity.findViewById(R.id.tv_add).performClick();
            return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount() > 0;
        });
        AlertDialog students = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second student in the picker.
        students.getListView().performItemClick(null, 1, 1);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != students);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("李思雨的成长档案", ((TextView) form.findViewById(R.id.alertTitle)).getText().toString());
        // a first record is offered the labels of the class's grade
        form.getListView().performItemClick(null, 0, 0);
        editText(form.getWindow().getDecorView()).setText("学会了二声部合唱。");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the new top row and a changed summary are awaited, since they arrive separately.
        TestServer.await(() -> "学会了二声部合唱。".equals(adapter.getItem(0).content) && !before.equals(summary.getText().toString()));
        layoutFirstRow(list);
        // The 40-pixel height leaves exactly one child view in the list.
        assertEquals(1, list.getChildCount());
        // The row label joins the student name and the chosen label, two spaces apart.
        assertEquals("李思雨  节奏感强", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        // Clicking the row brings up a confirmation, and its positive button deletes the record.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> !"学会了二声部合唱。".equals(adapter.getItem(0).content) && before.equals(summary.getText().toString()));
        // The count returns to the two records that were there before.
        assertEquals(2, adapter.getCount());
    }
}

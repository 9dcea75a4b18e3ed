/*
 * Drives the attendance screen against the signed-in test server. setUp opens the activity and
 * waits for the three seeded rows. The single test then picks a room and marks one student absent,
 * checks the saved summary row and its detail dialog, and checks that calling the same room again
 * only raises a toast. chooseRoom returns the room picker so awaitDialog can wait for a different
 * dialog to follow it, since the student dialog arrives asynchronously.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.modules.main.bean.AttendanceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    private AttendanceActivity activity;
    /**
     * Adapter behind the EasyRecyclerView's inner RecyclerView; the test reads AttendanceBean rows
     * from it directly instead of from laid-out views.
     */
    private RecyclerArrayAdapter<AttendanceBean> adapter;

    @Before
    public void setUp() throws Exception {
        TestServer.startSignedIn();
        activity = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        RecyclerView rv = ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        adapter = (RecyclerArrayAdapter<AttendanceBean>) rv.getAdapter();
        // The list loads asynchronously, so the test polls for the three seeded rows before it
        // reads the adapter.
        TestServer.await(() -> adapter.getCount() == 3);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Waits for an AlertDialog that is not previous, so a room picker that is still latest is not
     * mistaken for the dialog that follows it.
     */
    private AlertDialog awaitDialog(AlertDialog previous) throws Exception {
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != previous);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the room picker and clicks position room. The picker is read straight after the click
     * without waiting, because it appears at once.
     */
    private AlertDialog chooseRoom(int room) throws Exception {
        activity.findViewById(R.id.tv_roll_call).performClick();
        AlertDialog rooms = (AlertDialog) ShadowDialog.getLatestDialog();
        rooms.getListView().performItemClick(null, room, 0);
        return rooms;
    }

    @Test
    public void savedRollCallIsListedWithItsDetail() throws Exception {
        AlertDialog call = awaitDialog(chooseRoom(3));
        ListView students = call.getListView();
        assertEquals("孙博文", students.getAdapter().getItem(0));
        // Clicking the first student marks them before saving, which gives 2 students with 1
        // absent and a rate of 50.
        students.performItemClick(null, 0, 0);
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> adapter.getCount() > 0 && "三年级2班".equals(adapter.getItem(0).name));
        AttendanceBean saved = adapter.getItem(0);
        assertEquals(2, saved.student_num);
        assertEquals(1, saved.absenteeism);
        assertEquals("50", saved.rate);

        // The row is created and bound by hand on a throwaway parent, so its click listener exists
        // without laying out the list.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.ll_atten_click).performClick();
        // The detail dialog lists each student and their status, two spaces apart, one per line.
        TextView message = awaitDialog(call).findViewById(android.R.id.message);
        assertEquals("孙博文  缺勤\n钱诗涵  出勤", message.getText().toString());

        AlertDialog rooms = chooseRoom(3);
        TestServer.await(() -> "该班级今天无需点名".equals(ShadowToast.getTextOfLatestToast()));
        // Passes only if no new AlertDialog opened: the latest dialog is either the room picker
        // itself or not an AlertDialog.
        assertTrue(ShadowDialog.getLatestDialog() == rooms || !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
    }
}

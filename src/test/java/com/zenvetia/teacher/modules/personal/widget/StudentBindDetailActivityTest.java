/*
 * Robolectric tests of the student-app binding screens against a signed-in TestServer. setUp opens
 * StudentBindDetailActivity and waits until its list holds rooms, so each test starts from the
 * first reply. The tests cover the overall binding rate, and a refresh that replaces the rows
 * rather than adding to them. They also cover the task tip dialog and the row buttons that open
 * the class bind detail or the test and practice reviews. The class detail screen lists each
 * student with a bind state.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.particulars.widget.ReviewStudentDetailActivity;
import com.zenvetia.teacher.modules.personal.bean.StudentBindBean;
import com.zenvetia.teacher.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentBindDetailActivityTest {

    private StudentBindDetailActivity activity;
    /**
     * The adapter is taken from the EasyRecyclerView's inner RecyclerView and kept for the whole
     * test.
     */
    private RecyclerArrayAdapter<StudentBindBean> adapter;

    @Before
    public void setUp() throws Exception {
        TestServer.startSignedIn();
        activity = Robolectric.buildActivity(StudentBindDetailActivity.class).setup().get();
        RecyclerView rv = ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        adapter = (RecyclerArrayAdapter<StudentBindBean>) rv.getAdapter();
        // Waiting here means every test sees the loaded rows rather than an empty list.
        TestServer.await(() -> adapter.getCount() > 0);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void showsRateAndRoomsAndRefreshReplacesThem() throws Exception {
        TextView total = activity.findViewById(R.id.tv_total_bind);
        // The rate is shown with one decimal place.
        assertEquals("学生APP整体绑定率: 64.3%", total.getText().toString());
        assertEquals(6, adapter.getCount());
        // Loading the screen also rewrites the stored login's room map, whose keys print as 1, 3,
        // 5, 7.
        assertEquals("[1, 3, 5, 7]", AppContext.getInstance().getLoginInfoFromDb().getRooms().keySet().toString());

        // Blanking the total first lets the wait tell when the refresh reply has arrived. The
        // count staying at 6 shows the refresh replaced the rows rather than appending to them.
        total.setText("");
        activity.onRefresh();
        TestServer.await(() -> total.length() > 0);
        assertEquals(6, adapter.getCount());
    }

    @Test
    public void bindTaskTipShowsTheTasksJustFetched() throws Exception {
        // The login is round-tripped through JSON to drop its "task" field. The tip can then only
        // show tasks fetched by the screen itself.
        JsonObject stored = JsonParser.parseString(JsonUtils.serialize(AppContext.getInstance().getLoginInfoFromDb())).getAsJsonObject();
        stored.remove("task");
        AppContext.getInstance().saveLoginInfo(JsonUtils.deserialize(stored.toString(), LoginInfo.class));
        StudentBindDetailActivity bind = Robolectric.buildActivity(StudentBindDetailActivity.class).setup().get();
        TextView total = bind.findViewById(R.id.tv_total_bind);
        TestServer.await(() -> total.length() > 0);
        bind.findViewById(R.id.ll_bind_task).performClick();
        // Idling the main looper commits the DialogFragment transaction, so the "bind_rule" tag
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tip = (DialogFragment) bind.getSupportFragmentManager().findFragmentByTag("bind_rule");
        TextView message = tip.getDialog().findViewById(android.R.id.message);
        // The phone task reads as completed, and the homework task reads as not yet done.
        assertTrue(message.getText().toString().startsWith("绑定手机号  +20积分（已完成）\n布置一次作业  +10积分\n"));
    }

    @Test
    public void rowButtonsOpenDetailTestAndPractice() throws Exception {
        // A holder is created and bound to row 0 by hand, with a FrameLayout as parent and view
        // type 0. Its buttons can then be clicked without relying on layout.
        BaseViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        holder.itemView.findViewById(R.id.tv_bind_detail).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassBindDetailActivity.class.getName(), next.getComponent().getClassName());
        // The bean travels as a Serializable under "data", with room_id as an int. The review
        // screens below receive the same room as the String "101".
        StudentBindBean bean = (StudentBindBean) next.getBundleExtra("bundle").getSerializable("data");
        assertEquals(101, bean.room_id);

        // types and ids run in parallel: the test button must pass fromType 1 and the practice
        // button fromType 2.
        int[] types = {1, 2};
        int[] ids = {R.id.tv_class_test, R.id.tv_class_practice};
        for (int k = 0; k < 2; k++) {
            holder.itemView.findViewById(ids[k]).performClick();
            next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReviewStudentDetailActivity.class.getName(), next.getComponent().getClassName());
            Bundle b = next.getBundleExtra("bundle");
            assertEquals(types[k], b.getInt("fromType"));
            assertEquals("101", b.getString("room_id"));
            // The room name is the bean's grade and name joined with nothing between them.
            assertEquals(bean.grade + bean.name, b.getString("room_name"));
        }
    }

    @Test
    public void classBindDetailListsStudentsWithBindState() throws Exception {
        Bundle bundle = new Bundle();
        // The first row's bean is passed as "data", just as the row's detail button passes it.
        bundle.putSerializable("data", adapter.getItem(0));
        ClassBindDetailActivity detail = Robolectric.buildActivity(ClassBindDetailActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        ListView list = detail.findViewById(R.id.lv_students);
        // Each list item is a String made of name, student number and bind state, joined by two
        // spaces.
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("张小明  101001  已绑定", list.getAdapter().getItem(0));
        assertEquals("赵一鸣  101003  未绑定", list.getAdapter().getItem(2));
    }
}

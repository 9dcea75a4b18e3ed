/*
 * Checks that AppContext keeps the signed-in teacher in its database through a save, a head-image
 * update, a grade refresh and a clear. It also checks that the grade refresh posts one
 * UpdateGradeEvent on the bus. The test registers itself as a bus subscriber only around the
 * refresh, so gradeEvents counts that post alone.
 */
package com.zenvetia.teacher;

import com.squareup.otto.Subscribe;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.UpdateGradeEvent;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    private int gradeEvents;

    @Subscribe
    public void onGrade(UpdateGradeEvent event) {
        gradeEvents++;
    }

    @Test
    public void keepsTheSignedInTeacherInTheDatabase() {
        AppContext app = AppContext.getInstance();
        // The database must start without a teacher, or the later reads would not prove what this
        // test saved.
        assertNull(app.getLoginInfoFromDb());

        app.saveLoginInfo(JsonUtils.deserialize("{\"id\":\"t1\",\"uid\":7,\"teacher_name\":\"王老师\",\"type\":2,"
                + "\"rooms\":{\"8\":[{\"name\":\"八年级1班\",\"room_id\":\"81\"}]},"
                + "\"task\":[{\"name\":\"绑定手机\",\"jifen\":10}]}", LoginInfo.class));
        LoginInfo stored = app.getLoginInfoFromDb();
        assertEquals("王老师", stored.getTeacher_name());
        assertEquals(7, stored.getUid());
        assertEquals("81", stored.getRooms().get("8").get(0).getRoom_id());
        assertEquals(10, stored.getTask().get(0).jifen);
        assertEquals("t1", AppContext.getTeacherId());

        app.updateLoginInfo("http://host/head.png");
        assertEquals("http://host/head.png", app.getLoginInfoFromDb().getHead_img());

        BusProvider.getBusInstance().register(this);
        Map<String, ArrayList<RoomBean>> rooms = new HashMap<>();
        rooms.put("9", new ArrayList<>(java.util.Collections.singletonList(new RoomBean("九年级2班", "92"))));
        // Replacing the rooms must keep the other stored fields, which the teacher name read back
        // below confirms.
        app.getLastGradeSuccess(rooms);
        BusProvider.getBusInstance().unregister(this);
        assertEquals(1, gradeEvents);
        assertEquals("92", app.getLoginInfoFromDb().getRooms().get("9").get(0).getRoom_id());
        assertEquals("王老师", app.getLoginInfoFromDb().getTeacher_name());

        // Saving null clears the stored teacher instead of keeping an empty record.
        app.saveLoginInfo(null);
        assertNull(app.getLoginInfoFromDb());
    }
}

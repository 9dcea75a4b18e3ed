/*
 * Collects the rooms and the end time for one homework assignment and sends them to the presenter
 * as one request. initView reads the homework id, type and started room ids from the "bundle"
 * extra. It then builds a check box for each room in the stored login info and sets the end time a
 * week ahead. initEvent wires up the date picker and the 布置 button. On submit, the checked room
 * ids and the end time go into the shared mRequest, and layoutHomeworkCallback closes the screen
 * when the server answers code 0.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.main.presenter.LayoutHomeworkPresenterImpl;
import com.zenvetia.teacher.modules.main.view.ILayoutHomeworkView;
import com.zenvetia.teacher.modules.main.vo.LayoutHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.LayoutHomeworkResponse;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Lays the homework out to the checked rooms (not those of roomIdList, where it runs) until the end
 * time. A task reward goes to MainActivity's "task" and "reward" extras.
 */
public class HomeworkLayoutActivity extends HomeFrameActivity implements ILayoutHomeworkView {

    private LayoutHomeworkPresenterImpl mPresenter;
    private LayoutHomeworkRequest mRequest;
    /**
     * Holds one box per room, in the order initView builds them. Each box's tag holds its room id
     * string, which submit reads back.
     */
    private List<CheckBox> mBoxes = new ArrayList<>();
    /**
     * Starts at the moment the activity is created. initView moves it forward 7 days, and the date
     * picker replaces only year, month and day, so the time of day stays that of creation.
     */
    private Calendar mEndTime = Calendar.getInstance();
    private TextView tv_end_time;

    public HomeworkLayoutActivity() {
        super(R.layout.activity_homework_layout, "布置作业", null);
    }

    @Override
    public void initPresenter() {
        mPresenter = new LayoutHomeworkPresenterImpl(this);
        // initView writes the homework id and type into mRequest, so it relies on this object
        // already existing.
        mRequest = new LayoutHomeworkRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRequest.homeworks_id = bundle.getInt("homeworkId");
        mRequest.type = bundle.getInt("type");
        List<String> started = bundle.getStringArrayList("roomIdList");
        ((TextView) findViewById(R.id.tv_right)).setText("布置");
        LinearLayout ll_rooms = findViewById(R.id.ll_rooms);
        // Rooms are grouped under a grade key string. The key is parsed into an index, and the
        // label for that index goes in front of each room's name.
        for (Map.Entry<String, ArrayList<RoomBean>> rooms : AppContext.getInstance().getLoginInfoFromDb().getRooms().entrySet()) {
            for (RoomBean room : rooms.getValue()) {
                CheckBox box = new CheckBox(this);
                box.setText(CommonUtils.getGradeByIndex(StringUtils.parseInt(rooms.getKey())) + room.getName());
                box.setTag(room.getRoom_id());
                // Rooms listed in roomIdList are still shown but disabled, so they can't be
                // checked and never reach room_ids.
                box.setEnabled(!started.contains(room.getRoom_id()));
                ll_rooms.addView(box);
                mBoxes.add(box);
            }
        }
        tv_end_time = findViewById(R.id.tv_end_time);
        // Example: opened on the 1st, the default end time is the 8th at the same time of day.
        mEndTime.add(Calendar.DAY_OF_MONTH, 7);
        showEndTime();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(HomeworkLayoutActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePickerDialog months are 0-based like Calendar's, so the values pass
                        // straight through.
                        mEndTime.set(year, month, day);
                        showEndTime();
                    }
                }, mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH), mEndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> ids = new ArrayList<>();
                for (CheckBox box : mBoxes) {
                    if (box.isChecked()) {
                        ids.add((String) box.getTag());
                    }
                }
                // The checked ids are joined with commas, e.g. "12,15". With nothing checked,
                // room_ids is the empty string and the request is still sent.
                mRequest.room_ids = TextUtils.join(",", ids);
                // Dividing milliseconds by 1000 gives the end time in Unix seconds.
                mRequest.end_time = mEndTime.getTimeInMillis() / 1000;
                showProgress(getResources().getString(R.string.wait_moment));
                mPresenter.layoutHomework(mRequest);
            }
        });
    }

    private void showEndTime() {
        tv_end_time.setText("截止时间: " + CommonUtils.parseDateTime6(mEndTime.getTimeInMillis()));
    }

    @Override
    public void layoutHomeworkCallback(LayoutHomeworkResponse response) {
        showToast(response.msg);
        // Only code 0 closes the screen; any other code leaves the form open after the toast shows
        // the message.
        if (response.code == 0) {
            // A non-empty task opens MainActivity with the task and reward extras before this
            // screen finishes.
            if (response.data != null && !StringUtils.isEmpty(response.data.task)) {
                startActivity(new Intent(this, MainActivity.class).putExtra("task", response.data.task)
                        .putExtra("reward", response.data.reward));
            }
            finish();
        }
    }

    @Override
    public void layoutHomeworkError() {
    }
}

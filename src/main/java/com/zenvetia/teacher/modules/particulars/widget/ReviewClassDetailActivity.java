/*
 * Extends ReviewStudentDetailActivity with its own layout, showing the inherited analysis for all
 * classes plus a list of every class the teacher has. After the parent's initData, it flattens the
 * rooms in the login info into two parallel lists of display names and room ids. Tapping a row
 * passes the inherited fromType, with that room's name and id, to ReviewStudentDetailActivity.
 */
package com.zenvetia.teacher.modules.particulars.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The test (fromType 1) or self-review (fromType 2) analysis of all the teacher's classes, and the
 * classes, each opening ReviewStudentDetailActivity.
 */
public class ReviewClassDetailActivity extends ReviewStudentDetailActivity {

    /**
     * mNames and mRoomIds are filled together, so a given index names and identifies the same
     * room, and list positions index both lists.
     */
    private final List<String> mNames = new ArrayList<>();
    private final List<String> mRoomIds = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_review_class_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        for (Map.Entry<String, ArrayList<RoomBean>> e : AppContext.getInstance().getLoginInfoFromDb().getRooms().entrySet()) {
            for (RoomBean room : e.getValue()) {
                // Each name is the grade label from the parsed map key followed by the room name,
                // the same format HomeworkLayoutActivity uses for its boxes.
                mNames.add(CommonUtils.getGradeByIndex(StringUtils.parseInt(e.getKey())) + room.getName());
                mRoomIds.add(room.getRoom_id());
            }
        }
    }

    @Override
    protected void initView() {
        showAnalysis("全部班级", null);
        ((ListView) findViewById(R.id.lv_rooms)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames));
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ListView) findViewById(R.id.lv_rooms)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // fromType is the inherited field, so the student screen receives the same test or
                // self-review type as this one.
                bundle.putInt("fromType", fromType);
                bundle.putString("room_name", mNames.get(position));
                bundle.putString("room_id", mRoomIds.get(position));
                toActivity(ReviewStudentDetailActivity.class, bundle);
            }
        });
    }
}

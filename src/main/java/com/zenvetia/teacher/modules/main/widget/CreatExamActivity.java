/*
 * Creates an exam from the question paper passed as the bundle's serializable "data". The name is
 * pre-filled from the paper, the start defaults to ten minutes from now, and the end to an hour
 * after that. There is one check box per room of the logged-in teacher, each tagged with its room
 * id. On submit, creatExam collects the checked ids and parses both time fields to epoch seconds
 * before sending the request. The response closes the screen only on code 0.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.main.bean.ExamLibraryBean;
import com.zenvetia.teacher.modules.main.presenter.CreatExamPresenterImpl;
import com.zenvetia.teacher.modules.main.view.CreatExamView;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.main.vo.CreateExamRequest;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * 创建考试 from the paper in extra "data": its name, the rooms that sit it, and its start and end.
 */
public class CreatExamActivity extends BaseActivity implements CreatExamView {

    /**
     * The same pattern formats the defaults and parses the edited fields, so typed times must
     * match "yyyy-MM-dd HH:mm".
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private ExamLibraryBean mBean;
    private CreatExamPresenterImpl mPresenter;
    private EditText et_exam_name;
    private EditText et_start_time;
    private EditText et_end_time;
    private LinearLayout ll_rooms;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_exam);
    }

    @Override
    public void initPresenter() {
        mPresenter = new CreatExamPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mBean = (ExamLibraryBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        et_exam_name = findViewById(R.id.et_exam_name);
        et_start_time = findViewById(R.id.et_start_time);
        et_end_time = findViewById(R.id.et_end_time);
        ll_rooms = findViewById(R.id.ll_rooms);
        et_exam_name.setText(mBean.name);
        // 600000 ms is ten minutes; the end is set 3600000 ms, one hour, after the start.
        long start = System.currentTimeMillis() + 600000;
        et_start_time.setText(mFormat.format(start));
        et_end_time.setText(mFormat.format(start + 3600000));
        for (Map.Entry<String, ArrayList<RoomBean>> rooms : AppContext.getInstance().getLoginInfoFromDb().getRooms().entrySet()) {
            for (RoomBean room : rooms.getValue()) {
                CheckBox box = new CheckBox(this);
                box.setText(CommonUtils.getGradeByIndex(StringUtils.parseInt(rooms.getKey())) + room.getName());
                // The room id is kept in the tag and read back when building room_ids.
                box.setTag(room.getRoom_id());
                ll_rooms.addView(box);
            }
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_creat_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creatExam();
            }
        });
    }

    private void creatExam() {
        StringBuilder roomIds = new StringBuilder();
        for (int i = 0; i < ll_rooms.getChildCount(); i++) {
            // The cast assumes every child of ll_rooms is a check box, which holds because
            // initView adds only check boxes.
            CheckBox box = (CheckBox) ll_rooms.getChildAt(i);
            // Joins checked ids with commas, so rooms 12 and 15 give "12,15".
            if (box.isChecked()) roomIds.append(roomIds.length() > 0 ? "," : "").append(box.getTag());
        }
        // With no room checked, nothing is sent.
        if (roomIds.length() == 0) {
            showToast("请选择考试班级");
            return;
        }
        CreateExamRequest request = new CreateExamRequest();
        try {
            // Parsed milliseconds are divided by 1000 to give seconds, so 90000 ms becomes 90.
            // Text that does not match the pattern throws ParseException, handled below.
            request.start_time = mFormat.parse(et_start_time.getText().toString()).getTime() / 1000;
            request.end_time = mFormat.parse(et_end_time.getText().toString()).getTime() / 1000;
        } catch (ParseException e) {
            // A badly formed time stops the request and shows the expected format.
            showToast("时间格式为 年-月-日 时:分");
            return;
        }
        request.paper_id = mBean.id;
        request.name = et_exam_name.getText().toString();
        request.room_ids = roomIds.toString();
        showProgress(getString(R.string.wait_moment));
        mPresenter.createExam(request);
    }

    @Override
    public void creatSuccess(CreatHomeworkOrExamResponse response) {
        // Progress is hidden on every response; only code 0 closes the screen, so the user can
        // correct the form and retry after an error.
        hideProgress();
        showToast(response.msg);
        if (response.code == 0) finish();
    }

    @Override
    public void creatFailure() {
        // A network failure keeps the form open with its entries.
        hideProgress();
        showToast("网络异常");
    }
}

/*
 * Shows the teacher's attendance records as a paged list and runs a roll call for one of the
 * teacher's rooms. Pull-to-refresh and reaching the list end both go through
 * GetAttendancePresenterImpl with the shared mRequest, whose page number tells
 * getAttendanceCallback whether to replace or append rows. A delivered AttendanceDetailEevnt
 * fetches one record's detail and lists each student as present or absent in a dialog. The
 * roll-call button offers the rooms gathered in initData, fetches today's students for the chosen
 * room, shows them as a checklist, and saves the unchecked ones as absent. A successful save
 * reloads the list from page 1.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.event.AttendanceDetailEevnt;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.bean.AttendanceBean;
import com.zenvetia.teacher.modules.main.bean.AttendanceDetailBean;
import com.zenvetia.teacher.modules.main.bean.StudentInfoBean;
import com.zenvetia.teacher.modules.main.presenter.CreatAttendancePresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetAttendancePresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetStudentDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.ICreatAttendanceView;
import com.zenvetia.teacher.modules.main.view.IGetAttendanceView;
import com.zenvetia.teacher.modules.main.view.IGetStudentDataView;
import com.zenvetia.teacher.modules.main.viewholder.AttendanceViewHolder;
import com.zenvetia.teacher.modules.main.vo.CreatAttendanceRequest;
import com.zenvetia.teacher.modules.main.vo.CreatAttendanceResponse;
import com.zenvetia.teacher.modules.main.vo.GetAttendaceDetailRequest;
import com.zenvetia.teacher.modules.main.vo.GetAttendaceRequest;
import com.zenvetia.teacher.modules.main.vo.GetAttendanceDetailResponse;
import com.zenvetia.teacher.modules.main.vo.GetAttentdanceResponse;
import com.zenvetia.teacher.modules.main.vo.GetStudentArchiveResponse;
import com.zenvetia.teacher.modules.main.vo.GetStudentRequest;
import com.zenvetia.teacher.modules.main.vo.GetStudentResponse;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 考勤: the teacher's attendance records (a row opens its detail) and today's roll call of a class.
 */
public class AttendanceActivity extends BaseActivity implements IGetAttendanceView, IGetStudentDataView,
        ICreatAttendanceView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Serves both the paged record list (getAttendance) and a single record's detail
     * (getAttendanceDetail), so both callbacks arrive on this activity.
     */
    private GetAttendancePresenterImpl mPresenter;
    private GetStudentDataPresenterImpl mStudentPresenter;
    private CreatAttendancePresenterImpl mCreatPresenter;
    /**
     * Holds the page number between calls: onRefresh sets it to 1, onLoadMore increments it, and
     * getAttendanceCallback reads it to decide whether to clear the adapter.
     */
    private GetAttendaceRequest mRequest;
    private RecyclerArrayAdapter<AttendanceBean> mAdapter;
    private EasyRecyclerView recyclerView;
    private LoginInfo mLoginInfo;
    /**
     * Parallel to mRoomIds: position i in the room dialog shows mRoomNames[i] and selects
     * mRoomIds[i], so both lists must always be appended together.
     */
    private final List<String> mRoomNames = new ArrayList<>();
    private final List<String> mRoomIds = new ArrayList<>();
    /**
     * Room picked in the latest roll-call dialog; the save handler reads it later, so the record
     * goes to the room whose students were listed.
     */
    private String mRoomId;
    /**
     * Today's date as year-month-day joined by hyphens, computed once here; sent as
     * attendance_date when fetching students and as class_time when saving.
     */
    private String mToday;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attendance);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetAttendancePresenterImpl(this);
        mStudentPresenter = new GetStudentDataPresenterImpl(this);
        mCreatPresenter = new CreatAttendancePresenterImpl(this);
    }

    @Override
    protected void initData() {
        mRequest = new GetAttendaceRequest();
        mToday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // Each map key is a grade index in string form; it is parsed and turned into a grade label
        // that prefixes every room name in that grade. For example, key "3" with room "2班" gives
        // the label for grade 3 followed by "2班". The order follows the map's iteration order.
        for (Map.Entry<String, ArrayList<RoomBean>> e : mLoginInfo.getRooms().entrySet()) {
            for (RoomBean room : e.getValue()) {
                mRoomNames.add(CommonUtils.getGradeByIndex(StringUtils.parseInt(e.getKey())) + room.getName());
                mRoomIds.add(room.getRoom_id());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerArrayAdapter<AttendanceBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AttendanceViewHolder(parent, R.layout.item_attendance);
            }
        };
        // The progress variant shows a loading view until the adapter first receives data.
        recyclerView.setAdapterWithProgress(mAdapter);
        // Registers this activity as the load-more listener, so scrolling to the footer calls
        // onLoadMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // Loads page 1 as soon as the list is set up, without waiting for a pull.
        onRefresh();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_roll_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items come from mRoomNames; a teacher with no rooms gets an empty list, so no
                // request can start.
                new AlertDialog.Builder(AttendanceActivity.this).setTitle("选择点名班级")
                        .setItems(mRoomNames.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mRoomId = mRoomIds.get(which);
                                GetStudentRequest request = new GetStudentRequest();
                                request.school_id = mLoginInfo.getSchool_id();
                                request.room_id = mRoomId;
                                request.teacher_id = mLoginInfo.getId();
                                // Type 2 is sent as "art" and every other type as "music"; the
                                // save at the course field applies the same split with 美术 and 音乐.
                                request.teacher_type = mLoginInfo.getType() == 2 ? "art" : "music";
                                request.attendance_date = mToday;
                                showProgress(getResources().getString(R.string.wait_moment));
                                mStudentPresenter.getStudentData(request);
                            }
                        }).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback clear the old rows before adding the new ones.
        mRequest.page = 1;
        mPresenter.getAttendance(mRequest);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the callback sees a page other than 1 and
        // appends.
        mRequest.page++;
        mPresenter.getAttendance(mRequest);
    }

    @Override
    public void getAttendanceCallback(GetAttentdanceResponse response) {
        // Stops the refresh spinner whatever the outcome, including error codes.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            if (mRequest.page == 1) {
                mAdapter.clear();
            }
            // A null or empty page ends paging through stopMore, so the footer stops asking for
            // more.
            if (response.data != null && response.data.size() > 0) {
                mAdapter.addAll(response.data);
            } else {
                mAdapter.stopMore();
            }
        } else {
            showToast(response.msg);
        }
        // The empty view appears whenever no rows remain, for example after an error code on the
        // first page.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAttendanceError() {
        recyclerView.setRefreshing(false);
        // On a failed request, stopMore keeps the load-more footer from retrying endlessly.
        mAdapter.stopMore();
    }

    /**
     * Otto subscriber; the event carries the id of the record whose row was chosen.
     */
    @Subscribe
    public void showAttendanceDetail(AttendanceDetailEevnt event) {
        GetAttendaceDetailRequest request = new GetAttendaceDetailRequest();
        request.id = event.id;
        mPresenter.getAttendanceDetail(request);
    }

    @Override
    public void getAttendanceDetailCallback(GetAttendanceDetailResponse response) {
        if (response.code != 0) {
            showToast(response.msg);
            return;
        }
        // Builds one line per student, "name  出勤" when isAtten is true and "name  缺勤" otherwise.
        // The final trim drops the last newline, so A present and B absent gives "A  出勤\nB  缺勤".
        AttendanceDetailBean d = response.data;
        StringBuilder sb = new StringBuilder();
        for (StudentInfoBean s : d.students) {
            sb.append(s.name).append(s.isAtten ? "  出勤\n" : "  缺勤\n");
        }
        new AlertDialog.Builder(this).setTitle(d.name + " " + d.course + " " + d.class_time)
                .setMessage(sb.toString().trim()).setPositiveButton("知道了", null).show();
    }

    /**
     * Students marked absenteeism need no roll call; the others are listed, checked as present.
     */
    @Override
    public void getStudentDataCallback(GetStudentResponse response) {
        if (response.code != 0) {
            showToast(response.msg);
            return;
        }
        // Keeps only students whose absenteeism flag is false; the others are left out of the
        // checklist and out of the absent ids.
        final List<StudentInfoBean> students = new ArrayList<>();
        for (StudentInfoBean s : response.data) {
            if (!s.absenteeism) {
                students.add(s);
            }
        }
        // When every student is filtered out, or the room has none, only a toast appears and no
        // dialog opens.
        if (students.isEmpty()) {
            showToast("该班级今天无需点名");
            return;
        }
        // names and present are index-aligned with students; each check box starts from that
        // student's isAtten value.
        String[] names = new String[students.size()];
        final boolean[] present = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = students.get(i).name;
            present[i] = students.get(i).isAtten;
        }
        new AlertDialog.Builder(this).setTitle("点名（勾选为出勤）")
                .setMultiChoiceItems(names, present, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The dialog writes each toggle into the same final array that the save
                        // handler reads.
                        present[which] = isChecked;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Joins the ids of unchecked students with commas and no trailing comma,
                        // so unchecked ids 5 and 9 give "5,9". When every student is checked, the
                        // result is an empty string.
                        StringBuilder absent = new StringBuilder();
                        for (int i = 0; i < present.length; i++) {
                            if (!present[i]) {
                                absent.append(absent.length() > 0 ? "," : "").append(students.get(i).id);
                            }
                        }
                        CreatAttendanceRequest request = new CreatAttendanceRequest();
                        request.room_id = mRoomId;
                        request.class_time = mToday;
                        request.course = mLoginInfo.getType() == 2 ? "美术" : "音乐";
                        request.absent_ids = absent.toString();
                        showProgress(getResources().getString(R.string.wait_moment));
                        mCreatPresenter.creatAttendance(request);
                    }
                }).show();
    }

    @Override
    public void creatAttendanceCallback(CreatAttendanceResponse response) {
        // The server message is shown either way; only code 0 reloads the list from page 1 so the
        // new record appears.
        showToast(response.msg);
        if (response.code == 0) {
            onRefresh();
        }
    }

    @Override
    public void creatAttendanceError() {
        showToast("点名失败");
    }

    @Override
    public void getStudentDataError() {
    }

    @Override
    public void getStudentArchiveCallback(GetStudentArchiveResponse response) {
    }
}

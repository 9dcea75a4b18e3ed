/*
 * Shows one of the teacher's classes at a time: a student and record count, a paged list of growth
 * records, and ways to add or delete a record. initData flattens the logged-in room map into the
 * parallel lists mRooms and mGrades, works out the school-year string and builds the adapter.
 * selectRoom then sends three separate requests: the summary, the student list and the first page
 * of records. Their callbacks fill tv_summary, mStudents and the adapter in whatever order they
 * arrive. Adding a record runs from the student dialog to a label request, then to the dialog in
 * getLabelCallBack, then to createArchives. Creating or deleting a record reloads the current room
 * through selectRoom.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.main.bean.LabelBeanNew;
import com.zenvetia.teacher.modules.main.bean.StudentInfoBean;
import com.zenvetia.teacher.modules.main.bean.ZoneBean;
import com.zenvetia.teacher.modules.main.presenter.CreateArchivesPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetGrowUpRecordPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetLabelPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetStudentArchivesPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetStudentDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.CreatArchivesView;
import com.zenvetia.teacher.modules.main.view.IGetGrowUpRecordView;
import com.zenvetia.teacher.modules.main.view.IGetLabelView;
import com.zenvetia.teacher.modules.main.view.IGetStudentArchivesView;
import com.zenvetia.teacher.modules.main.view.IGetStudentDataView;
import com.zenvetia.teacher.modules.main.vo.CreatStudentArcResponse;
import com.zenvetia.teacher.modules.main.vo.CreateArchivesRequest;
import com.zenvetia.teacher.modules.main.vo.DelArchivesRequest;
import com.zenvetia.teacher.modules.main.vo.GetGrowUpRecordRequest;
import com.zenvetia.teacher.modules.main.vo.GetGrowUpRecordResponse;
import com.zenvetia.teacher.modules.main.vo.GetStudentArchiveResponse;
import com.zenvetia.teacher.modules.main.vo.GetStudentRequest;
import com.zenvetia.teacher.modules.main.vo.GetStudentResponse;
import com.zenvetia.teacher.modules.main.vo.GrowAllLabelResponse;
import com.zenvetia.teacher.modules.main.vo.GrowLabelRequest;
import com.zenvetia.teacher.modules.main.vo.GrowLabelResponse;
import com.zenvetia.teacher.modules.main.vo.NewStudentArchivesResponse;
import com.zenvetia.teacher.modules.main.vo.StudentArchiversInfoRequest;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 成长档案: one class's growth records of this school year. A student's labels are offered when a
 * record is written for them; tapping a record deletes it.
 */
public class GrowUpRecordActivity extends BaseActivity implements IGetStudentArchivesView, IGetLabelView, CreatArchivesView,
        IGetStudentDataView, IGetGrowUpRecordView, RecyclerArrayAdapter.OnLoadMoreListener {

    private TextView tv_class;
    private TextView tv_summary;
    private EasyRecyclerView recyclerView;
    /**
     * Each row shows a student name looked up in mStudents. Rows bound before the student list
     * arrives show an empty name until getStudentDataCallback rebinds them.
     */
    private RecyclerArrayAdapter<ZoneBean> mAdapter;
    private GetStudentArchivesPresenterImpl mArchivesPresenter;
    private GetLabelPresenterImpl mLabelPresenter;
    private CreateArchivesPresenterImpl mCreatePresenter;
    private GetStudentDataPresenterImpl mStudentPresenter;
    private GetGrowUpRecordPresenterImpl mGrowUpRecordPresenter;
    /**
     * Paging state for the record list. page 1 makes the callback clear the adapter; later pages
     * append.
     */
    private StudentArchiversInfoRequest mListRequest = new StudentArchiversInfoRequest();
    /**
     * mRooms and mGrades stay parallel: index i in both describes the same room, and the grade is
     * that room's map key parsed as an int.
     */
    private List<RoomBean> mRooms = new ArrayList<>();
    private List<Integer> mGrades = new ArrayList<>();
    private List<StudentInfoBean> mStudents = new ArrayList<>();
    /**
     * Index of the shown room in mRooms and mGrades. Reloads use it, and so does the grade sent
     * with the label request.
     */
    private int mRoomIndex;
    /**
     * The student picked in the add dialog, read later by getLabelCallBack and its save button.
     */
    private StudentInfoBean mStudent;
    /**
     * School year written as "Y-(Y+1)", where Y is the year the school year started.
     */
    private String mYear;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grow_up_record);
        tv_class = findViewById(R.id.tv_class);
        tv_summary = findViewById(R.id.tv_summary);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initPresenter() {
        mArchivesPresenter = new GetStudentArchivesPresenterImpl(this);
        mLabelPresenter = new GetLabelPresenterImpl(this);
        mCreatePresenter = new CreateArchivesPresenterImpl(this);
        mStudentPresenter = new GetStudentDataPresenterImpl(this);
        mGrowUpRecordPresenter = new GetGrowUpRecordPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Each room is added together with its own grade, so the two lists always grow in step.
        for (Map.Entry<String, ArrayList<RoomBean>> entry : AppContext.getInstance().getLoginInfoFromDb().getRooms().entrySet()) {
            for (RoomBean room : entry.getValue()) {
                mRooms.add(room);
                mGrades.add(StringUtils.toInt(entry.getKey()));
            }
        }
        // The school year starts in September.
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, and any month before September belongs to the school
        // year that began the previous calendar year. For example, a date in March of year Y gives
        // year = Y-1 and mYear "(Y-1)-Y".
        int year = c.get(Calendar.YEAR) - (c.get(Calendar.MONTH) < Calendar.SEPTEMBER ? 1 : 0);
        mYear = year + "-" + (year + 1);
        mAdapter = new RecyclerArrayAdapter<ZoneBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<ZoneBean>(parent, R.layout.item_grow_up) {
                    @Override
                    public void setData(ZoneBean data) {
                        ((TextView) $(R.id.tv_name)).setText(studentName(data.student_id) + "  " + data.label_name);
                        ((TextView) $(R.id.tv_content)).setText(data.content);
                        ((TextView) $(R.id.tv_time)).setText(data.create_time);
                    }
                };
            }
        };
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("成长档案");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // Opens on the first room, so the login info must hold at least one room or get(0) throws.
        selectRoom(0);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are rebuilt on each tap from the parallel lists, in the same
                // grade-plus-name form as tv_class.
                String[] names = new String[mRooms.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = CommonUtils.getGradeByIndex(mGrades.get(i)) + mRooms.get(i).getName();
                }
                new AlertDialog.Builder(GrowUpRecordActivity.this).setTitle("选择班级").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectRoom(which);
                    }
                }).show();
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the list from the latest getStudentDataCallback. Until it arrives the list
                // is empty and the dialog has no items.
                String[] names = new String[mStudents.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mStudents.get(i).name;
                }
                new AlertDialog.Builder(GrowUpRecordActivity.this).setTitle("选择学生").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mStudent = mStudents.get(which);
                        // Labels are requested for the chosen student, the current school year and
                        // the grade of the shown room.
                        mLabelPresenter.getLabel(new GrowLabelRequest(StringUtils.toInt(mStudent.id), mYear, mGrades.get(mRoomIndex)));
                    }
                }).show();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                new AlertDialog.Builder(GrowUpRecordActivity.this).setMessage("删除这条成长档案？").setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DelArchivesRequest request = new DelArchivesRequest();
                                // position is the row tapped when the dialog opened; the record id
                                // is read when delete is confirmed.
                                request.id = mAdapter.getItem(position).id;
                                mArchivesPresenter.delArchives(request);
                            }
                        }).show();
            }
        });
    }

    /**
     * Loads the class's figures, students and first page of records.
     */
    private void selectRoom(int index) {
        // Stored first, so later reloads from the create and delete callbacks return to this room.
        mRoomIndex = index;
        RoomBean room = mRooms.get(index);
        tv_class.setText(CommonUtils.getGradeByIndex(mGrades.get(index)) + room.getName());
        GetGrowUpRecordRequest request = new GetGrowUpRecordRequest();
        request.year = mYear;
        // stype comes from the logged-in account's type and is shared with the record list
        // request.
        request.stype = AppContext.getInstance().getLoginInfoFromDb().getType();
        request.grade = mGrades.get(index);
        request.room_id = room.getRoom_id();
        mGrowUpRecordPresenter.getGrowUpRecord(request);
        GetStudentRequest studentRequest = new GetStudentRequest();
        studentRequest.room_id = room.getRoom_id();
        mStudentPresenter.getStudentData(studentRequest);
        mListRequest.room_id = room.getRoom_id();
        mListRequest.year = request.year;
        mListRequest.stype = request.stype;
        // Back to page 1, so the list callback clears the rows of the previous room.
        mListRequest.page = 1;
        mArchivesPresenter.getStudentArchivesList(mListRequest);
    }

    @Override
    public void getGrowUpRecordCallback(GetGrowUpRecordResponse response) {
        if (response.code == 0) {
            tv_summary.setText("学生" + response.data.student_num + "人，本学年成长档案" + response.data.record_num + "条");
        }
    }

    @Override
    public void getGrowUpRecordError() {

    }

    /**
     * Linear search comparing ids parsed to int. Returns "" if no student matches, including
     * before the student list has loaded.
     */
    private String studentName(int id) {
        for (StudentInfoBean student : mStudents) {
            if (StringUtils.toInt(student.id) == id) {
                return student.name;
            }
        }
        return "";
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page number before asking, for example page 1 becomes 2. An error
        // stops paging through getStudentArchivesListError.
        mListRequest.page++;
        mArchivesPresenter.getStudentArchivesList(mListRequest);
    }

    @Override
    public void getStudentArchivesListCallback(NewStudentArchivesResponse response) {
        if (response.code == 0) {
            if (mListRequest.page == 1) {
                mAdapter.clear();
            }
            mAdapter.addAll(response.getData());
            // An empty page adds nothing and switches the footer to no-more.
            if (response.getData().isEmpty()) {
                mAdapter.stopMore();
            }
        } else {
            showToast(response.msg);
        }
        // Also runs after a failed response, so a room with no records shows the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getStudentArchivesListError() {
        mAdapter.stopMore();
    }

    @Override
    public void delArchivesCallback(CallbackBaseResponse response) {
        showToast(response.code == 0 ? "删除成功" : response.msg);
        // Reloads the room whatever the result, so the count and the list match the server.
        selectRoom(mRoomIndex);
    }

    @Override
    public void delArchivesError() {

    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {
        if (response.code != 0) {
            showToast(response.msg);
            return;
        }
        // response.data is a list of groups, flattened so each dialog index maps straight to one
        // label. For example, groups [[a,b],[c]] give a, b, c, and choice 2 picks c.
        final List<LabelBeanNew> labels = new ArrayList<>();
        for (List<LabelBeanNew> list : response.data) {
            labels.addAll(list);
        }
        String[] names = new String[labels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = labels.get(i).name;
        }
        // A one-element array holds the choice, because the anonymous listener can only use
        // effectively final locals. -1 means nothing was picked.
        final int[] checked = {-1};
        final EditText et_content = new EditText(this);
        et_content.setHint("记录成长点滴");
        new AlertDialog.Builder(this).setTitle(mStudent.name + "的成长档案").setView(et_content)
                .setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                }).setNegativeButton("取消", null).setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CreateArchivesRequest request = new CreateArchivesRequest();
                        // room_id is taken from the student bean, not from the selected room.
                        request.room_id = mStudent.room_id;
                        request.student_id = StringUtils.toInt(mStudent.id);
                        // If no label was picked, label_id 0 is sent.
                        request.label_id = checked[0] < 0 ? 0 : labels.get(checked[0]).id;
                        request.content = et_content.getText().toString();
                        mCreatePresenter.createArchives(request);
                    }
                }).show();
    }

    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse growAllLabelResponse) {

    }

    @Override
    public void getLabelError() {

    }

    @Override
    public void creatSuccess(CreatStudentArcResponse response) {
        showToast(response.code == 0 ? "创建成功" : response.msg);
        // Reloads the room whatever the result, so a new record shows in the list and the count.
        selectRoom(mRoomIndex);
    }

    @Override
    public void creatFailure() {
        showToast("网络异常");
    }

    @Override
    public void getStudentDataCallback(GetStudentResponse response) {
        if (response.code == 0) {
            // Replaces the student list. The adapter is refreshed so rows already shown can fill
            // in their student names.
            mStudents = response.data;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getStudentDataError() {

    }

    @Override
    public void getStudentArchiveCallback(GetStudentArchiveResponse response) {

    }
}

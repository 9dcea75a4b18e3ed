/*
 * Shows a teacher's student archive list, lets the teacher narrow it by school stage and class,
 * and opens a tapped student's archive scores. initData reads the stored login info (rooms keyed
 * by grade number) and builds both presenters and the adapter. initView then requests the
 * unfiltered list. The stage picker fills gradeDatas through getGradeInfo, and the class picker
 * turns a grade and room choice into a room id and reloads the list. Tapping a student records the
 * student's grade and stage, requests the scores, and getArchivesCallBack opens the records
 * activity with them.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.NoDoubleClickListener;
import com.zenvetia.teacher.common.views.MyGridView;
import com.zenvetia.teacher.common.views.SelectPopupWindow;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.main.adapter.StudentArchiveAdapter;
import com.zenvetia.teacher.modules.main.bean.StudentArchiveBean;
import com.zenvetia.teacher.modules.main.presenter.GetStudentArchivesScorePresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetStudentDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.GetArchivesScoreView;
import com.zenvetia.teacher.modules.main.view.IGetStudentDataView;
import com.zenvetia.teacher.modules.main.vo.GetStudentArchiveResponse;
import com.zenvetia.teacher.modules.main.vo.GetStudentArchivesRequest;
import com.zenvetia.teacher.modules.main.vo.GetStudentRequest;
import com.zenvetia.teacher.modules.main.vo.GetStudentResponse;
import com.zenvetia.teacher.modules.main.vo.StudentArchivesScoreResponse;
import com.zenvetia.teacher.modules.main.widget.AcademicRecordsViewPagerActivity;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.StringUtils;
import com.zenvetia.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalHistoryFragment extends BaseFragment implements IGetStudentDataView,GetArchivesScoreView,RecyclerArrayAdapter.OnLoadMoreListener {

    private GetStudentDataPresenterImpl mStudentDataPresenter;

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_track_record_choose_stage)
    RelativeLayout rl_track_record_choose_stage;
    @Bind(R.id.tv_track_record_choose_stage)
    TextView tv_track_record_choose_stage;
    @Bind(R.id.rl_track_record_choose_grade)
    RelativeLayout rl_track_record_choose_grade;
    @Bind(R.id.tv_track_record_choose_grade)
    TextView tv_track_record_choose_grade;
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * The index into this array is the stage number used throughout: 0 to 3, matching grades up to
     * 6, 7 to 9, 10 to 12 and 13 to 15 in getGradeInfo.
     */
    private String[] stageDatas = {"小学", "初中", "高中", "中职"};
    private int selectedStage = 0;
    /**
     * Stays false for the first load from initView, so that response is appended without clearing.
     * getStudentsList sets it true and nothing resets it, so every later response replaces the
     * list.
     */
    private boolean isRef = false;//是否刷新

    /**
     * Keys are grade numbers as strings, each mapped to that grade's rooms. The map is filled once
     * in initData and read by getGradeInfo, the class picker and the student click handler.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    private List<String> gradeList;

    /**
     * Grade labels for the chosen stage, rebuilt by getGradeInfo. It is null until a stage is
     * confirmed, or when the stage has no grades; showClassPop checks for this.
     */
    private String[] gradeDatas;
    /**
     * Wheel positions last confirmed in the class picker, passed back so it reopens on them.
     * selectedGrade indexes gradeDatas and selectedClass indexes that grade's room list.
     */
    private int selectedClass = 0;
    private int selectedGrade = 0;

    private GetStudentRequest mStudentRequest;
    GetStudentArchivesScorePresenterImpl presenter ;
    /**
     * The stage and class pickers share this one field. Each show method builds a new popup only
     * when none is on screen, so a tap while a picker is open does nothing.
     */
    SelectPopupWindow recordConditionSelect;
    private String recordClassId;
    private StudentArchiveAdapter mArchiveAdapter;
    /**
     * Grade number and stage label of the last tapped student, set in the click handler and
     * forwarded by getArchivesCallBack.
     */
    int curGrade;
    String curGrades;
    public static PersonalHistoryFragment newInstance() {
        return new PersonalHistoryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_history;
    }

    @Override
    public void initEvent() {
        // Dereferences mArchiveAdapter below, so this relies on initData having already run.
        rl_track_record_choose_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStagePop();
            }
        });

        rl_track_record_choose_grade.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showClassPop();
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        mArchiveAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StudentArchiveBean student = mArchiveAdapter.getItem(position);
                // The archive pages open on the student's own grade, found from the student's
                // class, and on that grade's stage (ranges as in getGradeInfo).
                for (Map.Entry<String, ArrayList<RoomBean>> roomBeanArrayEntry : mRooms.entrySet()) {
                    for (RoomBean room : roomBeanArrayEntry.getValue()) {
                        // The student's room_id is converted to a string to compare with the
                        // room's id. If no room matches, curGrade keeps its earlier value.
                        if (String.valueOf(student.room_id).equals(room.getRoom_id())) {
                            curGrade = StringUtils.toInt(roomBeanArrayEntry.getKey());
                        }
                    }
                }
                // Uses the same ranges as getGradeInfo. For example, grade 8 fails the first test,
                // passes curGrade <= 9 and picks index 1; any grade above 12 picks index 3.
                curGrades = stageDatas[curGrade <= 6 ? 0 : curGrade <= 9 ? 1 : curGrade <= 12 ? 2 : 3];
                GetStudentArchivesRequest request = new GetStudentArchivesRequest();
                request.student_id = student.student_id;
                // The reply arrives in getArchivesCallBack, which reads the curGrade and curGrades
                // values set above.
                presenter.getStudentArchivesScore(request);
            }
        });
    }

    @Override
    public void initData() {
        mStudentRequest = new GetStudentRequest();
        mStudentDataPresenter = new GetStudentDataPresenterImpl(this);
        presenter = new GetStudentArchivesScorePresenterImpl(this);
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();

        mRooms = loginInfo.getRooms();

        mArchiveAdapter = new StudentArchiveAdapter(getContext());
    }

    /**
     * Rebuilds gradeDatas from the mRooms keys whose grade falls in the stage's range, each
     * labelled through CommonUtils.getGradeByIndex, in the map's iteration order. For stage 1, key
     * "8" passes 6 < 8 <= 9 and is added, while "5" and "11" are skipped. When mRooms is null or
     * empty, neither gradeDatas nor the label changes.
     */
    private void getGradeInfo(int stage) {
        if (mRooms != null && mRooms.size() > 0) {
            //初始化年级信息
            gradeList = new ArrayList<>();
            for (Map.Entry<String, ArrayList<RoomBean>> roomBeanArrayEntry : mRooms.entrySet()) {
                int gradeInt = StringUtils.toInt(roomBeanArrayEntry.getKey());
                if (stage == 0) {
                    if (gradeInt <= 6) {
                        gradeList.add(CommonUtils.getGradeByIndex(gradeInt));
                    }
                } else if (stage == 1) {
                    if (6 < gradeInt && gradeInt <= 9) {
                        gradeList.add(CommonUtils.getGradeByIndex(gradeInt));
                    }
                } else if (stage == 2) {
                    if (9 < gradeInt && gradeInt <= 12) {
                        gradeList.add(CommonUtils.getGradeByIndex(gradeInt));
                    }
                } else if (stage == 3) {
                    if (12 < gradeInt && gradeInt <= 15) {
                        gradeList.add(CommonUtils.getGradeByIndex(gradeInt));
                    }
                }
            }

            // An empty result sets gradeDatas to null, so showClassPop shows its no-class toast
            // instead of an empty picker.
            if (gradeList != null && gradeList.size() > 0) {
                gradeDatas = new String[gradeList.size()];
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeDatas[i] = gradeList.get(i);
                }
            } else {
                gradeDatas = null;
            }
            // The previous class choice does not belong to the new stage, so the label goes back
            // to the prompt.
            tv_track_record_choose_grade.setText("请选择班级");
        }
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mArchiveAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Blank room and date on this first request; getStudentsList later sets the room to the
        // chosen class.
        mStudentRequest.room_id = "";
        mStudentRequest.attendance_date = "";

        mStudentRequest.school_id = AppContext.getInstance().getLoginInfoFromDb().getSchool_id();
        mStudentRequest.teacher_id = AppContext.getInstance().getLoginInfoFromDb().getId();
        // Type 1 maps to "music", 2 to "art", and any other value falls back to "music".
        mStudentRequest.teacher_type = AppContext.getInstance().getLoginInfoFromDb().getType() == 1 ? "music" :
                AppContext.getInstance().getLoginInfoFromDb().getType() == 2 ? "art" : "music";

        // Sent while isRef is still false, so its result is added to the adapter rather than
        // replacing it.
        mStudentDataPresenter.getStudentArchive(mStudentRequest);
    }

    /**
     * 显示阶段弹框(小学/初中/高中/中职)
     */
    private void showStagePop() {
        if (recordConditionSelect == null || (!recordConditionSelect.isShowing())) {
            recordConditionSelect = new SelectPopupWindow(getActivity());
            recordConditionSelect.addWheelView("阶段", stageDatas, false, selectedStage);
            recordConditionSelect.setType("选择阶段");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // The stage wheel reports the chosen index, 0 to 3, which indexes stageDatas
                    // directly.
                    selectedStage = recordConditionSelect.getValues().get("阶段");
                    tv_track_record_choose_stage.setText(stageDatas[selectedStage]);
                    // Zeroing both indices keeps them in range for the new, possibly shorter
                    // gradeDatas built on the next line.
                    selectedGrade = 0;
                    selectedClass = 0;
                    getGradeInfo(selectedStage);
                }
            });

            recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                }
            });

            recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity whichever button closes the popup.
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * 显示班级弹框
     */
    private void showClassPop() {
        // gradeDatas is null until a stage is confirmed, so the class picker cannot open before
        // one is chosen.
        if (gradeDatas == null || gradeDatas.length <= 0) {
            Toast.makeText(getContext(), "没有班级", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        if (recordConditionSelect == null || (!recordConditionSelect.isShowing())) {
            recordConditionSelect = new SelectPopupWindow(getActivity());
            recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
            recordConditionSelect.setType("选择班级");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // The grade position indexes gradeDatas. The class position indexes the room
                    // list of that grade, which has to be fetched from mRooms by grade key before
                    // the class can be read.
                    selectedGrade = recordConditionSelect.getValues().get("年级");
                    // Turns the grade label back into the mRooms key, for example "八年级" gives "8".
                    String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                    final ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);
                    selectedClass = recordConditionSelect.getValues().get("班级");
                    String gradeAndClass = "";
                    // The label joins the grade text and the room name. The room's id becomes the
                    // filter for the reload.
                    gradeAndClass = gradeDatas[selectedGrade] + roomList.get(selectedClass).getName();
                    tv_track_record_choose_grade.setText(gradeAndClass);
                    recordClassId = roomList.get(selectedClass).getRoom_id();
                    getStudentsList();
                }
            });

            recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                }
            });

            recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }

    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the host activity's whole window, not of the popup; 1f is fully
        // opaque.
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }
    /**
     * Marks the next response as a refresh so getArchivesCallBack clears the old rows. It then
     * requests the students of recordClassId and shows a wait dialog, rereading the login fields
     * from the stored login info on each call.
     */
    private void getStudentsList() {
        isRef = true;
        mStudentRequest.room_id = recordClassId;
        mStudentRequest.attendance_date = "";
        mStudentRequest.school_id = AppContext.getInstance().getLoginInfoFromDb().getSchool_id();
        mStudentRequest.teacher_id = AppContext.getInstance().getLoginInfoFromDb().getId();
        mStudentRequest.teacher_type = AppContext.getInstance().getLoginInfoFromDb().getType() == 1 ? "music" :
                AppContext.getInstance().getLoginInfoFromDb().getType() == 2 ? "art" : "music";
        mStudentDataPresenter.getStudentArchive(mStudentRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }
    @Override
    public void onLoadMore() {

    }

    @Override
    public void getStudentDataCallback(GetStudentResponse response) {

    }

    @Override
    public void getStudentArchiveCallback(GetStudentArchiveResponse response) {
        // For a refresh, the spinner is stopped first, whether or not the request succeeded.
        if (isRef)
            recyclerView.setRefreshing(false);
        // Code 0 is success, and only then is response.data read. A null or empty list leaves the
        // adapter empty after a clear.
        if (response.code == 0) {
            List<StudentArchiveBean> list = response.data.list;
            if (isRef)
                mArchiveAdapter.clear();
            if (list != null && list.size() > 0)
                mArchiveAdapter.addAll(list);
        } else {
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
        // Runs after either branch, so a failed request with no earlier rows also shows the empty
        // view.
        if (mArchiveAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getStudentDataError() {

    }

    @Override
    public void getArchivesCallBack(StudentArchivesScoreResponse response) {
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            // The bundle carries the score data plus the grade number and stage label captured
            // when the student was tapped.
            bundle.putSerializable("response", response.data);
            bundle.putInt("curGrade", curGrade);
            bundle.putString("curGrades", curGrades);
            toActivity(AcademicRecordsViewPagerActivity.class, bundle);
        } else {
            showErrorToast(response.msg);
        }
    }

    /**
     * Errors from the score request are ignored: no activity opens and no message is shown.
     */
    @Override
    public void getArchivesCallBackError() {

    }
}

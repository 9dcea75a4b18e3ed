/*
 * Shows the teacher's class binding figures: an overall rate at the top and a list of rooms below.
 * The first display and pull-to-refresh both call onRefresh, which sends one fixed
 * ClassBindRequest through the presenter. getClassBindListCallBack then fills the adapter,
 * replaces the task list used by the bind-rule tip, and caches the rooms, grouped by grade, in
 * AppContext. initData and initPresenter must run before initView, because initView sets mAdapter
 * and immediately starts a load through mPresenter. Otto events from list items open a room's bind
 * detail, or its test or practice review screen.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.common.NoDoubleClickListener;
import com.zenvetia.teacher.common.views.DialogAppRateFragment;
import com.zenvetia.teacher.common.views.DialogTipBindRateFragment;
import com.zenvetia.teacher.common.views.DialogTipBindRuleFragment;
import com.zenvetia.teacher.common.views.selectView.DefaultAnimator;
import com.zenvetia.teacher.event.GotoClassSudentDetailEevnt;
import com.zenvetia.teacher.event.GotoClassSudentPracticeEevnt;
import com.zenvetia.teacher.event.GotoClassSudentTestEevnt;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.particulars.widget.ReviewStudentDetailActivity;
import com.zenvetia.teacher.modules.personal.adapter.StudentBindDetailAdapter;
import com.zenvetia.teacher.modules.personal.bean.BindTaskBean;
import com.zenvetia.teacher.modules.personal.bean.StudentBindBean;
import com.zenvetia.teacher.modules.personal.bean.UpdateClassBean;
import com.zenvetia.teacher.modules.personal.presenter.ClassBindDetailPresenterImp;
import com.zenvetia.teacher.modules.personal.view.IStudentBindDetailView;
import com.zenvetia.teacher.modules.personal.vo.ClassBindDetailRequest;
import com.zenvetia.teacher.modules.personal.vo.ClassBindDetailResponse;
import com.zenvetia.teacher.modules.personal.vo.ClassBindRequest;
import com.zenvetia.teacher.modules.personal.vo.ClassBindResponse;
import com.zenvetia.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StudentBindDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IStudentBindDetailView {

    @Bind(R.id.tv_total_bind)
    TextView tv_total_bind;

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    @Bind(R.id.iv_tip)
    ImageView iv_tip;

    @Bind(R.id.ll_bind_task)
    LinearLayout ll_bind_task;

    private ClassBindDetailPresenterImp mPresenter;

    private StudentBindDetailAdapter mAdapter;
    private ClassBindRequest mRequest;
    private ClassBindDetailRequest detailRequest;
    private DialogAppRateFragment dialogRateFragment;
    /**
     * Set true by every refresh and never reset in this class, so each successful response clears
     * the adapter before adding rooms.
     */
    private boolean isResf;

    private LoginInfo mLoginInfo;
    /**
     * Tasks shown by the bind-rule tip. They come first from the stored login info and are
     * replaced by each successful server response.
     */
    private List<BindTaskBean> taskList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new StudentBindDetailAdapter(this);

        // The login info may be absent; the bind-task tip then shows a maximum of 0 points.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // taskList stays null unless the stored task list is non-empty.
        if (mLoginInfo != null) {
            if (mLoginInfo.getTask() != null && mLoginInfo.getTask().size() > 0) {
                taskList = mLoginInfo.getTask();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapter(mAdapter);

        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);


        showProgress(getResources().getString(R.string.wait_moment));

        // Runs the same load as pull-to-refresh. It uses mPresenter and mRequest, so initPresenter
        // must already have run.
        onRefresh();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        ll_bind_task.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The tip opens only when tasks exist, so a response carrying no tasks leaves this
                // click doing nothing.
                if(taskList != null && taskList.size() > 0){
                    showBindRuleTip(taskList,2,mLoginInfo == null ? 0 : mLoginInfo.getJifen_max());
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });


    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_bind_detail);
    }

    DialogTipBindRateFragment tipBindRateFragment;

    @Override
    public void initPresenter() {
        mRequest = new ClassBindRequest();
        // The teacher id is read once here, and every later refresh resends this same request
        // object.
        mRequest.teacher_id = AppContext.getTeacherId();

        mPresenter = new ClassBindDetailPresenterImp(this);
        detailRequest = new ClassBindDetailRequest();
    }

    private DialogTipBindRuleFragment dialogTipFragment;

    @Override
    public void onRefresh() {
        isResf = true;
        mPresenter.getClassBindInfo(mRequest);

    }

    @Override
    public void getClassBindListCallBack(ClassBindResponse entity) {
        // The refresh spinner stops for any response. A non-zero code leaves the rate, the list
        // and the tasks unchanged.
        recyclerView.setRefreshing(false);

        if (entity.code == 0) {
            tv_total_bind.setText("学生APP整体绑定率: " + entity.data.total_conversion_rate + "%");
            if (isResf) {
                mAdapter.clear();
            }
            // Replaces the tasks from the login info even when the server sends null, which turns
            // the bind-task click into a no-op.
            taskList = entity.data.task ;
            mAdapter.addAll(entity.data.teacher_rooms);

            setLastTeacherRoom(entity.data.teacher_rooms);

        }

    }

    @Override
    public void getClassBindDetailCallBack(ClassBindDetailResponse entity) {

    }

    @Override
    public void getClassBindListError() {
        recyclerView.setRefreshing(false);
    }

    @Override
    public void getClassBindDetailError() {

    }

    @Subscribe
    public void gotoClassStudentBindDetail(GotoClassSudentDetailEevnt evnt) {
        // Events without a bean are ignored. Otherwise the whole bean is passed on as the
        // serializable "data" extra.
        if (evnt.bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", evnt.bean);
        toActivity(ClassBindDetailActivity.class, bundle);


    }

    @Subscribe
    public void gotoClassStudentTest(GotoClassSudentTestEevnt event) {
        if (event.bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The test screen is opened with fromType 1 and the practice screen with fromType 2. In
        // both, the room name is the grade followed by the name, and room_id is sent as a string.
        bundle.putInt("fromType", 1);
        bundle.putString("room_name", event.bean.grade + event.bean.name);
        bundle.putString("room_id", event.bean.room_id + "");
        toActivity(ReviewStudentDetailActivity.class, bundle);
    }

    @Subscribe
    public void gotoClassStudentPractice(GotoClassSudentPracticeEevnt event) {
        if (event.bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", 2);
        bundle.putString("room_name", event.bean.grade + event.bean.name);
        bundle.putString("room_id", event.bean.room_id + "");
        toActivity(ReviewStudentDetailActivity.class, bundle);
    }

    // 缓存班级
    private void setLastTeacherRoom(List<StudentBindBean> beans) {

        // Splits beans into runs of consecutive equal grade. Each run becomes a list of RoomBean
        // name and id pairs, keyed by the grade index from CommonUtils, and the map is handed to
        // AppContext. Null or empty input caches nothing. Grades that are not adjacent form
        // separate runs.
        if (beans != null && beans.size() > 0) {

            String ruler = beans.get(0).grade;
            int size = beans.size();
            int start_position = 0;// 开始位置
            List<UpdateClassBean> setList = new ArrayList<>();
            // Each time the grade changes at i, the run [start_position, i) is closed. For
            // example, with grades G1, G1, G2 the run [0, 2) closes at i = 2, and start_position
            // becomes 2.
            for (int i = 0; i < size; i++) {
                String grade = beans.get(i).grade;
                if (!grade.equals(ruler)) {
                    List<StudentBindBean> subList = beans.subList(start_position, i);
                    start_position = i;
                    UpdateClassBean updateBean = new UpdateClassBean();
                    updateBean.grade = ruler;
                    updateBean.gradeList = subList;
                    setList.add(updateBean);
                    ruler = grade;
                }
            }
            // The last run is never closed inside the loop, so it is added here. With G1, G1, G2
            // it is [2, 3); when every bean has the same grade, this is the only run.
            StudentBindBean bean = beans.get(start_position);
            List<StudentBindBean> subList = beans.subList(start_position, beans.size());
            UpdateClassBean updateBean = new UpdateClassBean();
            updateBean.grade = bean.grade;
            updateBean.gradeList = subList;
            setList.add(updateBean);

            Map<String, ArrayList<RoomBean>> rooms = new LinkedHashMap<>();
            for (int i = 0, setListSize = setList.size(); i < setListSize; i++) {
                UpdateClassBean updateClassBean = setList.get(i);
                ArrayList<RoomBean> roomBeans = new ArrayList<>();
                List<StudentBindBean> list = updateClassBean.gradeList;
                for (int j = 0; j < list.size(); j++) {
                    StudentBindBean studentBindBean = list.get(j);
                    String name = studentBindBean.name;
                    String room_id = String.valueOf(studentBindBean.room_id);
                    roomBeans.add(new RoomBean(name, room_id));
                }

                String gradeIndex = CommonUtils.getGradeIndexByString(updateClassBean.grade);

                // LinkedHashMap keeps first-insertion order. If two runs yield the same index key,
                // the later run's rooms replace the earlier ones in that first position.
                rooms.put(gradeIndex, roomBeans);

            }
            if (rooms != null && rooms.size() > 0) {
                AppContext.getInstance().getLastGradeSuccess(rooms);

            }


        }


    }
}

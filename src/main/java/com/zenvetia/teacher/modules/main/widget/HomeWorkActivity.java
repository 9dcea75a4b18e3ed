/*
 * Lists the teacher's homeworks in a refreshable, paged list. It also lets the teacher create a
 * homework from a name and a comma-separated id string, or open HomeworkLayoutActivity to assign
 * one. mRequest is built in initPresenter and reused for every page: last_id 0 asks for the first
 * page, any other value is the id of the last row shown. HomeworkAdapter.attach wires the list to
 * this activity's onRefresh and onLoadMore, and addPage is told whether a page replaces the rows
 * or follows them. A successful create reloads the list from the first page.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.adapter.HomeworkAdapter;
import com.zenvetia.teacher.modules.main.bean.HomeworkBean;
import com.zenvetia.teacher.modules.main.presenter.CreateHomeworkPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.CreatHomeworkView;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkDataView;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.main.vo.CreateHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkResponse;

import java.util.ArrayList;

/**
 * 题库: the teacher's homeworks, paged after the last id shown; "新建" makes one of question ids.
 */
public class HomeWorkActivity extends HomeFrameActivity implements IGetHomeworkDataView, CreatHomeworkView,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private HomeworkAdapter mAdapter;
    private GetHomeworkDataPresenterImpl mPresenter;
    private CreateHomeworkPresenterImpl mCreatePresenter;
    /**
     * Paging cursor shared by the first load, refresh and load-more; last_id 0 means the first
     * page.
     */
    private GetHomeworkRequest mRequest;

    public HomeWorkActivity() {
        super(R.layout.activity_home_list, "题库", null);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetHomeworkDataPresenterImpl(this);
        mCreatePresenter = new CreateHomeworkPresenterImpl(this);
        mRequest = new GetHomeworkRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_right)).setText("新建");
        mAdapter = new HomeworkAdapter(this);
        recyclerView = findViewById(R.id.recyclerView);
        // The activity serves as both the refresh listener and the load-more listener it
        // implements.
        mAdapter.attach(recyclerView, this, this);
        // last_id is still 0, so addPage treats this response as a fresh first page.
        mPresenter.getHomeworkData(mRequest);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText name = new EditText(HomeWorkActivity.this);
                name.setHint("作业名称");
                final EditText ids = new EditText(HomeWorkActivity.this);
                ids.setHint("题目编号，用逗号分隔");
                LinearLayout layout = new LinearLayout(HomeWorkActivity.this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(name);
                layout.addView(ids);
                new AlertDialog.Builder(HomeWorkActivity.this).setTitle("新建作业").setView(layout).setNegativeButton("取消", null)
                        .setPositiveButton("创建", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CreateHomeworkRequest request = new CreateHomeworkRequest();
                                request.name = name.getText().toString();
                                // The text is sent as typed, for example "12,15,20"; nothing here
                                // splits or checks the ids.
                                request.question_ids = ids.getText().toString();
                                mCreatePresenter.createHomework(request);
                            }
                        }).show();
            }
        });
        mAdapter.setAction("布置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The row's view tag must be its HomeworkBean, because the id is read from it at
                // click time.
                bundle.putInt("homeworkId", ((HomeworkBean) v.getTag()).id);
                // Opens the layout screen with no rooms preselected and type 1.
                bundle.putStringArrayList("roomIdList", new ArrayList<String>());
                bundle.putInt("type", 1);
                toActivity(HomeworkLayoutActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh() {
        mRequest.last_id = 0;
        mPresenter.getHomeworkData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // The cursor is the id of the last row. For example, if the last row has id 42, the next
        // request carries last_id 42. This needs at least one row, or getItem(-1) is called.
        mRequest.last_id = mAdapter.getItem(mAdapter.getCount() - 1).id;
        mPresenter.getHomeworkData(mRequest);
    }

    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // True only for a first page, which replaces the rows; any other page is appended.
            mAdapter.addPage(mRequest.last_id == 0, response.data);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHomeworkDataError() {
        recyclerView.setRefreshing(false);
        // On a network error the spinner stops and load-more ends.
        mAdapter.stopMore();
    }

    @Override
    public void creatSuccess(CreatHomeworkOrExamResponse response) {
        // The server's message is toasted either way. Only a successful create reloads the list
        // from the first page.
        showToast(response.msg);
        if (response.code == 0) {
            onRefresh();
        }
    }

    @Override
    public void creatFailure() {
    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {
    }

    @Override
    public void getLayoutedHomeworkDataError() {
    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {
    }

    @Override
    public void checkStartedHomeworkDataError() {
    }
}

/*
 * Shows the students who answered one question wrong in a homework record, with the homework's
 * type, name and class above a pull-to-refresh list. initPresenter creates the request and
 * presenter, initData fills the request from the intent and creates the adapter, and initView
 * attaches the adapter and sends the first request, so they must run in that order. Each reply
 * lands in getWrongAnswerStudentsCallback or getWrongAnswerStudentsError, and pull-to-refresh
 * resends the same request unchanged.
 */
package com.zenvetia.teacher.modules.practice.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.practice.adapter.WrongAnswerStudentsAdapter;
import com.zenvetia.teacher.modules.practice.presenter.WrongAnswerStudentsPresenterImpl;
import com.zenvetia.teacher.modules.practice.view.IWrongAnswerStudentsView;
import com.zenvetia.teacher.modules.practice.vo.request.WrongAnswerStudentsRequest;
import com.zenvetia.teacher.modules.practice.vo.response.WrongAnswerStudentsResponse;
import com.zenvetia.teacher.utils.Toast;

public class WrongAnswerStudentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IWrongAnswerStudentsView {

	@Bind(R.id.tv_homework_type)TextView tv_homework_type;		//	作业类型
	@Bind(R.id.tv_homework_name)TextView tv_homework_name;		//	作业名称
	@Bind(R.id.tv_homework_grade)TextView tv_homework_grade;		//	作业班级

	@Bind(R.id.recyclerView)EasyRecyclerView recyclerView;

	private WrongAnswerStudentsPresenterImpl mPresenter;
	private WrongAnswerStudentsAdapter mAdapter;

	/**
	 * Built once in initPresenter and reused for every load; initData writes its type, record_id
	 * and qid.
	 */
	private WrongAnswerStudentsRequest mRequest;

	private int mType;
	private String mRecord_id;
	private String mQid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		super.initData();

		// The launching intent must carry a Bundle under "bundle" holding type, record_id and qid;
		// without it bundle is null and this line throws.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		mType = bundle.getInt("type");
		mRecord_id = bundle.getString("record_id");
		mQid = bundle.getString("qid");

		mAdapter = new WrongAnswerStudentsAdapter(this);

		// Type 1 asks with type 1 and hides the type label; any other value asks with type 2.
		if(mType == 1){
			mRequest.type = 1;

			tv_homework_type.setVisibility(View.GONE);
		}else {
			mRequest.type = 2;
		}

		mRequest.record_id = mRecord_id;
		mRequest.qid = mQid;
	}

	@Override
	protected void initView() {
		super.initView();

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapterWithProgress(mAdapter);

		//	请求网络数据
		mPresenter.getWrongAnswerStudents(mRequest);

		showProgress(getResources().getString(R.string.wait_moment));
	}

	@Override
	protected void initEvent() {
		recyclerView.setRefreshListener(this);
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_wrong_answer_students);
	}

	@Override
	public void initPresenter() {
		mRequest = new WrongAnswerStudentsRequest();
		mPresenter = new WrongAnswerStudentsPresenterImpl(this);
	}

	@Override
	public void onRefresh() {
		mPresenter.getWrongAnswerStudents(mRequest);
	}

	@Override
	public void getWrongAnswerStudentsCallback(WrongAnswerStudentsResponse response) {
		recyclerView.setRefreshing(false);

		// Code 0 replaces the header texts and the whole list with the reply; any other code
		// toasts the server message and leaves the list as it was.
		if(response.code == 0){
			// Only stype 1, 2 and 3 set the label text and background; any other value leaves the
			// label unchanged.
			switch (response.data.stype){
				case 1://音乐
					tv_homework_type.setText("音乐");
					tv_homework_type.setBackgroundResource(R.mipmap.act_music);
					break;
				case 2://美术
					tv_homework_type.setText("美术");
					tv_homework_type.setBackgroundResource(R.mipmap.act_art);
					break;
				case 3://综合
					tv_homework_type.setText("综合");
					tv_homework_type.setBackgroundResource(R.mipmap.act_complex);
					break;
			}

			tv_homework_name.setText(response.data.name);
			tv_homework_grade.setText(response.data.room_name);

			mAdapter.clear();

			mAdapter.addAll(response.data.students);
		}else {
			Toast.makeText(this, response.msg, android.widget.Toast.LENGTH_SHORT).show();
		}

		// Whether or not the reply succeeded, an adapter with no rows switches the list to its
		// empty view.
		if(0 == mAdapter.getCount())
			recyclerView.showEmpty();
	}

	@Override
	public void getWrongAnswerStudentsError() {
		recyclerView.setRefreshing(false);

		if(0 == mAdapter.getCount())
			recyclerView.showEmpty();
	}
}

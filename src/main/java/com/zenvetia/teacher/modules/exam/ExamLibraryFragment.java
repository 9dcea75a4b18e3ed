/*
 * Shows one reel type's library of exam papers as a paged list and sends row actions to the
 * server. The page's "reel" argument becomes the request type. Each page of results is appended,
 * or replaces the list on refresh, and every item is stamped with that type. Row events lead to
 * three request-then-callback flows: checking started homework before opening
 * HomeworkLayoutActivity, building a question config and fetching paper details before opening the
 * preview, and deleting a paper before removing its row. Both presenters report back through this
 * fragment's view callbacks.
 */
package com.zenvetia.teacher.modules.exam;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseFragment;
import com.zenvetia.teacher.common.views.SelectPopupWindow;
import com.zenvetia.teacher.event.DelExamPaperEvent;
import com.zenvetia.teacher.event.ExamLayoutHomeworkEevnt;
import com.zenvetia.teacher.event.GotoExamDetailEvent;
import com.zenvetia.teacher.modules.main.adapter.ExamLibraryAdapter;
import com.zenvetia.teacher.modules.main.bean.ExamLibraryBean;
import com.zenvetia.teacher.modules.main.presenter.GetExamLibraryPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.GetExamLibraryView;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkDataView;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperRequest;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryInfoRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.zenvetia.teacher.modules.main.widget.CreatExamActivity;
import com.zenvetia.teacher.modules.main.widget.HomeworkLayoutActivity;
import com.zenvetia.teacher.modules.performance.widget.PreviewWorkActicity;
import com.zenvetia.teacher.utils.NetUtils;
import com.zenvetia.teacher.utils.StringUtils;
import com.zenvetia.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试题库列表
 */

public class ExamLibraryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, GetExamLibraryView, IGetHomeworkDataView {
    /**
     * Paged list of exam papers. Refresh and load-more share mRequest and are told apart by isRef.
     * Bus events from list rows start publishing, previewing or deleting a paper.
     */
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Cursor request shared by the first load, refresh and load-more. Its type stays fixed from
     * the arguments, while last_id is reset to 0 or set to the last row's id.
     */
    private GetExamLibraryRequest mRequest;
    /**
     * Reused for each preview; paper_id and type are overwritten on every tap.
     */
    private GetExamLibraryInfoRequest mInfoRequest;
    private GetExamLibraryPresenterImpl mPresenter;
    private GetHomeworkDataPresenterImpl mHomeworkPresenter;
    /**
     * Keeps the id of the paper being deleted so delExamPaperSuccess can remove that row. A second
     * delete sent before the first reply overwrites this id.
     */
    private DelExamPaperRequest mDelRequest;
    /**
     * Filled from ExamLayoutHomeworkEevnt fields and reused for every publish check.
     */
    private CheckStartedHomeworkRequest mCheckRequest;
    SelectPopupWindow examConditionSelect;
    private String[] reelDatas;
    private int indexReel = 0;
    /**
     * Takes the page's "reel" argument in initView. It is also written into every item's cate and
     * passed on as examType.
     */
    private int selectedReel = 2;
    /**
     * Question config JSON that dataSet builds just before the info request; it is handed to the
     * preview under "json".
     */
    private String mQuestionJsonConf;

    private ExamLibraryAdapter mAdapter;
    /**
     * True for the first load and for pull-to-refresh, false for load-more. The list callbacks
     * read it to decide whether to stop the refresh spinner and clear the old rows.
     */
    private boolean isRef = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_library;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initData() {
        mRequest = new GetExamLibraryRequest();
        mInfoRequest = new GetExamLibraryInfoRequest();
        mPresenter = new GetExamLibraryPresenterImpl(this);
        mDelRequest = new DelExamPaperRequest();
        mCheckRequest = new CheckStartedHomeworkRequest();
        mHomeworkPresenter = new GetHomeworkDataPresenterImpl(this);
        reelDatas = getResources().getStringArray(R.array.reel_type);
        mAdapter = new ExamLibraryAdapter(getContext(), 1);
        // Defaults to 0 when getInstance did not supply "reel".
        mRequest.type = getArguments().getInt("reel", 0);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load counts as a refresh, so the spinner is stopped and the adapter cleared
        // when it returns.
        isRef = true;
        selectedReel = mRequest.type;
        mPresenter.getExamLibrary(mRequest);

    }

    @Subscribe
    public void examLayoutHomework(ExamLayoutHomeworkEevnt event) {
        // This handler, like delExamPaper and gotoExamDetail, acts only on events with type 1 and
        // ignores any other type.
        if (event.type == 1) {
            mCheckRequest.paper_id = event.exam_id;
            mCheckRequest.type = 1;
            mCheckRequest.name = event.name;
            // system takes the library's reel type, while the check itself is sent with type 1.
            mCheckRequest.system = mRequest.type;
            mHomeworkPresenter.checkStartedHomeworkData(mCheckRequest);
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    /**
     * 删除试卷
     */
    @Subscribe
    public void delExamPaper(DelExamPaperEvent event) {
        if (event.type == 1) {
            mDelRequest.id = event.id;
            // Uses selectedReel, which equals mRequest.type after initView.
            mDelRequest.type = selectedReel;
            mPresenter.delExamPaper(mDelRequest);
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    /**
     * 跳转考试详情
     *
     * @param event
     */
    @Subscribe
    public void gotoExamDetail(GotoExamDetailEvent event) {
        if (event.type == 1) {
            // Every row gets cate = selectedReel when it is loaded. A tap on a page opened with
            // reel 0 therefore goes to editing, and a tap on a page opened with reel 2 goes to the
            // preview.
            if (event.data.cate == 0) {
                // Papers with has_instrument 1 only get a message and are not opened for editing.
                if (event.data.has_instrument == 1) {
                    Toast.makeText(getContext(), "试卷含有小乐器，请到PC端编辑", android.widget.Toast.LENGTH_SHORT).show();
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", event.data);
                    toActivity(CreatExamActivity.class, bundle);
                }
            } else {
                // dataSet runs before the request so that mQuestionJsonConf is ready when
                // getExamLibraryInfoSuccess reads it.
                dataSet(event.data);
                mInfoRequest.paper_id = event.data.id;
                mInfoRequest.type = selectedReel;
                mPresenter.getExamLibraryInfo(mInfoRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Without a network, the spinner is turned off at once and no request is sent.
        if (!NetworkUtils.isConnected(getContext())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            isRef = true;
            // last_id 0 asks for the list from its start.
            mRequest.last_id = 0;
            mPresenter.getExamLibrary(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(getContext())) {
            isRef = false;
            List<ExamLibraryBean> beanList = mAdapter.getAllData();
            // Example: rows with ids 30, 25 and 21 send last_id 21 for the next page. This relies
            // on the adapter holding at least one row.
            mRequest.last_id = beanList.get(beanList.size() - 1).id;
            mPresenter.getExamLibrary(mRequest);
        } else {
            // Without a network, load-more is ended instead of sending a request.
            mAdapter.stopMore();
        }
    }

    @Override
    public void getExamLibrarySuccess(GetExamLibraryResponse response) {
        // The spinner stops whether or not the reply code is 0.
        if (isRef)
            recyclerView.setRefreshing(false);
        if (response.code == 0) {
            List<ExamLibraryBean> dataList = response.data.list;

            // Clearing happens only after a code-0 reply, so a failed refresh leaves the old rows
            // visible.
            if (isRef) mAdapter.clear();

            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    // Overwrites cate with the page's reel so that gotoExamDetail can branch on
                    // it.
                    dataList.get(i).cate = selectedReel;
                }
                mAdapter.addAll(dataList);
            } else {
                // An empty or null page ends load-more, so no further page is requested.
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
        // Runs after both success and failure; a list with no rows shows the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamLibraryError() {
        if (isRef) recyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) recyclerView.showEmpty();
    }

    @Override
    public void getExamLibraryInfoSuccess(CreatHomeworkOrExamResponse response) {
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", response.data);
            // type is always "2", and examType carries selectedReel, both as strings.
            bundle.putString("type", "2");
            bundle.putString("examType", String.valueOf(selectedReel));
            bundle.putString("json", mQuestionJsonConf);
            toActivity(PreviewWorkActicity.class, bundle);
        } else {
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getExamLibraryInfoError() {

    }

    @Override
    public void delExamPaperSuccess(DelExamPaperResponse response) {
        if (response.code == 0) {
            // The row is removed only on code 0, but the server's msg is shown in either case.
            mAdapter.removePaper(mDelRequest.id);
        }
        Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void delExamPaperError() {

    }

    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {

    }

    @Override
    public void getHomeworkDataError() {

    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {

    }

    @Override
    public void getLayoutedHomeworkDataError() {

    }

    /**
     * 检查开始的作业数据回调
     *
     * @param response
     */
    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {
        if (response.code == 0) {
            String room_ids = response.data.started_room_ids;
            int question_num = response.data.question_num;
            ArrayList<String> roomIdList = new ArrayList<>();
            // Example: "12,15" gives ["12","15"] and "12" gives ["12"]. A string that
            // StringUtils.isEmpty accepts gives an empty list.
            if (!StringUtils.isEmpty(room_ids)) {
                if (room_ids.contains(",")) {
                    String[] strs = room_ids.split(",");
                    for (int i = 0; i < strs.length; i++) {
                        roomIdList.add(strs[i]);
                    }
                } else {
                    roomIdList.add(room_ids);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("homeworkId", response.data.homeworks_id);
            bundle.putInt("questionNum", question_num);
            bundle.putStringArrayList("roomIdList", roomIdList);
            bundle.putInt("type", 1);
            toActivity(HomeworkLayoutActivity.class, bundle);
        } else {
            Toast.makeText(getContext(), response.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkStartedHomeworkDataError() {

    }

    /**
     * Builds {"music_conf":[...],"art_conf":[...]} from the paper's question_conf, with each entry
     * holding question_type, number, score and total. Music entries go to music_conf. Online art
     * entries and then offline art entries both go to art_conf, so 2 art entries and 1 offline
     * entry give an art_conf of 3. A JSONException while filling an entry is printed and the entry
     * is still appended. Null or empty lists yield empty arrays.
     */
    private void dataSet(ExamLibraryBean exambean) {
        JSONObject jsonObject = new JSONObject();
        JSONArray artArray = new JSONArray();
        JSONObject artObject;

        JSONArray musicArray = new JSONArray();
        ExamLibraryBean.Question_conf questionConf = exambean.question_conf;
        if (questionConf.getMusic_conf() != null && questionConf.getMusic_conf().size() > 0) {
            for (int j = 0; j < questionConf.getMusic_conf().size(); j++) {
                ExamLibraryBean.Question_conf.Qconf confBean = questionConf.getMusic_conf().get(j);
                artObject = new JSONObject();
                try {
                    artObject.put("question_type", confBean.question_type);
                    artObject.put("number", confBean.number);
                    artObject.put("score", confBean.score);
                    artObject.put("total", confBean.total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                musicArray.put(artObject);
            }
        }


        if (questionConf.getArt_conf() != null && questionConf.getArt_conf().size() > 0) {
            for (int j = 0; j < questionConf.getArt_conf().size(); j++) {
                ExamLibraryBean.Question_conf.Qconf confBean = questionConf.getArt_conf().get(j);
                artObject = new JSONObject();
                try {
                    artObject.put("question_type", confBean.question_type);
                    artObject.put("number", confBean.number);
                    artObject.put("score", confBean.score);
                    artObject.put("total", confBean.total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                artArray.put(artObject);
            }
        }

        // 线下美术题型也并入 art_conf
        if (questionConf.getArt_offline_conf() != null && questionConf.getArt_offline_conf().size() > 0) {
            for (int j = 0; j < questionConf.getArt_offline_conf().size(); j++) {
                ExamLibraryBean.Question_conf.Qconf confBean = questionConf.getArt_offline_conf().get(j);
                artObject = new JSONObject();
                try {
                    artObject.put("question_type", confBean.question_type);
                    artObject.put("number", confBean.number);
                    artObject.put("score", confBean.score);
                    artObject.put("total", confBean.total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                artArray.put(artObject);
            }
        }

        try {
            jsonObject.put("music_conf", musicArray);
            jsonObject.put("art_conf", artArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mQuestionJsonConf = jsonObject.toString();
    }

    /**
     * Stores index under "reel"; initData reads it into mRequest.type, and initView copies that
     * into selectedReel.
     */
    public static ExamLibraryFragment getInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("reel", index);
        ExamLibraryFragment fragment = new ExamLibraryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Previews a paper handed over as a parcelled data extra and lists its question-type settings
 * parsed from a JSON extra. The layout button sends a started-homework check built from the paper
 * and the parsed examType. A reply with code 0 is turned into HomeworkLayoutActivity extras by
 * layoutBundle; any other code shows its message.
 */
package com.zenvetia.teacher.modules.performance.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkDataView;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.zenvetia.teacher.modules.main.widget.HomeworkLayoutActivity;
import com.zenvetia.teacher.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 试卷预览: the paper (extra data), its question types from the extra json
 * ({"music_conf":[..],"art_conf":[..]}), and laying it out as homework. examType is the library type.
 */
public class PreviewWorkActicity extends BaseActivity implements IGetHomeworkDataView {

    /**
     * Pairs read two at a time: each even index is a JSON key and the next entry is the label
     * printed before its lines, so two keys share one label.
     */
    private static final String[] CONFS = {"music_conf", "音乐", "art_conf", "美术", "art_offline_conf", "美术"};
    private CreatHomeworkOrExamResponse.Data mData;
    private GetHomeworkDataPresenterImpl mPresenter;
    private int mExamType;

    /** The HomeworkLayoutActivity extras for a started-homework check reply. */
    public static Bundle layoutBundle(CheckStartedHomeworkResponse response) {
        String ids = response.data.started_room_ids;
        Bundle bundle = new Bundle();
        bundle.putInt("homeworkId", response.data.homeworks_id);
        bundle.putInt("questionNum", response.data.question_num);
        // started_room_ids is a comma list: "3,7" gives ["3","7"]. When StringUtils.isEmpty
        // reports it empty, an empty list is stored, since splitting an empty string would give
        // [""].
        bundle.putStringArrayList("roomIdList", StringUtils.isEmpty(ids) ? new ArrayList<String>()
                : new ArrayList<>(Arrays.asList(ids.split(","))));
        bundle.putInt("type", 1);
        return bundle;
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_preview_work);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetHomeworkDataPresenterImpl(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mData = bundle.getParcelable("data");
        // examType arrives as text and is parsed once here for later check requests.
        mExamType = StringUtils.parseInt(bundle.getString("examType"));
        ((TextView) findViewById(R.id.tv_preview_name)).setText(mData.name);
        ((TextView) findViewById(R.id.tv_preview_num)).setText("共" + mData.question_num + "题");
        StringBuilder text = new StringBuilder();
        try {
            // Malformed JSON, or a null that surfaces as a NullPointerException, stops parsing in
            // the catch below; the lines built so far are still shown.
            JSONObject json = new JSONObject(bundle.getString("json"));
            for (int i = 0; i < CONFS.length; i += 2) {
                JSONArray confs = json.optJSONArray(CONFS[i]);
                // A key missing from the json gives a null array, and that subject is skipped.
                for (int j = 0; confs != null && j < confs.length(); j++) {
                    JSONObject conf = confs.getJSONObject(j);
                    // For example, {"question_type":2,"number":5,"score":4,"total":20} under
                    // music_conf gives "音乐题型2: 5题, 每题4分, 共20分"; any absent number prints as 0.
                    text.append(CONFS[i + 1]).append("题型").append(conf.optInt("question_type")).append(": ")
                            .append(conf.optInt("number")).append("题, 每题").append(conf.optInt("score"))
                            .append("分, 共").append(conf.optInt("total")).append("分\n");
                }
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_preview_questions)).setText(text);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_layout_homework).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckStartedHomeworkRequest request = new CheckStartedHomeworkRequest();
                // The check request is built from the previewed paper's id and name plus the
                // examType parsed in initView.
                request.paper_id = mData.id;
                request.type = 1;
                request.name = mData.name;
                request.system = mExamType;
                mPresenter.checkStartedHomeworkData(request);
                showProgress(getString(R.string.wait_moment));
            }
        });
    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {
        // Only code 0 opens the layout screen, with extras from layoutBundle; every other code
        // just shows the server message.
        if (response.code == 0) toActivity(HomeworkLayoutActivity.class, layoutBundle(response));
        else showToast(response.msg);
    }

    /**
     * Only the started-homework check reply is used here; its error and the other view callbacks
     * do nothing.
     */
    @Override
    public void checkStartedHomeworkDataError() {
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
}

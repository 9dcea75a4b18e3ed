/*
 * Builds the form for publishing an activity and sends it as a CreatPromotionalRequest. initData
 * takes the label map from the "lable" extra. initView fills the date field with today's date and
 * sets up the subject and tag spinners. Choosing a subject rebuilds the label check boxes from
 * that map. submit checks the title and date, reads the spinners and the checked labels, and hands
 * the request to the presenter; a code 0 reply posts RefPromotionalEevnt and closes the screen.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.event.RefPromotionalEevnt;
import com.zenvetia.teacher.modules.main.bean.LabelBeanNew;
import com.zenvetia.teacher.modules.main.presenter.CreatPromotionalPresenterImpl;
import com.zenvetia.teacher.modules.main.view.ICreatPromotionalView;
import com.zenvetia.teacher.modules.main.vo.CreatPromotionalRequest;
import com.zenvetia.teacher.modules.main.vo.CreatPromotionalResponse;
import com.zenvetia.teacher.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 发布活动: extra "lable" maps the subject ("1" 音乐, "2" 美术) to its label categories.
 */
public class PromotionalActivity extends BaseActivity implements ICreatPromotionalView {
    /**
     * The outer key is the subject string and the inner key a label category. Only the inner
     * values are used, flattened into a single list of boxes.
     */
    private Map<String, Map<String, List<LabelBeanNew>>> mLabels;
    private CreatPromotionalPresenterImpl mPresenter;
    private EditText et_title, et_content, et_address, et_time;
    private Spinner sp_stype, sp_tag;
    private LinearLayout ll_labels;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional);
    }

    @Override
    public void initPresenter() {
        mPresenter = new CreatPromotionalPresenterImpl(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        mLabels = (Map<String, Map<String, List<LabelBeanNew>>>) getIntent().getBundleExtra("bundle").getSerializable("lable");
    }

    @Override
    protected void initView() {
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);
        et_address = findViewById(R.id.et_address);
        et_time = findViewById(R.id.et_time);
        // Today's date is written in the same yyyy-MM-dd pattern that submit parses back, so an
        // untouched field always parses.
        et_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        ll_labels = findViewById(R.id.ll_labels);
        sp_stype = findViewById(R.id.sp_stype);
        sp_stype.setAdapter(ArrayAdapter.createFromResource(this, R.array.record_stypes, android.R.layout.simple_spinner_item));
        sp_tag = findViewById(R.id.sp_tag);
        sp_tag.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"班级活动", "学校活动"}));
    }

    /**
     * One check box per label of the chosen subject (position 0 音乐 = key "1"); the spinner
     * reports its first selection once laid out.
     */
    private void showLabels(int position) {
        // The old boxes are cleared first, so switching subjects replaces them instead of adding
        // to them.
        ll_labels.removeAllViews();
        // The labels of every category are appended one after another, in the map's iteration
        // order.
        for (List<LabelBeanNew> labels : mLabels.get(String.valueOf(position + 1)).values()) {
            for (LabelBeanNew label : labels) {
                CheckBox box = new CheckBox(this);
                box.setText(label.name);
                // The tag holds the label id, which submit reads back to build label_ids.
                box.setTag(label.id);
                ll_labels.addView(box);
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
        sp_stype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showLabels(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        CreatPromotionalRequest request = new CreatPromotionalRequest();
        request.title = et_title.getText().toString().trim();
        if (StringUtils.isEmpty(request.title)) {
            showToast("请输入活动名称");
            return;
        }
        try {
            // Parsing gives local midnight of that day, and dividing milliseconds by 1000 gives
            // seconds. If parsing fails, the exception is caught below and nothing is sent.
            request.stime = new SimpleDateFormat("yyyy-MM-dd").parse(et_time.getText().toString().trim()).getTime() / 1000;
        } catch (Exception e) {
            showToast("日期格式为2020-01-01");
            return;
        }
        request.content = et_content.getText().toString().trim();
        request.address = et_address.getText().toString().trim();
        // Spinner positions start at 0 while the subject codes start at 1, so position 0 sends
        // stype 1.
        request.stype = sp_stype.getSelectedItemPosition() + 1;
        // The second tag entry, 学校活动, sends 9, and the first entry sends 1.
        request.tag = sp_tag.getSelectedItemPosition() == 1 ? 9 : 1;
        request.stage = 1;
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < ll_labels.getChildCount(); i++) {
            CheckBox box = (CheckBox) ll_labels.getChildAt(i);
            if (box.isChecked()) {
                // A comma goes before every id except the first, so checking ids 4 and 7 gives
                // "4,7". With none checked, label_ids is the empty string.
                ids.append(ids.length() > 0 ? "," : "").append(box.getTag());
            }
        }
        request.label_ids = ids.toString();
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.creatActivity(request);
    }

    @Override
    public void creatPromotionalCallback(CreatPromotionalResponse response) {
        // The progress dialog shown in submit is dismissed on both the reply path and the error
        // path.
        hideProgress();
        showToast(response.msg);
        if (response.code == 0) {
            // The event is posted only on success, just before the screen closes.
            sendEvent(new RefPromotionalEevnt());
            finish();
        }
    }

    @Override
    public void creatPromotionalError() {
        hideProgress();
        showToast("网络异常");
    }
}

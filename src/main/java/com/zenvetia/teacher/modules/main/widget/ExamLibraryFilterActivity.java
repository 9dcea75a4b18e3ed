/*
 * Collects five exam search filters (semester, grade, source, course and textbook) through bottom
 * wheel popups and opens the result screen with them. initData loads one string array per filter,
 * initView shows each array's entry at the current index, and initEvent attaches the click
 * handlers. initView reads the arrays, so initData must already have run. Each filter keeps two
 * ints: a wheel index into its array, used for the label and the wheel's start position, and a
 * converted value that the search button puts into the Bundle. All five pickers share the
 * examConditionSelect field, so only one popup can be open at a time.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.common.views.MyGridView;
import com.zenvetia.teacher.common.views.SelectPopupWindow;
import com.zenvetia.teacher.utils.CommonUtils;

public class ExamLibraryFilterActivity extends BaseActivity {

    /**
     * The index* fields are wheel positions into the matching string arrays, and the selected*
     * fields hold the converted values that are sent to the result screen.
     */
    private int indexGrade =0;
    private int selectedGrade = 0;
    private int indexSeme =0;
    private int indexCourse =0;
    private int selectedCourse = 0;
    private int indexTextbook =0;
    private int selectedTextbook =0;
    private int indexReel =0;
    /**
     * The starting value 2 is what the source picker assigns for index 0, so the default value
     * matches the first label shown.
     */
    private int selectedReel =2;
    /**
     * The starting value 0 is what setRealSelectedSeme gives for index 0.
     */
    private int selectedSeme=0;
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_exam_reel_time)
    RelativeLayout rl_exam_reel_time;//学期选择
    @Bind(R.id.tv_exam_reel_time)
    TextView tv_exam_reel_time;
    @Bind(R.id.rl_exam_course)
    RelativeLayout rl_exam_course;
    @Bind(R.id.tv_course)
    TextView tv_course;
    @Bind(R.id.rl_exam_textbook)
    RelativeLayout rl_exam_textbook;
    @Bind(R.id.tv_textbook)
    TextView tv_textbook;
    @Bind(R.id.rl_exam_reel_grade)
    RelativeLayout rl_exam_reel_grade;
    @Bind(R.id.tv_exam_reel_grade)
    TextView tv_exam_reel_grade;
    @Bind(R.id.rl_exam_reel_sou)
    RelativeLayout rl_exam_reel_sou;
    @Bind(R.id.tv_exam_reel_sou)
    TextView tv_exam_reel_sou;
    @Bind(R.id.gv_exam_textbook)
    MyGridView gv_exam_textbook;
    @Bind(R.id.gv_exam_cate)
    MyGridView gv_exam_cate;
    @Bind(R.id.tv_exam_reel_search)
    TextView tv_exam_reel_search;

    /**
     * Holds the popup that is currently open or was opened last. Each show*Pop method replaces it
     * with a new instance unless it is still showing, and the callbacks read it through this
     * field, so they always act on the newest popup.
     */
    SelectPopupWindow examConditionSelect;
    /**
     * The arrays are filled in initData, and each is indexed by its index* field both for labels
     * and as wheel data.
     */
    private String[] gradeDatas;
    private String[] semeDatas;
    private String[] reelDatas;
    private String[] courseDatas;
    private String[] textbookDatas;

    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
    }


    @Override
    protected void initData() {
        super.initData();
        gradeDatas = getResources().getStringArray(R.array.exam_grade);
        semeDatas = getResources().getStringArray(R.array.homework_seme);
        reelDatas = getResources().getStringArray(R.array.reel_type);
        courseDatas = getResources().getStringArray(R.array.course_type);
        textbookDatas = getResources().getStringArray(R.array.textbook_type);
    }

    @Override
    protected void initView() {
        super.initView();
        // Every label starts at index 0, so each array needs at least one entry or this throws.
        tv_exam_reel_time.setText(semeDatas[indexSeme]);
        tv_exam_reel_grade.setText(gradeDatas[indexGrade]);
        tv_exam_reel_sou.setText(reelDatas[indexReel]);
        tv_course.setText(courseDatas[indexCourse]);
        tv_textbook.setText(textbookDatas[indexTextbook]);
        // Course and textbook are converted here so the Bundle carries a converted value even if
        // the user never opens those pickers; selectedGrade stays 0 until the grade picker is
        // used.
        selectedCourse = CommonUtils.getRealCourse(indexCourse);
        selectedTextbook = CommonUtils.getRealTextbook(indexTextbook);
    }

    @Override
    protected void initEvent() {
        tv_exam_reel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Bundle carries only converted values: the course goes under "type" and the
                // textbook under "book".
                Bundle bundle = new Bundle();
                bundle.putInt("seme", selectedSeme);
                bundle.putInt("grade",selectedGrade);
                bundle.putInt("reel",selectedReel);
                bundle.putInt("type",selectedCourse);
                bundle.putInt("book",selectedTextbook);
                toActivity(ExamLibraryFilterResultActivity.class,bundle);
            }
        });
        // Each row opens its own picker, and the guard inside each picker ignores the tap while
        // any popup is showing.
        rl_exam_reel_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePop();
            }
        });
        rl_exam_reel_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCradePop();
            }
        });
        rl_exam_reel_sou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReelTypePop();
            }
        });
        rl_exam_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCoursePop();
            }
        });
        rl_exam_textbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextbookPop();
            }
        });
    }

    /**
     * Sets the layout that holds every view the binder looks up.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_library_filter);
    }

    @Override
    public void initPresenter() {

    }

    private void showCoursePop() {
        // If a popup is already showing, nothing happens, so repeated taps don't stack popups.
        if (examConditionSelect != null && examConditionSelect.isShowing()) {

        } else {
            // Builds a new single-wheel popup whose wheel key is "科目". The OK callback reads the
            // result back with that same key, so the two strings must stay identical.
            examConditionSelect = new SelectPopupWindow(this);
            examConditionSelect.addWheelView("科目", courseDatas,false,indexCourse);
            examConditionSelect.setType("选择科目");
            // Anchored to parent at the bottom, centred horizontally, with no offset.
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // On OK, the popup is dismissed and the chosen position is read back. That position
            // updates the label index and the converted value together, so the two can't drift
            // apart.
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    int values = examConditionSelect.getValues().get("科目");
                    indexCourse = values;
                    tv_course.setText(courseDatas[indexCourse]);
                    selectedCourse = CommonUtils.getRealCourse(values);
                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });
            // Restores full window opacity whenever the popup closes, whether through OK, cancel
            // or any other dismissal.
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });
        }
    }
    /**
     * Works the same way as the course picker but uses the textbook array, the key "教材", and
     * getRealTextbook for the converted value.
     */
    private void showTextbookPop() {
        if (examConditionSelect != null && examConditionSelect.isShowing()) {

        } else {
            examConditionSelect = new SelectPopupWindow(this);
            examConditionSelect.addWheelView("教材", textbookDatas,false,indexTextbook);
            examConditionSelect.setType("选择教材");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    int values = examConditionSelect.getValues().get("教材");
                    indexTextbook = values;
                    tv_textbook.setText(textbookDatas[indexTextbook]);
                    selectedTextbook = CommonUtils.getRealTextbook(values);
                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });
        }
    }
    /**
     * Grade picker with the same flow; its OK handler stores getRealGrade of the wheel position as
     * the value sent under "grade".
     */
    private void showCradePop() {
        if (examConditionSelect != null && examConditionSelect.isShowing()) {

        } else {
            examConditionSelect = new SelectPopupWindow(this);
            // A stored index of -2 starts the wheel at position 0; any other index, for example 3,
            // starts the wheel at that position.
            examConditionSelect.addWheelView("年级", gradeDatas,false,indexGrade == -2 ? 0 : indexGrade);
            examConditionSelect.setType("选择年级");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    int values = examConditionSelect.getValues().get("年级");
                    indexGrade = values;
                    tv_exam_reel_grade.setText(gradeDatas[indexGrade]);
                    selectedGrade = CommonUtils.getRealGrade(values);
                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });
        }
    }
    /**
     * Semester picker; its converted value comes from setRealSelectedSeme instead of a CommonUtils
     * call.
     */
    private void showDatePop() {
        if(examConditionSelect !=null && examConditionSelect.isShowing()){

        }else {
            examConditionSelect = new SelectPopupWindow(this);
            examConditionSelect.addWheelView("学期",semeDatas,false,indexSeme == -2 ? 0 : indexSeme);
            examConditionSelect.setType("选择学期");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    int values = examConditionSelect.getValues().get("学期");
                    indexSeme = values;
                    tv_exam_reel_time.setText(semeDatas[indexSeme]);
                    // The index drives the label, and the converted value goes into the Bundle
                    // under "seme".
                    setRealSelectedSeme(values);
                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });
        }
    }

    /**
     * 转换学期选择索引
     */
    private void setRealSelectedSeme(int values) {
        // Maps wheel position to semester value: 0→0, 1→-1, 2→1, 3→2. For example, picking the
        // second entry sends seme -1. Any other position leaves selectedSeme as it was.
        switch (values){
            case 0:
                selectedSeme = 0;
                break;
            case 1:
                selectedSeme = -1;
                break;
            case 2:
                selectedSeme = 1;
                break;
            case 3:
                selectedSeme = 2;
                break;
        }
    }

    /**
     * Source picker; the index-to-value mapping is done inline in its OK handler.
     */
    private void showReelTypePop() {
        if(examConditionSelect !=null && examConditionSelect.isShowing()){

        }else {
            examConditionSelect = new SelectPopupWindow(this);
            examConditionSelect.addWheelView("来源",reelDatas,false,indexReel == -2 ? 0 : indexReel);
            examConditionSelect.setType("选择来源");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    int values = examConditionSelect.getValues().get("来源");
                    // The switch below maps position 0→2, 1→0 and 2→1, so the first entry sends
                    // reel 2. Any other position keeps the previous selectedReel.
                    indexReel = values;
                    // 转换来源选择索引
                    switch (indexReel){
                        case 0:
                            selectedReel = 2;
                            break;
                        case 1:
                            selectedReel = 0;
                            break;
                        case 2:
                            selectedReel = 1;
                            break;
                    }
                    // The label is set from the raw index, not from the converted value.
                    tv_exam_reel_sou.setText(reelDatas[indexReel]);

                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });
        }
    }

    /**
     * Changes the alpha of the whole activity window. The attributes have to be written back with
     * setAttributes for the change to take effect, and 1 means fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}

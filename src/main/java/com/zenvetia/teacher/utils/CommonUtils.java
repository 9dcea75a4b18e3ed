package com.zenvetia.teacher.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class CommonUtils {

    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级",
            "八年级", "九年级", "高一", "高二", "高三", "专一", "专二", "专三"};
    private static final long ANIMATION_DURATION = 300;
    // The height animation running on each panel, so a new one can cancel it.
    private static final Map<View, ValueAnimator> sHeightAnimators = new WeakHashMap<>();

    /**
     * Counts an analytics event locally (the UMeng SDK is not available): one more under the event
     * id in the "umeng_counts" preferences.
     */
    public static void getCountByUmeng(Context context, String eventId) {
        if (context == null || eventId == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("umeng_counts", Context.MODE_PRIVATE);
        sp.edit().putInt(eventId, sp.getInt(eventId, 0) + 1).apply();
    }

    /** yyyy-MM-dd */
    public static String parseDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** yyyy-MM-dd HH:mm */
    public static String parseDateTime6(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 1..15 gives 一年级..九年级, 高一..高三, 专一..专三; anything else "".
     */
    public static String getGradeByIndex(int grade) {
        return grade >= 1 && grade <= GRADES.length ? GRADES[grade - 1] : "";
    }

    /**
     * The inverse of getGradeByIndex, as a String ("八年级" gives "8"); "" for an unknown label.
     */
    public static String getGradeIndexByString(String grade) {
        for (int i = 0; i < GRADES.length; i++) {
            if (GRADES[i].equals(grade)) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    /**
     * Grade code for a position of R.array.exam_grade: 0 (全部) means all grades, and position i is
     * grade i (一年级 is 1 ... 高三 is 12).
     */
    public static int getRealGrade(int index) {
        return index;
    }

    /**
     * Course code for a position of R.array.course_type: 0 全部, 1 音乐, 2 美术.
     */
    public static int getRealCourse(int index) {
        return index;
    }

    /**
     * Textbook code for a position of R.array.textbook_type: 0 全部, 1 人教版, 2 湘教版, 3 苏教版.
     */
    public static int getRealTextbook(int index) {
        return index;
    }

    /**
     * Makes the view visible and grows its height from 0 to its measured height; it ends on
     * WRAP_CONTENT.
     */
    public static void animateExpanding(final View view) {
        view.setVisibility(View.VISIBLE);
        ViewParent parent = view.getParent();
        int width = parent instanceof View ? ((View) parent).getWidth() - ((View) parent).getPaddingLeft()
                - ((View) parent).getPaddingRight() : 0;
        int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        animateHeight(view, 0, view.getMeasuredHeight(), false);
    }

    /**
     * Shrinks the view's height to 0, then sets it GONE (its height back to WRAP_CONTENT).
     */
    public static void animateNoExpanding(final View view) {
        animateHeight(view, view.getHeight(), 0, true);
    }

    private static void animateHeight(final View view, int from, int to, final boolean goneAtEnd) {
        ValueAnimator running = sHeightAnimators.remove(view);
        if (running != null) {
            running.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (sHeightAnimators.get(view) == animation) {
                    sHeightAnimators.remove(view);
                }
                if (canceled) {
                    return;
                }
                if (goneAtEnd) {
                    view.setVisibility(View.GONE);
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(lp);
            }
        });
        sHeightAnimators.put(view, animator);
        animator.start();
    }

    /** Rotates the view to 180° (the expanded arrow). */
    public static void rotateUpImageAnimation(View view) {
        view.animate().rotation(180f).setDuration(ANIMATION_DURATION).start();
    }

    /** Rotates the view to 360° (the collapsed arrow). */
    public static void rotateDownImageAnimation(View view) {
        view.animate().rotation(360f).setDuration(ANIMATION_DURATION).start();
    }
}

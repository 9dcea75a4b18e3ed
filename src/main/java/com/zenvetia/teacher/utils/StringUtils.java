package com.zenvetia.teacher.utils;

public class StringUtils {

    /** True for null or a string that is empty after trimming. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** The integer in str, 0 when it is empty or not an integer. */
    public static int parseInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Same as parseInt: 0 when str is empty or not an integer. */
    public static int toInt(String str) {
        return parseInt(str);
    }

    /** The number in str, 0 when it is empty or not a number. */
    public static float parseFloat(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value without a fraction when it is whole: 85.0 gives "85", 85.5 gives "85.5". */
    public static String getIntFromFloat(float value) {
        if (value % 1 == 0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /** Textbook (paper_range): 1 人教版, 2 湘教版, 3 苏教版, anything else 通用. */
    public static String getBookType(int paperRange) {
        switch (paperRange) {
            case 1:
                return "人教版";
            case 2:
                return "湘教版";
            case 3:
                return "苏教版";
            default:
                return "通用";
        }
    }

    /** Grade label from its index 1..15 (see CommonUtils.getGradeByIndex); 通用 for any other value. */
    public static String getGradeStr(int grade) {
        String label = CommonUtils.getGradeByIndex(grade);
        return label.length() == 0 ? "通用" : label;
    }

    /** Semester: 1 上学期, 2 下学期, anything else 全年. */
    public static String getSemeType(int semester) {
        switch (semester) {
            case 1:
                return "上学期";
            case 2:
                return "下学期";
            default:
                return "全年";
        }
    }

    /** Difficulty: 1 容易, 2 中等, 3 困难, anything else "". */
    public static String getDifficulty(int difficult) {
        switch (difficult) {
            case 1:
                return "容易";
            case 2:
                return "中等";
            case 3:
                return "困难";
            default:
                return "";
        }
    }

    /**
     * The paper's full score: subject_total, or subject_score when no total is given. The caller
     * already writes the "满分: " label in front.
     */
    public static String getExamSubjectScore(int subjectScore, int subjectTotal) {
        return String.valueOf(subjectTotal > 0 ? subjectTotal : subjectScore);
    }
}

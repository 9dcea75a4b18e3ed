/*
 * Builds request addresses from a base address and endpoint paths. getBaseUrl reads the system
 * property on every call, so a change applies to the next address built. absolute joins the base
 * with a relative path and appends the encoded parameters that BaseModel produces. The constants
 * are paths relative to that base and are used verbatim.
 */
package com.zenvetia.teacher.common.net;

/**
 * The server's endpoints, relative to its base address. The base address is one setting: the system
 * property "zenvetia.server" (for example http://127.0.0.1:8080/); without it, this machine's port 8080.
 */
public class URLs {

    /**
     * Setting this property points every request at another server; a value without a trailing "/"
     * gets one.
     */
    public static final String SERVER_PROPERTY = "zenvetia.server";
    /**
     * Used when the property is unset: port 8080 on the device itself.
     */
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    public static String getBaseUrl() {
        String base = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * The endpoint's full address, with the query appended when there is one.
     */
    public static String absolute(String path, String query) {
        String url = path.startsWith("http://") || path.startsWith("https://") ? path : getBaseUrl() + path;
        // A null or empty query leaves the address unchanged; BaseModel.encode returns "" for a
        // null request and for one with no non-null public fields.
        if (query == null || query.length() == 0) {
            return url;
        }
        // The query is joined with "&" when the address already has one. UPDATE_CHECK with query
        // "a=1" gives the base + "api/getClientVersion?client_type=2&type=12&a=1".
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * Carries fixed query parameters in the path itself, which is why absolute checks for an
     * existing "?".
     */
    public static final String UPDATE_CHECK = "api/getClientVersion?client_type=2&type=12";
    public static final String UPLOAD = "api/upload";

    /**
     * Teacher endpoints, all under api/teacher/. The paths are sent exactly as written, including
     * their capitalisation, so each must match the server's route letter for letter.
     */
    public static final String GETSTUDENT = "api/teacher/getStudent";
    public static final String getStudentArchive = "api/teacher/getStudentArchive";
    public static final String getStudentArchivesScore = "api/teacher/getStudentArchivesScore";
    public static final String getStudentArchivesList = "api/teacher/getStudentArchivesList";
    public static final String delArchives = "api/teacher/delArchives";
    public static final String GETTRACKRECORD = "api/teacher/getTrackRecord";
    public static final String getSplashAd = "api/teacher/getSplashAd";
    public static final String getSysMessageList = "api/teacher/getSysMessageList";
    public static final String getReviewRecord = "api/teacher/getReviewRecord";
    public static final String LAYOUTHOMEWORK = "api/teacher/layoutHomework";
    public static final String notifStudent = "api/teacher/notifStudent";
    public static final String selfExamAnalysis = "api/teacher/selfExamAnalysis";
    public static final String selfReviewAnalysis = "api/teacher/selfReviewAnalysis";
    public static final String shareStatistics = "api/teacher/shareStatistics";
    public static final String updateActivityState = "api/teacher/updateActivityState";
    public static final String updateTeacherInfo = "api/teacher/updateTeacherInfo";
    public static final String creatAttendance = "api/teacher/creatAttendance";
    public static final String creatActivity = "api/teacher/creatActivity";
    public static final String createArchives = "api/teacher/createArchives";
    public static final String createExam = "api/teacher/createExam";
    public static final String createHomework = "api/teacher/createHomework";
    public static final String delHomework = "api/teacher/delHomework";
    public static final String delSysMessage = "api/teacher/delSysMessage";
    public static final String getAppreciationList = "api/teacher/getAppreciationList";
    public static final String getAppreciationMiss = "api/teacher/getAppreciationMiss";
    public static final String getAppreciationPandect = "api/teacher/getAppreciationPandect";
    public static final String getAppreciationTime = "api/teacher/getAppreciationTime";
    public static final String getArtistSaying = "api/teacher/getArtistSaying";
    public static final String getExamLibrary = "api/teacher/getExamLibrary";
    public static final String getExamLibraryInfo = "api/teacher/getExamLibraryInfo";
    public static final String delExamPaper = "api/teacher/delExamPaper";
    public static final String getHomeAds = "api/teacher/getHomeAds";
    public static final String getHomeInfo = "api/teacher/getHomeInfo";
    public static final String checkStartedHomework = "api/teacher/checkStartedHomework";
    public static final String getHomeworkList = "api/teacher/getHomeworkList";
    public static final String getLayoutedHomework = "api/teacher/getLayoutedHomework";
    public static final String getHomeworkPandect = "api/teacher/getHomeworkPandect";
    public static final String getAllLabel = "api/teacher/getAllLabel";
    public static final String getLabel = "api/teacher/getLabel";
    public static final String getExamList = "api/teacher/getExamList";
    public static final String delExam = "api/teacher/delExam";
    public static final String getActivityDetail = "api/teacher/getActivityDetail";
    public static final String getActivityList = "api/teacher/getActivityList";
    public static final String homeworkAnalysis = "api/teacher/homeworkAnalysis";
    public static final String getClassBindInfo = "api/teacher/getClassBindInfo";
    public static final String getClassBindDetail = "api/teacher/getClassBindDetail";
    public static final String getWrongAnswerStudents = "api/teacher/getWrongAnswerStudents";
    public static final String login = "api/teacher/login";
    public static final String getGrowUpRecord = "api/teacher/getGrowUpRecord";
    public static final String getExamPandect = "api/teacher/getExamPandect";
    public static final String getExamScore = "api/teacher/getExamScore";
    public static final String getExamMiss = "api/teacher/getExamMiss";
    public static final String getExamContract = "api/teacher/getExamContract";
    public static final String getClassTrackRecord = "api/teacher/getClassTrackRecord";
    public static final String getAttendanceList = "api/teacher/getAttendanceList";
    public static final String getAttendanceDetail = "api/teacher/getAttendanceDetail";
    public static final String getInfoMessageList = "api/teacher/getInfoMessageList";
    public static final String getHomeworkScore = "api/teacher/getHomeworkScore";
    public static final String getHomeworkMiss = "api/teacher/getHomeworkMiss";
}

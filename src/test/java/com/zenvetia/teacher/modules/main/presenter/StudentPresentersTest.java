package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ZoneBean;
import com.zenvetia.teacher.modules.main.view.*;
import com.zenvetia.teacher.modules.main.vo.*;
import com.zenvetia.teacher.modules.main.vo.StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean;
import com.zenvetia.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudentPresentersTest extends PresenterTestBase implements CreatArchivesView, IGetStudentArchivesView,
        GetArchivesScoreView, IGetStudentDataView, ICreatAttendanceView, IGetReviewRecordView, ISelfExamAnalysisView {

    @Test
    public void anArchiveEntryIsListedForItsRoomAndDeletedAndScoresParse() throws Exception {
        CreateArchivesRequest c = new CreateArchivesRequest();
        c.room_id = "301";
        c.student_id = 1006;
        c.label_id = 3;
        c.content = "合唱时担任领唱";
        CreatStudentArcResponse made = reply(() -> new CreateArchivesPresenterImpl(this).createArchives(c));
        assertEquals(0, made.code);

        GetStudentArchivesPresenterImpl archives = new GetStudentArchivesPresenterImpl(this);
        StudentArchiversInfoRequest q = new StudentArchiversInfoRequest();
        q.room_id = "301";
        List<ZoneBean> zone = ((NewStudentArchivesResponse) reply(() -> archives.getStudentArchivesList(q))).getData();
        assertEquals(2, zone.size());
        assertEquals(made.data, zone.get(0).id);
        assertEquals("乐于表演", zone.get(0).label_name);
        assertEquals("合唱时担任领唱", zone.get(0).content);

        DelArchivesRequest d = new DelArchivesRequest();
        d.id = made.data;
        assertEquals(0, ((CallbackBaseResponse) reply(() -> archives.delArchives(d))).code);
        zone = ((NewStudentArchivesResponse) reply(() -> archives.getStudentArchivesList(q))).getData();
        assertEquals(1, zone.size());
        assertEquals(84, zone.get(0).id);
        CallbackBaseResponse again = reply(() -> archives.delArchives(d));
        assertEquals(1, again.code);
        assertEquals("档案不存在", again.msg);

        GetStudentRequest room = new GetStudentRequest();
        room.room_id = "301";
        GetStudentArchiveResponse students = reply(() -> new GetStudentDataPresenterImpl(this).getStudentArchive(room));
        assertEquals(3, students.data.list.size());
        assertEquals("三年级1班", students.data.list.get(2).room_name);

        GetStudentArchivesRequest s = new GetStudentArchivesRequest();
        s.student_id = 1001;
        StudentArchivesScoreResponse scores = reply(() -> new GetStudentArchivesScorePresenterImpl(this).getStudentArchivesScore(s));
        List<ScoreListBean> list = scores.data.score_list._$1.score_list;
        assertEquals(1, list.size());
        assertEquals(92, list.get(0).getMy_total_score());
        assertEquals("基础知识", list.get(0).getDetail().get(0).getCat_name());
        assertEquals("2025-2026学年一年级", scores.data.score_record._$1.score_record.get(0).name);
    }

    @Test
    public void aRollCallMarksTheAbsentStudentAndASecondOneThatDayIsRefused() throws Exception {
        GetStudentDataPresenterImpl students = new GetStudentDataPresenterImpl(this);
        GetStudentRequest q = new GetStudentRequest();
        q.room_id = "302";
        q.attendance_date = "2026-12-20";
        GetStudentResponse before = reply(() -> students.getStudentData(q));
        assertFalse(before.data.get(0).absenteeism);

        CreatAttendanceRequest c = new CreatAttendanceRequest();
        c.room_id = "302";
        c.class_time = "2026-12-20";
        c.course = "美术";
        c.absent_ids = "1009";
        CreatAttendancePresenterImpl attendance = new CreatAttendancePresenterImpl(this);
        CreatAttendanceResponse made = reply(() -> attendance.creatAttendance(c));
        assertEquals(0, made.code);
        assertTrue(made.data > 0);

        GetStudentResponse after = reply(() -> students.getStudentData(q));
        assertTrue(after.data.get(0).absenteeism);
        assertEquals("1009", after.data.get(0).id);
        assertFalse(after.data.get(0).isAtten);
        assertTrue(after.data.get(1).isAtten);
        CreatAttendanceResponse again = reply(() -> attendance.creatAttendance(c));
        assertEquals(1, again.code);
        assertEquals("三年级2班今天已点名", again.msg);
    }

    @Test
    public void reviewRecordsFilterByStudentAndExamAnalysisByRoom() throws Exception {
        ReviewRecordRequest r = new ReviewRecordRequest();
        r.student_id = 1001;
        GetReviewRecordResponse records = reply(() -> new GetReviewRecordPresenterImpl(this).getReviewRecordData(r));
        assertEquals(2, records.data.size());
        assertEquals("节奏复习", records.data.get(0).name);

        SelfExamAnalysisRequest a = new SelfExamAnalysisRequest();
        a.room_id = "301";
        PerformanceAnalysisResponse analysis = reply(() -> new SelfExamAnalysisPresenterImpl(this).testResultAnalyze(a));
        assertEquals("三年级1班", analysis.data.room_name);
        assertEquals(3, analysis.data.student_total);
        assertEquals("73.8", analysis.data.avg_score);
        assertEquals(4, analysis.data.chart.size());
        assertEquals(1f, analysis.data.chart.get(3).getValue(), 0);
    }

    public void creatSuccess(CreatStudentArcResponse r) { got = r; }
    public void creatFailure() { got = FAIL; }
    public void getStudentArchivesListCallback(NewStudentArchivesResponse r) { got = r; }
    public void getStudentArchivesListError() { got = FAIL; }
    public void delArchivesCallback(CallbackBaseResponse r) { got = r; }
    public void delArchivesError() { got = FAIL; }
    public void getArchivesCallBack(StudentArchivesScoreResponse r) { got = r; }
    public void getArchivesCallBackError() { got = FAIL; }
    public void getStudentDataCallback(GetStudentResponse r) { got = r; }
    public void getStudentDataError() { got = FAIL; }
    public void getStudentArchiveCallback(GetStudentArchiveResponse r) { got = r; }
    public void creatAttendanceCallback(CreatAttendanceResponse r) { got = r; }
    public void creatAttendanceError() { got = FAIL; }
    public void getReviewRecordCallback(GetReviewRecordResponse r) { got = r; }
    public void getReviewRecordError() { got = FAIL; }
    public void testResultAnalyzeCallback(PerformanceAnalysisResponse r) { got = r; }
    public void testResultAnalysisError() { got = FAIL; }
}

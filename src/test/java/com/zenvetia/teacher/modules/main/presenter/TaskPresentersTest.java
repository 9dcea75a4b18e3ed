package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.view.*;
import com.zenvetia.teacher.modules.main.vo.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TaskPresentersTest extends PresenterTestBase implements CreatHomeworkView, IGetHomeworkDataView,
        ILayoutHomeworkView, DelHomeworkView, CreatExamView, IGetOrDelExamDataView, GetExamLibraryView,
        IGetAppreciationDataView, IGetAppreciationMissView {

    @Test
    public void aHomeworkIsCreatedListedLayoutedInRoomsAndDeleted() throws Exception {
        CreateHomeworkRequest c = new CreateHomeworkRequest();
        c.name = "节奏小练习";
        c.question_ids = "1101,1102";
        CreatHomeworkOrExamResponse made = reply(() -> new CreateHomeworkPresenterImpl(this).createHomework(c));
        assertEquals(0, made.code);
        assertEquals("节奏小练习", made.data.name);
        assertEquals(2, made.data.question_num);

        GetHomeworkDataPresenterImpl data = new GetHomeworkDataPresenterImpl(this);
        GetHomeworkRequest g = new GetHomeworkRequest();
        g.keyword = "节奏小";
        GetHomeworkResponse found = reply(() -> data.getHomeworkData(g));
        assertEquals(1, found.data.size());
        assertEquals(made.data.id, found.data.get(0).id);

        LayoutHomeworkRequest l = new LayoutHomeworkRequest();
        l.homeworks_id = made.data.id;
        l.room_ids = "101,102";
        LayoutHomeworkResponse laid = reply(() -> new LayoutHomeworkPresenterImpl(this).layoutHomework(l));
        assertEquals(0, laid.code);
        assertEquals("布置一次作业", laid.data.task);

        GetLayoutedHomeworkRequest q = new GetLayoutedHomeworkRequest();
        q.homeworks_id = made.data.id;
        GetLayoutedHomeworkResponse rooms = reply(() -> data.getLayoutedHomeworkData(q));
        assertEquals(2, rooms.data.size());
        assertEquals("一年级2班", rooms.data.get(0).room_name);
        assertEquals(3, rooms.data.get(1).record_nums);
        assertEquals(1, rooms.data.get(1).status);

        DelHomeworkRequest d = new DelHomeworkRequest();
        d.id = rooms.data.get(0).id;
        DelHomeworkPresenterImpl del = new DelHomeworkPresenterImpl(this);
        assertEquals(0, ((CallbackBaseResponse) reply(() -> del.delHomework(d))).code);
        GetLayoutedHomeworkResponse left = reply(() -> data.getLayoutedHomeworkData(q));
        assertEquals(1, left.data.size());
        assertEquals("一年级1班", left.data.get(0).room_name);
        CallbackBaseResponse again = reply(() -> del.delHomework(d));
        assertEquals(1, again.code);
        assertEquals("作业不存在", again.msg);
    }

    @Test
    public void anExamIsCreatedListedAndDeletedAndListsFilterByGrade() throws Exception {
        CreateExamRequest c = new CreateExamRequest();
        c.paper_id = 11;
        c.name = "单元小测";
        c.room_ids = "101,102";
        CreatHomeworkOrExamResponse made = reply(() -> new CreatExamPresenterImpl(this).createExam(c));
        assertEquals(0, made.code);
        assertEquals("单元小测", made.data.name);

        GetOrDelExamDataPresenterImpl exams = new GetOrDelExamDataPresenterImpl(this);
        GetExamRequest q = new GetExamRequest();
        q.keyword = "单元小测";
        GetExamResponse found = reply(() -> exams.getExamData(q));
        assertEquals(1, found.data.size());
        assertEquals(made.data.id, found.data.get(0).id);
        assertEquals(1, found.data.get(0).state);

        DelExamRequest d = new DelExamRequest();
        d.id = made.data.id;
        assertEquals(0, ((DelExamResponse) reply(() -> exams.delExamData(d))).code);
        assertEquals(0, ((GetExamResponse) reply(() -> exams.getExamData(q))).data.size());
        DelExamResponse again = reply(() -> exams.delExamData(d));
        assertEquals(1, again.code);
        assertEquals("考试不存在", again.msg);

        GetExamRequest third = new GetExamRequest();
        third.grade = 3;
        GetExamResponse graded = reply(() -> exams.getExamData(third));
        assertEquals(2, graded.data.size());
        assertEquals("三年级美术期中测评", graded.data.get(0).name);

        GetExamLibraryRequest lib = new GetExamLibraryRequest();
        lib.type = 2;
        lib.grade = 3;
        GetExamLibraryResponse papers = reply(() -> new GetExamLibraryPresenterImpl(this).getExamLibrary(lib));
        assertEquals(2, papers.data.list.size());
        assertEquals(1, papers.data.list.get(1).question_conf.getMusic_conf().get(0).question_type);
    }

    @Test
    public void appreciationsPageAndFilterByKeywordAndMissListsWhoDidNotWatch() throws Exception {
        GetAppreciationDataPresenterImpl list = new GetAppreciationDataPresenterImpl(this);
        GetAppreciationRequest a = new GetAppreciationRequest();
        assertEquals(3, ((GetAppreciationResponse) reply(() -> list.getAppreciationData(a))).data.size());
        a.page = 2;
        assertEquals(51, ((GetAppreciationResponse) reply(() -> list.getAppreciationData(a))).data.get(0).id);
        a.page = 1;
        a.keyword = "月光";
        GetAppreciationResponse one = reply(() -> list.getAppreciationData(a));
        assertEquals(1, one.data.size());
        assertEquals("一年级1班", one.data.get(0).grade);
        assertEquals(2, one.data.get(0).record_num);
        assertEquals(3, one.data.get(0).record_nums);

        GetAppreciationMissPresenterImpl miss = new GetAppreciationMissPresenterImpl(this);
        GetAppreciationMissRequest m = new GetAppreciationMissRequest();
        m.record_id = 51;
        GetAppreciationMissResponse missing = reply(() -> miss.getAppreciationMissData(m));
        assertEquals(1, missing.list.size());
        assertEquals("赵一鸣", missing.list.get(0).student_name);
        m.record_id = 99;
        GetAppreciationMissResponse unknown = reply(() -> miss.getAppreciationMissData(m));
        assertEquals(1, unknown.code);
        assertEquals("欣赏任务不存在", unknown.msg);
    }

    @Test
    public void aServerThatIsDownReachesTheErrorCallback() throws Exception {
        TestServer.stop();
        assertEquals(FAIL, reply(() -> new DelHomeworkPresenterImpl(this).delHomework(new DelHomeworkRequest())));
    }

    public void creatSuccess(CreatHomeworkOrExamResponse r) { got = r; }
    public void creatFailure() { got = FAIL; }
    public void getHomeworkDataCallback(GetHomeworkResponse r) { got = r; }
    public void getHomeworkDataError() { got = FAIL; }
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse r) { got = r; }
    public void getLayoutedHomeworkDataError() { got = FAIL; }
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse r) { got = r; }
    public void checkStartedHomeworkDataError() { got = FAIL; }
    public void layoutHomeworkCallback(LayoutHomeworkResponse r) { got = r; }
    public void layoutHomeworkError() { got = FAIL; }
    public void delSuccess(CallbackBaseResponse r) { got = r; }
    public void delFailure() { got = FAIL; }
    public void getExamDataCallback(GetExamResponse r) { got = r; }
    public void getExamDataError() { got = FAIL; }
    public void delExamDataCallback(DelExamResponse r) { got = r; }
    public void delExamDataError() { got = FAIL; }
    public void getExamLibrarySuccess(GetExamLibraryResponse r) { got = r; }
    public void getExamLibraryError() { got = FAIL; }
    public void getExamLibraryInfoSuccess(CreatHomeworkOrExamResponse r) { got = r; }
    public void getExamLibraryInfoError() { got = FAIL; }
    public void delExamPaperSuccess(DelExamPaperResponse r) { got = r; }
    public void delExamPaperError() { got = FAIL; }
    public void getAppreciationDataCallback(GetAppreciationResponse r) { got = r; }
    public void getAppreciationMissCallback(GetAppreciationMissResponse r) { got = r; }
    public void getAppreciationMissError() { got = FAIL; }
}

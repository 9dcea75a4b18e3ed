package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.modules.main.view.*;
import com.zenvetia.teacher.modules.main.vo.*;
import com.zenvetia.teacher.modules.personal.presenter.ClassBindDetailPresenterImp;
import com.zenvetia.teacher.modules.personal.view.IStudentBindDetailView;
import com.zenvetia.teacher.modules.personal.vo.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoPresentersTest extends PresenterTestBase implements ICreatPromotionalView, IGetPromotionalView,
        UpdatePromotionalStateView, IGetSysMessageView, DelSystemMessageView, GetHomeInformationView,
        IGetHomeAdsDataView, IGetLabelView, IStudentBindDetailView, IShareStatisticsView, IUpdateTeacherInfoView {

    @Test
    public void anActivityIsCreatedListedAndItsStateUpdated() throws Exception {
        CreatPromotionalRequest c = new CreatPromotionalRequest();
        c.title = "春季写生";
        c.address = "人民公园";
        c.stype = 2;
        c.tag = 2;
        c.stage = 1;
        CreatPromotionalResponse made = reply(() -> new CreatPromotionalPresenterImpl(this).creatActivity(c));
        assertEquals(0, made.code);
        assertEquals("发布成功，+10积分", made.msg);

        GetPromotionalPresenterImpl list = new GetPromotionalPresenterImpl(this);
        GetPromotionalRequest q = new GetPromotionalRequest();
        q.stype = 2;
        GetPromotionalResponse art = reply(() -> list.getActivityList(q));
        assertEquals(2, art.data.size());
        assertEquals(made.data, art.data.get(0).id);
        assertEquals(1, art.data.get(0).state);

        UpdatePromotionalStatePresenterImpl state = new UpdatePromotionalStatePresenterImpl(this);
        UpdatePromotionalStateRequest u = new UpdatePromotionalStateRequest();
        u.id = made.data;
        u.state = 2;
        assertEquals(2, ((UpdatePromotionalStateResponse) reply(() -> state.updatePromotionalState(u))).data.state);
        q.state = 2;
        GetPromotionalResponse ended = reply(() -> list.getActivityList(q));
        assertEquals(1, ended.data.size());
        assertEquals(made.data, ended.data.get(0).id);
        u.id = 999;
        UpdatePromotionalStateResponse unknown = reply(() -> state.updatePromotionalState(u));
        assertEquals(1, unknown.code);
        assertEquals("活动不存在", unknown.msg);
    }

    @Test
    public void systemMessagesPageAndADeletedOneLeavesTheList() throws Exception {
        GetSysMessagePresenterImpl list = new GetSysMessagePresenterImpl(this);
        GetSysMessageRequest q = new GetSysMessageRequest();
        assertEquals("6,5,4", ids(reply(() -> list.getSysMessageData(q))));
        q.page = 2;
        assertEquals("3,2,1", ids(reply(() -> list.getSysMessageData(q))));

        DelSystemMessagePresenterImpl del = new DelSystemMessagePresenterImpl(this);
        DelSystemMessageRequest d = new DelSystemMessageRequest();
        d.id = "5";
        assertEquals(0, ((DelSystemMessageResponse) reply(() -> del.delSysMessage(d))).code);
        q.page = 1;
        assertEquals("6,4,3", ids(reply(() -> list.getSysMessageData(q))));
        DelSystemMessageResponse again = reply(() -> del.delSysMessage(d));
        assertEquals(1, again.code);
        assertEquals("消息不存在", again.msg);
    }

    private static String ids(Object messages) {
        return ((GetSysMessageResponse) messages).data.stream().map(m -> m.id).collect(Collectors.joining(","));
    }

    @Test
    public void theHomeTabCountsTheTeachersRoomsAndAdsAndLabelsFilter() throws Exception {
        GetHomeInformationResponse home = reply(() -> new GetHomeInformationPresenterImpl(this).getHomeInfo());
        assertEquals(6, home.data.room_num);
        assertEquals(14, home.data.student_num);
        assertEquals("音乐让孩子学会倾听", home.data.expert_article.title);
        assertTrue(home.data.infomation_list.get(0).main_picture_url.matches("http://127.0.0.1:\\d+/files/info3.png"));

        GetHomeAdsDataPresenterImpl ads = new GetHomeAdsDataPresenterImpl(this);
        assertEquals(2, ((GetHomeAdsDataResponse) reply(() -> ads.getHomeAdsData(new GetHomeAdsDataRequest()))).data.size());
        GetHomeAdsDataResponse first = reply(() -> ads.getHomeAdsData(new GetHomeAdsDataRequest(1)));
        assertEquals(1, first.data.size());
        assertEquals("https://example.com/ad/1", first.data.get(0).url);

        GetLabelPresenterImpl labels = new GetLabelPresenterImpl(this);
        GrowAllLabelResponse all = reply(() -> labels.getAllLable(new GrowLabelRequest(1)));
        assertEquals("[音乐素养, 表现]", all.data.get("1").keySet().toString());
        GrowLabelResponse mine = reply(() -> labels.getLabel(new GrowLabelRequest(1001, "2026-2027", 1)));
        assertEquals("节奏感强", mine.data.get(0).get(0).name);
        assertEquals(3, mine.data.get(0).size());
        assertEquals(3, mine.data.get(1).size());
    }

    @Test
    public void classBindingCountsBoundStudentsAndSharesNeedAKnownItem() throws Exception {
        ClassBindDetailPresenterImp bind = new ClassBindDetailPresenterImp(this);
        ClassBindResponse rooms = reply(() -> bind.getClassBindInfo(new ClassBindRequest()));
        assertEquals("64.3", rooms.data.total_conversion_rate);
        assertEquals(2, rooms.data.teacher_rooms.get(0).bind_num);
        assertEquals("66.7", rooms.data.teacher_rooms.get(0).conversion_rate);
        ClassBindDetailRequest d = new ClassBindDetailRequest();
        d.room_id = 101;
        ClassBindDetailResponse students = reply(() -> bind.getClassBindDetail(d));
        assertEquals(3, students.data.size());
        assertEquals(0, students.data.get(2).is_bind);

        ShareStatisticsRresenterImpl share = new ShareStatisticsRresenterImpl(this);
        ShareStatisticsRequest s = new ShareStatisticsRequest();
        s.type = 1;
        s.id = 75;
        assertEquals(0, ((BaseResponse) reply(() -> share.shareStatistics(s))).code);
        s.id = 999;
        BaseResponse unknown = reply(() -> share.shareStatistics(s));
        assertEquals(1, unknown.code);
        assertEquals("分享内容不存在", unknown.msg);

        BaseResponse updated = reply(() -> new UpdateTeacherInfoPresenterImpl(this).updateInfo(new UpdateTeacherInfoRequest("files/head8.png")));
        assertEquals(0, updated.code);
    }

    public void creatPromotionalCallback(CreatPromotionalResponse r) { got = r; }
    public void creatPromotionalError() { got = FAIL; }
    public void getPromotionalCallback(GetPromotionalResponse r) { got = r; }
    public void getPromotionalError() { got = FAIL; }
    public void updatePromotionalCallback(UpdatePromotionalStateResponse r) { got = r; }
    public void updatePromotionalError() { got = FAIL; }
    public void getSysMessageCallback(GetSysMessageResponse r) { got = r; }
    public void getSysMessageError() { got = FAIL; }
    public void delInfoMessageCallBack(DelSystemMessageResponse r) { got = r; }
    public void delInfoMessageError() { got = FAIL; }
    public void getHomeInfoCallBack(GetHomeInformationResponse r) { got = r; }
    public void getHomeInfoError() { got = FAIL; }
    public void getHomeAdsDataCallback(GetHomeAdsDataResponse r) { got = r; }
    public void getHomeAdsDataError() { got = FAIL; }
    public void getLabelCallBack(GrowLabelResponse r) { got = r; }
    public void getAllLabelCallBack(GrowAllLabelResponse r) { got = r; }
    public void getLabelError() { got = FAIL; }
    public void getClassBindListCallBack(ClassBindResponse r) { got = r; }
    public void getClassBindDetailCallBack(ClassBindDetailResponse r) { got = r; }
    public void getClassBindListError() { got = FAIL; }
    public void getClassBindDetailError() { got = FAIL; }
    public void shareSuccessCall(BaseResponse r) { got = r; }
    public void shareError() { got = FAIL; }
    public void updateTeacherInfoCallback(BaseResponse r) { got = r; }
    public void updateTeacherInfoError() { got = FAIL; }
}

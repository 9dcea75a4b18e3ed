/*
 * Stand-in for the app's backend server: the endpoint handlers, one per URLs.java constant.
 * Every reply is computed from the request and the in-memory store (StandInServer.Store):
 * lists filter and page by the request's parameters, creates add items that later lists return,
 * deletes and state changes are seen by later calls, unknown ids answer a non-zero code.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import server.StandInServer.Fail;
import server.StandInServer.Handler;
import server.StandInServer.Req;
import server.StandInServer.Store;

import static server.StandInServer.ok;
import static server.StandInServer.Store.d;
import static server.StandInServer.Store.i;
import static server.StandInServer.Store.s;

final class Api {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] GRADES = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级",
            "高一", "高二", "高三", "中职一年级", "中职二年级", "中职三年级"};

    private final Store st;
    /** Items per page: the data file's "page_size". */
    private final int pageSize;

    private Api(Store st) {
        this.st = st;
        pageSize = st.db.has("page_size") ? st.db.get("page_size").getAsInt() : 3;
        // records written without a year belong to the current school year, as new ones do
        for (JsonObject a : st.list("archives")) if (!a.has("year")) a.addProperty("year", schoolYear(now()));
    }

    static void register(Map<String, Handler> m, Store st) {
        Api a = new Api(st);
        String t = "api/teacher/";
        m.put(t + "getStudent", a::students);
        m.put(t + "getStudentArchive", a::studentArchives);
        m.put(t + "getStudentArchivesScore", a::archiveScores);
        m.put(t + "getStudentArchivesList", a::archiveList);
        m.put(t + "delArchives", a::delArchive);
        m.put(t + "createArchives", a::createArchive);
        m.put(t + "getTrackRecord", a::trackRecord);
        m.put(t + "getClassTrackRecord", a::classTrackRecord);
        m.put(t + "getGrowUpRecord", a::growUpRecord);
        m.put(t + "getSplashAd", a::splashAds);
        m.put(t + "getSysMessageList", r -> ok(a.q("sys_messages").page(r, x -> x)));
        m.put(t + "getInfoMessageList", r -> ok(list(a.q("info_messages").page(r, x -> x))));
        m.put(t + "delSysMessage", r -> a.delete(r, "sys_messages", "id", "消息"));
        m.put(t + "getReviewRecord", a::reviews);
        m.put(t + "selfReviewAnalysis", a::reviewAnalysis);
        m.put(t + "selfExamAnalysis", a::examAnalysis);
        m.put(t + "shareStatistics", a::share);
        m.put(t + "updateTeacherInfo", a::updateTeacher);
        m.put(t + "creatAttendance", a::createAttendance);
        m.put(t + "getAttendanceList", a::attendances);
        m.put(t + "getAttendanceDetail", a::attendanceDetail);
        m.put(t + "getActivityList", a::activities);
        m.put(t + "getActivityDetail", r -> ok(a.activity(a.st.get("activities", "id", r.need("id"), "活动"))));
        m.put(t + "creatActivity", a::createActivity);
        m.put(t + "updateActivityState", a::activityState);
        m.put(t + "getAppreciationList", a::appreciations);
        m.put(t + "getAppreciationMiss", a::appreciationMiss);
        m.put(t + "getAppreciationTime", a::appreciationTime);
        m.put(t + "getAppreciationPandect", a::appreciationPandect);
        m.put(t + "getArtistSaying", r -> ok(list(a.q("sayings").page(r, x -> x))));
        m.put(t + "getExamLibrary", a::library);
        m.put(t + "getExamLibraryInfo", a::paperInfo);
        m.put(t + "delExamPaper", a::delPaper);
        m.put(t + "getExamList", a::exams);
        m.put(t + "getExamPandect", a::examPandect);
        m.put(t + "getExamScore", r -> ok(list(a.new Q(a.scoreRows(a.examScores(a.exam(r)))).eq(r, "room_id").kw(r, "name", "student_no").page(r, o -> o))));
        m.put(t + "getExamMiss", r -> ok(a.missing(csv(s(a.exam(r), "room_ids")), a.examScores(a.exam(r)), null)));
        m.put(t + "getExamContract", a::examContract);
        m.put(t + "delExam", r -> a.delete(r, "exams", "id", "考试"));
        m.put(t + "createExam", a::createExam);
        m.put(t + "createHomework", a::createHomework);
        m.put(t + "checkStartedHomework", a::checkStarted);
        m.put(t + "layoutHomework", a::layoutHomework);
        m.put(t + "getHomeworkList", a::homeworks);
        m.put(t + "getLayoutedHomework", a::layouted);
        m.put(t + "delHomework", a::delHomework);
        m.put(t + "getHomeworkPandect", a::homeworkPandect);
        m.put(t + "getHomeworkScore", r -> ok(a.new Q(a.scoreRows(objects(a.record(r).getAsJsonArray("results")))).kw(r, "name", "student_no").page(r, o -> o)));
        m.put(t + "getHomeworkMiss", r -> {
            JsonObject rec = a.record(r);
            return ok(a.missing(Collections.singletonList(s(rec, "room_id")), objects(rec.getAsJsonArray("results")), i(rec, "homeworks_id")));
        });
        m.put(t + "homeworkAnalysis", a::homeworkAnalysis);
        m.put(t + "notifStudent", a::notify);
        m.put(t + "getWrongAnswerStudents", a::wrongAnswers);
        m.put(t + "getHomeAds", a::homeAds);
        m.put(t + "getHomeInfo", a::homeInfo);
        m.put(t + "getAllLabel", a::allLabels);
        m.put(t + "getLabel", a::studentLabels);
        m.put(t + "getClassBindInfo", a::classBind);
        m.put(t + "getClassBindDetail", a::classBindDetail);
    }

    // ---- generic helpers -----------------------------------------------------------------

    /** A filterable copy of a collection. */
    final class Q {
        List<JsonObject> l;

        Q(List<JsonObject> l) { this.l = l; }

        Q where(Predicate<JsonObject> p) {
            List<JsonObject> n = new ArrayList<>();
            for (JsonObject o : l) if (p.test(o)) n.add(o);
            l = n;
            return this;
        }

        /** Keeps items whose field matches the parameter; "" and "0" mean no filter. */
        Q eq(Req r, String param, String field) {
            String v = r.str(param);
            return v.isEmpty() || v.equals("0") ? this : where(o -> matches(o.get(field), v));
        }

        Q eq(Req r, String param) { return eq(r, param, param); }

        /** Keeps items whose fields contain the "keyword" (or "keywords") text. */
        Q kw(Req r, String... fields) {
            String k = (r.has("keyword") ? r.str("keyword") : r.str("keywords")).trim().toLowerCase();
            if (k.isEmpty()) return this;
            return where(o -> {
                for (String f : fields) if (s(o, f).toLowerCase().contains(k)) return true;
                return false;
            });
        }

        /** One page: "page" (1-based) if sent, else the items after "last_id", else all. */
        JsonArray page(Req r, Function<JsonObject, JsonElement> f) {
            int from = 0, to = l.size();
            if (r.has("page")) {
                from = Math.min(l.size(), Math.max(0, (r.num("page", 1) - 1) * pageSize));
                to = Math.min(l.size(), from + pageSize);
            } else if (r.p.containsKey("last_id")) {
                String last = r.str("last_id");
                if (!last.isEmpty() && !last.equals("0")) {
                    from = l.size();
                    for (int k = 0; k < l.size(); k++) if (norm(s(l.get(k), "id")).equals(norm(last))) from = k + 1;
                }
                to = Math.min(l.size(), from + pageSize);
            }
            JsonArray a = new JsonArray();
            for (int k = from; k < to; k++) a.add(f.apply(l.get(k)));
            return a;
        }
    }

    Q q(String coll) { return new Q(st.list(coll)); }

    static boolean matches(JsonElement e, String v) {
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (matches(x, v)) return true;
            return false;
        }
        String have = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        for (String part : have.split(",")) if (norm(part).equals(norm(v))) return true;
        return false;
    }

    static String norm(String v) {
        try {
            double x = Double.parseDouble(v.trim());
            return x == Math.rint(x) ? String.valueOf((long) x) : String.valueOf(x);
        } catch (NumberFormatException e) {
            return v.trim();
        }
    }

    /**
     * A typed copy of some fields: "id:i name room=room_id:s" - type i int, l long, s string,
     * none = as stored; "to=from" renames.
     */
    static JsonObject pick(JsonObject o, String spec) {
        JsonObject n = new JsonObject();
        for (String f : spec.trim().split("\\s+")) {
            String[] tf = f.split(":");
            String[] names = tf[0].split("=");
            JsonElement v = o.get(names[names.length - 1]);
            n.add(names[0], conv(v, tf.length > 1 ? tf[1].charAt(0) : '-'));
        }
        return n;
    }

    static JsonElement conv(JsonElement v, char type) {
        if (v == null || v.isJsonNull()) return type == 's' ? new JsonPrimitive("") : type == '-' ? JsonNull.INSTANCE : conv(new JsonPrimitive(0), type);
        if (type == '-' || !v.isJsonPrimitive()) return v;
        String t = v.getAsString();
        double x = 0;
        try {
            x = t.isEmpty() ? 0 : Double.parseDouble(t);
        } catch (NumberFormatException ignored) {
        }
        switch (type) {
            case 'i': return new JsonPrimitive((int) x);
            case 'l': return new JsonPrimitive((long) x);
            default: return new JsonPrimitive(t);
        }
    }

    /** Builds an object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonObject list(JsonArray a) { return obj("list", a); }

    static JsonArray arr(List<JsonObject> l, Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(f.apply(o));
        return a;
    }

    static List<String> strings(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
        return l;
    }

    /** A comma separated parameter (or JSON array text) as a list of values. */
    static List<String> csv(String v) {
        List<String> l = new ArrayList<>();
        for (String x : v.replaceAll("[\\[\\]\"]", "").split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static JsonArray jsonArray(List<String> l) {
        JsonArray a = new JsonArray();
        for (String x : l) a.add(x);
        return a;
    }

    JsonObject delete(Req r, String coll, String field, String what) {
        String id = r.has("id") ? r.str("id") : r.need(field);
        if (!st.remove(coll, field, id)) throw new Fail(1, what + "不存在");
        return ok("删除成功", null);
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static long secs(String t) {
        if (t == null || t.isEmpty()) return 0;
        if (t.matches("\\d+")) return Long.parseLong(t) > 100000000000L ? Long.parseLong(t) / 1000 : Long.parseLong(t);
        return LocalDateTime.parse(t.length() == 10 ? t + " 00:00" : t.substring(0, 16), TIME).atZone(ZONE).toEpochSecond();
    }

    /** A time parameter (unix seconds or milliseconds, or "yyyy-MM-dd[ HH:mm]"); def when missing or 0. */
    static long when(Req r, String k, long def) {
        try {
            return r.has(k) && !r.str(k).equals("0") ? secs(r.str(k)) : def;
        } catch (RuntimeException e) {
            throw new Fail(2, "时间格式错误: " + k);
        }
    }

    static String time(long secs) { return LocalDateTime.ofInstant(Instant.ofEpochSecond(secs), ZONE).format(TIME); }
    static String pct(double part, double whole) { return whole <= 0 ? "0" : norm(String.valueOf(Math.round(part * 1000.0 / whole) / 10.0)); }

    /** One pie slice (common.views.chartView.entity.PieDataEntity). */
    static JsonObject pie(String name, int count, int total, String color) {
        return obj("name", name, "value", (float) count, "color", color, "rate", total <= 0 ? 0 : Math.round(count * 100f / total));
    }

    /** Count, sum, max and min (0 when empty) of the values. */
    static double[] stats(List<JsonObject> l, String field) {
        double n = 0, sum = 0, max = 0, min = Double.MAX_VALUE;
        for (JsonObject o : l) {
            double x = d(o, field);
            n++;
            sum += x;
            max = Math.max(max, x);
            min = Math.min(min, x);
        }
        return new double[]{n, sum, max, n == 0 ? 0 : min};
    }

    static String avg(double[] st) { return st[0] == 0 ? "0" : num(st[1] / st[0]); }
    static String num(double v) { return norm(String.valueOf(Math.round(v * 10) / 10.0)); }

    // ---- shared look-ups -----------------------------------------------------------------

    JsonObject room(String id) { return st.find("rooms", "room_id", id); }
    String roomName(String id) { return s(room(id), "name"); }
    JsonObject student(String id) { return st.find("students", "id", id); }

    List<JsonObject> studentsIn(Iterable<String> roomIds) {
        Set<String> set = new HashSet<>();
        for (String x : roomIds) set.add(norm(x));
        return q("students").where(o -> set.contains(norm(s(o, "room_id")))).l;
    }

    List<JsonObject> studentsIn(String roomId) { return studentsIn(Collections.singletonList(roomId)); }

    List<String> myRoomIds(Req r) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : st.list("rooms")) if (s(o, "teacher_id").equals(r.tid())) ids.add(s(o, "room_id"));
        return ids;
    }

    /** The room sent as room_id (which must exist), or all the teacher's rooms. */
    List<String> roomScope(Req r) {
        if (!r.has("room_id") || r.str("room_id").equals("0")) return myRoomIds(r);
        return Collections.singletonList(s(st.get("rooms", "room_id", r.str("room_id"), "班级"), "room_id"));
    }

    /** The teacher's rooms grouped by grade index: {"1":[{name (the class, without its grade), room_id}], ...}. */
    JsonObject roomsByGrade(String teacherId) {
        JsonObject m = new JsonObject();
        for (JsonObject o : st.list("rooms")) {
            if (!s(o, "teacher_id").equals(teacherId)) continue;
            String g = s(o, "grade");
            if (!m.has(g)) m.add(g, new JsonArray());
            m.getAsJsonArray(g).add(obj("name", s(o, "classname"), "room_id", s(o, "room_id")));
        }
        return m;
    }

    static JsonObject loginInfo(Store st, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("password");
        o.remove("jifen");
        o.add("rooms", new Api(st).roomsByGrade(s(t, "id")));
        return o;
    }

    /** Gives the teacher a task's points once, the first time it is done. */
    JsonObject reward(Req r, String taskName) {
        for (JsonElement e : r.teacher.getAsJsonArray("task")) {
            JsonObject task = e.getAsJsonObject();
            if (s(task, "name").equals(taskName) && i(task, "state") == 0) {
                task.addProperty("state", 1);
                r.teacher.addProperty("jifen", i(r.teacher, "jifen") + i(task, "jifen"));
                return obj("task", taskName, "reward", "+" + i(task, "jifen") + "积分");
            }
        }
        return obj("task", "", "reward", "");
    }

    // ---- students, archives, records ---------------------------------------------------------

    JsonObject students(Req r) {
        List<String> rooms = roomScope(r);
        String date = r.str("attendance_date");
        JsonArray out = new JsonArray();
        for (JsonObject s : studentsIn(rooms)) {
            JsonObject att = date.isEmpty() ? null : q("attendances").where(a -> s(a, "room_id").equals(s(s, "room_id"))
                    && s(a, "class_time").startsWith(date)).l.stream().findFirst().orElse(null);
            JsonObject o = pick(s, "id:s uid:s name:s home_mobile:s school_id:s room_id:s grade:s system_no:s");
            o.addProperty("absenteeism", att != null);
            o.addProperty("isAtten", att == null || !strings(att.get("absent")).contains(s(s, "id")));
            out.add(o);
        }
        return ok(out);
    }

    JsonObject studentArchives(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject s : studentsIn(roomScope(r)))
            out.add(obj("student_id", i(s, "id"), "room_id", i(s, "room_id"), "name", s(s, "name"),
                    "student_no", s(s, "student_no"), "room_name", roomName(s(s, "room_id"))));
        return ok(list(out));
    }

    /** A student's assessment scores in the teacher's subject, one entry per grade (the newest), under the key "1". */
    JsonObject archiveScores(Req r) {
        JsonObject s = st.get("students", "id", r.need("student_id"), "学生");
        JsonArray list = new JsonArray(), recs = new JsonArray();
        Set<Integer> grades = new HashSet<>();
        for (JsonObject a : q("assessments").where(a -> s(a, "student_id").equals(s(s, "id")) && s(a, "stype").equals(s(r.teacher, "type"))).l) {
            if (!grades.add(i(a, "grade"))) continue;
            JsonArray conf = new JsonArray(); // levels A..D: 90-100, 75-89, 60-74, 0-59 percent of the full score
            int full = i(a, "full_score");
            for (int lv = 0; lv < 4; lv++)
                conf.add(obj("min", String.valueOf(full * new int[]{90, 75, 60, 0}[lv] / 100), "max", String.valueOf(lv == 0 ? full : full * new int[]{90, 75, 60}[lv - 1] / 100 - 1)));
            list.add(obj("grade", i(a, "grade"), "my_total_score", i(a, "my_total_score"), "full_score", full, "grade_conf", conf,
                    "detail", a.get("detail").deepCopy()));
            recs.add(obj("grade", i(a, "grade"), "name", s(a, "year") + "学年" + GRADES[i(a, "grade")], "my_total_score", s(a, "my_total_score"),
                    "full_score", s(a, "full_score")));
        }
        return ok(obj("score_list", obj("1", obj("score_list", list)), "score_record", obj("1", obj("score_record", recs))));
    }

    JsonObject zone(JsonObject a) {
        List<String> names = new ArrayList<>();
        for (String id : strings(a.get("label_ids"))) names.add(s(st.find("labels", "id", id), "name"));
        return obj("id", i(a, "id"), "student_id", i(a, "student_id"), "label_name", String.join(",", names),
                "content", s(a, "content"), "images", a.get("images").deepCopy(), "create_time", s(a, "create_time"));
    }

    JsonObject archiveList(Req r) {
        if (r.num("student_id") > 0) st.get("students", "id", r.str("student_id"), "学生");
        if (r.has("room_id")) roomScope(r);
        return ok(q("archives").eq(r, "student_id").eq(r, "room_id").eq(r, "year").eq(r, "stype").page(r, this::zone));
    }

    JsonObject delArchive(Req r) {
        JsonObject a = st.get("archives", "id", r.need("id"), "档案");
        if (!s(a, "teacher_id").equals(r.tid())) throw new Fail(3, "只能删除自己创建的档案");
        st.remove("archives", "id", r.str("id"));
        return ok("删除成功", null);
    }

    JsonObject createArchive(Req r) {
        JsonObject s = st.get("students", "id", r.need("student_id"), "学生");
        List<String> labels = csv(r.str("label_ids") + "," + (r.num("label_id") > 0 ? r.str("label_id") : ""));
        if (r.has("room_id") && !r.str("room_id").equals(s(s, "room_id"))) throw new Fail(1, s(s, "name") + "不在该班级");
        for (String id : labels) st.get("labels", "id", id, "标签" + id);
        if (!r.has("content") && labels.isEmpty()) throw new Fail(2, "请填写档案内容");
        JsonArray labelIds = new JsonArray();
        for (String id : labels) labelIds.add(Integer.parseInt(id));
        JsonObject a = st.insert("archives", "id", obj("student_id", s(s, "id"), "room_id", s(s, "room_id"), "teacher_id", r.tid(),
                "year", r.has("year") ? r.str("year") : schoolYear(now()), "stype", r.num("stype", i(r.teacher, "type")),
                "label_ids", labelIds, "content", r.str("content"), "images", jsonArray(csv(r.str("images"))),
                "create_time", time(now())), false);
        return ok("创建成功", new JsonPrimitive(i(a, "id")));
    }

    static String schoolYear(long secs) {
        LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochSecond(secs), ZONE);
        int y = t.getMonthValue() >= 9 ? t.getYear() : t.getYear() - 1;
        return y + "-" + (y + 1);
    }

    /** Assessment results of the teacher's rooms in a school stage: bands, attendance and a row per grade. */
    JsonObject trackRecord(Req r) {
        int stage = r.num("edu_stage", 1);
        int lo = new int[]{1, 1, 7, 10, 13}[Math.min(Math.max(stage, 0), 4)], hi = new int[]{15, 6, 9, 12, 15}[Math.min(Math.max(stage, 0), 4)];
        List<String> rooms = new ArrayList<>();
        for (String id : myRoomIds(r)) if (i(room(id), "grade") >= lo && i(room(id), "grade") <= hi) rooms.add(id);
        List<JsonObject> students = studentsIn(rooms);
        List<JsonObject> scores = q("assessments").eq(r, "year").eq(r, "stype").where(a -> rooms.contains(s(a, "room_id"))).l;
        List<Double> percents = new ArrayList<>();
        Map<Integer, List<JsonObject>> byGrade = new java.util.TreeMap<>();
        for (JsonObject a : scores) {
            percents.add(d(a, "my_total_score") * 100 / Math.max(1, d(a, "full_score")));
            byGrade.computeIfAbsent(i(a, "grade"), g -> new ArrayList<>()).add(a);
        }
        int n = students.size();
        JsonArray chart = bands(percents);
        chart.add(pie("参考", scores.size(), n, "#8FD16F"));
        chart.add(pie("缺考", Math.max(0, n - scores.size()), n, "#C8C8C8"));
        JsonArray table = new JsonArray();
        String y = r.str("year"), prevYear = y.matches("\\d{4}-\\d{4}") ? (Integer.parseInt(y.substring(0, 4)) - 1) + "-" + y.substring(0, 4) : "";
        for (Map.Entry<Integer, List<JsonObject>> g : byGrade.entrySet()) {
            double[] now = stats(g.getValue(), "my_total_score");
            double[] last = stats(q("assessments").eq(r, "stype").where(a -> s(a, "year").equals(prevYear) && i(a, "grade") == g.getKey()).l, "my_total_score");
            double avg = now[1] / now[0], diff = last[0] == 0 ? 0 : avg - last[1] / last[0];
            int full = i(g.getValue().get(0), "full_score"), max = (int) now[2], min = (int) now[3], inGrade = 0;
            for (JsonObject s : students) if (i(s, "grade") == g.getKey()) inGrade++;
            table.add(obj("grade", g.getKey(), "name", GRADES[g.getKey()], "num", String.valueOf(inGrade), "cnt", g.getValue().size(),
                    "max", max, "min", min, "avg", (float) avg, "max_score", max + "/" + full, "min_score", min + "/" + full,
                    "avg_score", String.format("%.2f", avg), "last_avg_diff", last[0] == 0 ? "" : (diff >= 0 ? "+" : "") + num(diff)));
        }
        JsonObject teacherRooms = new JsonObject();
        for (String stype : new String[]{"1", "2"}) teacherRooms.add(stype, roomsByGrade(r.tid()));
        return ok(obj("teacher_rooms", teacherRooms, "student_num", n, "chart", chart, "table", table));
    }

    /** The students of a grade (or of room_id) with their result of the year and subject (main.bean.ClassTrackRecordBean). */
    JsonObject classTrackRecord(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject s : studentsIn(roomScope(r))) {
            if (r.num("grade") > 0 && i(s, "grade") != r.num("grade")) continue;
            JsonObject a = q("assessments").eq(r, "year").eq(r, "stype").where(o -> s(o, "student_id").equals(s(s, "id"))).l.stream().findFirst().orElse(null);
            out.add(obj("name", s(s, "name"), "student_no", s(s, "student_no"), "my_total_score", s(a, "my_total_score"),
                    "full_score", s(a, "full_score"), "detail", a == null ? new JsonArray() : a.get("detail").deepCopy()));
        }
        return ok(list(out));
    }

    /** A room's (or all the teacher's rooms of the grade) students and growth records of the year and subject. */
    JsonObject growUpRecord(Req r) {
        List<String> rooms = new ArrayList<>(roomScope(r));
        rooms.removeIf(id -> r.num("grade") > 0 && i(room(id), "grade") != r.num("grade"));
        return ok(obj("student_num", studentsIn(rooms).size(),
                "record_num", q("archives").eq(r, "year").eq(r, "stype").where(o -> rooms.contains(s(o, "room_id"))).l.size()));
    }

    /** A student's review practice records (m_student_id: the student's uid), newest first; time = the last N days. */
    JsonObject reviews(Req r) {
        Q q = q("reviews").eq(r, "student_id");
        if (r.num("m_student_id") > 0) q.where(o -> s(student(s(o, "student_id")), "uid").equals(r.str("m_student_id")));
        if (r.num("time") > 0) q.where(o -> i(o, "time") >= now() - r.num("time") * 86400L);
        return ok(q.page(r, o -> obj("name", s(o, "name"), "stype", i(o, "stype"), "score", s(o, "score"), "create_time", time(i(o, "time")))));
    }

    static final String[] BANDS = {"优秀", "良好", "中等", "不及格"}, COLORS = {"#FF8B60", "#FFC560", "#73B5FC", "#B4B4B4"};

    /** Pie slices of scores (in percent of full marks) in the four bands: 90+, 75+, 60+, below. */
    static JsonArray bands(List<Double> percents) {
        int[] band = new int[4];
        for (double p : percents) band[p >= 90 ? 0 : p >= 75 ? 1 : p >= 60 ? 2 : 3]++;
        JsonArray chart = new JsonArray();
        for (int k = 0; k < 4; k++) chart.add(pie(BANDS[k], band[k], percents.size(), COLORS[k]));
        return chart;
    }

    Set<String> idsIn(List<String> rooms) {
        Set<String> ids = new HashSet<>();
        for (JsonObject s : studentsIn(rooms)) ids.add(s(s, "id"));
        return ids;
    }

    String scopeName(Req r) { return r.has("room_id") ? roomName(r.str("room_id")) : "全部班级"; }

    /** The review practice of a room's students (or of all the teacher's students): who reviewed, score bands. */
    JsonObject reviewAnalysis(Req r) {
        Set<String> ids = idsIn(roomScope(r)), reviewed = new HashSet<>();
        List<Double> scores = new ArrayList<>();
        for (JsonObject o : q("reviews").where(o -> ids.contains(s(o, "student_id"))).l) {
            reviewed.add(s(o, "student_id"));
            scores.add(d(o, "score"));
        }
        return ok(obj("room_name", scopeName(r), "student_total", ids.size(), "review_num", reviewed.size(), "chart", bands(scores)));
    }

    /** The exam results of a room's students (or of all the teacher's students): bands and scores. */
    JsonObject examAnalysis(Req r) {
        Set<String> ids = idsIn(roomScope(r));
        List<JsonObject> l = q("exam_scores").where(o -> ids.contains(s(o, "student_id"))).l;
        List<Double> percents = new ArrayList<>();
        for (JsonObject o : l) percents.add(d(o, "score") * 100 / Math.max(1, d(st.find("exams", "id", s(o, "exam_id")), "full_score")));
        double[] t = stats(l, "score");
        return ok(obj("room_name", scopeName(r), "student_total", ids.size(), "chart", bands(percents), "avg_score", avg(t),
                "max_score", norm("" + t[2]), "min_score", norm("" + t[3])));
    }

    // ---- misc --------------------------------------------------------------------------------

    JsonObject splashAds(Req r) {
        long t = now();
        return ok(q("splash_ads").eq(r, "type").where(o -> d(o, "start_time") <= t && t <= d(o, "end_time"))
                .page(r, o -> pick(o, "id:i image1:s show_type:i start_time:l end_time:l")));
    }

    JsonObject homeAds(Req r) {
        String school = r.has("school_id") ? r.str("school_id") : s(r.teacher, "school_id");
        return ok(q("home_ads").eq(r, "type").where(o -> s(o, "school_id").isEmpty() || s(o, "school_id").equals(school))
                .page(r, o -> pick(o, "id:i url:s image_path:s")));
    }

    /** Counts a share of an artist saying (type 1), an activity (2) or an information message (3). */
    JsonObject share(Req r) {
        String coll = new String[]{"", "sayings", "activities", "info_messages"}[Math.min(3, Math.max(0, r.num("type")))];
        if (coll.isEmpty()) throw new Fail(2, "分享类型错误");
        st.get(coll, "id", r.need("id"), "分享内容");
        st.all("shares").add(obj("type", r.num("type"), "id", r.str("id"), "uid", r.str("uid"), "teacher_id", r.tid(), "time", now()));
        return ok("分享成功", null);
    }

    JsonObject updateTeacher(Req r) {
        int changed = 0;
        for (String f : new String[]{"head_img", "teacher_name", "phone"}) if (r.has(f) && ++changed > 0) r.teacher.addProperty(f, r.str(f));
        if (changed == 0) throw new Fail(2, "没有要修改的内容");
        return ok("修改成功", null);
    }

    JsonObject createAttendance(Req r) {
        JsonObject room = st.get("rooms", "room_id", r.need("room_id"), "班级");
        List<String> absent = csv(r.str("absent_ids"));
        Set<String> inRoom = new HashSet<>();
        for (JsonObject s : studentsIn(s(room, "room_id"))) inRoom.add(s(s, "id"));
        for (String id : absent) if (!inRoom.contains(id)) throw new Fail(1, "学生" + id + "不在该班级");
        String day = r.has("class_time") ? r.str("class_time") : time(now()).substring(0, 10);
        for (JsonObject a : st.list("attendances"))
            if (s(a, "room_id").equals(s(room, "room_id")) && s(a, "class_time").equals(day)) throw new Fail(1, s(room, "name") + "今天已点名");
        JsonObject a = st.insert("attendances", "id", obj("room_id", s(room, "room_id"), "stype", r.num("stype", i(r.teacher, "type")),
                "course", r.has("course") ? r.str("course") : (i(r.teacher, "type") == 2 ? "美术" : "音乐"), "class_time", day,
                "absent", jsonArray(absent), "teacher_id", r.tid()), true);
        return ok("点名成功", new JsonPrimitive(i(a, "id")));
    }

    /** An attendance record as the list shows it (main.bean.AttendanceBean). */
    JsonObject attendance(JsonObject a) {
        int total = studentsIn(s(a, "room_id")).size(), absent = strings(a.get("absent")).size();
        return obj("id", s(a, "id"), "class_time", s(a, "class_time"), "stype", i(a, "stype"), "name", roomName(s(a, "room_id")),
                "course", s(a, "course"), "rate", pct(total - absent, total), "student_num", total, "attendance", total - absent, "absenteeism", absent);
    }

    /** The teacher's attendance records, newest first; time: a "yyyy-MM-dd" prefix of class_time. */
    JsonObject attendances(Req r) {
        List<String> mine = myRoomIds(r);
        return ok(q("attendances").where(o -> mine.contains(s(o, "room_id")) && s(o, "class_time").startsWith(r.str("time")))
                .eq(r, "stype").eq(r, "room_id").page(r, this::attendance));
    }

    /** One record with its room's students, isAtten false for the absent ones (main.bean.AttendanceDetailBean). */
    JsonObject attendanceDetail(Req r) {
        JsonObject a = st.get("attendances", "id", r.need("id"), "考勤");
        List<String> absent = strings(a.get("absent"));
        return ok(obj("id", s(a, "id"), "name", roomName(s(a, "room_id")), "course", s(a, "course"), "class_time", s(a, "class_time"),
                "students", arr(studentsIn(s(a, "room_id")), o -> obj("id", s(o, "id"), "name", s(o, "name"), "isAtten", !absent.contains(s(o, "id"))))));
    }

    // ---- art activities ------------------------------------------------------------------

    JsonObject activity(JsonObject o) { return pick(o, "id:i state:i stage:i stype:i tag:i title:s content:s img_url:s address:s stime:l"); }
    JsonObject activities(Req r) { return ok(q("activities").eq(r, "stype").eq(r, "stage").eq(r, "state").eq(r, "tag_id").page(r, this::activity)); }

    JsonObject createActivity(Req r) {
        String title = r.need("title");
        long stime = when(r, "stime", now());
        int tag = r.num("tag", 1);
        for (String id : csv(r.str("label_ids"))) st.get("labels", "id", id, "标签" + id);
        JsonObject a = st.insert("activities", "id", obj("title", title, "content", r.str("content"), "address", r.str("address"),
                "img_url", r.str("img_url"), "stype", r.num("stype") > 0 ? r.num("stype") : i(r.teacher, "type"), "stage", r.num("stage", 1),
                "state", 1, "tag", tag, "tag_id", tag, "label_ids", jsonArray(csv(r.str("label_ids"))), "stime", stime, "teacher_id", r.tid()), false);
        JsonObject reward = reward(r, "发布一次活动");
        return ok(s(reward, "task").isEmpty() ? "发布成功" : "发布成功，" + s(reward, "reward"), new JsonPrimitive(i(a, "id")));
    }

    JsonObject activityState(Req r) {
        JsonObject a = st.get("activities", "id", r.need("id"), "活动");
        if (!s(a, "teacher_id").equals(r.tid())) throw new Fail(3, "只能修改自己发布的活动");
        for (String f : new String[]{"state", "stage"}) if (r.has(f)) a.addProperty(f, r.num(f));
        if (!r.has("state") && !r.has("stage")) throw new Fail(2, "缺少参数: state");
        if (i(a, "state") == 3) st.remove("activities", "id", s(a, "id")); // state 3 deletes
        return ok("修改成功", activity(a));
    }

    // ---- appreciation --------------------------------------------------------------------

    int progress(String deadline, int done, int total) { return total > 0 && done >= total ? 2 : secs(deadline) < now() ? 3 : 1; }

    JsonObject appreciations(Req r) {
        List<String> mine = myRoomIds(r);
        return ok(q("appreciations").where(o -> mine.contains(s(o, "room_id"))).eq(r, "stype").eq(r, "room_id").kw(r, "name").page(r, o -> {
            int total = studentsIn(s(o, "room_id")).size(), done = o.getAsJsonArray("results").size();
            return obj("id", i(o, "id"), "room_id", i(o, "room_id"), "stype", i(o, "stype"), "record_over", progress(s(o, "deadline_time"), done, total),
                    "name", s(o, "name"), "grade", roomName(s(o, "room_id")), "record_num", done, "record_nums", total, "deadline_time", s(o, "deadline_time"));
        }));
    }

    JsonObject appreciationRecord(Req r) { return st.get("appreciations", "id", r.need("record_id"), "欣赏任务"); }

    Map<String, Integer> watchTimes(JsonObject rec) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JsonElement e : rec.getAsJsonArray("results")) m.put(s(e.getAsJsonObject(), "student_id"), i(e.getAsJsonObject(), "time"));
        return m;
    }

    JsonObject appreciationMiss(Req r) {
        JsonObject rec = appreciationRecord(r);
        Map<String, Integer> done = watchTimes(rec);
        JsonArray l = new Q(studentsIn(s(rec, "room_id"))).where(s -> !done.containsKey(s(s, "id")))
                .page(r, s -> pick(s, "student_no:s student_name=name:s"));
        JsonObject o = ok(null);
        o.add("list", l);
        return o;
    }

    /** The students who watched, longest watching first. */
    JsonObject appreciationTime(Req r) {
        Map<String, Integer> times = watchTimes(appreciationRecord(r));
        List<JsonObject> l = new ArrayList<>();
        for (String id : times.keySet()) l.add(student(id));
        l.sort((a, b) -> times.get(s(b, "id")) - times.get(s(a, "id")));
        return ok(new Q(l).kw(r, "name", "student_no").page(r, s -> pick(s, "student_no:s student_name=name:s")));
    }

    JsonObject appreciationPandect(Req r) {
        JsonObject rec = appreciationRecord(r);
        int total = studentsIn(s(rec, "room_id")).size(), done = rec.getAsJsonArray("results").size();
        double[] t = stats(objects(rec.getAsJsonArray("results")), "time");
        JsonArray chart = new JsonArray();
        chart.add(pie("完成", done, total, "#FF8B60"));
        chart.add(pie("未完成", total - done, total, "#BBDDFF"));
        return ok(obj("grade", roomName(s(rec, "room_id")), "chart", chart, "total", total, "finish", done, "gz_time", (int) t[1],
                "avg_time", done == 0 ? 0 : (int) (t[1] / done), "max_time", (int) t[2], "min_time", (int) t[3]));
    }

    // ---- exam papers and exams -------------------------------------------------------------

    /** type 2 = system library, 1 = the school's shared papers, 0 = collected papers and the teacher's own. */
    JsonObject library(Req r) {
        int type = r.num("type");
        Q q = type == 0 ? q("papers").where(o -> i(o, "collected") == 1 || s(o, "owner").equals(r.tid()))
                : q("papers").where(o -> i(o, "library") == type);
        return ok(list(q.eq(r, "stype").eq(r, "grade").eq(r, "semester").eq(r, "paper_range").kw(r, "name").page(r, o -> {
            JsonObject b = pick(o, "id:i has_instrument:i stype:i name:s paper_range:i create_time:s grade:i semester:i difficult:i question_conf");
            int score = 0;
            for (JsonElement qe : o.getAsJsonArray("questions")) score += i(qe.getAsJsonObject(), "score");
            b.addProperty("cate", type);
            b.addProperty("subject_score", score);
            b.addProperty("subject_total", score);
            return b;
        })));
    }

    JsonObject paperInfo(Req r) {
        JsonObject p = st.get("papers", "id", r.need("paper_id"), "试卷");
        return ok(paperData(p, p));
    }

    static JsonObject paperData(JsonObject p, JsonObject made) {
        return obj("id", i(made, "id"), "name", s(made, made.has("name") ? "name" : "homeworks_name"), "stype", i(p, "stype"),
                "question_num", made.has("question_ids") ? made.getAsJsonArray("question_ids").size() : p.getAsJsonArray("questions").size());
    }

    /** A question of any paper, by its qid. */
    JsonObject question(String qid) {
        for (JsonObject p : st.list("papers"))
            for (JsonObject qn : objects(p.getAsJsonArray("questions"))) if (s(qn, "qid").equals(qid)) return qn;
        throw new Fail(1, "题目" + qid + "不存在");
    }

    JsonObject delPaper(Req r) {
        JsonObject p = st.get("papers", "id", r.need("id"), "试卷");
        if (s(p, "owner").equals(r.tid()) && i(p, "library") == 0) st.remove("papers", "id", s(p, "id"));
        else if (i(p, "collected") == 1) p.addProperty("collected", 0);
        else throw new Fail(3, "不能删除该试卷");
        return ok("删除成功", null);
    }

    int examState(JsonObject e) {
        long t = now();
        return t < secs(s(e, "start_time")) ? 0 : t < secs(s(e, "end_time")) ? 1 : 2;
    }

    JsonObject exams(Req r) {
        Q q = q("exams").where(o -> s(o, "teacher_id").equals(r.tid())).eq(r, "category").eq(r, "source").eq(r, "grade")
                .eq(r, "paper_range").kw(r, "name");
        if (r.num("examState", -1) >= 0) q.where(o -> examState(o) == r.num("examState"));
        if (r.num("day") > 0) q.where(o -> secs(s(o, "start_time")) >= now() - r.num("day") * 86400L);
        return ok(q.page(r, o -> {
            JsonObject b = pick(o, "id:i name:s stype:i offline_state:i start_time:s end_time:s");
            b.addProperty("state", examState(o));
            b.addProperty("student_num", examScores(o).size());
            return b;
        }));
    }

    List<JsonObject> examScores(JsonObject exam) { return q("exam_scores").where(x -> s(x, "exam_id").equals(s(exam, "id"))).l; }

    JsonObject exam(Req r) { return st.get("exams", "id", r.need("id"), "考试"); }

    /** Results as rows: the student's number, name, room and the score. */
    List<JsonObject> scoreRows(List<JsonObject> res) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : res) {
            JsonObject s = student(s(o, "student_id"));
            l.add(obj("student_no", s(s, "student_no"), "name", s(s, "name"), "room_id", s(s, "room_id"), "room_name", roomName(s(s, "room_id")), "score", s(o, "score")));
        }
        return l;
    }

    /** The rooms' students without a result. */
    JsonArray missing(List<String> rooms, List<JsonObject> res, Object homeworkId) {
        Set<String> done = new HashSet<>();
        for (JsonObject o : res) done.add(s(o, "student_id"));
        return arr(new Q(studentsIn(rooms)).where(s -> !done.contains(s(s, "id"))).l, s -> obj("student_id", s(s, "id"), "student_no", s(s, "student_no"),
                "name", s(s, "name"), "year_grade", s(room(s(s, "room_id")), "grade_name"), "classname", s(room(s(s, "room_id")), "classname"), "homeworks_id", homeworkId));
    }

    /** Pass slices and score figures of some results, with the given extra fields. */
    static JsonObject scoreStats(List<JsonObject> res, double passScore, Object... kv) {
        int pass = 0;
        for (JsonObject o : res) if (d(o, "score") >= passScore) pass++;
        double[] t = stats(res, "score");
        JsonArray chart = new JsonArray();
        chart.add(pie("及格", pass, res.size(), "#FF8B60"));
        chart.add(pie("不及格", res.size() - pass, res.size(), "#BBDDFF"));
        JsonObject o = obj("chart", chart, "done_student_total", res.size(), "pass_num", pass, "pass_rate", pct(pass, res.size()),
                "avg_score", avg(t), "max_score", norm("" + t[2]), "min_score", norm("" + t[3]));
        obj(kv).entrySet().forEach(x -> o.add(x.getKey(), x.getValue()));
        return o;
    }

    JsonObject examPandect(Req r) {
        JsonObject e = exam(r);
        List<String> rooms = csv(s(e, "room_ids")), names = new ArrayList<>();
        for (String id : rooms) names.add(roomName(id));
        return ok(scoreStats(examScores(e), d(e, "pass_score"), "grade", String.join(",", names), "student_total", studentsIn(rooms).size(),
                "status", examState(e), "start_time", s(e, "start_time"), "end_time", s(e, "end_time"), "exam_score", s(e, "full_score"), "pass_score", s(e, "pass_score")));
    }

    /** Each room of the exam: its scores' figures. */
    JsonObject examContract(Req r) {
        JsonObject e = exam(r);
        JsonArray l = new JsonArray();
        for (String id : csv(s(e, "room_ids")))
            l.add(scoreStats(new Q(examScores(e)).where(o -> s(student(s(o, "student_id")), "room_id").equals(id)).l, d(e, "pass_score"), "room_name", roomName(id)));
        return ok(list(l));
    }

    JsonObject createExam(Req r) {
        JsonObject p = st.get("papers", "id", r.need("paper_id"), "试卷");
        List<String> rooms = csv(r.need("room_ids"));
        for (String id : rooms) st.get("rooms", "room_id", id, "班级" + id);
        long start = when(r, "start_time", now()), end = when(r, "end_time", start + 3600);
        if (end <= start) throw new Fail(2, "结束时间必须晚于开始时间");
        JsonObject e = st.insert("exams", "id", obj("name", r.has("name") ? r.str("name") : s(p, "name"), "paper_id", i(p, "id"),
                "stype", i(p, "stype"), "category", r.num("category", 1), "source", r.num("source", 1), "grade", i(p, "grade"),
                "paper_range", i(p, "paper_range"), "room_ids", String.join(",", rooms), "start_time", time(start), "end_time", time(end),
                "offline_state", 0, "pass_score", 60, "full_score", 100, "teacher_id", r.tid()), false);
        return ok("创建成功", paperData(p, e));
    }

    // ---- homework --------------------------------------------------------------------------

    /** A homework of the chosen questions (question_ids), or of a whole paper (paper_id). */
    JsonObject createHomework(Req r) {
        JsonObject p = r.has("paper_id") ? st.get("papers", "id", r.str("paper_id"), "试卷") : null;
        List<String> qids = new ArrayList<>();
        if (p != null) for (JsonObject qn : objects(p.getAsJsonArray("questions"))) qids.add(s(qn, "qid"));
        else for (String qid : csv(r.need("question_ids"))) qids.add(s(question(qid), "qid"));
        if (qids.isEmpty()) throw new Fail(2, "请选择题目");
        long t = now();
        JsonObject h = st.insert("homeworks", "id", obj("homeworks_name", r.need("name"), "paper_id", p == null ? 0 : i(p, "id"),
                "question_ids", jsonArray(qids), "stype", p != null ? i(p, "stype") : r.num("stype") > 0 ? r.num("stype") : i(r.teacher, "type"),
                "grade", p != null ? i(p, "grade") : r.num("grade"), "year", Integer.parseInt(time(t).substring(0, 4)),
                "semester", p != null ? i(p, "semester") : LocalDateTime.now(ZONE).getMonthValue() >= 9 ? 1 : 2,
                "paper_range", p == null ? 0 : i(p, "paper_range"), "question_num", qids.size(), "teacher_id", r.tid(),
                "create_time", time(t).substring(0, 10)), false);
        return ok("创建成功", obj("id", i(h, "id"), "name", s(h, "homeworks_name"), "stype", i(h, "stype"), "question_num", qids.size()));
    }

    List<JsonObject> records(Object homeworkId) {
        return q("homework_records").where(o -> s(o, "homeworks_id").equals(String.valueOf(homeworkId))).l;
    }

    int recordStatus(JsonObject rec) {
        return progress(s(rec, "deadline_time"), rec.getAsJsonArray("results").size(), studentsIn(s(rec, "room_id")).size());
    }

    /** The homework made from this paper (made now if there is none) and the rooms it still runs in. */
    JsonObject checkStarted(Req r) {
        JsonObject p = st.get("papers", "id", r.need("paper_id"), "试卷");
        JsonObject h = q("homeworks").where(o -> s(o, "paper_id").equals(s(p, "id")) && s(o, "teacher_id").equals(r.tid())).l
                .stream().findFirst().orElse(null);
        if (h == null) {
            r.p.put("name", r.has("name") ? r.str("name") : s(p, "name"));
            h = st.find("homeworks", "id", createHomework(r).getAsJsonObject("data").get("id").getAsString());
        }
        List<String> started = new ArrayList<>();
        for (JsonObject rec : records(s(h, "id"))) if (recordStatus(rec) == 1) started.add(s(rec, "room_id"));
        return ok(obj("started_room_ids", String.join(",", started), "question_num", i(h, "question_num"), "homeworks_id", i(h, "id")));
    }

    JsonObject layoutHomework(Req r) {
        JsonObject h = st.get("homeworks", "id", r.need("homeworks_id"), "作业");
        List<String> rooms = csv(r.need("room_ids"));
        long end = when(r, "end_time", now() + 7 * 86400L);
        if (end <= now()) throw new Fail(2, "截止时间必须晚于现在");
        for (String id : rooms) {
            st.get("rooms", "room_id", id, "班级" + id);
            for (JsonObject rec : records(s(h, "id")))
                if (s(rec, "room_id").equals(id) && recordStatus(rec) == 1) throw new Fail(1, roomName(id) + "已布置该作业");
        }
        for (String id : rooms)
            st.insert("homework_records", "id", obj("homeworks_id", i(h, "id"), "room_id", id, "type", r.num("type", 1),
                    "year", i(h, "year"), "create_time", time(now()), "deadline_time", time(end), "pass_score", 60, "full_score", 100,
                    "results", new JsonArray(), "notified", new JsonArray()), false);
        return ok("布置成功", reward(r, "布置一次作业"));
    }

    JsonObject homeworks(Req r) {
        Q q = q("homeworks").where(o -> s(o, "teacher_id").equals(r.tid())).eq(r, "stype").eq(r, "year").eq(r, "semester")
                .eq(r, "paper_range").kw(r, "homeworks_name");
        if (r.num("status") > 0) q.where(o -> {
            List<JsonObject> recs = records(s(o, "id"));
            for (JsonObject rec : recs) if (recordStatus(rec) == r.num("status")) return true;
            return false;
        });
        return ok(q.page(r, o -> {
            List<JsonObject> recs = records(s(o, "id"));
            int done = 0, total = 0, status = 0;
            List<String> names = new ArrayList<>();
            String deadline = "";
            for (JsonObject rec : recs) {
                done += rec.getAsJsonArray("results").size();
                total += studentsIn(s(rec, "room_id")).size();
                names.add(roomName(s(rec, "room_id")));
                status = status == 1 ? 1 : recordStatus(rec);
                if (s(rec, "deadline_time").compareTo(deadline) > 0) deadline = s(rec, "deadline_time");
            }
            return obj("id", i(o, "id"), "homeworks_name", s(o, "homeworks_name"), "stype", i(o, "stype"), "status", status,
                    "room_name", String.join(",", names), "record_num", done, "record_nums", total, "deadline_time", deadline);
        }));
    }

    JsonObject layoutedBean(JsonObject rec) {
        JsonObject h = st.find("homeworks", "id", s(rec, "homeworks_id"));
        return obj("id", i(rec, "id"), "homeworks_name", s(h, "homeworks_name"), "stype", i(h, "stype"), "status", recordStatus(rec),
                "room_name", roomName(s(rec, "room_id")), "record_num", rec.getAsJsonArray("results").size(),
                "record_nums", studentsIn(s(rec, "room_id")).size(), "deadline_time", s(rec, "deadline_time"));
    }

    JsonObject layouted(Req r) {
        List<String> mine = myRoomIds(r);
        Q q = q("homework_records").where(o -> mine.contains(s(o, "room_id"))).eq(r, "type").eq(r, "year").eq(r, "homeworks_id").eq(r, "room_id");
        if (r.num("stage") > 0) q.where(o -> recordStatus(o) == r.num("stage"));
        if (r.has("date")) q.where(o -> s(o, "create_time").startsWith(r.str("date")));
        String k = r.str("keyword").toLowerCase();
        if (!k.isEmpty()) q.where(o -> layoutedBean(o).get("homeworks_name").getAsString().toLowerCase().contains(k));
        return ok(q.page(r, this::layoutedBean));
    }

    JsonObject delHomework(Req r) {
        String id = r.need("id");
        JsonObject rec = st.get("homework_records", "id", id, "作业");
        if (!myRoomIds(r).contains(s(rec, "room_id"))) throw new Fail(3, "只能删除自己布置的作业");
        st.remove("homework_records", "id", id);
        return ok("删除成功", null);
    }

    JsonObject record(Req r) { return st.get("homework_records", "id", r.need("record_id"), "作业记录"); }

    JsonObject homeworkPandect(Req r) {
        JsonObject rec = record(r);
        List<JsonObject> res = objects(rec.getAsJsonArray("results"));
        int pass = 0, onTime = 0;
        for (JsonObject o : res) {
            if (i(o, "score") >= i(rec, "pass_score")) pass++;
            onTime += i(o, "on_time");
        }
        double[] t = stats(res, "score");
        JsonArray chart = new JsonArray();
        chart.add(pie("及格", pass, res.size(), "#FF8B60"));
        chart.add(pie("不及格", res.size() - pass, res.size(), "#BBDDFF"));
        return ok(obj("grade", roomName(s(rec, "room_id")), "chart", chart, "student_total", studentsIn(s(rec, "room_id")).size(),
                "done_student_total", res.size(), "status", recordStatus(rec), "deadline_time", s(rec, "deadline_time"),
                "chaoshi_student", res.size() - onTime, "anshi_student", onTime, "pass_num", pass, "pass_rate", pct(pass, res.size()),
                "homeworks_score", s(rec, "full_score"), "avg_score", avg(t), "max_score", norm("" + t[2]), "min_score", norm("" + t[3]),
                "pass_score", s(rec, "pass_score")));
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /**
     * Per question of a layouted homework: the right rate and how many answered wrong, for the class
     * or one student (student_id). type 2 answers only the questions someone got wrong, 3 all of
     * them, as plain lists; any other type the whole analysis.
     */
    JsonObject homeworkAnalysis(Req r) {
        JsonObject rec = record(r), h = st.find("homeworks", "id", s(rec, "homeworks_id"));
        List<JsonObject> res = new Q(objects(rec.getAsJsonArray("results"))).eq(r, "student_id").l;
        if (r.num("student_id") > 0 && !s(student(r.str("student_id")), "room_id").equals(s(rec, "room_id"))) throw new Fail(1, "学生不在该班级");
        JsonArray questions = new JsonArray(), wrongOnes = new JsonArray();
        for (String qid : strings(h.get("question_ids"))) {
            JsonObject qn = question(qid);
            int wrong = 0;
            for (JsonObject o : res) if (o.getAsJsonObject("wrong").has(qid)) wrong++;
            JsonObject one = obj("qid", qid, "question_type", i(qn, "question_type"), "title", s(qn, "title"),
                    "right_rate", pct(res.size() - wrong, res.size()), "wrong_num", wrong);
            questions.add(one);
            if (wrong > 0) wrongOnes.add(one);
        }
        if (r.num("type") == 2 || r.num("type") == 3) return ok(r.num("type") == 2 ? wrongOnes : questions);
        return ok(obj("name", s(h, "homeworks_name"), "stype", i(h, "stype"), "room_name", roomName(s(rec, "room_id")),
                "student_total", r.num("student_id") > 0 ? 1 : studentsIn(s(rec, "room_id")).size(), "done_student_total", res.size(),
                "avg_score", avg(stats(res, "score")), "questions", questions));
    }

    JsonObject notify(Req r) {
        JsonObject rec = st.get("homework_records", "id", r.need("homewroks_record_id"), "作业记录");
        List<String> ids = csv(r.need("student_id"));
        Set<String> done = new HashSet<>();
        for (JsonObject o : objects(rec.getAsJsonArray("results"))) done.add(s(o, "student_id"));
        for (String id : ids) {
            JsonObject s = st.get("students", "id", id, "学生");
            if (!s(s, "room_id").equals(s(rec, "room_id"))) throw new Fail(1, s(s, "name") + "不在该班级");
            if (done.contains(id)) throw new Fail(1, s(s, "name") + "已完成作业");
        }
        for (String id : ids) if (!strings(rec.get("notified")).contains(id)) rec.getAsJsonArray("notified").add(id);
        return ok("已提醒" + ids.size() + "名学生", null);
    }

    /** Students who answered a question wrong: type 1 in a homework record, 2 in an exam. */
    JsonObject wrongAnswers(Req r) {
        boolean hw = r.num("type") == 1;
        JsonObject rec = hw ? record(r) : st.get("exams", "id", r.need("record_id"), "考试");
        String qid = r.need("qid");
        List<String> qids = hw ? strings(st.find("homeworks", "id", s(rec, "homeworks_id")).get("question_ids")) : new ArrayList<>();
        if (!hw) for (JsonObject qn : objects(st.find("papers", "id", s(rec, "paper_id")).getAsJsonArray("questions"))) qids.add(s(qn, "qid"));
        if (!qids.contains(qid)) throw new Fail(1, "题目" + qid + "不在该" + (hw ? "作业" : "考试") + "中");
        List<JsonObject> res = hw ? objects(rec.getAsJsonArray("results")) : examScores(rec);
        JsonArray students = new JsonArray();
        for (JsonObject o : res) {
            JsonObject wrong = o.getAsJsonObject("wrong");
            if (!wrong.has(qid)) continue;
            JsonObject s = student(s(o, "student_id"));
            students.add(obj("student_no", s(s, "student_no"), "name", s(s, "name"), "answer", s(wrong, qid)));
        }
        JsonObject h = hw ? st.find("homeworks", "id", s(rec, "homeworks_id")) : rec;
        List<String> rooms = hw ? Collections.singletonList(s(rec, "room_id")) : csv(s(rec, "room_ids"));
        List<String> names = new ArrayList<>();
        for (String id : rooms) names.add(roomName(id));
        return ok(obj("stype", i(h, "stype"), "name", s(h, hw ? "homeworks_name" : "name"), "room_name", String.join(",", names), "students", students));
    }

    // ---- home, labels, class binding -----------------------------------------------------------

    JsonObject homeInfo(Req r) {
        List<String> rooms = myRoomIds(r);
        JsonArray apps = new JsonArray(), examsOut = new JsonArray(), hws = new JsonArray(), infos = new JsonArray();
        for (JsonObject o : q("appreciations").where(o -> rooms.contains(s(o, "room_id"))).l)
            if (apps.size() < 3) apps.add(obj("name", s(o, "name"), "deadline_time", s(o, "deadline_time"),
                    "record_nums", studentsIn(s(o, "room_id")).size(), "record_num", o.getAsJsonArray("results").size()));
        for (JsonObject o : q("exams").where(o -> s(o, "teacher_id").equals(r.tid()) && examState(o) < 2).l)
            examsOut.add(obj("name", s(o, "name"), "start_time", s(o, "start_time")));
        for (JsonObject o : q("homework_records").where(o -> rooms.contains(s(o, "room_id")) && recordStatus(o) == 1).l)
            if (hws.size() < 3) hws.add(pick(layoutedBean(o), "homeworks_name:s record_nums:i record_num:i"));
        for (JsonObject o : q("info_messages").l)
            if (infos.size() < 3) infos.add(pick(o, "id:i title:s main_picture_url:s redirect_url:s context:s create_time:l"));
        List<JsonObject> sayings = st.list("sayings");
        return ok(obj("room_num", rooms.size(), "student_num", studentsIn(rooms).size(),
                "expert_article", sayings.isEmpty() ? null : sayings.get(0).deepCopy(), "recent_appreciations", apps,
                "recent_exams", examsOut, "recent_homeworks", hws, "infomation_list", infos));
    }

    /** A subject's labels that fit the request's grade (all for no grade); grade 0 labels fit every grade. */
    Q labels(Req r, String stype) {
        return q("labels").where(o -> s(o, "stype").equals(stype) && (r.num("grade") == 0 || i(o, "grade") == 0 || i(o, "grade") == r.num("grade")));
    }

    /** All labels by subject ("1" music, "2" art), then by category. */
    JsonObject allLabels(Req r) {
        JsonObject m = new JsonObject();
        for (String stype : new String[]{"1", "2"}) {
            JsonObject cats = new JsonObject();
            for (JsonObject l : labels(r, stype).l) {
                if (!cats.has(s(l, "category"))) cats.add(s(l, "category"), new JsonArray());
                cats.getAsJsonArray(s(l, "category")).add(pick(l, "id:i name:s"));
            }
            m.add(stype, cats);
        }
        return ok(m);
    }

    /** The labels a student's growth record of the request's grade can carry, one list per subject. */
    JsonObject studentLabels(Req r) {
        st.get("students", "id", r.need("student_id"), "学生");
        JsonArray out = new JsonArray();
        for (String stype : new String[]{"1", "2"}) out.add(arr(labels(r, stype).l, l -> pick(l, "id:i name:s")));
        return ok(out);
    }

    JsonObject bindRoom(String roomId) {
        JsonObject room = room(roomId);
        List<JsonObject> ss = studentsIn(roomId);
        int bound = 0;
        for (JsonObject s : ss) bound += i(s, "bound");
        return obj("room_id", i(room, "room_id"), "grade", s(room, "grade_name"), "name", s(room, "classname"), "student_num", ss.size(),
                "bind_num", bound, "conversion_rate", pct(bound, ss.size()));
    }

    /** How many students of each of the teacher's rooms have bound the parents' app. */
    JsonObject classBind(Req r) {
        if (r.has("teacher_id") && !r.str("teacher_id").equals(r.tid())) throw new Fail(3, "只能查看自己的班级");
        JsonArray rooms = new JsonArray();
        int total = 0, bound = 0;
        for (String id : myRoomIds(r)) {
            JsonObject b = bindRoom(id);
            rooms.add(b);
            total += i(b, "student_num");
            bound += i(b, "bind_num");
        }
        return ok(obj("total_conversion_rate", pct(bound, total), "task", r.teacher.get("task").deepCopy(), "teacher_rooms", rooms));
    }

    JsonObject classBindDetail(Req r) {
        JsonObject room = st.get("rooms", "room_id", r.need("room_id"), "班级");
        if (!s(room, "teacher_id").equals(r.tid())) throw new Fail(3, "只能查看自己的班级");
        return ok(arr(studentsIn(s(room, "room_id")), s -> pick(s, "name:s student_no:s is_bind=bound:i")));
    }
}

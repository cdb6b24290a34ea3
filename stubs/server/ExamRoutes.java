// Stands in for the app's exam server (api-german.news.example/api/...: mock exams, their history,
// the leaderboard and the telc grammar topics). It holds one small exam per exam type and level, a
// few learners' results, and the results signed-in users submit (StubServer's accounts); it scores
// submitted answers against the correct ones and ranks users by the points of the week or month.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ExamRoutes {
    static final String HOST = "api-german.news.example";
    private static final String MEDIA = "https://" + HOST + "/storage/exam/";
    private static final String[] LEVELS = {"A1", "A2", "B1", "B2", "C1"};
    private static final long DAY = 24L * 3600 * 1000;

    /** Submitted results: {user id (null for guests), user name, exam id, skill, score, parts, time ms, id}. */
    private static final List<Object[]> RESULTS = new ArrayList<>();

    private ExamRoutes() {
    }

    public static void register() {
        RESULTS.clear();
        long now = System.currentTimeMillis();
        RESULTS.add(result(8, "Lena", 1, 2, 75f, new LinkedHashMap<>(), now - 2 * DAY));
        RESULTS.add(result(9, "Jonas", 1, 1, 50f, new LinkedHashMap<>(), now - 20 * DAY));

        StubServer.route(HOST, "GET", "/api/exams", r -> StubServer.Response.json(exams(r.param("type"), Integer.parseInt(r.param("level")))));
        StubServer.route(HOST, "GET", "/api/exams/history", r -> StubServer.Response.json(history(r)));
        StubServer.route(HOST, "POST", "/api/exams/history", ExamRoutes::submit);
        StubServer.route(HOST, "POST", "/api/exams/report", r -> StubServer.Response.json(Map.of("success", r.body.contains("\"contents\""), "message", "Success")));
        StubServer.route(HOST, "GET", "/api/exams/*", ExamRoutes::detail);
        StubServer.route(HOST, "GET", "/api/leaderboard", r -> StubServer.Response.json(leaderboard(r.param("period"))));
        StubServer.route(HOST, "GET", "/api/grammar/levels", r -> StubServer.Response.json(grammarLevels()));
        StubServer.route(HOST, "GET", "/api/grammar/topics", r -> StubServer.Response.json(topics(Integer.parseInt(r.param("level")))));
        StubServer.route(HOST, "GET", "/api/grammar/topics/*", r -> StubServer.Response.json(topic(Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1)))));
        StubServer.route(HOST, "GET", "/storage/exam/*", r -> StubServer.Response.bytes("audio/mpeg", silentMp3()));
        PACKAGE_RESULTS.clear();
        StubServer.route(PACKAGES, "GET", "/api/hsk/packages", r -> StubServer.Response.json(List.of(
                map("id", 1, "name", "Goethe A1 Modelltest", "time", 10, "type", "toeic", "purchase", 1))));
        StubServer.route(PACKAGES, "GET", "/api/hsk/exams/*", r -> "/api/hsk/exams/1".equals(r.path)
                ? StubServer.Response.json(packageExam()) : StubServer.Response.error(404, "no exam " + r.path));
        StubServer.route(PACKAGES, "GET", "/api/hsk/history", r -> StubServer.Response.json(packageHistory(r)));
        StubServer.route(PACKAGES, "POST", "/api/hsk/history", ExamRoutes::submitPackage);
        StubServer.route(PACKAGES, "GET", "/storage/*", r -> StubServer.Response.bytes("audio/mpeg", silentMp3()));
    }

    // ---------------------------------------------------------------- exam packages

    private static final String PACKAGES = "api.news-learning.example";
    /** Sent results: {user id, answer map}. */
    private static final List<Object[]> PACKAGE_RESULTS = new ArrayList<>();

    /** Exam 1: a listening skill (one question with audio) and a reading skill (a text with two questions). */
    private static Map<String, Object> packageExam() {
        String audio = "https://" + PACKAGES + "/storage/hsk/1_1.mp3";
        Map<String, Object> listen = map("id", 11, "e_part_id", 11, "e_skill_id", 1, "e_exam_id", 1, "audio", audio,
                "text_read", "", "text_read_trans", "", "text_audio", "Wo wohnt Anna? Sie wohnt in Berlin.", "text_audio_trans", "",
                "childrens", List.of(child(111, 11, "Wo wohnt Anna?", "[\"In Berlin\",\"In Hamburg\",\"In Köln\"]", 0)));
        Map<String, Object> read = map("id", 21, "e_part_id", 21, "e_skill_id", 2, "e_exam_id", 1, "audio", "",
                "text_read", "<p>Der Supermarkt ist von 8 bis 20 Uhr geöffnet. Am Sonntag ist er geschlossen.</p>",
                "text_read_trans", "", "text_audio", "", "text_audio_trans", "",
                "childrens", List.of(child(211, 21, "Wann öffnet der Supermarkt?", "[\"Um 7 Uhr\",\"Um 8 Uhr\"]", 1),
                        child(212, 21, "Ist er am Sonntag offen?", "[\"Ja\",\"Nein\"]", 1)));
        return map("id", 1, "name", "Goethe A1 Modelltest", "time", 10, "type", "toeic", "purchase", 1, "skills", List.of(
                map("id", 1, "name", "Hören", "type", "listening", "time", 4, "is_listening", 1, "parts", List.of(
                        map("id", 11, "e_skill_id", 1, "name", "Teil 1", "title", "Hören Teil 1", "amount", 1, "intro", null, "questions", List.of(listen)))),
                map("id", 2, "name", "Lesen", "type", "reading", "time", 6, "is_listening", 0, "parts", List.of(
                        map("id", 21, "e_skill_id", 2, "name", "Teil 1", "title", "Lesen Teil 1", "amount", 2, "intro", null, "questions", List.of(read))))));
    }

    private static Map<String, Object> child(int id, int question, String title, String answers, int correct) {
        return map("id", id, "e_question_id", question, "title", title, "answers", answers, "correct_answer", correct,
                "image", null, "explains", "{\"en\":\"The answer is: " + answers.replaceAll("[\\[\\]\"]", "").split(",")[correct] + "\"}");
    }

    /** POST /api/hsk/history: marks each answered question (question_id, answer = chosen index) right or wrong; the score is the app's. */
    @SuppressWarnings("unchecked")
    private static StubServer.Response submitPackage(StubServer.Request r) {
        Map<String, Object> body = r.json(Map.class);
        Map<Integer, Integer> correct = new LinkedHashMap<>();
        for (Object skill : (List<Object>) packageExam().get("skills"))
            for (Object part : (List<Object>) ((Map<String, Object>) skill).get("parts"))
                for (Object q : (List<Object>) ((Map<String, Object>) part).get("questions"))
                    for (Object c : (List<Object>) ((Map<String, Object>) q).get("childrens"))
                        correct.put((Integer) ((Map<String, Object>) c).get("id"), (Integer) ((Map<String, Object>) c).get("correct_answer"));
        for (String column : new String[]{"part_listen", "part_read"}) {
            List<Map<String, Object>> parts = new com.google.gson.Gson().fromJson((String) body.get(column), List.class);
            if (parts == null) continue;
            for (Map<String, Object> part : parts) {
                Object question = part.get("question_id"), answer = part.get("answer");
                boolean right = question != null && answer != null
                        && String.valueOf(correct.get(((Number) question).intValue())).equals(answer);
                part.put("result", right);
            }
            body.put(column, new com.google.gson.Gson().toJson(parts));
        }
        body.put("id", PACKAGE_RESULTS.size() + 1);
        PACKAGE_RESULTS.add(new Object[]{StubServer.userId(r.header("Authorization")), body});
        return StubServer.Response.json(body);
    }

    /** GET /api/hsk/history?exam_id=: the caller's results for that exam. */
    @SuppressWarnings("unchecked")
    private static List<Object> packageHistory(StubServer.Request r) {
        List<Object> list = new ArrayList<>();
        Integer user = StubServer.userId(r.header("Authorization"));
        for (Object[] result : PACKAGE_RESULTS)
            if (user != null && user.equals(result[0]) && String.valueOf(((Map<String, Object>) result[1]).get("exam_id"))
                    .replace(".0", "").equals(r.param("exam_id"))) list.add(result[1]);
        return list;
    }

    // ---------------------------------------------------------------- exams

    /** Exam ids: level for goethe, 100 + level for telc. Skill 3 (writing) is for premium users. */
    private static List<Map<String, Object>> exams(String type, int level) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (level < 1 || level > LEVELS.length) return list;
        int id = ("telc".equals(type) ? 100 : 0) + level;
        List<Map<String, Object>> skills = new ArrayList<>();
        for (int skill = 1; skill <= 3; skill++) {
            List<Map<String, Object>> parts = parts(id, skill);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", skill);
            s.put("exam_id", id);
            s.put("premium", skill == 3 ? 1 : 0);
            s.put("time", 10 * skill);
            s.put("count", count(parts));
            s.put("scores", maxScore(type));
            s.put("coefficients", 1);
            s.put("intro", Map.of("title", Map.of("title", LEVELS[level - 1] + " " + SKILL_NAMES[skill - 1],
                    "content", "Answer every question before the time runs out.")));
            skills.add(s);
        }
        list.add(map("id", id, "type_exam", type == null ? "goethe" : type, "level", level, "premium", 0, "skills", skills));
        return list;
    }

    private static final String[] SKILL_NAMES = {"Hören", "Lesen", "Schreiben"};

    private static float maxScore(String type) {
        return "telc".equals(type) ? 15f : 100f;
    }

    /** The parts of one skill: listening questions (kind 1), a reading text (kind 3), a writing task (kind 4). */
    private static List<Map<String, Object>> parts(int examId, int skill) {
        List<Object> questions = new ArrayList<>();
        int kind;
        if (skill == 1) {
            kind = 1;
            questions.add(map("g_text", "", "g_text_audio", MEDIA + examId + "_1.mp3", "g_audio", "(A): Wo ist der Schlüssel? (B): Auf dem Tisch.",
                    "contents", List.of(content("Wo ist der Schlüssel?", List.of("Im Auto", "Auf dem Tisch", "In der Tasche"), "2"))));
            questions.add(map("g_text", "", "g_text_audio", MEDIA + examId + "_2.mp3", "g_audio", "(A): Wann kommt der Zug? (B): Um acht Uhr.",
                    "contents", List.of(content("Wann kommt der Zug?", List.of("Um acht Uhr", "Um neun Uhr", "Um zehn Uhr"), "1"))));
        } else if (skill == 2) {
            kind = 3;
            questions.add(map("g_text", "Liebe Anna,\nam Samstag mache ich eine Party. Sie beginnt um 19 Uhr. Bring bitte Salat mit!\nDeine Maria",
                    "contents", List.of(content("Die Party ist am Sonntag.", List.of("Richtig", "Falsch"), "2"),
                            content("Anna soll einen Salat mitbringen.", List.of("Richtig", "Falsch"), "1"))));
        } else {
            kind = 4;
            questions.add(map("g_text", "Schreiben Sie eine kurze E-Mail an Ihre Freundin.",
                    "contents", List.of(content("Warum kommen Sie nicht zur Party?", List.of(), ""))));
        }
        return List.of(map("id", examId * 10 + skill, "exam_id", examId, "skill_id", skill, "kind", kind,
                "amount", questions.size(), "scores", 0, "premium", skill == 3 ? 1 : 0, "question", questions));
    }

    private static Map<String, Object> content(String text, List<String> answers, String correct) {
        return map("q_text", text, "answers", answers, "correct_answer", correct);
    }

    /** The contents that can be scored (every content when all is set), in the order the app numbers them. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> scored(List<Map<String, Object>> parts, boolean all) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> part : parts)
            for (Object q : (List<Object>) part.get("question"))
                for (Object c : (List<Object>) ((Map<String, Object>) q).get("contents"))
                    if (all || !((List<Object>) ((Map<String, Object>) c).get("answers")).isEmpty()) out.add((Map<String, Object>) c);
        return out;
    }

    private static int count(List<Map<String, Object>> parts) {
        return scored(parts, true).size();
    }

    /** GET /api/exams/{id}/skills/{skill}?type=: the parts of one skill; premium skills need a known user. */
    private static StubServer.Response detail(StubServer.Request r) {
        String[] p = r.path.split("/");
        if (p.length != 6 || !"skills".equals(p[4])) return StubServer.Response.error(404, "no exam " + r.path);
        int examId = Integer.parseInt(p[3]), skill = Integer.parseInt(p[5]);
        if (skill == 3 && StubServer.userId(r.header("Authorization")) == null) return StubServer.Response.error(401, "sign in");
        return StubServer.Response.json(map("data", parts(examId, skill), "history_id", RESULTS.size() + 1));
    }

    /** POST /api/exams/history: scores the answers in parts ("1".."n" in content order) and stores the result. */
    @SuppressWarnings("unchecked")
    private static StubServer.Response submit(StubServer.Request r) {
        Map<String, Object> body = r.json(Map.class);
        int examId = ((Number) body.get("exam_id")).intValue(), skill = ((Number) body.get("skill_id")).intValue();
        Map<String, String> parts = (Map<String, String>) body.get("parts");
        List<Map<String, Object>> contents = scored(parts(examId, skill), false);
        int correct = 0;
        for (int i = 0; i < contents.size(); i++)
            if (contents.get(i).get("correct_answer").equals(parts.get(String.valueOf(i + 1)))) correct++;
        String type = examId > 100 ? "telc" : "goethe";
        float score = contents.isEmpty() ? 0 : Math.round(correct * maxScore(type) / contents.size() * 100) / 100f;
        String auth = r.header("Authorization");
        Object[] result = result(StubServer.userId(auth), StubServer.userName(auth), examId, skill, score, parts, System.currentTimeMillis());
        RESULTS.add(result);
        Map<String, Object> data = historyItem(result);
        data.put("user_id", result[0]);
        return StubServer.Response.json(map("success", true, "message", "Success", "data", data));
    }

    private static Object[] result(Integer userId, String name, int examId, int skill, float score, Map<String, String> parts, long time) {
        return new Object[]{userId, name, examId, skill, score, parts, time, RESULTS.size() + 1};
    }

    private static Map<String, Object> historyItem(Object[] result) {
        return map("id", result[7], "exam_id", result[2], "skill", result[3], "score", result[4],
                "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(result[6]), "parts", result[5]);
    }

    /** GET /api/exams/history: the caller's results for one exam skill, newest first. */
    private static List<Map<String, Object>> history(StubServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        Integer user = StubServer.userId(r.header("Authorization"));
        for (Object[] result : RESULTS)
            if (user != null && user.equals(result[0]) && result[2].equals(Integer.parseInt(r.param("exam_id")))
                    && result[3].equals(Integer.parseInt(r.param("skill")))) list.add(0, historyItem(result));
        return list;
    }

    // ---------------------------------------------------------------- leaderboard

    /** Users ranked by the points of their results in the last 7 (week) or 30 (month) days. */
    private static Map<String, Object> leaderboard(String period) {
        long now = System.currentTimeMillis(), start = now - ("month".equals(period) ? 30 : 7) * DAY;
        Map<Integer, Double> totals = new LinkedHashMap<>();
        Map<Integer, Object[]> last = new LinkedHashMap<>();
        for (Object[] result : RESULTS) {
            if (result[0] == null || (long) result[6] < start) continue;
            totals.merge((Integer) result[0], (double) (float) result[4], Double::sum);
            last.put((Integer) result[0], result);
        }
        List<Integer> users = new ArrayList<>(totals.keySet());
        users.sort(Comparator.comparing((Integer u) -> -totals.get(u)).thenComparing(u -> (long) last.get(u)[6]));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Integer user : users) {
            Object[] result = last.get(user);
            entries.add(map("rank", entries.size() + 1, "user_id", user, "total_score", totals.get(user),
                    "reached_at", day.format(result[6]), "user", map("id", user, "name", result[1], "image", "")));
        }
        return map("exam_type", "goethe", "period", period, "start_date", day.format(start), "end_date", day.format(now),
                "is_final", false, "leaderboard", entries);
    }

    // ---------------------------------------------------------------- telc grammar

    /** Level 1 is open to everyone; the others are for premium users. */
    private static List<Map<String, Object>> grammarLevels() {
        List<Map<String, Object>> levels = new ArrayList<>();
        for (int level = 1; level <= 2; level++)
            levels.add(map("level", level, "level_code", LEVELS[level - 1], "total", topics(level).size(), "is_locked", level > 1));
        return levels;
    }

    private static List<Map<String, Object>> topics(int level) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (level < 1 || level > 2) return list;
        Map<String, Object> t = topic(level);
        list.add(map("id", t.get("id"), "title", t.get("title"), "title_html", t.get("title_html"),
                "total_parts", ((List<?>) t.get("parts")).size(), "total_exercises", ((List<?>) t.get("exercises")).size(), "sort_order", 1));
        return list;
    }

    /** Topic id = level. Exercise type 1 asks for a typed answer, type 2 for a choice (answer = option index). */
    private static Map<String, Object> topic(int id) {
        String title = id == 1 ? "Das Verb sein" : "Perfekt mit haben";
        return map("id", id, "title", title, "title_html", "<b>" + title + "</b>",
                "parts", List.of(map("id", id * 10 + 1, "part_number", 1, "content", "<p>ich bin, du bist, er ist</p>"),
                        map("id", id * 10 + 2, "part_number", 2, "content", "<p>wir sind, ihr seid, sie sind</p>")),
                "exercises", List.of(
                        map("id", id * 10 + 1, "exercise_type", 2, "questions", List.of(
                                map("text", "Ich ... müde.", "answer", 0, "options", List.of("bin", "bist", "ist")),
                                map("text", "Wir ... Freunde.", "answer", 2, "options", List.of("bist", "ist", "sind")))),
                        map("id", id * 10 + 2, "exercise_type", 1, "questions", List.of(
                                map("text", "Du ... (sein) mein Freund.", "answer", "bist", "options", List.of())))));
    }

    // ---------------------------------------------------------------- helpers

    /** Five silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz). */
    private static byte[] silentMp3() {
        byte[] out = new byte[5 * 417];
        for (int f = 0; f < 5; f++) {
            out[f * 417] = (byte) 0xFF;
            out[f * 417 + 1] = (byte) 0xFB;
            out[f * 417 + 2] = (byte) 0x90;
            out[f * 417 + 3] = (byte) 0x64;
        }
        return out;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }
}

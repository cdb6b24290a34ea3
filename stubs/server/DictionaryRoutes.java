// Stands in for the app's dictionary servers: word/example/grammar/conjugation search, image search,
// word reports, word comments (feedback), the GPT explanation and the offline dictionary files
// (`data.files.example/databases/<prefix>.db.7z`), all answered from the small German word list below.
package server;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZMethod;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DictionaryRoutes {
    private static final String API = "api.newsapp.example";

    /**
     * word, pronunciation, kind, article, plural (a verb's participle), English, Vietnamese, example, its English, its
     * Vietnamese, and synonyms where the word has some: the words of the stub's own articles and songs among them.
     */
    static final String[][] WORDS = {
            {"Haus", "haʊ̯s", "n", "das", "Häuser", "house", "ngôi nhà", "Das Haus ist groß.", "The house is big.", "Ngôi nhà thì lớn.", "Gebäude, Heim"},
            {"Hund", "hʊnt", "n", "der", "Hunde", "dog", "con chó", "Der Hund bellt laut.", "The dog barks loudly.", "Con chó sủa to."},
            {"Katze", "ˈkat͡sə", "n", "die", "Katzen", "cat", "con mèo", "Die Katze schläft.", "The cat is sleeping.", "Con mèo đang ngủ."},
            {"Buch", "buːx", "n", "das", "Bücher", "book", "quyển sách", "Ich lese ein Buch.", "I am reading a book.", "Tôi đang đọc một quyển sách."},
            {"Hausaufgabe", "ˈhaʊ̯sʔaʊ̯fˌɡaːbə", "n", "die", "Hausaufgaben", "homework", "bài tập về nhà", "Die Hausaufgabe ist schwer.", "The homework is hard.", "Bài tập về nhà thì khó."},
            {"gehen", "ˈɡeːən", "v", "", "gegangen", "to go", "đi", "Wir gehen nach Hause.", "We are going home.", "Chúng tôi đi về nhà.", "laufen, wandern"},
            {"lernen", "ˈlɛʁnən", "v", "", "gelernt", "to learn", "học", "Ich lerne Deutsch.", "I am learning German.", "Tôi học tiếng Đức.", "studieren, üben"},
            {"schön", "ʃøːn", "adj", "", "", "beautiful", "đẹp", "Das Wetter ist schön.", "The weather is beautiful.", "Thời tiết đẹp.", "hübsch, herrlich"},
            {"danke", "ˈdaŋkə", "interj", "", "", "thank you", "cảm ơn", "Danke für die Hilfe.", "Thank you for the help.", "Cảm ơn vì sự giúp đỡ."},
            {"Stadt", "ʃtat", "n", "die", "Städte", "city", "thành phố", "Die Stadt baut einen neuen Park.", "The city is building a new park.", "Thành phố xây một công viên mới."},
            {"Park", "paʁk", "n", "der", "Parks", "park", "công viên", "Die Kinder spielen im Park.", "The children play in the park.", "Bọn trẻ chơi trong công viên."},
            {"Kind", "kɪnt", "n", "das", "Kinder", "child", "đứa trẻ", "Die Kinder spielen im Park.", "The children play in the park.", "Bọn trẻ chơi trong công viên."},
            {"spielen", "ˈʃpiːlən", "v", "", "gespielt", "to play", "chơi", "Die Kinder spielen im Park.", "The children play in the park.", "Bọn trẻ chơi trong công viên."},
            {"Sommer", "ˈzɔmɐ", "n", "der", "Sommer", "summer", "mùa hè", "Im Sommer ist es warm.", "In summer it is warm.", "Mùa hè trời ấm."},
            {"See", "zeː", "n", "der", "Seen", "lake", "hồ", "Der Park hat einen kleinen See.", "The park has a small lake.", "Công viên có một cái hồ nhỏ."},
            {"Familie", "faˈmiːli̯ə", "n", "die", "Familien", "family", "gia đình", "Viele Familien freuen sich.", "Many families are happy.", "Nhiều gia đình vui mừng."},
            {"Spielplatz", "ˈʃpiːlˌplat͡s", "n", "der", "Spielplätze", "playground", "sân chơi", "Der Park hat einen großen Spielplatz.", "The park has a large playground.", "Công viên có một sân chơi lớn."},
            {"fertig", "ˈfɛʁtɪç", "adj", "", "", "finished", "xong", "Im Sommer soll der Park fertig sein.", "The park should be finished in summer.", "Công viên sẽ xong vào mùa hè."},
            {"Samstag", "ˈzamstaːk", "n", "der", "Samstage", "Saturday", "thứ Bảy", "Am Samstag ist das Museum offen.", "On Saturday the museum is open.", "Thứ Bảy bảo tàng mở cửa."},
            {"Bild", "bɪlt", "n", "das", "Bilder", "picture", "bức tranh", "Es zeigt alte Bilder.", "It shows old pictures.", "Nó trưng bày những bức tranh cũ."},
            {"Mensch", "mɛnʃ", "n", "der", "Menschen", "person", "con người", "Alle Menschen warten.", "All the people are waiting.", "Mọi người đang chờ."},
            {"kommen", "ˈkɔmən", "v", "", "gekommen", "to come", "đến", "Der Zug kommt um acht.", "The train comes at eight.", "Tàu đến lúc tám giờ."},
            {"Museum", "muˈzeːʊm", "n", "das", "Museen", "museum", "bảo tàng", "Das Museum öffnet am Wochenende.", "The museum opens at the weekend.", "Bảo tàng mở cửa vào cuối tuần."},
            {"Besucher", "bəˈzuːxɐ", "n", "der", "Besucher", "visitor", "khách tham quan", "Alle Besucher kommen kostenlos.", "All visitors come for free.", "Mọi khách tham quan vào miễn phí."},
            {"kostenlos", "ˈkɔstn̩loːs", "adj", "", "", "free of charge", "miễn phí", "Der Eintritt ist kostenlos.", "Admission is free.", "Vào cửa miễn phí."},
            {"Geschichte", "ɡəˈʃɪçtə", "n", "die", "Geschichten", "history", "lịch sử", "Die Geschichte der Stadt ist alt.", "The history of the city is old.", "Lịch sử của thành phố rất lâu đời."},
            {"Leiterin", "ˈlaɪ̯təʁɪn", "n", "die", "Leiterinnen", "director", "nữ giám đốc", "Die Leiterin hofft auf viele Besucher.", "The director hopes for many visitors.", "Nữ giám đốc hy vọng có nhiều khách."},
            {"hoffen", "ˈhɔfn̩", "v", "", "gehofft", "to hope", "hy vọng", "Sie hofft, dass viele kommen.", "She hopes that many will come.", "Cô ấy hy vọng nhiều người sẽ đến."},
            {"Stern", "ʃtɛʁn", "n", "der", "Sterne", "star", "ngôi sao", "Ein Stern am Himmel.", "A star in the sky.", "Một ngôi sao trên bầu trời."},
            {"Erde", "ˈeːɐ̯də", "n", "die", "Erden", "earth", "trái đất", "Die Erde dreht sich.", "The earth turns.", "Trái đất quay."},
            {"Monat", "ˈmoːnat", "n", "der", "Monate", "month", "tháng", "In den nächsten Monaten beobachten sie ihn.", "In the coming months they observe it.", "Trong những tháng tới họ quan sát nó."},
            {"Team", "tiːm", "n", "das", "Teams", "team", "đội", "Das Team hat einen Stern entdeckt.", "The team has discovered a star.", "Đội đã phát hiện một ngôi sao."},
            {"entfernt", "ɛntˈfɛʁnt", "adj", "", "", "far away", "xa", "Der Stern ist weit entfernt.", "The star is far away.", "Ngôi sao ở rất xa."},
            {"beobachten", "bəˈʔoːbaxtn̩", "v", "", "beobachtet", "to observe", "quan sát", "Sie beobachten den Stern.", "They observe the star.", "Họ quan sát ngôi sao."},
            {"international", "ˌɪntɐnat͡si̯oˈnaːl", "adj", "", "", "international", "quốc tế", "Ein internationales Team arbeitet hier.", "An international team works here.", "Một đội quốc tế làm việc ở đây."},
            {"unbekannt", "ˈʊnbəkant", "adj", "", "", "unknown", "chưa biết", "Der Stern war unbekannt.", "The star was unknown.", "Ngôi sao chưa được biết đến."},
            {"Wissenschaftler", "ˈvɪsn̩ʃaftlɐ", "n", "der", "Wissenschaftler", "scientist", "nhà khoa học", "Die Wissenschaftler beobachten den Stern.", "The scientists observe the star.", "Các nhà khoa học quan sát ngôi sao."},
            {"Lichtjahr", "ˈlɪçtjaːɐ̯", "n", "das", "Lichtjahre", "light year", "năm ánh sáng", "Der Stern ist hundert Lichtjahre entfernt.", "The star is a hundred light years away.", "Ngôi sao cách một trăm năm ánh sáng."},
            {"Jahr", "jaːɐ̯", "n", "das", "Jahre", "year", "năm", "Der Verein wird hundert Jahre alt.", "The club turns a hundred years old.", "Câu lạc bộ tròn một trăm năm."},
            {"Sonntag", "ˈzɔntaːk", "n", "der", "Sonntage", "Sunday", "Chủ nhật", "Am Sonntag gibt es ein Fest.", "On Sunday there is a party.", "Chủ nhật có một bữa tiệc."},
            {"Fest", "fɛst", "n", "das", "Feste", "party", "lễ hội", "Das Fest ist groß.", "The party is big.", "Lễ hội rất lớn."},
            {"herzlich", "ˈhɛʁt͡slɪç", "adj", "", "", "warm, cordial", "thân tình", "Alle sind herzlich eingeladen.", "Everyone is warmly invited.", "Mọi người đều được mời thân tình."},
            {"Sportverein", "ˈʃpɔʁtfɛɐ̯ˌʔaɪ̯n", "n", "der", "Sportvereine", "sports club", "câu lạc bộ thể thao", "Der Sportverein feiert.", "The sports club celebrates.", "Câu lạc bộ thể thao ăn mừng."},
            {"Mitglied", "ˈmɪtˌɡliːt", "n", "das", "Mitglieder", "member", "thành viên", "Alle Mitglieder kommen.", "All members come.", "Mọi thành viên đều đến."},
            {"organisieren", "ɔʁɡaniˈziːʁən", "v", "", "organisiert", "to organize", "tổ chức", "Er organisiert ein Fest.", "He is organizing a party.", "Anh ấy tổ chức một bữa tiệc."},
            {"einladen", "ˈaɪ̯nˌlaːdn̩", "v", "", "eingeladen", "to invite", "mời", "Wir sind eingeladen.", "We are invited.", "Chúng tôi được mời."},
            {"gut", "ɡuːt", "adj", "", "", "good", "tốt", "Guten Morgen!", "Good morning!", "Chào buổi sáng!"},
            {"Morgen", "ˈmɔʁɡn̩", "n", "der", "Morgen", "morning", "buổi sáng", "Guten Morgen, liebe Stadt.", "Good morning, dear city.", "Chào buổi sáng, thành phố thân yêu."},
            {"lieb", "liːp", "adj", "", "", "dear", "thân yêu", "Guten Morgen, liebe Stadt.", "Good morning, dear city.", "Chào buổi sáng, thành phố thân yêu."},
            {"warm", "vaʁm", "adj", "", "", "warm", "ấm", "Im Sommer ist es warm.", "In summer it is warm.", "Mùa hè trời ấm."},
            {"Zug", "t͡suːk", "n", "der", "Züge", "train", "tàu hỏa", "Der Zug kommt um acht.", "The train comes at eight.", "Tàu đến lúc tám giờ."},
            {"acht", "axt", "num", "", "", "eight", "tám", "Der Zug kommt um acht.", "The train comes at eight.", "Tàu đến lúc tám giờ."},
            {"warten", "ˈvaʁtn̩", "v", "", "gewartet", "to wait", "chờ", "Alle Menschen warten.", "All the people are waiting.", "Mọi người đang chờ."},
            {"Himmel", "ˈhɪml̩", "n", "der", "Himmel", "sky", "bầu trời", "Ein Stern am Himmel.", "A star in the sky.", "Một ngôi sao trên bầu trời."},
            {"drehen", "ˈdreːən", "v", "", "gedreht", "to turn", "quay", "Die Erde dreht sich.", "The earth turns.", "Trái đất quay."},
    };
    /** title, key, tag, level, explanation. */
    static final String[][] GRAMMAR = {
            {"Konjugation: gehen", "gehen", "verb", "A1", "ich gehe, du gehst, er geht, wir gehen, ihr geht, sie gehen"},
            {"Trennbare Verben", "trennbar", "verb", "A2", "Das Präfix steht am Satzende: Ich rufe dich an."},
            {"Artikel: der, die, das", "artikel", "noun", "A1", "Jedes Nomen hat ein Genus: das Haus, der Hund, die Katze."},
    };
    private static final String[] PRONOUNS = {"ich", "du", "er/sie/es", "wir", "ihr", "sie/Sie"};

    static final List<JsonObject> feedback = new ArrayList<>();
    static final List<String> reports = new ArrayList<>();
    private static final Gson gson = new Gson();

    private DictionaryRoutes() {
    }

    static void register() {
        StubServer.route(API, "GET", "/api/dictionary/word", r -> StubServer.Response.json(searchWord(r)));
        StubServer.route(API, "GET", "/api/dictionary/example", r -> StubServer.Response.json(searchExample(r)));
        StubServer.route(API, "GET", "/api/dictionary/grammar", r -> StubServer.Response.json(searchGrammar(r)));
        StubServer.route(API, "GET", "/api/dictionary/conjugation", r -> StubServer.Response.json(conjugations(r.param("word"))));
        StubServer.route(API, "GET", "/api/dictionary/image", r -> StubServer.Response.text(imagePage(r.param("q"))));
        StubServer.route(API, "POST", "/api/dictionary/report", r -> {
            reports.add(r.body);
            return StubServer.Response.text("ok");
        });
        StubServer.route(API, "GET", "/api/dictionary/feedback", DictionaryRoutes::listFeedback);
        StubServer.route(API, "*", "/api/dictionary/feedback*", DictionaryRoutes::changeFeedback);
        StubServer.route(API, "POST", "/api/gpt/explain", DictionaryRoutes::explain);
        StubServer.route(NewsRoutes.HOST, "GET", NewsRoutes.API + "/news/by-word", DictionaryRoutes::newsByWord);
        StubServer.route("images.example", "GET", "/*", r -> StubServer.Response.bytes("image/png", image(r.path)));
        StubServer.route("data.files.example", "GET", "/databases/*", DictionaryRoutes::database);
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).trim();
    }

    static String mean(String[] w, String lang) {
        return "vi".equals(lang) ? w[6] : w[5];
    }

    static String example(String[] w, String lang) {
        return "vi".equals(lang) ? w[9] : w[8];
    }

    static JsonObject wordJson(int id, String[] w, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("word", w[0]);
        o.addProperty("keyword", lower(w[0]));
        JsonObject p = new JsonObject();
        p.addProperty("base", w[1]);
        o.add("pronounce", p);
        o.add("content", gson.toJsonTree(contents(id, w, lang)));
        if (w.length > 10) o.add("snym", gson.toJsonTree(List.of(Map.of("kind", w[2], "content", List.of(Map.of("syno", List.of(List.of(w[10]))))))));
        if (!w[3].isEmpty()) {
            JsonObject adj = new JsonObject();
            adj.add("gt", gson.toJsonTree(Map.of("w", w[3])));
            adj.add("sn", gson.toJsonTree(Map.of("w", "die " + w[4])));
            o.add("conjugation", adj);
        }
        return o;
    }

    /** The forms a text may use for the word: a noun's plural (and its dative), a verb's participle and present forms, an adjective's endings. */
    static List<String> forms(String[] w) {
        String word = lower(w[0]);
        List<String> out = new ArrayList<>();
        if (!w[4].isEmpty()) out.addAll(List.of(lower(w[4]), lower(w[4]) + "n"));
        if (w[2].equals("v")) for (String e : new String[]{"e", "st", "t"}) out.add(word.substring(0, word.length() - 2) + e);
        if (w[2].equals("adj")) for (String e : new String[]{"e", "en", "er", "es", "em"}) out.add(word + e);
        return out;
    }

    static List<Object> contents(int id, String[] w, String lang) {
        Map<String, Object> example = Map.of("id", id, "e", w[7], "m", example(w, lang), "p", "");
        Map<String, Object> mean = Map.of("mean", mean(w, lang), "examples", List.of(example));
        return List.of(Map.of("kind", w[2], "means", List.of(mean)));
    }

    static List<Integer> page(int size, StubServer.Request r) {
        int limit = parse(r.param("limit"), 25), from = (parse(r.param("page"), 1) - 1) * limit;
        List<Integer> out = new ArrayList<>();
        for (int i = from; i < Math.min(size, from + limit); i++) out.add(i);
        return out;
    }

    static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static JsonObject found(JsonArray result) {
        JsonObject o = new JsonObject();
        o.addProperty("found", result.size() > 0);
        o.add("result", result);
        return o;
    }

    /** type "devi": German words starting with the keyword; "vide": words whose meaning holds it. */
    static JsonObject searchWord(StubServer.Request r) {
        String key = lower(r.param("keyword")), lang = r.param("lang");
        List<Integer> hits = new ArrayList<>();
        for (int i = 0; i < WORDS.length; i++) {
            boolean hit = "vide".equals(r.param("type")) ? lower(mean(WORDS[i], lang)).contains(key) : lower(WORDS[i][0]).startsWith(key) || forms(WORDS[i]).contains(key);
            if (!key.isEmpty() && hit) hits.add(i);
        }
        JsonArray result = new JsonArray();
        for (int i : page(hits.size(), r)) result.add(wordJson(hits.get(i) + 1, WORDS[hits.get(i)], lang));
        return found(result);
    }

    static JsonObject searchExample(StubServer.Request r) {
        String key = lower(r.param("keyword")), lang = r.param("lang");
        List<Integer> hits = new ArrayList<>();
        for (int i = 0; i < WORDS.length; i++) {
            if (!key.isEmpty() && (lower(WORDS[i][7]).contains(key) || lower(example(WORDS[i], lang)).contains(key))) hits.add(i);
        }
        JsonArray result = new JsonArray();
        for (int i : page(hits.size(), r)) {
            String[] w = WORDS[hits.get(i)];
            result.add(gson.toJsonTree(Map.of("id", hits.get(i) + 1, "e", w[7], "m", example(w, lang), "p", "", "isEnvi", true)));
        }
        return found(result);
    }

    static JsonObject searchGrammar(StubServer.Request r) {
        String key = lower(r.param("keyword"));
        List<Integer> hits = new ArrayList<>();
        for (int i = 0; i < GRAMMAR.length; i++) {
            String[] g = GRAMMAR[i];
            if (!key.isEmpty() && (lower(g[0]).contains(key) || g[1].contains(key) || g[2].contains(key) || lower(g[3]).equals(key))) hits.add(i);
        }
        JsonArray result = new JsonArray();
        for (int i : page(hits.size(), r)) result.add(grammarJson(hits.get(i)));
        JsonObject o = found(result);
        o.addProperty("key", key);
        return o;
    }

    static JsonObject grammarJson(int i) {
        String[] g = GRAMMAR[i];
        JsonObject o = new JsonObject();
        o.addProperty("id", i + 1);
        o.addProperty("title", g[0]);
        o.addProperty("level", g[3]);
        o.add("tag", gson.toJsonTree(List.of(g[2])));
        o.add("contents", gson.toJsonTree(List.of(Map.of("text", g[4]))));
        return o;
    }

    /** Present tense of the regular verbs in the list: stem + ending. */
    static List<Object> conjugations(String word) {
        for (String[] w : WORDS) {
            if (!w[2].equals("v") || !w[0].equalsIgnoreCase(word)) continue;
            String stem = w[0].substring(0, w[0].length() - 2);
            String[] endings = {"e", "st", "t", "en", "t", "en"};
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                rows.add(Map.of("pr", PRONOUNS[i], "c", List.of(Map.of("t1", "", "t2", "", "v", stem + endings[i], "p", "", "t3", ""))));
            }
            Map<String, Object> table = Map.of("tense", "Präsens", "conjugation", rows);
            return List.of(Map.of("_id", w[0], "word", w[0], "type", "verb", "content", Map.of("indikativ", List.of(table))));
        }
        return List.of();
    }

    static String imagePage(String q) {
        StringBuilder html = new StringBuilder("<html><body>");
        for (String[] w : WORDS) {
            if (q != null && !q.isEmpty() && (lower(w[0]).startsWith(lower(q)) || lower(w[5]).contains(lower(q)))) {
                html.append("<img alt=\"").append(w[0]).append("\" class=\"mimg\" src=\"https://images.example/")
                        .append(lower(w[0])).append(".png\">");
            }
        }
        return html.append("</body></html>").toString();
    }

    /** A small square PNG whose colour follows the image name. */
    static byte[] image(String path) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, path.hashCode() & 0xffffff);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The signed-in user (StubServer's account table), or null for a guest. */
    static Integer user(StubServer.Request r) {
        return StubServer.userId(r.header("Authorization"));
    }

    static JsonObject userJson(int id, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("name", name);
        u.addProperty("email", "user" + id + "@mail.example");
        return u;
    }

    static synchronized StubServer.Response listFeedback(StubServer.Request r) {
        Integer me = user(r);
        List<JsonObject> hits = new ArrayList<>();
        for (int i = feedback.size() - 1; i >= 0; i--) {
            if (feedback.get(i).get("word").getAsString().equalsIgnoreCase(r.param("word"))) hits.add(feedback.get(i));
        }
        JsonArray data = new JsonArray();
        for (int i : page(hits.size(), r)) data.add(view(hits.get(i), me));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", parse(r.param("page"), 1));
        o.add("data", data);
        o.addProperty("total", hits.size());
        return StubServer.Response.json(o);
    }

    static JsonObject view(JsonObject item, Integer me) {
        JsonObject v = item.deepCopy();
        JsonArray likes = v.remove("likes").getAsJsonArray();
        v.addProperty("likes_count", likes.size());
        v.addProperty("is_liked", me != null && likes.contains(gson.toJsonTree(me)));
        return v;
    }

    /** POST .../feedback adds, PUT .../feedback/{id} edits, DELETE .../feedback/{id} removes, POST .../feedback/{id}/like toggles a like. */
    static synchronized StubServer.Response changeFeedback(StubServer.Request r) {
        Integer me = user(r);
        if (me == null) return StubServer.Response.error(401, "Unauthenticated.");
        String[] parts = r.path.split("/");
        if (parts.length == 4) {
            if (r.param("word") == null || r.param("feedback") == null) return StubServer.Response.error(422, "word and feedback are required");
            JsonObject item = new JsonObject();
            item.addProperty("id", feedback.isEmpty() ? 1 : feedback.get(feedback.size() - 1).get("id").getAsInt() + 1);
            item.addProperty("word", r.param("word"));
            item.addProperty("lang", r.param("lang"));
            item.addProperty("type", r.param("type"));
            item.addProperty("feedback", r.param("feedback"));
            item.addProperty("user_id", me);
            item.add("likes", new JsonArray());
            item.addProperty("created_at", java.time.LocalDateTime.now().toString());
            item.add("user", userJson(me, StubServer.userName(r.header("Authorization"))));
            feedback.add(item);
            return StubServer.Response.json(Map.of("message", "created", "data", view(item, me), "word", r.param("word")));
        }
        JsonObject item = null;
        for (JsonObject f : feedback) if (f.get("id").getAsString().equals(parts[4])) item = f;
        if (item == null) return StubServer.Response.error(404, "feedback not found");
        if (parts.length == 6) {
            JsonArray likes = item.getAsJsonArray("likes");
            if (!likes.remove(gson.toJsonTree(me))) likes.add(me);
            JsonObject v = view(item, me);
            return StubServer.Response.json(Map.of("is_liked", v.get("is_liked"), "likes_count", v.get("likes_count"), "word", item.get("word"), "id", item.get("id")));
        }
        if (item.get("user_id").getAsInt() != me) return StubServer.Response.error(403, "not your feedback");
        if (r.method.equals("DELETE")) {
            feedback.remove(item);
            return StubServer.Response.json(Map.of("message", "deleted"));
        }
        item.addProperty("feedback", r.param("feedback"));
        item.addProperty("updated_at", java.time.LocalDateTime.now().toString());
        return StubServer.Response.json(Map.of("message", "updated", "data", view(item, me), "word", item.get("word")));
    }

    /** The explanation is put together from the word list: kind, article, plural, meaning and example. */
    static StubServer.Response explain(StubServer.Request r) {
        if (user(r) == null) return StubServer.Response.error(401, "Unauthenticated.");
        JsonObject req = r.json(JsonObject.class);
        String word = req.get("word").getAsString(), lang = req.get("lang").getAsString();
        String bare = word.replaceFirst("^(der|die|das) ", "");
        String text = null;
        for (String[] w : WORDS) {
            if (!w[0].equalsIgnoreCase(bare)) continue;
            String head = w[3].isEmpty() ? w[0] + " (" + w[2] + ")" : w[3] + " " + w[0] + " (" + w[2] + ", Plural: die " + w[4] + ")";
            text = "de".equals(lang) ? head + ". Beispiel: " + w[7] : head + ": " + mean(w, lang) + ". " + w[7] + " — " + example(w, lang);
        }
        if (text == null) return StubServer.Response.error(404, "unknown word");
        return StubServer.Response.json(Map.of("id", 1, "word", word, "lang", lang, "res", text));
    }

    /** The articles whose text uses the word, as the news list gives them. */
    static StubServer.Response newsByWord(StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (NewsRoutes.Article a : NewsRoutes.ARTICLES) {
            if (out.size() < parse(r.param("limit"), 5) && (" " + lower(a.body()).replaceAll("[^\\p{L}]+", " ") + " ").contains(" " + lower(r.param("word")) + " ")) out.add(NewsRoutes.news(a));
        }
        return StubServer.Response.json(out);
    }

    /** `<prefix>.db.7z`: a de<lang>.db with the tables the offline readers query, packed as 7z. */
    static StubServer.Response database(StubServer.Request r) throws Exception {
        String name = r.path.substring("/databases/".length());
        if (!name.matches("de(en|es|fr|vi|ko|cn|tw|ja)\\.db\\.7z")) return StubServer.Response.error(404, "no such file");
        String lang = name.substring(2, 4);
        File dir = Files.createTempDirectory("dict").toFile();
        File db = new File(dir, name.substring(0, name.length() - 3));
        SQLiteDatabase sql = SQLiteDatabase.openOrCreateDatabase(db, null);
        sql.execSQL("CREATE VIRTUAL TABLE devi USING fts4(id, word, keyword, pronounce, snym, content, word_family, conjugation)");
        sql.execSQL("CREATE VIRTUAL TABLE vide USING fts4(id, word, keyword, pronounce, content, word_family, conjugation)");
        sql.execSQL("CREATE VIRTUAL TABLE example USING fts4(id, e, m, p)");
        sql.execSQL("CREATE TABLE grammar (id INTEGER PRIMARY KEY, title TEXT, key TEXT, tag TEXT, level TEXT, contents TEXT)");
        for (int i = 0; i < WORDS.length; i++) {
            JsonObject w = wordJson(i + 1, WORDS[i], lang);
            ContentValues v = new ContentValues();
            v.put("id", i + 1);
            v.put("word", WORDS[i][0]);
            v.put("keyword", lower(WORDS[i][0]));
            v.put("pronounce", w.get("pronounce").toString());
            v.put("content", w.get("content").toString());
            if (w.has("conjugation")) v.put("conjugation", w.get("conjugation").toString());
            if (w.has("snym")) v.put("snym", w.get("snym").toString());
            sql.insert("devi", null, v);
            ContentValues m = new ContentValues();
            m.put("id", i + 1);
            m.put("word", mean(WORDS[i], lang));
            m.put("keyword", WORDS[i][0]);
            m.put("content", gson.toJson(List.of(Map.of("kind", WORDS[i][2], "means", List.of(Map.of("mean", WORDS[i][0]))))));
            sql.insert("vide", null, m);
            ContentValues e = new ContentValues();
            e.put("id", i + 1);
            e.put("e", WORDS[i][7]);
            e.put("m", example(WORDS[i], lang));
            e.put("p", "");
            sql.insert("example", null, e);
        }
        for (int i = 0; i < GRAMMAR.length; i++) {
            JsonObject g = grammarJson(i);
            ContentValues v = new ContentValues();
            v.put("id", i + 1);
            v.put("title", GRAMMAR[i][0]);
            v.put("key", GRAMMAR[i][1]);
            v.put("tag", g.get("tag").toString());
            v.put("level", GRAMMAR[i][3]);
            v.put("contents", g.get("contents").toString());
            sql.insert("grammar", null, v);
        }
        sql.close();
        File archive = new File(dir, name);
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            out.setContentCompression(SevenZMethod.DEFLATE);
            SevenZArchiveEntry entry = out.createArchiveEntry(db, db.getName());
            out.putArchiveEntry(entry);
            out.write(Files.readAllBytes(db.toPath()));
            out.closeArchiveEntry();
        }
        return StubServer.Response.bytes("application/x-7z-compressed", Files.readAllBytes(archive.toPath()));
    }
}

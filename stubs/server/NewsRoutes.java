// Stands in for the news backend (backend.example/api/v1 and the translation count on
// api.example/api): a few articles with their sentence translations, from which it lists, filters
// and searches news, builds the article quiz and the sentence analysis, and keeps each user's
// translations, read history and favourites in memory under the Authorization token.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NewsRoutes {
    static final String HOST = "backend.example", API = "/api/v1";
    static final String[] LEVELS = {"A0", "A1", "A2", "B1", "B2", "C1", "C2"};

    /** One article: its sentences in German with their English translation, and its words by level. */
    static final class Article {
        final String id, type, source, kind, date, title;
        final int level;
        final String[][] sentences;
        final Map<String, List<String>> words = new TreeMap<>();
        int views;

        Article(String id, String type, String source, String kind, int level, String date, String title, String[][] sentences, String... words) {
            this.id = id; this.type = type; this.source = source; this.kind = kind; this.level = level; this.date = date; this.title = title; this.sentences = sentences;
            for (String entry : words) {
                String[] parts = entry.split(":");
                this.words.put(parts[0], List.of(parts[1].split(",")));
            }
        }

        String body() {
            StringBuilder body = new StringBuilder("<p>");
            for (String[] s : sentences) body.append(s[0]).append(' ');
            return body.toString().trim() + "</p>";
        }
    }

    static final List<Article> ARTICLES = List.of(
            new Article("n1", "easy", "easy", "politics", 1, "2026-12-14 08:00:00", "Die Stadt baut einen neuen Park", new String[][]{
                    {"Die Stadt baut einen neuen Park.", "The city is building a new park."},
                    {"Viele Familien freuen sich, weil die Kinder dort spielen können.", "Many families are happy because the children can play there."},
                    {"Der Park hat einen großen Spielplatz und einen kleinen See.", "The park has a large playground and a small lake."},
                    {"Im Sommer soll der Park fertig sein.", "The park should be finished in summer."}},
                    "A1:Stadt,Park,Kinder,spielen,Sommer,See", "A2:Familien,Spielplatz,fertig"),
            new Article("n2", "easy", "easy", "culture", 2, "2026-12-13 09:30:00", "Ein Museum öffnet am Wochenende kostenlos", new String[][]{
                    {"Am Samstag können alle Besucher das Museum kostenlos besuchen.", "On Saturday all visitors can visit the museum for free."},
                    {"Es zeigt alte Bilder aus der Geschichte der Stadt.", "It shows old pictures from the history of the city."},
                    {"Die Leiterin hofft, dass viele junge Menschen kommen.", "The director hopes that many young people will come."}},
                    "A1:Samstag,Bilder,Menschen,kommen", "A2:Museum,Besucher,kostenlos,Geschichte", "B1:Leiterin,hofft"),
            new Article("n3", "normal", "world", "science", 4, "2026-12-12 18:15:00", "Forscher entdecken einen neuen Stern", new String[][]{
                    {"Ein internationales Team hat einen bisher unbekannten Stern entdeckt.", "An international team has discovered a previously unknown star."},
                    {"Der Stern ist etwa hundert Lichtjahre von der Erde entfernt.", "The star is about a hundred light years away from Earth."},
                    {"Die Wissenschaftler wollen ihn in den nächsten Monaten genauer beobachten.", "The scientists want to observe it more closely in the coming months."}},
                    "A2:Stern,Erde,Monaten", "B1:Team,entfernt,beobachten", "B2:internationales,unbekannten,Wissenschaftler,Lichtjahre"),
            new Article("n4", "normal", "local", "sports", 3, "2026-12-11 07:45:00", "Der Sportverein feiert sein Jubiläum", new String[][]{
                    {"Der Sportverein der Stadt wird in diesem Jahr hundert Jahre alt.", "The city's sports club turns a hundred years old this year."},
                    {"Deshalb organisiert er am Sonntag ein großes Fest.", "That is why it is organizing a big party on Sunday."},
                    {"Alle Mitglieder und ihre Familien sind herzlich eingeladen.", "All members and their families are warmly invited."}},
                    "A1:Jahr,Sonntag,Fest", "A2:Familien,herzlich", "B1:Sportverein,Mitglieder,organisiert,eingeladen"));

    /** Podcast channels {id, title, description, type} and their episodes {id, channel, title, date, duration}. */
    static final List<Map<String, String>> CHANNELS = List.of(
            Map.of("id", "1", "title", "Deutsch im Alltag", "description", "Short everyday conversations, slowly spoken.", "type", "education"),
            Map.of("id", "2", "title", "Nachrichten leicht", "description", "The week's news in simple German.", "type", "news"));
    static final String[][] EPISODES = {
            {"1", "1", "Beim Bäcker", "2026-12-10", "0:01"},
            {"2", "1", "Im Zug", "2026-12-03", "0:01"},
            {"3", "2", "Die Woche in Berlin", "2026-12-12", "0:01"}};

    static String[] episodeRow(String id) {
        for (String[] e : EPISODES) if (e[0].equals(id)) return e;
        throw new IllegalArgumentException("no episode " + id);
    }

    static Map<String, String> episode(String[] e) {
        return Map.of("id", e[0], "title", e[2], "pub_date", e[3], "duration", e[4], "name_audio", "podcast_" + e[0] + ".mp3");
    }

    /** A short mono 8 kHz 16-bit WAV: half a second of a sine tone at the given pitch. */
    static byte[] wav(int hertz) {
        int samples = 4000, size = samples * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(size);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * hertz * i / 8000) * 8000));
        return b.array();
    }

    /** Videos {id, name, english name, type, then lyric lines with their translations}. */
    static final String[][] SONGS = {
            {"11", "Guten Morgen", "Good morning", "German Voice_Culture", "Guten Morgen, liebe Stadt.", "Good morning, dear city.",
                    "Die Kinder spielen im Park.", "The children play in the park.", "Im Sommer ist es warm.", "In summer it is warm."},
            {"12", "Der Zug", "The train", "German Voice_Culture", "Der Zug kommt um acht.", "The train comes at eight.",
                    "Alle Menschen warten.", "All the people are waiting."},
            {"13", "Sterne", "Stars", "German Voice_Music", "Ein Stern am Himmel.", "A star in the sky.",
                    "Die Erde dreht sich.", "The earth turns."}};

    static String[] song(String id) {
        for (String[] song : SONGS) if (song[0].equals(id)) return song;
        throw new IllegalArgumentException("no song " + id);
    }

    static String time(int seconds) {
        return String.format(Locale.ROOT, "00:%02d:%02d,000", seconds / 60, seconds % 60);
    }

    /** Videos newest first, of the asked type and matching the keyword, a page at a time. */
    static StubServer.Response songs(StubServer.Request r, String keyword) {
        String type = r.param("video_type");
        List<Map<String, Object>> videos = new ArrayList<>();
        for (String[] song : SONGS) {
            if (type != null && !type.isEmpty() && !type.equals(song[3])) continue;
            if (keyword != null && !(song[1] + " " + song[2]).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
            videos.add(Map.of("id", Integer.parseInt(song[0]), "name", song[1], "nameEn", song[2], "videoType", song[3],
                    "thumbnail", "", "url", "https://www.youtube.com/watch?v=song" + song[0]));
        }
        int skip = r.param("skip") == null ? 0 : Integer.parseInt(r.param("skip"));
        int limit = r.param("limit") == null ? 10 : Integer.parseInt(r.param("limit"));
        return StubServer.Response.json(Map.of("Song", videos.subList(Math.min(skip, videos.size()), Math.min(skip + limit, videos.size()))));
    }

    /** Translations, read history and favourites of the users. */
    static final List<JsonObject> TRANSLATIONS = new ArrayList<>();
    static final Map<Integer, Set<String>> HISTORY = new LinkedHashMap<>(), FAVORITES = new LinkedHashMap<>();
    private static final Gson GSON = new Gson();

    public static synchronized void register() {
        TRANSLATIONS.clear(); HISTORY.clear(); FAVORITES.clear();
        StubServer.route(HOST, "GET", API + "/news", r -> list(r, page(filter(null, null, r.param("type"), r.param("level"), null, null), r)));
        StubServer.route(HOST, "POST", API + "/news/filter", r -> {
            JsonObject q = GSON.fromJson(r.body, JsonObject.class);
            List<String> topics = q.has("topic") ? GSON.fromJson(q.get("topic"), new TypeToken<List<String>>() {}.getType()) : null;
            return list(r, page(filter(str(q, "source"), topics, str(q, "type"), str(q, "level"), str(q, "date"), null), q));
        });
        StubServer.route(HOST, "POST", API + "/news/search", r -> {
            JsonObject q = GSON.fromJson(r.body, JsonObject.class);
            return list(r, page(filter(null, null, str(q, "type"), null, null, str(q, "key")), q));
        });
        StubServer.route(HOST, "GET", API + "/news/split", r -> StubServer.Response.json(split(article(r.param("news_id")))));
        StubServer.route(HOST, "GET", API + "/news/related", r -> {
            Article a = article(r.param("news_id"));
            List<Article> related = new ArrayList<>();
            for (Article b : ARTICLES) if (b != a && (b.kind.equals(a.kind) || b.type.equals(a.type))) related.add(b);
            return list(r, related);
        });
        StubServer.route(HOST, "GET", API + "/news/practice", r -> StubServer.Response.json(practice(article(r.param("news_id")))));
        StubServer.route(HOST, "POST", API + "/news/practice", NewsRoutes::score);
        StubServer.route(HOST, "GET", API + "/news/grammar-analysis", r -> {
            userId(r);
            return StubServer.Response.json(analysis(article(r.param("news_id"))));
        });
        StubServer.route(HOST, "GET", API + "/news/view/*", r -> {
            String id = r.path.substring((API + "/news/view/").length()).split("&")[0];
            article(id).views++;
            return StubServer.Response.text("ok");
        });
        StubServer.route(HOST, "GET", API + "/news/history", r -> list(r, page(saved(HISTORY, userId(r)), r.params)));
        StubServer.route(HOST, "POST", API + "/news/history", r -> {
            Set<String> ids = set(HISTORY, userId(r));
            for (com.google.gson.JsonElement id : GSON.fromJson(r.body, JsonObject.class).getAsJsonArray("data")) ids.add(id.getAsString());
            return list(r, saved(HISTORY, userId(r)));
        });
        StubServer.route(HOST, "GET", API + "/news/react", r -> list(r, page(saved(FAVORITES, userId(r)), r.params)));
        StubServer.route(HOST, "POST", API + "/news/react", r -> {
            JsonObject q = GSON.fromJson(r.body, JsonObject.class);
            Set<String> ids = set(FAVORITES, userId(r));
            if (q.has("add_ids")) for (com.google.gson.JsonElement id : q.getAsJsonArray("add_ids")) ids.add(id.getAsString());
            if (q.has("delete_ids")) for (com.google.gson.JsonElement id : q.getAsJsonArray("delete_ids")) ids.remove(id.getAsString());
            return StubServer.Response.json(Map.of("favorites", ids));
        });
        StubServer.route(HOST, "POST", API + "/news/delete-all-react-news", r -> {
            set(FAVORITES, userId(r)).clear();
            return StubServer.Response.json(Map.of("favorites", List.of()));
        });
        StubServer.route(HOST, "GET", API + "/news/*", r -> StubServer.Response.json(detail(article(r.path.substring((API + "/news/").length())))));
        StubServer.route(HOST, "GET", API + "/podcast/category", r -> StubServer.Response.json(Map.of("data", page(CHANNELS, r.param("page"), r.param("limit")))));
        StubServer.route(HOST, "GET", API + "/podcast/category/*", r -> {
            String channel = r.path.split("/")[5];
            List<Map<String, String>> episodes = new ArrayList<>();
            for (String[] e : EPISODES) if (e[1].equals(channel)) episodes.add(episode(e));
            return StubServer.Response.json(Map.of("data", page(episodes, r.param("page"), r.param("limit"))));
        });
        StubServer.route(HOST, "GET", API + "/podcast/*", r -> {
            String id = r.path.split("/")[4];
            episodeRow(id);
            return StubServer.Response.text("http://" + r.header("Host") + "/media.example/podcast/" + id + ".wav");
        });
        StubServer.route("media.example", "GET", "/podcast/*", r -> {
            String id = r.path.substring("/podcast/".length()).replace(".wav", "");
            return StubServer.Response.bytes("audio/wav", wav(Integer.parseInt(episodeRow(id)[0]) * 110));
        });
        StubServer.route("media.example", "GET", "/api/Songs/listnew", r -> songs(r, null));
        StubServer.route("media.example", "GET", "/api/Songs/searchJapaneseVoice", r -> songs(r, r.param("keyword")));
        StubServer.route("lyrics.example", "GET", "/api/SongSentences/getListLyricsBylanguageCode", r -> {
            List<Map<String, String>> lines = new ArrayList<>();
            String[] song = song(r.param("song_id"));
            for (int i = 4; i + 1 < song.length; i += 2) {
                lines.add(Map.of("start_time", time((i - 4) * 2), "end_time", time((i - 4) * 2 + 4),
                        "sentence_value", song[i], "sentence_vn", song[i + 1]));
            }
            return StubServer.Response.json(Map.of("data", lines));
        });
        StubServer.route("lyrics.example", "GET", "/api/SongWords/getListWordBySongId", r -> {
            List<Map<String, Object>> sentences = new ArrayList<>();
            String[] song = song(r.param("song_id"));
            for (int i = 4; i + 1 < song.length; i += 2) {
                List<Map<String, String>> words = new ArrayList<>();
                // A word the stub dictionary holds (as its headword or plural), with its English meaning.
                for (String w : song[i].split("[\\s,.!?]+")) {
                    for (String[] d : DictionaryRoutes.WORDS) if (d[0].equalsIgnoreCase(w) || d[4].equalsIgnoreCase(w)) words.add(Map.of("word", w, "meaning", d[5]));
                }
                sentences.add(Map.of("sentence_value", song[i], "listword", words));
            }
            return StubServer.Response.json(Map.of("data", sentences));
        });
        StubServer.route(HOST, "GET", API + "/translate/user", NewsRoutes::userTranslations);
        StubServer.route(HOST, "POST", API + "/translate/react", r -> StubServer.Response.text("ok"));
        StubServer.route(HOST, "POST", API + "/translate", NewsRoutes::saveTranslation);
        StubServer.route(HOST, "DELETE", API + "/translate/*", NewsRoutes::deleteTranslation);
        StubServer.route(HOST, "GET", API + "/translate", NewsRoutes::translations);
        StubServer.route("api.example", "GET", "/api/translate", NewsRoutes::translations);
    }

    /** The signed-in user of the request; a request of nobody signed in is refused. */
    static int userId(StubServer.Request r) {
        Integer user = StubServer.userId(r.header("Authorization"));
        if (user == null) throw new SecurityException("not signed in");
        return user;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static Article article(String id) {
        for (Article a : ARTICLES) if (a.id.equals(id)) return a;
        throw new IllegalArgumentException("no news " + id);
    }

    /** News levels 1..6 are A1..C2, 7 is A0. */
    static final String[] LEVEL_NAMES = {"", "A1", "A2", "B1", "B2", "C1", "C2", "A0"};

    /** The levels of a "level" parameter: numbers or names, comma-separated ("2", "A1, B1"). */
    static List<String> levelsIn(String level) {
        return List.of(level.split(",\\s*"));
    }

    /** Newest first; every given criterion must hold. */
    static List<Article> filter(String source, List<String> topics, String type, String level, String date, String key) {
        List<Article> result = new ArrayList<>();
        for (Article a : ARTICLES) {
            if (type != null && !type.equals(a.type)) continue;
            if (source != null && !source.isEmpty() && !source.equals("all") && !source.equalsIgnoreCase(a.source)) continue;
            if (topics != null && !topics.isEmpty() && !topics.contains("all") && !topics.contains(a.kind)) continue;
            if (level != null && !level.isEmpty() && !levelsIn(level).contains(String.valueOf(a.level)) && !levelsIn(level).contains(LEVEL_NAMES[a.level])) continue;
            if (date != null && !a.date.startsWith(date)) continue;
            if (key != null && !(a.title + " " + a.body()).toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) continue;
            result.add(a);
        }
        result.sort(Comparator.comparing((Article a) -> a.date).reversed());
        return result;
    }

    static List<Article> page(List<Article> all, JsonObject q) {
        return page(all, str(q, "page"), str(q, "limit"));
    }

    static List<Article> page(List<Article> all, StubServer.Request r) {
        return page(all, r.param("page"), r.param("limit"));
    }

    static List<Article> page(List<Article> all, Map<String, String> params) {
        return page(all, params.get("page"), params.get("limit"));
    }

    static <T> List<T> page(List<T> all, String page, String limit) {
        int p = page == null ? 1 : Math.max(1, Integer.parseInt(page)), n = limit == null ? 10 : Integer.parseInt(limit);
        return all.subList(Math.min(all.size(), (p - 1) * n), Math.min(all.size(), p * n));
    }

    static synchronized Set<String> set(Map<Integer, Set<String>> lists, int user) {
        return lists.computeIfAbsent(user, u -> new LinkedHashSet<>());
    }

    static synchronized List<Article> saved(Map<Integer, Set<String>> lists, int user) {
        List<Article> result = new ArrayList<>();
        for (String id : set(lists, user)) result.add(article(id));
        return result;
    }

    static StubServer.Response list(StubServer.Request r, List<Article> articles) {
        JsonArray out = new JsonArray();
        for (Article a : articles) out.add(news(a));
        return StubServer.Response.json(out);
    }

    static JsonObject news(Article a) {
        JsonObject value = new JsonObject();
        value.addProperty("title", a.title);
        value.addProperty("type", a.type);
        value.addProperty("desc", a.sentences[0][0]);
        value.addProperty("image", "");
        value.addProperty("level", a.level);
        value.addProperty("source", a.source);
        value.addProperty("body", a.body());
        value.addProperty("link", "https://portal.example/news/" + a.id);
        value.addProperty("date", a.date);
        value.addProperty("kind", a.kind);
        value.addProperty("tag", a.kind);
        value.add("mark", new JsonArray());
        value.add("level_goethe", GSON.toJsonTree(a.words));
        value.addProperty("total_views", a.views);
        JsonObject counts = new JsonObject();
        synchronized (NewsRoutes.class) {
            for (JsonObject t : TRANSLATIONS) {
                if (!t.get("news_id").getAsString().equals(a.id)) continue;
                String country = t.get("country").getAsString();
                counts.addProperty(country, (counts.has(country) ? counts.get(country).getAsInt() : 0) + 1);
            }
        }
        JsonObject news = new JsonObject();
        news.addProperty("id", a.id);
        news.addProperty("key", a.date);
        news.add("value", value);
        news.add("translate_data", counts);
        return news;
    }

    static JsonObject detail(Article a) {
        JsonObject content = new JsonObject();
        content.addProperty("body", a.body());
        content.add("mark", new JsonArray());
        JsonObject d = new JsonObject();
        d.addProperty("_id", a.id);
        d.addProperty("title", a.title);
        d.addProperty("link", "https://portal.example/news/" + a.id);
        d.addProperty("image", "");
        d.addProperty("date", a.date);
        d.addProperty("tag", a.kind);
        d.addProperty("type", a.type);
        d.add("content", content);
        d.add("level_goethe", GSON.toJsonTree(a.words));
        d.addProperty("source", a.source);
        d.addProperty("kind", a.kind);
        d.addProperty("level", a.level);
        return d;
    }

    static JsonArray split(Article a) {
        JsonArray out = new JsonArray();
        for (String[] s : a.sentences) {
            JsonObject item = new JsonObject(), translations = new JsonObject();
            translations.addProperty("en", s[1]);
            item.addProperty("text", s[0]);
            item.add("translations", translations);
            out.add(item);
        }
        return out;
    }

    /** The level a word of the article is listed under, or null. */
    static String levelOf(Article a, String word) {
        for (Map.Entry<String, List<String>> e : a.words.entrySet()) if (e.getValue().contains(word)) return e.getKey();
        return null;
    }

    /** The hardest listed word of a sentence, or null. */
    static String keyWord(Article a, String sentence) {
        String best = null;
        for (String w : sentence.split("[\\s.,!?]+")) {
            String level = levelOf(a, w);
            if (level != null && (best == null || level.compareTo(levelOf(a, best)) > 0)) best = w;
        }
        return best;
    }

    /** One gap-fill question per sentence with a listed word: A levels easy, B1 medium, above hard. */
    static JsonObject practice(Article a) {
        List<String> all = new ArrayList<>();
        for (List<String> words : a.words.values()) all.addAll(words);
        JsonObject groups = new JsonObject();
        for (String g : new String[]{"easy", "medium", "hard"}) groups.add(g, new JsonArray());
        for (String[] s : a.sentences) {
            String word = keyWord(a, s[0]);
            if (word == null) continue;
            JsonObject options = new JsonObject(), q = new JsonObject();
            int right = Math.floorMod(word.hashCode(), 4), next = all.indexOf(word);
            for (int i = 0; i < 4; i++) {
                options.addProperty(String.valueOf((char) ('a' + i)), i == right ? word : all.get(next = (next + 1) % all.size()));
            }
            q.addProperty("question", s[0].replace(word, "____"));
            q.add("options", options);
            q.addProperty("solution", String.valueOf((char) ('a' + right)));
            String level = levelOf(a, word);
            groups.getAsJsonArray(level.startsWith("A") ? "easy" : level.equals("B1") ? "medium" : "hard").add(q);
        }
        JsonObject out = new JsonObject();
        out.add("questions", groups);
        return out;
    }

    /** Scores answers {level: [option key per question]} against the article's solutions. */
    static StubServer.Response score(StubServer.Request r) {
        userId(r);
        JsonObject q = GSON.fromJson(r.body, JsonObject.class);
        JsonObject questions = practice(article(q.get("news_id").getAsString())).getAsJsonObject("questions");
        JsonObject answers = q.getAsJsonObject("answers");
        int correct = 0, total = 0;
        for (String level : questions.keySet()) {
            JsonArray list = questions.getAsJsonArray(level);
            JsonArray given = answers.has(level) ? answers.getAsJsonArray(level) : new JsonArray();
            for (int i = 0; i < list.size(); i++, total++) {
                if (i < given.size() && given.get(i).getAsString().equals(list.get(i).getAsJsonObject().get("solution").getAsString())) correct++;
            }
        }
        return StubServer.Response.text("{\"correct\":" + correct + ",\"total\":" + total + "}");
    }

    static final String[][] RULES = {
            {"\\b(weil|dass|wenn|ob)\\b", "Nebensatz", "Im Nebensatz mit \"$1\" steht das Verb am Ende."},
            {"\\b(kann|können|soll|sollen|will|wollen|muss|müssen)\\b.*\\b(\\p{L}+en)\\.$", "Modalverb", "\"$1\" verbindet sich mit dem Infinitiv \"$2\" am Satzende."},
            {"\\b(hat|haben|ist|sind)\\b.*\\b(ge\\p{L}+t|\\p{L}+iert|ent\\p{L}+t|\\p{L}*eingeladen)\\.$", "Perfekt / Partizip II", "\"$1\" mit dem Partizip II \"$2\" am Satzende."},
            {"\\b(wird|werden)\\b", "werden", "\"$1\" beschreibt eine Veränderung oder die Zukunft."},
            {"\\b(einen|einem|einer|den)\\b", "Akkusativ / Dativ", "Der Artikel \"$1\" zeigt den Kasus des Objekts."}};

    /** Sentence by sentence: parts of the sentence, the grammar points the rules find, the meaning. */
    static JsonArray analysis(Article a) {
        JsonArray out = new JsonArray();
        for (String[] s : a.sentences) {
            JsonArray points = new JsonArray(), components = new JsonArray();
            for (String[] rule : RULES) {
                Matcher m = Pattern.compile(rule[0], Pattern.CASE_INSENSITIVE).matcher(s[0]);
                if (!m.find()) continue;
                JsonObject p = new JsonObject();
                p.addProperty("title", rule[1]);
                p.addProperty("usage", expand(m, rule[2]));
                p.addProperty("example", s[0]);
                p.addProperty("example_meaning", s[1]);
                p.addProperty("function", rule[1]);
                points.add(p);
            }
            String[] words = s[0].replaceAll("[.,!?]", "").split(" ");
            for (int i = 0; i < words.length; i++) {
                String role = i == 1 ? "Verb" : i == 0 ? "Vorfeld" : i == words.length - 1 ? "Satzende" : "Mittelfeld";
                JsonObject c = new JsonObject(), item = new JsonObject();
                item.addProperty("type", role);
                item.addProperty("word", words[i]);
                String level = levelOf(a, words[i]);
                item.addProperty("explanation", level == null ? role : role + ", " + level);
                JsonArray items = new JsonArray();
                items.add(item);
                c.addProperty("text", words[i]);
                c.addProperty("component", role);
                c.addProperty("meaning", level == null ? "" : level);
                c.add("analysis", items);
                components.add(c);
            }
            JsonObject similar = new JsonObject(), structure = new JsonObject(), analysis = new JsonObject(), item = new JsonObject();
            String[] other = similarSentence(a, s, points);
            similar.addProperty("sentence", other[0]);
            similar.addProperty("meaning", other[1]);
            structure.add("main_components", components);
            analysis.add("grammar_points", points);
            analysis.addProperty("meaning", s[1]);
            analysis.add("similar_example", similar);
            analysis.add("structure", structure);
            item.addProperty("text", s[0]);
            item.add("grammar_analysis", analysis);
            out.add(item);
        }
        return out;
    }

    static String expand(Matcher m, String text) {
        for (int g = m.groupCount(); g >= 1; g--) text = text.replace("$" + g, m.group(g) == null ? "" : m.group(g));
        return text;
    }

    /** Another sentence of the news that one of the same rules matches. */
    static String[] similarSentence(Article a, String[] sentence, JsonArray points) {
        for (Article b : ARTICLES) {
            for (String[] s : b.sentences) {
                if (s == sentence) continue;
                for (String[] rule : RULES) {
                    if (!points.toString().contains("\"title\":\"" + rule[1] + "\"")) continue;
                    if (Pattern.compile(rule[0], Pattern.CASE_INSENSITIVE).matcher(s[0]).find()) return s;
                }
            }
        }
        return new String[]{"", ""};
    }

    static synchronized StubServer.Response translations(StubServer.Request r) {
        String ids = r.param("news_id"), country = r.param("country");
        JsonArray out = new JsonArray();
        for (JsonObject t : TRANSLATIONS) {
            if (ids.contains(t.get("news_id").getAsString()) && (country == null || country.equals(t.get("country").getAsString()))) out.add(t);
        }
        return StubServer.Response.json(out);
    }

    /** One translation per user, news and language: a new one replaces the old. */
    static synchronized StubServer.Response saveTranslation(StubServer.Request r) {
        int user = userId(r);
        JsonObject q = GSON.fromJson(r.body, JsonObject.class);
        String newsId = article(str(q, "news_id")).id, country = str(q, "country");
        TRANSLATIONS.removeIf(t -> t.get("news_id").getAsString().equals(newsId) && t.get("country").getAsString().equals(country)
                && t.getAsJsonObject("user").get("id").getAsString().equals(String.valueOf(user)));
        JsonObject t = new JsonObject(), author = new JsonObject();
        author.addProperty("id", String.valueOf(user));
        author.addProperty("username", StubServer.userName(r.header("Authorization")));
        int id = TRANSLATIONS.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1;
        t.addProperty("id", id);
        t.addProperty("news_id", newsId);
        t.addProperty("user_id", user);
        t.addProperty("content", str(q, "content"));
        t.addProperty("like", 0);
        t.addProperty("dislike", 0);
        t.addProperty("country", country);
        t.add("user", author);
        t.addProperty("title", article(newsId).title);
        t.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        TRANSLATIONS.add(t);
        return StubServer.Response.text(String.valueOf(id));
    }

    static synchronized StubServer.Response userTranslations(StubServer.Request r) {
        int user = userId(r);
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject t : TRANSLATIONS) if (t.get("user_id").getAsInt() == user) own.add(0, t);
        int p = Integer.parseInt(r.param("page")), n = Integer.parseInt(r.param("limit"));
        JsonArray data = new JsonArray();
        for (JsonObject t : own.subList(Math.min(own.size(), (p - 1) * n), Math.min(own.size(), p * n))) data.add(t);
        JsonObject result = new JsonObject(), out = new JsonObject();
        result.add("data", data);
        out.add("result", result);
        return StubServer.Response.json(out);
    }

    static synchronized StubServer.Response deleteTranslation(StubServer.Request r) {
        int user = userId(r);
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        boolean removed = TRANSLATIONS.removeIf(t -> t.get("id").getAsString().equals(id) && t.get("user_id").getAsInt() == user);
        return removed ? StubServer.Response.text("ok") : StubServer.Response.error(404, "no translation " + id);
    }
}

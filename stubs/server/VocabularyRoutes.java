// Stands in for the app server's vocabulary endpoints (host api.newsapp.example): the notebook's
// categories and words (note/*, sync/*), the word packs and learning lists, the mini-game
// results and the reading notebooks (saved news). Each signed-in user's data (StubServer's account table) lives in memory; a request
// without one gets 401.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves notebook, word-pack, mini-game and reading-notebook requests on the api.newsapp.example
 * host by registering handlers with StubServer. Each handler is wrapped by signedIn, which turns
 * the Authorization header into a user id, answers 401 without one, and passes that user's
 * in-memory User record, created on first use. Categories, notes and reading notebooks are stored
 * as JSON objects in that record, with ids from one counter shared by all users and all three
 * kinds. register clears the users but not the counter. Word packs are fixed tables, and a word's
 * id is (pack position + 1) * 100 + its index, so "reisen" word 1 is 201; remember stores levels
 * under these ids and learning reads them back. Reading-notebook calls first give a user with no
 * notebooks a default one, which cannot be deleted. News ids are stored as "n" plus the number,
 * and only ids that NewsRoutes.ARTICLES holds are kept.
 */
public final class VocabularyRoutes {
    private static final String HOST = "api.newsapp.example";
    /** Word packs: slug → {word, article, plural, English meaning, level, Ukrainian meaning}. */
    private static final Map<String, String[][]> PACKS = new LinkedHashMap<>();
    private static final Map<Integer, User> USERS = new HashMap<>();
    private static int nextId = 1;

    static {
        PACKS.put("essen-trinken", new String[][]{
                {"Brot", "das", "Brote", "bread", "1", "хліб"}, {"Wasser", "das", "", "water", "1", "вода"},
                {"Apfel", "der", "Äpfel", "apple", "1", "яблуко"}, {"Milch", "die", "", "milk", "1", "молоко"},
                {"Kartoffel", "die", "Kartoffeln", "potato", "2", "картопля"}});
        PACKS.put("reisen", new String[][]{
                {"Zug", "der", "Züge", "train", "1", "потяг"}, {"Bahnhof", "der", "Bahnhöfe", "station", "2", "вокзал"},
                {"Koffer", "der", "Koffer", "suitcase", "2", "валіза"}});
    }

    /** What the server holds for one user. */
    public static final class User {
        public final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
        public final Map<Integer, JsonObject> notes = new LinkedHashMap<>();
        public final Map<Integer, Integer> remembered = new LinkedHashMap<>();
        /** Reading notebooks in list order; each holds its news ids under "news". */
        public final List<JsonObject> readingNotebooks = new ArrayList<>();
    }

    private VocabularyRoutes() {
    }

    private interface UserHandler {
        StubServer.Response handle(StubServer.Request request, User user) throws Exception;
    }

    /** The data the server holds for this user (empty if none). */
    public static synchronized User user(int userId) {
        return USERS.computeIfAbsent(userId, t -> new User());
    }

    private static StubServer.Handler signedIn(UserHandler handler) {
        return r -> {
            Integer id = StubServer.userId(r.header("Authorization"));
            return id == null ? StubServer.Response.error(401, "not signed in") : handler.handle(r, user(id));
        };
    }

    static void register() {
        USERS.clear();
        StubServer.route(HOST, "POST", "/api/sync/category", signedIn(VocabularyRoutes::saveCategories));
        StubServer.route(HOST, "PUT", "/api/sync/category", signedIn(VocabularyRoutes::renameCategories));
        StubServer.route(HOST, "GET", "/api/sync/category", signedIn((r, u) -> list(u.categories)));
        StubServer.route(HOST, "POST", "/api/sync/note", signedIn((r, u) -> saveNotes(r, u, false)));
        StubServer.route(HOST, "PUT", "/api/sync/note", signedIn((r, u) -> saveNotes(r, u, true)));
        StubServer.route(HOST, "GET", "/api/sync/note", signedIn((r, u) -> list(u.notes)));
        StubServer.route(HOST, "POST", "/api/note/category/note", signedIn(VocabularyRoutes::addNote));
        StubServer.route(HOST, "PUT", "/api/note/category/note", signedIn(VocabularyRoutes::updateNote));
        StubServer.route(HOST, "DELETE", "/api/note/category/note/*", signedIn((r, u) -> delete(r, u.notes)));
        StubServer.route(HOST, "POST", "/api/note/category", signedIn((r, u) -> StubServer.Response.json(category(u, body(r).get("name").getAsString()))));
        StubServer.route(HOST, "PUT", "/api/note/category", signedIn(VocabularyRoutes::renameCategory));
        StubServer.route(HOST, "DELETE", "/api/note/category/*", signedIn((r, u) -> delete(r, u.categories)));
        StubServer.route(HOST, "POST", "/api/vocabulary/slug", signedIn((r, u) -> wordPack(r)));
        StubServer.route(HOST, "POST", "/api/vocabulary/word", signedIn(VocabularyRoutes::remember));
        StubServer.route(HOST, "GET", "/api/vocabulary/learning", signedIn(VocabularyRoutes::learning));
        StubServer.route(HOST, "*", "/api/reading-notebook*", signedIn(VocabularyRoutes::readingNotebook));
    }

    private static synchronized int newId() {
        return nextId++;
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static JsonObject body(StubServer.Request r) {
        return new Gson().fromJson(r.body, JsonObject.class);
    }

    private static StubServer.Response list(Map<Integer, JsonObject> items) {
        synchronized (items) {
            return StubServer.Response.json(new ArrayList<>(items.values()));
        }
    }

    private static StubServer.Response delete(StubServer.Request r, Map<Integer, JsonObject> items) {
        int id = Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1));
        synchronized (items) {
            return items.remove(id) == null ? StubServer.Response.error(404, "not found") : StubServer.Response.text("ok");
        }
    }

    /** The category of this name, made if the user has none. */
    private static JsonObject category(User user, String name) {
        synchronized (user.categories) {
            for (JsonObject c : user.categories.values()) {
                if (c.get("name").getAsString().equals(name)) return c;
            }
            JsonObject c = new JsonObject();
            int id = newId();
            c.addProperty("id", id);
            c.addProperty("name", name);
            c.addProperty("created_at", now());
            c.addProperty("sync_time", now());
            c.addProperty("deleted", false);
            user.categories.put(id, c);
            return c;
        }
    }

    private static StubServer.Response saveCategories(StubServer.Request r, User user) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement name : body(r).getAsJsonArray("name")) ids.add(category(user, name.getAsString()).get("id").getAsInt());
        return StubServer.Response.json(Map.of("data", ids, "sync_time", now()));
    }

    private static StubServer.Response renameCategories(StubServer.Request r, User user) {
        for (JsonElement e : body(r).getAsJsonArray("data")) {
            JsonObject c = user.categories.get(e.getAsJsonObject().get("idFromServer").getAsInt());
            if (c == null) return StubServer.Response.error(404, "no category");
            c.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            c.addProperty("sync_time", now());
        }
        return StubServer.Response.text("ok");
    }

    private static StubServer.Response renameCategory(StubServer.Request r, User user) {
        JsonObject b = body(r);
        JsonObject c = user.categories.get(b.get("category_id").getAsInt());
        if (c == null) return StubServer.Response.error(404, "no category");
        c.addProperty("name", b.get("name").getAsString());
        return StubServer.Response.text("ok");
    }

    /** Stores the words; a word with an id replaces the one the user has under it. */
    private static StubServer.Response saveNotes(StubServer.Request r, User user, boolean update) {
        List<Integer> ids = new ArrayList<>();
        synchronized (user.notes) {
            for (JsonElement e : body(r).getAsJsonArray("data")) {
                JsonObject note = e.getAsJsonObject();
                int id = update ? note.get("id").getAsInt() : newId();
                if (update && !user.notes.containsKey(id)) return StubServer.Response.error(404, "no word " + id);
                note.addProperty("id", id);
                note.addProperty("sync_time", now());
                user.notes.put(id, note);
                ids.add(id);
            }
        }
        return update ? StubServer.Response.text("ok") : StubServer.Response.json(Map.of("data", ids, "sync_time", now()));
    }

    private static StubServer.Response addNote(StubServer.Request r, User user) {
        JsonObject note = body(r);
        if (note.get("category_id") == null || !user.categories.containsKey(note.get("category_id").getAsInt())) {
            return StubServer.Response.error(404, "no category");
        }
        int id = newId();
        note.addProperty("id", id);
        synchronized (user.notes) {
            user.notes.put(id, note);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.add("name", note.get("name"));
        data.add("category_local", note.get("category_local"));
        data.add("category_id", note.get("category_id"));
        return StubServer.Response.json(Map.of("data", data));
    }

    private static StubServer.Response updateNote(StubServer.Request r, User user) {
        JsonObject update = body(r);
        JsonObject note = user.notes.get(update.get("note_id").getAsInt());
        if (note == null) return StubServer.Response.error(404, "no word");
        for (Map.Entry<String, JsonElement> e : update.entrySet()) note.add(e.getKey(), e.getValue());
        return StubServer.Response.text("ok");
    }

    /** One pack's words, a page of `limit` at a time. */
    private static StubServer.Response wordPack(StubServer.Request r) {
        JsonObject b = body(r);
        String slug = b.get("name").getAsString();
        String[][] words = PACKS.get(slug);
        if (words == null) return StubServer.Response.error(404, "no pack " + slug);
        int limit = Math.max(1, b.get("limit").getAsInt());
        int from = Math.max(0, b.get("page").getAsInt() - 1) * limit;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(words.length, from + limit); i++) list.add(word(slug, i, words[i]));
        JsonObject pack = new JsonObject();
        pack.addProperty("id", new ArrayList<>(PACKS.keySet()).indexOf(slug) + 1);
        pack.addProperty("count", words.length);
        pack.addProperty("vocabulary_en", slug);
        pack.add("word", list);
        return StubServer.Response.json(pack);
    }

    private static JsonObject word(String slug, int index, String[] w) {
        JsonObject translate = new JsonObject();
        translate.addProperty("tran_en", w[3]);
        translate.addProperty("tran_uk", w[5]);
        JsonObject plural = new JsonObject();
        plural.addProperty("w", w[0]);
        plural.addProperty("pn", w[2]);
        JsonObject content = new JsonObject();
        content.addProperty("gt", w[1]);
        content.add("translate", translate);
        content.add("plural_noun", plural);
        JsonObject word = new JsonObject();
        word.addProperty("id", (new ArrayList<>(PACKS.keySet()).indexOf(slug) + 1) * 100 + index);
        word.addProperty("word", w[0]);
        word.addProperty("level", Integer.parseInt(w[4]));
        word.add("content", content);
        return word;
    }

    /** Mini-game results: each word's new remember level. */
    private static StubServer.Response remember(StubServer.Request r, User user) {
        synchronized (user.remembered) {
            for (JsonElement e : body(r).getAsJsonArray("data")) {
                user.remembered.put(e.getAsJsonObject().get("word_id").getAsInt(), e.getAsJsonObject().get("status").getAsInt());
            }
        }
        return StubServer.Response.text("ok");
    }

    /** Pack words the user played: "difficult" are those last rated below 0, others the rest. */
    private static StubServer.Response learning(StubServer.Request r, User user) {
        boolean difficult = "difficult".equals(r.param("type"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String[][]> pack : PACKS.entrySet()) {
            String[][] words = pack.getValue();
            for (int i = 0; i < words.length; i++) {
                Integer level = user.remembered.get((new ArrayList<>(PACKS.keySet()).indexOf(pack.getKey()) + 1) * 100 + i);
                if (level == null || (level < 0) != difficult) continue;
                list.add(Map.of("word", words[i][0], "mean", words[i][3], "genus", words[i][1], "plural", words[i][2],
                        "level", Integer.parseInt(words[i][4]), "remember", level));
            }
        }
        return StubServer.Response.json(list);
    }

    /** The user's reading notebooks: list, create, rename or move, delete, and their news. */
    private static synchronized StubServer.Response readingNotebook(StubServer.Request r, User user) {
        List<JsonObject> books = user.readingNotebooks;
        if (books.isEmpty()) books.add(notebook(null, true));
        String[] path = r.path.substring("/api/reading-notebook".length()).split("/");
        JsonObject b = r.body.isEmpty() ? new JsonObject() : body(r);
        if (path.length > 1 && path[1].equals("news")) {
            JsonObject book = find(books, b.get("notebook_id").getAsInt());
            if (book == null) return StubServer.Response.error(404, "no notebook");
            JsonArray news = book.getAsJsonArray("news");
            List<String> changed = new ArrayList<>();
            for (JsonElement number : b.getAsJsonArray("news_ids")) {
                // The notebook API carries news ids as numbers; the news routes name article N "nN".
                JsonPrimitive id = new JsonPrimitive("n" + number.getAsString());
                if (NewsRoutes.ARTICLES.stream().noneMatch(a -> a.id.equals(id.getAsString()))) continue;
                boolean has = news.contains(id);
                if (r.method.equals("POST") && !has) news.add(id);
                if (r.method.equals("DELETE") && has) news.remove(id);
                if (r.method.equals("POST") != has) changed.add(id.getAsString());
            }
            book.addProperty("items_count", news.size());
            return r.method.equals("POST") ? StubServer.Response.json(changed) : StubServer.Response.text("ok");
        }
        JsonObject book = path.length > 1 ? find(books, Integer.parseInt(path[1])) : b.has("id") ? find(books, b.get("id").getAsInt()) : null;
        switch (r.method + (path.length > 2 ? " news" : "")) {
            case "GET":
                return StubServer.Response.json(books);
            case "POST":
                if (!b.has("name") || b.get("name").getAsString().trim().isEmpty()) return StubServer.Response.error(422, "no name");
                JsonObject created = notebook(b.get("name").getAsString(), false);
                books.add(created);
                return StubServer.Response.json(created);
            case "PUT":
                if (book == null) return StubServer.Response.error(404, "no notebook");
                if (b.has("name")) book.addProperty("name", b.get("name").getAsString());
                if (b.has("position")) {
                    books.remove(book);
                    books.add(Math.min(Math.max(b.get("position").getAsInt(), 0), books.size()), book);
                }
                return StubServer.Response.text("ok");
            case "DELETE":
                if (book == null) return StubServer.Response.error(404, "no notebook");
                if (book.get("is_default").getAsBoolean()) return StubServer.Response.error(400, "default notebook");
                books.remove(book);
                return StubServer.Response.text("ok");
            case "GET news":
                if (book == null) return StubServer.Response.error(404, "no notebook");
                JsonArray news = book.getAsJsonArray("news");
                int limit = Math.max(1, Integer.parseInt(r.param("limit"))), from = (Math.max(1, Integer.parseInt(r.param("page"))) - 1) * limit;
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(news.size(), from + limit); i++) {
                    JsonObject item = new JsonObject();
                    item.add("id", news.get(i));
                    item.addProperty("title", NewsRoutes.article(news.get(i).getAsString()).title);
                    page.add(item);
                }
                return StubServer.Response.json(Map.of("data", page, "total", news.size()));
            default:
                return StubServer.Response.error(405, r.method);
        }
    }

    private static JsonObject notebook(String name, boolean isDefault) {
        JsonObject book = new JsonObject();
        book.addProperty("id", newId());
        book.addProperty("name", name);
        book.addProperty("is_default", isDefault);
        book.addProperty("items_count", 0);
        book.add("news", new JsonArray());
        return book;
    }

    private static JsonObject find(List<JsonObject> books, int id) {
        for (JsonObject book : books) if (book.get("id").getAsInt() == id) return book;
        return null;
    }
}

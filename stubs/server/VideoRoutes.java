// Stands in for the media server's chart, album and singer endpoints (media.example/api): the
// videos NewsRoutes holds, with who sings them, the album they are on and how often they were
// watched; it filters, orders and pages them, and answers a singer's profile. It keeps each
// signed-in user's liked and disliked videos (recommendations/feedback).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VideoRoutes {
    /** {song id, singer id, album id, views} of NewsRoutes.SONGS. */
    static final int[][] FACTS = {{11, 5, 1, 340}, {12, 5, 2, 90}, {13, 6, 1, 515}};
    /** Singers {id, name, birthday, description, description in Vietnamese, then their followers' ids}. */
    static final String[][] SINGERS = {
            {"5", "Lena Berg", "12/05/1990", "<p>Sings <b>German</b> pop.<!-- draft --> Lives in Köln.</p>", "", "7", "8", "9"},
            {"6", "Max Stern", "00/05/1990", "", ""}};
    /** user id → {liked video ids, disliked video ids}. */
    static final Map<Integer, List<LinkedHashSet<String>>> FEEDBACK = new ConcurrentHashMap<>();

    /** The videos whose fact [column] is [value] (all for column -1), of the asked type, a page at a time. */
    static StubServer.Response videos(StubServer.Request r, int column, String value, boolean byViews) {
        List<int[]> rows = new ArrayList<>();
        for (int[] f : FACTS) if (column < 0 || String.valueOf(f[column]).equals(value)) rows.add(f);
        if (byViews) rows.sort((a, b) -> b[3] - a[3]);
        String type = r.param("video_type");
        List<Map<String, Object>> videos = new ArrayList<>();
        for (int[] f : rows) {
            String[] song = NewsRoutes.song(String.valueOf(f[0]));
            if (type != null && !song[3].toLowerCase(Locale.ROOT).endsWith(type.toLowerCase(Locale.ROOT))) continue;
            videos.add(Map.of("id", f[0], "name", song[1], "nameEn", song[2], "videoType", song[3],
                    "thumbnail", "", "url", "https://www.youtube.com/watch?v=song" + f[0]));
        }
        int skip = r.param("skip") == null ? 0 : Integer.parseInt(r.param("skip"));
        int limit = r.param("limit") == null ? 10 : Integer.parseInt(r.param("limit"));
        return StubServer.Response.json(Map.of("Song", videos.subList(Math.min(skip, videos.size()), Math.min(skip + limit, videos.size()))));
    }

    /** A like takes the video off the user's dislikes and a dislike off the likes; answers both lists. */
    @SuppressWarnings("unchecked")
    static synchronized StubServer.Response feedback(StubServer.Request r) {
        Integer user = StubServer.userId(r.header("Authorization"));
        if (user == null) return StubServer.Response.error(401, "not signed in");
        List<LinkedHashSet<String>> lists = FEEDBACK.computeIfAbsent(user, u -> List.of(new LinkedHashSet<>(), new LinkedHashSet<>()));
        Map<String, List<String>> body = r.json(Map.class);
        String[] keys = {"like", "dislike"};
        for (int i = 0; i < 2; i++) {
            List<String> ids = body.get(keys[i]);
            if (ids == null) continue;
            lists.get(i).addAll(ids);
            lists.get(1 - i).removeAll(ids);
        }
        return StubServer.Response.json(Map.of("like", lists.get(0), "dislike", lists.get(1)));
    }

    public static void register() {
        FEEDBACK.clear();
        StubServer.route("media.example", "POST", "/api/recommendations/feedback", VideoRoutes::feedback);
        StubServer.route("media.example", "GET", "/api/albumSongs/listSongInAlbum", r -> videos(r, 2, r.param("album_id"), false));
        StubServer.route("media.example", "GET", "/api/Singers/topvideo", r -> videos(r, 1, r.param("id_singer"), true));
        // The chart's period (type) is not told apart: the server holds only each video's total views.
        StubServer.route("media.example", "GET", "/api/Songs/topViewVideo", r -> videos(r, -1, null, true));
        StubServer.route("media.example", "GET", "/api/Singers/infor", r -> {
            for (String[] s : SINGERS) {
                if (!s[0].equals(r.param("id_singer"))) continue;
                Map<String, Object> singer = new LinkedHashMap<>();
                singer.put("name", s[1]);
                singer.put("image", "");
                singer.put("birthday", s[2]);
                singer.put("description", s[3]);
                singer.put("other", s[4]);
                List<Integer> followers = new ArrayList<>();
                for (int i = 5; i < s.length; i++) followers.add(Integer.parseInt(s[i]));
                singer.put("listFolow", followers);
                return StubServer.Response.json(Map.of("Singer", singer));
            }
            return StubServer.Response.error(404, "no singer " + r.param("id_singer"));
        });
    }
}

package mobi.belmevex.easygerman.database;

import android.database.CursorWindowAllocationException;
import android.database.sqlite.SQLiteException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;

import io.reactivex.Single;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.belmevex.easygerman.base.BaseDbFlow;
import mobi.belmevex.easygerman.model.news.DetailNews;
import mobi.belmevex.easygerman.model.news.News;
import mobi.belmevex.easygerman.model.news.NewsOffline;
import mobi.belmevex.easygerman.model.news.NewsOffline_Table;
import mobi.belmevex.easygerman.model.news.SeenNewsItem;
import mobi.belmevex.easygerman.model.news.SeenNewsItem_Table;
import mobi.belmevex.easygerman.model.news.split_translation.NewsSplitTranslationOffline;
import mobi.belmevex.easygerman.model.news.split_translation.NewsSplitTranslationOffline_Table;
import mobi.belmevex.easygerman.model.news.split_translation.NewsSplitTranslationOnline;
import mobi.belmevex.easygerman.model.news.translation.NewsTranslation;
import mobi.belmevex.easygerman.model.news.translation.NewsTranslationOffline;
import mobi.belmevex.easygerman.model.news.translation.NewsTranslationOffline_Table;

// Quản lý tất cả truy vấn liên quan đến News + NewsTranslation
public abstract class NewsQueries extends BaseDbFlow {

    // Kiểm tra tin có trong yêu thích không
    public static boolean isNewsFavorite(String idParent) {
        // A missing row and a database that is not ready both read as not favorite.
        try {
            NewsOffline n = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.id.eq(idParent))
                .querySingle();
            if (n == null) return false;
            return n.isFavorite();
        } catch (IllegalStateException | InvalidDBConfiguration e) {
            return false;
        }
    }

    // Toggle yêu thích — tạo mới nếu chưa có record
    public static Single<Boolean> setFavorite(News news) {
        return createSingle(() -> {
            NewsOffline n = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.id.eq(news.getIdParent()))
                .querySingle();
            if (n == null) {
                // Tin chưa từng vào DB → tạo mới với isFavorite = true
                n = new NewsOffline(news, true);
                n.save();
                return n.isFavorite();
            } else {
                // Flips the stored flag; the Single emits the new state, as for a new record.
                n.setFavorite(!n.isFavorite());
                n.update();
                return n.isFavorite();
            }
        });
    }

    // Kiểm tra đã xem chưa
    public static boolean isNewsSeen(String idParent) {
        // Any row with this id counts as seen. A database that is not ready, or a cursor window
        // that cannot be allocated, reads as not seen.
        try {
            return SQLite.select().from(SeenNewsItem.class)
                .where(SeenNewsItem_Table.id.eq(idParent))
                .querySingle() != null;
        } catch (IllegalStateException | InvalidDBConfiguration | CursorWindowAllocationException e) {
            return false;
        }
    }

    // Đếm số tin yêu thích
    public static int getNumFavoriteNews() {
        // Unlike the other counters, exceptions here are not caught and reach the caller. The
        // count comes from loading every matching row.
        return SQLite.select().from(NewsOffline.class)
            .where(NewsOffline_Table.isFavorite.eq(true))
            .queryList().size();
    }

    // Đếm số tin đã xem
    public static int getNumNewsReaded() {
        try {
            return SQLite.select().from(SeenNewsItem.class)
                .queryList().size();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    // Đếm tin đã đọc trong 1 ngày cụ thể (từ startOfDayMs = 00:00:00 đến 23:59:59 cùng ngày)
    public static int countSeenNewsOnDay(long startOfDayMs) {
        try {
            // This is the last millisecond of the day, and BETWEEN includes both ends. With
            // startOfDayMs = 0, endOfDayMs = 86,400,000 − 1 = 86,399,999, which is 23:59:59.999.
            long endOfDayMs = startOfDayMs + 24L * 60L * 60L * 1000L - 1L;
            int count = SQLite.select().from(SeenNewsItem.class)
                .where(SeenNewsItem_Table.date.between(new Date(startOfDayMs)).and(new Date(endOfDayMs)))
                .queryList().size();
            return count;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    // Lấy danh sách IDs đã xem
    public static List<String> getSeenNewsIds() {
        try {
            List<String> out = new ArrayList<>();
            List<SeenNewsItem> items = SQLite.select().from(SeenNewsItem.class).queryList();
            if (!items.isEmpty()) {
                for (SeenNewsItem i : items) {
                    // Rows with a null id are dropped, so this list can be shorter than
                    // getNumNewsReaded().
                    if (i.getId() != null) out.add(i.getId());
                }
                return out;
            }
            return new ArrayList<>();
        } catch (IllegalStateException e) {
            return new ArrayList<>();
        }
    }

    // Trong tập tin ids, trả về các tin đã xem
    public static List<String> getSeenIdsIn(List<String> ids) {
        // Null or empty input returns an empty list without querying, so an empty IN list is never
        // built.
        if (ids == null || ids.isEmpty()) return new ArrayList<>();
        try {
            List<String> seen = new ArrayList<>();
            // The result follows the order the query returns rows, not the order of ids. It holds
            // only the ids that have a seen row.
            for (SeenNewsItem i : SQLite.select().from(SeenNewsItem.class)
                    .where(SeenNewsItem_Table.id.in(ids)).queryList()) {
                if (i.getId() != null) seen.add(i.getId());
            }
            return seen;
        } catch (IllegalStateException e) {
            return new ArrayList<>();
        }
    }

    // Lấy danh sách IDs yêu thích
    public static List<String> getFavoriteNewsIds() {
        try {
            List<String> ids = new ArrayList<>();
            // Newest first by date. Any exception, not only database ones, yields an empty list.
            List<NewsOffline> list = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.isFavorite.eq(true))
                .orderBy(NewsOffline_Table.date, false)
                .queryList();
            for (NewsOffline n : list) ids.add(n.getId());
            return ids;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // Nếu có từ 100 tin đã xem trở lên thì xóa bớt 50 tin cũ nhất
    public static void trimSeenNews() {
        // Below 100 rows nothing is deleted. At 100 or more, the first 50 rows the query returns
        // are removed, so 130 rows become 80.
        if (SQLite.selectCountOf().from(SeenNewsItem.class).count() >= 100) {
            List<SeenNewsItem> seenList = SQLite.select().from(SeenNewsItem.class)
                .orderBy(NewsOffline_Table.date, true) // cũ nhất trước
                .limit(50)
                .queryList();
            List<String> ids = new ArrayList<>();
            for (SeenNewsItem item : seenList) ids.add(item.getId());
            SQLite.delete().from(SeenNewsItem.class)
                .where(SeenNewsItem_Table.id.in(ids))
                .execute();
        }
    }

    // Gộp các bản dịch của các tin theo ngôn ngữ
    public static List getTranslationOfflineById(String newsIds, String language) {
        List newsTranslations = new ArrayList<>();
        // loadTranslations returns null on a database error, and that case yields an empty list
        // here.
        List<NewsTranslationOffline> newsTranslationOfflines = loadTranslations(newsIds, language);
        if (newsTranslationOfflines != null) for (NewsTranslationOffline newsTranslationOffline : newsTranslationOfflines)
            newsTranslations.addAll(newsTranslationOffline.getNewsTranslation());
        return newsTranslations;
    }

    // newsIds là 1 id hoặc mảng JSON các id
    public static List<NewsTranslationOffline> loadTranslations(String newsIds, String language) {
        try {
            Where s = SQLite.select().from(NewsTranslationOffline.class).where();
            // A string containing '[' is parsed as a JSON array of ids, matched with one IN condition.
            // Otherwise the whole string is one id. A null newsIds throws NullPointerException,
            // which none of the catches cover.
            if (newsIds.contains("[")) {
                List<String> optionsTitle = (new Gson()).fromJson(newsIds, new TypeToken<List<String>>(){}.getType());
                s.or(NewsTranslationOffline_Table.idNews.in(optionsTitle));
            } else s.or(NewsTranslationOffline_Table.idNews.eq(newsIds));
            s.and(NewsTranslationOffline_Table.lang.eq(language));
            return s.queryList();
        } catch (IllegalStateException | CursorWindowAllocationException | InvalidDBConfiguration e) {
            // Callers must handle null, which means the query failed, not that nothing matched.
            return null;
        }
    }

    // Keeps translations fetched from the server under the same ids string and language that
    // getTranslationOfflineById reads them back by, replacing what was kept there before.
    public static void saveNewsTranslation(String newsIds, String language, List<NewsTranslation> translations) {
        SQLite.delete().from(NewsTranslationOffline.class)
            .where(NewsTranslationOffline_Table.idNews.eq(newsIds))
            .and(NewsTranslationOffline_Table.lang.eq(language))
            .execute();
        new NewsTranslationOffline(newsIds, language, new Gson().toJson(translations)).save();
    }

    // Đếm số dòng bản dịch chứa từ khóa cụ thể
    public static int getNumTranslationHistory(String query) {
        // query goes into LIKE unescaped, so % and _ inside it act as wildcards.
        return SQLite.select().from(NewsTranslationOffline.class)
            .where(NewsTranslationOffline_Table.data.like("%" + query + "%"))
            .queryList().size();
    }

    // Xóa lịch sử đã xem
    public static void clearSeenNews() {
        try { SQLite.delete().from(SeenNewsItem.class).execute(); }
        catch (IllegalStateException ignored) {}
    }

    // Tìm kiếm bài viết trong bản dịch - trả về News (không phải NewsTranslation)
    public static Single<List<News>> loadNewsHasMyOwnTranslation(String query, int page) {
        // page is 1-based, so page 3 gives offset 20, rows 21–30. Paging applies to the
        // NewsOffline query, after every matching translation has been loaded.
        return createSingle(() -> {
            // Tìm record bản dịch chứa từ khóa
            List<NewsTranslationOffline> matches = SQLite.select().from(NewsTranslationOffline.class)
                .where(NewsTranslationOffline_Table.data.like("%" + query + "%"))
                .queryList();

            // Lấy id tin từ các record dịch
            List<String> ids = new ArrayList<>();
            // A news item with several matching translations adds its id more than once; IN still
            // returns each news row once.
            for (NewsTranslationOffline match : matches) ids.add(match.getIdNews());

            // Lấy News gốc từ NewsOffline
            List<NewsOffline> matchesNews = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.id.in(ids))
                .offset((page - 1) * 10)
                .limit(10)
                .queryList();
            List<News> news = new ArrayList<>();
            for (NewsOffline n : matchesNews) news.add(n.getSimpleNews());
            return news;
        });
    }

    // Tải 10 tin mỗi lần theo độ khó
    public static Single<List<NewsOffline>> loadOfflineNews(int page, boolean isDifficult) {
        return createSingle(() -> {
            // Newest first, 10 per page; page 1 is offset 0.
            List<NewsOffline> list = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.isDifficult.eq(isDifficult))
                .orderBy(NewsOffline_Table.date, false)
                .offset((page - 1) * 10)
                .limit(10)
                .queryList();
            return new ArrayList<>(list);
        });
    }

    // Lấy SplitTranslation offline (nếu có)
    public static NewsSplitTranslationOffline loadSplitTranslation(String idNews) {
        // Returns null when no split translation is stored for idNews.
        return SQLite.select().from(NewsSplitTranslationOffline.class)
            .where(NewsSplitTranslationOffline_Table.idNews.eq(idNews))
            .querySingle();
    }

    // Lưu split translation offline
    public static void saveSplitTranslation(String idNews, List items) {
        NewsSplitTranslationOffline splitTranslationOffline = NewsSplitTranslationOnline.Companion.toOfflineContent(idNews, items);
        splitTranslationOffline.save();
    }

    public static Boolean clearAllFavoriteNews() {
        try {
            // Rows are updated one at a time. On SQLiteException the rows already updated stay
            // unfavorited and FALSE is returned.
            for (NewsOffline n : SQLite.select()
                .from(NewsOffline.class)
                .where(NewsOffline_Table.isFavorite.eq(true))
                .queryList()) {
                n.setFavorite(false);
                n.update();
            }
            return Boolean.TRUE;
        } catch (SQLiteException ignored) {
            return Boolean.FALSE;
        }
    }

    public static Single<Boolean> clearTranslations() {
        return createSingle(()-> {
            // Deletes every translation row for every language.
            Delete.table(NewsTranslationOffline.class);
            return true;
        });
    }

    // Lọc tin theo source + kinds bằng SQL WHERE
    public static Single<List<News>> filterNews(String source,
                                                       java.util.List<String> allowedKinds,
                                                       boolean isDifficult,
                                                       int page) {
        return createSingle(() -> {
            // page is 1-based, so page 2 gives offset 10.
            int offset = (page - 1) * 10;
            List<NewsOffline> rows = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.isDifficult.eq(isDifficult))
                .and(source != null && !source.isEmpty() ? NewsOffline_Table.source.eq(source) : null)
                .and(allowedKinds != null && !allowedKinds.isEmpty() ? NewsOffline_Table.kind.in(allowedKinds) : null)
                .orderBy(NewsOffline_Table.date, false)
                .offset(offset)
                .limit(10)
                .queryList();
            java.util.List<News> out = new java.util.ArrayList<>();
            for (NewsOffline n : rows) out.add(n.getSimpleNews());
            return out;
        });
    }

    // Tải 10 tin yêu thích mỗi lần: level 0 = dễ, 1 = khó, giá trị khác = cả tin khó lẫn tin dễ
    public static Single<List<News>> loadFavoriteNews(int page, int level) {
        // Level 0 reads easy rows and level 1 difficult rows; any other value merges both groups.
        if (level == 0 || level == 1) {
            boolean isDifficult = level != 0;
            return createSingle(() -> {
                List<NewsOffline> rows = SQLite.select().from(NewsOffline.class)
                    .where(NewsOffline_Table.isFavorite.eq(true))
                    .and(NewsOffline_Table.isDifficult.eq(isDifficult))
                    .orderBy(NewsOffline_Table.date, false)
                    .offset((page - 1) * 10)
                    .limit(10)
                    .queryList();
                List<News> result = new ArrayList<>();
                for (NewsOffline n : rows) result.add(n.getSimpleNews());
                return result;
            });
        }
        // Each group is paged separately with the same offset, so one page holds up to 20 items.
        // Page 2 takes rows 11–20 of the difficult group and rows 11–20 of the easy group.
        return createSingle(() -> {
            // Tin khó
            List<NewsOffline> difficult = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.isFavorite.eq(true))
                .and(NewsOffline_Table.isDifficult.eq(true))
                .orderBy(NewsOffline_Table.date, false)
                .offset((page - 1) * 10)
                .limit(10)
                .queryList();

            // Tin dễ
            List<NewsOffline> easy = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.isFavorite.eq(true))
                .and(NewsOffline_Table.isDifficult.eq(false))
                .orderBy(NewsOffline_Table.date, false)
                .offset((page - 1) * 10)
                .limit(10)
                .queryList();

            // Tin khó trước, tin dễ sau
            List<News> result = new ArrayList<>();
            // Difficult rows come first regardless of date.
            for (NewsOffline n : difficult) result.add(n.getSimpleNews());
            for (NewsOffline n : easy)      result.add(n.getSimpleNews());
            return result;
        });
    }

    // Tải tất cả đã xem theo trang, sắp xếp tin mới nhất trước
    public static Single<List<News>> loadHistoryNews(int page) {
        return createSingle(() -> {
            // Bước 1: Lấy IDs đã xem theo thứ tự tin mới nhất
            List<SeenNewsItem> seenItems = SQLite.select().from(SeenNewsItem.class)
                .orderBy(NewsOffline_Table.date, false)
                .offset((page - 1) * 10)
                .limit(10)
                .queryList();

            List<String> ids = new ArrayList<>();
            for (SeenNewsItem item : seenItems) ids.add(item.getId());

            // Bước 2: Lấy News theo IDs
            List<NewsOffline> matches = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.id.in(ids))
                .queryList();

            // Để lưu trữ tin tức khớp với IDs
            List<News> result = new ArrayList<>();

            // Tạo danh sách tạm thời để duyệt các tin tức
            List<NewsOffline> tempMatches = new ArrayList<>(matches);

            // Tạo HashMap để lưu trữ News theo ID
            Map<String, News> newsMap = new HashMap<>();

            // Duyệt danh sách tạm và thêm vào HashMap
            for (NewsOffline news : tempMatches) {
                // Keyed by id so that rows from the IN query, which come back in no set order, can
                // be put back in the order of ids.
                newsMap.put(news.getId(), news.getSimpleNews());
            }

            // Duyệt qua IDs đã có thứ tự và thêm vào kết quả
            for (String id : ids) {
                // An id with no NewsOffline row is skipped, so a page can hold fewer than 10
                // items.
                if (newsMap.get(id) != null) {
                    result.add(newsMap.get(id));
                }
            }

            return result;
        });
    }

    // Lấy tin đơn giản theo id
    public static News getSimpleNewsById(String id) {
        NewsOffline n = SQLite.select().from(NewsOffline.class)
            .where(NewsOffline_Table.id.eq(id))
            .querySingle();
        // Null when no row has this id.
        return n != null ? n.getSimpleNews() : null;
    }

    // Lấy bài chi tiết từ bản lưu offline theo id
    public static Single<DetailNews> loadDetailNews(String newsId) {
        return createSingle(() -> {
            NewsOffline off = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.id.eq(newsId))
                .querySingle();
            if (off == null) return null;
            News news = off.getSimpleNews();
            if (news == null) return null;
            News.Value v = news.getValue();
            if (v != null) {
                // The detail takes the parent id of the news, the same value NewsOffline rows are
                // keyed by.
                v.setId(news.getIdParent());
                return v.getAsDetailNews();
            }
            return null;
        });
    }

    /**
     * Returns up to 5 items. It first takes rows with the same difficulty, and also the same kind
     * when kind is non-empty, newest first.
     */
    public static Single<List<News>> loadOtherNews(String excludeId, String kind, Boolean isDifficult) {
        return createSingle(() -> {
            // Lay 5 bai cung kind (neu co), cung do kho
            Where<NewsOffline> query = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.id.notEq(excludeId))
                .and(NewsOffline_Table.isDifficult.is(isDifficult));

            if (kind != null && !kind.isEmpty()) {
                query = query.and(NewsOffline_Table.kind.eq(kind));
            }

            List<NewsOffline> rows = query
                .limit(5)
                .orderBy(NewsOffline_Table.date, false)
                .queryList();

            List<News> result = new ArrayList<>();
            for (NewsOffline n : rows) result.add(n.getSimpleNews());

            // Neu it hon 5, bo sung cac bai moi nhat khac
            if (result.size() < 5) {
                // The top-up excludes the viewed id and the ids already picked here.
                List<String> excludeIds = new ArrayList<>();
                excludeIds.add(excludeId);
                for (NewsOffline n : rows) excludeIds.add(n.getId());
                // Asks for exactly the missing count, so 2 found gives a limit of 3.
                List<News> more = loadNewsExcluding(excludeIds, 5 - result.size());
                result.addAll(more);
            }
            return result;
        });
    }

    /**
     * Newest first, at most limit rows whose id is not in excludeIds.
     */
    public static List<News> loadNewsExcluding(List<String> excludeIds, int limit) {
        List<NewsOffline> rows = SQLite.select().from(NewsOffline.class)
            .where(NewsOffline_Table.id.notIn(excludeIds))
            .limit(limit)
            .orderBy(NewsOffline_Table.date, false)
            .queryList();
        List<News> result = new ArrayList<>();
        for (NewsOffline n : rows) result.add(n.getSimpleNews());
        return result;
    }

    // Chép các trường của bài chi tiết vào "value" trong simpleData đã lưu offline
    public static void saveDetailNews(DetailNews news) {
        // A null news or id, a missing row, or null simpleData does nothing.
        if (news != null && news.getId() != null) {
            NewsOffline n = SQLite.select().from(NewsOffline.class)
                .where(NewsOffline_Table.id.eq(news.getId()))
                .querySingle();
            if (n != null && n.getSimpleData() != null) {
                try {
                    // Malformed JSON, a non-object root or a non-object value throws a
                    // RuntimeException. It is swallowed and the row is left untouched.
                    JsonObject root = JsonParser.parseString(n.getSimpleData()).getAsJsonObject();
                    JsonObject value = root.getAsJsonObject("value");
                    if (value != null) {
                        Gson gson = new Gson();
                        JsonObject detail = gson.toJsonTree(news).getAsJsonObject();
                        // These keys are the names Gson serializes DetailNews fields under. A
                        // field serialized under another name is not copied.
                        String[] keys = {"title", "date", "tag", "level_goethe", "source", "kind"};
                        for (String key : keys) {
                            copyField(detail, value, key);
                        }
                        JsonElement content = detail.get("content");
                        if (content != null && content.isJsonObject()) {
                            // Fields of content are copied flat into value, not under a content
                            // key.
                            String[] contentKeys = {"video", "audio", "body", "mark"};
                            for (String key : contentKeys) {
                                copyField(content.getAsJsonObject(), value, key);
                            }
                        }
                        n.setSimpleData(gson.toJson(root));
                        n.save();
                    }
                } catch (RuntimeException ignored) {}
            }
        }
    }

    // Chép trường key từ source sang target nếu có giá trị khác null
    private static void copyField(JsonObject source, JsonObject target, String key) {
        // A missing or JSON-null field leaves the existing value in target as it is.
        JsonElement element = source.get(key);
        if (element != null && !element.isJsonNull()) {
            target.add(key, element);
        }
    }
}

/*
 * Keeps favorite and seen marks for videos as 0/1 integer flags on stored VideoObject rows, looked
 * up by id through findVideo. Marking a video saves the passed object with the flag set when no
 * row exists yet, or updates the stored row otherwise. Every favorite change posts a
 * FAVORITE_VIDEO event on the default EventBus, while seen changes post none. Rows left with
 * neither flag set are deleted by toggleFavoriteVideo and clearSeenVideos.
 */
package mobi.belmevex.easygerman.database;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import event.EventType;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.model.videos.ListVideoObject.VideoObject;
import mobi.belmevex.easygerman.model.videos.VideoObject_Table;

/**
 * Quản lý truy vấn video (yêu thích + đã xem)
 */
public abstract class VideoQueries {

    // ==================== YÊU THÍCH ====================

    public static boolean addFavoriteVideo(VideoObject video) {
        if (video == null) return false;
        // findVideo gives null both for an unknown id and for a failed lookup, so either case
        // saves the passed object as a new row.
        VideoObject stored = findVideo(video);
        if (stored == null) {
            video.setIsFavorite(1);
            // The event is posted before the row is written and regardless of what save returns.
            EventBus.getDefault().post(new EventMessage(EventType.FAVORITE_VIDEO));
            // Returns the model adapter's save result.
            return FlowManager.getModelAdapter(VideoObject.class).save(video);
        }
        stored.setIsFavorite(1);
        EventBus.getDefault().post(new EventMessage(EventType.FAVORITE_VIDEO));
        return FlowManager.getModelAdapter(VideoObject.class).update(stored);
    }

    // Phiên bản danh sách
    public static void addFavoriteVideos(List<VideoObject> videos) {
        if (videos == null || videos.isEmpty()) return;
        // One event is posted per video. An exception on one video is logged and the loop goes
        // on with the rest.
        for (VideoObject video : videos) {
            try {
                VideoObject stored = findVideo(video);
                // Same save-or-update as addFavoriteVideo, but the adapter results are discarded.
                if (stored == null) {
                    video.setIsFavorite(1);
                    EventBus.getDefault().post(new EventMessage(EventType.FAVORITE_VIDEO));
                    FlowManager.getModelAdapter(VideoObject.class).save(video);
                } else {
                    stored.setIsFavorite(1);
                    EventBus.getDefault().post(new EventMessage(EventType.FAVORITE_VIDEO));
                    FlowManager.getModelAdapter(VideoObject.class).update(stored);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean toggleFavoriteVideo(VideoObject video) {
        if (video == null) return false;
        // Only a stored video can be unfavorited here; an unknown id returns false with no event.
        VideoObject stored = findVideo(video);
        if (stored == null) return false;
        // A seen video keeps its row with the favorite flag cleared, so its seen mark survives; an
        // unseen one has its row deleted outright.
        if (isVideoSeen(stored.getId())) {
            stored.setIsFavorite(0);
            EventBus.getDefault().post(new EventMessage(EventType.FAVORITE_VIDEO));
            return FlowManager.getModelAdapter(VideoObject.class).update(stored);
        } else {
            SQLite.delete().from(VideoObject.class)
                .where(VideoObject_Table.id.eq(video.getId())).execute();
            EventBus.getDefault().post(new EventMessage(EventType.FAVORITE_VIDEO));
            // Reports success as no favorite row with this id remaining after the delete.
            return !isFavoriteVideo(video.getId());
        }
    }

    /**
     * A lookup that throws IllegalStateException is logged and yields an empty list.
     */
    public static List<VideoObject> getFavoriteVideos() {
        try {
            return SQLite.select().from(VideoObject.class)
                .where(VideoObject_Table.is_favorite.eq(1))
                .queryList();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * True only when a row with this id exists and its is_favorite flag is 1.
     */
    public static boolean isFavoriteVideo(int id) {
        return SQLite.select().from(VideoObject.class)
            .where(VideoObject_Table.id.eq(id))
            .and(VideoObject_Table.is_favorite.eq(1))
            .querySingle() != null;
    }

    // Lấy danh sách IDs yêu thích
    public static java.util.List<String> getFavoriteVideoIds() {
        try {
            java.util.List<String> ids = new java.util.ArrayList<>();
            java.util.List<VideoObject> videos = SQLite.select().from(VideoObject.class)
                .where(VideoObject_Table.is_favorite.eq(1))
                .queryList();
            // Integer ids become strings, e.g. 42 becomes "42".
            for (VideoObject v : videos) ids.add(String.valueOf(v.getId()));
            return ids;
        } catch (IllegalStateException e) {
            return new java.util.ArrayList<>();
        }
    }

    public static int countFavoriteVideos() {
        // The count is the size of the loaded row list; IllegalStateException gives 0.
        try {
            return SQLite.select().from(VideoObject.class)
                .where(VideoObject_Table.is_favorite.eq(1))
                .queryList().size();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    // ==================== ĐÃ XEM ====================

    public static void markVideoSeen(VideoObject video) {
        // Unlike the favorite methods, no event is posted, and an InvalidDBConfiguration is
        // swallowed.
        if (video == null) return;
        try {
            VideoObject stored = findVideo(video);
            if (stored == null) {
                video.setIsSeen(1);
                FlowManager.getModelAdapter(VideoObject.class).save(video);
            } else {
                stored.setIsSeen(1);
                FlowManager.getModelAdapter(VideoObject.class).update(stored);
            }
        } catch (InvalidDBConfiguration ignored) {}
    }

    public static List<VideoObject> getSeenVideos() {
        try {
            return SQLite.select().from(VideoObject.class)
                .where(VideoObject_Table.is_seen.eq(1))
                .queryList();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static boolean isVideoSeen(int id) {
        return SQLite.select().from(VideoObject.class)
            .where(VideoObject_Table.id.eq(id))
            .and(VideoObject_Table.is_seen.eq(1))
            .querySingle() != null;
    }

    // Xóa trạng thái is_seen của mọi video đã xem
    public static void clearSeenVideos() {
        // Each seen row is reset to 0 one by one; the delete after this block runs even if this
        // step throws, removing rows whose flags are both 0, which includes just-reset videos that
        // were not favorites.
        try {
            List<VideoObject> seenVideos = SQLite.select().from(VideoObject.class)
                .where(VideoObject_Table.is_seen.eq(1))
                .queryList();
            for (VideoObject video : seenVideos) {
                video.setIsSeen(0);
                FlowManager.getModelAdapter(VideoObject.class).update(video);
            }
        } catch (IllegalStateException e) { e.printStackTrace(); }
        // Xóa hẳn các bản ghi không yêu thích và chưa xem
        SQLite.delete().from(VideoObject.class)
            .where(VideoObject_Table.is_seen.eq(0))
            .and(VideoObject_Table.is_favorite.eq(0))
            .execute();
    }

    // ==================== TIỆN ÍCH ====================

    public static VideoObject findVideo(VideoObject video) {
        // Matches on id alone; any exception, including one from a null video, yields null.
        try {
            return SQLite.select().from(VideoObject.class)
                .where(VideoObject_Table.id.eq(video.getId()))
                .querySingle();
        } catch (Exception ignored) {
            return null;
        }
    }
}

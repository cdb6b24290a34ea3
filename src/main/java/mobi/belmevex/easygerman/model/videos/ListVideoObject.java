package mobi.belmevex.easygerman.model.videos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of videos from the media server ("Song" list, as in ResponseVideoObject). VideoObject is
 * also the row of the local video table, which keeps the favourite and seen flags.
 */
public class ListVideoObject {
    @SerializedName("Song")
    List<VideoObject> videoObjects;

    public List<VideoObject> getVideoObjects() {
        return videoObjects;
    }

    public static class VideoObject {
        int id;
        String name;
        String nameEn;
        String thumbnail;
        String url;
        String videoType;
        int is_favorite;
        int is_seen;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setIsFavorite(int isFavorite) {
            is_favorite = isFavorite;
        }

        public void setIsSeen(int isSeen) {
            is_seen = isSeen;
        }
    }
}

package mobi.belmevex.easygerman.model.news;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The detail of a news item kept for offline reading, row of `detail_news`: the DetailNews JSON
 * under its id.
 */
public class NewsDetailOffline extends BaseModel {
    String id;
    String data;

    public NewsDetailOffline() {
    }

    /** Null when the detail has no id to store it under. */
    public static NewsDetailOffline create(DetailNews detailNews) {
        if (detailNews.getId() == null) return null;
        NewsDetailOffline offline = new NewsDetailOffline();
        offline.id = detailNews.getId();
        offline.data = detailNews.toJson();
        return offline;
    }
}

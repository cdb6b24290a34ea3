package mobi.belmevex.easygerman.model.news;

import java.sql.Date;

/**
 * A news item the user opened, row of `news_readed`: its id and when it was seen.
 */
public class SeenNewsItem {
    String id;
    Date date;

    public SeenNewsItem() {
    }

    public SeenNewsItem(String id, Date date) {
        this.id = id;
        this.date = date;
    }

    public String getId() {
        return id;
    }
}

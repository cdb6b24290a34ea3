/*
 * Holds one favourite news entry whose plain fields map to a table row through FavoriteNews_Table,
 * which reads and writes the package-private fields directly. Constructors fill it from a list
 * item or a detail item. The image and date getters adjust the stored values on the way out.
 */
package mobi.belmevex.easygerman.model.favorite_history;

import mobi.belmevex.easygerman.model.news.BaseNewsItem;
import mobi.belmevex.easygerman.model.news.DetailNews;
import mobi.belmevex.easygerman.model.news.News;
import mobi.belmevex.easygerman.util.app.VersionUtil;

public class FavoriteNews {

    int id;
    String newsId;
    String image;
    String title;
    String date;
    int isEasyNews; // easy -> 1, not easy -> 0
    /**
     * Kept only in memory: the table adapter neither saves nor loads it, so entries read from the
     * database have it null.
     */
    private BaseNewsItem baseNewsItem;
    private News newsItem;

    public FavoriteNews() {
    }

    public FavoriteNews(int id, String newsId, String image, String title, String date, int isEasyNews) {
        this.id = id;
        this.newsId = newsId;
        this.image = image;
        this.title = title;
        this.date = date;
        this.isEasyNews = isEasyNews;
    }

    public FavoriteNews(BaseNewsItem baseNewsItem) {
        this.newsId = baseNewsItem.getId();
        this.image = baseNewsItem.getImageUrl();
        this.title = baseNewsItem.getTitle();
        this.date = VersionUtil.formatDate(baseNewsItem.getPubdate());
        // Stored inverted: a difficult item becomes 0 and an easy one becomes 1.
        this.isEasyNews = baseNewsItem.isDifficult() ? 0 : 1;
        this.baseNewsItem = baseNewsItem;
    }

    public FavoriteNews(BaseNewsItem baseNewsItem, boolean isDifficult) {
        this.newsId = baseNewsItem.getId();
        this.image = baseNewsItem.getImageUrl();
        this.title = baseNewsItem.getTitle();
        this.date = VersionUtil.formatDate(baseNewsItem.getPubdate());
        this.isEasyNews = isDifficult ? 0 : 1;
        this.baseNewsItem = baseNewsItem;
    }

    public FavoriteNews(DetailNews detailNews) {
        this.newsId = detailNews.getId();
        this.image = detailNews.getImage();
        this.title = detailNews.getTitle();
        // Stores the raw millisecond count as text, which getDate later formats; entries built
        // from a detail item are always marked not easy (0).
        this.date = String.valueOf(detailNews.getTimeMilies());
        this.isEasyNews = 0;
    }

    public BaseNewsItem getBaseNewsItem() {
        return baseNewsItem;
    }

    public void setBaseNewsItem(BaseNewsItem baseNewsItem) {
        this.baseNewsItem = baseNewsItem;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String id) {
        this.newsId = id;
    }

    public String getImage() {
        // Only a non-empty value with no "http" in it gets the fixed storage prefix, so "a.jpg"
        // becomes the prefix followed by "a.jpg"; null, empty values and full URLs are returned as
        // stored.
        if (image != null && !image.isEmpty() && !image.contains("http")) {
            return "https://media.news.example/storage/" + image;
        }

        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        if (date != null) {
            try {
                // On success the formatted text replaces the stored field, and the adapter writes
                // that text on the next save. Text that does not parse as a number is left
                // unchanged.
                date = VersionUtil.formatDate(Double.valueOf(date));
            } catch (NumberFormatException e) {
            }
        }

        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isEasyNews() {
        // Any stored value other than 1, including a default 0, reads as not easy.
        return isEasyNews == 1 ? true : false;
    }

    public void setIsEasyNews(int isEasyNews) {
        this.isEasyNews = isEasyNews;
    }
}

/*
 * Stores the translations of one news item in one language as a DBFlow row. idNews and lang
 * identify the news item and language, and data holds the JSON text. getNewsTranslation turns that
 * text back into a list of NewsTranslation each time it is called.
 */
package mobi.belmevex.easygerman.model.news.translation;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class NewsTranslationOffline extends BaseModel {
    /**
     * Remains 0 until setId assigns it.
     */
    private long id;

    private String idNews;

    private String lang;

    private String data;

    public NewsTranslationOffline() {
    }

    public NewsTranslationOffline(String idNews, String lang, String data) {
        this.idNews = idNews;
        this.lang = lang;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public String getIdNews() {
        return idNews;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Gson parses data on every call into a new list, so edits to the returned list never change
     * data; setData must be called to store changes.
     */
    public List<NewsTranslation> getNewsTranslation() {
        List<NewsTranslation> newsTranslations = new ArrayList<>();
        try {
            List<NewsTranslation> parsed = new Gson().fromJson(data, new TypeToken<List<NewsTranslation>>() {
            }.getType());
            // Gson returns null for null input, so a missing data string gives an empty list
            // rather than null.
            if (parsed != null) {
                newsTranslations.addAll(parsed);
            }
        } catch (JsonSyntaxException e) {
            // malformed data yields an empty list
        }
        return newsTranslations;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdNews(String idNews) {
        this.idNews = idNews;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}

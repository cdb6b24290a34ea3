/*
 * Holds one offline record of split translations for a news item, keyed by idNews, with the
 * translations kept as a JSON string in data and saved through DBFlow's base model.
 * getNewsTranslation parses data again on each call, so a later setData changes what it returns.
 */
package mobi.belmevex.easygerman.model.news.split_translation;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.model.news.translation.NewsTranslation;

public class NewsSplitTranslationOffline extends BaseModel {
    private String idNews;

    private String data;

    public NewsSplitTranslationOffline() {
    }

    public NewsSplitTranslationOffline(String idNews, String data) {
        this.idNews = idNews;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getIdNews() {
        return idNews;
    }

    public List<NewsTranslation> getNewsTranslation() {
        List<NewsTranslation> newsTranslations = new ArrayList<>();
        // Gson returns null for null data, which leaves the list empty; malformed JSON throws
        // JsonSyntaxException, which is swallowed, so callers also get an empty list. Data of "[]"
        // gives an empty list as well.
        try {
            List<NewsTranslation> parsed = new Gson().fromJson(data, new TypeToken<List<NewsTranslation>>() {
            }.getType());
            if (parsed != null) {
                newsTranslations.addAll(parsed);
            }
        } catch (JsonSyntaxException ignored) {}

        return newsTranslations;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIdNews(String idNews) {
        this.idNews = idNews;
    }
}

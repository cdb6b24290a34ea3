/*
 * A DBFlow model for a saved news item. It keeps the News as JSON in simpleData, alongside its
 * source, its kind, an epoch-millisecond date and flags for difficulty and favourite. It can be
 * built from raw values, from a News (with getDateData parsing the date text) or through create
 * from a DetailNews and a News. getSimpleNews turns simpleData back into a News with Gson.
 */
package mobi.belmevex.easygerman.model.news;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsOffline extends BaseModel {
    private String id;
    private String simpleData;
    private boolean isDifficult;
    private String source;
    private long date;
    String kind;
    private boolean isFavorite;

    public NewsOffline() {
    }

    public NewsOffline(String id, String simpleData, boolean isDifficult, String source, long date, String kind, boolean isFavorite) {
        this.id = id;
        this.kind = kind;
        this.simpleData = simpleData;
        this.isDifficult = isDifficult;
        this.source = source;
        this.date = date;
        this.isFavorite = isFavorite;
    }

    /**
     * A null News leaves every field at its default. Without a value object only id and simpleData
     * are filled, so date stays 0, source and kind stay null and isFavorite stays false whatever
     * was passed. isDifficult is never set here and stays false.
     */
    public NewsOffline(News data, boolean isFavorite) {
        if (data == null) return;

        this.id = data.getIdParent();
        this.simpleData = data.toJson();

        if(data.getValue() == null) return;
        long dateData = getDateData(data);

        this.source = data.getValue().getSource();
        this.date = dateData;
        this.kind = data.getValue().getKind();
        this.isFavorite = isFavorite;
    }

    @SuppressLint("SimpleDateFormat")
    public static NewsOffline create(DetailNews detailNews, News news, boolean isDifficult){
        // Always starts as not a favourite, and takes its date from getTimeMilies of the detail
        // rather than from parsing text.
        return new NewsOffline(detailNews.getId(), news.toJson(), isDifficult, detailNews.getSource(), detailNews.getTimeMilies(), detailNews.getKind(), false);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the device locale into epoch milliseconds. If value is absent
     * or the text doesn't parse, it falls back to the current time.
     */
    private static long getDateData(News data) {
        try {
            News.Value value = data.getValue();

            if(value != null) {
                String date = value.getDate();
                // DateFormat.parse reads from the start of the text: a string missing the time
                // part throws ParseException, while extra text after a full match is ignored.
                Date date2 = date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(date);
                if(date2 != null){
                    return date2.getTime();
                }
            }
            return System.currentTimeMillis();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    public long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getSimpleData() {
        return simpleData;
    }

    /**
     * Malformed JSON gives null instead of an exception; a null simpleData also gives null, since
     * Gson returns null for null input.
     */
    public News getSimpleNews() {
        try{
            return new Gson().fromJson(simpleData, News.class);
        }catch (JsonSyntaxException ignore) {
            return null;
        }
    }

    public String getSource() {
        return source;
    }

    public boolean isDifficult() {
        return isDifficult;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDifficult(boolean difficult) {
        isDifficult = difficult;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setSimpleData(String simpleData) {
        this.simpleData = simpleData;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

/*
 * A news list item holding an id, a numeric publish date and the raw JSON of its content.
 * convertJson2Data parses that JSON with Gson into NewsContentJson and copies the image, title,
 * JLPT list and source into the fields. Values the JSON lacks leave the current fields alone, so
 * defaults and earlier setter values survive. getImageUrl, isNHK and hasVideo derive display
 * values from the stored URL, the video field and the raw JSON.
 */
package mobi.belmevex.easygerman.model.news;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;

import java.util.ArrayList;

public class BaseNewsItem{

    String id;
    double pubdate;

    String json;

    @ColumnIgnore
    private String video;

    @ColumnIgnore
    private boolean isDifficult;

    /**
     * The empty defaults keep getImageUrl and getTitle non-null until a setter passes null.
     */
    private String imageUrl = "";
    private String title = "";
    private String source;

    /**
     * Starts at 2 for every new item until setType changes it.
     */
    @ColumnIgnore
    private int type = 2;

    private ArrayList<Integer> jlpt;

    @ColumnIgnore
    private String messBtnAds;


    @ColumnIgnore
    private int totalDownload;

    public BaseNewsItem() {}
    public BaseNewsItem(String id, String json, double pubdate) {
        this.id = id;
        this.json = json;
        this.pubdate = pubdate;
    }


    public String getId() {
        return id;
    }

    /**
     * A value containing "http" anywhere is returned unchanged, and null or empty values are
     * returned as they are.
     */
    public String getImageUrl() {
        // Relative image paths are resolved against the API storage location
        if(imageUrl != null && !imageUrl.isEmpty() && !imageUrl.contains("http")) return "https://content-server.example/storage/" + imageUrl;
        return imageUrl;
    }

    public ArrayList<Integer> getJlpt() {
        return jlpt;
    }

    public String getJson() {
        return json;
    }

    public String getMessBtnAds() {
        return messBtnAds;
    }

    public double getPubdate() {
        return pubdate;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalDownload() {
        return totalDownload;
    }

    public int getType() {
        return type;
    }


    public boolean isDifficult() {
        return isDifficult;
    }

    public void setDifficult(boolean difficult) {
        isDifficult = difficult;
    }

    /**
     * Checks the resolved URL from getImageUrl, not the raw field, for the host substring.
     */
    public boolean isNHK() {
        if(getImageUrl() == null) return false;
        return getImageUrl().contains("nhk.or.jp");
    }

    public void convertJson2Data() {
        // Each missing level (no JSON, a null parse result, no result object) ends the method with
        // the fields unchanged.
        if (this.getJson() == null) return;
        NewsContentJson _contentJson = new Gson().fromJson(this.getJson(), NewsContentJson.class);
        if (_contentJson == null) return;

        NewsContentJson.Result _result = _contentJson.getResult();
        if(_result == null) return;
        if(_result.getContent() != null && _result.getContent().getImage() != null) {
            setImageUrl(_contentJson.getResult().getContent().getImage());
        }

        if(_result.getTitle() != null) {
            setTitle(_contentJson.getResult().getTitle());
        }

        if(_result.getJlpt() != null) {
            setJlpt(_result.getJlpt());
        }

        if(_result.getNameLink() != null && !_result.getNameLink().isEmpty()) {
            setSource(_result.getNameLink());
        }

    }

    /**
     * A non-empty video field wins. Otherwise a plain substring search runs over the raw JSON,
     * which matches only a key written as "video": followed directly by a quote, and which also
     * matches an empty value.
     */
    public boolean hasVideo() {
        if(video != null && !video.isEmpty()) return true;
        if(json == null) return false;
        return json.contains("\"video\":\"");
    }

    /**
     * Returns the stored video string, which may be null; hasVideo is the boolean check.
     */
    public String isVideo() {
        return video;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJlpt(ArrayList<Integer> jlpt) {
        this.jlpt = jlpt;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMessBtnAds(String messBtnAds) {
        this.messBtnAds = messBtnAds;
    }

    public void setPubdate(double pubdate) {
        this.pubdate = pubdate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalDownload(int totalDownload) {
        this.totalDownload = totalDownload;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}

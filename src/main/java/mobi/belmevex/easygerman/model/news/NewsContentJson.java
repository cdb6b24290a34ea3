/*
 * The Gson-mapped shape of a news content response: a status plus a Result, which carries the
 * title, links, a JLPT list, a Content body and a LevelWords set of word lists. The seven-argument
 * constructor builds the same tree by hand with status 200, using the package-private assign
 * methods on Result and Content. Content.getHtmlBody joins the two body parts and strips two
 * markup patterns. Result and Content are inner classes, so each needs an enclosing
 * NewsContentJson, while LevelWords is static.
 */
package mobi.belmevex.easygerman.model.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsContentJson {
    private int status;
    private Result result;

    public NewsContentJson() {
    }

    /**
     * Fields the arguments don't cover, such as description, nameLink, jlpt, levelWords, audio and
     * textmore, stay null.
     */
    public NewsContentJson(String title, String pubdate, String textbody, String image, String video, String type, String link) {
        this.status = 200;

        // this.new is required because Result is a non-static inner class; the same holds for
        // Content below.
        Result result = this.new Result();
        result.assignTitle(title);
        result.assignLink(link);
        result.assignPubDate(pubdate);
        result.assignType(type);

        Content content = this.new Content();
        content.assignImage(image);
        content.assignVideo(video);
        content.assignTextbody(textbody);
        result.assignContent(content);

        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only getPubDate and getTitle turn null into an empty string; the other getters can return
     * null.
     */
    public class Result {
        private String _id;
        private String _rev;
        private Content content;
        private String pubDate;
        private String title;
        private String link;
        private String type;
        private String nameLink;
        private String description;
        private ArrayList<Integer> jlpt;
        private LevelWords levelWords;

        public Content getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return _id;
        }

        public ArrayList<Integer> getJlpt() {
            return jlpt;
        }

        public LevelWords getLevelWords() {
            return levelWords;
        }

        public String getLink() {
            return link;
        }

        public String getNameLink() {
            return nameLink;
        }

        public String getPubDate() {
            if(pubDate != null) return pubDate;
            else return "";
        }

        public String getRev() {
            return _rev;
        }

        public String getTitle() {
            if(title != null) return title;
            else return "";
        }

        public String getType() {
            return type;
        }

        public void setContent(Content content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this._id = id;
        }

        public void setJlpt(ArrayList<Integer> jlpt) {
            this.jlpt = jlpt;
        }

        public void setLevelWords(LevelWords levelWords) {
            this.levelWords = levelWords;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setNameLink(String nameLink) {
            this.nameLink = nameLink;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public void setRev(String rev) {
            this._rev = rev;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }


        /**
         * Package-private twins of the setters, used by the outer seven-argument constructor.
         */
        void assignContent(Content content){
            this.content = content;
        }

        void assignLink(String link) {
            this.link = link;
        }

        void assignPubDate(String pubDate){
            this.pubDate = pubDate;
        }

        void assignTitle(String title) {
            this.title = title;
        }

        void assignType(String type) {
            this.type = type;
        }

    }

    public class Content {
        private String audio;
        private String image;
        private String textbody;
        private String textmore;
        private String video;

        public String getAudio() {
            return audio;
        }

        /**
         * Appends textmore after "<br/>" only when it is non-empty and differs from textbody, so
         * "A" and "B" give "A<br/>B", while "A" and "A" give "A". It then deletes the literal
         * attribute href='javascript:void(0)', which turns "<a href='javascript:void(0)'>" into
         * "<a >". It also unwraps each span with class "under" to its inner text. The lazy ".+?"
         * stops at the first closing span, and because "." skips line breaks, a span that covers
         * several lines is left in place.
         */
        public String getHtmlBody(){
            String result = getTextbody();
            if (!getTextmore().isEmpty() && !getTextmore().equals(result)) {
                result = result + "<br/>" + getTextmore();
            }

            return result.replaceAll("href='javascript:void\\(0\\)'", "").replaceAll("<span class=\"under\">(.+?)</span>", "$1");
        }
        public String getImage() {
            return image;
        }

        /**
         * Returning "" for null lets getHtmlBody concatenate strings and run its regexes without
         * null checks.
         */
        public String getTextbody() {
            if(textbody != null) return textbody;
            else return "";
        }

        public String getTextmore() {
            if(textmore != null) return textmore;
            else return "";
        }

        public String getVideo() {
            return video;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTextbody(String textbody) {
            this.textbody = textbody;
        }

        public void setTextmore(String textmore) {
            this.textmore = textmore;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        void assignImage(String image){
            this.image = image;
        }

        void assignTextbody(String textbody){
            this.textbody = textbody;
        }
        void assignVideo(String video) {
            this.video = video;
        }
    }

    public static class LevelWords{
        @Expose
        @SerializedName("unknown")
        private ArrayList<String> unknown;

        @Expose
        @SerializedName("1")
        private ArrayList<String> _1;

        @Expose
        @SerializedName("2")
        private ArrayList<String> _2;

        @Expose
        @SerializedName("3")
        private ArrayList<String> _3;

        @Expose
        @SerializedName("4")
        private ArrayList<String> _4;

        @Expose
        @SerializedName("5")
        private ArrayList<String> _5;

        public LevelWords() {
        }

        /**
         * The arguments take levels 1 to 5 first and unknown last, unlike the field order.
         */
        public LevelWords(ArrayList<String> _1, ArrayList<String> _2, ArrayList<String> _3, ArrayList<String> _4, ArrayList<String> _5, ArrayList<String> unknown) {
            this._1 = _1;
            this._2 = _2;
            this._3 = _3;
            this._4 = _4;
            this._5 = _5;
            this.unknown = unknown;
        }

        public ArrayList<String> get1() {
            return _1;
        }

        public ArrayList<String> get2() {
            return _2;
        }

        public ArrayList<String> get3() {
            return _3;
        }

        public ArrayList<String> get4() {
            return _4;
        }

        public ArrayList<String> get5() {
            return _5;
        }

        public ArrayList<String> getUnknown() {
            return unknown;
        }

        public void set1(ArrayList<String> _1) {
            this._1 = _1;
        }

        public void set2(ArrayList<String> _2) {
            this._2 = _2;
        }

        public void set3(ArrayList<String> _3) {
            this._3 = _3;
        }

        public void set4(ArrayList<String> _4) {
            this._4 = _4;
        }

        public void set5(ArrayList<String> _5) {
            this._5 = _5;
        }

        public void setUnknown(ArrayList<String> unknown) {
            this.unknown = unknown;
        }
    }
}

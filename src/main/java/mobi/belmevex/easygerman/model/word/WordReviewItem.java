/*
 * Holds one vocabulary entry for review (word, phonetic, meaning, genus, kind, plural, note,
 * level, remember count, favorite flag, category and links) as a DBFlow BaseModel. The many
 * constructors fill different subsets of these fields from plain values or from a WordReview, a
 * Grammar or an offline dictionary Word. Fields a constructor does not touch keep Java defaults,
 * except dirty, which starts at 1. The dirty, deleted, sync_timestamp and update_timestamp fields
 * track sync state: changedDirty and changedDelete set them and stamp the time in seconds.
 */
package mobi.belmevex.easygerman.model.word;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;

import mobi.belmevex.easygerman.model.news.WordReview;
import mobi.belmevex.easygerman.model.offline_dictionary.AdjN;
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar;

public class WordReviewItem extends BaseModel {

    public WordReviewItem(){}

    /**
     * The mean starts as a fixed placeholder text instead of null. phonetic, note and the other
     * strings stay null.
     */
    public WordReviewItem(String word, int type, int level){
        this.word = word;
        this.type = type;
        this.level = level;
        this.mean = "。。。";
    }

    public WordReviewItem(String word, String phonetic, String mean, String note, int level, boolean isFavorite, int remember){
        this.word = word;
        this.phonetic = phonetic;
        this.mean = mean;
        this.note = note;
        this.isFavorite = isFavorite;
        this.level = level;
        this.remember = remember;
    }

    /**
     * Flips the flag in memory only; it does not call changedDirty, so dirty and update_timestamp
     * are unchanged.
     */
    public void toogleFavorite(){
        isFavorite = !isFavorite;
    }

    public WordReviewItem(String word, String phonetic, String mean, String note, int level, boolean isFavorite, int remember, int type){
        this.word = word;
        this.phonetic = phonetic;
        this.mean = mean;
        this.note = note;
        this.isFavorite = isFavorite;
        this.level = level;
        this.remember = remember;
        this.type = type;
    }

    /**
     * The server id is kept as a string here; the WordReview constructor turns a numeric id into
     * one with String.valueOf.
     */
    public WordReviewItem(String word, String phonetic, String mean, String note, int level, boolean isFavorite, int remember, String idServer, int type,
    String kind, String genus, String plural){
        this.word = word;
        this.phonetic = phonetic;
        this.mean = mean;
        this.note = note;
        this.isFavorite = isFavorite;
        this.level = level;
        this.remember = remember;
        this.type = type;
        this.idServer = idServer;
        this.kind = kind;
        this.genus = genus;
        this.plural = plural;
    }

    public WordReviewItem(String word, String phonetic, String mean, String kind, String genus){
        this.word = word;
        this.phonetic = phonetic;
        this.mean = mean;
        this.kind = kind;
        this.genus = genus;
    }

    public WordReviewItem(String word, String phonetic, String mean, String plural, String note, int level, boolean isFavorite, int remember){
        this.word = word;
        this.phonetic = phonetic;
        this.mean = mean;
        this.plural = plural;
        this.note = note;
        this.isFavorite = isFavorite;
        this.level = level;
        this.remember = remember;
    }

    public WordReviewItem(String word, String genus){
        this.word = word;
        this.genus = genus;
    }

    public WordReviewItem(String word, String phonetic, String mean, String kind, String genus, String category){
        this.word = word;
        this.phonetic = phonetic;
        this.mean = mean;
        this.kind = kind;
        this.genus = genus;
        this.category = category;
    }

    public WordReviewItem(String idServer, String word, String mean, int type){
        this.idServer = idServer;
        this.word = word;
        this.mean = mean;
        this.type = type;
    }

    public WordReviewItem(String word, String phonetic, String mean, String genus, String plural, String note, int level, boolean isFavorite, int remember, int type, String category, String category_local) {
        this.word = word;
        this.phonetic = phonetic;
        this.mean = mean;
        this.genus = genus;
        this.plural = plural;
        this.note = note;
        this.isFavorite = isFavorite;
        this.level = level;
        this.remember = remember;
        this.type = type;
        this.category = category;
        this.category_local = category_local;
    }

    /**
     * Only non-null values are copied, so missing ones stay null or false. A server id of 0 leaves
     * idServer null, and an empty image string leaves linkImage null. level and remember are
     * copied as given, and type is set to -1.
     */
    public WordReviewItem(WordReview wordReview){
        if(wordReview.getIdServer() != 0){
            idServer = String.valueOf(wordReview.getIdServer());
        }

        if(wordReview.getGenus() != null){
            genus = wordReview.getGenus();
        }

        if(wordReview.getPlural() != null){
            plural = wordReview.getPlural();
        }

        if(wordReview.getImage() != null && !wordReview.getImage().isEmpty()){
            linkImage = wordReview.getImage();
        }

        if(wordReview.getWord() != null){
            word = wordReview.getWord();
        }

        if(wordReview.getPhonetic() != null){
            phonetic = wordReview.getPhonetic();
        }

        if(wordReview.getMean() != null){
            mean = wordReview.getMean();
        }

        if(wordReview.getNote() != null){
            note = wordReview.getNote();
        }

        if(wordReview.getFavorite() != null){
            isFavorite = wordReview.getFavorite();
        }

        level = wordReview.getLevel();
        remember = wordReview.getRemember();
        type = -1;
    }

    /**
     * A grammar entry is stored in the same shape: title becomes word, tag becomes phonetic, mean
     * is empty and type is 1. isFavorite stays false unless the grammar's flag is a non-null TRUE.
     */
    public WordReviewItem(Grammar grammar){
        word = grammar.getTitle();
        phonetic = grammar.getTag();
        mean = "";
        type = 1;

        if(grammar.isFavorite() != null){
            isFavorite = Boolean.TRUE.equals(grammar.isFavorite());
        }
    }

    /**
     * phonetic takes getPronounceStr only when getPronounceInput is non-null; in every other case
     * it becomes the empty string, never null.
     */
    public WordReviewItem(mobi.belmevex.easygerman.model.offline_dictionary.Word w) {
        word = w.getWord();
        if(w.getPronounceInput() != null){
            if(w.getPronounceStr() != null){
                phonetic = w.getPronounceStr();
            }else{
                phonetic = "";
            }
        }else phonetic = "";

        mean = "";
        type = -1;

        if(w.isFavorite() != null){
            isFavorite = Boolean.TRUE.equals(w.isFavorite());
        }

        // plural is built from the Sn word plus its bracketed part when that part is non-empty;
        // for example, W "Häuser" with P "x" gives "Häuser [x]".
        if(w.getAdjN() != null){
            if(w.getAdjN().getSn() != null){
                AdjN.Sn sn = w.getAdjN().getSn();
                plural = sn.getW();
                if(sn.getP() != null && !sn.getP().isEmpty()){
                    plural += " [" + sn.getP() + "]";
                }
            }

            if(w.getAdjN().getGt() != null){
                genus = w.getAdjN().getGt().getW();
            }
        }

        // A non-empty translation meaning wins. Otherwise all meanings of every content are joined
        // with ", "; mean starts as "" so the first one goes in without a separator, for example
        // "a" then "b" gives "a, b".
        if(w.getTranslationMeaning() != null && !w.getTranslationMeaning().isEmpty()){
            mean = w.getTranslationMeaning();
        }else {

            for (mobi.belmevex.easygerman.model.offline_dictionary.Word.Content content : w.getContents()) {
                if (content.getMeans() != null) {
                    for (mobi.belmevex.easygerman.model.offline_dictionary.Word.Mean m : content.getMeans()) {
                        mean += (mean.isEmpty() ? m.getMean() : ", " + m.getMean());
                    }
                }
            }
        }
    }

    /**
     * Joins the means with ", " in list order and returns "" for an empty list.
     */
    private String getShortMean(ArrayList<WordJSONObject.Mean> means){
        String tempMean = "";
        for (WordJSONObject.Mean m: means) {
            if(tempMean.isEmpty()){
                tempMean = m.getMean();
            }else {
                tempMean += ", " + m.getMean();
            }
        }
        return tempMean;

    }

    public String getCategory() {
        return category;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getDirty() {
        return dirty;
    }

    public String getGenus() {
        // Returns "" in place of null, as getKind does; the other string getters may return null.
        return genus == null? "" : genus;
    }

    public int getId() {
        return id;
    }

    public String getIdServer() {
        return idServer;
    }

    public String getKind() {
        return kind == null ? "" : kind;
    }

    public int getLevel() {
        return level;
    }

    public String getLinkAudio() {
        return linkAudio;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public String getMean() {
        return mean;
    }

    public String getNote() {
        return note;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getPlural() {
        return plural;
    }

    public int getRemember() {
        return remember;
    }

    public String getWord() {
        return word;
    }

    public int getType() {
        return type;
    }

    public String getCategory_local() {
        return category_local;
    }

    public int getUpdate_timestamp() {
        return update_timestamp;
    }

    public int getServer_key_category() {
        return server_key_category;
    }

    public void setServer_key_category(int server_key_category) {
        this.server_key_category = server_key_category;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDirty(int dirty) {
        this.dirty = dirty;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdServer(String idServer) {
        this.idServer = idServer;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLinkAudio(String linkAudio) {
        this.linkAudio = linkAudio;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setPlural(String plural) {
        this.plural = plural;
    }

    public void setRemember(int remember) {
        this.remember = remember;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCategory_local(String category_local) {
        this.category_local = category_local;
    }

    public void setUpdate_timestamp(int update_timestamp) {
        this.update_timestamp = update_timestamp;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public int getSync_timestamp() {
        return sync_timestamp;
    }

    public void setSync_timestamp(int sync_timestamp) {
        this.sync_timestamp = sync_timestamp;
    }

    int id;

    String idServer;

    String plural; //động từ - danh từ số nhiều

    String mean; //nghĩa

    String word; //từ

    String phonetic; //phiên âm hoặc hiragana

    int level;

    int remember;

    String genus; //giống

    String kind; //loại

    String note;

    String category;

    String category_local;

    boolean isFavorite;

    String linkImage;

    String linkAudio;

    /**
     * Set to -1 by the WordReview and offline Word constructors and to 1 by the Grammar
     * constructor; the other constructors set it from their argument or leave it at 0.
     */
    int type;

    /**
     * A new item starts dirty, so it is flagged for sync before any explicit change; deleted
     * starts at 0.
     */
    int dirty = 1;
    int deleted = 0;
    /**
     * Whole seconds as int; update_timestamp is written by changedDirty and changedDelete.
     */
    int sync_timestamp;
    int update_timestamp;

    int server_key_category;

    String tagColor;

    /**
     * A soft delete: the row is kept but marked deleted and dirty, so the deletion can still be
     * sent on. Milliseconds are divided by 1000 before the cast, so 5000 ms is stored as 5.
     */
    public void changedDelete(){
        deleted = 1;
        dirty = 1;
        update_timestamp = (int)(System.currentTimeMillis() / 1000);
    }

    /**
     * Marks a changed item for sync and stamps the change time in seconds, in the same way as
     * changedDelete but without setting deleted.
     */
    public void changedDirty(){
        dirty = 1;
        update_timestamp = (int)(System.currentTimeMillis() / 1000);
    }


}

/*
 * Holds one vocabulary entry for review: the word, its meaning, pronunciation, grammar details
 * (kind, genus, plural), media links and learning counters. The many constructors each fill a
 * different subset of fields and leave the rest at Java defaults, which are null for strings and
 * favorite and 0 for ints. Callers must therefore expect null from getters unless the constructor
 * they used sets that field. The WordReviewItem constructor differs from the rest: it turns null
 * or empty strings into "" and fixes typeRead to "word". Getters and setters then read and
 * overwrite fields with no checks.
 */
package mobi.belmevex.easygerman.model.news;

import mobi.belmevex.easygerman.model.favorite_history.HistoryWord;
import mobi.belmevex.easygerman.model.word.WordReviewItem;

public class WordReview {

    private String word;
    private int level;
    /**
     * Boxed, so it can be null; the no-argument constructor and the constructors at 50 and 108
     * never set it, and unboxing getFavorite() into a boolean would then throw
     * NullPointerException.
     */
    private Boolean favorite;
    private String phonetic;
    private String mean;
    private String note;
    private String image;
    private String kind;
    private String genus;
    private int remember;
    private String plural;
    private int idServer;
    private String linkAudio;
    private String typeRead;

    /**
     * Stays 0 unless the constructor taking sourceType or setSource sets it.
     */
    private int source;

    public WordReview() {
    }

    /**
     * favorite is stored as passed, so a null argument leaves it null.
     */
    public WordReview(String word, int level, Boolean favorite, String phonetic, String mean, String note) {
        this.word = word;
        this.level = level;
        this.favorite = favorite;
        this.phonetic = phonetic;
        this.mean = mean;
        this.note = note;
    }

    /**
     * Only word, level and favorite are set; every string other than word stays null.
     */
    public WordReview(String word, int level) {
        this.word = word;
        this.level = level;
        this.favorite = false;
    }

    public WordReview(String word, String mean) {
        this.word = word;
        this.mean = mean;
        this.favorite = false;
    }

    public WordReview(String word, String mean, String phonetic, String kind, String genus, String plural) {
        this.word = word;
        this.mean = mean;
        this.phonetic = phonetic;
        this.kind = kind;
        this.genus = genus;
        this.plural = plural;
    }

    /**
     * Only the word is copied from the history entry; level is reset to 0 and favorite to false.
     */
    public WordReview(HistoryWord word) {
        this.word = word.getWord();
        this.favorite = false;
        this.level = 0;
    }

    public WordReview(String word, int level, Boolean favorite, String phonetic, String mean, String note, String image) {
        this.word = word;
        this.level = level;
        this.favorite = favorite;
        this.phonetic = phonetic;
        this.mean = mean;
        this.note = note;
        // An empty image string is skipped, so passing "" leaves image null rather than "".
        if (image != null && !image.isEmpty())
            this.image = image;
    }

    // Only non-null / non-zero arguments overwrite the defaults
    public WordReview(String word, int level, Boolean favorite, String phonetic, String mean, String note, String kind, String genus, int remember, String image, String plural, int idServer, String linkAudio, String typeRead) {
        // Because a new object already holds null and 0, a skipped argument ends up with the same
        // value it would have had anyway; source is not a parameter here and stays 0.
        if (word != null)
            this.word = word;
        if (level != 0)
            this.level = level;
        if (favorite != null)
            this.favorite = favorite;
        if (phonetic != null)
            this.phonetic = phonetic;
        if (mean != null)
            this.mean = mean;
        if (note != null)
            this.note = note;
        if (kind != null)
            this.kind = kind;
        if (genus != null)
            this.genus = genus;
        if (remember != 0)
            this.remember = remember;
        if (image != null)
            this.image = image;
        if (plural != null)
            this.plural = plural;
        if (idServer != 0)
            this.idServer = idServer;
        if (linkAudio != null)
            this.linkAudio = linkAudio;
        if (typeRead != null)
            this.typeRead = typeRead;
    }

    /**
     * favorite is not set here and stays null.
     */
    public WordReview(String word, String phonetic, String mean, String note, String plural) {
        this.word = word;
        this.phonetic = phonetic;
        this.mean = mean;
        this.note = note;
        this.plural = plural;
    }

    public WordReview(String word, int level, String image) {
        this.word = word;
        this.level = level;
        this.image = image;
        this.favorite = false;
    }

    public WordReview(String word, int level, String mean, String image) {
        this.word = word;
        this.level = level;
        this.image = image;
        this.mean = mean;
        this.favorite = false;
    }

    public WordReview(String word, int level, String phonetic, String image, String kind, String mean, String note) {
        this.word = word;
        this.level = level;
        this.phonetic = phonetic;
        this.image = image;
        this.kind = kind;
        this.mean = mean;
        this.note = note;
        this.favorite = false;
    }

    /**
     * The last parameter sourceType is stored in source; plural and typeRead are not parameters
     * and stay null.
     */
    public WordReview(String word, int level, String phonetic, String image, String kind, String mean, String note, String genus, int idServer, String linkAudio, int remember, int sourceType) {
        this.word = word;
        this.level = level;
        this.phonetic = phonetic;
        this.image = image;
        this.kind = kind;
        this.mean = mean;
        this.note = note;
        this.genus = genus;
        this.idServer = idServer;
        this.linkAudio = linkAudio;
        this.favorite = false;
        this.source = sourceType;
        this.remember = remember;
    }

    /**
     * Sets plural and typeRead but not genus or source, which stay null and 0.
     */
    public WordReview(String word, int level, String phonetic, String image, String kind, String mean, String note, String plural, int idServer, String linkAudio, String typeRead, int remember) {
        this.word = word;
        this.level = level;
        this.phonetic = phonetic;
        this.image = image;
        this.kind = kind;
        this.mean = mean;
        this.note = note;
        this.plural = plural;
        this.idServer = idServer;
        this.linkAudio = linkAudio;
        this.typeRead = typeRead;
        this.remember = remember;
        this.favorite = false;
    }

    /**
     * idServer, remember, linkAudio and typeRead are not parameters and keep their defaults.
     */
    public WordReview(String word, int level, String phonetic, String image, String kind, String mean, String note, String genus, String plural) {
        this.word = word;
        this.level = level;
        this.phonetic = phonetic;
        this.image = image;
        this.kind = kind;
        this.mean = mean;
        this.note = note;
        this.genus = genus;
        this.plural = plural;
        this.favorite = false;
    }

    public WordReview(WordReviewItem wordReview) {

        // The server id arrives as text and is parsed here; null or "" gives 0, while non-numeric
        // text such as "12a" makes Integer.parseInt throw NumberFormatException and construction
        // fails.
        if (wordReview.getIdServer() != null && !wordReview.getIdServer().isEmpty())
            this.idServer = Integer.parseInt(wordReview.getIdServer());
        else
            this.idServer = 0;

        // Each string field below follows the same rule, so after this constructor none of them is
        // null: a missing or empty value becomes "".
        if (wordReview.getGenus() != null && !wordReview.getGenus().isEmpty())
            this.genus = wordReview.getGenus();
        else
            this.genus = "";

        if (wordReview.getPlural() != null && !wordReview.getPlural().isEmpty())
            this.plural = wordReview.getPlural();
        else
            this.plural = "";

        if (wordReview.getLinkImage() != null && !wordReview.getLinkImage().isEmpty())
            this.image = wordReview.getLinkImage();
        else
            this.image = "";

        if (wordReview.getWord() != null && !wordReview.getWord().isEmpty())
            this.word = wordReview.getWord();
        else
            this.word = "";

        // level and remember are copied as they are, with no range check.
        this.level = wordReview.getLevel();
        this.favorite = wordReview.isFavorite();

        if (wordReview.getPhonetic() != null && !wordReview.getPhonetic().isEmpty())
            this.phonetic = wordReview.getPhonetic();
        else
            this.phonetic = "";

        if (wordReview.getMean() != null && !wordReview.getMean().isEmpty())
            this.mean = wordReview.getMean();
        else
            this.mean = "";

        if (wordReview.getNote() != null && !wordReview.getNote().isEmpty())
            this.note = wordReview.getNote();
        else
            this.note = "";
        this.remember = wordReview.getRemember();

        if (wordReview.getKind() != null && !wordReview.getKind().isEmpty())
            this.kind = wordReview.getKind();
        else
            this.kind = "";

        if (wordReview.getLinkAudio() != null && !wordReview.getLinkAudio().isEmpty())
            this.linkAudio = wordReview.getLinkAudio();
        else
            this.linkAudio = "";

        // typeRead is always "word" here, whatever the source item holds.
        this.typeRead = "word";

    }

    /**
     * Can return null, depending on which constructor built the object.
     */
    public Boolean getFavorite() {
        return favorite;
    }

    public String getGenus() {
        return genus;
    }

    public int getIdServer() {
        return idServer;
    }

    public String getImage() {
        return image;
    }

    public String getKind() {
        return kind;
    }

    public int getLevel() {
        return level;
    }

    public String getLinkAudio() {
        return linkAudio;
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

    public int getSource() {
        return source;
    }

    public String getTypeRead() {
        return typeRead;
    }

    public String getWord() {
        return word;
    }

    /**
     * Accepts null, which callers reading favorite as a boolean must handle.
     */
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public void setIdServer(int idServer) {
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

    public void setSource(int source) {
        this.source = source;
    }

    public void setTypeRead(String typeRead) {
        this.typeRead = typeRead;
    }

    public void setWord(String word) {
        this.word = word;
    }
}

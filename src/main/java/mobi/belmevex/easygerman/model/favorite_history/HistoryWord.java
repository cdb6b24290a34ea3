package mobi.belmevex.easygerman.model.favorite_history;

/**
 * A looked-up word, row of the `words` table: the word, when it was looked up (text) and the
 * language it was looked up in.
 */
public class HistoryWord {
    int id;
    String word;
    String date;
    String languageCode;

    public HistoryWord() {
    }

    public HistoryWord(int id, String word, String date) {
        this.id = id;
        this.word = word;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}

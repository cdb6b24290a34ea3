/*
 * Builds a plain-text export of words on a background thread, taken either from all favorites in
 * WordReviewDB or from the list passed as the first execute argument. Each entry is the word, then
 * an optional phonetic in 「」 brackets, then a colon, the meaning and a blank line. A listed word
 * that is missing from the database or holds the placeholder meaning is translated from German
 * into the current app language and saved before it is exported. Callers get a start callback,
 * whole-percent progress updates and the finished text, all on the main thread.
 */
package mobi.belmevex.easygerman.util.word;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.listener.ExportCallBack;
import mobi.belmevex.easygerman.listener.IntegerCallback;
import mobi.belmevex.easygerman.listener.VoidCallback;
import mobi.belmevex.easygerman.model.news.WordReview;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;

public class ExportWordsHelper extends AsyncTask<List<WordReview>, Integer, String> {
    private final VoidCallback onPreExecute;
    private final ExportCallBack onPostExecute;
    private final boolean isFavorite;
    private final IntegerCallback onProgressCallback;
    private Context mContext;
    private final String to;
    /**
     * Last percent that was published. updateProgress compares against it so each percent is sent
     * at most once, and onPreExecute resets it to zero.
     */
    int currentProgress = 0;

    public ExportWordsHelper(boolean isFavorite, Context context, VoidCallback onPreExecute, ExportCallBack onPost, IntegerCallback onProgressCallback) {
        this.onPreExecute = onPreExecute;
        this.onPostExecute = onPost;
        this.isFavorite = isFavorite;
        this.onProgressCallback = onProgressCallback;
        this.mContext = context;
        // Target language for translations, read once from the app preferences when the task is
        // built.
        to = new PreferenceHelper(context, "eup.mobi.germannews").getCurrentLanguageCode();
    }

    /**
     * Publishes only when the percent changes. Because the field starts at zero, the first item's
     * 0% is never sent.
     */
    private void updateProgress(int progress) {
        if(progress != currentProgress) {
            currentProgress = progress;
            publishProgress(progress);
        }
    }

    @Override
    protected String doInBackground(List<WordReview>... lists) {
        // Local count of items processed so far, separate from the field that holds the last
        // published percent.
        int currentProgress = 0;
        StringBuilder words = new StringBuilder();

        if (isFavorite) {
            List<WordReviewItem> list = WordReviewDB.getFavorite();
            // With no favorites the export is an empty string and no progress is published.
            if(list.isEmpty()) return "";
            for (WordReviewItem wordReviewItem : list) {
                // Gives the percent done before this item. With three items this is 0, 33 and 67,
                // so the loop never reports 100.
                updateProgress(Math.round((float) currentProgress / list.size() * 100));
                words.append(wordReviewItem.getWord());
                if (wordReviewItem.getPhonetic() != null && !wordReviewItem.getPhonetic().trim().isEmpty()) {
                    // A phonetic that already contains 「 is appended as it is. Otherwise it is
                    // wrapped, so Haus with haʊs gives Haus「haʊs」.
                    if(wordReviewItem.getPhonetic().contains("「")) words.append(wordReviewItem.getPhonetic());
                    else {
                        words
                                .append("「")
                                .append(wordReviewItem.getPhonetic())
                                .append("」");
                    }
                }
                words
                        .append(": ")
                        .append(WordReviewDB.loadWord(wordReviewItem.getWord()).getMean())
                        .append("\n\n");
                currentProgress++;
            }
        } else {
            List<WordReview> list = lists[0];
            // Sends an update with no values, which onProgressUpdate ignores because it needs at
            // least one.
            publishProgress();
            for (WordReview wordReview : list) {
                updateProgress(Math.round((float) currentProgress / list.size() * 100));
                WordReviewItem word = WordReviewDB.loadWord(wordReview.getWord());

                // Missing or placeholder meaning: translate and store the word
                if (word == null || (word.getMean() != null && word.getMean().equals("..."))) {
                    String trans = WordTranslator.translateWithContext(mContext, "de", to, wordReview.getWord());
                    if(!trans.isEmpty()) {
                        // The translation is split on underscores into word, meaning and an
                        // optional phonetic. For example, Haus_house_haʊs gives Haus, house and
                        // haʊs.
                        List<String> strings = new ArrayList<>(Arrays.asList(trans.split("_")));
                        String phonetic ="";
                        if(strings.size() > 2) {
                            phonetic = strings.get(2);
                        }

                        // Keeps the remember count of an existing placeholder entry. Newly
                        // translated words start at 0.
                        int remember = word != null ? word.getRemember() : 0;
                        // Stores the translated entry with the review item's level, so later
                        // exports can load it instead of translating it again.
                        WordReviewDB.saveWordReview(new WordReviewItem(strings.get(0), phonetic, strings.get(1), "", wordReview.getLevel(), false, remember));

                        words.append(strings.get(0));
                        if (phonetic != null && !phonetic.isEmpty()) {
                            if(phonetic.contains("「")) words.append(phonetic);
                            else {
                                words
                                        .append("「")
                                        .append(phonetic)
                                        .append("」");
                            }
                        }

                        words
                                .append(": ")
                                .append(strings.get(1))
                                .append("\n\n");
                    }
                } else {
                    // Reaching this branch means the word exists and has a real meaning. It is
                    // formatted the same way as a favorite entry.
                    if (word != null) {
                        words.append(word.getWord());
                        if (word.getPhonetic() != null && !word.getPhonetic().trim().isEmpty()) {
                            if(word.getPhonetic().contains("「")) words.append(word.getPhonetic());
                            else {
                                words
                                        .append("「")
                                        .append(word.getPhonetic())
                                        .append("」");
                            }
                        }

                        words
                                .append(": ")
                                .append(WordReviewDB.loadWord(word.getWord()).getMean())
                                .append("\n\n");
                    }
                }
                currentProgress++;
            }
        }
        return words.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if(onPostExecute != null) onPostExecute.execute(result);
        // Drops the context reference once the result has been delivered, so the finished task no
        // longer holds it.
        mContext = null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        currentProgress = 0;
        // Called without a null check, so the start callback must be supplied.
        onPreExecute.execute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Only the first value is forwarded, as an integer percent.
        if(onProgressCallback != null && values != null && values.length != 0) {
            onProgressCallback.execute(values[0]);
        }
    }
}

/*
 * Builds a plain-text export of vocabulary on an AsyncTask worker thread and hands the text to a
 * listener. onPreExecute resets progress and fires the start listener, and doInBackground runs
 * buildExportText. Progress and the result return through deliverProgress and deliverResult.
 * buildExportText either reads favorites from WordReviewDao, or walks a supplied WordReview list,
 * translating and saving words whose stored meaning is missing or "...". Each entry is written as
 * the word, an optional phonetic in 「」, a colon, the meaning and a blank line.
 */
package mobi.belmevex.easygerman.util.word;

import mobi.belmevex.easygerman.listener.OnExportDoneListener;
import mobi.belmevex.easygerman.listener.OnExportProgressListener;
import mobi.belmevex.easygerman.listener.OnExportStartListener;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.belmevex.easygerman.database.WordReviewDao;
import mobi.belmevex.easygerman.model.news.WordReview;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.util.app.AppPreferences;

/**
 * The List varargs carry the input words, the Integer values are percentages, and the String is
 * the finished export.
 */
public class WordReviewExportTask extends AsyncTask<List, Integer, String> {

    private Context context;
    private boolean useReviewList;
    private final boolean exportItems;
    private final String sourceLanguage;

    private final OnExportStartListener nextTask;
    private final OnExportDoneListener resultListener;
    private final OnExportProgressListener progressListener;
    int lastReported = 0;

    public WordReviewExportTask(boolean useReviewList, boolean exportItems, Context context, OnExportStartListener nextTask, OnExportDoneListener resultListener, OnExportProgressListener progressListener) {
        this.useReviewList = useReviewList;
        this.nextTask = nextTask;
        this.resultListener = resultListener;
        this.exportItems = exportItems;
        this.progressListener = progressListener;
        this.context = context;
        // The language code is read once here, so a later change in preferences does not affect an
        // export that is already running.
        this.sourceLanguage = new AppPreferences(context, "eup.mobi.germannews").getCurrentLanguageCode();
    }

    @Override
    protected String doInBackground(List[] lists) {
        return buildExportText(lists);
    }

    private void reportProgress(int progress) {
        if (progress != lastReported) {
            lastReported = progress;
            publishProgress(progress);
        }
    }

    protected String buildExportText(List[] items) {
        StringBuilder resultString = new StringBuilder();

        if (exportItems) {
            // Export words
            List<WordReviewItem> wordReviewItems;
            // items is ignored in this branch. useReviewList picks which of the two DAO queries is
            // used.
            if (useReviewList)
                wordReviewItems = WordReviewDao.getFavoriteWords();
            else
                wordReviewItems = WordReviewDao.getUniqueFavoriteWords();

            // When there are no favorites, the method returns an empty string without reporting
            // any progress.
            if (wordReviewItems.isEmpty()) return "";

            int i = 0;
            for (WordReviewItem word : wordReviewItems) {
                // i++ yields its value before incrementing, so percentages start at 0 and never
                // reach 100. With 3 words they are 0, 33 and 67, and since lastReported starts at
                // 0, only 33 and 67 are published.
                reportProgress(Math.round(i++ / (float) wordReviewItems.size() * 100));

                resultString.append(word.getWord());

                if (word.getPhonetic() != null && !word.getPhonetic().trim().isEmpty()) {
                    // A phonetic that already contains 「 is written as stored; otherwise it is
                    // wrapped in brackets, so they are never doubled.
                    if (word.getPhonetic().contains("「"))
                        resultString.append(word.getPhonetic());
                    else {
                        resultString.append("「");
                        resultString.append(word.getPhonetic());
                        resultString.append("」");
                    }
                }

                resultString.append(": ");
                resultString.append(WordReviewDao.loadWordNormalizingPhonetic(word.getWord()).getMean());
                resultString.append("\n\n");
            }
        } else {
            // Export the given word reviews, translating words missing from the database
            List<WordReview> wordList = items[0];
            int i = 0;

            // Publishes with no values. deliverProgress skips its listener when the array is
            // empty, so this call reaches only the superclass.
            publishProgress();

            for (WordReview wordReview : wordList) {
                reportProgress(Math.round(i++ / (float) wordList.size() * 100));

                WordReviewItem currentWord = WordReviewDao.loadWordNormalizingPhonetic(wordReview.getWord());

                // Falls back to translation when the word is absent from the database or is stored
                // with the placeholder meaning "...".
                if (currentWord == null || (currentWord.getMean() != null && currentWord.getMean().equals("..."))) {
                    String meaning = WordTranslator.translateWithContext(context, "de", sourceLanguage, wordReview.getWord());
                    // An empty translation drops the word from the export, although its progress
                    // step has already been reported.
                    if (meaning.isEmpty()) continue;

                    // The translation is split on underscores: part 0 is the word, part 1 the
                    // meaning and an optional part 2 the phonetic. At least two parts are needed;
                    // for example, "A_B" gives word A, meaning B and no phonetic.
                    List<String> wordObject = new ArrayList<>(Arrays.asList(meaning.split("_")));
                    String phonetic = "";

                    if (wordObject.size() > 2)
                        phonetic = wordObject.get(2);

                    // A word that was stored with the placeholder keeps its remember value; a word
                    // that was not found starts at 0.
                    int remember = 0;
                    if (currentWord != null)
                        remember = currentWord.getRemember();

                    // The translated word, meaning, phonetic and the review's level are stored
                    // through mergeWordIntoFavorites before the text is appended.
                    WordReviewDao.mergeWordIntoFavorites(new WordReviewItem(
                            wordObject.get(0), phonetic, wordObject.get(1), "", wordReview.getLevel(),
                            false, remember));

                    resultString.append(wordObject.get(0));

                    if (phonetic != null && !phonetic.isEmpty()) {
                        if (phonetic.contains("「"))
                            resultString.append(phonetic);
                        else {
                            resultString.append("「");
                            resultString.append(phonetic);
                            resultString.append("」");
                        }
                    }

                    resultString.append(": ");
                    resultString.append(wordObject.get(1));
                    resultString.append("\n\n");
                } else {
                    resultString.append(currentWord.getWord());

                    if (currentWord.getPhonetic() != null && !currentWord.getPhonetic().trim().isEmpty()) {
                        if (currentWord.getPhonetic().contains("「"))
                            resultString.append(currentWord.getPhonetic());
                        else {
                            resultString.append("「");
                            resultString.append(currentWord.getPhonetic());
                            resultString.append("」");
                        }
                    }

                    resultString.append(": ");
                    // The meaning comes from a second lookup by the stored word, not from
                    // currentWord itself.
                    resultString.append(WordReviewDao.loadWordNormalizingPhonetic(currentWord.getWord()).getMean());
                    resultString.append("\n\n");
                }
            }
        }

        return resultString.toString();
    }

    protected void deliverResult(String string) {
        super.onPostExecute(string);
        if (this.resultListener != null)
            this.resultListener.onExportDone(string);

        // Drops the Context reference once the listener has received the result.
        this.context = null;
    }

    protected void deliverProgress(Integer... progress) {
        super.onProgressUpdate(progress);

        // Only the first value is forwarded. Null or empty arrays, such as the one from the bare
        // publishProgress call, reach no listener.
        if (this.progressListener != null && progress != null && progress.length != 0)
            this.progressListener.onExportProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(String string) {
        deliverResult(string);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        lastReported = 0;
        // Unlike the other two listeners, nextTask is called without a null check, so it must be
        // supplied.
        nextTask.onExportStart();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        deliverProgress(values);
    }

}

/*
 * Checks on a worker thread whether a word is a favorite and passes the answer to a callback.
 */
package mobi.belmevex.easygerman.util.word;

import android.os.AsyncTask;

import mobi.belmevex.easygerman.listener.BooleanCallback;
import mobi.belmevex.easygerman.database.WordReviewDao;

public class WordSaveTask extends AsyncTask<String, Void, Boolean> {
	private BooleanCallback callback;

	public WordSaveTask(BooleanCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(String... content) {
		return saveWord(content);
	}

	/**
	 * Only wordObj[0] is read, and the method returns WordReviewDao's favorite check for that
	 * word. An empty array throws ArrayIndexOutOfBoundsException.
	 */
	protected Boolean saveWord(String[] wordObj) {
		String currentWord = wordObj[0];

		return WordReviewDao.isWordFavorite(currentWord);
	}

	@Override
	protected void onPostExecute(Boolean returnObj) {
		deliverResult(returnObj);
	}

	protected void deliverResult(Boolean returnObj) {
		super.onPostExecute(returnObj);

		// If the callback is null, the result is simply discarded.
		if (callback != null) {
			callback.execute(returnObj);
		}
	}

}

/*
 * Checks on its own looper thread whether a news item has been seen, and gives each answer to a
 * listener on the result handler's thread, keyed by a holder object the caller chooses.
 * requestCheck stores the latest news id per holder and queues message 2. The worker looks the id
 * up with NewsQueries and posts the flag back. deliverResult passes it on only while the holder
 * still maps to the same id, so a holder reused for other news ignores stale answers.
 */
package app.sync;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import mobi.belmevex.easygerman.database.NewsQueries;
import mobi.belmevex.easygerman.util.app.CallbackHandler;

public class SeenCheckThread extends HandlerThread {

    private Handler resultHandler;
    private Handler workerHandler;
    private ConcurrentMap<Object, String> pendingChecks = new ConcurrentHashMap<Object, String>();

    private SeenListener listener;

    public SeenCheckThread(Handler resultHandler) {
        super("HandlerThreadCheckSeen");
        this.resultHandler = resultHandler;
    }

    private void checkSeenAndNotify(Object holder) {
        if (holder == null) return;
        String newsId = pendingChecks.get(holder);
        if (newsId == null) return;
        final boolean seen = NewsQueries.isNewsSeen(newsId);
        resultHandler.post(() -> deliverResult(holder, newsId, seen));
    }

    private void deliverResult(Object holder, String requested, boolean result) {
        String pending = pendingChecks.get(holder);
        // A missing entry also drops the result, for example after requestCheck was called with a
        // null news id or after the same answer was already delivered.
        if (pending == null || !pending.equals(requested)) return;
        pendingChecks.remove(holder);
        listener.onChecked(holder, result);
    }

    private void handleMessage(Message msg) {
        // 2: seen-check request
        if (msg.what == 2) {
            checkSeenAndNotify(msg.obj);
        }
    }

    public void cancelPending() {
        workerHandler.removeMessages(2);
    }

    public void requestCheck(Object holder, String newsId) {
        if (newsId == null) {
            pendingChecks.remove(holder);
            return;
        }
        pendingChecks.put(holder, newsId);
        if (workerHandler != null)
            workerHandler.obtainMessage(2, holder).sendToTarget();
    }

    public void setListener(SeenListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLooperPrepared() {
        workerHandler = new CallbackHandler(this::handleMessage);
    }

    public interface SeenListener {
        void onChecked(Object holder, boolean isSeen);
    }
}

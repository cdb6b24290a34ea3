/*
 * Translates German text on its own looper thread and hands each result to a listener on the
 * result handler's thread. requestTranslation stores the latest text per id in a concurrent map
 * that both threads use, then queues message 222. The worker translates whatever text that id
 * holds into the language code from preferences and posts the result back. Start the thread first,
 * because workerHandler is created only in onLooperPrepared; requests made before that stay in the
 * map but are not queued.
 */
package app.sync;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import mobi.belmevex.easygerman.util.app.CallbackHandler;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.util.word.WordTranslator;

public class AutoTranslateThread extends HandlerThread {

    private Handler resultHandler;
    private Handler workerHandler;
    private AppPreferences prefs;
    private ConcurrentMap<Integer, String> pendingTranslations = new ConcurrentHashMap<Integer, String>();

    private TranslationListener listener;

    public AutoTranslateThread(Handler resultHandler, Context context) {
        super("HandlerThreadAutoTranslate");
        this.resultHandler = resultHandler;
        prefs = new AppPreferences(context, "eup.mobi.germannews");
    }

    private void translateAndNotify(Integer id) {
        if (id == null) return;
        String text = pendingTranslations.get(id);
        if (text == null) return;
        final String translation = WordTranslator.translate("de", prefs.getCurrentLanguageCode(), text); // translate
        resultHandler.post(() -> deliverTranslation(id, text, translation)); // notify listener if id has not changed
    }

    private void deliverTranslation(Integer id, String requested, String result) {
        // Example: id 5 is requested with "Haus" and then "Baum"; if the worker had already
        // translated "Haus", the map now holds "Baum", so that result is dropped and the later
        // message delivers the "Baum" translation. When no entry remains for the id, the result is
        // still passed to the listener.
        String pending = pendingTranslations.get(id);
        if (pending != null && !pending.equals(requested)) return; // newer request still pending — ignore
        pendingTranslations.remove(id);
        listener.onTranslated(id, result);
    }

    private void handleMessage(Message msg) {
        // 222: auto-translate request
        if (msg.what == 222) {
            translateAndNotify((Integer) msg.obj);
        }
    }

    public void cancelPending() {
        // Drops only messages that are not yet handled, and needs onLooperPrepared to have run,
        // since workerHandler is null before then.
        workerHandler.removeMessages(222);
    }

    public void requestTranslation(Integer id, String text) {
        if (text == null) {
            pendingTranslations.remove(id);
            return;
        }
        pendingTranslations.put(id, text);
        if (workerHandler != null)
            workerHandler.obtainMessage(222, id).sendToTarget();
    }

    public void setListener(TranslationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLooperPrepared() {
        workerHandler = new CallbackHandler(this::handleMessage);
    }

    public interface TranslationListener {
        void onTranslated(int positionId, String translatedText);
    }
}

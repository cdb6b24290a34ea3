/*
 * Counts how many translations exist for each news item and delivers those counts on a response
 * thread. A caller queues a batch of news items under a token. If any item already has a count,
 * the current counts are delivered right away. Otherwise the work is handed to this thread's
 * looper: handleRequest fetches the translations from the remote endpoint, falls back to or
 * refreshes the offline store, and adds to the shared count map. handleCompletion then posts a
 * snapshot to the listener, but only if the token's latest request still matches. start() must run
 * before queueing, or the request is recorded but never sent, and the listener must be set before
 * a completion arrives.
 */
package mobi.belmevex.easygerman.util.news;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import mobi.belmevex.easygerman.database.NewsQueries;
import mobi.belmevex.easygerman.model.news.News;
import mobi.belmevex.easygerman.model.news.translation.NewsTranslation;
import mobi.belmevex.easygerman.model.user.User;
import mobi.belmevex.easygerman.util.app.CallbackHandler;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;

import network.HttpClientHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HandlerThreadGetNumTranslate<T> extends HandlerThread {
    private static final String TAG = "HandlerThreadGetNumTranslate";

    /**
     * The message code handled by the looper's handler; clearQueue removes messages by this code.
     */
    private static final int MESSAGE_GET_NUM_TRANSLATE = 333;

    private Handler mRequestHandler;
    /**
     * Maps each token to the JSON id list of its latest request. A newer queue call for the same
     * token overwrites the entry, which lets handleCompletion drop results that are out of date.
     */
    private final ConcurrentMap<T, String> mRequestMap = new ConcurrentHashMap<>();
    private final Handler mResponseHandler;
    private HandlerGetNumTransListener<T> mHanderListener;
    private final PreferenceHelper preferenceHelper;
    /**
     * Maps each news id to its accumulated translation count. It is written on the worker thread
     * and read on the caller and response threads, so every access locks on this map. Counts keep
     * adding up across requests until clearNumTransMap runs.
     */
    private final HashMap<String, Integer> numberTransMap = new HashMap<>();

    public interface HandlerGetNumTransListener<T> {
        void onSuccess(T share, HashMap<String, Integer> numberTransMap);
    }

    public HandlerThreadGetNumTranslate(Handler responseHandler, Context context) {
        super(TAG);
        mResponseHandler = responseHandler;
        preferenceHelper = new PreferenceHelper(context, "eup.mobi.germannews");
    }

    private void handleCompletion(final T shareDB, final String ids) {
        mResponseHandler.post(() -> {
            // This runs on the response handler's thread. A result is delivered when the token has
            // no pending entry or its entry equals these ids. Example: queue ["1","2"] and then
            // ["3"] for one token before the first request finishes; the first completion sees
            // ["3"] and is skipped.
            if (mRequestMap.get(shareDB) == null || mRequestMap.get(shareDB).equals(ids)) {
                mRequestMap.remove(shareDB);
                HashMap<String, Integer> snapshot;
                synchronized (numberTransMap) {
                    // The listener receives a copy, so later increments on the worker thread
                    // cannot change the map it holds.
                    snapshot = new HashMap<>(numberTransMap);
                }
                mHanderListener.onSuccess(shareDB, snapshot);
            }
        });
    }

    public void clearQueue() {
        // Only messages still waiting are removed; a request already running on the looper
        // continues.
        mRequestHandler.removeMessages(MESSAGE_GET_NUM_TRANSLATE);
    }

    @Override
    protected void onLooperPrepared() {
        mRequestHandler = new CallbackHandler(msg -> {
            if (msg.what == MESSAGE_GET_NUM_TRANSLATE) {
                T shareDB = (T) msg.obj;
                handleRequest(shareDB);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void handleRequest(T shareDB) {
        if (shareDB == null) return;
        // The ids are read when the message is processed, not when it was sent. If the same token
        // was queued twice, both messages use the newest ids. If the entry was removed, nothing is
        // done.
        String ids = mRequestMap.get(shareDB);
        if (ids == null) return;

        User user = preferenceHelper.getUserData();
        // An empty Authorization value is sent when there is no stored user or remember token.
        String access_token = (user != null && user.getRememberToken() != null) ? user.getRememberToken() : "";
        ArrayList<NewsTranslation> dicts = new ArrayList<>();
        if (!ids.isEmpty()) {
            OkHttpClient okHttpClient = HttpClientHolder.getClient();
            Request request = new Request.Builder()
                    .url(String.format("https://api.example/api/translate?news_id=%s&country=%s", ids, preferenceHelper.getCurrentLanguageCode()))
                    .addHeader("Authorization", access_token)
                    .build();

            // try-with-resources closes the response. A non-successful reply leaves dicts empty,
            // which leads to the offline fallback.
            try (Response response = okHttpClient.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    String jsonData = response.body().string();
                    dicts = new Gson().fromJson(jsonData, new TypeToken<List<NewsTranslation>>() {
                    }.getType());
                    if (dicts == null) {
                        dicts = new ArrayList<>();
                    }
                }
            } catch (IOException | JsonSyntaxException | IllegalStateException e) {
                //DO NOTHING
            }
        }
        // An empty remote result is replaced by offline rows for the same ids and language. A
        // non-empty one is saved under those ids for later offline use.
        if(dicts.isEmpty()) {
            dicts.addAll(NewsQueries.getTranslationOfflineById(ids, preferenceHelper.getCurrentLanguageCode()));
        } else {
            NewsQueries.saveNewsTranslation(ids, preferenceHelper.getCurrentLanguageCode(), dicts);
        }

        // If neither source has rows, no completion is posted, so the listener is not called and
        // the token's entry stays in mRequestMap.
        if(!dicts.isEmpty()) {
            //Add translation count to numberTransMap
            synchronized (numberTransMap) {
                for (NewsTranslation newsTranslation : dicts) {
                    String newsId = newsTranslation.getNewsId();
                    // Each translation row adds one to its news id. Example: three rows for "12"
                    // and one for "34" add {12:3, 34:1} on top of any earlier counts.
                    if (numberTransMap.containsKey(newsId) && numberTransMap.get(newsId) != null) {
                        numberTransMap.put(newsId, numberTransMap.get(newsId) + 1);
                    } else {
                        numberTransMap.put(newsId, 1);
                    }
                }
            }

            handleCompletion(shareDB, ids);
        }
    }

    public void queueNumberTranslate(T shareDB, ArrayList<News> newsList) {
        // An empty or null list cancels the token's pending entry and sends no request.
        if (newsList == null || newsList.isEmpty()) {
            mRequestMap.remove(shareDB);
            return;
        }

        List<String> newsIdList = new ArrayList<>();
        boolean hasCache = false;
        for (News news : newsList) {
            String newsID = news.getIdParent();
            newsIdList.add(newsID);
            synchronized (numberTransMap) {
                // hasCache becomes true if even one id already has a count, and then no request is
                // made for the ids that lack counts.
                if (numberTransMap.containsKey(newsID) && numberTransMap.get(newsID) != null) {
                    hasCache = true;
                }
            }
        }

        // This JSON array string is both the staleness key in mRequestMap and the news_id query
        // value.
        String jsonIds = new Gson().toJson(newsIdList);
        if(hasCache) {
            // No entry is written here, so the snapshot is delivered unless an earlier request for
            // this token is still recorded with different ids.
            handleCompletion(shareDB, jsonIds);
        } else {
            mRequestMap.put(shareDB, jsonIds);
            // Before onLooperPrepared has run the handler is null, so only the map entry is
            // stored.
            if (mRequestHandler != null) {
                mRequestHandler.obtainMessage(MESSAGE_GET_NUM_TRANSLATE, shareDB).sendToTarget();
            }
        }
    }

    public void clearNumTransMap() {
        synchronized (numberTransMap) {
            numberTransMap.clear();
        }
    }

    public void setHandlerGetNumTransListener(HandlerGetNumTransListener<T> mHanderListener) {
        this.mHanderListener = mHanderListener;
    }
}

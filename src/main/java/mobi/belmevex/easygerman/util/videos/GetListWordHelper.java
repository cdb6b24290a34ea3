/*
 * Downloads a vocabulary list as JSON on a worker thread and turns it into expandable entries: one
 * header per sentence, with that sentence's words as sub-items. The caller passes the URL and a
 * target language code to execute. For any language but English, each word's meaning is translated
 * from English before it is added. The start callback runs before the download, and the finish
 * callback receives the list, or null on failure.
 */
package mobi.belmevex.easygerman.util.videos;

import android.content.Context;
import android.os.AsyncTask;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.listener.ListWordCallBack;
import mobi.belmevex.easygerman.listener.VoidCallback;
import mobi.belmevex.easygerman.model.videos.HeaderVocabulary;
import mobi.belmevex.easygerman.model.videos.ListWordObject;
import mobi.belmevex.easygerman.util.word.WordTranslator;

import network.HttpClientHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetListWordHelper extends AsyncTask<String, Void, List<MultiItemEntity>> {

    private OkHttpClient client = HttpClientHolder.getClient();
    private WeakReference<Context> weakContext;
    private VoidCallback onPre;
    private ListWordCallBack onPost;

    public GetListWordHelper(Context context, VoidCallback onPre, ListWordCallBack onPost) {
        this.weakContext = new WeakReference<>(context);
        this.onPre = onPre;
        this.onPost = onPost;
    }

    @Override
    protected List<MultiItemEntity> doInBackground(String... params) {
        final Request request = new Request.Builder()
                .url(params[0])
                .build();

        // Compared with "en" exactly, so a code such as "EN" takes the translation path.
        final String current_langugae_code = params[1];

        try {
            Response response = client.newCall(request).execute();
            if (response != null) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    ListWordObject wordObject = gson.fromJson(json, ListWordObject.class);

                    // A body that parses to nothing, or that has no data array, falls through to
                    // the null result, the same as an IO or JSON error.
                    if (null != wordObject && wordObject.getData() != null) {

                        List<MultiItemEntity> res = new ArrayList<>();

                        for (ListWordObject.Data data : wordObject.getData()) {

                            HeaderVocabulary headerVocabulary = new HeaderVocabulary(data.getSentenceValue());

                            if(current_langugae_code.equals("en")){
                                for(ListWordObject.Listword listword: data.getListword()){
                                    headerVocabulary.addSubItem(listword);
                                }
                            } else {
                                for(ListWordObject.Listword listword: data.getListword()){
                                    // One synchronous translation call is made per word on this
                                    // worker thread, so longer lists mean a longer task. A null
                                    // result keeps the English meaning; otherwise the parsed
                                    // item's meaning is overwritten in place.
                                    String trans = WordTranslator.translateSentences("en",
                                            current_langugae_code, listword.getMeaning());
                                    if(trans != null){
                                        listword.setMeaning(trans);
                                    }
                                    headerVocabulary.addSubItem(listword);
                                }
                            }

                            res.add(headerVocabulary);

                        }

                        return res;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e){
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(List<MultiItemEntity> result) {
        super.onPostExecute(result);
        // Called even when the result is null, so the receiver must handle a failed load. Neither
        // onPre nor onPost is null-checked, so both must be supplied.
        onPost.execute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onPre.execute();

    }

}

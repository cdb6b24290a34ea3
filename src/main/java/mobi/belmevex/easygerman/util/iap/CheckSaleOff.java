/*
 * Fetches a sale offer for a language code on a background thread, parses the JSON reply into a
 * SaleOffObject and passes any non-null result to the callback on the main thread. Any failure in
 * doInBackground ends as null, and onPostExecute then stays silent.
 */
package mobi.belmevex.easygerman.util.iap;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import mobi.belmevex.easygerman.model.other.SaleOffObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CheckSaleOff extends AsyncTask<String, Void, SaleOffObject> {

    private final SaleOffCallback callback;

    public interface SaleOffCallback {
        /**
         * Called with the sale offer loaded from the server.
         *
         * @param saleOffObject the loaded sale offer, never null.
         */
        void onPost(SaleOffObject saleOffObject);
    }

    public CheckSaleOff(SaleOffCallback callback) {
        this.callback = callback;
    }

    @Override
    protected SaleOffObject doInBackground(String... urls) {
        // With no language argument, the result is null and the callback is never called.
        if (urls.length == 0) {
            return null;
        }

        final OkHttpClient client = network.HttpClientHolder.getClient();
        // The first argument fills the lang query value, so "de" requests ...&lang=de.
        final Request request = new Request.Builder().url(String.format("https://api.sales-server.example/api/sale?version=android&lang=%s", urls[0])).build();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                SaleOffObject saleOffObject = new Gson().fromJson(response.body().string(), SaleOffObject.class);
                // Links without a scheme are protocol-relative; make them https
                if (saleOffObject != null && saleOffObject.getLink() != null && !saleOffObject.getLink().isEmpty() && !saleOffObject.getLink().contains("http")) {
                    saleOffObject.setLink("https:" + saleOffObject.getLink());
                }
                return saleOffObject;
            }
            response.close();
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(SaleOffObject saleOffObject) {
        super.onPostExecute(saleOffObject);
        // Null marks a failed or empty fetch; filtering it here keeps the callback's never-null
        // promise.
        if (saleOffObject == null) {
            return;
        }
        if (callback != null) {
            callback.onPost(saleOffObject);
        }
    }
}

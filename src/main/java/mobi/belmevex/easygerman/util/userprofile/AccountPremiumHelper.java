/*
 * Sends a purchase to a server for premium verification off the UI thread and passes the reply to
 * a string callback on the UI thread. The caller passes the auth token, product id and purchase
 * token to execute, in that order. The result tells three cases apart: missing input, a failed
 * request, or the reply body.
 */
package mobi.belmevex.easygerman.util.userprofile;

import android.os.AsyncTask;

import java.io.IOException;

import mobi.belmevex.easygerman.listener.StringCallback;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AccountPremiumHelper extends AsyncTask<String, Void, String> {

    private final OkHttpClient client = new OkHttpClient();
    private StringCallback onPostExecute;

    public AccountPremiumHelper() { }

    public AccountPremiumHelper(StringCallback onPostExecute) {
        this.onPostExecute = onPostExecute;
    }

    @Override
    protected String doInBackground(String... args) {
        final String token = args[0];
        final String productId = args[1];
        final String purchaseToken = args[2];

        // Any null or empty argument skips the request and yields null, while a failed request
        // yields an empty string.
        if (token == null || productId == null || purchaseToken == null || token.isEmpty() || productId.isEmpty() || purchaseToken.isEmpty())
            return null;

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("packageName", "mobi.belmevex.easygerman");
        builder.add("productId", productId);
        builder.add("purchaseToken", purchaseToken);

        FormBody requestBody = builder.build();
        // The token goes into the Authorization header exactly as given, and the form carries the
        // fixed package name and the two purchase fields.
        Request request = new Request.Builder()
                .addHeader("Authorization", token)
                .post(requestBody)
                .url("https://api.example/api/premium/verify/android")
                .build();
        try {
            Response response = client.newCall(request).execute();
            if(response.isSuccessful() && null != response.body()){
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on a non-success status, an absent body or an IOException, all reported as an
        // empty string.
        return "";
    }

    @Override
    protected void onPostExecute(String strings) {
        onPostExecute.execute(strings);
        super.onPostExecute(strings);
    }
}

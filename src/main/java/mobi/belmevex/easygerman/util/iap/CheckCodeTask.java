package mobi.belmevex.easygerman.util.iap;

import android.os.AsyncTask;

import com.google.gson.Gson;

import network.HttpClientHolder;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks an activation code for this device at the app's server (params: device id, code). The
 * result is the date the code's premium ends, or null when the server refuses the code or fails.
 */
public class CheckCodeTask extends AsyncTask<String, Void, CheckCodeTask.CodeResult> {

    public interface Callback {
        void onChecked(CodeResult result);
    }

    public static class CodeResult {
        private String result;

        public String getResult() { return result; }
    }

    private final Callback callback;

    public CheckCodeTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected CodeResult doInBackground(String... args) {
        FormBody body = new FormBody.Builder().add("device_id", args[0]).add("code", args[1]).build();
        Request request = new Request.Builder().url("https://api.example/api/v1/premium/check-code").post(body).build();
        try (Response response = HttpClientHolder.getClient().newCall(request).execute()) {
            return response.isSuccessful() ? new Gson().fromJson(response.body().string(), CodeResult.class) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(CodeResult result) {
        callback.onChecked(result);
    }
}

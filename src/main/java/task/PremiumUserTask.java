package task;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import mobi.belmevex.easygerman.model.userprofile.PremiumUser;
import network.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the users who recently subscribed to a plan (premium here), for the premium sheet; a failed load
 * hands on nothing.
 */
public class PremiumUserTask extends AsyncTask<Void, Void, PremiumUser> {
    public interface UserCallback {
        void onLoaded(PremiumUser user);
    }

    private final String type;
    private final UserCallback callback;

    public PremiumUserTask(UserCallback callback) {
        this("premium", callback);
    }

    protected PremiumUserTask(String type, UserCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    protected PremiumUser doInBackground(Void... voids) {
        Request request = new Request.Builder().url("https://api.example/api/v1/premium/users?type=" + type).build();
        try (Response response = HttpClientHolder.getClient().newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return new Gson().fromJson(response.body().string(), PremiumUser.class);
            }
        } catch (IOException | JsonSyntaxException ignored) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(PremiumUser result) {
        if (result != null) callback.onLoaded(result);
    }
}

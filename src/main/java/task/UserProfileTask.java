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
 * Loads the users who recently subscribed to the ai plan, for the premium sheet; a failed load
 * hands on nothing.
 */
public class UserProfileTask extends AsyncTask<Void, Void, PremiumUser> {
    public interface ProfileCallback {
        void onLoaded(PremiumUser user);
    }

    private final ProfileCallback callback;

    public UserProfileTask(ProfileCallback callback) {
        this.callback = callback;
    }

    @Override
    protected PremiumUser doInBackground(Void... voids) {
        Request request = new Request.Builder().url("https://api.example/api/v1/premium/users?type=ai").build();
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

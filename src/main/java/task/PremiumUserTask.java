package task;

import android.os.AsyncTask;

import mobi.belmevex.easygerman.model.userprofile.PremiumUser;
import network.HttpClientHolder;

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
        return HttpClientHolder.getJson("https://api.example/api/v1/premium/users?type=" + type, PremiumUser.class);
    }

    @Override
    protected void onPostExecute(PremiumUser result) {
        if (result != null) callback.onLoaded(result);
    }
}

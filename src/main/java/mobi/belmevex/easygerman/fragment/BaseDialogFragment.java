/*
 * Gives dialog fragments a Firebase analytics helper whose logger exists only between onCreate and
 * onDestroy. logEvent drops events outside that window, or when no activity was attached at
 * creation, and leaves empty action or label values out of the event bundle.
 */
package mobi.belmevex.easygerman.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BaseDialogFragment extends DialogFragment {

    private FirebaseAnalytics firebaseAnalytics;

    public void logEvent(String name, String action, String label) {
        if (firebaseAnalytics == null) return;
        Bundle bundle = new Bundle();
        if (!action.isEmpty())
            bundle.putString("action", action);
        if (!label.isEmpty())
            bundle.putString("label", label);
        firebaseAnalytics.logEvent(name, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }
    }


    @Override
    public void onDestroy() {
        firebaseAnalytics = null;
        super.onDestroy();
    }
}

/*
 * Inflates or wraps a layout whose RelativeLayout root holds one required text view, and exposes
 * that view as a field. inflate hands the inflated root to bind, which finds the text view by ID
 * or throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    private TitleBinding(@NonNull RelativeLayout rootView,
                         @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    /**
     * With a single lookup, any failure here is always about the title text view.
     */
    @NonNull
    public static TitleBinding bind(@NonNull View view) {
        int id = 2131365003;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            // The root is cast without a check, so a root of another type throws
            // ClassCastException.
            return new TitleBinding((RelativeLayout) view, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Inflated unattached. If attachToParent is true, parent must be non-null for addView
        // below.
        View view = inflater.inflate(2131558827, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

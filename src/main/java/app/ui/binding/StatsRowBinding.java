/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout: three text
 * views and two views kept as plain View. inflate delegates to bind, which requires all five
 * children by ID, in order, and throws naming the first one missing. Otherwise the root is cast
 * and the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsRowBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, matching the cast in bind.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Private. valueText, unitText and captionText share TextView, and the two dividers share
     * View, so their order must match the call in bind.
     */
    private StatsRowBinding(@NonNull LinearLayout root, @NonNull TextView valueText,
            @NonNull TextView unitText, @NonNull TextView captionText,
            @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.root = root;
        this.valueText = valueText;
        this.unitText = unitText;
        this.captionText = captionText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout root. Attaching happens below and needs
        // a non-null parent.
        View root = inflater.inflate(2131558766, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsRowBinding bind(@NonNull View rootView) {
        // Each required view's ID is kept so a missing one can be named in the exception.
        int id;
        // If unitText is missing, for example, id keeps its value: valueText was found, but
        // captionText and both dividers are never searched.
        missingId: {
            id = 2131365100;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131365101;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = 2131365102;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131365610;
            // Typed as View, so a view of any class with this ID passes; only its absence fails.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = 2131365611;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five lookups succeed.
            return new StatsRowBinding((LinearLayout) rootView, valueText, unitText, captionText,
                dividerTop, dividerBottom);
        }
        // Reached only after a break. The failing ID is resolved to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

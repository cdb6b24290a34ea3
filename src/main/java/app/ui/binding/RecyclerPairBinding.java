/*
 * Inflates a layout rooted at a ConstraintLayout and exposes its RecyclerView and two
 * AppCompatTextViews as final fields. bind resolves the three IDs in a fixed order and builds the
 * holder only once all are found. getRoot returns the ConstraintLayout so callers can add it to a
 * parent or set it as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerPermission2;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtTitle3;

    @NonNull
    public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflating against the parent without attaching returns the new root itself, which bind
        // requires; when attachment is asked for it happens afterwards through addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(2131558850, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first miss, so if both txtTitle and txtTitle3 were absent the
            // exception would name only txtTitle's ID.
            id = 2131364147;
            RecyclerView recyclerPermission2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPermission2 == null) {
                break missingId;
            }

            id = 2131364824;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = 2131365039;
            AppCompatTextView txtTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle3 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new RecyclerPairBinding((ConstraintLayout) rootView, recyclerPermission2, txtTitle, txtTitle3);
        }

        // id still holds the last ID tried, and getResourceName turns it into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private RecyclerPairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerPermission2,
            @NonNull AppCompatTextView txtTitle,
            @NonNull AppCompatTextView txtTitle3
    ) {
        this.rootView = rootView;
        this.recyclerPermission2 = recyclerPermission2;
        this.txtTitle = txtTitle;
        this.txtTitle3 = txtTitle3;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds a layout whose root is a RelativeLayout and whose six required children are two AppCompat
 * text views, a LinearLayout, two text views and a divider View. Both inflate overloads end in
 * bind. bind looks up each child by ID, throws a NullPointerException naming the first one absent,
 * and only then casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
    /**
     * getRoot returns this as a RelativeLayout, so callers can use RelativeLayout methods without
     * a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    /**
     * Typed as plain View, so any view under this ID is accepted and only its absence can fail.
     */
    @NonNull
    public final View divider;

    /**
     * Private, so only bind creates instances, after all six lookups have succeeded.
     */
    private TextPairBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView titleText,
            @NonNull TextView bodyText,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout parameters only and returns the layout root.
        // Attaching happens in the next step and needs a non-null parent.
        View root = inflater.inflate(2131558637, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // id is reused so that missingId receives the ID of whichever lookup just returned null.
        int id;
        id = 2131362167;
        AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText == null) {
            throw missingId(rootView, id);
        }

        id = 2131362229;
        AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) {
            throw missingId(rootView, id);
        }

        id = 2131363421;
        LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            throw missingId(rootView, id);
        }

        id = 2131364711;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        id = 2131365151;
        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
            throw missingId(rootView, id);
        }

        id = 2131365557;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }

        // The cast to RelativeLayout runs last. A root of another type throws ClassCastException
        // here even though every child was found.
        return new TextPairBinding(
                (RelativeLayout) rootView,
                primaryText,
                secondaryText,
                infoLayout,
                titleText,
                bodyText,
                divider
        );
    }

    /**
     * Returns the exception for the caller to throw, with the ID resolved to its resource name for
     * the message.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

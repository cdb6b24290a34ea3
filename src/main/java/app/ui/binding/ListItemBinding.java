/*
 * Inflates the item_list layout, or wraps an existing view, and holds typed references to its
 * RelativeLayout root, two image views and three text views. bind looks up the five children in a
 * fixed order and either returns the filled binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Parameters arrive in bind's order. icon and badge share a type, as do the three text views,
     * so reordering arguments compiles but crosses the fields.
     */
    private ListItemBinding(
            @NonNull RelativeLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView badge,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText) {
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /** === Inflate === */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the caller attaches the row later; when it is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** === Bind === */
    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            // The icon field is filled from R.id.item_icon, while the other four fields match
            // their ids, so search the layout by id rather than by field name when editing.
            id = R.id.item_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = R.id.badge;
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) break missingId;

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = R.id.value_text;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;

            // The root must be a RelativeLayout, or this cast throws ClassCastException once all
            // five lookups have passed.
            return new ListItemBinding(
                    (RelativeLayout) rootView, icon, badge, titleText, subtitleText, valueText);
        }

        // Reached only when a required child view is missing; id holds the missing one
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

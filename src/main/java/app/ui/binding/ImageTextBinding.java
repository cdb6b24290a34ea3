/*
 * Wraps one inflated layout so that callers reach its five required children through typed final
 * fields instead of repeated findViewById calls. Both inflate overloads produce the layout root
 * and pass it to bind. bind looks the children up in a fixed order, throws on the first one
 * absent, and only then calls the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

/**
 * A LinearLayout root holding an image, a title, a body and two buttons, all required.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    /**
     * Declared as TextView, so any TextView subclass under this ID is accepted, a Button included.
     */
    @NonNull
    public final TextView primaryButton;

    @NonNull
    public final TextView secondaryButton;

    private ImageTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView titleText,
            @NonNull TextView bodyText,
            @NonNull TextView primaryButton,
            @NonNull TextView secondaryButton
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for the root's layout parameters. Attaching is done
     * afterwards with addView, so the inflater returns the root and not the parent. A true
     * attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558781, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so missingId always reports the ID whose lookup
        // just failed.
        int id;
        id = 2131363282;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw missingId(rootView, id);
        }

        id = 2131365295;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        // From here the IDs come from named R constants instead of literal integers. The lookup
        // and the failure path stay the same.
        id = R.id.body_text;
        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.primary_button;
        TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.secondary_button;
        TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw missingId(rootView, id);
        }

        // The root must be a LinearLayout. Any other type throws ClassCastException here, only
        // after every child lookup has already succeeded.
        return new ImageTextBinding((LinearLayout) rootView, imageView, titleText, bodyText, primaryButton, secondaryButton);
    }

    /**
     * getResourceName gives the message a readable package:type/entry name in place of the integer
     * ID.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

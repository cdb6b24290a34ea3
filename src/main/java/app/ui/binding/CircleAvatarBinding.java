/*
 * Binds a layout with a ConstraintLayout root that holds a frame container, a circular avatar
 * image, two text views and two plain View dividers. Both inflate overloads pass the inflated root
 * to bind. bind checks the six children by ID in order, throws on the first one missing, and only
 * then casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Typed as plain View, so any view class under this ID passes the lookup. Neither divider can
     * fail on a cast, only on being absent.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    private CircleAvatarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull CircleImageView avatarImage,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView detailText,
            @NonNull View dividerOne,
            @NonNull View dividerTwo
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.detailText = detailText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root rather than the parent. A
        // non-null parent only supplies layout parameters until addView below.
        View root = inflater.inflate(2131558849, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleAvatarBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so missingId always reports the one that just
        // failed.
        int id;
        id = 2131362769;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) {
            throw missingId(rootView, id);
        }

        id = 2131363225;
        // If the view under this ID is not a CircleImageView, the implicit cast on assignment
        // throws ClassCastException instead of the missing-ID error.
        CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            throw missingId(rootView, id);
        }

        id = 2131364656;
        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw missingId(rootView, id);
        }

        id = 2131365139;
        AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            throw missingId(rootView, id);
        }

        id = 2131365563;
        View dividerOne = ViewBindings.findChildViewById(rootView, id);
        if (dividerOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131365603;
        View dividerTwo = ViewBindings.findChildViewById(rootView, id);
        if (dividerTwo == null) {
            throw missingId(rootView, id);
        }

        // The root cast comes last, after all six lookups have succeeded.
        return new CircleAvatarBinding(
                (ConstraintLayout) rootView,
                frameContainer,
                avatarImage,
                nameText,
                detailText,
                dividerOne,
                dividerTwo
        );
    }

    /**
     * Builds the exception that bind throws, naming the missing view by its resource name rather
     * than the raw integer.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

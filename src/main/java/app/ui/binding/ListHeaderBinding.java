/*
 * Inflates a header layout rooted at a LinearLayout and captures six child views by ID: two
 * ImageViews, a FrameLayout, a RecyclerView and two AppCompatTextViews. inflate hands the new root
 * to bind, which checks each ID in turn. The first missing one aborts with an exception naming
 * that resource, so every public field of a built instance is non-null and fixed for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgOne;

    @NonNull
    public final ImageView imgTwo;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerPermission;

    @NonNull
    public final AppCompatTextView txtOne;

    @NonNull
    public final AppCompatTextView txtTwo;

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller gets a detached root and must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(2131558445, parent, false);
        // attachToRoot true needs a non-null parent, since addView is called on it directly.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is declared outside the labeled block so that after any break it still holds the ID
        // whose lookup failed; e.g. if imgOne and imgTwo are found but frameContainer is not, id
        // equals the FrameLayout's ID when the exception is built below.
        missingId: {
            id = 2131363275;
            // The lookup's result type is inferred from the variable, so a view of an unrelated
            // class under this ID fails with ClassCastException rather than returning null.
            ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
            if (imgOne == null) {
                break missingId;
            }

            id = 2131363289;
            ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgTwo == null) {
                break missingId;
            }

            id = 2131363448;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131364284;
            RecyclerView recyclerPermission = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPermission == null) {
                break missingId;
            }

            id = 2131365387;
            AppCompatTextView txtOne = ViewBindings.findChildViewById(rootView, id);
            if (txtOne == null) {
                break missingId;
            }

            id = 2131365482;
            AppCompatTextView txtTwo = ViewBindings.findChildViewById(rootView, id);
            if (txtTwo == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; another root type throws
            // ClassCastException here rather than the missing-view exception.
            return new ListHeaderBinding((LinearLayout) rootView, imgOne, imgTwo, frameContainer,
                    recyclerPermission, txtOne, txtTwo);
        }

        // getResourceName turns the failing integer ID into its package:type/entry name so the
        // message identifies the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ListHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imgOne,
            @NonNull ImageView imgTwo,
            @NonNull FrameLayout frameContainer,
            @NonNull RecyclerView recyclerPermission,
            @NonNull AppCompatTextView txtOne,
            @NonNull AppCompatTextView txtTwo
    ) {
        this.rootView = rootView;
        this.imgOne = imgOne;
        this.imgTwo = imgTwo;
        this.frameContainer = frameContainer;
        this.recyclerPermission = recyclerPermission;
        this.txtOne = txtOne;
        this.txtTwo = txtTwo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

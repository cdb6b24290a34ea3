/*
 * Binds a ConstraintLayout-rooted layout holding two nested ConstraintLayouts, two icons, a
 * LinearLayout container, a MyRecyclerView and two text views. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the eight children by ID in order, throws on the
 * first one missing, then casts the root and builds the binding. The resulting object only holds
 * final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.custom_view.MyRecyclerView;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a descendant found by ID and is distinct from the root, even though both are
     * ConstraintLayouts, because findChildViewById never returns the root itself.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final LinearLayout listContainer;

    /**
     * Typed as MyRecyclerView, so a view of any other class under this ID fails the assignment in
     * bind with ClassCastException.
     */
    @NonNull
    public final MyRecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private RecyclerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo,
            @NonNull LinearLayout listContainer,
            @NonNull MyRecyclerView recyclerView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the root already cast to ConstraintLayout in bind, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root and not parent. A true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(2131558527, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // A single id variable is updated before each lookup, so the throw that follows always
        // reports the ID of the lookup that failed.
        int id;
        // The checks run in ascending ID order, and only the first absent child is reported,
        // because the throw stops the rest.
        id = 2131362443;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw missingId(rootView, id);
        }

        id = 2131362446;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missingId(rootView, id);
        }

        id = 2131362860;
        ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
        if (iconOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131362875;
        ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
        if (iconTwo == null) {
            throw missingId(rootView, id);
        }

        id = 2131363630;
        LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
        if (listContainer == null) {
            throw missingId(rootView, id);
        }

        id = 2131364251;
        MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        id = 2131364960;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        id = 2131365191;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missingId(rootView, id);
        }

        // The root is cast only after all eight lookups pass, so a root of the wrong type is
        // reported as a ClassCastException.
        return new RecyclerBinding(
                (ConstraintLayout) rootView,
                headerLayout,
                contentLayout,
                iconOne,
                iconTwo,
                listContainer,
                recyclerView,
                titleText,
                subtitleText
        );
    }

    /**
     * getResourceName makes the message name the missing view by resource name rather than by
     * integer.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

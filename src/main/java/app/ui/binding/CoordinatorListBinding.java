/*
 * Gives typed access to the views of one inflated layout whose root is a CoordinatorLayout. Both
 * inflate overloads turn the layout resource into a view tree and hand its root to bind. bind
 * looks up eleven required child views by ID in a fixed order and builds the binding only if every
 * one is found; otherwise it throws, naming the first missing ID. Callers that already hold the
 * view tree can call bind directly, and getRoot returns the same root that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout.
     * bind casts the passed view to this type, so a root of any other class fails with
     * ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Each public field is set once in the constructor from a lookup that bind has already checked
     * for null, so none of them is null after construction.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final LinearLayoutCompat filterRow;

    @NonNull
    public final LinearLayoutCompat sortRow;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatSpinner sortSpinner;

    @NonNull
    public final AppCompatSpinner filterSpinner;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Private, so instances come only from bind. Neighbouring parameters share types (two image
     * views, two rows, two spinners, two text views), so a swap here or in the call at the end of
     * bind would still compile. The argument order must therefore stay matched in both places.
     */
    private CoordinatorListBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
            @NonNull AppCompatImageView backIcon, @NonNull LinearLayoutCompat filterRow,
            @NonNull LinearLayoutCompat sortRow, @NonNull AppCompatImageView actionIcon,
            @NonNull TextView emptyText, @NonNull RecyclerView itemList,
            @NonNull AppCompatSpinner sortSpinner, @NonNull AppCompatSpinner filterSpinner,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.appBar = appBar;
        this.backIcon = backIcon;
        this.filterRow = filterRow;
        this.sortRow = sortRow;
        this.actionIcon = actionIcon;
        this.emptyText = emptyText;
        this.itemList = itemList;
        this.sortSpinner = sortSpinner;
        this.filterSpinner = filterSpinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a parent and is not
     * attached; the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static CoordinatorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, which is the view bind needs. A non-null parent still supplies layout params for
        // that root, and attaching is done by hand below.
        View root = inflater.inflate(2131558430, parent, false);
        // When this is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorListBinding bind(@NonNull View rootView) {
        // Each required view's ID is kept so a missing one can be named in the exception.
        int id;
        // Labelled block: each failed lookup breaks to the throw after the block and skips the
        // return, so only a run in which all eleven lookups succeed reaches the constructor.
        missingId: {
            // Lookups stop at the first miss. If backIcon is absent, for example, id still holds
            // its value when the block is left, so the message names that view and the nine later
            // lookups never run.
            id = 2131361962;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches or rootView is not a ViewGroup. Its generic result
            // is cast on assignment, so a view with this ID but another class throws
            // ClassCastException.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131363005;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = 2131363380;
            LinearLayoutCompat filterRow = ViewBindings.findChildViewById(rootView, id);
            if (filterRow == null) {
                break missingId;
            }

            id = 2131363585;
            LinearLayoutCompat sortRow = ViewBindings.findChildViewById(rootView, id);
            if (sortRow == null) {
                break missingId;
            }

            id = 2131364050;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = 2131364051;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131364130;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = 2131364391;
            AppCompatSpinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sortSpinner == null) {
                break missingId;
            }

            id = 2131364392;
            AppCompatSpinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
            if (filterSpinner == null) {
                break missingId;
            }

            id = 2131365060;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131365195;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast only here, after every child lookup has succeeded.
            return new CoordinatorListBinding((CoordinatorLayout) rootView, appBar, backIcon,
                filterRow, sortRow, actionIcon, emptyText, itemList, sortSpinner, filterSpinner,
                titleText, subtitleText);
        }
        // Reached only through a break. getResourceName turns the stored ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout. inflate
 * delegates to bind, which looks up five required child views by ID in a fixed order. It throws
 * with the resource name of the first missing ID, and otherwise builds a binding whose fields are
 * all final. divider is kept as a plain View, so a view of any class with that ID satisfies it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RelativeLayout; the cast in bind enforces that type.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final View divider;

    /**
     * Private, reached only from bind. primaryText and secondaryText are both TextView, so
     * swapping them in either place would still compile.
     */
    private ItemRowBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView titleText,
            @NonNull RelativeLayout contentLayout, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull View divider) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root. The addView below
        // attaches it when requested, which needs parent to be non-null.
        View root = inflater.inflate(2131558623, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // Each required view's ID is kept so a missing one can be named in the exception.
        int id;
        // A null result breaks out with id still set to that lookup. For instance, if
        // contentLayout is missing, the exception names its ID, and primaryText, secondaryText and
        // divider are not searched.
        missingId: {
            id = 2131362171;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364216;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131364711;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131365151;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = 2131365557;
            // Declared as View, so no class check applies beyond the null test.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast to RelativeLayout is the last check: a root of a different class fails here
            // after all five lookups have passed.
            return new ItemRowBinding((RelativeLayout) rootView, titleText, contentLayout,
                primaryText, secondaryText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds seven child views of a layout whose root is a LinearLayoutCompat into final, non-null
 * fields. Both inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind. bind looks the children up by ID in a fixed order and builds the holder only if
 * every one is found. Otherwise it throws, naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    /**
     * Private; bind is the sole caller, and it passes only views it has checked for null.
     */
    private SearchBarBinding(@NonNull LinearLayoutCompat rootView,
                             @NonNull AppCompatEditText searchInput,
                             @NonNull AppCompatImageView clearButton,
                             @NonNull AppCompatImageView startIcon,
                             @NonNull AppCompatImageView endIcon,
                             @NonNull LinearLayoutCompat container,
                             @NonNull AppCompatTextView labelOne,
                             @NonNull AppCompatTextView labelTwo) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.container = container;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    /**
     * Looks up the seven children in constructor order and returns as soon as the last one is
     * found. A null at any step skips straight to the throw.
     */
    @NonNull
    public static SearchBarBinding bind(@NonNull View view) {
        // The edit text is searched for first, so a layout missing it is reported under this ID
        // even if other views are absent too.
        int id = 2131362593;
        AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (searchInput != null) {
            id = 2131363083;
            AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (clearButton != null) {
                // The two icons looked up here share the AppCompatImageView type. Their IDs must
                // stay distinct and in this order, or the fields receive the wrong views without
                // any error.
                id = 2131363084;
                AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (startIcon != null) {
                    id = 2131363255;
                    AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (endIcon != null) {
                        id = 2131363361;
                        LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                        if (container != null) {
                            id = 2131364776;
                            AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (labelOne != null) {
                                id = 2131364777;
                                AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (labelTwo != null) {
                                    // Both the root and container fields are LinearLayoutCompat.
                                    // The root comes from the cast of view, and container comes
                                    // from a child lookup.
                                    return new SearchBarBinding((LinearLayoutCompat) view,
                                        searchInput, clearButton, startIcon, endIcon,
                                        container, labelOne, labelTwo
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, which is the first view that could not be found.
        // getResourceName turns it into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflates unattached so the root, not parent, is what reaches bind.
        View view = inflater.inflate(2131558895, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        // Returns the view that bind received.
        return rootView;
    }
}

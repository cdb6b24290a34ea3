/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayoutCompat,
 * including a ContentLoadingProgressBar. The inflate overloads produce the view tree and pass its
 * root to bind. bind requires seven child views by ID in the order written and stops at the first
 * missing one with an exception naming it; otherwise it casts the root and builds the binding.
 * Calling bind on an already inflated tree skips inflation but runs the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingStateBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayoutCompat, matching the cast in bind.
     */
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayoutCompat contentRow;

    @NonNull
    public final LinearLayoutCompat actionRow;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Private. contentRow and actionRow share LinearLayoutCompat, and the three text views share
     * AppCompatTextView, so the argument order here and in bind must stay aligned.
     */
    private LoadingStateBinding(@NonNull LinearLayoutCompat root,
            @NonNull AppCompatImageView iconView, @NonNull LinearLayoutCompat contentRow,
            @NonNull LinearLayoutCompat actionRow, @NonNull ContentLoadingProgressBar loadingBar,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView detailText) {
        this.root = root;
        this.iconView = iconView;
        this.contentRow = contentRow;
        this.actionRow = actionRow;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the returned view is the layout root that bind needs; the
        // flag below decides attachment.
        View root = inflater.inflate(2131558837, parent, false);
        // When this is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingStateBinding bind(@NonNull View rootView) {
        // Each required view's ID is kept so a missing one can be named in the exception.
        int id;
        // Lookups stop at the first null. For example, a missing loadingBar leaves id at its
        // value, so the message names it, and titleText, subtitleText and detailText are never
        // searched.
        missingId: {
            id = 2131363100;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131363581;
            LinearLayoutCompat contentRow = ViewBindings.findChildViewById(rootView, id);
            if (contentRow == null) {
                break missingId;
            }

            id = 2131363623;
            LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = 2131364066;
            // The generic lookup result is cast on assignment, so a view with this ID but another
            // class throws ClassCastException before the null check.
            ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = 2131364684;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364911;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364940;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The root is cast only after all seven children have been found.
            return new LoadingStateBinding((LinearLayoutCompat) rootView, iconView, contentRow,
                actionRow, loadingBar, titleText, subtitleText, detailText);
        }
        // Reached only through a break, with id naming the failed lookup; its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

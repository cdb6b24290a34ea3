/*
 * Holds typed references to the eight child views of a layout rooted in a ConstraintLayout, with
 * inflate and bind factories in front of them. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, then delegates to bind. bind finds the children by ID in a fixed
 * order and builds the holder only if all are present; otherwise it throws, naming the first
 * missing view. The last two lookups use named resource constants and a slightly different null
 * check, but keep the same reporting rule.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only this field is declared before the constructor; the other seven follow getRoot. All are
     * final and assigned only in the constructor.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Only bind calls this, after confirming every argument is non-null.
     */
    private ProgressItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull AppCompatImageView iconView,
                                @NonNull ContentLoadingProgressBar progressBar,
                                @NonNull AppCompatTextView valueText,
                                @NonNull AppCompatTextView labelText,
                                @NonNull Button btnUnderstood,
                                @NonNull Button btnWithdraw) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.labelText = labelText;
        this.btnUnderstood = btnUnderstood;
        this.btnWithdraw = btnWithdraw;
    }

    /**
     * Performs the lookups in the order of the constructor's parameters. It returns a holder only
     * when all eight children exist under view.
     */
    @NonNull
    public static ProgressItemBinding bind(@NonNull View view) {
        int id = 2131362217;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = 2131362228;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = 2131363134;
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = 2131364064;
                    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = 2131364708;
                        AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            id = 2131365143;
                            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (labelText != null) {
                                // The two button lookups use named R.id constants instead of
                                // literal IDs, but feed the same id variable that the error
                                // message reads.
                                id = R.id.btn_understood;
                                Button btnUnderstood = ViewBindings.findChildViewById(view, id);
                                // id moves on to the withdraw button only when the understood
                                // button was found. If the understood button is missing, id still
                                // names it, and the exception reports that view.
                                if (btnUnderstood != null) id = R.id.btn_withdraw;
                                // Skips the second lookup when the first failed. btnWithdraw is
                                // then null, the check below fails, and control reaches the throw.
                                Button btnWithdraw = btnUnderstood == null ? null : ViewBindings.findChildViewById(view, id);
                                if (btnWithdraw != null) {
                                return new ProgressItemBinding((ConstraintLayout) view,
                                    titleText, subtitleText, iconView, progressBar,
                                    valueText, labelText, btnUnderstood, btnWithdraw
                                );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of id, which is the first view in lookup order that could not
        // be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates unattached so that the returned root is always this layout's ConstraintLayout,
        // whatever parent is given.
        View view = inflater.inflate(2131558609, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, cast to ConstraintLayout at construction.
        return rootView;
    }

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The seventh and eighth views are plain Buttons. bind obtains them through the generic lookup
     * without an explicit cast, so a view of another type under that ID fails with
     * ClassCastException at assignment.
     */
    @NonNull
    public final Button btnUnderstood;

    @NonNull
    public final Button btnWithdraw;
}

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

import a2.a_2;
import a2.b_2;

/**
 * Holds the root and six child views of one layout. Every field is non-null once bind returns, so
 * callers need no null checks.
 */
public final class ProgressItemBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    private ProgressItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull AppCompatImageView iconView,
                                @NonNull ContentLoadingProgressBar progressBar,
                                @NonNull AppCompatTextView valueText,
                                @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. When the chain stops, id still holds the id whose
        // result was null, and the exception below names that view. Lookups run in this fixed
        // order, so only the first missing view is reported.
        int id = 2131362217;
        AppCompatTextView titleText = (AppCompatTextView) b_2.a(view, id);
        if (titleText != null) {
            id = 2131362228;
            AppCompatTextView subtitleText = (AppCompatTextView) b_2.a(view, id);
            if (subtitleText != null) {
                id = 2131363134;
                AppCompatImageView iconView = (AppCompatImageView) b_2.a(view, id);
                if (iconView != null) {
                    id = 2131364064;
                    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) b_2.a(view, id);
                    if (progressBar != null) {
                        id = 2131364708;
                        AppCompatTextView valueText = (AppCompatTextView) b_2.a(view, id);
                        if (valueText != null) {
                            id = 2131365143;
                            AppCompatTextView labelText = (AppCompatTextView) b_2.a(view, id);
                            if (labelText != null) {
                                // The root is cast rather than looked up, so a root of any other
                                // type throws ClassCastException here.
                                return new ProgressItemBinding((ConstraintLayout) view,
                                    titleText, subtitleText, iconView, progressBar,
                                    valueText, labelText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. The call returns the
        // inflated root itself, which is what bind expects.
        View view = inflater.inflate(2131558609, parent, false);
        if (attachToParent) {
            // Attaching is done here, after inflating. Passing true with a null parent throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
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
}

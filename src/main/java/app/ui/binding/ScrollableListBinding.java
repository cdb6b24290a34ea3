/*
 * Gives typed, non-null access to sixteen child views of a layout rooted in a RelativeLayout, plus
 * its root. The inflate overloads inflate the layout, optionally attach it to a parent, and pass
 * the root to bind. bind finds each child by ID in one fixed sequence and calls the private
 * constructor only when every lookup succeeds. Otherwise it throws with the resource name of the
 * first view it could not find. The fields are assigned once in the constructor and never change.
 * Half of the field declarations sit after the methods, but they are initialised just like the
 * others.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance belongs to one inflated view tree. Reusing it after binding a different root would
 * still refer to the old tree's views.
 */
public final class ScrollableListBinding implements ViewBinding {
    /**
     * The root view given to bind, exposed only through getRoot. bind requires it to be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by the first lookup in bind. If it is missing, the exception names this view and no
     * other lookup is attempted.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    /**
     * Fourth in the lookup order. A missing scroll view hides any later missing views from the
     * error message.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Found ninth. This is one of two RecyclerView fields; the other, secondaryList, is declared
     * near the end of the class.
     */
    @NonNull
    public final RecyclerView primaryList;

    /**
     * Parameter order matches the lookup order in bind and the order of the assignments below.
     * Keep all three aligned when adding or removing a view.
     */
    private ScrollableListBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout headerLayout,
                                  @NonNull ImageView imageView,
                                  @NonNull LinearLayoutCompat buttonBar,
                                  @NonNull NestedScrollView scrollView,
                                  @NonNull ContentLoadingProgressBar progressBar,
                                  @NonNull RelativeLayout contentLayout,
                                  @NonNull RelativeLayout emptyLayout,
                                  @NonNull LinearLayout footerLayout,
                                  @NonNull RecyclerView primaryList,
                                  @NonNull RecyclerView secondaryList,
                                  @NonNull AppCompatTextView captionText,
                                  @NonNull TextView firstText,
                                  @NonNull TextView secondText,
                                  @NonNull TextView thirdText,
                                  @NonNull TextView fourthText,
                                  @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.buttonBar = buttonBar;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.captionText = captionText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.footerText = footerText;
    }

    /**
     * Walks sixteen nested lookups. Each one runs only if every earlier one found a view, so the
     * cost stops at the first failure. For example, if the emptyLayout lookup fails, the footer
     * layout, both lists and the six text views are never searched.
     */
    @NonNull
    public static ScrollableListBinding bind(@NonNull View view) {
        // id starts with the header's ID. The throw below reads it if this very first lookup
        // fails.
        int id = 2131362689;
        RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = 2131363319;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = 2131363491;
                LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (buttonBar != null) {
                    id = 2131363966;
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = 2131364036;
                        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            // The content and empty layouts have close but distinct IDs and are
                            // both RelativeLayouts. Swapping their IDs would not cause a cast
                            // error, only silently swapped fields.
                            id = 2131364183;
                            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (contentLayout != null) {
                                id = 2131364185;
                                RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (emptyLayout != null) {
                                    id = 2131364191;
                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (footerLayout != null) {
                                        id = 2131364275;
                                        RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (primaryList != null) {
                                            // The second RecyclerView is looked up right after the
                                            // first. Both are required, so a layout with only one
                                            // list fails here.
                                            id = 2131364283;
                                            RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (secondaryList != null) {
                                                id = 2131364735;
                                                AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (captionText != null) {
                                                    // The four plain TextView lookups run in sequence,
                                                    // from first through fourth. The first one missing
                                                    // is the one reported.
                                                    id = 2131365273;
                                                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (firstText != null) {
                                                        id = 2131365312;
                                                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (secondText != null) {
                                                            id = 2131365313;
                                                            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (thirdText != null) {
                                                                id = 2131365421;
                                                                TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (fourthText != null) {
                                                                    // The footer text is looked up last, although its ID
                                                                    // is numerically below the four text views before
                                                                    // it. The order follows the fields, not the ID
                                                                    // values.
                                                                    id = 2131365090;
                                                                    AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (footerText != null) {
                                                                        // Casts the root without checking it. A root of
                                                                        // another layout type throws ClassCastException
                                                                        // instead of the missing-view error.
                                                                        return new ScrollableListBinding((RelativeLayout) view,
                                                                            headerLayout, imageView, buttonBar,
                                                                            scrollView, progressBar, contentLayout,
                                                                            emptyLayout, footerLayout, primaryList,
                                                                            secondaryList, captionText, firstText,
                                                                            secondText, thirdText, fourthText,
                                                                            footerText
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A single exit for every failed lookup. The message comes from getResourceName on
        // whatever id held when the chain stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScrollableListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is detached and has no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollableListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates unattached so that the value passed to bind is always the layout's own
        // RelativeLayout root, never parent.
        View view = inflater.inflate(2131558691, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException. The view is attached before bind runs, so a bind failure leaves it
        // in parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the stored root rather than looking it up again.
        return rootView;
    }

    /**
     * These seven fields follow the methods in source order, but are final and set in the
     * constructor like the rest, so they are non-null once the object exists.
     */
    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Assigned from the last lookup in bind, so the whole chain has succeeded by the time this is
     * set.
     */
    @NonNull
    public final AppCompatTextView footerText;

}

/*
 * Inflates the screen_detail layout, or wraps a view already inflated from it, and holds typed
 * references to its RelativeLayout root and sixteen child views so callers skip repeated id
 * lookups. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * returns a filled binding only when every lookup succeeds; otherwise it throws, naming the first
 * id not found. The fields are final and set once by the private constructor, so an instance keeps
 * the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class DetailScreenBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind fills it with the view it was given, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout layoutFirst;

    @NonNull
    public final RelativeLayout layoutSecond;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final WebView webView;

    /**
     * Takes views in the order bind passes them. Several parameters share a type (three
     * RelativeLayout, four TextView, two AppCompatTextView), so swapping two arguments still
     * compiles but wires a field to the wrong view.
     */
    private DetailScreenBinding(
            @NonNull RelativeLayout root,
            @NonNull RelativeLayout contentLayout,
            @NonNull ImageView imageIcon,
            @NonNull LinearLayoutCompat toolbarLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout layoutFirst,
            @NonNull RelativeLayout layoutSecond,
            @NonNull LinearLayout linearContainer,
            @NonNull RecyclerView recyclerList,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView label,
            @NonNull TextView detailText,
            @NonNull TextView hintText,
            @NonNull TextView statusText,
            @NonNull AppCompatTextView footerText,
            @NonNull WebView webView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.imageIcon = imageIcon;
        this.toolbarLayout = toolbarLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.linearContainer = linearContainer;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.label = label;
        this.detailText = detailText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.webView = webView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /** === Inflate === */
    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the inflated root gets no layout
        // parameters from a parent and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it;
     * when false, parent may be null.
     */
    @NonNull
    public static DetailScreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still lets it
        // build layout parameters suited to that parent; attaching is done explicitly on the next
        // line.
        View root = inflater.inflate(R.layout.screen_detail, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs after any attaching, so a missing child makes it throw after the root has
        // already been added to parent.
        return bind(root);
    }

    /** === Bind === */
    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives a break and reaches the
        // error path.
        int id;

        // Any failed lookup breaks out of this block; reaching the return inside means every child
        // was found. Lookup order decides which id is reported. For example, if image_icon and
        // web_view are both missing, content_layout is found, the image_icon lookup returns null,
        // and the block exits with id set to image_icon, so web_view is never checked.
        missingId: {
            id = R.id.content_layout;
            // findChildViewById returns null when no view below rootView carries the id. The
            // generic result is cast to the declared type on assignment, so a view of another
            // class with this id throws ClassCastException here rather than the missing-view
            // error.
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;

            id = R.id.image_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = R.id.toolbar_layout;
            LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.scroll_view;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) break missingId;

            id = R.id.progress_bar;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;

            id = R.id.layout_first;
            RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst == null) break missingId;

            id = R.id.layout_second;
            RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) break missingId;

            id = R.id.linear_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;

            id = R.id.recycler_list;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;

            id = R.id.detail_title_text;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            id = R.id.detail_text;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) break missingId;

            id = R.id.hint_text;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) break missingId;

            id = R.id.status_text;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) break missingId;

            id = R.id.footer_text;
            AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;

            id = R.id.web_view;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) break missingId;

            // Requires the layout's root to be a RelativeLayout; any other root type throws
            // ClassCastException, and only after all sixteen child lookups have passed.
            return new DetailScreenBinding(
                    (RelativeLayout) rootView,
                    content,
                    icon,
                    toolbar,
                    scroll,
                    progress,
                    layoutFirst,
                    layoutSecond,
                    container,
                    recycler,
                    title,
                    label,
                    detail,
                    hint,
                    status,
                    footer,
                    web);
        }

        // Reached only when a required child view is missing; id holds the missing one
        String name = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view by its resource entry rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

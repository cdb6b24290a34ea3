/*
 * Inflates layout_stats_table, or wraps an existing view, and holds its TableLayout root, three
 * column text views and three divider views. bind looks up the six children in a fixed order. It
 * returns the binding only if all are found; otherwise it throws with the resource name of the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class StatsTableBinding implements ViewBinding {
    @NonNull
    private final TableLayout root;

    @NonNull
    public final TextView column1Text;

    @NonNull
    public final TextView column2Text;

    @NonNull
    public final TextView column3Text;

    /**
     * The dividers are held as plain View, so the layout may use any view class for them without
     * causing a cast failure during binding.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    private StatsTableBinding(
            @NonNull TableLayout root,
            @NonNull TextView column1Text,
            @NonNull TextView column2Text,
            @NonNull TextView column3Text,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull View divider3) {
        this.root = root;
        this.column1Text = column1Text;
        this.column2Text = column2Text;
        this.column3Text = column3Text;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @NonNull
    @Override
    public TableLayout getRoot() {
        return root;
    }

    /** === Inflate === */
    @NonNull
    public static StatsTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsTableBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching to the next line; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_stats_table, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** === Bind === */
    @NonNull
    public static StatsTableBinding bind(@NonNull View rootView) {
        int id;

        // Text columns are looked up first, then dividers. If column2_text and divider3 are both
        // absent, column1_text is found, column2_text returns null, and the exception names
        // column2_text.
        missingId: {
            id = R.id.column1_text;
            TextView col1 = ViewBindings.findChildViewById(rootView, id);
            if (col1 == null) break missingId;

            id = R.id.column2_text;
            TextView col2 = ViewBindings.findChildViewById(rootView, id);
            if (col2 == null) break missingId;

            id = R.id.column3_text;
            TextView col3 = ViewBindings.findChildViewById(rootView, id);
            if (col3 == null) break missingId;

            id = R.id.divider1;
            View div1 = ViewBindings.findChildViewById(rootView, id);
            if (div1 == null) break missingId;

            id = R.id.divider2;
            View div2 = ViewBindings.findChildViewById(rootView, id);
            if (div2 == null) break missingId;

            id = R.id.divider3;
            View div3 = ViewBindings.findChildViewById(rootView, id);
            if (div3 == null) break missingId;

            // The TableLayout cast is the last check, so a different root type throws
            // ClassCastException rather than the missing-view error.
            return new StatsTableBinding((TableLayout) rootView, col1, col2, col3, div1, div2, div3);
        }

        // Reached only when a required child view is missing; id holds the missing one
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

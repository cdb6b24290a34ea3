/*
 * Inflates a picker layout rooted at a LinearLayout and binds a FrameLayout, an AppCompat
 * SearchView, two AppCompatTextViews and a WheelPicker from the com.aigestudio.wheelpicker
 * library. inflate delegates to bind, which finds the five views in order and throws, naming the
 * first absent ID, so a returned instance always has all five fields set. getRoot exposes the
 * LinearLayout for attaching or setting as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;

public final class WheelPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * This is androidx.appcompat.widget.SearchView; a layout using android.widget.SearchView under
     * this ID would fail the lookup's implicit cast with ClassCastException.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    @NonNull
    public final WheelPicker wheelPicker;

    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller receives a detached root and must place it in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflating against parent without attaching returns the new root itself for bind;
        // attachToRoot true then calls addView on parent, which must be non-null.
        View root = inflater.inflate(2131558922, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // IDs are tried in a fixed order and the first miss wins; e.g. if frameContainer is
            // found but searchView is not, id holds the SearchView's ID when the exception message
            // is built.
            id = 2131362143;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131364329;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = 2131364678;
            AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = 2131365199;
            AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = 2131365653;
            WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
            if (wheelPicker == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, otherwise ClassCastException is
            // thrown here after all five lookups succeeded.
            return new WheelPickerBinding((LinearLayout) rootView, frameContainer, searchView, textFirst, textSecond, wheelPicker);
        }

        // getResourceName converts the failing ID into its package:type/entry name so the error
        // points at the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private WheelPickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull SearchView searchView,
            @NonNull AppCompatTextView textFirst,
            @NonNull AppCompatTextView textSecond,
            @NonNull WheelPicker wheelPicker
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.searchView = searchView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.wheelPicker = wheelPicker;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

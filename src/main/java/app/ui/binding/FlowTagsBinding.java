/*
 * Gives typed access to the views of one inflated layout whose root is a NestedScrollView, three
 * of them FlowLayout containers. inflate builds the view tree and delegates to bind. bind requires
 * five child views by ID, checks them in order and throws naming the first one absent. Only when
 * all five exist is the root cast and the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apmem.tools.layouts.FlowLayout;

public final class FlowTagsBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView. bind casts to this type only after every child lookup succeeds,
     * so a root of another class fails there with ClassCastException.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FlowLayout verbFlow;

    @NonNull
    public final FlowLayout nounFlow;

    @NonNull
    public final FlowLayout adjectiveFlow;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private. verbFlow, nounFlow and adjectiveFlow share one type, so their order must match the
     * constructor call in bind; a swap would compile unnoticed.
     */
    private FlowTagsBinding(@NonNull NestedScrollView root, @NonNull FrameLayout frameContainer,
            @NonNull FlowLayout verbFlow, @NonNull FlowLayout nounFlow,
            @NonNull FlowLayout adjectiveFlow, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.verbFlow = verbFlow;
        this.nounFlow = nounFlow;
        this.adjectiveFlow = adjectiveFlow;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FlowTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the call returns the layout root. Attachment, when requested,
        // follows by hand and needs a non-null parent.
        View root = inflater.inflate(2131558903, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowTagsBinding bind(@NonNull View rootView) {
        // Each required view's ID is kept so a missing one can be named in the exception.
        int id;
        // Any failed lookup jumps past the return to the throw. For example, if nounFlow is
        // missing, frameContainer and verbFlow have already been found, but adjectiveFlow and
        // titleText are never searched.
        missingId: {
            id = 2131362143;
            // The lookup covers only descendants of rootView and yields null if rootView is not a
            // ViewGroup.
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131362735;
            FlowLayout verbFlow = ViewBindings.findChildViewById(rootView, id);
            if (verbFlow == null) {
                break missingId;
            }

            id = 2131362737;
            FlowLayout nounFlow = ViewBindings.findChildViewById(rootView, id);
            if (nounFlow == null) {
                break missingId;
            }

            id = 2131362739;
            FlowLayout adjectiveFlow = ViewBindings.findChildViewById(rootView, id);
            if (adjectiveFlow == null) {
                break missingId;
            }

            id = 2131364678;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FlowTagsBinding((NestedScrollView) rootView, frameContainer, verbFlow, nounFlow,
                adjectiveFlow, titleText);
        }
        // id holds the ID of the lookup that failed, and it is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

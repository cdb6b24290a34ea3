/*
 * Wraps the views of the dialog_input layout in typed final fields, so callers reach the buttons,
 * the input field and the texts without doing their own lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind casts the root and finds each child by id in a fixed
 * order. It builds the object only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find. The private constructor is reached only through bind, so rootLayout
 * and container always refer to the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

public final class DialogInputBinding implements ViewBinding {
    /**
     * Backing field for getRoot. bind passes the same cast root here and into container.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Not a child lookup: bind fills it with the root itself.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private DialogInputBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container,
            @NonNull AppCompatButton confirmButton,
            @NonNull AppCompatButton cancelButton,
            @NonNull EditText inputField,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootView;
        this.container = container;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater take layout params from the
        // parent without adding the view. Adding happens only below, on request.
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before any view is searched.
        RelativeLayout container = (RelativeLayout) rootView;
        // Holds the id being looked up, so a missing view can be named in the exception.
        int id = R.id.confirmButton;
        // The generic result is cast to the declared type on assignment. A view with the right id
        // but the wrong class throws ClassCastException instead of taking the missing-view path.
        AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.cancelButton;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.inputField;
                EditText inputField = ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                    id = R.id.content_layout;
                    RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = R.id.titleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.messageText;
                            TextView messageText = ViewBindings.findChildViewById(rootView, id);
                            if (messageText != null) {
                                return new DialogInputBinding(
                                        container,
                                        container,
                                        confirmButton,
                                        cancelButton,
                                        inputField,
                                        contentLayout,
                                        titleText,
                                        messageText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's id. For
        // example, if inputField is absent, id is R.id.inputField and the message ends with that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

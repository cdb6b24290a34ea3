/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up twelve required
 * child views by ID in a fixed order, and the first one not found ends the run with an exception
 * naming its ID. headerLayout is never looked up: bind passes the root view itself for it, so
 * getRoot() and headerLayout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding implements ViewBinding {
    /**
     * The same object as headerLayout; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final ConstraintLayout middlePanel;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final ConstraintLayout footerPanel;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Filled with the root view rather than a child, so anything set through this field applies to
     * the layout's root.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView hintText;

    /**
     * Private, reached only from bind. Four panel parameters share ConstraintLayout and the last
     * three share TextView, so the order here and in the call in bind must stay aligned, because a
     * swap still compiles.
     */
    private DialogButtonsBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageButton closeButton,
            @NonNull Button submitButton, @NonNull ConstraintLayout topPanel,
            @NonNull ConstraintLayout middlePanel, @NonNull ConstraintLayout bottomPanel,
            @NonNull ConstraintLayout footerPanel, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull ConstraintLayout headerLayout,
            @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView hintText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.footerPanel = footerPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Without a parent, the root gets no parent-derived layout params and is not attached.
     */
    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root. A parent only
        // lends layout params, and attaching is left to the addView below.
        View root = inflater.inflate(2131558492, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogButtonsBinding bind(@NonNull View rootView) {
        // Each required view's ID is kept so a missing one can be named in the exception.
        int id;
        // Each null lookup breaks to the throw with id still set to that view's ID. For example, a
        // missing submitButton ends the run before topPanel or any later view is searched.
        missingId: {
            id = 2131362035;
            // The generic lookup result is cast to ConstraintLayout on assignment, so a view with
            // this ID but an incompatible class throws ClassCastException before the null check.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362055;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = 2131362073;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131362369;
            ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = 2131362387;
            ConstraintLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
            if (middlePanel == null) {
                break missingId;
            }

            id = 2131362391;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = 2131362394;
            ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            id = 2131363038;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131363326;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // The root is cast before the last three lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even when titleText, messageText or
            // hintText are also missing.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = 2131364458;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131365472;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131365505;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // root is passed twice: once as the binding's root and once in the headerLayout
            // position.
            return new DialogButtonsBinding(root, contentLayout, closeButton, submitButton,
                topPanel, middlePanel, bottomPanel, footerPanel, leftIcon, rightIcon, root,
                titleText, messageText, hintText);
        }
        // Reached only after a break. The name is resolved through the resources of the view being
        // bound, so the message shows the package:type/entry form of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a ConstraintLayout-rooted layout that contains an animation view, a recycler view, several
 * images and text views, two separator views and a nested layout wrapped in its own
 * ContentBinding. bind checks each child by ID in order and throws on the first one absent. For
 * the nested layout it first finds the container view and then delegates to ContentBinding.bind.
 * The root is exposed twice, through getRoot and through innerLayout, and both hold the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import mobi.belmevex.easygerman.custom_view.StrokedTextView;

/**
 * The constructor is private, so bind is the only source of instances and every field has been
 * checked before it is stored.
 */
public final class LottieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Holds a nested binding, not a view. It is whatever ContentBinding.bind produced from the
     * child found under its ID.
     */
    @NonNull
    public final ContentBinding contentBinding;

    /**
     * This is the same instance as the private root, so both references act on one view.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ShapeableImageView shapeImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view under this ID must be a StrokedTextView or a subclass; otherwise the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final StrokedTextView strokedText;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    private LottieBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull LottieAnimationView animationView,
            @NonNull ContentBinding contentBinding,
            @NonNull ConstraintLayout innerLayout,
            @NonNull ShapeableImageView shapeImage,
            @NonNull RecyclerView recyclerView,
            @NonNull StrokedTextView strokedText,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull View separatorOne,
            @NonNull View separatorTwo
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.animationView = animationView;
        this.contentBinding = contentBinding;
        this.innerLayout = innerLayout;
        this.shapeImage = shapeImage;
        this.recyclerView = recyclerView;
        this.strokedText = strokedText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
    }

    /**
     * Returns the very object also held in innerLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root. parent only supplies
        // layout parameters until it is added below, and a true attachToParent requires parent to
        // be non-null.
        View root = inflater.inflate(2131558713, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieBinding bind(@NonNull View rootView) {
        int id;
        id = 2131362775;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) {
            throw missingId(rootView, id);
        }

        id = 2131363004;
        AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
        if (imageOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131363131;
        AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
        if (imageTwo == null) {
            throw missingId(rootView, id);
        }

        id = 2131363163;
        AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
        if (imageThree == null) {
            throw missingId(rootView, id);
        }

        id = 2131363251;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            throw missingId(rootView, id);
        }

        id = 2131363342;
        // Found as a plain View because only ContentBinding needs its concrete type. This null
        // check covers the container itself, not the container's own children.
        View contentBinding = ViewBindings.findChildViewById(rootView, id);
        if (contentBinding == null) {
            throw missingId(rootView, id);
        }
        // Any exception from ContentBinding.bind propagates out of this bind, and the lookups
        // after it never run.
        ContentBinding binding = ContentBinding.bind(contentBinding);

        // The root view itself serves as the inner layout.
        ConstraintLayout innerLayout = (ConstraintLayout) rootView;

        // This lookup and the ones after it run after the root cast above. A root that is not a
        // ConstraintLayout therefore throws ClassCastException before these children are checked.
        id = 2131363362;
        ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
        if (shapeImage == null) {
            throw missingId(rootView, id);
        }

        id = 2131364137;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        id = 2131364673;
        StrokedTextView strokedText = ViewBindings.findChildViewById(rootView, id);
        if (strokedText == null) {
            throw missingId(rootView, id);
        }

        id = 2131364824;
        AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
        if (textOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131364854;
        AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
        if (textTwo == null) {
            throw missingId(rootView, id);
        }

        id = 2131364932;
        AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
        if (textThree == null) {
            throw missingId(rootView, id);
        }

        id = 2131365559;
        View separatorOne = ViewBindings.findChildViewById(rootView, id);
        if (separatorOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131365580;
        View separatorTwo = ViewBindings.findChildViewById(rootView, id);
        if (separatorTwo == null) {
            throw missingId(rootView, id);
        }

        // innerLayout is passed both as the root and as the innerLayout field, so no second cast
        // is needed.
        return new LottieBinding(
                innerLayout,
                frameContainer,
                imageOne,
                imageTwo,
                imageThree,
                animationView,
                binding,
                innerLayout,
                shapeImage,
                recyclerView,
                strokedText,
                textOne,
                textTwo,
                textThree,
                separatorOne,
                separatorTwo
        );
    }

    /**
     * Produces the exception that bind throws, resolving the integer ID to its resource name for
     * the message.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

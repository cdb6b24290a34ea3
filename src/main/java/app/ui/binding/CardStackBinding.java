/*
 * Gives typed, non-null references to the twenty-eight required child views of one inflated layout
 * whose root is a ConstraintLayout, among them a card stack, panels, images, progress bars and
 * text views. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or call bind on a root view they already hold. bind looks up each child by
 * resource ID in a fixed order and throws on the first one absent. Only after every lookup
 * succeeds does it build the binding through the private constructor. After that the object is a
 * set of final references; it does no further lookups and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Instances come only from bind, since the constructor is private, so every public field below has
 * passed a null check before it is set.
 */
public final class CardStackBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same View object that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so a layout without it fails before any other child is checked.
     */
    @NonNull
    public final CardStackView cardStack;

    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final RelativeLayout middlePanel;

    @NonNull
    public final RelativeLayout bottomPanel;

    /**
     * imageOne to imageEight are checked one after another in bind, and that sequence is the order
     * in which a missing image is reported.
     */
    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageFour;

    @NonNull
    public final AppCompatImageView imageFive;

    @NonNull
    public final AppCompatImageView imageSix;

    @NonNull
    public final AppCompatImageView imageSeven;

    @NonNull
    public final AppCompatImageView imageEight;

    @NonNull
    public final RelativeLayout panelOne;

    @NonNull
    public final RelativeLayout panelTwo;

    @NonNull
    public final RelativeLayout panelThree;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final TextView titleText;

    /**
     * Declared as ContentLoadingProgressBar, so the view under this ID must be that class or a
     * subclass. The generic result of findChildViewById is cast implicitly on assignment in bind,
     * and a view of another class throws ClassCastException there rather than a missing-ID error.
     */
    @NonNull
    public final ContentLoadingProgressBar progressOne;

    @NonNull
    public final ContentLoadingProgressBar progressTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final AppCompatTextView captionOne;

    @NonNull
    public final AppCompatTextView captionTwo;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final AppCompatTextView captionThree;

    @NonNull
    public final TextView labelFive;

    /**
     * Stores the references and does nothing else. Callers cannot reach it, so every argument it
     * receives has already been checked for null by bind.
     */
    private CardStackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardStackView cardStack,
            @NonNull RelativeLayout topPanel,
            @NonNull RelativeLayout middlePanel,
            @NonNull RelativeLayout bottomPanel,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatImageView imageFive,
            @NonNull AppCompatImageView imageSix,
            @NonNull AppCompatImageView imageSeven,
            @NonNull AppCompatImageView imageEight,
            @NonNull RelativeLayout panelOne,
            @NonNull RelativeLayout panelTwo,
            @NonNull RelativeLayout panelThree,
            @NonNull LinearLayoutCompat buttonRow,
            @NonNull TextView titleText,
            @NonNull ContentLoadingProgressBar progressOne,
            @NonNull ContentLoadingProgressBar progressTwo,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull AppCompatTextView captionOne,
            @NonNull AppCompatTextView captionTwo,
            @NonNull AppCompatImageView badgeImage,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull AppCompatTextView captionThree,
            @NonNull TextView labelFive
    ) {
        // Plain reference stores, so the binding and the view tree share the same view objects and
        // a change made through a field shows in the layout.
        this.rootView = rootView;
        this.cardStack = cardStack;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.buttonRow = buttonRow;
        this.titleText = titleText;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.badgeImage = badgeImage;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.captionThree = captionThree;
        this.labelFive = labelFive;
    }

    /**
     * Meets the ViewBinding contract with a narrowed ConstraintLayout return type, so callers can
     * use layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. The layout parameters declared on the root are
     * therefore not turned into LayoutParams, and a caller adding the root somewhere later must
     * supply them.
     */
    @NonNull
    public static CardStackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so that it can build the root's layout parameters.
     * attachToRoot is false, so the inflater returns the layout root rather than the parent, and
     * that root is what bind needs. Attaching is then done separately.
     */
    @NonNull
    public static CardStackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558443, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a lookup in bind throws, the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, but the view must be this layout's root. Each ID is searched for among
     * rootView's descendants, and ViewBindings.findChildViewById never matches rootView itself.
     * rootView is also cast to ConstraintLayout at the end.
     */
    @NonNull
    public static CardStackBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so each throw passes missingId the ID of the
        // lookup that just failed.
        int id;
        id = 2131361890;
        // A null result means no descendant carries this ID. A descendant that has the ID but is
        // of another class is not null; it fails the implicit cast instead.
        CardStackView cardStack = ViewBindings.findChildViewById(rootView, id);
        if (cardStack == null) {
            throw missingId(rootView, id);
        }

        id = 2131362174;
        RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
        if (topPanel == null) {
            throw missingId(rootView, id);
        }

        id = 2131362178;
        RelativeLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
        if (middlePanel == null) {
            throw missingId(rootView, id);
        }

        id = 2131362202;
        RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) {
            throw missingId(rootView, id);
        }

        id = 2131362987;
        AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
        if (imageOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131363069;
        AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
        if (imageTwo == null) {
            throw missingId(rootView, id);
        }

        id = 2131363085;
        AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
        if (imageThree == null) {
            throw missingId(rootView, id);
        }

        id = 2131363157;
        AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
        if (imageFour == null) {
            throw missingId(rootView, id);
        }

        id = 2131363181;
        AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
        if (imageFive == null) {
            throw missingId(rootView, id);
        }

        id = 2131363216;
        AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
        if (imageSix == null) {
            throw missingId(rootView, id);
        }

        id = 2131363223;
        AppCompatImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
        if (imageSeven == null) {
            throw missingId(rootView, id);
        }

        id = 2131363236;
        AppCompatImageView imageEight = ViewBindings.findChildViewById(rootView, id);
        if (imageEight == null) {
            throw missingId(rootView, id);
        }

        id = 2131363359;
        RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
        if (panelOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131363372;
        RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
        if (panelTwo == null) {
            throw missingId(rootView, id);
        }

        id = 2131363383;
        RelativeLayout panelThree = ViewBindings.findChildViewById(rootView, id);
        if (panelThree == null) {
            throw missingId(rootView, id);
        }

        id = 2131363576;
        LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
        if (buttonRow == null) {
            throw missingId(rootView, id);
        }

        id = 2131364051;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        id = 2131364063;
        ContentLoadingProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
        if (progressOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131364071;
        ContentLoadingProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
        if (progressTwo == null) {
            throw missingId(rootView, id);
        }

        id = 2131364713;
        TextView labelOne = ViewBindings.findChildViewById(rootView, id);
        if (labelOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131364721;
        TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
        if (labelTwo == null) {
            throw missingId(rootView, id);
        }

        id = 2131364736;
        AppCompatTextView captionOne = ViewBindings.findChildViewById(rootView, id);
        if (captionOne == null) {
            throw missingId(rootView, id);
        }

        id = 2131364935;
        AppCompatTextView captionTwo = ViewBindings.findChildViewById(rootView, id);
        if (captionTwo == null) {
            throw missingId(rootView, id);
        }

        id = 2131364963;
        AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) {
            throw missingId(rootView, id);
        }

        id = 2131364964;
        TextView labelThree = ViewBindings.findChildViewById(rootView, id);
        if (labelThree == null) {
            throw missingId(rootView, id);
        }

        id = 2131365153;
        TextView labelFour = ViewBindings.findChildViewById(rootView, id);
        if (labelFour == null) {
            throw missingId(rootView, id);
        }

        id = 2131365159;
        AppCompatTextView captionThree = ViewBindings.findChildViewById(rootView, id);
        if (captionThree == null) {
            throw missingId(rootView, id);
        }

        // This is the last lookup. Reaching the constructor call below means all twenty-eight
        // children were found.
        id = 2131365169;
        TextView labelFive = ViewBindings.findChildViewById(rootView, id);
        if (labelFive == null) {
            throw missingId(rootView, id);
        }

        // The root cast runs only after every lookup has passed. A root of the wrong type
        // therefore surfaces as a ClassCastException, never as a missing-ID error.
        return new CardStackBinding(
                (ConstraintLayout) rootView,
                cardStack,
                topPanel,
                middlePanel,
                bottomPanel,
                imageOne,
                imageTwo,
                imageThree,
                imageFour,
                imageFive,
                imageSix,
                imageSeven,
                imageEight,
                panelOne,
                panelTwo,
                panelThree,
                buttonRow,
                titleText,
                progressOne,
                progressTwo,
                labelOne,
                labelTwo,
                captionOne,
                captionTwo,
                badgeImage,
                labelThree,
                labelFour,
                captionThree,
                labelFive
        );
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads as a throw and the
     * compiler treats that branch as ending. getResourceName turns the integer into the resource's
     * package:type/entry name for the message. For an ID that the root's Resources does not know,
     * it throws Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

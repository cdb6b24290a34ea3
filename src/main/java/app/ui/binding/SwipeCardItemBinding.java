/*
 * Inflates item_swipe_layout, or wraps an existing view, and holds typed references to its
 * LinearLayoutCompat root and nineteen children: three containers, a MaterialCardView, a
 * SwipeLayout, five image views, seven text views and two dividers. bind looks up the children one
 * by one in a fixed order and checks each result for null. Only when all nineteen are present does
 * it cast the root and build the binding. The first null result stops the lookups and raises an
 * exception carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import a2.a_2;
import a2.b_2;
import mobi.belmevex.easygerman.R;

public final class SwipeCardItemBinding implements a_2 {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final LinearLayoutCompat leftContainer;

    @NonNull
    public final LinearLayoutCompat rightContainer;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView centerIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final LinearLayoutCompat actionContainer;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * divider and bottomDivider are held as plain View, so the binding makes no demand on their
     * class beyond being a view.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View bottomDivider;

    /**
     * Twenty parameters are passed by position, and many share a type: four LinearLayoutCompat
     * including root, four AppCompatImageView and seven AppCompatTextView. A swapped pair
     * therefore compiles but crosses the fields.
     */
    private SwipeCardItemBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull LinearLayoutCompat leftContainer,
            @NonNull LinearLayoutCompat rightContainer,
            @NonNull MaterialCardView card,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView centerIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull ShapeableImageView avatar,
            @NonNull AppCompatImageView badgeIcon,
            @NonNull LinearLayoutCompat actionContainer,
            @NonNull SwipeLayout swipeLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatTextView countText,
            @NonNull View divider,
            @NonNull View bottomDivider) {
        this.root = root;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.card = card;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.avatar = avatar;
        this.badgeIcon = badgeIcon;
        this.actionContainer = actionContainer;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.countText = countText;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /** === Inflate === */
    @NonNull
    public static SwipeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeCardItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // addView runs before bind, so with attachToParent true a missing child throws after the
        // row is already in parent; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_swipe_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** === Bind === */
    @NonNull
    public static SwipeCardItemBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the value of the lookup in progress survives a
        // break and reaches the error path.
        int id;

        missingId: {
            // Each returned value is null-checked right away; a null breaks out with id still
            // holding this lookup, so later ids are not tried.
            id = R.id.left_container;
            LinearLayoutCompat leftContainer = b_2.a(rootView, id);
            if (leftContainer == null) break missingId;

            id = R.id.right_container;
            LinearLayoutCompat rightContainer = b_2.a(rootView, id);
            if (rightContainer == null) break missingId;

            id = R.id.card;
            MaterialCardView card = b_2.a(rootView, id);
            if (card == null) break missingId;

            id = R.id.left_icon;
            AppCompatImageView leftIcon = b_2.a(rootView, id);
            if (leftIcon == null) break missingId;

            id = R.id.center_icon;
            AppCompatImageView centerIcon = b_2.a(rootView, id);
            if (centerIcon == null) break missingId;

            id = R.id.right_icon;
            AppCompatImageView rightIcon = b_2.a(rootView, id);
            if (rightIcon == null) break missingId;

            id = R.id.avatar;
            ShapeableImageView avatar = b_2.a(rootView, id);
            if (avatar == null) break missingId;

            id = R.id.badge_icon;
            AppCompatImageView badgeIcon = b_2.a(rootView, id);
            if (badgeIcon == null) break missingId;

            id = R.id.action_container;
            LinearLayoutCompat actionContainer = b_2.a(rootView, id);
            if (actionContainer == null) break missingId;

            id = R.id.swipe_layout;
            SwipeLayout swipeLayout = b_2.a(rootView, id);
            if (swipeLayout == null) break missingId;

            // The title, subtitle and status ids carry a card_ prefix (card_title_text,
            // card_subtitle_text, card_status_text) that the fields drop. Other bindings here use
            // title_text, subtitle_text and status_text for their own views, so renaming an id
            // must keep that distinction.
            id = R.id.card_title_text;
            AppCompatTextView titleText = b_2.a(rootView, id);
            if (titleText == null) break missingId;

            id = R.id.card_subtitle_text;
            AppCompatTextView subtitleText = b_2.a(rootView, id);
            if (subtitleText == null) break missingId;

            id = R.id.price_text;
            AppCompatTextView priceText = b_2.a(rootView, id);
            if (priceText == null) break missingId;

            id = R.id.date_text;
            AppCompatTextView dateText = b_2.a(rootView, id);
            if (dateText == null) break missingId;

            id = R.id.card_status_text;
            AppCompatTextView statusText = b_2.a(rootView, id);
            if (statusText == null) break missingId;

            id = R.id.description_text;
            AppCompatTextView descriptionText = b_2.a(rootView, id);
            if (descriptionText == null) break missingId;

            id = R.id.count_text;
            AppCompatTextView countText = b_2.a(rootView, id);
            if (countText == null) break missingId;

            // The two dividers are the last lookups; missing dividers are reported only after
            // every container, icon and text view has been found.
            id = R.id.divider;
            View divider = b_2.a(rootView, id);
            if (divider == null) break missingId;

            id = R.id.bottom_divider;
            View bottomDivider = b_2.a(rootView, id);
            if (bottomDivider == null) break missingId;

            // The cast to LinearLayoutCompat happens only after all nineteen lookups pass. A wrong
            // root type therefore surfaces as ClassCastException, and only when every child is
            // present.
            return new SwipeCardItemBinding(
                    (LinearLayoutCompat) rootView,
                    leftContainer,
                    rightContainer,
                    card,
                    leftIcon,
                    centerIcon,
                    rightIcon,
                    avatar,
                    badgeIcon,
                    actionContainer,
                    swipeLayout,
                    titleText,
                    subtitleText,
                    priceText,
                    dateText,
                    statusText,
                    descriptionText,
                    countText,
                    divider,
                    bottomDivider);
        }

        // Reached only when a required child view is missing; id holds the missing one
        String name = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix and the resource name. For example, when
        // bottom_divider is absent, it ends with that view's package-qualified name, such as the
        // …:id/bottom_divider form.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

/*
 * Inflates a scrolling panel whose root is a NestedScrollView and binds thirty-five of its
 * descendant views by ID, plus the root itself, into public final fields. Both inflate overloads
 * end in bind, which resolves the IDs one by one inside a labeled block and leaves it at the first
 * view that is absent. Only when every lookup succeeds is the private constructor called, so
 * callers either get a holder with all fields filled or an exception naming the missing resource.
 * The root and the nestedScrollView field end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.apmem.tools.layouts.FlowLayout;

public final class ScrollPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same NestedScrollView here and in the public
     * nestedScrollView field.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout constraintContainer;

    /**
     * FlowLayout comes from the org.apmem.tools.layouts library; the layout must declare this
     * class or a subclass under the ID, or the lookup's implicit cast fails.
     */
    @NonNull
    public final FlowLayout flowLayoutFirst;

    @NonNull
    public final FlowLayout flowLayoutSecond;

    @NonNull
    public final AppCompatImageView imageFifth;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSenenth;

    /**
     * Declared as a plain ImageView while its image siblings are AppCompatImageView, so only
     * ImageView methods are reachable without a cast.
     */
    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageSix;

    @NonNull
    public final AppCompatImageView imageEight;

    @NonNull
    public final LinearLayoutCompat linearContainer;

    @NonNull
    public final RelativeLayout relativeFour;

    @NonNull
    public final RelativeLayout relativeFourth;

    @NonNull
    public final RelativeLayout relativeOne;

    @NonNull
    public final RecyclerView recyclerPermission;

    @NonNull
    public final RelativeLayout relativePlaceHolderTwo;

    @NonNull
    public final RelativeLayout relativePlaceHolderOne;

    /**
     * Unlike the other fields this is not found by ID: bind fills it with the root itself, so it
     * can never be reported as missing.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView txtPermissionTitle;

    @NonNull
    public final AppCompatTextView txtPermissionDesc;

    @NonNull
    public final AppCompatTextView txtNameTitle;

    @NonNull
    public final AppCompatImageView imgBadge;

    @NonNull
    public final AppCompatTextView txtBadge;

    @NonNull
    public final RelativeLayout relativePlaceHolderFour;

    /**
     * Typed as a plain TextView, not AppCompatTextView like the other text fields; the layout may
     * use either class under this ID.
     */
    @NonNull
    public final TextView txtDescTitle;

    @NonNull
    public final AppCompatTextView txtIdTitle;

    @NonNull
    public final AppCompatTextView txtKeyTitle;

    @NonNull
    public final AppCompatTextView txtName;

    @NonNull
    public final AppCompatTextView txtDesc;

    @NonNull
    public final AppCompatTextView txtId;

    /**
     * Despite the txt prefix this field is an ImageView, so text setters are not available on it.
     */
    @NonNull
    public final ImageView txtErrorLogo;

    /**
     * Typed as bare View, so any view class in the layout satisfies the lookup, but callers get
     * only View methods.
     */
    @NonNull
    public final View viewSeparatorFourth;

    @NonNull
    public static ScrollPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned detached and the caller must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Passing parent lets the inflater produce layout params for it, while false keeps the
        // return value as the inflated NestedScrollView rather than parent, which bind needs.
        View root = inflater.inflate(2131558714, parent, false);
        if (attachToRoot) {
            // attachToRoot true requires a non-null parent because addView is called on it without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollPanelBinding bind(@NonNull View rootView) {
        int id;
        // id sits outside the block so that after a break it still names the failed lookup; e.g.
        // if every view up to linearContainer is found but relativeFour is not, id holds
        // relativeFour's ID when the message is built.
        missingId: {
            id = 2131362322;
            // findChildViewById searches below rootView and returns null when no view carries the
            // ID; its result type is inferred from the variable, so a view of an unrelated class
            // throws ClassCastException here instead of reaching the missing-view path.
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362438;
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }

            id = 2131362732;
            FlowLayout flowLayoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (flowLayoutFirst == null) {
                break missingId;
            }

            id = 2131362742;
            FlowLayout flowLayoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (flowLayoutSecond == null) {
                break missingId;
            }

            id = 2131363026;
            AppCompatImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
            if (imageFifth == null) {
                break missingId;
            }

            id = 2131363027;
            AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = 2131363028;
            AppCompatImageView imageSenenth = ViewBindings.findChildViewById(rootView, id);
            if (imageSenenth == null) {
                break missingId;
            }

            id = 2131363067;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = 2131363125;
            AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = 2131363126;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = 2131363127;
            AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }

            id = 2131363160;
            AppCompatImageView imageEight = ViewBindings.findChildViewById(rootView, id);
            if (imageEight == null) {
                break missingId;
            }

            id = 2131363411;
            LinearLayoutCompat linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = 2131363673;
            RelativeLayout relativeFour = ViewBindings.findChildViewById(rootView, id);
            if (relativeFour == null) {
                break missingId;
            }

            id = 2131363676;
            RelativeLayout relativeFourth = ViewBindings.findChildViewById(rootView, id);
            if (relativeFourth == null) {
                break missingId;
            }

            id = 2131363677;
            RelativeLayout relativeOne = ViewBindings.findChildViewById(rootView, id);
            if (relativeOne == null) {
                break missingId;
            }

            id = 2131364166;
            RecyclerView recyclerPermission = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPermission == null) {
                break missingId;
            }

            // relativePlaceHolderTwo is checked before relativePlaceHolderOne, so a layout lacking
            // both reports the Two ID.
            id = 2131364223;
            RelativeLayout relativePlaceHolderTwo = ViewBindings.findChildViewById(rootView, id);
            if (relativePlaceHolderTwo == null) {
                break missingId;
            }

            id = 2131364217;
            RelativeLayout relativePlaceHolderOne = ViewBindings.findChildViewById(rootView, id);
            if (relativePlaceHolderOne == null) {
                break missingId;
            }

            // The root cast happens mid-sequence: a root that is not a NestedScrollView throws
            // ClassCastException here, after the first nineteen lookups succeeded and before the
            // remaining sixteen run.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = 2131364645;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = 2131364722;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131364738;
            AppCompatTextView txtPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPermissionTitle == null) {
                break missingId;
            }

            id = 2131364798;
            AppCompatTextView txtPermissionDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtPermissionDesc == null) {
                break missingId;
            }

            id = 2131364844;
            AppCompatTextView txtNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtNameTitle == null) {
                break missingId;
            }

            id = 2131364899;
            AppCompatImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
            if (imgBadge == null) {
                break missingId;
            }

            id = 2131364938;
            AppCompatTextView txtBadge = ViewBindings.findChildViewById(rootView, id);
            if (txtBadge == null) {
                break missingId;
            }

            id = 2131364973;
            RelativeLayout relativePlaceHolderFour = ViewBindings.findChildViewById(rootView, id);
            if (relativePlaceHolderFour == null) {
                break missingId;
            }

            id = 2131365031;
            TextView txtDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtDescTitle == null) {
                break missingId;
            }

            id = 2131365038;
            AppCompatTextView txtIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtIdTitle == null) {
                break missingId;
            }

            id = 2131365053;
            AppCompatTextView txtKeyTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtKeyTitle == null) {
                break missingId;
            }

            id = 2131365092;
            AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = 2131365170;
            AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = 2131365195;
            AppCompatTextView txtId = ViewBindings.findChildViewById(rootView, id);
            if (txtId == null) {
                break missingId;
            }

            // The ImageView here is matched by ID only; its txt name has no effect on the lookup.
            id = 2131365562;
            ImageView txtErrorLogo = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorLogo == null) {
                break missingId;
            }

            // Last lookup: reaching the constructor call means all thirty-five IDs resolved.
            id = 2131365580;
            View viewSeparatorFourth = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparatorFourth == null) {
                break missingId;
            }

            // The cast root is passed twice, as rootView and as nestedScrollView, so getRoot() and
            // the public nestedScrollView field return the same instance.
            return new ScrollPanelBinding(
                    nestedScrollView,
                    cardView,
                    constraintContainer,
                    flowLayoutFirst,
                    flowLayoutSecond,
                    imageFifth,
                    imageFirst,
                    imageSenenth,
                    imageFour,
                    imageSecond,
                    imageThree,
                    imageSix,
                    imageEight,
                    linearContainer,
                    relativeFour,
                    relativeFourth,
                    relativeOne,
                    recyclerPermission,
                    relativePlaceHolderTwo,
                    relativePlaceHolderOne,
                    nestedScrollView,
                    imageIcon,
                    text1,
                    txtPermissionTitle,
                    txtPermissionDesc,
                    txtNameTitle,
                    imgBadge,
                    txtBadge,
                    relativePlaceHolderFour,
                    txtDescTitle,
                    txtIdTitle,
                    txtKeyTitle,
                    txtName,
                    txtDesc,
                    txtId,
                    txtErrorLogo,
                    viewSeparatorFourth
            );
        }

        // Reached only by a break, so id holds the first ID whose view was absent, and
        // getResourceName turns it into the package:type/entry name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private so instances come only from bind, which guarantees every argument is non-null.
     * Parameter order must match the argument order in bind; many parameters share a type such as
     * AppCompatImageView or RelativeLayout, so swapping two would still compile yet bind views to
     * the wrong fields.
     */
    private ScrollPanelBinding(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialCardView cardView,
            @NonNull ConstraintLayout constraintContainer,
            @NonNull FlowLayout flowLayoutFirst,
            @NonNull FlowLayout flowLayoutSecond,
            @NonNull AppCompatImageView imageFifth,
            @NonNull AppCompatImageView imageFirst,
            @NonNull AppCompatImageView imageSenenth,
            @NonNull ImageView imageFour,
            @NonNull AppCompatImageView imageSecond,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageSix,
            @NonNull AppCompatImageView imageEight,
            @NonNull LinearLayoutCompat linearContainer,
            @NonNull RelativeLayout relativeFour,
            @NonNull RelativeLayout relativeFourth,
            @NonNull RelativeLayout relativeOne,
            @NonNull RecyclerView recyclerPermission,
            @NonNull RelativeLayout relativePlaceHolderTwo,
            @NonNull RelativeLayout relativePlaceHolderOne,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull AppCompatImageView imageIcon,
            @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView txtPermissionTitle,
            @NonNull AppCompatTextView txtPermissionDesc,
            @NonNull AppCompatTextView txtNameTitle,
            @NonNull AppCompatImageView imgBadge,
            @NonNull AppCompatTextView txtBadge,
            @NonNull RelativeLayout relativePlaceHolderFour,
            @NonNull TextView txtDescTitle,
            @NonNull AppCompatTextView txtIdTitle,
            @NonNull AppCompatTextView txtKeyTitle,
            @NonNull AppCompatTextView txtName,
            @NonNull AppCompatTextView txtDesc,
            @NonNull AppCompatTextView txtId,
            @NonNull ImageView txtErrorLogo,
            @NonNull View viewSeparatorFourth
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.constraintContainer = constraintContainer;
        this.flowLayoutFirst = flowLayoutFirst;
        this.flowLayoutSecond = flowLayoutSecond;
        this.imageFifth = imageFifth;
        this.imageFirst = imageFirst;
        this.imageSenenth = imageSenenth;
        this.imageFour = imageFour;
        this.imageSecond = imageSecond;
        this.imageThree = imageThree;
        this.imageSix = imageSix;
        this.imageEight = imageEight;
        this.linearContainer = linearContainer;
        this.relativeFour = relativeFour;
        this.relativeFourth = relativeFourth;
        this.relativeOne = relativeOne;
        this.recyclerPermission = recyclerPermission;
        this.relativePlaceHolderTwo = relativePlaceHolderTwo;
        this.relativePlaceHolderOne = relativePlaceHolderOne;
        this.nestedScrollView = nestedScrollView;
        this.imageIcon = imageIcon;
        this.text1 = text1;
        this.txtPermissionTitle = txtPermissionTitle;
        this.txtPermissionDesc = txtPermissionDesc;
        this.txtNameTitle = txtNameTitle;
        this.imgBadge = imgBadge;
        this.txtBadge = txtBadge;
        this.relativePlaceHolderFour = relativePlaceHolderFour;
        this.txtDescTitle = txtDescTitle;
        this.txtIdTitle = txtIdTitle;
        this.txtKeyTitle = txtKeyTitle;
        this.txtName = txtName;
        this.txtDesc = txtDesc;
        this.txtId = txtId;
        this.txtErrorLogo = txtErrorLogo;
        this.viewSeparatorFourth = viewSeparatorFourth;
    }

    /**
     * The covariant return type gives callers the NestedScrollView directly, with no cast from
     * View needed.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}

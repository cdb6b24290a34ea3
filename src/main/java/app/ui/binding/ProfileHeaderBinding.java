/*
 * Binds the views of an inflated layout into one object of typed, non-null fields, and can inflate
 * that layout first. The public factories are the entry points: each inflate overload inflates the
 * layout and hands the root to bind. bind looks up twelve child views by ID in a fixed order and
 * then calls the private constructor. The result exposes the twelve views as public final fields
 * and the root through getRoot. Nothing is shared between instances, and each call to bind builds
 * a new holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.custom_view.GradientTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and reached only through getRoot. It must be a
     * LinearLayout, or the cast in bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView soundImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final RelativeLayout wrapperLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView infoText;

    /**
     * This is the twelfth and last view that bind looks up. Its lookup comes after infoText, so if
     * both are missing the error names infoText.
     */
    @NonNull
    public final GradientTextView gradientText;

    /**
     * Private, so bind is the only way to build an instance, and every field is set once and never
     * reassigned. Because bind checks each view for null before calling this, every field is
     * non-null on a live instance.
     */
    private ProfileHeaderBinding(@NonNull LinearLayout rootView,
                                 @NonNull ConstraintLayout profileLayout,
                                 @NonNull CircleImageView avatarImage,
                                 @NonNull AppCompatImageView leftIcon,
                                 @NonNull AppCompatImageView rightIcon,
                                 @NonNull ImageView flagImage,
                                 @NonNull ImageView soundImage,
                                 @NonNull AppCompatImageView closeIcon,
                                 @NonNull RelativeLayout wrapperLayout,
                                 @NonNull TextView titleText,
                                 @NonNull TextView subtitleText,
                                 @NonNull TextView infoText,
                                 @NonNull GradientTextView gradientText) {
        this.rootView = rootView;
        this.profileLayout = profileLayout;
        this.avatarImage = avatarImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.flagImage = flagImage;
        this.soundImage = soundImage;
        this.closeIcon = closeIcon;
        this.wrapperLayout = wrapperLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.gradientText = gradientText;
    }

    /**
     * Finds each required child by ID, one after another, and returns a holder only if all twelve
     * exist. The first lookup that returns null ends the search and falls through to the exception
     * below. For example, if the avatar image is missing, the remaining ten lookups are never
     * attempted.
     */
    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View view) {
        // The same id variable is overwritten before each lookup, so at any point it holds the ID
        // of the view being searched for. That is what lets the single throw at the end report
        // exactly which view failed.
        int id = 2131362392;
        ConstraintLayout profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        // Each lookup is nested inside the previous success. The order of the lookups therefore
        // decides which missing view gets reported when several are absent.
        if (profileLayout != null) {
            id = 2131362976;
            CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage != null) {
                id = 2131363030;
                AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (leftIcon != null) {
                    id = 2131363052;
                    AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (rightIcon != null) {
                        id = 2131363300;
                        ImageView flagImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (flagImage != null) {
                            id = 2131363305;
                            ImageView soundImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (soundImage != null) {
                                id = 2131363320;
                                AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (closeIcon != null) {
                                    id = 2131364215;
                                    RelativeLayout wrapperLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (wrapperLayout != null) {
                                        id = 2131364701;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = 2131365289;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = 2131365320;
                                                TextView infoText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (infoText != null) {
                                                    id = 2131364882;
                                                    GradientTextView gradientText = (GradientTextView) ViewBindings.findChildViewById(view, id);
                                                    if (gradientText != null) {
                                                        // The root is cast here rather than checked, so a
                                                        // view of another type fails with
                                                        // ClassCastException, not the missing-view error.
                                                        return new ProfileHeaderBinding((LinearLayout) view,
                                                            profileLayout, avatarImage, leftIcon, rightIcon,
                                                            flagImage, soundImage, closeIcon, wrapperLayout,
                                                            titleText, subtitleText, infoText, gradientText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last tried id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Uses no parent, so the root is not attached anywhere and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root instead of the
        // parent. Attaching is done separately below.
        View view = inflater.inflate(2131558756, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. The view is added before bind runs, so if bind then throws, the
        // view stays in parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // Throws NullPointerException if the inflated layout lacks any of the twelve required
        // views.
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, not a copy or a lookup.
        return rootView;
    }
}

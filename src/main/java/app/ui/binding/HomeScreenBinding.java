/*
 * Gives typed, non-null references to the views of one screen layout, so callers can reach them
 * without their own ID lookups. The two inflate overloads inflate a fixed layout resource and pass
 * its root to bind; bind can also be called directly on a view tree that already exists. bind
 * looks up each child by resource ID in a fixed order and stops at the first ID it cannot find,
 * throwing a NullPointerException that carries that resource's name. When every lookup succeeds,
 * bind passes all the views, plus two nested bindings built from included subtrees, to the private
 * constructor. getRoot then hands back the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so code written against that interface can take this object and reach
 * the tree through getRoot. The class is final and its constructor is private, so bind is the only
 * place an instance is built; the inflate overloads end in bind as well.
 */
public final class HomeScreenBinding implements ViewBinding {

    /**
     * Public final view references. The constructor sets each one once, and only bind calls the
     * constructor after checking every lookup for null, so none of these is null on a live
     * instance.
     */
    public final AppCompatButton actionButton;
    public final LinearLayoutCompat compatLayout1;
    public final LinearLayoutCompat compatLayout2;
    public final LinearLayoutCompat compatLayout3;
    /**
     * The three checkboxes are held as AppCompatCheckBox. The field, the constructor parameter and
     * the local in bind must all name the same class, or the assignment chain will not compile.
     */
    public final AppCompatCheckBox checkBox1;
    public final AppCompatCheckBox checkBox2;
    public final AppCompatCheckBox checkBox3;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    /**
     * Declared as plain ImageView, unlike the AppCompat neighbours around it. The lookup in bind
     * asks for this same type, so only the ImageView API is available here without an extra cast.
     */
    public final ImageView imageView5;
    public final AppCompatImageView imageView6;
    public final AppCompatImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final AppCompatImageView imageView11;
    public final AppCompatImageView imageView12;
    public final AppCompatImageView imageView13;
    public final AppCompatImageView imageView14;
    /**
     * Forty text views held as AppCompatTextView. They are numbered by their place in the field
     * list, and that order does not follow the order of their resource IDs in bind.
     */
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final AppCompatTextView textView7;
    public final AppCompatTextView textView8;
    public final AppCompatTextView textView9;
    public final AppCompatTextView textView10;
    public final AppCompatTextView textView11;
    public final AppCompatTextView textView12;
    public final AppCompatTextView textView13;
    public final AppCompatTextView textView14;
    public final AppCompatTextView textView15;
    public final AppCompatTextView textView16;
    public final AppCompatTextView textView17;
    public final AppCompatTextView textView18;
    public final AppCompatTextView textView19;
    public final AppCompatTextView textView20;
    public final AppCompatTextView textView21;
    public final AppCompatTextView textView22;
    public final AppCompatTextView textView23;
    public final AppCompatTextView textView24;
    public final AppCompatTextView textView25;
    public final AppCompatTextView textView26;
    public final AppCompatTextView textView27;
    public final AppCompatTextView textView28;
    public final AppCompatTextView textView29;
    public final AppCompatTextView textView30;
    public final AppCompatTextView textView31;
    public final AppCompatTextView textView32;
    public final AppCompatTextView textView33;
    public final AppCompatTextView textView34;
    public final AppCompatTextView textView35;
    public final AppCompatTextView textView36;
    public final AppCompatTextView textView37;
    public final AppCompatTextView textView38;
    public final AppCompatTextView textView39;
    public final AppCompatTextView textView40;
    /**
     * Circular image view from the imported circleimageview library. It is looked up and
     * null-checked like the platform views, with nothing special about it.
     */
    public final CircleImageView circleImage;
    /**
     * Nine ConstraintLayout containers found inside the root. They are separate objects from
     * rootLayout, which is the root itself and is not looked up by ID.
     */
    public final ConstraintLayout containerLayout1;
    public final ConstraintLayout containerLayout2;
    public final ConstraintLayout containerLayout3;
    public final ConstraintLayout containerLayout4;
    public final ConstraintLayout containerLayout5;
    public final ConstraintLayout containerLayout6;
    public final ConstraintLayout containerLayout7;
    public final ConstraintLayout containerLayout8;
    public final ConstraintLayout containerLayout9;
    /**
     * A Guideline only positions the constraints of other views and draws nothing, but bind still
     * treats it as required: a missing guideline aborts the binding like any other view.
     */
    public final Guideline separatorGuideline;
    /**
     * Eight platform LinearLayouts, kept apart from the three LinearLayoutCompat fields above. The
     * two kinds are distinct classes, so each must be looked up under its own declared type.
     */
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    /**
     * Material card container. It is fetched with the same generic lookup and unchecked cast as
     * the platform views, so a view of another class under its ID would fail at the assignment in
     * bind.
     */
    public final MaterialCardView cardView;
    public final PageIndicatorView pageIndicator;
    /**
     * Two RecyclerViews. This binding only holds them; it never sets adapters or layout managers
     * on them.
     */
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    /**
     * Nested binding for an included subtree. bind finds that subtree's root as a plain View and
     * passes it to SectionBinding.bind, so these references come from that class's own lookups
     * rather than from this one.
     */
    public final SectionBinding sectionBinding;
    /**
     * Holds the SummaryBinding that bind and the constructor call footerBinding. The field name
     * and the parameter name differ, so search for both when tracing where this value comes from.
     */
    public final SummaryBinding statusIconThree;
    /**
     * Six platform TextViews, typed apart from the AppCompatTextView fields. In bind their lookups
     * are interleaved with the text views in constructor-argument order rather than grouped
     * together.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    /**
     * Typed only as View, so callers get the base View API without a cast.
     */
    public final View separatorView;
    /**
     * The ViewPager is the last lookup in bind. If it is missing, every other view has already
     * been found, but no binding is built.
     */
    public final ViewPager pager;
    /**
     * The only private field, reached through getRoot. It is the same object that was passed to
     * bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Arguments are matched by position, and this parameter order differs from the order of the
     * field declarations. The single call in bind must list its arguments in exactly this order.
     * Many neighbouring parameters share a type, so swapping two of the same type still compiles
     * but attaches fields to the wrong views.
     */
    private HomeScreenBinding(
            ConstraintLayout rootLayout,
            LinearLayout linearLayout1,
            LinearLayoutCompat compatLayout1,
            AppCompatImageView imageView1,
            LinearLayout linearLayout2,
            AppCompatButton actionButton,
            LinearLayoutCompat compatLayout2,
            MaterialCardView cardView,
            AppCompatCheckBox checkBox1,
            AppCompatCheckBox checkBox2,
            AppCompatCheckBox checkBox3,
            Guideline separatorGuideline,
            CircleImageView circleImage,
            AppCompatImageView imageView2,
            AppCompatImageView imageView3,
            AppCompatImageView imageView4,
            ImageView imageView5,
            AppCompatImageView imageView6,
            AppCompatImageView imageView7,
            ImageView imageView8,
            ImageView imageView9,
            ImageView imageView10,
            AppCompatImageView imageView11,
            SectionBinding sectionBinding,
            SummaryBinding footerBinding,
            ConstraintLayout containerLayout1,
            ConstraintLayout containerLayout2,
            ConstraintLayout containerLayout3,
            ConstraintLayout containerLayout4,
            ConstraintLayout containerLayout5,
            ConstraintLayout containerLayout6,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            LinearLayout linearLayout5,
            LinearLayout linearLayout6,
            LinearLayout linearLayout7,
            LinearLayout linearLayout8,
            LinearLayoutCompat compatLayout3,
            ConstraintLayout containerLayout7,
            ConstraintLayout containerLayout8,
            PageIndicatorView pageIndicator,
            RecyclerView recyclerView1,
            RecyclerView recyclerView2,
            AppCompatTextView textView1,
            AppCompatTextView textView2,
            AppCompatImageView imageView12,
            AppCompatImageView imageView13,
            AppCompatImageView imageView14,
            TextView label1,
            AppCompatTextView textView3,
            AppCompatTextView textView4,
            AppCompatTextView textView5,
            AppCompatTextView textView6,
            AppCompatTextView textView7,
            AppCompatTextView textView8,
            AppCompatTextView textView9,
            AppCompatTextView textView10,
            AppCompatTextView textView11,
            AppCompatTextView textView12,
            AppCompatTextView textView13,
            AppCompatTextView textView14,
            AppCompatTextView textView15,
            AppCompatTextView textView16,
            AppCompatTextView textView17,
            AppCompatTextView textView18,
            AppCompatTextView textView19,
            AppCompatTextView textView20,
            AppCompatTextView textView21,
            AppCompatTextView textView22,
            TextView label2,
            TextView label3,
            TextView label4,
            TextView label5,
            AppCompatTextView textView23,
            AppCompatTextView textView24,
            AppCompatTextView textView25,
            AppCompatTextView textView26,
            AppCompatTextView textView27,
            AppCompatTextView textView28,
            TextView label6,
            AppCompatTextView textView29,
            AppCompatTextView textView30,
            AppCompatTextView textView31,
            AppCompatTextView textView32,
            AppCompatTextView textView33,
            AppCompatTextView textView34,
            AppCompatTextView textView35,
            AppCompatTextView textView36,
            AppCompatTextView textView37,
            AppCompatTextView textView38,
            AppCompatTextView textView39,
            AppCompatTextView textView40,
            ConstraintLayout containerLayout9,
            View separatorView,
            ViewPager pager
    ) {
        // The root goes into the private field; every other argument goes into the public field of
        // the same kind.
        this.rootLayout = rootLayout;
        // Plain one-to-one copies. Nothing is checked here, because bind has already returned
        // early or thrown for any null lookup before it calls this constructor.
        this.actionButton = actionButton;
        this.compatLayout1 = compatLayout1;
        this.compatLayout2 = compatLayout2;
        this.compatLayout3 = compatLayout3;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        // The text views are assigned in field order, even though the parameter list mixes them
        // with image views and labels. The names, not positions, link each parameter to its field
        // here.
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.circleImage = circleImage;
        this.containerLayout1 = containerLayout1;
        this.containerLayout2 = containerLayout2;
        this.containerLayout3 = containerLayout3;
        this.containerLayout4 = containerLayout4;
        this.containerLayout5 = containerLayout5;
        this.containerLayout6 = containerLayout6;
        this.containerLayout7 = containerLayout7;
        this.containerLayout8 = containerLayout8;
        this.containerLayout9 = containerLayout9;
        // The Guideline is stored like any view, although it only affects the layout of its
        // siblings.
        this.separatorGuideline = separatorGuideline;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.cardView = cardView;
        this.pageIndicator = pageIndicator;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        // Stores the nested binding object, not the root view it was built from. Callers reach the
        // subtree's views through sectionBinding's own fields.
        this.sectionBinding = sectionBinding;
        // The footerBinding parameter becomes the statusIconThree field. This is the one place
        // where a parameter and its field have different names.
        this.statusIconThree = footerBinding;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.separatorView = separatorView;
        // The last assignment. After this, every public field and rootLayout is set, and none is
        // reassigned.
        this.pager = pager;
    }

    /**
     * Convenience overload with no parent. With a null parent, LayoutInflater cannot build
     * LayoutParams for the inflated root, so the root's layout_ attributes are ignored until the
     * caller adds it to a container.
     */
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the only combination here that
        // cannot reach the addView call.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it only supplies LayoutParams for the inflated root. Whether the root
     * is actually added is controlled by attachToParent alone.
     */
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to LayoutInflater is always false, even when attachToParent is
        // true. That way inflate returns the layout's own root rather than the parent, and bind
        // below receives the right view.
        View v = inflater.inflate(2131558937, parent, false);
        // The child is attached by hand instead. When attachToParent is true the parent must be
        // non-null, because addView is called on it directly. The view is added as the parent's
        // last child before any lookup runs.
        if (attachToParent) parent.addView(v);
        // Binds against the inflated root, not the parent, so ID lookups stay inside this layout
        // even when the parent holds other views with the same IDs.
        return bind(v);
    }

    /**
     * Accepts the root of an already inflated tree. Every required ID must exist somewhere below
     * that view, and the view itself must be a ConstraintLayout. If it is not, the cast at
     * construction throws ClassCastException, but only after all child lookups have succeeded.
     */
    public static HomeScreenBinding bind(View view) {
        // Declared outside the labelled block so that its value survives a break. Each step
        // assigns it before its lookup, so after a break it always holds the ID that failed.
        int id;
        // Every child view is required; the first missing one is reported by its resource name.
        missingId: {
            // The ID is set before the lookup on purpose. For example, if this lookup succeeds and
            // the next one for compatLayout1 returns null, id already holds the second value, and
            // the exception names that resource rather than this one.
            id = 2131362064;
            // findChildViewById is generic, and its result is cast to the type of the local
            // variable. A view of an unrelated class under this ID therefore throws
            // ClassCastException at this assignment; it is not reported as missing.
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(view, id);
            // Leaves the labelled block at once, skipping every later lookup and the constructor
            // call, and falls through to the code that builds the error message.
            if (linearLayout1 == null) break missingId;
            id = 2131362097;
            LinearLayoutCompat compatLayout1 = ViewBindings.findChildViewById(view, id);
            if (compatLayout1 == null) break missingId;
            id = 2131362239;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(view, id);
            if (imageView1 == null) break missingId;
            id = 2131362126;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
            if (linearLayout2 == null) break missingId;
            id = 2131362285;
            // The button is found like any other view. This class attaches no listeners; callers
            // do that through the public field.
            AppCompatButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break missingId;
            id = 2131362224;
            LinearLayoutCompat compatLayout2 = ViewBindings.findChildViewById(view, id);
            if (compatLayout2 == null) break missingId;
            id = 2131362315;
            MaterialCardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView == null) break missingId;
            id = 2131362338;
            AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(view, id);
            if (checkBox1 == null) break missingId;
            id = 2131362344;
            AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(view, id);
            if (checkBox2 == null) break missingId;
            id = 2131362348;
            AppCompatCheckBox checkBox3 = ViewBindings.findChildViewById(view, id);
            if (checkBox3 == null) break missingId;
            id = 2131362814;
            // The Guideline is fetched by the same generic lookup, so its ID must still be present
            // in the layout even though it is never drawn.
            Guideline separatorGuideline = ViewBindings.findChildViewById(view, id);
            if (separatorGuideline == null) break missingId;
            id = 2131363274;
            CircleImageView circleImage = ViewBindings.findChildViewById(view, id);
            if (circleImage == null) break missingId;
            id = 2131363018;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 == null) break missingId;
            id = 2131363059;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(view, id);
            if (imageView3 == null) break missingId;
            id = 2131363077;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(view, id);
            if (imageView4 == null) break missingId;
            id = 2131363099;
            ImageView imageView5 = ViewBindings.findChildViewById(view, id);
            if (imageView5 == null) break missingId;
            id = 2131363118;
            AppCompatImageView imageView6 = ViewBindings.findChildViewById(view, id);
            if (imageView6 == null) break missingId;
            id = 2131363205;
            AppCompatImageView imageView7 = ViewBindings.findChildViewById(view, id);
            if (imageView7 == null) break missingId;
            id = 2131363312;
            ImageView imageView8 = ViewBindings.findChildViewById(view, id);
            if (imageView8 == null) break missingId;
            id = 2131363315;
            ImageView imageView9 = ViewBindings.findChildViewById(view, id);
            if (imageView9 == null) break missingId;
            id = 2131363316;
            ImageView imageView10 = ViewBindings.findChildViewById(view, id);
            if (imageView10 == null) break missingId;
            id = 2131363263;
            AppCompatImageView imageView11 = ViewBindings.findChildViewById(view, id);
            if (imageView11 == null) break missingId;
            id = 2131363349;
            // The root of the included section is looked up as a plain View, because only the
            // nested binding needs a concrete type for it.
            View sectionRoot = ViewBindings.findChildViewById(view, id);
            if (sectionRoot == null) break missingId;
            // The nested bind runs right away, between this class's own lookups. Its result is
            // kept in a local and passed to the constructor with everything else.
            SectionBinding sectionBinding = SectionBinding.bind(sectionRoot);
            id = 2131363428;
            // Same pattern for the second included subtree. The resulting SummaryBinding ends up
            // in the field named statusIconThree.
            View footerRoot = ViewBindings.findChildViewById(view, id);
            if (footerRoot == null) break missingId;
            SummaryBinding footerBinding = SummaryBinding.bind(footerRoot);
            // From here the ConstraintLayout containers are looked up in constructor-argument
            // order. Changing this order only changes which missing view is reported first when
            // several are absent.
            id = 2131363454;
            ConstraintLayout containerLayout1 = ViewBindings.findChildViewById(view, id);
            if (containerLayout1 == null) break missingId;
            id = 2131363466;
            ConstraintLayout containerLayout2 = ViewBindings.findChildViewById(view, id);
            if (containerLayout2 == null) break missingId;
            id = 2131363470;
            ConstraintLayout containerLayout3 = ViewBindings.findChildViewById(view, id);
            if (containerLayout3 == null) break missingId;
            id = 2131363472;
            ConstraintLayout containerLayout4 = ViewBindings.findChildViewById(view, id);
            if (containerLayout4 == null) break missingId;
            id = 2131363476;
            ConstraintLayout containerLayout5 = ViewBindings.findChildViewById(view, id);
            if (containerLayout5 == null) break missingId;
            id = 2131363480;
            ConstraintLayout containerLayout6 = ViewBindings.findChildViewById(view, id);
            if (containerLayout6 == null) break missingId;
            // LinearLayout and LinearLayoutCompat lookups must keep their own declared types.
            // Asking for the wrong one of the two still compiles, but fails with
            // ClassCastException at run time.
            id = 2131363558;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
            if (linearLayout3 == null) break missingId;
            id = 2131363559;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
            if (linearLayout4 == null) break missingId;
            id = 2131363560;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(view, id);
            if (linearLayout5 == null) break missingId;
            id = 2131363563;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(view, id);
            if (linearLayout6 == null) break missingId;
            id = 2131363564;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(view, id);
            if (linearLayout7 == null) break missingId;
            id = 2131363565;
            LinearLayout linearLayout8 = ViewBindings.findChildViewById(view, id);
            if (linearLayout8 == null) break missingId;
            id = 2131363570;
            LinearLayoutCompat compatLayout3 = ViewBindings.findChildViewById(view, id);
            if (compatLayout3 == null) break missingId;
            id = 2131363592;
            ConstraintLayout containerLayout7 = ViewBindings.findChildViewById(view, id);
            if (containerLayout7 == null) break missingId;
            id = 2131363617;
            ConstraintLayout containerLayout8 = ViewBindings.findChildViewById(view, id);
            if (containerLayout8 == null) break missingId;
            id = 2131364022;
            // The page indicator comes from the com.rd library and is checked for null the same
            // way as the platform views.
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(view, id);
            if (pageIndicator == null) break missingId;
            id = 2131364115;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(view, id);
            if (recyclerView1 == null) break missingId;
            id = 2131364165;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, id);
            if (recyclerView2 == null) break missingId;
            // The text-view lookups start here, mixed with image views and labels to follow the
            // constructor's parameter order.
            id = 2131364546;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(view, id);
            if (textView1 == null) break missingId;
            id = 2131364549;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) break missingId;
            id = 2131364607;
            AppCompatImageView imageView12 = ViewBindings.findChildViewById(view, id);
            if (imageView12 == null) break missingId;
            id = 2131364612;
            AppCompatImageView imageView13 = ViewBindings.findChildViewById(view, id);
            if (imageView13 == null) break missingId;
            id = 2131364616;
            AppCompatImageView imageView14 = ViewBindings.findChildViewById(view, id);
            if (imageView14 == null) break missingId;
            // label1 is checked before textView3 even though its ID is the larger number. The
            // sequence follows the constructor's parameters, not the order of the ID values.
            id = 2131365223;
            TextView label1 = ViewBindings.findChildViewById(view, id);
            if (label1 == null) break missingId;
            id = 2131364630;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) break missingId;
            id = 2131364642;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null) break missingId;
            id = 2131365271;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(view, id);
            if (textView5 == null) break missingId;
            id = 2131364785;
            AppCompatTextView textView6 = ViewBindings.findChildViewById(view, id);
            if (textView6 == null) break missingId;
            id = 2131365332;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(view, id);
            if (textView7 == null) break missingId;
            id = 2131365336;
            AppCompatTextView textView8 = ViewBindings.findChildViewById(view, id);
            if (textView8 == null) break missingId;
            id = 2131365339;
            AppCompatTextView textView9 = ViewBindings.findChildViewById(view, id);
            if (textView9 == null) break missingId;
            id = 2131365360;
            AppCompatTextView textView10 = ViewBindings.findChildViewById(view, id);
            if (textView10 == null) break missingId;
            id = 2131365363;
            AppCompatTextView textView11 = ViewBindings.findChildViewById(view, id);
            if (textView11 == null) break missingId;
            id = 2131365366;
            AppCompatTextView textView12 = ViewBindings.findChildViewById(view, id);
            if (textView12 == null) break missingId;
            id = 2131365369;
            AppCompatTextView textView13 = ViewBindings.findChildViewById(view, id);
            if (textView13 == null) break missingId;
            id = 2131365372;
            AppCompatTextView textView14 = ViewBindings.findChildViewById(view, id);
            if (textView14 == null) break missingId;
            id = 2131365377;
            AppCompatTextView textView15 = ViewBindings.findChildViewById(view, id);
            if (textView15 == null) break missingId;
            id = 2131365382;
            AppCompatTextView textView16 = ViewBindings.findChildViewById(view, id);
            if (textView16 == null) break missingId;
            id = 2131365386;
            AppCompatTextView textView17 = ViewBindings.findChildViewById(view, id);
            if (textView17 == null) break missingId;
            id = 2131364978;
            AppCompatTextView textView18 = ViewBindings.findChildViewById(view, id);
            if (textView18 == null) break missingId;
            id = 2131365404;
            AppCompatTextView textView19 = ViewBindings.findChildViewById(view, id);
            if (textView19 == null) break missingId;
            id = 2131365409;
            AppCompatTextView textView20 = ViewBindings.findChildViewById(view, id);
            if (textView20 == null) break missingId;
            id = 2131365413;
            AppCompatTextView textView21 = ViewBindings.findChildViewById(view, id);
            if (textView21 == null) break missingId;
            id = 2131364983;
            AppCompatTextView textView22 = ViewBindings.findChildViewById(view, id);
            if (textView22 == null) break missingId;
            // Labels 2 to 5 are plain TextViews. Asking for AppCompatTextView at these IDs would
            // add a cast at the assignment that fails unless the views there are of that class.
            id = 2131365021;
            TextView label2 = ViewBindings.findChildViewById(view, id);
            if (label2 == null) break missingId;
            id = 2131365424;
            TextView label3 = ViewBindings.findChildViewById(view, id);
            if (label3 == null) break missingId;
            id = 2131365428;
            TextView label4 = ViewBindings.findChildViewById(view, id);
            if (label4 == null) break missingId;
            id = 2131365432;
            TextView label5 = ViewBindings.findChildViewById(view, id);
            if (label5 == null) break missingId;
            id = 2131365433;
            AppCompatTextView textView23 = ViewBindings.findChildViewById(view, id);
            if (textView23 == null) break missingId;
            id = 2131365434;
            AppCompatTextView textView24 = ViewBindings.findChildViewById(view, id);
            if (textView24 == null) break missingId;
            id = 2131365439;
            AppCompatTextView textView25 = ViewBindings.findChildViewById(view, id);
            if (textView25 == null) break missingId;
            id = 2131365440;
            AppCompatTextView textView26 = ViewBindings.findChildViewById(view, id);
            if (textView26 == null) break missingId;
            id = 2131365444;
            AppCompatTextView textView27 = ViewBindings.findChildViewById(view, id);
            if (textView27 == null) break missingId;
            id = 2131365445;
            AppCompatTextView textView28 = ViewBindings.findChildViewById(view, id);
            if (textView28 == null) break missingId;
            // label6 sits between textView28 and textView29 to match its position in the parameter
            // list.
            id = 2131365463;
            TextView label6 = ViewBindings.findChildViewById(view, id);
            if (label6 == null) break missingId;
            id = 2131365107;
            AppCompatTextView textView29 = ViewBindings.findChildViewById(view, id);
            if (textView29 == null) break missingId;
            id = 2131365111;
            AppCompatTextView textView30 = ViewBindings.findChildViewById(view, id);
            if (textView30 == null) break missingId;
            id = 2131365124;
            AppCompatTextView textView31 = ViewBindings.findChildViewById(view, id);
            if (textView31 == null) break missingId;
            id = 2131365127;
            AppCompatTextView textView32 = ViewBindings.findChildViewById(view, id);
            if (textView32 == null) break missingId;
            id = 2131365131;
            AppCompatTextView textView33 = ViewBindings.findChildViewById(view, id);
            if (textView33 == null) break missingId;
            id = 2131365491;
            AppCompatTextView textView34 = ViewBindings.findChildViewById(view, id);
            if (textView34 == null) break missingId;
            id = 2131365492;
            AppCompatTextView textView35 = ViewBindings.findChildViewById(view, id);
            if (textView35 == null) break missingId;
            id = 2131365498;
            AppCompatTextView textView36 = ViewBindings.findChildViewById(view, id);
            if (textView36 == null) break missingId;
            id = 2131365499;
            AppCompatTextView textView37 = ViewBindings.findChildViewById(view, id);
            if (textView37 == null) break missingId;
            id = 2131365503;
            AppCompatTextView textView38 = ViewBindings.findChildViewById(view, id);
            if (textView38 == null) break missingId;
            id = 2131365504;
            AppCompatTextView textView39 = ViewBindings.findChildViewById(view, id);
            if (textView39 == null) break missingId;
            id = 2131365519;
            AppCompatTextView textView40 = ViewBindings.findChildViewById(view, id);
            if (textView40 == null) break missingId;
            // The last container lookup. It is kept near the end of the sequence to match where
            // containerLayout9 sits in the constructor's parameters.
            id = 2131365540;
            ConstraintLayout containerLayout9 = ViewBindings.findChildViewById(view, id);
            if (containerLayout9 == null) break missingId;
            id = 2131365592;
            // Fetched as a plain View, so any view class at this ID satisfies the lookup.
            View separatorView = ViewBindings.findChildViewById(view, id);
            if (separatorView == null) break missingId;
            id = 2131365623;
            // The final lookup. If it succeeds, no break has happened and execution reaches the
            // constructor call below.
            ViewPager pager = ViewBindings.findChildViewById(view, id);
            if (pager == null) break missingId;

            // Runs only when all lookups succeeded. The root is cast to ConstraintLayout here, and
            // the arguments follow the constructor's positional order, with footerBinding in the
            // slot that becomes statusIconThree.
            return new HomeScreenBinding(
                    (ConstraintLayout) view,
                    linearLayout1,
                    compatLayout1,
                    imageView1,
                    linearLayout2,
                    actionButton,
                    compatLayout2,
                    cardView,
                    checkBox1,
                    checkBox2,
                    checkBox3,
                    separatorGuideline,
                    circleImage,
                    imageView2,
                    imageView3,
                    imageView4,
                    imageView5,
                    imageView6,
                    imageView7,
                    imageView8,
                    imageView9,
                    imageView10,
                    imageView11,
                    sectionBinding,
                    footerBinding,
                    containerLayout1,
                    containerLayout2,
                    containerLayout3,
                    containerLayout4,
                    containerLayout5,
                    containerLayout6,
                    linearLayout3,
                    linearLayout4,
                    linearLayout5,
                    linearLayout6,
                    linearLayout7,
                    linearLayout8,
                    compatLayout3,
                    containerLayout7,
                    containerLayout8,
                    pageIndicator,
                    recyclerView1,
                    recyclerView2,
                    textView1,
                    textView2,
                    imageView12,
                    imageView13,
                    imageView14,
                    label1,
                    textView3,
                    textView4,
                    textView5,
                    textView6,
                    textView7,
                    textView8,
                    textView9,
                    textView10,
                    textView11,
                    textView12,
                    textView13,
                    textView14,
                    textView15,
                    textView16,
                    textView17,
                    textView18,
                    textView19,
                    textView20,
                    textView21,
                    textView22,
                    label2,
                    label3,
                    label4,
                    label5,
                    textView23,
                    textView24,
                    textView25,
                    textView26,
                    textView27,
                    textView28,
                    label6,
                    textView29,
                    textView30,
                    textView31,
                    textView32,
                    textView33,
                    textView34,
                    textView35,
                    textView36,
                    textView37,
                    textView38,
                    textView39,
                    textView40,
                    containerLayout9,
                    separatorView,
                    pager
            );
        }
        // Reached only through a break, with id holding the first ID that failed. If the resources
        // cannot resolve that ID, getResourceName throws Resources.NotFoundException instead of
        // the exception below.
        String resourceName = view.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, not a checked exception. Callers
        // that want to recover must catch that type, and the message ends with the full resource
        // name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fulfils the ViewBinding contract and returns the same object that bind received, so its
     * result can be returned from a view-creating callback or passed to setContentView.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Never null on a constructed instance, because bind only reaches the constructor after
        // casting a non-null root.
        return rootLayout;
    }
}

/*
 * Wraps the activity_pronunciation_result layout, whose root is a NestedScrollView, in typed final
 * fields that refer to its child views. inflate inflates the layout without attaching it, adds the
 * root to the parent only when asked, and then passes the root to bind. bind looks up each child
 * id in turn and casts the root once, after the first four lookups. It builds the binding only if
 * every lookup succeeds; otherwise it throws with the name of the first missing id. The root is
 * reachable both through getRoot and through scrollContent, which hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.ItemLevelView;
import mobi.belmevex.easygerman.custom_view.PronunciationResultsView;

public final class PronunciationResultBinding implements ViewBinding {
    /**
     * Backing field for getRoot. bind passes the cast root both here and as scrollContent.
     */
    @NonNull
    private final NestedScrollView rootScrollView;

    /**
     * A ConstraintLayout Barrier helper. Barrier is a View, so bind fetches it by id like any
     * other child; it is the first lookup, under R.id.barrier.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Bound to R.id.constraintLayout. It is a child found by id, separate from the scroll root.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The two image views come next in the lookup order, under R.id.imageFirst and
     * R.id.imageSecond. They are the last lookups before the root cast.
     */
    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    /**
     * Not found by id: bind fills it by casting the root, so it is the object getRoot returns.
     */
    @NonNull
    public final NestedScrollView scrollContent;

    /**
     * A third-party SemiCircleArcProgressBar bound to R.id.semi_circle_progress. The field name
     * and the id differ, so the layout has to be edited under the id.
     */
    @NonNull
    public final SemiCircleArcProgressBar progressBar;

    /**
     * Bound to R.id.recycler_view. The binding stores only the reference and sets no adapter on
     * it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Four ItemLevelView fields and four text fields pair up by position. bind looks up the first
     * level and the first text, then the second, third and fourth levels, then the remaining
     * texts.
     */
    @NonNull
    public final ItemLevelView firstItemLevel;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final ItemLevelView secondItemLevel;

    @NonNull
    public final ItemLevelView thirdItemLevel;

    @NonNull
    public final ItemLevelView fourthItemLevel;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    /**
     * Four PronunciationResultsView fields from the app's custom views, bound to
     * R.id.firstPronunciation through R.id.fourthPronunciation. The divider is looked up between
     * the third and the fourth.
     */
    @NonNull
    public final PronunciationResultsView firstPronunciation;

    @NonNull
    public final PronunciationResultsView secondPronunciation;

    @NonNull
    public final PronunciationResultsView thirdPronunciation;

    /**
     * Typed as a plain View under R.id.divider, so a view of any class with that id passes.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final PronunciationResultsView fourthPronunciation;

    /**
     * Private, so instances come only from bind. It copies each argument into its field without
     * checks. rootView and scrollContent receive the same object.
     */
    private PronunciationResultBinding(
            @NonNull NestedScrollView rootView,
            @NonNull Barrier barrier,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView imageFirst,
            @NonNull AppCompatImageView imageSecond,
            @NonNull NestedScrollView scrollContent,
            @NonNull SemiCircleArcProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull ItemLevelView firstItemLevel,
            @NonNull AppCompatTextView firstText,
            @NonNull ItemLevelView secondItemLevel,
            @NonNull ItemLevelView thirdItemLevel,
            @NonNull ItemLevelView fourthItemLevel,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull PronunciationResultsView firstPronunciation,
            @NonNull PronunciationResultsView secondPronunciation,
            @NonNull PronunciationResultsView thirdPronunciation,
            @NonNull View divider,
            @NonNull PronunciationResultsView fourthPronunciation
    ) {
        this.rootScrollView = rootView;
        this.barrier = barrier;
        this.constraintLayout = constraintLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.scrollContent = scrollContent;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.firstItemLevel = firstItemLevel;
        this.firstText = firstText;
        this.secondItemLevel = secondItemLevel;
        this.thirdItemLevel = thirdItemLevel;
        this.fourthItemLevel = fourthItemLevel;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstPronunciation = firstPronunciation;
        this.secondPronunciation = secondPronunciation;
        this.thirdPronunciation = thirdPronunciation;
        this.divider = divider;
        this.fourthPronunciation = fourthPronunciation;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static PronunciationResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PronunciationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // params without adding the view. Attaching happens only below, on request.
        View root = inflater.inflate(R.layout.activity_pronunciation_result, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        // Every inflate path ends in bind, so a layout missing any required id fails at inflation
        // time.
        return bind(root);
    }

    @NonNull
    public static PronunciationResultBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be named in the exception.
        int id = R.id.barrier;
        // The lookups run in the order written, each nested inside the previous success, so the
        // reported id is the first one missing in this sequence.
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout != null) {
                id = R.id.imageFirst;
                AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
                if (imageFirst != null) {
                    id = R.id.imageSecond;
                    AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
                    if (imageSecond != null) {
                        // Cast only after the first four lookups succeed. A wrong root type with
                        // those four present gives ClassCastException; a missing one of them gives
                        // the missing-view exception first.
                        NestedScrollView scrollContent = (NestedScrollView) rootView;
                        id = R.id.semi_circle_progress;
                        // The generic result is cast to SemiCircleArcProgressBar on assignment. A
                        // different view class under this id throws ClassCastException.
                        SemiCircleArcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.first_item_level;
                                ItemLevelView firstItemLevel = ViewBindings.findChildViewById(rootView, id);
                                if (firstItemLevel != null) {
                                    id = R.id.firstText;
                                    // The first text is fetched between the first and second item
                                    // levels, so its absence is reported before any of the later
                                    // levels is checked.
                                    AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                                    if (firstText != null) {
                                        id = R.id.second_item_level;
                                        ItemLevelView secondItemLevel = ViewBindings.findChildViewById(rootView, id);
                                        if (secondItemLevel != null) {
                                            id = R.id.third_item_level;
                                            ItemLevelView thirdItemLevel = ViewBindings.findChildViewById(rootView, id);
                                            if (thirdItemLevel != null) {
                                                id = R.id.fourth_item_level;
                                                ItemLevelView fourthItemLevel = ViewBindings.findChildViewById(rootView, id);
                                                if (fourthItemLevel != null) {
                                                    id = R.id.secondText;
                                                    AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondText != null) {
                                                        id = R.id.thirdText;
                                                        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                                        if (thirdText != null) {
                                                            id = R.id.fourthText;
                                                            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                                            if (fourthText != null) {
                                                                id = R.id.firstPronunciation;
                                                                PronunciationResultsView firstPronunciation = ViewBindings.findChildViewById(rootView, id);
                                                                if (firstPronunciation != null) {
                                                                    id = R.id.secondPronunciation;
                                                                    PronunciationResultsView secondPronunciation = ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondPronunciation != null) {
                                                                        id = R.id.thirdPronunciation;
                                                                        PronunciationResultsView thirdPronunciation = ViewBindings.findChildViewById(rootView, id);
                                                                        if (thirdPronunciation != null) {
                                                                            id = R.id.divider;
                                                                            // The divider lookup sits between the third and the
                                                                            // fourth pronunciation views. If it is missing, the
                                                                            // fourth one is never looked up.
                                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                                            if (divider != null) {
                                                                                id = R.id.fourthPronunciation;
                                                                                PronunciationResultsView fourthPronunciation = ViewBindings.findChildViewById(rootView, id);
                                                                                if (fourthPronunciation != null) {
                                                                                    // scrollContent is passed twice, as rootView and
                                                                                    // again as the scrollContent argument, which makes
                                                                                    // getRoot and the scrollContent field refer to one
                                                                                    // view.
                                                                                    return new PronunciationResultBinding(
                                                                                            scrollContent,
                                                                                            barrier,
                                                                                            constraintLayout,
                                                                                            imageFirst,
                                                                                            imageSecond,
                                                                                            scrollContent,
                                                                                            progressBar,
                                                                                            recyclerView,
                                                                                            firstItemLevel,
                                                                                            firstText,
                                                                                            secondItemLevel,
                                                                                            thirdItemLevel,
                                                                                            fourthItemLevel,
                                                                                            secondText,
                                                                                            thirdText,
                                                                                            fourthText,
                                                                                            firstPronunciation,
                                                                                            secondPronunciation,
                                                                                            thirdPronunciation,
                                                                                            divider,
                                                                                            fourthPronunciation
                                                                                    );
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id holds that lookup's id. For example,
        // with every view present except the one under R.id.thirdText, id is R.id.thirdText and
        // the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the fragment_lesson_list layout, whose root is a SwipeRefreshLayout, in typed final fields
 * that hold references to its child views. inflate inflates the layout without attaching it, adds
 * the root to the parent only when asked, and then passes the root to bind. bind looks up each
 * child by id, one after another, and casts the root once partway through. It calls the private
 * constructor only when every lookup has returned a view; the first null ends the chain, and the
 * exception names that id. Each field is set once, and the root is reachable both through getRoot
 * and through swipeRefreshLayout.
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
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.LearningPhasesView;

import org.apmem.tools.layouts.FlowLayout;

public final class LessonListBinding implements ViewBinding {
    /**
     * Backing field for getRoot. bind passes the cast root both as the constructor's rootView and
     * as its swipeRefreshLayout argument, so this field and swipeRefreshLayout hold the same
     * object.
     */
    @NonNull
    private final SwipeRefreshLayout refreshLayout;

    /**
     * First id that bind looks up (R.id.anchor_row). If it is absent, no other lookup runs and the
     * exception names this id, even when later views are missing too.
     */
    @NonNull
    public final LinearLayoutCompat anchorRow;

    /**
     * Typed as the library FlowLayout. The view found under R.id.anchors must be that class or a
     * subclass, or the assignment in bind throws ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final FlowLayout anchors;

    /**
     * The six arrow image views are declared in the order first, fourth, second, sixth, third,
     * fifth, and bind looks them up in that same order. Declaration order has no effect on
     * binding, because the constructor assigns each field by its parameter name.
     */
    @NonNull
    public final AppCompatImageView arrowFirst;

    @NonNull
    public final AppCompatImageView arrowFourth;

    @NonNull
    public final AppCompatImageView arrowSecond;

    @NonNull
    public final AppCompatImageView arrowSixth;

    @NonNull
    public final AppCompatImageView arrowThird;

    /**
     * The last arrow to be looked up, under R.id.arrow_fifth. A missing fifth arrow is reported
     * only after the other five arrows were found.
     */
    @NonNull
    public final AppCompatImageView arrowFifth;

    /**
     * Bound to R.id.button_box. It is looked up right after the arrows and before the card
     * containers, so its absence is reported ahead of any missing card.
     */
    @NonNull
    public final LinearLayoutCompat buttonBox;

    /**
     * The five card containers map to R.id.cardview through R.id.cardview5. Each is a
     * RelativeLayout found as an ordinary child, not derived from the root, and each must be that
     * class or a subclass.
     */
    @NonNull
    public final RelativeLayout cardview;

    @NonNull
    public final RelativeLayout cardview2;

    @NonNull
    public final RelativeLayout cardview3;

    @NonNull
    public final RelativeLayout cardview4;

    @NonNull
    public final RelativeLayout cardview5;

    /**
     * Bound to R.id.filter_bar as a LinearLayoutCompat from appcompat. A framework LinearLayout
     * with this id would fail the cast in bind.
     */
    @NonNull
    public final LinearLayoutCompat filterBar;

    /**
     * Bound to R.id.header_box, also typed LinearLayoutCompat, and looked up right after the
     * filter bar.
     */
    @NonNull
    public final LinearLayoutCompat headerBox;

    /**
     * A scroll container found as a child under R.id.nested_view. It is a separate view from the
     * root, which bind casts to SwipeRefreshLayout.
     */
    @NonNull
    public final NestedScrollView nestedView;

    /**
     * Declared as a plain TextView, so any TextView subclass with R.id.no_results_found passes the
     * cast in bind.
     */
    @NonNull
    public final TextView noResultsFound;

    /**
     * Typed ContentLoadingProgressBar from androidx core and bound to R.id.progress_bar. bind only
     * checks that it exists and has this type.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * The five lists map to R.id.recyclerview through R.id.recyclerview5. The binding only stores
     * the references and sets no adapter or layout manager on them.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RecyclerView recyclerview2;

    @NonNull
    public final RecyclerView recyclerview3;

    @NonNull
    public final RecyclerView recyclerview4;

    @NonNull
    public final RecyclerView recyclerview5;

    /**
     * The appcompat SearchView, not android.widget.SearchView. A layout that declares the
     * framework class under R.id.search_bar would fail the cast in bind.
     */
    @NonNull
    public final SearchView searchBar;

    /**
     * Not found by id: bind fills it by casting the root, and it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The text labels are declared in one order but assigned by name in the constructor, so the
     * order of declaration can change freely. Only the constructor's parameter order and the
     * argument order in bind have to agree.
     */
    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textFourth;

    /**
     * bind looks this one up as R.id.textOne, in camel case, while the neighbouring labels use
     * snake-case ids such as R.id.text_two. A renamed layout id has to keep this spelling.
     */
    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textSecond;

    /**
     * A plain TextView rather than AppCompatTextView, like textView6, so either label accepts any
     * TextView subclass.
     */
    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final AppCompatTextView textSixth;

    @NonNull
    public final AppCompatTextView textThird;

    @NonNull
    public final AppCompatTextView textTwo;

    /**
     * Bound to R.id.textView5 as AppCompatTextView. Together with textView6 and textView7, these
     * ids match the field names exactly.
     */
    @NonNull
    public final AppCompatTextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final AppCompatTextView textView7;

    /**
     * A LearningPhasesView from the app's custom views, bound to R.id.understanding_divider. bind
     * checks only that it is present and of that type.
     */
    @NonNull
    public final LearningPhasesView understandingDivider;

    /**
     * Bound to R.id.using_divider, also a LearningPhasesView, and looked up right after
     * understandingDivider.
     */
    @NonNull
    public final LearningPhasesView usingDivider;

    /**
     * Typed as a plain View and bound to R.id.divider, not to an id that matches the field name.
     * Any view with that id passes, whatever its class.
     */
    @NonNull
    public final View usingDividerTwo;

    /**
     * This field and usingDividerTwoSixth are the last two lookups in bind, under
     * R.id.using_divider_two_fourth and R.id.using_divider_two_sixth.
     */
    @NonNull
    public final LearningPhasesView usingDividerTwoFourth;

    @NonNull
    public final LearningPhasesView usingDividerTwoSixth;

    /**
     * Private, so instances come only from bind. It checks nothing and copies each argument into
     * the field of the same name, leaving every presence and type check to bind. Several
     * parameters share a type, such as AppCompatTextView or RecyclerView, so two swapped arguments
     * would still compile.
     */
    private LessonListBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayoutCompat anchorRow,
            @NonNull FlowLayout anchors,
            @NonNull AppCompatImageView arrowFirst,
            @NonNull AppCompatImageView arrowFourth,
            @NonNull AppCompatImageView arrowSecond,
            @NonNull AppCompatImageView arrowSixth,
            @NonNull AppCompatImageView arrowThird,
            @NonNull AppCompatImageView arrowFifth,
            @NonNull LinearLayoutCompat buttonBox,
            @NonNull RelativeLayout cardview,
            @NonNull RelativeLayout cardview2,
            @NonNull RelativeLayout cardview3,
            @NonNull RelativeLayout cardview4,
            @NonNull RelativeLayout cardview5,
            @NonNull LinearLayoutCompat filterBar,
            @NonNull LinearLayoutCompat headerBox,
            @NonNull NestedScrollView nestedView,
            @NonNull TextView noResultsFound,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull RecyclerView recyclerview,
            @NonNull RecyclerView recyclerview2,
            @NonNull RecyclerView recyclerview3,
            @NonNull RecyclerView recyclerview4,
            @NonNull RecyclerView recyclerview5,
            @NonNull SearchView searchBar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull AppCompatTextView textFirst,
            @NonNull AppCompatTextView textSecond,
            @NonNull AppCompatTextView textThird,
            @NonNull AppCompatTextView textFourth,
            @NonNull TextView textSeventh,
            @NonNull AppCompatTextView textSixth,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textView5,
            @NonNull TextView textView6,
            @NonNull AppCompatTextView textView7,
            @NonNull LearningPhasesView understandingDivider,
            @NonNull LearningPhasesView usingDivider,
            @NonNull View usingDividerTwo,
            @NonNull LearningPhasesView usingDividerTwoFourth,
            @NonNull LearningPhasesView usingDividerTwoSixth
    ) {
        // rootView and swipeRefreshLayout arrive as the same object from bind but are stored in
        // separate fields.
        this.refreshLayout = rootView;
        this.anchorRow = anchorRow;
        this.anchors = anchors;
        this.arrowFirst = arrowFirst;
        this.arrowFourth = arrowFourth;
        this.arrowSecond = arrowSecond;
        this.arrowSixth = arrowSixth;
        this.arrowThird = arrowThird;
        this.arrowFifth = arrowFifth;
        this.buttonBox = buttonBox;
        this.cardview = cardview;
        this.cardview2 = cardview2;
        this.cardview3 = cardview3;
        this.cardview4 = cardview4;
        this.cardview5 = cardview5;
        this.filterBar = filterBar;
        this.headerBox = headerBox;
        this.nestedView = nestedView;
        this.noResultsFound = noResultsFound;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.recyclerview2 = recyclerview2;
        this.recyclerview3 = recyclerview3;
        this.recyclerview4 = recyclerview4;
        this.recyclerview5 = recyclerview5;
        this.searchBar = searchBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textSeventh = textSeventh;
        this.textSixth = textSixth;
        this.textTwo = textTwo;
        this.textOne = textOne;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.understandingDivider = understandingDivider;
        this.usingDivider = usingDivider;
        this.usingDividerTwo = usingDividerTwo;
        this.usingDividerTwoFourth = usingDividerTwoFourth;
        this.usingDividerTwoSixth = usingDividerTwoSixth;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        // No lookup happens here. It returns the root captured when bind ran, which is also in
        // swipeRefreshLayout.
        return refreshLayout;
    }

    @NonNull
    public static LessonListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent without adding the view. Attaching is left to the step below.
        View root = inflater.inflate(R.layout.fragment_lesson_list, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        // Every inflate path ends in bind, so an inflated layout that lacks any required id fails
        // here and not later, when a field is first used.
        return bind(root);
    }

    @NonNull
    public static LessonListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be named in the exception.
        int id = R.id.anchor_row;
        // The lookups run strictly in the order written, each nested inside the previous success.
        // The id reported is the first missing one in this sequence, not necessarily the only one.
        LinearLayoutCompat anchorRow = ViewBindings.findChildViewById(rootView, id);
        if (anchorRow != null) {
            id = R.id.anchors;
            FlowLayout anchors = ViewBindings.findChildViewById(rootView, id);
            if (anchors != null) {
                id = R.id.arrow_first;
                // Each generic result is cast to the variable's declared type on assignment. A
                // view with the right id but the wrong class throws ClassCastException, not the
                // missing-view NullPointerException.
                AppCompatImageView arrowFirst = ViewBindings.findChildViewById(rootView, id);
                if (arrowFirst != null) {
                    id = R.id.arrow_fourth;
                    AppCompatImageView arrowFourth = ViewBindings.findChildViewById(rootView, id);
                    if (arrowFourth != null) {
                        id = R.id.arrow_second;
                        AppCompatImageView arrowSecond = ViewBindings.findChildViewById(rootView, id);
                        if (arrowSecond != null) {
                            id = R.id.arrow_sixth;
                            AppCompatImageView arrowSixth = ViewBindings.findChildViewById(rootView, id);
                            if (arrowSixth != null) {
                                id = R.id.arrow_third;
                                AppCompatImageView arrowThird = ViewBindings.findChildViewById(rootView, id);
                                if (arrowThird != null) {
                                    id = R.id.arrow_fifth;
                                    AppCompatImageView arrowFifth = ViewBindings.findChildViewById(rootView, id);
                                    if (arrowFifth != null) {
                                    id = R.id.button_box;
                                    LinearLayoutCompat buttonBox = ViewBindings.findChildViewById(rootView, id);
                                    if (buttonBox != null) {
                                        id = R.id.cardview;
                                        // The five cards are fetched one after another. For
                                        // example, with cardview and cardview2 present and
                                        // cardview3 absent, the chain stops here and the message
                                        // names R.id.cardview3, without checking cardview4 or
                                        // cardview5.
                                        RelativeLayout cardview = ViewBindings.findChildViewById(rootView, id);
                                        if (cardview != null) {
                                            id = R.id.cardview2;
                                            RelativeLayout cardview2 = ViewBindings.findChildViewById(rootView, id);
                                            if (cardview2 != null) {
                                                id = R.id.cardview3;
                                                RelativeLayout cardview3 = ViewBindings.findChildViewById(rootView, id);
                                                if (cardview3 != null) {
                                                    id = R.id.cardview4;
                                                    RelativeLayout cardview4 = ViewBindings.findChildViewById(rootView, id);
                                                    if (cardview4 != null) {
                                                        id = R.id.cardview5;
                                                        RelativeLayout cardview5 = ViewBindings.findChildViewById(rootView, id);
                                                        if (cardview5 != null) {
                                                            id = R.id.filter_bar;
                                                            LinearLayoutCompat filterBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (filterBar != null) {
                                                                id = R.id.header_box;
                                                                LinearLayoutCompat headerBox = ViewBindings.findChildViewById(rootView, id);
                                                                if (headerBox != null) {
                                                                    id = R.id.nested_view;
                                                                    NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (nestedView != null) {
                                                                        id = R.id.no_results_found;
                                                                        TextView noResultsFound = ViewBindings.findChildViewById(rootView, id);
                                                                        if (noResultsFound != null) {
                                                                            id = R.id.progress_bar;
                                                                            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (progressBar != null) {
                                                                                id = R.id.recyclerview;
                                                                                // The five lists follow the same pattern. The
                                                                                // variable's type, RecyclerView, decides the cast
                                                                                // applied to each result.
                                                                                RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
                                                                                if (recyclerview != null) {
                                                                                    id = R.id.recyclerview2;
                                                                                    RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (recyclerview2 != null) {
                                                                                        id = R.id.recyclerview3;
                                                                                        RecyclerView recyclerview3 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (recyclerview3 != null) {
                                                                                            id = R.id.recyclerview4;
                                                                                            RecyclerView recyclerview4 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (recyclerview4 != null) {
                                                                                                id = R.id.recyclerview5;
                                                                                                RecyclerView recyclerview5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (recyclerview5 != null) {
                                                                                                    id = R.id.search_bar;
                                                                                                    // The search bar is the last child found before the
                                                                                                    // root cast below.
                                                                                                    SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (searchBar != null) {
                                                                                                        // The root cast runs only after every earlier lookup
                                                                                                        // has succeeded. With all those ids present, a wrong
                                                                                                        // root type gives ClassCastException; with one of
                                                                                                        // them missing, the missing-view exception comes
                                                                                                        // first. None of the earlier lookups use the cast
                                                                                                        // value.
                                                                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                                                                                                        id = R.id.text_first;
                                                                                                        AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textFirst != null) {
                                                                                                            id = R.id.text_second;
                                                                                                            AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textSecond != null) {
                                                                                                                id = R.id.text_third;
                                                                                                                AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textThird != null) {
                                                                                                                    id = R.id.text_fourth;
                                                                                                                    AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textFourth != null) {
                                                                                                                        id = R.id.text_seventh;
                                                                                                                        TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (textSeventh != null) {
                                                                                                                            id = R.id.text_sixth;
                                                                                                                            AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (textSixth != null) {
                                                                                                                                id = R.id.text_two;
                                                                                                                                AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textTwo != null) {
                                                                                                                                    id = R.id.textOne;
                                                                                                                                    // The only label looked up by a camel-case id. Here
                                                                                                                                    // id becomes R.id.textOne, so a missing label would
                                                                                                                                    // be reported under that name.
                                                                                                                                    AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textOne != null) {
                                                                                                                                        id = R.id.textView5;
                                                                                                                                        AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textView5 != null) {
                                                                                                                                            id = R.id.textView6;
                                                                                                                                            // The variable is a TextView, so the checked cast
                                                                                                                                            // here is to TextView, not AppCompatTextView.
                                                                                                                                            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (textView6 != null) {
                                                                                                                                                id = R.id.textView7;
                                                                                                                                                AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textView7 != null) {
                                                                                                                                                    id = R.id.understanding_divider;
                                                                                                                                                    LearningPhasesView understandingDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (understandingDivider != null) {
                                                                                                                                                        id = R.id.using_divider;
                                                                                                                                                        LearningPhasesView usingDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (usingDivider != null) {
                                                                                                                                                            id = R.id.divider;
                                                                                                                                                            // The one lookup whose id does not follow its
                                                                                                                                                            // variable's name. Because the result is typed View,
                                                                                                                                                            // any class with R.id.divider is accepted.
                                                                                                                                                            View usingDividerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (usingDividerTwo != null) {
                                                                                                                                                                id = R.id.using_divider_two_fourth;
                                                                                                                                                                LearningPhasesView usingDividerTwoFourth = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (usingDividerTwoFourth != null) {
                                                                                                                                                                    id = R.id.using_divider_two_sixth;
                                                                                                                                                                    LearningPhasesView usingDividerTwoSixth = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (usingDividerTwoSixth != null) {
                                                                                                                                                                        // The arguments follow the constructor's parameter
                                                                                                                                                                        // order, which differs from the field order: the
                                                                                                                                                                        // labels go first, second, third, fourth, seventh,
                                                                                                                                                                        // sixth, two, one. The root object is passed twice,
                                                                                                                                                                        // first as rootView and again as swipeRefreshLayout.
                                                                                                                                                                        return new LessonListBinding(
                                                                                                                                                                                swipeRefreshLayout,
                                                                                                                                                                                anchorRow,
                                                                                                                                                                                anchors,
                                                                                                                                                                                arrowFirst,
                                                                                                                                                                                arrowFourth,
                                                                                                                                                                                arrowSecond,
                                                                                                                                                                                arrowSixth,
                                                                                                                                                                                arrowThird,
                                                                                                                                                                                arrowFifth,
                                                                                                                                                                                buttonBox,
                                                                                                                                                                                cardview,
                                                                                                                                                                                cardview2,
                                                                                                                                                                                cardview3,
                                                                                                                                                                                cardview4,
                                                                                                                                                                                cardview5,
                                                                                                                                                                                filterBar,
                                                                                                                                                                                headerBox,
                                                                                                                                                                                nestedView,
                                                                                                                                                                                noResultsFound,
                                                                                                                                                                                progressBar,
                                                                                                                                                                                recyclerview,
                                                                                                                                                                                recyclerview2,
                                                                                                                                                                                recyclerview3,
                                                                                                                                                                                recyclerview4,
                                                                                                                                                                                recyclerview5,
                                                                                                                                                                                searchBar,
                                                                                                                                                                                swipeRefreshLayout,
                                                                                                                                                                                textFirst,
                                                                                                                                                                                textSecond,
                                                                                                                                                                                textThird,
                                                                                                                                                                                textFourth,
                                                                                                                                                                                textSeventh,
                                                                                                                                                                                textSixth,
                                                                                                                                                                                textTwo,
                                                                                                                                                                                textOne,
                                                                                                                                                                                textView5,
                                                                                                                                                                                textView6,
                                                                                                                                                                                textView7,
                                                                                                                                                                                understandingDivider,
                                                                                                                                                                                usingDivider,
                                                                                                                                                                                usingDividerTwo,
                                                                                                                                                                                usingDividerTwoFourth,
                                                                                                                                                                                usingDividerTwoSixth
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
                }
            }
        }
        // Reached only after some lookup returned null, with id still holding that lookup's id.
        // For example, with every view present except the one under R.id.text_two, id is
        // R.id.text_two and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so both inflate overloads and bind can throw it without
        // declaring it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout, holding
 * a CircularProgressBar and four PronunciationResultsView instances. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up eight required child views by ID in
 * a fixed order, and the first one missing ends the run with an exception naming that ID.
 * Otherwise the root is cast and the binding is built with all fields final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import mobi.belmevex.easygerman.custom_view.PronunciationResultsView;

public final class PronunciationScoreBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout; bind casts to it only after every child is
     * found.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CircularProgressBar progressRing;

    @NonNull
    public final AppCompatTextView scoreText;

    @NonNull
    public final AppCompatTextView levelText;

    /**
     * The four PronunciationResultsView fields differ only in the ID each is found by. Which field
     * holds which view rests entirely on the ID used for it in bind.
     */
    @NonNull
    public final PronunciationResultsView wordResults;

    @NonNull
    public final PronunciationResultsView syllableResults;

    @NonNull
    public final PronunciationResultsView stressResults;

    @NonNull
    public final PronunciationResultsView intonationResults;

    /**
     * Private. Four parameters share PronunciationResultsView and two share AppCompatTextView, so
     * the order must match the call in bind exactly, because a swap would still compile.
     */
    private PronunciationScoreBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull CircularProgressBar progressRing,
            @NonNull AppCompatTextView scoreText, @NonNull AppCompatTextView levelText,
            @NonNull PronunciationResultsView wordResults,
            @NonNull PronunciationResultsView syllableResults,
            @NonNull PronunciationResultsView stressResults,
            @NonNull PronunciationResultsView intonationResults) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.progressRing = progressRing;
        this.scoreText = scoreText;
        this.levelText = levelText;
        this.wordResults = wordResults;
        this.syllableResults = syllableResults;
        this.stressResults = stressResults;
        this.intonationResults = intonationResults;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PronunciationScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PronunciationScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than the parent.
        // The addView below handles attachment.
        View root = inflater.inflate(2131558700, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PronunciationScoreBinding bind(@NonNull View rootView) {
        // Each required view's ID is kept so a missing one can be named in the exception.
        int id;
        // Each miss breaks to the throw with id still naming that view. For example, a missing
        // stressResults means the first six lookups passed and intonationResults was never
        // searched.
        missingId: {
            id = 2131362445;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131364068;
            // The generic lookup result is cast to CircularProgressBar on assignment, so a view of
            // a different class under this ID throws ClassCastException rather than reaching the
            // null test.
            CircularProgressBar progressRing = ViewBindings.findChildViewById(rootView, id);
            if (progressRing == null) {
                break missingId;
            }

            id = 2131364993;
            AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = 2131365016;
            AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = 2131365565;
            PronunciationResultsView wordResults = ViewBindings.findChildViewById(rootView, id);
            if (wordResults == null) {
                break missingId;
            }

            id = 2131365569;
            PronunciationResultsView syllableResults = ViewBindings.findChildViewById(rootView, id);
            if (syllableResults == null) {
                break missingId;
            }

            id = 2131365571;
            PronunciationResultsView stressResults = ViewBindings.findChildViewById(rootView, id);
            if (stressResults == null) {
                break missingId;
            }

            id = 2131365600;
            PronunciationResultsView intonationResults = ViewBindings.findChildViewById(rootView, id);
            if (intonationResults == null) {
                break missingId;
            }

            // The root cast is the final check, made only after all eight children have been
            // found.
            return new PronunciationScoreBinding((ConstraintLayout) rootView, contentLayout,
                progressRing, scoreText, levelText, wordResults, syllableResults, stressResults,
                intonationResults);
        }
        // getResourceName turns the failing ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

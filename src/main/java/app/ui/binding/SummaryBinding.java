package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import a2.a_2;
import a2.b_2;
import mobi.belmevex.easygerman.R;

/**
 * Holds the header divider, four sections and nine labels of R.layout.layout_summary, plus its
 * ConstraintLayout root. bind returns only when every one of them is found.
 */
public final class SummaryBinding implements a_2 {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionTwo;

    @NonNull
    public final LinearLayout sectionThree;

    @NonNull
    public final LinearLayout sectionFour;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    @NonNull
    public final TextView label9;

    private SummaryBinding(
            @NonNull ConstraintLayout root,
            @NonNull View headerDivider,
            @NonNull LinearLayout sectionOne,
            @NonNull LinearLayout sectionTwo,
            @NonNull LinearLayout sectionThree,
            @NonNull LinearLayout sectionFour,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull TextView label4,
            @NonNull TextView label5,
            @NonNull TextView label6,
            @NonNull TextView label7,
            @NonNull TextView label8,
            @NonNull TextView label9) {
        this.root = root;
        this.headerDivider = headerDivider;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** === Inflate === */
    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is unattached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with the parent used only for layout params. Attaching
        // is done by addView, so attachToParent true needs a non-null parent, or it throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_summary, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** === Bind === */
    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            // The header divider is found under the id view, and any view class is accepted for
            // it.
            id = R.id.view;
            View headerDivider = b_2.a(rootView, id);
            if (headerDivider == null) break missingId;

            // The ids layout1 to layout4 fill sectionOne to sectionFour in that order. Swapping
            // ids in the layout would silently swap the sections.
            id = R.id.layout1;
            LinearLayout sectionOne = b_2.a(rootView, id);
            if (sectionOne == null) break missingId;

            id = R.id.layout2;
            LinearLayout sectionTwo = b_2.a(rootView, id);
            if (sectionTwo == null) break missingId;

            id = R.id.layout3;
            LinearLayout sectionThree = b_2.a(rootView, id);
            if (sectionThree == null) break missingId;

            id = R.id.layout4;
            LinearLayout sectionFour = b_2.a(rootView, id);
            if (sectionFour == null) break missingId;

            // The label fields share their id names, label1 to label9.
            id = R.id.label1;
            TextView label1 = b_2.a(rootView, id);
            if (label1 == null) break missingId;

            id = R.id.label2;
            TextView label2 = b_2.a(rootView, id);
            if (label2 == null) break missingId;

            id = R.id.label3;
            TextView label3 = b_2.a(rootView, id);
            if (label3 == null) break missingId;

            id = R.id.label4;
            TextView label4 = b_2.a(rootView, id);
            if (label4 == null) break missingId;

            id = R.id.label5;
            TextView label5 = b_2.a(rootView, id);
            if (label5 == null) break missingId;

            id = R.id.label6;
            TextView label6 = b_2.a(rootView, id);
            if (label6 == null) break missingId;

            id = R.id.label7;
            TextView label7 = b_2.a(rootView, id);
            if (label7 == null) break missingId;

            id = R.id.label8;
            TextView label8 = b_2.a(rootView, id);
            if (label8 == null) break missingId;

            id = R.id.label9;
            TextView label9 = b_2.a(rootView, id);
            if (label9 == null) break missingId;

            // The root must be a ConstraintLayout, or this cast throws ClassCastException. The
            // nine labels have the same type, so their argument order must match the constructor
            // exactly; a swap would still compile.
            return new SummaryBinding(
                    (ConstraintLayout) rootView,
                    headerDivider,
                    sectionOne,
                    sectionTwo,
                    sectionThree,
                    sectionFour,
                    label1,
                    label2,
                    label3,
                    label4,
                    label5,
                    label6,
                    label7,
                    label8,
                    label9);
        }

        // Reached only when a required child view is missing; id holds the missing one
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

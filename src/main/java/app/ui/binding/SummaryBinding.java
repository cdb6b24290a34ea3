/*
 * Inflates layout_summary, or wraps an existing view, and holds its ConstraintLayout root, a
 * divider view, four LinearLayout sections and nine text views. bind looks up each child in a
 * fixed order, then passes the nine text views to the constructor, which assigns them to fields
 * whose names differ from their ids. A missing child ends the lookups and throws with the resource
 * name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class SummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Filled from R.id.view; the field name is not the id, so a layout edit must keep that id for
     * binding to succeed.
     */
    @NonNull
    public final View headerDivider;

    /**
     * sectionOne through sectionFour come from R.id.layout1 through R.id.layout4 in that order.
     */
    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionTwo;

    @NonNull
    public final LinearLayout sectionThree;

    @NonNull
    public final LinearLayout sectionFour;

    @NonNull
    public final TextView tvTimerTitle;

    @NonNull
    public final TextView tvDayValue;

    @NonNull
    public final TextView tvDayLabel;

    @NonNull
    public final TextView tvHourValue;

    @NonNull
    public final TextView tvHourLabel;

    @NonNull
    public final TextView tvMinuteValue;

    @NonNull
    public final TextView tvMinuteLabel;

    @NonNull
    public final TextView tvSecondValue;

    @NonNull
    public final TextView tvSecondLabel;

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
        // The nine text views are assigned by position: label1 becomes tvTimerTitle, then each
        // value view is paired with the label view after it. So label2 and label3 become
        // tvDayValue and tvDayLabel, label4 and label5 the hour pair, label6 and label7 the minute
        // pair, and label8 and label9 the second pair. Reordering the parameters, or the arguments
        // in bind, changes which view each field points to without any compile error.
        this.tvTimerTitle = label1;
        this.tvDayValue = label2;
        this.tvDayLabel = label3;
        this.tvHourValue = label4;
        this.tvHourLabel = label5;
        this.tvMinuteValue = label6;
        this.tvMinuteLabel = label7;
        this.tvSecondValue = label8;
        this.tvSecondLabel = label9;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** === Inflate === */
    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching; when attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.layout_summary, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** === Bind === */
    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            // The divider is looked up first, then the sections, then the labels. A missing
            // section is therefore reported before any missing label, even if several views are
            // absent.
            id = R.id.view;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) break missingId;

            id = R.id.layout1;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) break missingId;

            id = R.id.layout2;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) break missingId;

            id = R.id.layout3;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) break missingId;

            id = R.id.layout4;
            LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) break missingId;

            // label1 to label9 are looked up in numeric order; each null check sends control to
            // the error path with id naming that label.
            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) break missingId;

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) break missingId;

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) break missingId;

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) break missingId;

            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) break missingId;

            id = R.id.label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) break missingId;

            id = R.id.label7;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) break missingId;

            id = R.id.label8;
            TextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) break missingId;

            id = R.id.label9;
            TextView label9 = ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) break missingId;

            // The root must be a ConstraintLayout for this cast to succeed; it runs only after all
            // fourteen child lookups have passed.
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

/*
 * Builds typed access to the roll_call_layout tree. A row, two icons, six ViewRollCall views, one
 * ViewRollCallSpecial and two labels are found by id, and container is the root itself. Both
 * inflate overloads finish in bind, which performs the lookups in declaration order and either
 * returns a fully populated instance or throws for the first missing view. findChildViewById
 * returns a generic type, so a view with the right id but another class fails with
 * ClassCastException at the typed assignment rather than with the missing-view message.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.roll_call.ViewRollCall;
import mobi.belmevex.easygerman.custom_view.roll_call.ViewRollCallSpecial;

public final class RollCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat compatRow;

  /**
   * Alias of rootView: bind assigns the cast root here, so both container and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * The six ViewRollCall fields share a type, so which one is which depends only on the id each
   * was found under in bind.
   */
  @NonNull
  public final ViewRollCall rollCallOne;

  @NonNull
  public final ViewRollCall rollCallTwo;

  @NonNull
  public final ViewRollCall rollCallThree;

  @NonNull
  public final ViewRollCall rollCallFour;

  @NonNull
  public final ViewRollCall rollCallFive;

  @NonNull
  public final ViewRollCall rollCallSix;

  @NonNull
  public final ViewRollCallSpecial rollCallSpecial;

  @NonNull
  public final AppCompatTextView labelStart;

  @NonNull
  public final AppCompatTextView labelEnd;

  private RollCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat compatRow, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull ViewRollCall rollCallOne, @NonNull ViewRollCall rollCallTwo,
      @NonNull ViewRollCall rollCallThree, @NonNull ViewRollCall rollCallFour,
      @NonNull ViewRollCall rollCallFive, @NonNull ViewRollCall rollCallSix,
      @NonNull ViewRollCallSpecial rollCallSpecial, @NonNull AppCompatTextView labelStart,
      @NonNull AppCompatTextView labelEnd) {
    this.rootView = rootView;
    this.compatRow = compatRow;
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rollCallOne = rollCallOne;
    this.rollCallTwo = rollCallTwo;
    this.rollCallThree = rollCallThree;
    this.rollCallFour = rollCallFour;
    this.rollCallFive = rollCallFive;
    this.rollCallSix = rollCallSix;
    this.rollCallSpecial = rollCallSpecial;
    this.labelStart = labelStart;
    this.labelEnd = labelEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and its layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView with a NullPointerException, after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.roll_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollCallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step writes id before searching, so a break leaves it on the failing view. The throw
    // after the block relies on that order.
    missingId: {
      id = R.id.compat_row;
      LinearLayoutCompat compatRow = ViewBindings.findChildViewById(rootView, id);
      if (compatRow == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs after compat_row is found. A root of another type
      // stops bind here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.roll_call_one;
      ViewRollCall rollCallOne = ViewBindings.findChildViewById(rootView, id);
      if (rollCallOne == null) {
        break missingId;
      }

      id = R.id.roll_call_two;
      ViewRollCall rollCallTwo = ViewBindings.findChildViewById(rootView, id);
      if (rollCallTwo == null) {
        break missingId;
      }

      id = R.id.roll_call_three;
      ViewRollCall rollCallThree = ViewBindings.findChildViewById(rootView, id);
      if (rollCallThree == null) {
        break missingId;
      }

      id = R.id.roll_call_four;
      ViewRollCall rollCallFour = ViewBindings.findChildViewById(rootView, id);
      if (rollCallFour == null) {
        break missingId;
      }

      id = R.id.roll_call_five;
      ViewRollCall rollCallFive = ViewBindings.findChildViewById(rootView, id);
      if (rollCallFive == null) {
        break missingId;
      }

      id = R.id.roll_call_six;
      ViewRollCall rollCallSix = ViewBindings.findChildViewById(rootView, id);
      if (rollCallSix == null) {
        break missingId;
      }

      id = R.id.roll_call_special;
      // Found by its own id and stored as ViewRollCallSpecial. The assignment checks the class, so
      // the view under roll_call_special must be of that type.
      ViewRollCallSpecial rollCallSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rollCallSpecial == null) {
        break missingId;
      }

      id = R.id.label_start;
      AppCompatTextView labelStart = ViewBindings.findChildViewById(rootView, id);
      if (labelStart == null) {
        break missingId;
      }

      id = R.id.label_end;
      AppCompatTextView labelEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelEnd == null) {
        break missingId;
      }

      return new RollCallBinding((ConstraintLayout) rootView, compatRow, container, leftIcon,
          rightIcon, rollCallOne, rollCallTwo, rollCallThree, rollCallFour, rollCallFive,
          rollCallSix, rollCallSpecial, labelStart, labelEnd);
    }
    // For example, with label_end absent every earlier view was found, id is R.id.label_end, and
    // the message ends in id/label_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

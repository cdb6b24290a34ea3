/*
 * Wraps the settings layout, whose root is a NestedScrollView: inflate builds the tree from
 * R.layout.settings and bind resolves 39 child views by id, seventeen option rows, three icons,
 * one RecyclerView, nine switches, seven texts and two dividers, before handing them to the
 * private constructor. Fields are final and public, so callers reach each view directly, and
 * getRoot gives the scroll view. Field order, constructor order and lookup order differ; only
 * lookup order matters at run time, because it decides which missing id the NullPointerException
 * names.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class SettingsBinding2 implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it was given to NestedScrollView after all
   * child lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * divider1 and divider2 are plain Views found without a cast, so any view type under those ids
   * is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The icons follow the string order of their names, One, Three, Two, and so does each run of
   * same-type fields below: optionRow10 to optionRow17 sit between optionRow1 and optionRow2, and
   * the switches run Eight, Five, Four, Nine, One, Seven, Six, Three, Two.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * Seventeen option rows, each a LinearLayoutCompat filled from the id of the same name.
   */
  @NonNull
  public final LinearLayoutCompat optionRow1;

  @NonNull
  public final LinearLayoutCompat optionRow10;

  @NonNull
  public final LinearLayoutCompat optionRow11;

  @NonNull
  public final LinearLayoutCompat optionRow12;

  @NonNull
  public final LinearLayoutCompat optionRow13;

  @NonNull
  public final LinearLayoutCompat optionRow14;

  @NonNull
  public final LinearLayoutCompat optionRow15;

  @NonNull
  public final LinearLayoutCompat optionRow16;

  @NonNull
  public final LinearLayoutCompat optionRow17;

  @NonNull
  public final LinearLayoutCompat optionRow2;

  @NonNull
  public final LinearLayoutCompat optionRow3;

  @NonNull
  public final LinearLayoutCompat optionRow4;

  @NonNull
  public final LinearLayoutCompat optionRow5;

  @NonNull
  public final LinearLayoutCompat optionRow6;

  @NonNull
  public final LinearLayoutCompat optionRow7;

  @NonNull
  public final LinearLayoutCompat optionRow8;

  @NonNull
  public final LinearLayoutCompat optionRow9;

  /**
   * Filled from the view with id list, the one RecyclerView among these fields.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Each switch is filled from switch_ plus the spelled-out number in its name, for example
   * switchEight from switch_eight.
   */
  @NonNull
  public final SwitchCompat switchEight;

  @NonNull
  public final SwitchCompat switchFive;

  @NonNull
  public final SwitchCompat switchFour;

  @NonNull
  public final SwitchCompat switchNine;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchSeven;

  @NonNull
  public final SwitchCompat switchSix;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchTwo;

  /**
   * The seven texts are filled the same way, from text_one to text_seven.
   */
  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Parameters follow the field order above, not the lookup order; since most neighbours share a
   * type, swapping two of them, say optionRow2 and optionRow10, still compiles and binds each
   * field to the other view.
   */
  private SettingsBinding2(@NonNull NestedScrollView rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconTwo,
      @NonNull LinearLayoutCompat optionRow1, @NonNull LinearLayoutCompat optionRow10,
      @NonNull LinearLayoutCompat optionRow11, @NonNull LinearLayoutCompat optionRow12,
      @NonNull LinearLayoutCompat optionRow13, @NonNull LinearLayoutCompat optionRow14,
      @NonNull LinearLayoutCompat optionRow15, @NonNull LinearLayoutCompat optionRow16,
      @NonNull LinearLayoutCompat optionRow17, @NonNull LinearLayoutCompat optionRow2,
      @NonNull LinearLayoutCompat optionRow3, @NonNull LinearLayoutCompat optionRow4,
      @NonNull LinearLayoutCompat optionRow5, @NonNull LinearLayoutCompat optionRow6,
      @NonNull LinearLayoutCompat optionRow7, @NonNull LinearLayoutCompat optionRow8,
      @NonNull LinearLayoutCompat optionRow9, @NonNull RecyclerView list,
      @NonNull SwitchCompat switchEight, @NonNull SwitchCompat switchFive,
      @NonNull SwitchCompat switchFour, @NonNull SwitchCompat switchNine,
      @NonNull SwitchCompat switchOne, @NonNull SwitchCompat switchSeven,
      @NonNull SwitchCompat switchSix, @NonNull SwitchCompat switchThree,
      @NonNull SwitchCompat switchTwo, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textSix,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.optionRow1 = optionRow1;
    this.optionRow10 = optionRow10;
    this.optionRow11 = optionRow11;
    this.optionRow12 = optionRow12;
    this.optionRow13 = optionRow13;
    this.optionRow14 = optionRow14;
    this.optionRow15 = optionRow15;
    this.optionRow16 = optionRow16;
    this.optionRow17 = optionRow17;
    this.optionRow2 = optionRow2;
    this.optionRow3 = optionRow3;
    this.optionRow4 = optionRow4;
    this.optionRow5 = optionRow5;
    this.optionRow6 = optionRow6;
    this.optionRow7 = optionRow7;
    this.optionRow8 = optionRow8;
    this.optionRow9 = optionRow9;
    this.list = list;
    this.switchEight = switchEight;
    this.switchFive = switchFive;
    this.switchFour = switchFour;
    this.switchNine = switchNine;
    this.switchOne = switchOne;
    this.switchSeven = switchSeven;
    this.switchSix = switchSix;
    this.switchThree = switchThree;
    this.switchTwo = switchTwo;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.settings, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding2 bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw, with id holding
    // the id whose lookup failed.
    missingId: {
      // Rows one to fourteen are checked first, then the three icons, then rows fifteen to
      // seventeen; with optionRow15 and icon_two both absent, the error names icon_two because it
      // is reached first.
      id = R.id.optionRow1;
      LinearLayoutCompat optionRow1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow1 == null) {
        break missingId;
      }

      id = R.id.optionRow2;
      LinearLayoutCompat optionRow2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow2 == null) {
        break missingId;
      }

      id = R.id.optionRow3;
      LinearLayoutCompat optionRow3 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow3 == null) {
        break missingId;
      }

      id = R.id.optionRow4;
      LinearLayoutCompat optionRow4 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow4 == null) {
        break missingId;
      }

      id = R.id.optionRow5;
      LinearLayoutCompat optionRow5 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow5 == null) {
        break missingId;
      }

      id = R.id.optionRow6;
      LinearLayoutCompat optionRow6 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow6 == null) {
        break missingId;
      }

      id = R.id.optionRow7;
      LinearLayoutCompat optionRow7 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow7 == null) {
        break missingId;
      }

      id = R.id.optionRow8;
      LinearLayoutCompat optionRow8 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow8 == null) {
        break missingId;
      }

      id = R.id.optionRow9;
      LinearLayoutCompat optionRow9 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow9 == null) {
        break missingId;
      }

      id = R.id.optionRow10;
      LinearLayoutCompat optionRow10 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow10 == null) {
        break missingId;
      }

      id = R.id.optionRow11;
      LinearLayoutCompat optionRow11 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow11 == null) {
        break missingId;
      }

      id = R.id.optionRow12;
      LinearLayoutCompat optionRow12 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow12 == null) {
        break missingId;
      }

      id = R.id.optionRow13;
      LinearLayoutCompat optionRow13 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow13 == null) {
        break missingId;
      }

      id = R.id.optionRow14;
      LinearLayoutCompat optionRow14 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow14 == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.optionRow15;
      LinearLayoutCompat optionRow15 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow15 == null) {
        break missingId;
      }

      id = R.id.optionRow16;
      LinearLayoutCompat optionRow16 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow16 == null) {
        break missingId;
      }

      id = R.id.optionRow17;
      LinearLayoutCompat optionRow17 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionRow17 == null) {
        break missingId;
      }

      // The list is checked after every row and icon, so a layout lacking both list and any option
      // row reports the row.
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Switches are checked in numeric order, one to nine, unlike their string-ordered
      // constructor slots.
      id = R.id.switch_one;
      SwitchCompat switchOne = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switch_two;
      SwitchCompat switchTwo = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switch_three;
      SwitchCompat switchThree = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.switch_four;
      SwitchCompat switchFour = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      id = R.id.switch_five;
      SwitchCompat switchFive = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchFive == null) {
        break missingId;
      }

      id = R.id.switch_six;
      SwitchCompat switchSix = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchSix == null) {
        break missingId;
      }

      id = R.id.switch_seven;
      SwitchCompat switchSeven = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchSeven == null) {
        break missingId;
      }

      id = R.id.switch_eight;
      SwitchCompat switchEight = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchEight == null) {
        break missingId;
      }

      id = R.id.switch_nine;
      SwitchCompat switchNine = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchNine == null) {
        break missingId;
      }

      // Texts are likewise checked from one to seven.
      id = R.id.text_one;
      AppCompatTextView textOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      AppCompatTextView textFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      AppCompatTextView textFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      AppCompatTextView textSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      AppCompatTextView textSeven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // The dividers come last, so a failure here means all 37 earlier views were found.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Arguments go in constructor order; the root cast runs only after all 39 lookups, so a root
      // that is not a NestedScrollView throws ClassCastException instead of the missing-view
      // error.
      return new SettingsBinding2((NestedScrollView) rootView, divider1, divider2, iconOne, iconThree,
          iconTwo, optionRow1, optionRow10, optionRow11, optionRow12, optionRow13, optionRow14,
          optionRow15, optionRow16, optionRow17, optionRow2, optionRow3, optionRow4, optionRow5,
          optionRow6, optionRow7, optionRow8, optionRow9, list, switchEight, switchFive, switchFour,
          switchNine, switchOne, switchSeven, switchSix, switchThree, switchTwo, textFive,
          textFour, textOne, textSeven, textSix, textThree, textTwo);
    }
    // Reached only after a break; getResourceName turns the failed id into the resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one card-list layout so callers can reach them without
 * repeated lookups. Both inflate overloads end in the three-argument one, which builds the view
 * tree and hands its root to bind. bind finds each required child by ID and throws at the first
 * missing one; otherwise it calls the private constructor once. All fields are final, so a binding
 * describes exactly the tree it was built from, and a new tree needs a new bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import mobi.belmevex.easygerman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final CardView cardFifth;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardFourth;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final LinearLayoutCompat listLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final FrameLayout slotFive;

  @NonNull
  public final FrameLayout slotFour;

  @NonNull
  public final FrameLayout slotOne;

  @NonNull
  public final FrameLayout slotSeven;

  @NonNull
  public final FrameLayout slotSix;

  @NonNull
  public final FrameLayout slotThree;

  @NonNull
  public final FrameLayout slotTwo;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * Not looked up by ID: bind casts the root view to FrameLayout and passes it here, so header and
   * getRoot() return the same instance.
   */
  @NonNull
  public final FrameLayout header;

  /**
   * Private, so every instance comes from bind with every argument found. Many parameters share a
   * type (five CardView, seven FrameLayout slots), so bind must pass them in exactly this order or
   * views are swapped without a compile error.
   */
  private CardListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout bottomContainer, @NonNull CardView cardFifth,
      @NonNull CardView cardFirst, @NonNull CardView cardFourth, @NonNull CardView cardSecond,
      @NonNull CardView cardThird, @NonNull LinearLayoutCompat listLayout,
      @NonNull AppCompatTextView footerText, @NonNull FrameLayout slotFive,
      @NonNull FrameLayout slotFour, @NonNull FrameLayout slotOne,
      @NonNull FrameLayout slotSeven, @NonNull FrameLayout slotSix,
      @NonNull FrameLayout slotThree, @NonNull FrameLayout slotTwo,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull FrameLayout header) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bottomContainer = bottomContainer;
    this.cardFifth = cardFifth;
    this.cardFirst = cardFirst;
    this.cardFourth = cardFourth;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.listLayout = listLayout;
    this.footerText = footerText;
    this.slotFive = slotFive;
    this.slotFour = slotFour;
    this.slotOne = slotOne;
    this.slotSeven = slotSeven;
    this.slotSix = slotSix;
    this.slotThree = slotThree;
    this.slotTwo = slotTwo;
    this.bottomLayout = bottomLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes and leaves the root
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from it without adding the root; attaching is done separately below.
    View root = inflater.inflate(2131558601, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a bind that throws still leaves the root attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception below with id still
    // set; only the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.list_title_text;
      // findChildViewById returns null when no matching view exists. Assigning to a typed local
      // adds a cast, so a view with this ID but another class throws ClassCastException instead of
      // being reported as missing.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.card_fifth;
      CardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = R.id.card_first;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.card_fourth;
      CardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = R.id.card_second;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.card_third;
      CardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayoutCompat listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.slot_five;
      FrameLayout slotFive = ViewBindings.findChildViewById(rootView, id);
      if (slotFive == null) {
        break missingId;
      }

      id = R.id.slot_four;
      FrameLayout slotFour = ViewBindings.findChildViewById(rootView, id);
      if (slotFour == null) {
        break missingId;
      }

      id = R.id.slot_one;
      FrameLayout slotOne = ViewBindings.findChildViewById(rootView, id);
      if (slotOne == null) {
        break missingId;
      }

      id = R.id.slot_seven;
      FrameLayout slotSeven = ViewBindings.findChildViewById(rootView, id);
      if (slotSeven == null) {
        break missingId;
      }

      id = R.id.slot_six;
      FrameLayout slotSix = ViewBindings.findChildViewById(rootView, id);
      if (slotSix == null) {
        break missingId;
      }

      id = R.id.slot_three;
      FrameLayout slotThree = ViewBindings.findChildViewById(rootView, id);
      if (slotThree == null) {
        break missingId;
      }

      id = R.id.slot_two;
      FrameLayout slotTwo = ViewBindings.findChildViewById(rootView, id);
      if (slotTwo == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root that is not a FrameLayout
      // throws ClassCastException here, after all children were found.
      FrameLayout header = (FrameLayout) rootView;

      return new CardListBinding(header, titleText, bottomContainer, cardFifth, cardFirst,
          cardFourth, cardSecond, cardThird, listLayout, footerText, slotFive, slotFour, slotOne,
          slotSeven, slotSix, slotThree, slotTwo, bottomLayout, header);
    }
    // Reached only through a break. getResourceName turns the stored ID into its
    // package:type/entry name, and throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

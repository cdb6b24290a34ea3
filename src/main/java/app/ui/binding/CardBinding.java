/*
 * Inflates or wraps the card layout and resolves its named child views into public final fields:
 * the two card halves, their icons and texts, and a divider. Callers then reach these views
 * without repeating lookups. Both inflate overloads end in bind, which looks up every child once
 * and either returns a fully populated instance or throws, so an instance never holds a missing
 * view. The layout root must be a ConstraintLayout, because bind casts it to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class CardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose narrowed ConstraintLayout return type
   * spares callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardFirst;

  @NonNull
  public final ConstraintLayout cardSecond;

  @NonNull
  public final AppCompatImageView cardIconFirst;

  @NonNull
  public final AppCompatImageView cardIconSecond;

  @NonNull
  public final AppCompatTextView cardTextFirst;

  @NonNull
  public final AppCompatTextView cardTextSecond;

  @NonNull
  public final View cardDivider;

  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardFirst,
      @NonNull ConstraintLayout cardSecond, @NonNull AppCompatImageView cardIconFirst,
      @NonNull AppCompatImageView cardIconSecond, @NonNull AppCompatTextView cardTextFirst,
      @NonNull AppCompatTextView cardTextSecond, @NonNull View cardDivider) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardIconFirst = cardIconFirst;
    this.cardIconSecond = cardIconSecond;
    this.cardTextFirst = cardTextFirst;
    this.cardTextSecond = cardTextSecond;
    this.cardDivider = cardDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The explicit addView then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each step overwrites id before searching, so a break leaves id holding the first missing
    // view and later lookups never run. For example, if card_first is found but card_second is
    // not, the block exits with id equal to R.id.card_second.
    missingId: {
      id = R.id.card_first;
      ConstraintLayout cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.card_second;
      ConstraintLayout cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.card_icon_first;
      AppCompatImageView cardIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardIconFirst == null) {
        break missingId;
      }

      id = R.id.card_icon_second;
      AppCompatImageView cardIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardIconSecond == null) {
        break missingId;
      }

      id = R.id.card_text_first;
      AppCompatTextView cardTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardTextFirst == null) {
        break missingId;
      }

      id = R.id.card_text_second;
      AppCompatTextView cardTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardTextSecond == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new CardBinding((ConstraintLayout) rootView, cardFirst, cardSecond, cardIconFirst,
          cardIconSecond, cardTextFirst, cardTextSecond, cardDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/card_divider" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

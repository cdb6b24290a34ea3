/*
 * Collects the views of a payment form under a FrameLayout root: four custom text inputs with
 * their icons and labels, several text views, a barrier, a divider and a nested binding for an
 * included layout. Either inflate overload builds the tree and hands its root to bind, which looks
 * up each child in order and throws with the name of the first missing ID. The included layout is
 * found as a plain view and passed to CardBinding.bind, so the form exposes that nested binding
 * rather than the view. All references are final and fixed for the life of the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.PaymentsEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final PaymentsEditText cardNumberInput;

  @NonNull
  public final PaymentsEditText cvcInput;

  @NonNull
  public final PaymentsEditText expiryInput;

  @NonNull
  public final PaymentsEditText nameInput;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final AppCompatImageView expiryIcon;

  @NonNull
  public final AppCompatImageView cvcIcon;

  /**
   * Holds the object returned by CardBinding.bind for the view found under the included-row ID,
   * not that view itself.
   */
  @NonNull
  public final CardBinding includedRow;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView cardLabel;

  @NonNull
  public final AppCompatTextView expiryLabel;

  @NonNull
  public final AppCompatTextView cvcLabel;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Twenty-one parameters, many of the same type (nine AppCompatTextView, four PaymentsEditText,
   * three AppCompatImageView), so the argument list in bind must follow this order exactly or
   * views land in the wrong fields silently.
   */
  private PaymentFormBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull PaymentsEditText cardNumberInput, @NonNull PaymentsEditText cvcInput,
      @NonNull PaymentsEditText expiryInput, @NonNull PaymentsEditText nameInput,
      @NonNull FrameLayout container, @NonNull AppCompatImageView cardIcon,
      @NonNull AppCompatImageView expiryIcon, @NonNull AppCompatImageView cvcIcon,
      @NonNull CardBinding includedRow, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView nameLabel,
      @NonNull AppCompatTextView cardLabel, @NonNull AppCompatTextView expiryLabel,
      @NonNull AppCompatTextView cvcLabel, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardNumberInput = cardNumberInput;
    this.cvcInput = cvcInput;
    this.expiryInput = expiryInput;
    this.nameInput = nameInput;
    this.container = container;
    this.cardIcon = cardIcon;
    this.expiryIcon = expiryIcon;
    this.cvcIcon = cvcIcon;
    this.includedRow = includedRow;
    this.errorText = errorText;
    this.hintText = hintText;
    this.nameLabel = nameLabel;
    this.cardLabel = cardLabel;
    this.expiryLabel = expiryLabel;
    this.cvcLabel = cvcLabel;
    this.actionText = actionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      // The Barrier is a layout helper, yet it is required like every other view: if it is absent
      // from the tree, bind throws.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_number_input;
      PaymentsEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cvc_input;
      PaymentsEditText cvcInput = ViewBindings.findChildViewById(rootView, id);
      if (cvcInput == null) {
        break missingId;
      }

      id = R.id.expiry_input;
      PaymentsEditText expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      PaymentsEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_icon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.expiry_icon;
      AppCompatImageView expiryIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiryIcon == null) {
        break missingId;
      }

      id = R.id.cvc_icon;
      AppCompatImageView cvcIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvcIcon == null) {
        break missingId;
      }

      id = R.id.included_row;
      // Fetched as a plain View because only its presence is checked here; the typed binding for
      // it comes from CardBinding.bind on the next line.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // Runs between lookups, so anything CardBinding.bind throws ends this bind before the
      // remaining views are checked, and it is not turned into the missing-view message below.
      CardBinding binding_includedRow = CardBinding.bind(includedRow);

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.name_label;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.card_label;
      AppCompatTextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.expiry_label;
      AppCompatTextView expiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = R.id.cvc_label;
      AppCompatTextView cvcLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvcLabel == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      // A plain View, so any view class with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last, so it can only fail after every child lookup succeeded. The
      // nested binding, not the included view, goes into the includedRow slot.
      return new PaymentFormBinding((FrameLayout) rootView, barrier, cardNumberInput, cvcInput,
          expiryInput, nameInput, container, cardIcon, expiryIcon, cvcIcon, binding_includedRow,
          errorText, hintText, nameLabel, cardLabel, expiryLabel, cvcLabel, actionText, titleText,
          subtitleText, divider);
    }
    // id still holds the ID that failed, because each assignment to id comes right before its own
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two-choice dialog layout, exposing the animated container, the close icon and both
 * option labels. An inflate overload inflates the root and optionally attaches it, then bind
 * checks the four children in order and throws, naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

/**
 * The two-choice dialog: two options and a close button (layout animated_choice).
 */
public final class AnimatedChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout animatedView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  private AnimatedChoiceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout animatedView, @NonNull ImageView closeButton, @NonNull TextView firstOption, @NonNull TextView secondOption) {
    this.rootView = rootView;
    this.animatedView = animatedView;
    this.closeButton = closeButton;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // attaching is left to the explicit addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.animated_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animated_view;
      LinearLayout animatedView = ViewBindings.findChildViewById(rootView, id);
      if (animatedView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.first_option;
      TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails with
      // ClassCastException rather than with the missing-id exception.
      return new AnimatedChoiceBinding((FrameLayout) rootView, animatedView, closeButton, firstOption, secondOption);
    }
    // This local reuses the label's name, which compiles because labels and variables live in
    // separate namespaces; id still holds the last id tried, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

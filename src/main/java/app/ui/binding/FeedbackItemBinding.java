/*
 * Gives typed access to the avatar, name and text views inside one inflated feedback_item row.
 * Unlike the other bindings here, it offers only the three-argument inflate, so callers must pass
 * a parent argument, which may be null when attachToParent is false. Either path ends in bind,
 * which fails fast on the first of the three IDs it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** One user review on the premium sheet (feedback_item): avatar, name and text. */
public final class FeedbackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView feedbackTextView;

  private FeedbackItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView nameTextView, @NonNull TextView feedbackTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.feedbackTextView = feedbackTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout_ attributes
    // against that parent's layout params type. The row stays unattached unless attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.feedback_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FeedbackItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) break missingId;
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) break missingId;
      id = R.id.feedback_text_view;
      TextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextView == null) break missingId;
      // The cast assumes the layout root is a LinearLayout; any other root type makes this throw
      // ClassCastException even though all three children were found.
      return new FeedbackItemBinding((LinearLayout) rootView, imageView, nameTextView, feedbackTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

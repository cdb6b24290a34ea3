/*
 * Binds the simple_edit_text layout: a title, an EditText and two text controls for done and
 * cancel, under a LinearLayout root. inflate builds the view tree and passes its root to bind.
 * bind resolves the four children by id in order and returns a binding only if all are found,
 * otherwise it throws with the first missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class SimpleEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText editText;

  /**
   * Done and cancel are TextViews; any click handling is attached by the caller.
   */
  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView cancelButton;

  private SimpleEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull EditText editText, @NonNull TextView doneButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.editText = editText;
    this.doneButton = doneButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root view. parent, when
    // given, only supplies layout params, and the add below requires it to be non-null.
    View root = inflater.inflate(R.layout.simple_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only after four successful lookups; the cast assumes the layout root is a
      // LinearLayout.
      return new SimpleEditTextBinding((LinearLayout) rootView, titleView, editText, doneButton, cancelButton);
    }
    // This local shares its name with the block label; Java keeps labels and variables in separate
    // namespaces, so both compile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

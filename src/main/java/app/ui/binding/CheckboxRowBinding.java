/*
 * Wraps one checkbox row so its check box, label and divider can be read as typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind throws an exception naming the
 * first absent child, or else returns a binding whose root is cast to LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import mobi.belmevex.easygerman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final View divider;

  private CheckboxRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView labelText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it supplies the root's layout parameters. When
    // attachToParent is true, the add below needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(2131558818, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.row_divider;
      // Looked up as a plain View, so any view class with this ID is accepted; only its absence
      // fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type shows
      // up as ClassCastException rather than as a missing-view message.
      return new CheckboxRowBinding((LinearLayoutCompat) rootView, checkBox, labelText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the list_row layout onto typed fields. Two icons, an action row, a label and a divider are
 * found by id under the root, while textColumn is the root itself. The inflate overloads feed
 * bind, and bind also works on a tree inflated elsewhere as long as its root is a
 * LinearLayoutCompat carrying those ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

public final class ListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  /**
   * Same object as rootView: bind fills it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat textColumn;

  @NonNull
  public final LinearLayoutCompat actionRow;

  @NonNull
  public final AppCompatTextView rowLabel;

  @NonNull
  public final View rowDivider;

  private ListRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
      @NonNull LinearLayoutCompat textColumn, @NonNull LinearLayoutCompat actionRow,
      @NonNull AppCompatTextView rowLabel, @NonNull View rowDivider) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.textColumn = textColumn;
    this.actionRow = actionRow;
    this.rowLabel = rowLabel;
    this.rowDivider = rowDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): it gives a detached view that the caller must
    // add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and only the first missing id is reported, so with both endIcon
    // and rowLabel absent the message names endIcon.
    missingId: {
      id = R.id.startIcon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.endIcon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // No id is set for this step, so id still holds R.id.endIcon. The cast cannot trigger the
      // missing-view message, only a ClassCastException.
      LinearLayoutCompat textColumn = (LinearLayoutCompat) rootView;

      id = R.id.actionRow;
      LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.rowLabel;
      AppCompatTextView rowLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel == null) {
        break missingId;
      }

      id = R.id.rowDivider;
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      return new ListRowBinding((LinearLayoutCompat) rootView, startIcon, endIcon, textColumn,
          actionRow, rowLabel, rowDivider);
    }
    // Reached only through a break. The exception is a NullPointerException carrying the resource
    // name, not a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes two parallel icon-and-label rows under a LinearLayoutCompat root, keeping references to
 * each row container, its icon and its label. Construction goes through bind, reached directly or
 * after inflate. bind searches the root's descendants for six ids and returns a binding only when
 * all six resolve; otherwise it throws a NullPointerException carrying the resource name of the
 * first absent one.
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

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  /**
   * Each row container is found by its own id from the root, independently of the icon and label
   * lookups.
   */
  @NonNull
  public final LinearLayoutCompat rowFirst;

  @NonNull
  public final LinearLayoutCompat rowSecond;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  private ImageTextRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull LinearLayoutCompat rowFirst, @NonNull LinearLayoutCompat rowSecond,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind needs
    // as its search origin and which getRoot later returns.
    View root = inflater.inflate(2131558803, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order: icons first, then rows, then labels. id is updated before
      // each one so the failure path knows which lookup returned null.
      id = R.id.icon_first;
      AppCompatImageView iconFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      AppCompatImageView iconSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.row_first;
      LinearLayoutCompat rowFirst = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.row_second;
      LinearLayoutCompat rowSecond = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.label_first;
      AppCompatTextView labelFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      AppCompatTextView labelSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above, matching the @NonNull contract of
      // the fields. Only the root cast is unchecked, and it throws ClassCastException for a root
      // of another type.
      return new ImageTextRowBinding((LinearLayoutCompat) rootView, iconFirst, iconSecond, rowFirst,
          rowSecond, labelFirst, labelSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

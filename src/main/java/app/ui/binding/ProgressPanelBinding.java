/*
 * Binds a view tree rooted at a ConstraintLayout holding a header container, a guideline, an
 * image, a footer container, a ContentLoadingProgressBar and two text views. inflate builds the
 * tree and hands it to bind, which resolves each child by id in order, throws on the first one
 * missing, and passes the views to the private constructor. The root is exposed twice, through
 * getRoot and through contentLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat headerContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Not found by id: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat footerContainer;

  /**
   * Only referenced here; showing or hiding the bar is left to the code that uses this binding.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Private; bind is its only caller and guarantees every argument is non-null.
   */
  private ProgressPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat headerContainer, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayoutCompat footerContainer, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView detailText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.guideline = guideline;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.footerContainer = footerContainer;
    this.progressBar = progressBar;
    this.captionText = captionText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that inflate returns the new root for bind; parent is passed only
    // so the root gets matching layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(2131558930, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts each found view to its field's type; a view that has the right id but a different class
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ProgressPanelBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // A failed lookup breaks out with id still naming it. For example, if headerContainer is
      // found but the Guideline is missing, the error names the Guideline's id.
      id = 2131362216;
      LinearLayoutCompat headerContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131362805;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131363244;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself is used, with no lookup and no change to id, so this line cannot cause the
      // missing-view error; a root of another type throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131363639;
      LinearLayoutCompat footerContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131364088;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131364730;
      AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131365182;
      AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and contentLayout passed here are the
      // same object.
      return new ProgressPanelBinding((ConstraintLayout) rootView, headerContainer, guideline,
          imageView, contentLayout, footerContainer, progressBar, captionText, detailText);
    }
    // Turns the failing id into its package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

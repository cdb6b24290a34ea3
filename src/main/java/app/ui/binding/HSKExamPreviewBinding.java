/*
 * Gives typed access to three child views of the hsk_exam_preview layout, including one of the
 * app's own HSKPreviewView. Inflation always ends in bind, which looks up close_button,
 * start_button and preview_view in that order. It throws a NullPointerException naming the first
 * one absent, and otherwise returns a holder with final fields.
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
import mobi.belmevex.easygerman.custom_view.hsk_view.HSKPreviewView;

/** Views of hsk_exam_preview.xml. */
public final class HSKExamPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the object bind was given, after a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final HSKPreviewView previewView;

  /**
   * Private, so only bind builds instances, and only once all three views are found.
   */
  private HSKExamPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView startButton, @NonNull HSKPreviewView previewView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.startButton = startButton;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HSKExamPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HSKExamPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent only provides layout params. It is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.hsk_exam_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HSKExamPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the missing view. Example:
    // close_button and start_button present, preview_view absent, so the message names
    // preview_view.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // The layout must declare HSKPreviewView or a subclass under this id; any other class throws
      // ClassCastException on assignment.
      HSKPreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HSKExamPreviewBinding((LinearLayout) rootView, closeButton, startButton, previewView);
    }
    // Converts the numeric id to its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

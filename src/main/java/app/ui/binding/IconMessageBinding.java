/*
 * Gives typed access to the seven named views of the icon_message layout under a FrameLayout root:
 * a content container, an image, three text views and two text-view buttons. Callers either
 * inflate through one of the two inflate methods, both ending in bind, or pass an existing root to
 * bind. bind finds the views in a fixed order and throws a NullPointerException naming the first
 * one absent. Fields are final and set once in the private constructor.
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
 * The icon message dialog: icon, title, body, footer and two buttons (layout icon_message).
 */
public final class IconMessageBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout; it is the same view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView secondaryButton;

  /**
   * Private; bind is the only caller and calls it only when all seven lookups returned non-null.
   */
  private IconMessageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull TextView footerText, @NonNull TextView primaryButton, @NonNull TextView secondaryButton) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation with no parent.
   */
  @NonNull
  public static IconMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. The explicit addView below
    // attaches once, and only when asked.
    View root = inflater.inflate(R.layout.icon_message, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so after a break id names the missing view for the throw
    // below.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Both buttons are TextViews, so a view of another class under these ids throws
      // ClassCastException on assignment instead of taking the missing-id path.
      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Example: if every view through primary_button exists but secondary_button does not, id
      // holds R.id.secondary_button when control leaves the block.
      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new IconMessageBinding((FrameLayout) rootView, contentView, iconImage, titleText, bodyText, footerText, primaryButton, secondaryButton);
    }
    // Produces a name such as "<package>:id/secondary_button" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

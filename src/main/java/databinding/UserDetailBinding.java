/*
 * Gives typed references to the six child views of user_detail under a LinearLayout root. bind
 * finds each by id, stopping at the first that is absent and throwing with its resource name. When
 * all are present it builds the binding, so its fields are never null. The inflate overloads
 * inflate the layout without attaching and then hand the root to bind.
 */
package databinding;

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

/** The signed-in user's details: avatar, name, email, premium badge, id and account information (user_detail). */
public final class UserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  /**
   * A TextView, so the badge shows text; whether it is visible is left to the caller.
   */
  @NonNull
  public final TextView premiumBadge;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView infoText;

  /**
   * All six fields are final and set once here, so the binding never changes which views it points
   * at.
   */
  private UserDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView premiumBadge, @NonNull TextView idText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.premiumBadge = premiumBadge;
    this.idText = idText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_detail, parent, false);
    // Only here is the root added to parent; true with a null parent throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // Tracks the id under test. If email_text is missing, the message names email_text, and
    // premium_badge, id_text and info_text are not looked up.
    int id;
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) break missingId;
      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) break missingId;
      id = R.id.premium_badge;
      TextView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) break missingId;
      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) break missingId;
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) break missingId;
      return new UserDetailBinding((LinearLayout) rootView, avatarImage, nameText, emailText, premiumBadge, idText, infoText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

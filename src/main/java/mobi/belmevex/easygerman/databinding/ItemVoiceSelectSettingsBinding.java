/*
 * Binds the item_voice_select_settings layout to a RelativeLayout root and four children: a
 * circular image, an image, a text view and a radio button. inflate creates the view tree and
 * passes it to bind. bind looks the children up in a fixed order and builds the holder only when
 * all four exist, so the public final fields are never null once an instance is returned.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;

public final class ItemVoiceSelectSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cImg;

  @NonNull
  public final ImageView cLock;

  @NonNull
  public final TextView cName;

  @NonNull
  public final RadioButton cRadio;

  private ItemVoiceSelectSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cImg, @NonNull ImageView cLock, @NonNull TextView cName,
      @NonNull RadioButton cRadio) {
    this.rootView = rootView;
    this.cImg = cImg;
    this.cLock = cLock;
    this.cName = cName;
    this.cRadio = cRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceSelectSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceSelectSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards, and
    // only when asked, through parent.addView.
    View root = inflater.inflate(R.layout.item_voice_select_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceSelectSettingsBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing child view.
    int id;
    // Ids are tried in the order c_img, c_lock, c_name, c_radio. When several are missing, the
    // error names only the earliest one in that order, so fixing one may reveal the next.
    missingId: {
      id = R.id.c_img;
      CircleImageView cImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (cImg == null) {
        break missingId;
      }

      id = R.id.c_lock;
      ImageView cLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cLock == null) {
        break missingId;
      }

      id = R.id.c_name;
      TextView cName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cName == null) {
        break missingId;
      }

      id = R.id.c_radio;
      RadioButton cRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cRadio == null) {
        break missingId;
      }

      return new ItemVoiceSelectSettingsBinding((RelativeLayout) rootView, cImg, cLock, cName,
          cRadio);
    }
    // getResourceName turns the integer id into its full resource name. For example, a missing
    // c_name gives a message ending in a name of the form package:id/c_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

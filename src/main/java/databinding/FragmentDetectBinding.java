/*
 * Gives typed access to the fragment_detect views: an image, an editable text field and two text
 * views named as crop and search buttons. inflate builds the tree and passes it to bind. bind
 * resolves the four children in order and throws with the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * All fields are set once in the private constructor and never reassigned.
 */
public final class FragmentDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as EditText, so callers can read and change the user's text directly through this field.
   */
  @NonNull
  public final EditText editText;

  /**
   * cropButton and searchButton are TextViews, so the layout may style them as buttons while the
   * binding exposes only TextView methods.
   */
  @NonNull
  public final TextView cropButton;

  @NonNull
  public final TextView searchButton;

  private FragmentDetectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull EditText editText, @NonNull TextView cropButton, @NonNull TextView searchButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.editText = editText;
    this.cropButton = cropButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView, since the
    // root is added manually.
    View root = inflater.inflate(R.layout.fragment_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectBinding bind(@NonNull View rootView) {
    int id;
    // If image_view and search_button are both missing, only image_view is reported, because the
    // first failed lookup ends the block.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.crop_button;
      TextView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new FragmentDetectBinding((LinearLayout) rootView, imageView, editText, cropButton, searchButton);
    }
    // The id left over from the failed lookup becomes a readable resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

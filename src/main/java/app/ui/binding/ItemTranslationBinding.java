/*
 * Gives typed access to a translation list item: a flag image, title and time texts and a retry
 * control, all under a LinearLayout root. The inflate overloads build the tree and call bind. bind
 * looks up the four children in a fixed order and builds the instance only when all are found.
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

/** Binds R.layout.item_translation. */
public final class ItemTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView imageFlag;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TextView textTime;
  @NonNull
  public final TextView buttonRetry;

  private ItemTranslationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFlag, @NonNull TextView textTitle, @NonNull TextView textTime, @NonNull TextView buttonRetry) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.textTitle = textTitle;
    this.textTime = textTime;
    this.buttonRetry = buttonRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_translation, parent, false);
    // attachToParent true requires a non-null parent. Inflating with the parent but without
    // attaching still gives the root the parent's layout parameters.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemTranslationBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first missing
    // view. For example, with image_flag present but text_time absent, the exception names
    // text_time and button_retry is never looked up.
    missingId: {
      id = R.id.image_flag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) break missingId;
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) break missingId;
      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) break missingId;
      id = R.id.button_retry;
      // The retry control is typed as a TextView. A view of an unrelated class under this ID fails
      // the assignment with ClassCastException.
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) break missingId;
      return new ItemTranslationBinding((LinearLayout) rootView, imageFlag, textTitle, textTime, buttonRetry);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

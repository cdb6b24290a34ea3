/*
 * Wraps the result_quiz layout: a close control, a circular progress indicator with a percent
 * text, a title and message, a RecyclerView list and a repeat control. bind resolves the seven
 * children by id against the given root and returns the binding only when all exist. The inflate
 * overloads are thin paths into bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import mobi.belmevex.easygerman.R;

/** Binds R.layout.result_quiz. */
public final class ResultQuizBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Typed as a TextView although named as a button; no Button behaviour is assumed.
   */
  @NonNull
  public final TextView closeButton;
  @NonNull
  public final CircularProgressIndicator progressIndicator;
  @NonNull
  public final TextView percentText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView messageText;
  /**
   * Only the RecyclerView is bound; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView indicatorList;
  @NonNull
  public final TextView againButton;

  private ResultQuizBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView percentText, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull RecyclerView indicatorList, @NonNull TextView againButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressIndicator = progressIndicator;
    this.percentText = percentText;
    this.titleText = titleText;
    this.messageText = messageText;
    this.indicatorList = indicatorList;
    this.againButton = againButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs.
    // Attaching to the parent, if requested, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.result_quiz, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ResultQuizBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id whose lookup came
    // back null.
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) break missingId;
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) break missingId;
      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) break missingId;
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.indicator_list;
      RecyclerView indicatorList = ViewBindings.findChildViewById(rootView, id);
      if (indicatorList == null) break missingId;
      id = R.id.again_button;
      TextView againButton = ViewBindings.findChildViewById(rootView, id);
      if (againButton == null) break missingId;
      // Built only after all seven lookups succeed, so every public field is non-null as
      // annotated.
      return new ResultQuizBinding((LinearLayout) rootView, closeButton, progressIndicator, percentText, titleText, messageText, indicatorList, againButton);
    }
    // The message carries the resource name, for example the full name of again_button when only
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds the fourteen views of practice_listening3_exam, among them a WebView, a RecyclerView and a
 * NestedScrollView, to typed final fields under a LinearLayout root. Callers get an instance from
 * inflate, which passes the new root to bind, or by calling bind on an existing tree. bind checks
 * the ids one by one and throws with the first missing id's name, so a returned binding has every
 * field set. This class never changes which of the loading, error and content views is visible.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of practice_listening3_exam.xml. */
public final class PracticeListening3ExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The error container and errorText are found by separate ids, so a caller can change the
   * message without touching the container.
   */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView errorText;

  /**
   * Declared as TextView, like playButton and explainButton, so any TextView subclass passes the
   * lookup and clicks go through the View listener API.
   */
  @NonNull
  public final TextView replayButton;

  /**
   * A NestedScrollView can host only one direct child; which fields below sit inside it is fixed
   * by the layout, not by this class.
   */
  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView playButton;

  /**
   * The binding neither configures settings nor loads or destroys content on this WebView; those
   * steps belong to the caller.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView explainButton;

  @NonNull
  public final TextView tvDetailExplain;

  /**
   * Shows nothing until a caller gives it a LayoutManager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PracticeListening3ExamBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView counterText, @NonNull ProgressBar loadingView, @NonNull LinearLayout errorView, @NonNull TextView errorText, @NonNull TextView replayButton, @NonNull NestedScrollView contentView, @NonNull ImageView iconImage, @NonNull TextView playButton, @NonNull WebView webView, @NonNull LinearLayout contentLayout, @NonNull TextView explainButton, @NonNull TextView tvDetailExplain, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.counterText = counterText;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.errorText = errorText;
    this.replayButton = replayButton;
    this.contentView = contentView;
    this.iconImage = iconImage;
    this.playButton = playButton;
    this.webView = webView;
    this.contentLayout = contentLayout;
    this.explainButton = explainButton;
    this.tvDetailExplain = tvDetailExplain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeListening3ExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeListening3ExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When given, parent supplies LayoutParams for the root. attachToRoot is false, so the
    // returned view is the root that bind expects.
    View root = inflater.inflate(R.layout.practice_listening3_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeListening3ExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.replay_button;
      TextView replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.play_button;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic helper's result is cast to WebView, so a different class at web_view throws
      // ClassCastException instead of taking the missing-id path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.explain_button;
      TextView explainButton = ViewBindings.findChildViewById(rootView, id);
      if (explainButton == null) {
        break missingId;
      }

      id = R.id.tv_detail_explain;
      TextView tvDetailExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExplain == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The fourteen views must follow the constructor's parameter order. Several are TextViews,
      // so a swap would compile yet bind the wrong views.
      return new PracticeListening3ExamBinding((LinearLayout) rootView, titleText, counterText, loadingView, errorView, errorText, replayButton, contentView, iconImage, playButton, webView, contentLayout, explainButton, tvDetailExplain, recyclerView);
    }
    // For example, a layout lacking explain_button stops at that lookup with id set to
    // R.id.explain_button, and the message names it even though the later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a word-set card: a background image, a pin, name, progress and views texts, a progress
 * bar, and premium and status markers, all over a FrameLayout root. Inflating hands the tree to
 * bind, which finds the eight children one after another and stops at the first absent one. Only
 * then does it construct the instance with all of them. Each bind call yields a new holder over
 * the same views, since nothing is kept beyond the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * Every field is final and non-null once constructed. viewPin, viewPremium and viewStatus are
 * typed View, so they expose only plain View methods, whatever class the layout uses for them.
 */
public final class ItemWordsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final View viewPin;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvViews;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewPremium;

  @NonNull
  public final View viewStatus;

  private ItemWordsNewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBackground, @NonNull View viewPin, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvViews, @NonNull ProgressBar progressBar, @NonNull View viewPremium, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.viewPin = viewPin;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvViews = tvViews;
    this.progressBar = progressBar;
    this.viewPremium = viewPremium;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. attachToParent true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_words_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordsNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each missing view into a break. The code after the block runs only
    // on a break, since a full match returns from inside it.
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_views;
      AppCompatTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_premium;
      View viewPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewPremium == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a FrameLayout. Another root class throws
      // ClassCastException.
      return new ItemWordsNewBinding((FrameLayout) rootView, ivBackground, viewPin, tvName, tvProgress, tvViews, progressBar, viewPremium, viewStatus);
    }
    // getResourceName turns the stored ID into its package:type/entry name. If tv_views were
    // absent, for example, the message would end in id/tv_views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the new-year screen: a FrameLayout root over a content layout, a back
 * image, and two groups, each of a Lottie animation view, a cover view and a RecyclerView.
 * Inflating builds the tree and passes it to bind. bind resolves the eight children in declaration
 * order and constructs the instance only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The new-year pen screen (new_year): two word lists under covers that open with an animation, and back. */
public final class NewYearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView ivBackOpenPen;

  /**
   * bind checks the two groups in turn: first animViewFirst, viewCoverFirst and rcvLearning, then
   * animViewSecond, viewCoverSecond and rcvLife.
   */
  @NonNull
  public final LottieAnimationView animViewFirst;

  @NonNull
  public final View viewCoverFirst;

  @NonNull
  public final RecyclerView rcvLearning;

  @NonNull
  public final LottieAnimationView animViewSecond;

  @NonNull
  public final View viewCoverSecond;

  @NonNull
  public final RecyclerView rcvLife;

  private NewYearBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull ImageView ivBackOpenPen, @NonNull LottieAnimationView animViewFirst, @NonNull View viewCoverFirst, @NonNull RecyclerView rcvLearning, @NonNull LottieAnimationView animViewSecond, @NonNull View viewCoverSecond, @NonNull RecyclerView rcvLife) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.ivBackOpenPen = ivBackOpenPen;
    this.animViewFirst = animViewFirst;
    this.viewCoverFirst = viewCoverFirst;
    this.rcvLearning = rcvLearning;
    this.animViewSecond = animViewSecond;
    this.viewCoverSecond = viewCoverSecond;
    this.rcvLife = rcvLife;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.new_year, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static NewYearBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, if rcv_learning is absent, the second animation, cover and list are never searched
    // and the message names rcv_learning.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) break missingId;
      id = R.id.iv_back_open_pen;
      ImageView ivBackOpenPen = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOpenPen == null) break missingId;
      id = R.id.anim_view_first;
      // LottieAnimationView comes from the Lottie library. The assignment fails with
      // ClassCastException if the layout uses an unrelated class for this ID.
      LottieAnimationView animViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (animViewFirst == null) break missingId;
      id = R.id.view_cover_first;
      View viewCoverFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverFirst == null) break missingId;
      id = R.id.rcv_learning;
      RecyclerView rcvLearning = ViewBindings.findChildViewById(rootView, id);
      if (rcvLearning == null) break missingId;
      id = R.id.anim_view_second;
      LottieAnimationView animViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (animViewSecond == null) break missingId;
      id = R.id.view_cover_second;
      View viewCoverSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverSecond == null) break missingId;
      id = R.id.rcv_life;
      RecyclerView rcvLife = ViewBindings.findChildViewById(rootView, id);
      if (rcvLife == null) break missingId;
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new NewYearBinding((FrameLayout) rootView, layoutContent, ivBackOpenPen, animViewFirst, viewCoverFirst, rcvLearning, animViewSecond, viewCoverSecond, rcvLife);
    }
    // getResourceName resolves the stored ID to its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

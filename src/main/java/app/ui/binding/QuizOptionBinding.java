/*
 * Wraps an inflated quiz-option layout whose root is a RelativeLayout, giving typed access to its
 * text views, two icons, an inner RelativeLayout and a details row. Either inflate overload builds
 * the tree and forwards its root to bind. bind resolves every child by ID before the constructor
 * runs, so each public field is non-null. If any child is absent, bind throws and no instance is
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuizOptionBinding implements ViewBinding {
  /**
   * The inflated root handed to bind, returned unchanged by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat detailsRow;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public static QuizOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred so that inflate returns the layout root, which bind needs; parent is
    // dereferenced only when attachToParent is true.
    View root = inflater.inflate(2131558624, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing ends in an exception naming its ID.
  public static QuizOptionBinding bind(View rootView) {
    int id;
    missingId: {
      // The literal IDs are checked in ascending numeric order, so when several children are
      // missing the message names the lowest-numbered one. For example, if both textFirst and
      // titleText are absent, only textFirst's resource is reported.
      id = 2131362114;
      AppCompatTextView textFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131362864;
      // If the layout declares a plain ImageView here, the cast succeeds only when inflation went
      // through AppCompat's view inflater, which substitutes AppCompatImageView; otherwise a
      // ClassCastException is thrown.
      AppCompatImageView iconLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131362868;
      AppCompatImageView iconRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131363408;
      // container is looked up under its own ID and stored separately from rootView, even though
      // both are typed RelativeLayout.
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363510;
      LinearLayoutCompat detailsRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = 2131364712;
      AppCompatTextView textSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131364728;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364751;
      AppCompatTextView textThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131364994;
      AppCompatTextView textFourth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup succeeded. A root of
      // another type therefore throws ClassCastException only once all children have been found.
      return new QuizOptionBinding((RelativeLayout) rootView, textFirst, iconLeft, iconRight,
          container, detailsRow, textSecond, titleText, textThird, textFourth);
    }
    // This line is reached only through a break, with id holding the failed lookup's ID.
    // getResourceName turns that ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private QuizOptionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull RelativeLayout container, @NonNull LinearLayoutCompat detailsRow,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView textThird, @NonNull AppCompatTextView textFourth) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.container = container;
    this.detailsRow = detailsRow;
    this.textSecond = textSecond;
    this.titleText = titleText;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

/*
 * Turns an inflated view tree rooted at a ConstraintLayout into one object holding typed
 * references to its nested layouts, guidelines, images, table rows, a TextClock and ten text
 * views. Callers either call inflate, which builds the tree from a layout resource and always ends
 * in bind, or call bind on a tree they already have. bind looks every child up by id in a fixed
 * order and throws on the first one absent. The private constructor only stores what bind found,
 * so an instance holds non-null references that never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * concrete binding it holds.
 */
public final class ClockGridBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another type never gets stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final Guideline guidelineThree;

  @NonNull
  public final Guideline guidelineFour;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView
   * and as getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TableRow rowOne;

  @NonNull
  public final TableRow rowTwo;

  @NonNull
  public final TableRow rowThree;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textTen;

  /**
   * Private, so instances come only from bind; it stores each argument as given and checks
   * nothing, relying on bind having rejected every null first.
   */
  private ClockGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull Guideline guidelineOne, @NonNull Guideline guidelineTwo,
      @NonNull Guideline guidelineThree, @NonNull Guideline guidelineFour,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull ConstraintLayout contentLayout,
      @NonNull TableRow rowOne, @NonNull TableRow rowTwo, @NonNull TableRow rowThree,
      @NonNull TextClock clock, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven,
      @NonNull AppCompatTextView textEight, @NonNull AppCompatTextView textNine,
      @NonNull AppCompatTextView textTen) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.contentLayout = contentLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.clock = clock;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
  }

  /**
   * Returns the stored root reference itself, so attaching, detaching or changing it acts directly
   * on the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached tree: there is no parent and nothing is attached, so the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ClockGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; passing attachToParent as true requires a non-null parent,
   * because the root is added with parent.addView.
   */
  @NonNull
  public static ClockGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build matching layout params for the root, but
    // attaching stays false: with true, LayoutInflater returns the parent instead of the new view,
    // and bind would receive the wrong root.
    View root = inflater.inflate(2131558452, parent, false);
    // Attaching by hand after inflation keeps root pointing at the newly inflated view while still
    // honouring the caller's request to add it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Binds a tree inflated elsewhere. Each child is found with ViewBindings.findChildViewById,
   * which searches below rootView, then cast to its field's type; a view that has the right id but
   * the wrong class throws ClassCastException instead of the missing-view error below.
   */
  @NonNull
  public static ClockGridBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // The labeled block is the single route to the error path: a failed lookup breaks out with id
    // still set, while success returns from inside, so the code after the block runs only when a
    // view is absent.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if layoutOne and
      // layoutTwo are found but the next Guideline lookup returns null, id still holds that
      // guideline's id at the break, so the error names that guideline and the views already found
      // are dropped.
      id = 2131362441;
      ConstraintLayout layoutOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131362442;
      ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131362806;
      Guideline guidelineOne = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = 2131362808;
      Guideline guidelineTwo = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = 2131362809;
      Guideline guidelineThree = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineThree == null) {
        break missingId;
      }

      id = 2131362810;
      Guideline guidelineFour = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineFour == null) {
        break missingId;
      }

      id = 2131362991;
      AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131363151;
      AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131363232;
      AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // Uses the root itself, with no lookup and no change to id, so this step can never raise the
      // missing-view error; if the root is not a ConstraintLayout, the cast throws
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131364500;
      TableRow rowOne = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131364501;
      TableRow rowTwo = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131364502;
      TableRow rowThree = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131364504;
      TextClock clock = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = 2131364702;
      AppCompatTextView textOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131364763;
      AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131364814;
      AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131364840;
      AppCompatTextView textFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131364860;
      AppCompatTextView textFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131364955;
      AppCompatTextView textSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131364966;
      AppCompatTextView textSeven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131365040;
      AppCompatTextView textEight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131365085;
      AppCompatTextView textNine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131365210;
      AppCompatTextView textTen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no constructor argument is null; the
      // cast of rootView here yields the same object already held in contentLayout.
      return new ClockGridBinding((ConstraintLayout) rootView, layoutOne, layoutTwo, guidelineOne,
          guidelineTwo, guidelineThree, guidelineFour, imageOne, imageTwo, imageThree,
          contentLayout, rowOne, rowTwo, rowThree, clock, textOne, textTwo, textThree, textFour,
          textFive, textSix, textSeven, textEight, textNine, textTen);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // points at a view in the layout rather than a bare number; an id that has no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no partial result: callers get either a fully bound instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed references to the quiz_form layout, all found by id under a ConstraintLayout
 * root: a title and subtitle, an answer input, two images, an options row, a radio group and six
 * option texts. inflate creates the tree and delegates to bind. bind checks each view in turn and
 * builds the instance only when all thirteen are present; otherwise it throws, naming the first
 * absent id. The fields are public and final, so callers use them directly and never repeat the
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

public final class QuizFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText answerInput;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout optionsRow;

  /**
   * Looked up under R.id.options, not under an id matching the field name, so a layout change must
   * keep that id.
   */
  @NonNull
  public final RadioGroup optionGroup;

  /**
   * The six option fields are typed as TextView. Each is found by its own id anywhere under the
   * root, whether or not it sits inside optionGroup.
   */
  @NonNull
  public final TextView optionOne;

  @NonNull
  public final TextView optionTwo;

  @NonNull
  public final TextView optionThree;

  @NonNull
  public final TextView optionFour;

  @NonNull
  public final TextView optionFive;

  @NonNull
  public final TextView optionSix;

  private QuizFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull EditText answerInput, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull LinearLayout optionsRow,
      @NonNull RadioGroup optionGroup, @NonNull TextView optionOne, @NonNull TextView optionTwo,
      @NonNull TextView optionThree, @NonNull TextView optionFour, @NonNull TextView optionFive,
      @NonNull TextView optionSix) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.answerInput = answerInput;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.optionsRow = optionsRow;
    this.optionGroup = optionGroup;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the binding, not the inflater, decides on addView. The
    // inflater still uses parent for layout params.
    View root = inflater.inflate(R.layout.quiz_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The thirteen lookups share one id variable, and each assignment comes before its search, so
    // on a break id names exactly the view that was null. With option_four missing, option_one to
    // option_three are found, the block exits there, and option_five and option_six are never
    // searched.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.answer_input;
      EditText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.options_row;
      LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = R.id.options;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.option_one;
      TextView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_two;
      TextView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.option_three;
      TextView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_four;
      TextView optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.option_five;
      TextView optionFive = ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = R.id.option_six;
      TextView optionSix = ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of another type throws ClassCastException
      // after every lookup has passed.
      return new QuizFormBinding((ConstraintLayout) rootView, titleText, subtitleText, answerInput,
          leftImage, rightImage, optionsRow, optionGroup, optionOne, optionTwo, optionThree,
          optionFour, optionFive, optionSix);
    }
    // The message is built from the resource entry name, not from the field name optionGroup. For
    // example, it ends in id/options when the radio group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

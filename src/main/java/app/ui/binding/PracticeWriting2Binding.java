/*
 * Holds typed references to the four views of the practice_writing2 layout, whose root is a
 * NestedScrollView, so callers reach them without calling findViewById. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves each child by ID and then builds the
 * holder. All references come from that one tree and stay fixed once constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of practice_writing2.xml. */
public final class PracticeWriting2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final TextView tvAnswer;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private PracticeWriting2Binding(@NonNull NestedScrollView rootView, @NonNull TextView tvTitle, @NonNull TextView tvQuestion, @NonNull EditText edtAnswer, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvQuestion = tvQuestion;
    this.edtAnswer = edtAnswer;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeWriting2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeWriting2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the parent can still supply layout params
    // first. Attaching happens on the next line, and passing true for attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.practice_writing2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeWriting2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id always holds the ID being tried. The first absent
    // view therefore breaks out of the block and is the one named in the exception.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new PracticeWriting2Binding((NestedScrollView) rootView, tvTitle, tvQuestion, edtAnswer, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

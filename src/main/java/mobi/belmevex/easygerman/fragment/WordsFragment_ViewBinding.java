/*
 * Finds WordsFragment's word list and placeholder text in the given view and assigns them to its
 * fields. unbind clears only the reference to the fragment.
 */
package mobi.belmevex.easygerman.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

/** Binds WordsFragment's word list and placeholder, as ButterKnife.bind(fragment, view) looks it up. */
public class WordsFragment_ViewBinding implements Unbinder {
  private WordsFragment target;

  @UiThread
  public WordsFragment_ViewBinding(WordsFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class,
    // and it names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_words, "field 'recyclerView'", RecyclerView.class);
    target.placeHolderTv = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}

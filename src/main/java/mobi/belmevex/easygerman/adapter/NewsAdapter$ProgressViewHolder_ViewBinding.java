/*
 * Wires a ProgressViewHolder to its footer layout by looking up the progress bar by id, and nulls
 * it again in unbind(), which throws if called twice.
 */
package mobi.belmevex.easygerman.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class NewsAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ProgressViewHolder target;

  public NewsAdapter$ProgressViewHolder_ViewBinding(NewsAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming 'progressBar' if the layout lacks the id or the view is not a
    // ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}

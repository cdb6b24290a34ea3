/*
 * Connects a HistoryWordFragment to its inflated view: the constructor looks up the list view and
 * reads three strings from the view's resources into the fragment, and unbind later drops the view
 * reference.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class HistoryWordFragment_ViewBinding implements Unbinder {
  private HistoryWordFragment target;

  @UiThread
  public HistoryWordFragment_ViewBinding(HistoryWordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    Resources res = source.getContext().getResources();
    target.delteAllHistoryTitle = res.getString(R.string.delete_all_history_title);
    target.delteAllHistoryDesc = res.getString(R.string.delete_all_history_desc);
    target.delteAllHistoryDone = res.getString(R.string.delete_all_history_done);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryWordFragment target = this.target;
    // A second unbind call throws because the first cleared target; only recyclerView is reset,
    // and the three string fields keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

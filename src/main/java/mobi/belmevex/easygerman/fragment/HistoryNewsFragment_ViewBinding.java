/*
 * Binds the RecyclerView of HistoryNewsFragment and reads its two colors and three strings from
 * the source view's resources on construction. unbind clears only the RecyclerView reference,
 * since there are no listeners to remove and the other values are plain ints and strings.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mobi.belmevex.easygerman.R;

import butterknife.internal.Utils;

public class HistoryNewsFragment_ViewBinding implements Unbinder {
  private HistoryNewsFragment target;

  @UiThread
  public HistoryNewsFragment_ViewBinding(HistoryNewsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
    target.delteAllHistoryTitle = res.getString(R.string.delete_single_word_layout_delete_word_title);
    target.delteAllHistoryDesc = res.getString(R.string.delete_single_word_layout_delete_word_desc);
    target.delteAllHistoryDone = res.getString(R.string.delete_single_word_layout_delete_word_done);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryNewsFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

  }
}

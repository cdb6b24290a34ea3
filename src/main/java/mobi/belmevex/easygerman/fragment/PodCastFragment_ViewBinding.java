/*
 * Binds PodCastFragment's container RelativeLayout and RecyclerView from the given view, throwing
 * if either id is absent or has another type. unbind() nulls both fields and throws if called
 * again.
 */
package mobi.belmevex.easygerman.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class PodCastFragment_ViewBinding implements Unbinder {
  private PodCastFragment target;

  public PodCastFragment_ViewBinding(PodCastFragment target, View source) {
    this.target = target;

    target.conteainerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'conteainerView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PodCastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail instead of silently repeating.
    this.target = null;

    target.conteainerView = null;
    target.recyclerView = null;
  }
}

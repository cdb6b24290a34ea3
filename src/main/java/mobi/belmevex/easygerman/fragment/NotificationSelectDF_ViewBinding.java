/*
 * Wires a NotificationSelectDF to its inflated view: the constructor looks up the required
 * RecyclerView under R.id.rv and resolves six color resources to ints through the source view's
 * Context. unbind() detaches the fragment once.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class NotificationSelectDF_ViewBinding implements Unbinder {
  private NotificationSelectDF target;

  public NotificationSelectDF_ViewBinding(NotificationSelectDF target, View source) {
    this.target = target;

    // This throws if the layout lacks an R.id.rv view of type RecyclerView, so a layout change
    // fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    target.colorTextGrayNight = ContextCompat.getColor(context, R.color.colorTextGrayNight);
    target.colorTextGray = ContextCompat.getColor(context, R.color.colorTextGray);
  }

  @Override
  public void unbind() {
    NotificationSelectDF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call finds target null and throws. Only recyclerView is reset; the color ints stay
    // on the fragment.
    this.target = null;

    target.recyclerView = null;
  }
}

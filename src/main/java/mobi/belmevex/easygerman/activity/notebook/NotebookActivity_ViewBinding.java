/*
 * Looks up NotebookActivity's views by id, each of the type its field declares, and stores them in
 * the activity's fields, together with two colours. The single-argument constructor searches the
 * window's decor view. unbind clears the view fields, and a second call throws.
 */
package mobi.belmevex.easygerman.activity.notebook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

/**
 * Binds NotebookActivity's views and colours, as ButterKnife.bind(activity) looks it up.
 */
public class NotebookActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were cleared.
   */
  private NotebookActivity target;

  @UiThread
  public NotebookActivity_ViewBinding(NotebookActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotebookActivity_ViewBinding(NotebookActivity target, View source) {
    this.target = target;
    // Each lookup throws, naming the field, when the id is missing or the view is of another type.
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.ll_container_ad, "field 'containerAdView'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
    target.placeHolderTextView = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);
    target.placeHolderImageView = Utils.findRequiredViewAsType(source, R.id.place_holder_imv, "field 'placeHolderImageView'", ImageView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", TextView.class);
    target.layoutSync = Utils.findRequiredViewAsType(source, R.id.v_sync, "field 'layoutSync'", LinearLayoutCompat.class);
    target.tvLastSync = Utils.findRequiredViewAsType(source, R.id.tv_last_sync, "field 'tvLastSync'", AppCompatTextView.class);
    target.btnSync = Utils.findRequiredViewAsType(source, R.id.btn_sync, "field 'btnSync'", AppCompatImageView.class);

    // The colours come from the context of the view searched.
    Context context = source.getContext();
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.default_night);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.default_text_color);
  }

  @Override
  public void unbind() {
    NotebookActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only the view fields are cleared; the two colour fields are ints and keep their values.
    target.containerAdView = null;
    target.coordinatorLayout = null;
    target.recyclerView = null;
    target.placeHolder = null;
    target.placeHolderTextView = null;
    target.placeHolderImageView = null;
    target.swipeContainer = null;
    target.toolBar = null;
    target.toolBarTitle = null;
    target.layoutSync = null;
    target.tvLastSync = null;
    target.btnSync = null;
  }
}

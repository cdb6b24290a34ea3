/*
 * Connects PichartActivity's annotated fields to its layout. The constructor looks up each view by
 * id and casts it to the declared type, then resolves the color, drawables and strings from the
 * source view's context. unbind undoes the view part by nulling those fields and detaching from
 * the target, and it works only once.
 */
package mobi.belmevex.easygerman.activity.videos;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;
import mobi.belmevex.easygerman.R;

public class PichartActivity_ViewBinding implements Unbinder {
  private PichartActivity target;

  @UiThread
  public PichartActivity_ViewBinding(PichartActivity target, android.view.View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imv_backdrop = Utils.findRequiredViewAsType(source, R.id.imv_backdrop, "field 'imv_backdrop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);

    target.place_holder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'place_holder'", RelativeLayout.class);
    target.imv_place_holder = Utils.findRequiredViewAsType(source, R.id.imv_place_holder, "field 'imv_place_holder'", ImageView.class);
    target.tv_place_holder = Utils.findRequiredViewAsType(source, R.id.tv_place_holder, "field 'tv_place_holder'", TextView.class);

    // Resources are read once from the source view's context and are not refreshed if the
    // configuration later changes.
    android.content.Context context = source.getContext();
    android.content.res.Resources res = context.getResources();
    // ContextCompat resolves the color and drawables in a way that works the same across API
    // levels.
    target.colorLight = ContextCompat.getColor(context, R.color.bg_color_light);
    target.bg_no_connection = ContextCompat.getDrawable(context, R.drawable.bg_no_connection);
    target.bg_no_noconnection_night = ContextCompat.getDrawable(context, R.drawable.bg_no_noconnection_night);
    target.bg_error = ContextCompat.getDrawable(context, R.drawable.bg_error);
    target.bg_error_night = ContextCompat.getDrawable(context, R.drawable.bg_error_night);
    target.antenna = ContextCompat.getDrawable(context, R.drawable.antenna);
    target.loading = res.getString(R.string.loading);
    target.no_network = res.getString(R.string.no_network);
    target.error = res.getString(R.string.error);
  }

  @Override
  public void unbind() {
    PichartActivity target = this.target;
    // target is set to null right after, so a second unbind finds null and throws instead of
    // clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled. The color, drawable and string fields keep their values in the
    // activity.
    target.coordinatorLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.imv_backdrop = null;
    target.recyclerView = null;
    target.floatingActionButton = null;

    target.place_holder = null;
    target.imv_place_holder = null;
    target.tv_place_holder = null;
  }
}

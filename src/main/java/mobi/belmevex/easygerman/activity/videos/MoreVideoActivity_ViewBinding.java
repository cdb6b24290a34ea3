/*
 * Fills MoreVideoActivity's annotated fields and clears them again. The constructor looks up each
 * view by id under the given root and loads the color, drawables and strings from that view's
 * context. unbind later nulls the view references and the stored target.
 */
package mobi.belmevex.easygerman.activity.videos;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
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

import info.hoang8f.android.segmented.SegmentedGroup;

import butterknife.internal.Utils;
import mobi.belmevex.easygerman.R;

public class MoreVideoActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the activity; it is nulled there, which makes any later unbind
     * call return early.
     */
    private MoreVideoActivity target;

    @UiThread
    public MoreVideoActivity_ViewBinding(MoreVideoActivity activity, View view) {
        this.target = activity;
        // Utils.findRequiredViewAsType throws if the id is missing or the view has another type;
        // the quoted field description goes into that exception's message.
        activity.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        activity.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.imv_backdrop = Utils.findRequiredViewAsType(view, R.id.imv_backdrop, "field 'imv_backdrop'", ImageView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.segmentedGroup = Utils.findRequiredViewAsType(view, R.id.segmentedGroup, "field 'segmentedGroup'", SegmentedGroup.class);
        activity.btn_hot_wwek = Utils.findRequiredViewAsType(view, R.id.btn_hot_wwek, "field 'btn_hot_wwek'", RadioButton.class);
        activity.btn_hot_month = Utils.findRequiredViewAsType(view, R.id.btn_hot_month, "field 'btn_hot_month'", RadioButton.class);
        activity.btn_hot_all = Utils.findRequiredViewAsType(view, R.id.btn_hot_all, "field 'btn_hot_all'", RadioButton.class);
        activity.floatingActionButton = Utils.findRequiredViewAsType(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
        activity.place_holder = Utils.findRequiredViewAsType(view, R.id.place_holder, "field 'place_holder'", RelativeLayout.class);
        activity.imv_place_holder = Utils.findRequiredViewAsType(view, R.id.imv_place_holder, "field 'imv_place_holder'", ImageView.class);
        activity.tv_place_holder = Utils.findRequiredViewAsType(view, R.id.tv_place_holder, "field 'tv_place_holder'", TextView.class);
        // Resources come from the root view's context, so its configuration, such as night mode,
        // decides which values load.
        Context context = view.getContext();
        Resources res = context.getResources();
        // ContextCompat gives the same color and drawable lookups on older and newer API levels.
        activity.colorLight = ContextCompat.getColor(context, R.color.light);
        activity.bg_no_connection = ContextCompat.getDrawable(context, R.drawable.ic_no_connection);
        activity.bg_no_noconnection_night = ContextCompat.getDrawable(context, R.drawable.ic_no_connection_night);
        activity.bg_error = ContextCompat.getDrawable(context, R.drawable.ic_error);
        activity.bg_error_night = ContextCompat.getDrawable(context, R.drawable.ic_error_night);
        activity.antenna = ContextCompat.getDrawable(context, R.drawable.ic_antenna);
        activity.loading = res.getString(R.string.loading);
        activity.no_network = res.getString(R.string.no_network);
        activity.error = res.getString(R.string.error);
    }

    @Override
    public void unbind() {
        MoreVideoActivity activity = this.target;
        // A repeated call finds target already null and does nothing.
        if (activity == null) {
            return;
        }
        this.target = null;
        // Only view references are cleared; the color, drawables and strings stay on the activity.
        activity.coordinatorLayout = null;
        activity.collapsingToolbarLayout = null;
        activity.toolbar = null;
        activity.imv_backdrop = null;
        activity.recyclerView = null;
        activity.segmentedGroup = null;
        activity.btn_hot_wwek = null;
        activity.btn_hot_month = null;
        activity.btn_hot_all = null;
        activity.floatingActionButton = null;
        activity.place_holder = null;
        activity.imv_place_holder = null;
        activity.tv_place_holder = null;
    }
}

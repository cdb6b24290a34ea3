/*
 * Binds a SingerInforDetail screen to its inflated layout. The constructor looks up each required
 * view under the given root and stores it in the matching field of the target. It then reads
 * colors, drawables and strings from the root's context into further target fields. unbind drops
 * the target and nulls every view field, and it may succeed only once per binding.
 */
package mobi.belmevex.easygerman.activity.videos;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mobi.belmevex.easygerman.R;

import butterknife.internal.Utils;

public class SingerInforDetail_ViewBinding implements Unbinder {
  /**
   * Holds the screen until unbind; null marks the bindings as cleared, which a second unbind call
   * detects.
   */
  private SingerInforDetail target;

  @UiThread
  public SingerInforDetail_ViewBinding(SingerInforDetail target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tv_singer_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_singer_toolbar, "field 'tv_singer_toolbar'", TextView.class);
    target.imv_singer = Utils.findRequiredViewAsType(source, R.id.imv_singer, "field 'imv_singer'", ImageView.class);
    target.tv_name_singer = Utils.findRequiredViewAsType(source, R.id.tv_name_singer, "field 'tv_name_singer'", TextView.class);
    target.tv_date_singer = Utils.findRequiredViewAsType(source, R.id.tv_date_singer, "field 'tv_date_singer'", TextView.class);
    target.tv_infor_singer = Utils.findRequiredViewAsType(source, R.id.tv_infor_singer, "field 'tv_infor_singer'", TextView.class);
    target.tv_infor_singer_detail = Utils.findRequiredViewAsType(source, R.id.tv_infor_singer_detail, "field 'tv_infor_singer_detail'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.tv_count_follow = Utils.findRequiredViewAsType(source, R.id.tv_count_follow, "field 'tv_count_follow'", TextView.class);
    target.tv_follower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tv_follower'", TextView.class);
    target.imv_song_singer = Utils.findRequiredViewAsType(source, R.id.imv_song_singer, "field 'imv_song_singer'", ImageView.class);
    target.tv_song_singer = Utils.findRequiredViewAsType(source, R.id.tv_song_singer, "field 'tv_song_singer'", TextView.class);
    target.rv_song_singer = Utils.findRequiredViewAsType(source, R.id.rv_song_singer, "field 'rv_song_singer'", RecyclerView.class);
    target.layout_detail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layout_detail'", LinearLayout.class);
    target.layout_title_song = Utils.findRequiredViewAsType(source, R.id.layout_title_song, "field 'layout_title_song'", RelativeLayout.class);
    target.layout_infor = Utils.findRequiredViewAsType(source, R.id.layout_infor, "field 'layout_infor'", RelativeLayout.class);
    target.tv_singer_more = Utils.findRequiredViewAsType(source, R.id.tv_singer_more, "field 'tv_singer_more'", TextView.class);
    target.imv_singer_more = Utils.findRequiredViewAsType(source, R.id.imv_singer_more, "field 'imv_singer_more'", ImageView.class);
    // The field is named toolbar, but it binds the view with id toolbar_singer.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_singer, "field 'toolbar'", Toolbar.class);
    target.layout_see_more = Utils.findRequiredViewAsType(source, R.id.layout_see_more, "field 'layout_see_more'", LinearLayout.class);
    target.layout_content_singer = Utils.findRequiredViewAsType(source, R.id.layout_content_singer, "field 'layout_content_singer'", LinearLayout.class);
    target.place_holder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'place_holder'", RelativeLayout.class);
    target.imv_place_holder = Utils.findRequiredViewAsType(source, R.id.imv_place_holder, "field 'imv_place_holder'", ImageView.class);
    target.tv_place_holder = Utils.findRequiredViewAsType(source, R.id.tv_place_holder, "field 'tv_place_holder'", TextView.class);
    // Resources are resolved through the source view's context, so the values follow that view's
    // configuration and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These lookups use raw numeric resource ids rather than R constants, and each value is read
    // once, at bind time.
    target.colorTextLight = ContextCompat.getColor(context, 2131100125);
    target.colorTextDark = ContextCompat.getColor(context, 2131100105);
    target.bg_color_light = ContextCompat.getColor(context, 2131099766);
    target.ic_video_hot = ContextCompat.getDrawable(context, 2131232287);
    target.ic_chevro_right = ContextCompat.getDrawable(context, 2131231893);
    target.bg_no_connection = ContextCompat.getDrawable(context, 2131231429);
    target.bg_error = ContextCompat.getDrawable(context, 2131231394);
    target.antenna = ContextCompat.getDrawable(context, 2131231177);
    // Strings come from the Resources object; colors and drawables go through ContextCompat.
    target.loading = res.getString(2131952411);
    target.no_network = res.getString(2131953194);
    target.error = res.getString(2131953137);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingerInforDetail target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding cannot be reused even if
    // a later step fails.
    this.target = null;

    // Only the view references are cleared. The colors, drawables and strings stay on the target.
    target.linearLayout = null;
    target.tv_singer_toolbar = null;
    target.imv_singer = null;
    target.tv_name_singer = null;
    target.tv_date_singer = null;
    target.tv_infor_singer = null;
    target.tv_infor_singer_detail = null;
    target.layout_content = null;
    target.tv_count_follow = null;
    target.tv_follower = null;
    target.imv_song_singer = null;
    target.tv_song_singer = null;
    target.rv_song_singer = null;
    target.layout_detail = null;
    target.layout_title_song = null;
    target.layout_infor = null;
    target.tv_singer_more = null;
    target.imv_singer_more = null;
    target.toolbar = null;
    target.layout_see_more = null;
    target.layout_content_singer = null;
    target.place_holder = null;
    target.imv_place_holder = null;
    target.tv_place_holder = null;
  }
}

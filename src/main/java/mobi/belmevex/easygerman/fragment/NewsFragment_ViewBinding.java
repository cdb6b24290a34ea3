/*
 * Binds in three steps. It first stores fourteen views of NewsFragment's layout in its fields. It
 * then attaches one shared click listener to four views. Last, it copies two string arrays, six
 * colours and two strings from resources into the fragment. unbind clears only the views and the
 * listeners; the copied resource values stay set on the fragment.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;

/**
 * Fills the annotated fields of NewsFragment and wires its four clickable views to onClick.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewsFragment target;

  /**
   * The clickable views are kept here, so unbind can still remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View viewBtnSource;

  private View viewBtnTopic;

  private View viewIvAvatar;

  private View viewStatusView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or holds a view of another type, so a
    // successful construction means every field below is set.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivCrowns = Utils.findRequiredViewAsType(source, R.id.iv_crowns, "field 'ivCrowns'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.placeHolderImageView = Utils.findRequiredViewAsType(source, R.id.place_holder_iv, "field 'placeHolderImageView'", ImageView.class);
    target.placeHolderTextView = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
    target.tvNameTopic = Utils.findRequiredViewAsType(source, R.id.tv_name_topic, "field 'tvNameTopic'", TextView.class);
    target.tvNameSource = Utils.findRequiredViewAsType(source, R.id.tv_name_source, "field 'tvNameSource'", TextView.class);
    target.ivDownTopic = Utils.findRequiredViewAsType(source, R.id.iv_down_topic, "field 'ivDownTopic'", ImageView.class);
    target.ivDownSource = Utils.findRequiredViewAsType(source, R.id.iv_down_source, "field 'ivDownSource'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // Plain View, no cast, so any view type at this id is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.tvTitleTopic = Utils.findRequiredViewAsType(source, R.id.tv_title_topic, "field 'tvTitleTopic'", TextView.class);
    target.tvTitleSource = Utils.findRequiredViewAsType(source, R.id.tv_title_source, "field 'tvTitleSource'", TextView.class);

    // One listener serves all four views; p0 is the clicked view and is passed through, so onClick
    // gets the view itself and can tell by it which one was tapped.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // These two buttons have no field on the fragment; they are looked up only to receive the
    // listener.
    viewBtnSource = Utils.findRequiredView(source, R.id.btn_source, "method 'onClick'");
    viewBtnSource.setOnClickListener(click);
    viewBtnTopic = Utils.findRequiredView(source, R.id.btn_topic, "method 'onClick'");
    viewBtnTopic.setOnClickListener(click);
    // Reuses the avatar and status views found above rather than looking them up again, so these
    // lines must stay after the field lookups.
    viewIvAvatar = target.ivAvatar;
    viewIvAvatar.setOnClickListener(click);
    viewStatusView = target.statusView;
    viewStatusView.setOnClickListener(click);

    // Resources come from the root view's context, so their values follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These are the same arrays FilterNewsDF lists, so an index stored by that dialog picks the
    // matching entry here.
    target.arrSrouces = res.getStringArray(R.array.news_source_name);
    target.arrTopiceName = res.getStringArray(R.array.news_topic_name);
    target.colorDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
    // Colour resources whose names end in Night are read alongside their plain counterparts, which
    // puts both sets on the fragment.
    target.colorAccentNight = ContextCompat.getColor(context, R.color.colorAccentNight);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorPrimaryNight = ContextCompat.getColor(context, R.color.colorPrimaryNight);
    target.colorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryIcon);
    target.colorDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    target.loading = res.getString(R.string.loading);
    target.loadingNewsError = res.getString(R.string.loading_news_error);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null until a new binding is made.
    target.swipeRefreshLayout = null;
    target.ivCrowns = null;
    target.ivAvatar = null;
    target.placeHolderImageView = null;
    target.placeHolderTextView = null;
    target.placeHolder = null;
    target.tvNameTopic = null;
    target.tvNameSource = null;
    target.ivDownTopic = null;
    target.ivDownSource = null;
    target.recyclerView = null;
    target.statusView = null;
    target.tvTitleTopic = null;
    target.tvTitleSource = null;

    // The listeners come off through the saved views, because target.ivAvatar and
    // target.statusView were nulled just above.
    viewBtnSource.setOnClickListener(null);
    viewBtnSource = null;
    viewBtnTopic.setOnClickListener(null);
    viewBtnTopic = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewStatusView.setOnClickListener(null);
    viewStatusView = null;
  }
}

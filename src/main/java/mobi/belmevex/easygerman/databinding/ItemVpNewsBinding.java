/*
 * Binds the item_vp_news layout, which has a FrameLayout root, to fifteen child views: three
 * RelativeLayouts, a CircleImageView, three ImageViews, a RecyclerView, a SwipeRefreshLayout, four
 * AppCompatTextViews and two views kept only as plain View. The inflate overloads create the tree
 * and hand it to bind. bind resolves every child under the root and is the only caller of the
 * private constructor. The resulting holder keeps fixed references into that one view tree, so a
 * fresh tree needs a fresh bind.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;

public final class ItemVpNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind takes whatever view carries this id without a cast. The same
   * holds for statusView.
   */
  @NonNull
  public final View bgStatusView;

  @NonNull
  public final RelativeLayout btnSource;

  @NonNull
  public final RelativeLayout btnTopic;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCrowns;

  @NonNull
  public final ImageView ivDownSource;

  @NonNull
  public final ImageView ivDownTopic;

  /**
   * bind finds this at any depth under the root and does not check which container holds it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View statusView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvNameSource;

  @NonNull
  public final AppCompatTextView tvNameTopic;

  @NonNull
  public final AppCompatTextView tvTitleSource;

  @NonNull
  public final AppCompatTextView tvTitleTopic;

  /**
   * Only bind calls this, passing values in the same order as its lookups. Every argument has
   * already been checked for null there.
   */
  private ItemVpNewsBinding(@NonNull FrameLayout rootView, @NonNull View bgStatusView,
      @NonNull RelativeLayout btnSource, @NonNull RelativeLayout btnTopic,
      @NonNull RelativeLayout filterLayout, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCrowns, @NonNull ImageView ivDownSource,
      @NonNull ImageView ivDownTopic, @NonNull RecyclerView rv, @NonNull View statusView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvNameSource,
      @NonNull AppCompatTextView tvNameTopic, @NonNull AppCompatTextView tvTitleSource,
      @NonNull AppCompatTextView tvTitleTopic) {
    this.rootView = rootView;
    this.bgStatusView = bgStatusView;
    this.btnSource = btnSource;
    this.btnTopic = btnTopic;
    this.filterLayout = filterLayout;
    this.ivAvatar = ivAvatar;
    this.ivCrowns = ivCrowns;
    this.ivDownSource = ivDownSource;
    this.ivDownTopic = ivDownTopic;
    this.rv = rv;
    this.statusView = statusView;
    this.swipeRefresh = swipeRefresh;
    this.tvNameSource = tvNameSource;
    this.tvNameTopic = tvNameTopic;
    this.tvTitleSource = tvTitleSource;
    this.tvTitleTopic = tvTitleTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attachToRoot false even when attachToParent is true, so here the parent only
    // shapes the root's layout params. Adding to the parent is the separate step below, and
    // inflate(inflater) passes null and false, so that step never runs.
    View root = inflater.inflate(R.layout.item_vp_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpNewsBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing child view.
    int id;
    // Lookups go in alphabetical order of the ids, from bg_status_view to tv_title_topic. If, say,
    // btn_topic and rv are both absent, id is left at btn_topic when the block exits, and only
    // that name reaches the message.
    missingId: {
      id = R.id.bg_status_view;
      View bgStatusView = ViewBindings.findChildViewById(rootView, id);
      if (bgStatusView == null) {
        break missingId;
      }

      id = R.id.btn_source;
      RelativeLayout btnSource = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSource == null) {
        break missingId;
      }

      id = R.id.btn_topic;
      RelativeLayout btnTopic = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTopic == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      RelativeLayout filterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_crowns;
      ImageView ivCrowns = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCrowns == null) {
        break missingId;
      }

      id = R.id.iv_down_source;
      ImageView ivDownSource = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownSource == null) {
        break missingId;
      }

      id = R.id.iv_down_topic;
      ImageView ivDownTopic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownTopic == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // A view with this id that is not a SwipeRefreshLayout fails with ClassCastException rather
      // than the missing-view error. The same applies to a wrong type in any of the cast lookups.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_name_source;
      AppCompatTextView tvNameSource = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameSource == null) {
        break missingId;
      }

      id = R.id.tv_name_topic;
      AppCompatTextView tvNameTopic = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameTopic == null) {
        break missingId;
      }

      id = R.id.tv_title_source;
      AppCompatTextView tvTitleSource = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSource == null) {
        break missingId;
      }

      id = R.id.tv_title_topic;
      AppCompatTextView tvTitleTopic = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopic == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root other than FrameLayout throws ClassCastException
      // only after all fifteen children have been found.
      return new ItemVpNewsBinding((FrameLayout) rootView, bgStatusView, btnSource, btnTopic,
          filterLayout, ivAvatar, ivCrowns, ivDownSource, ivDownTopic, rv, statusView,
          swipeRefresh, tvNameSource, tvNameTopic, tvTitleSource, tvTitleTopic);
    }
    // The message is built with concat from the resource name, so it reads Missing required view
    // with ID: followed by a name of the form package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

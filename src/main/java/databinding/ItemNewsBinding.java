/*
 * Binds one news row from the item_news_row layout, whose name differs from the class name. The
 * row holds time, reading time, translation, content, source, view count and level texts, a
 * reading-time icon, a news image and a level card, all under a LinearLayout root. inflate builds
 * the view and hands it to bind, which looks up all ten children in declaration order. A single
 * missing child aborts the whole bind with a NullPointerException that names it, so no half-filled
 * binding is ever returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import mobi.belmevex.easygerman.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTimeItemNews;

  @NonNull
  public final AppCompatTextView tvTimeReadItemNews;

  @NonNull
  public final AppCompatImageView ivTimeReadItemNews;

  @NonNull
  public final AppCompatTextView tvTransItemNews;

  @NonNull
  public final AppCompatTextView tvContentItemNews;

  @NonNull
  public final AppCompatTextView tvSourceItemNews;

  @NonNull
  public final AppCompatTextView tvNumViewsItemNews;

  @NonNull
  public final AppCompatImageView ivItemNews;

  /**
   * The level card and the level text inside it are bound separately and are both required, so
   * removing either one from the layout makes bind throw.
   */
  @NonNull
  public final MaterialCardView cardViewItemLevel;

  @NonNull
  public final AppCompatTextView tvLevelItemNews;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTimeItemNews, @NonNull AppCompatTextView tvTimeReadItemNews, @NonNull AppCompatImageView ivTimeReadItemNews, @NonNull AppCompatTextView tvTransItemNews, @NonNull AppCompatTextView tvContentItemNews, @NonNull AppCompatTextView tvSourceItemNews, @NonNull AppCompatTextView tvNumViewsItemNews, @NonNull AppCompatImageView ivItemNews, @NonNull MaterialCardView cardViewItemLevel, @NonNull AppCompatTextView tvLevelItemNews) {
    this.rootView = rootView;
    this.tvTimeItemNews = tvTimeItemNews;
    this.tvTimeReadItemNews = tvTimeReadItemNews;
    this.ivTimeReadItemNews = ivTimeReadItemNews;
    this.tvTransItemNews = tvTransItemNews;
    this.tvContentItemNews = tvContentItemNews;
    this.tvSourceItemNews = tvSourceItemNews;
    this.tvNumViewsItemNews = tvNumViewsItemNews;
    this.ivItemNews = ivItemNews;
    this.cardViewItemLevel = cardViewItemLevel;
    this.tvLevelItemNews = tvLevelItemNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row without container layout params; use the three-argument form when
    // a parent's params are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource here is item_news_row, so a search by layout name must use that name and not
    // the class name. attachToRoot stays false so that the returned view is the row root.
    View root = inflater.inflate(R.layout.item_news_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, from tv_time_item_news to tv_level_item_news. id is
    // overwritten before each one, so a break always leaves it at the first absent view, even when
    // later ones are missing too.
    missingId: {
      id = R.id.tv_time_item_news;
      AppCompatTextView tvTimeItemNews = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeItemNews == null) {
        break missingId;
      }

      id = R.id.tv_time_read_item_news;
      AppCompatTextView tvTimeReadItemNews = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReadItemNews == null) {
        break missingId;
      }

      id = R.id.iv_time_read_item_news;
      AppCompatImageView ivTimeReadItemNews = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeReadItemNews == null) {
        break missingId;
      }

      id = R.id.tv_trans_item_news;
      AppCompatTextView tvTransItemNews = ViewBindings.findChildViewById(rootView, id);
      if (tvTransItemNews == null) {
        break missingId;
      }

      id = R.id.tv_content_item_news;
      AppCompatTextView tvContentItemNews = ViewBindings.findChildViewById(rootView, id);
      if (tvContentItemNews == null) {
        break missingId;
      }

      id = R.id.tv_source_item_news;
      AppCompatTextView tvSourceItemNews = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceItemNews == null) {
        break missingId;
      }

      id = R.id.tv_num_views_item_news;
      AppCompatTextView tvNumViewsItemNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNumViewsItemNews == null) {
        break missingId;
      }

      id = R.id.iv_item_news;
      AppCompatImageView ivItemNews = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNews == null) {
        break missingId;
      }

      id = R.id.card_view_item_level;
      MaterialCardView cardViewItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItemLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_item_news;
      AppCompatTextView tvLevelItemNews = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelItemNews == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the ten children have all passed
      // their null checks by this point.
      return new ItemNewsBinding((LinearLayout) rootView, tvTimeItemNews, tvTimeReadItemNews, ivTimeReadItemNews, tvTransItemNews, tvContentItemNews, tvSourceItemNews, tvNumViewsItemNews, ivItemNews, cardViewItemLevel, tvLevelItemNews);
    }
    // Runs only after a break; the resource name of the first missing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_news_first layout, the lead news entry. It carries the same kinds of texts, icon,
 * image and level card as a normal news row, plus a container, a divider and an embedded
 * item_news_content section. inflate creates the view and calls bind. bind looks up thirteen IDs
 * in declaration order, turns the embedded section into its own ItemNewsContentBinding, and throws
 * a NullPointerException naming the first ID it cannot find.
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

public final class ItemNewsFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTimeNewsFirst;

  @NonNull
  public final AppCompatTextView tvTimeReadNewsFirst;

  @NonNull
  public final AppCompatImageView ivTimeReadNewsFirst;

  @NonNull
  public final AppCompatTextView tvTransNewsFirst;

  @NonNull
  public final AppCompatTextView tvContentNewsFirst;

  @NonNull
  public final AppCompatTextView tvSourceNewsFirst;

  @NonNull
  public final AppCompatTextView tvNumViewsNewsFirst;

  @NonNull
  public final AppCompatImageView ivNewsFirst;

  @NonNull
  public final MaterialCardView cardViewLevelFirst;

  @NonNull
  public final AppCompatTextView tvLevelNewsFirst;

  /**
   * A LinearLayout inside the row; the lookup's generic return type makes the declared type decide
   * the class expected at this ID.
   */
  @NonNull
  public final LinearLayout constNewsFirst;

  /**
   * Typed as plain View, so whatever widget the layout puts at divider_news_first is accepted.
   */
  @NonNull
  public final View dividerNewsFirst;

  /**
   * A nested binding built from the view at include_news_first; its viewContent and getRoot() are
   * that same view.
   */
  @NonNull
  public final ItemNewsContentBinding includeNewsFirst;

  private ItemNewsFirstBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTimeNewsFirst, @NonNull AppCompatTextView tvTimeReadNewsFirst, @NonNull AppCompatImageView ivTimeReadNewsFirst, @NonNull AppCompatTextView tvTransNewsFirst, @NonNull AppCompatTextView tvContentNewsFirst, @NonNull AppCompatTextView tvSourceNewsFirst, @NonNull AppCompatTextView tvNumViewsNewsFirst, @NonNull AppCompatImageView ivNewsFirst, @NonNull MaterialCardView cardViewLevelFirst, @NonNull AppCompatTextView tvLevelNewsFirst, @NonNull LinearLayout constNewsFirst, @NonNull View dividerNewsFirst, @NonNull ItemNewsContentBinding includeNewsFirst) {
    this.rootView = rootView;
    this.tvTimeNewsFirst = tvTimeNewsFirst;
    this.tvTimeReadNewsFirst = tvTimeReadNewsFirst;
    this.ivTimeReadNewsFirst = ivTimeReadNewsFirst;
    this.tvTransNewsFirst = tvTransNewsFirst;
    this.tvContentNewsFirst = tvContentNewsFirst;
    this.tvSourceNewsFirst = tvSourceNewsFirst;
    this.tvNumViewsNewsFirst = tvNumViewsNewsFirst;
    this.ivNewsFirst = ivNewsFirst;
    this.cardViewLevelFirst = cardViewLevelFirst;
    this.tvLevelNewsFirst = tvLevelNewsFirst;
    this.constNewsFirst = constNewsFirst;
    this.dividerNewsFirst = dividerNewsFirst;
    this.includeNewsFirst = includeNewsFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither attached nor sized by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflate, so it comes back as the row root; addView follows
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_news_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFirstBinding bind(@NonNull View rootView) {
    int id;
    // One shared id variable tracks the current lookup across all thirteen steps, so the single
    // throw after the block reports whichever step broke out first.
    missingId: {
      id = R.id.tv_time_news_first;
      AppCompatTextView tvTimeNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNewsFirst == null) {
        break missingId;
      }

      id = R.id.tv_time_read_news_first;
      AppCompatTextView tvTimeReadNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReadNewsFirst == null) {
        break missingId;
      }

      id = R.id.iv_time_read_news_first;
      AppCompatImageView ivTimeReadNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeReadNewsFirst == null) {
        break missingId;
      }

      id = R.id.tv_trans_news_first;
      AppCompatTextView tvTransNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTransNewsFirst == null) {
        break missingId;
      }

      id = R.id.tv_content_news_first;
      AppCompatTextView tvContentNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNewsFirst == null) {
        break missingId;
      }

      id = R.id.tv_source_news_first;
      AppCompatTextView tvSourceNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceNewsFirst == null) {
        break missingId;
      }

      id = R.id.tv_num_views_news_first;
      AppCompatTextView tvNumViewsNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNumViewsNewsFirst == null) {
        break missingId;
      }

      id = R.id.iv_news_first;
      AppCompatImageView ivNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsFirst == null) {
        break missingId;
      }

      id = R.id.card_view_level_first;
      MaterialCardView cardViewLevelFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLevelFirst == null) {
        break missingId;
      }

      id = R.id.tv_level_news_first;
      AppCompatTextView tvLevelNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNewsFirst == null) {
        break missingId;
      }

      id = R.id.const_news_first;
      LinearLayout constNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (constNewsFirst == null) {
        break missingId;
      }

      id = R.id.divider_news_first;
      View dividerNewsFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerNewsFirst == null) {
        break missingId;
      }

      id = R.id.include_news_first;
      // The embedded section is first found as a plain View so that a missing one falls into the
      // same break path as every other child, before any nested binding is made.
      View includeNewsFirstView = ViewBindings.findChildViewById(rootView, id);
      if (includeNewsFirstView == null) {
        break missingId;
      }
      // ItemNewsContentBinding.bind does no lookups and cannot throw for a missing view, so the
      // null check above is the only guard on the embedded section.
      ItemNewsContentBinding includeNewsFirst = ItemNewsContentBinding.bind(includeNewsFirstView);

      // The root must be a LinearLayout for this cast; all thirteen children are non-null here.
      return new ItemNewsFirstBinding((LinearLayout) rootView, tvTimeNewsFirst, tvTimeReadNewsFirst, ivTimeReadNewsFirst, tvTransNewsFirst, tvContentNewsFirst, tvSourceNewsFirst, tvNumViewsNewsFirst, ivNewsFirst, cardViewLevelFirst, tvLevelNewsFirst, constNewsFirst, dividerNewsFirst, includeNewsFirst);
    }
    // Reached only by break; the message carries the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

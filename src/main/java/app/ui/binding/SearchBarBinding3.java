/*
 * Binds the search_bar3 layout: a LinearLayout root with three LinearLayout columns, each holding
 * an ImageView and two TextViews, for twelve views in all. The inflate overloads build the tree
 * and pass it to bind. bind looks up the twelve views by ID in a fixed order and builds the holder
 * only when every one is found. Each column and its three views share a digit suffix, and the
 * fields follow the order 2, 1, 3 rather than 1, 2, 3.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of search_bar3.xml. */
public final class SearchBarBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each column and its inner views are all looked up from the root, so the suffixes pair them by
   * ID only. Nothing checks that iv_avatar2 actually sits inside col_rank2.
   */
  @NonNull
  public final LinearLayout colRank2;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final LinearLayout colRank1;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final LinearLayout colRank3;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvScore3;

  /**
   * Arguments follow the same 2, 1, 3 order as the fields. The parameters share only a few types,
   * so swapping two arguments of the same type would still compile but mix up the columns.
   */
  private SearchBarBinding3(@NonNull LinearLayout rootView, @NonNull LinearLayout colRank2, @NonNull ImageView ivAvatar2, @NonNull TextView tvName2, @NonNull TextView tvScore2, @NonNull LinearLayout colRank1, @NonNull ImageView ivAvatar1, @NonNull TextView tvName1, @NonNull TextView tvScore1, @NonNull LinearLayout colRank3, @NonNull ImageView ivAvatar3, @NonNull TextView tvName3, @NonNull TextView tvScore3) {
    this.rootView = rootView;
    this.colRank2 = colRank2;
    this.ivAvatar2 = ivAvatar2;
    this.tvName2 = tvName2;
    this.tvScore2 = tvScore2;
    this.colRank1 = colRank1;
    this.ivAvatar1 = ivAvatar1;
    this.tvName1 = tvName1;
    this.tvScore1 = tvScore1;
    this.colRank3 = colRank3;
    this.ivAvatar3 = ivAvatar3;
    this.tvName3 = tvName3;
    this.tvScore3 = tvScore3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Adding to it happens on
    // the next line, and with attachToParent true a null parent throws there.
    View root = inflater.inflate(R.layout.search_bar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go through the column with suffix 2 first, then 1, then 3. When several IDs are
      // absent, the exception names the earliest in this order, for example col_rank2 before
      // tv_name1.
      id = R.id.col_rank2;
      LinearLayout colRank2 = ViewBindings.findChildViewById(rootView, id);
      if (colRank2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.col_rank1;
      LinearLayout colRank1 = ViewBindings.findChildViewById(rootView, id);
      if (colRank1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_score1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.col_rank3;
      LinearLayout colRank3 = ViewBindings.findChildViewById(rootView, id);
      if (colRank3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_score3;
      TextView tvScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; this line is reached only after all twelve lookups
      // succeeded.
      return new SearchBarBinding3((LinearLayout) rootView, colRank2, ivAvatar2, tvName2, tvScore2, colRank1, ivAvatar1, tvName1, tvScore1, colRank3, ivAvatar3, tvName3, tvScore3);
    }
    // id still holds the ID of the failed lookup, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated exam_item view tree, whose root must be a FrameLayout, and exposes its block,
 * result icon, content, options list and explanation views as final fields. inflate feeds into
 * bind, and bind checks the five IDs one after another. A layout change that renames or removes
 * any of them therefore fails at bind time with the resource name, rather than later at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of exam_item.xml. */
public final class ExamItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutBlock;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvExplain;

  private ExamItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutBlock, @NonNull ImageView ivResult, @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvOptions, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.layoutBlock = layoutBlock;
    this.ivResult = ivResult;
    this.layoutContent = layoutContent;
    this.rvOptions = rvOptions;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than the parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamItemBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up, so after a break it names the view that was missing.
    // For example, with tv_explain absent the four earlier lookups succeed, id ends as
    // R.id.tv_explain, and the message carries that ID's full resource name.
    int id;
    missingId: {
      id = R.id.layout_block;
      LinearLayout layoutBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlock == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      return new ExamItemBinding((FrameLayout) rootView, layoutBlock, ivResult, layoutContent, rvOptions, tvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_in_group layout: a title and subtitle, three
 * member images, a count text, a progress bar, and leave and back buttons. inflate creates the
 * tree and calls bind. bind resolves each child by id in a fixed sequence and either builds the
 * binding or throws with the first unresolved id. Every field is required, so a layout variant
 * missing any of them cannot be bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The user is already in a study group: leave it or go back (dialog_in_group). */
public final class DialogInGroupBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one, or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView ivMember1;

  @NonNull
  public final ImageView ivMember2;

  @NonNull
  public final ImageView ivMember3;

  @NonNull
  public final TextView tvMoreCount;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final Button btnBack;

  /**
   * Reached only from bind once all nine child lookups have returned non-null views, which makes
   * every public field safe to dereference.
   */
  private DialogInGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull ImageView ivMember1, @NonNull ImageView ivMember2, @NonNull ImageView ivMember3, @NonNull TextView tvMoreCount, @NonNull ProgressBar progress, @NonNull Button btnLeave, @NonNull Button btnBack) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivMember1 = ivMember1;
    this.ivMember2 = ivMember2;
    this.ivMember3 = ivMember3;
    this.tvMoreCount = tvMoreCount;
    this.progress = progress;
    this.btnLeave = btnLeave;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it gets parent's layout params without being added twice;
    // attachToParent=true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_in_group, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogInGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each failed lookup into a single jump to the throw below, with id
    // left pointing at the failing view.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) break missingId;
      // All three member images are mandatory; if the layout drops iv_member_3, bind stops here on
      // the third image and reports it, even though the first two were found.
      id = R.id.iv_member_1;
      ImageView ivMember1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember1 == null) break missingId;
      id = R.id.iv_member_2;
      ImageView ivMember2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember2 == null) break missingId;
      id = R.id.iv_member_3;
      ImageView ivMember3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember3 == null) break missingId;
      id = R.id.tv_more_count;
      TextView tvMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCount == null) break missingId;
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      id = R.id.btn_leave;
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) break missingId;
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      return new DialogInGroupBinding((LinearLayout) rootView, tvTitle, tvSubtitle, ivMember1, ivMember2, ivMember3, tvMoreCount, progress, btnLeave, btnBack);
    }
    // The message uses the resource's full name rather than the raw integer, so the absent view is
    // readable: a missing btn_back yields its full name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

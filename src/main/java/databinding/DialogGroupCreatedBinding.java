/*
 * Gives typed access to the views of the dialog_group_created layout: a title, a description, a
 * group name, a QR image, a checkbox and three buttons. inflate builds the view tree and passes
 * its root to bind. bind looks up each child by id in a fixed order and returns a binding that
 * holds them all, or throws an exception that names the first id it could not find. Each field is
 * final and is set once by the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** A study group just created: its invite QR code, copy link, save QR, close (dialog_group_created). */
public final class DialogGroupCreatedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts whatever view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final CheckBox cbDontShowAgain;

  @NonNull
  public final Button btnCopyLink;

  @NonNull
  public final Button btnDownloadQr;

  @NonNull
  public final Button btnClose;

  private DialogGroupCreatedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvGroupName, @NonNull ImageView ivQr, @NonNull CheckBox cbDontShowAgain, @NonNull Button btnCopyLink, @NonNull Button btnDownloadQr, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvGroupName = tvGroupName;
    this.ivQr = ivQr;
    this.cbDontShowAgain = cbDontShowAgain;
    this.btnCopyLink = btnCopyLink;
    this.btnDownloadQr = btnDownloadQr;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params for the root, while attaching is
    // left to the explicit addView below; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_group_created, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogGroupCreatedBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after a break it still holds the id of the view
    // that came back null.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) break missingId;
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) break missingId;
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) break missingId;
      id = R.id.cb_dont_show_again;
      CheckBox cbDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) break missingId;
      id = R.id.btn_copy_link;
      Button btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) break missingId;
      id = R.id.btn_download_qr;
      Button btnDownloadQr = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadQr == null) break missingId;
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) break missingId;
      return new DialogGroupCreatedBinding((LinearLayout) rootView, tvTitle, tvDesc, tvGroupName, ivQr, cbDontShowAgain, btnCopyLink, btnDownloadQr, btnClose);
    }
    // Reached only through a break: if tv_group_name is absent, the first two lookups succeed, id
    // stays at R.id.tv_group_name, and the message carries that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

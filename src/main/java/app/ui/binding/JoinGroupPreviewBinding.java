/*
 * Wraps the group preview shown before joining. Its LinearLayout root holds title, description and
 * member count texts, a progress bar, and join and back buttons. The single inflate builds the
 * tree and calls bind, which resolves the six children in a fixed order and constructs the
 * instance only after all are found. bind also works on a tree inflated elsewhere, as long as that
 * tree has a LinearLayout root and these IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The group preview before joining (join_group_preview): name, description, members, join and back. */
public final class JoinGroupPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final Button btnBack;

  private JoinGroupPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView memberCountText, @NonNull ProgressBar progressBar, @NonNull Button btnJoin, @NonNull Button btnBack) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.memberCountText = memberCountText;
    this.progressBar = progressBar;
    this.btnJoin = btnJoin;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinGroupPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout parameters of the parent's type.
    // Attaching, if asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.join_group_preview, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static JoinGroupPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) break missingId;
      // member_count_text is checked third. If both it and btn_join are absent, the exception
      // names member_count_text.
      id = R.id.member_count_text;
      TextView memberCountText = ViewBindings.findChildViewById(rootView, id);
      if (memberCountText == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) break missingId;
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      // The cast fails with ClassCastException if the root is any class other than LinearLayout.
      return new JoinGroupPreviewBinding((LinearLayout) rootView, titleText, descriptionText, memberCountText, progressBar, btnJoin, btnBack);
    }
    // getResourceName gives the ID's full package:type/entry name, and the error is raised as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

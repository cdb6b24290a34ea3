/*
 * Connects EditUserProfileDF to its inflated layout. The constructor finds each required view by
 * id and writes it into the fragment's fields, attaches a click listener to each of the six menu
 * rows that forwards to onclick, and resolves the four colors from the layout's context. unbind
 * reverses this by clearing the fields and listeners, and works only once.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditUserProfileDF_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private EditUserProfileDF target;

  /**
   * The row views are kept only so that unbind can remove their click listeners.
   */
  private View changeNameView;

  private View changeAvatarView;

  private View changeLevelView;

  private View changePasswordView;

  private View logOutView;

  private View removeProfileView;

  @UiThread
  public EditUserProfileDF_ViewBinding(final EditUserProfileDF target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.topIV = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIV'", ImageView.class);
    target.bottomIV = Utils.findRequiredViewAsType(source, R.id.bottom_iv, "field 'bottomIV'", CircleImageView.class);
    target.topTV = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTV'", TextView.class);
    target.bottomTV = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.levelTV = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTV'", TextView.class);
    target.levelIV = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'levelIV'", ImageView.class);
    target.logOutIV = Utils.findRequiredViewAsType(source, R.id.log_out_iv, "field 'logOutIV'", ImageView.class);
    target.logOutTV = Utils.findRequiredViewAsType(source, R.id.log_out_tv, "field 'logOutTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_name_ll, "method 'onclick'");
    changeNameView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a fast double tap calls onclick once. All six rows share this one onclick
    // method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_avatar_ll, "method 'onclick'");
    changeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_level_ll, "method 'onclick'");
    changeLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_ll, "method 'onclick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_ll, "method 'onclick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_profile_ll, "method 'onclick'");
    removeProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    // Colors are resolved once at bind time through the layout's context and are not updated
    // later.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.color_bt_default);
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.color_bt_default_night);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserProfileDF target = this.target;
    // The binding is marked cleared first, so a repeated call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIV = null;
    target.bottomIV = null;
    target.topTV = null;
    target.bottomTV = null;
    target.titleTV = null;
    target.levelTV = null;
    target.levelIV = null;
    target.logOutIV = null;
    target.logOutTV = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // fragment.
    changeNameView.setOnClickListener(null);
    changeNameView = null;
    changeAvatarView.setOnClickListener(null);
    changeAvatarView = null;
    changeLevelView.setOnClickListener(null);
    changeLevelView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    removeProfileView.setOnClickListener(null);
    removeProfileView = null;
  }
}

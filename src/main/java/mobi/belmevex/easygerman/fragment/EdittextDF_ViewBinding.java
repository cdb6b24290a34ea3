/*
 * Binds EdittextDF to its layout. The constructor finds the text field and the title, and forwards
 * clicks on the cancel and save buttons to onClick through debouncing listeners. It also resolves
 * three colors and an error string from resources. unbind clears the fields and listeners, and
 * throws if called a second time.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class EdittextDF_ViewBinding implements Unbinder {
  private EdittextDF target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View cancelView;

  private View saveView;

  @UiThread
  public EdittextDF_ViewBinding(final EdittextDF target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Colors and the string are read once at bind time through the layout's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.color_bt_default_night);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.color_bt_default);
    target.colorTextGray = ContextCompat.getColor(context, R.color.color_bt_gray);
    target.somethingWrong = res.getString(R.string.something_went_wrong);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdittextDF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.titleTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

/*
 * Connects a LanguageDF to its inflated view: the constructor finds the search box, list and close
 * button, wires the close button to onClickClose, and resolves six colors from the view's context
 * into the fragment's fields. unbind reverses the view part, clearing the three view fields and
 * removing the click listener.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class LanguageDF_ViewBinding implements Unbinder {
  private LanguageDF target;

  /**
   * Kept so unbind can remove the click listener from the same view the constructor attached it
   * to.
   */
  private View closeButtonView;

  @UiThread
  public LanguageDF_ViewBinding(final LanguageDF target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The close button is looked up once as a plain View and then cast, so one object serves both
    // the field and the click wiring.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onClickClose'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", AppCompatButton.class);
    closeButtonView = view;
    // The debouncing listener drops clicks that come too close behind one already handled, so a
    // quick double tap calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    target.colorTextGrayNight = ContextCompat.getColor(context, R.color.colorTextGrayNight);
    target.colorTextGray = ContextCompat.getColor(context, R.color.colorTextGray);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageDF target = this.target;
    // Calling unbind twice throws, since the first call clears target; the color fields are left
    // as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.closeBtn = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}

/*
 * Connects FlashcardSettingsBSDF to its inflated layout: the constructor assigns every annotated
 * view field from the source view and hooks rightButton clicks to the fragment's onClick, and
 * unbind undoes both. The target reference is the state shared by the two calls; unbind clears it
 * first, so a second unbind throws IllegalStateException.
 */
package mobi.belmevex.easygerman.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import mobi.belmevex.easygerman.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlashcardSettingsBSDF_ViewBinding implements Unbinder {
  private FlashcardSettingsBSDF target;

  /**
   * Holds the rightButton view only so unbind can remove the click listener set on it.
   */
  private View view2131364212;

  @UiThread
  public FlashcardSettingsBSDF_ViewBinding(FlashcardSettingsBSDF target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all thirteen of these views plus rightButton.
    target.tvWordFront = Utils.findRequiredViewAsType(source, R.id.tvWordFront, "field 'tvWordFront'", AppCompatTextView.class);
    target.tvPhoneticFront = Utils.findRequiredViewAsType(source, R.id.tvPhoneticFront, "field 'tvPhoneticFront'", AppCompatTextView.class);
    target.tvMeaningFront = Utils.findRequiredViewAsType(source, R.id.tvMeaningFront, "field 'tvMeaningFront'", AppCompatTextView.class);
    target.tvWordBack = Utils.findRequiredViewAsType(source, R.id.tvWordBack, "field 'tvWordBack'", AppCompatTextView.class);
    target.tvPhoneicBack = Utils.findRequiredViewAsType(source, R.id.tvPhoneicBack, "field 'tvPhoneicBack'", AppCompatTextView.class);
    target.tvMeaningBack = Utils.findRequiredViewAsType(source, R.id.tvMeaningBack, "field 'tvMeaningBack'", AppCompatTextView.class);
    target.swichAutoSpeak = Utils.findRequiredViewAsType(source, R.id.swichAutoSpeak, "field 'swichAutoSpeak'", SwitchCompat.class);
    target.switchWordFront = Utils.findRequiredViewAsType(source, R.id.switchWordFront, "field 'switchWordFront'", SwitchCompat.class);
    target.switchPhoneticFront = Utils.findRequiredViewAsType(source, R.id.switchPhoneticFront, "field 'switchPhoneticFront'", SwitchCompat.class);
    target.switchMeaningFront = Utils.findRequiredViewAsType(source, R.id.switchMeaningFront, "field 'switchMeaningFront'", SwitchCompat.class);
    target.switchWordBack = Utils.findRequiredViewAsType(source, R.id.switchWordBack, "field 'switchWordBack'", SwitchCompat.class);
    target.switchPhoneticBack = Utils.findRequiredViewAsType(source, R.id.switchPhoneticBack, "field 'switchPhoneticBack'", SwitchCompat.class);
    target.switchMeaningBack = Utils.findRequiredViewAsType(source, R.id.switchMeaningBack, "field 'switchMeaningBack'", SwitchCompat.class);
    // The fragment has no rightButton field, so the button is looked up as a plain View just to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.rightButton, "method 'onClick'");
    view2131364212 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashcardSettingsBSDF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy; any fragment
    // code touching them after this sees null.
    target.tvWordFront = null;
    target.tvPhoneticFront = null;
    target.tvMeaningFront = null;
    target.tvWordBack = null;
    target.tvPhoneicBack = null;
    target.tvMeaningBack = null;
    target.swichAutoSpeak = null;
    target.switchWordFront = null;
    target.switchPhoneticFront = null;
    target.switchMeaningFront = null;
    target.switchWordBack = null;
    target.switchPhoneticBack = null;
    target.switchMeaningBack = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    view2131364212.setOnClickListener(null);
    view2131364212 = null;
  }
}

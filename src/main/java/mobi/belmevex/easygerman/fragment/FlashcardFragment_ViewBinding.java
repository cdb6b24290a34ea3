/*
 * Looks up five views in the given root and stores them in FlashcardFragment's fields; unbind sets
 * them back to null. Each lookup throws if its id is absent or the view is of another type, and
 * the quoted field name appears in that error.
 */
package mobi.belmevex.easygerman.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yuyakaido.android.cardstackview.CardStackView;

import mobi.belmevex.easygerman.R;

/** Binds FlashcardFragment's card stack, placeholder and buttons, as ButterKnife.bind(fragment, view) looks it up. */
public class FlashcardFragment_ViewBinding implements Unbinder {
  private FlashcardFragment target;

  @UiThread
  public FlashcardFragment_ViewBinding(FlashcardFragment target, View source) {
    this.target = target;
    // The card stack must be a CardStackView, or the lookup throws instead of returning.
    target.cardStackView = Utils.findRequiredViewAsType(source, R.id.activity_main_card_stack_view, "field 'cardStackView'", CardStackView.class);
    target.placeHolderTv = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTv'", TextView.class);
    target.tvBackFlashcard = Utils.findRequiredViewAsType(source, R.id.tv_back_flash_card, "field 'tvBackFlashcard'", TextView.class);
    target.tvDetailFlashcard = Utils.findRequiredViewAsType(source, R.id.tv_detail_flash_card, "field 'tvDetailFlashcard'", TextView.class);
    target.tvNextFlashcard = Utils.findRequiredViewAsType(source, R.id.tv_next_flash_card, "field 'tvNextFlashcard'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashcardFragment target = this.target;
    // Unbinding is one-shot: a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind meets the check above.
    this.target = null;

    target.cardStackView = null;
    target.placeHolderTv = null;
    target.tvBackFlashcard = null;
    target.tvDetailFlashcard = null;
    target.tvNextFlashcard = null;
  }
}

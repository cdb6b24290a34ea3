/*
 * Fills the fields of a WordAdapter.ViewHolder from an inflated row: the constructor looks up each
 * child view by id, and it also resolves colors, drawables and strings from the row's Context.
 * unbind later clears the view references. ButterKnife.bind in the holder's constructor reaches
 * this class by its name, so the holder's fields are set before the holder's own setupTheme reads
 * them.
 */
package mobi.belmevex.easygerman.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class WordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, and that null is what marks the bindings
   * as cleared.
   */
  private WordAdapter.ViewHolder target;

  @UiThread
  public WordAdapter$ViewHolder_ViewBinding(WordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has the
    // wrong class; the quoted field name goes into that message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.word_tv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'word_tv'", TextView.class);
    target.kind_tv = Utils.findRequiredViewAsType(source, R.id.kind_tv, "field 'kind_tv'", TextView.class);
    target.phonetic_tv = Utils.findRequiredViewAsType(source, R.id.phonetic_tv, "field 'phonetic_tv'", TextView.class);
    target.mean_tv = Utils.findRequiredViewAsType(source, R.id.mean_tv, "field 'mean_tv'", TextView.class);
    // The layout id jlpt_tv is stored in the field jlpt_view, so the names differ on purpose here.
    target.jlpt_view = Utils.findRequiredViewAsType(source, R.id.jlpt_tv, "field 'jlpt_view'", TextView.class);
    // w_view and statusView are kept as plain View, so no type cast is checked for them.
    target.w_view = Utils.findRequiredView(source, R.id.w_view, "field 'w_view'");
    target.btn_speak = Utils.findRequiredViewAsType(source, R.id.btn_speak, "field 'btn_speak'", ImageButton.class);
    target.layout_note = Utils.findRequiredViewAsType(source, R.id.layout_note, "field 'layout_note'", LinearLayout.class);
    target.tv_add_note = Utils.findRequiredViewAsType(source, R.id.tv_add_note, "field 'tv_add_note'", TextView.class);
    target.iv_notes = Utils.findRequiredViewAsType(source, R.id.iv_notes, "field 'iv_notes'", ImageView.class);
    target.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btn_favorite, "field 'btnFavorite'", ImageButton.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageButton.class);
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");

    // Resources are read once, at bind time, from the row's Context, so the stored colors,
    // drawables and strings don't follow later configuration changes.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextGray = ContextCompat.getColor(context, R.color.colorTextGray);
    target.colorTextGrayNight = ContextCompat.getColor(context, R.color.colorTextGrayNight);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    target.notes = ContextCompat.getDrawable(context, R.drawable.notes);
    target.notes_white = ContextCompat.getDrawable(context, R.drawable.notes_white);
    target.add_note = res.getString(R.string.add_note);
    target.three_dot = res.getString(R.string.three_dot);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the colors, drawables and strings stay on the holder.
    target.rootView = null;
    target.word_tv = null;
    target.kind_tv = null;
    target.phonetic_tv = null;
    target.mean_tv = null;
    target.jlpt_view = null;
    target.w_view = null;
    target.btn_speak = null;
    target.layout_note = null;
    target.tv_add_note = null;
    target.iv_notes = null;
    target.btnFavorite = null;
    target.btnDelete = null;
    target.statusView = null;
  }
}

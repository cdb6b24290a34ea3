/*
 * Wires a NewsViewHolder to its inflated row. The constructor looks up each child by id, storing
 * typed views for the labels, image and bar container and plain Views for the six level segments,
 * then resolves two gray colors from the view's context. unbind() clears the holder reference
 * first, so a second call throws IllegalStateException, and then nulls every view field; the color
 * ints stay set.
 */
package mobi.belmevex.easygerman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class NewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set in the constructor and nulled once by unbind.
   */
  private NewsAdapter.NewsViewHolder target;

  public NewsAdapter$NewsViewHolder_ViewBinding(NewsAdapter.NewsViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class fails immediately with an exception naming the quoted
    // field, so the row layout must provide every id listed here.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.titleFuriganaView = Utils.findRequiredViewAsType(source, R.id.title_fv, "field 'titleFuriganaView'", TextView.class);
    target.pubDateTextView = Utils.findRequiredViewAsType(source, R.id.pubdate_tv, "field 'pubDateTextView'", TextView.class);
    target.seenTextView = Utils.findRequiredViewAsType(source, R.id.seen_tv, "field 'seenTextView'", TextView.class);
    target.countTranslateTv = Utils.findRequiredViewAsType(source, R.id.text_count_translate, "field 'countTranslateTv'", TextView.class);
    target.linear_view = Utils.findRequiredViewAsType(source, R.id.linear_view, "field 'linear_view'", LinearLayout.class);
    // The adapter changes only the layout params of these segments, so they are fetched as plain
    // Views with no class check.
    target.view_N1 = Utils.findRequiredView(source, R.id.view_N1, "field 'view_N1'");
    target.view_N2 = Utils.findRequiredView(source, R.id.view_N2, "field 'view_N2'");
    target.view_N3 = Utils.findRequiredView(source, R.id.view_N3, "field 'view_N3'");
    target.view_N4 = Utils.findRequiredView(source, R.id.view_N4, "field 'view_N4'");
    target.view_N5 = Utils.findRequiredView(source, R.id.view_N5, "field 'view_N5'");
    target.view_N6 = Utils.findRequiredView(source, R.id.view_N6, "field 'view_N6'");

    Context context = source.getContext();
    target.colorTextGray = ContextCompat.getColor(context, R.color.colorTextGray);
    target.colorTextGrayNight = ContextCompat.getColor(context, R.color.colorTextGrayNight);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsViewHolder target = this.target;
    // Stops a second unbind from touching a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imageView = null;
    target.ivVideo = null;
    target.titleFuriganaView = null;
    target.pubDateTextView = null;
    target.seenTextView = null;
    target.countTranslateTv = null;
    target.linear_view = null;
    target.view_N1 = null;
    target.view_N2 = null;
    target.view_N3 = null;
    target.view_N4 = null;
    target.view_N5 = null;
    target.view_N6 = null;
  }
}

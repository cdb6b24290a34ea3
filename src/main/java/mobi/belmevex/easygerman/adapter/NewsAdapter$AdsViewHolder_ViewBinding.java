/*
 * Wires an AdsViewHolder to its inflated layout. The constructor finds each required child view by
 * id, checks its class and stores it on the holder, then resolves two colors and a string through
 * the view's context. unbind() clears its own reference first, so a second call throws
 * IllegalStateException, and then nulls the view fields only; the color ints and the string stay
 * set.
 */
package mobi.belmevex.easygerman.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class NewsAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound: set in the constructor and nulled once by unbind, where null means the
   * bindings are already cleared.
   */
  private NewsAdapter.AdsViewHolder target;

  public NewsAdapter$AdsViewHolder_ViewBinding(NewsAdapter.AdsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the quoted field if the layout lacks the
    // id or the view has another class.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.totalDownload = Utils.findRequiredViewAsType(source, R.id.total_download, "field 'totalDownload'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.installBtn = Utils.findRequiredViewAsType(source, R.id.install_btn, "field 'installBtn'", AppCompatButton.class);

    // The values come from the inflated view's context, so ContextCompat resolves the colors
    // against that context's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextGray = ContextCompat.getColor(context, R.color.colorTextGray);
    target.colorTextGrayNight = ContextCompat.getColor(context, R.color.colorTextGrayNight);
    target.downloads = res.getString(R.string.downloads);
  }

  @Override
  public void unbind() {
    NewsAdapter.AdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.title = null;
    target.descTv = null;
    target.imageView = null;
    target.ratingBar = null;
    target.totalDownload = null;
    target.rateTv = null;
    target.installBtn = null;
  }
}

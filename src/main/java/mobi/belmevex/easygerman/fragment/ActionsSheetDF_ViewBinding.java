/*
 * Connects an ActionsSheetDF to its inflated layout for ButterKnife. The constructor looks up the
 * two icons and two labels, wires both action rows to the fragment's onclick, and copies colors
 * and strings from resources into the fragment's fields. unbind releases the view references and
 * clears the target, so it may run only once.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import mobi.belmevex.easygerman.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionsSheetDF_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null means the bindings were already released.
     */
    private ActionsSheetDF target;
    private View favoriteView;
    private View shareView;

    @UiThread
    public ActionsSheetDF_ViewBinding(final ActionsSheetDF target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error.
        target.topIV = Utils.findRequiredViewAsType(source, R.id.top_imv, "field 'topIV'", ImageView.class);
        target.bottomIV = Utils.findRequiredViewAsType(source, R.id.bottom_imv, "field 'bottomIV'", ImageView.class);
        target.topTV = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTV'", TextView.class);
        target.bottomTV = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTV'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.favorite_trans, "method 'onclick'");
        favoriteView = view;
        // ButterKnife's debouncing listener ignores clicks on any debounced view until the earlier
        // click's re-enable has run on the main thread. Rapid taps on either row therefore reach
        // onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_trans, "method 'onclick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        // Colors and strings are resolved with the layout's context, so they follow its current
        // theme and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();

        target.colorPrimary = ContextCompat.getColor(context, 2131099976);

        target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
        target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
        target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
        target.addToFavorite = res.getString(R.string.add_to_favorite);
        target.shareThisArticle = res.getString(R.string.share_this_article);
        target.deleteFromFavorite = res.getString(R.string.delete_from_favorite);
        target.deleteAllFavorite = res.getString(R.string.delete_all_favorite);
        target.addedFavoriteNews = res.getString(R.string.property_action_ok);
        target.deletedFavoriteNews = res.getString(R.string.property_action_delete_ok);
        target.addFavoriteNewsFailed = res.getString(R.string.property_action_error);
        target.deleteFavoriteNewsFailed = res.getString(R.string.property_action_delete_error);
    }

  @Override
  public void unbind() {
    ActionsSheetDF target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only the view fields are cleared. Colors and strings are plain values and stay on the
    // fragment.
    target.topIV = null;
    target.bottomIV = null;
    target.topTV = null;
    target.bottomTV = null;
  }
}

/*
 * Runs in four steps. It looks up nine views and stores them in SettingsAllFragment's fields. It
 * then gives four of those views their own listener, each forwarding to the fragment's onClick.
 * Last, it copies two colours, ten drawables and twenty-six strings from resources into the
 * fragment. unbind clears the view fields and the listeners, but leaves the resource values set. A
 * second unbind throws.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import mobi.belmevex.easygerman.R;

/** Binds SettingsAllFragment's annotated views, clicks, strings, colours and drawables against its root view. */
public class SettingsAllFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a repeated unbind is caught.
   */
  private SettingsAllFragment target;

  /**
   * These four views are kept so their listeners can be removed in unbind, independent of the
   * fragment's fields.
   */
  private View btnUpgradeView;
  private View tvActiveView;
  private View tvRestoreView;
  private View ivInfoActiveView;

  @UiThread
  public SettingsAllFragment_ViewBinding(final SettingsAllFragment target, View source) {
    this.target = target;

    View view;
    // Passing View.class means this cast accepts any view found at top_layout.
    target.topLayoutPremium = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayoutPremium'", View.class);
    target.viewPagerPremium = Utils.findRequiredViewAsType(source, R.id.view_pager_premium, "field 'viewPagerPremium'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    // btn_upgrade is looked up again further down for its listener; both lookups return the same
    // view.
    target.btnUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    target.ivInfoActive = Utils.findRequiredViewAsType(source, R.id.iv_info_active, "field 'ivInfoActive'", ImageView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tvRestore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewApps = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'recyclerViewApps'", RecyclerView.class);
    // The quoted text only names the target in the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'onClick'");
    btnUpgradeView = view;
    // Every one of the four listeners forwards to the same onClick, with the tapped view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active, "method 'onClick'");
    tvActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore, "method 'onClick'");
    tvRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_active, "method 'onClick'");
    ivInfoActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Values are resolved against the root view's context at bind time and simply copied into the
    // fragment.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    // Ten drawables are loaded one after another here, all before the fragment can use any of
    // them.
    target.icMail = ContextCompat.getDrawable(context, R.drawable.img_feedback);
    target.icStar = ContextCompat.getDrawable(context, R.drawable.img_star);
    target.icShare = ContextCompat.getDrawable(context, R.drawable.img_share);
    target.icFacebook = ContextCompat.getDrawable(context, R.drawable.ic_facebook);
    target.ivTodai = ContextCompat.getDrawable(context, R.drawable.ic_todai);
    target.icEasyEnglish = ContextCompat.getDrawable(context, R.drawable.easy_english);
    target.icEasyChinese = ContextCompat.getDrawable(context, R.drawable.easy_chinese);
    target.icHeyJapan = ContextCompat.getDrawable(context, R.drawable.ic_heyjapan);
    target.icVoiky = ContextCompat.getDrawable(context, R.drawable.ic_voiky);
    target.icMazii = ContextCompat.getDrawable(context, R.drawable.ic_hanzii);
    // Twenty-six strings follow, each read once here and stored in a fragment field.
    target.activeCode = res.getString(R.string.active_code);
    target.restorePurchase = res.getString(R.string.restore_purchase);
    target.tutorialCode = res.getString(R.string.tutorial_code);
    target.codeExpired = res.getString(R.string.code_expired);
    target.activeSuccess = res.getString(R.string.active_success);
    target.activeSuccessAt = res.getString(R.string.active_success_at);
    target.noInternet = res.getString(R.string.no_internet);
    target.noCode = res.getString(R.string.no_code);
    target.codeNotExist = res.getString(R.string.code_not_exist);
    target.rateApp = res.getString(R.string.rate_app);
    target.rateAppDesc = res.getString(R.string.rate_app_desc);
    target.share = res.getString(R.string.share);
    target.shareDesc = res.getString(R.string.share_desc);
    target.feedback = res.getString(R.string.feedback);
    target.feedbackDesc = res.getString(R.string.feedback_desc);
    target.groupFacebook = res.getString(R.string.facebook);
    target.groupFacebookDesc = res.getString(R.string.join_group_facebook);
    target.upgradePremium = res.getString(R.string.upgrade_premium);
    target.upgradePremiumDesc = res.getString(R.string.upgrade_premium_desc);
    target.activeCodeDesc = res.getString(R.string.active_code_desc);
    target.restorePurchaseDesc = res.getString(R.string.restore_purchase_desc);
    target.premiumUpgradeSuccessfulTitle = res.getString(R.string.premium_upgrade_successful_title);
    target.premiumRestoreSuccessfulDesc = res.getString(R.string.premium_restore_successful_desc);
    target.downloadMTDesc = res.getString(R.string.download_mt_desc);
    target.downloadJVDesc = res.getString(R.string.download_jv_desc);
    target.downloadDesc = res.getString(R.string.download_dictionary_desc);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAllFragment target = this.target;
    // Thrown when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call meets the check above.
    this.target = null;

    target.topLayoutPremium = null;
    target.viewPagerPremium = null;
    target.pageIndicatorView = null;
    target.btnUpgrade = null;
    target.ivInfoActive = null;
    target.tvActive = null;
    target.tvRestore = null;
    target.recyclerView = null;
    target.recyclerViewApps = null;

    // Listeners are removed through the stored views, since the fragment fields were just set to
    // null.
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
    tvActiveView.setOnClickListener(null);
    tvActiveView = null;
    tvRestoreView.setOnClickListener(null);
    tvRestoreView = null;
    ivInfoActiveView.setOnClickListener(null);
    ivInfoActiveView = null;
  }
}

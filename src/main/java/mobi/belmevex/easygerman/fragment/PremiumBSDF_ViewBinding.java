package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.TabItemCustomViewPackage;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds the views of PremiumBSDF's layout to its fields, sends clicks on fourteen of them to
 * target.onClick, and loads four colors and four strings into target. One instance covers one
 * bind. After unbind the instance cannot be used again.
 */
public class PremiumBSDF_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses null here to detect a second call.
   */
  private PremiumBSDF target;

  /**
   * Holds the view that got a click listener, so unbind can still reach it after target's field
   * has been set to null. Each of the *View fields below does the same for its own id.
   */
  private View closeBtnView;

  private View closeBtnAiView;

  private View closeBtnPlusView;

  private View layoutSub1View;

  private View layoutSub3View;

  private View layoutSub12View;

  private View layoutPremiumView;

  private View layoutAiSub1View;

  private View layoutAiSub3View;

  private View layoutAiSub12View;

  private View layoutPlusView;

  private View layoutPlusSub3View;

  private View layoutPlusSub12View;

  private View btnUpgradeView;

  /**
   * Must run on the UI thread, since it reads views and sets listeners on them. source must be the
   * root of the inflated layout, with every id below present under it and of the type given to its
   * lookup. Each statement fills one independent field, so their order does not change the result.
   */
  @UiThread
  public PremiumBSDF_ViewBinding(PremiumBSDF target, View source) {
    this.target = target;

    // Reused for each view that is both stored in a field and given a listener.
    View view;
    // These views only need a field, so no reference is kept for unbind. The quoted text names the
    // field being bound and is passed along with the id. Id names and field names do not always
    // match (tv_giftCode fills tvGiftCode), so renaming an id in the layout means editing it here
    // as well.
    target.lnDiscount = ViewFinder.findViewAsType(source, R.id.lnDiscount, "field 'lnDiscount'", ConstraintLayout.class);
    target.lnDiscountAi = ViewFinder.findViewAsType(source, R.id.lnDiscountAi, "field 'lnDiscountAi'", ConstraintLayout.class);
    target.lnDiscountPlus = ViewFinder.findViewAsType(source, R.id.lnDiscountPlus, "field 'lnDiscountPlus'", ConstraintLayout.class);
    target.tvGiftCode = ViewFinder.findViewAsType(source, R.id.tv_giftCode, "field 'tvGiftCode'", AppCompatTextView.class);
    target.ivDeleteGiftCode = ViewFinder.findViewAsType(source, R.id.ivDeleteGiftCode, "field 'ivDeleteGiftCode'", AppCompatImageView.class);
    target.tvGiftCodeAi = ViewFinder.findViewAsType(source, R.id.tv_giftCodeAi, "field 'tvGiftCodeAi'", AppCompatTextView.class);
    target.ivDeleteGiftCodeAi = ViewFinder.findViewAsType(source, R.id.ivDeleteGiftCodeAi, "field 'ivDeleteGiftCodeAi'", AppCompatImageView.class);
    target.tvGiftCodePlus = ViewFinder.findViewAsType(source, R.id.tv_giftCodePlus, "field 'tvGiftCodePlus'", AppCompatTextView.class);
    target.ivDeleteGiftCodePlus = ViewFinder.findViewAsType(source, R.id.ivDeleteGiftCodePlus, "field 'ivDeleteGiftCodePlus'", AppCompatImageView.class);
    target.btnDiscount = ViewFinder.findViewAsType(source, R.id.btn_discount, "field 'btnDiscount'", LinearLayout.class);
    target.btnDiscountAi = ViewFinder.findViewAsType(source, R.id.btn_discountAi, "field 'btnDiscountAi'", LinearLayout.class);
    target.btnDiscountPlus = ViewFinder.findViewAsType(source, R.id.btn_discountPlus, "field 'btnDiscountPlus'", LinearLayout.class);
    target.ivBackgroundPremium = ViewFinder.findViewAsType(source, R.id.ivBackgroundPremium, "field 'ivBackgroundPremium'", AppCompatImageView.class);
    target.ivBackgroundTopBenefit = ViewFinder.findViewAsType(source, R.id.ivBackgroundTopBenefit, "field 'ivBackgroundTopBenefit'", AppCompatImageView.class);
    target.ivUserPremium = ViewFinder.findViewAsType(source, R.id.ivUserPremium, "field 'ivUserPremium'", AppCompatImageView.class);
    target.tvPrivacyPolicy = ViewFinder.findViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", AppCompatTextView.class);
    target.tvTermsOfService = ViewFinder.findViewAsType(source, R.id.tvTermsOfService, "field 'tvTermsOfService'", AppCompatTextView.class);
    target.tvPrivacyPolicyAi = ViewFinder.findViewAsType(source, R.id.tvPrivacyPolicyAi, "field 'tvPrivacyPolicyAi'", AppCompatTextView.class);
    target.tvTermsOfServiceAi = ViewFinder.findViewAsType(source, R.id.tvTermsOfServiceAi, "field 'tvTermsOfServiceAi'", AppCompatTextView.class);
    target.tvPrivacyPolicyPlus = ViewFinder.findViewAsType(source, R.id.tvPrivacyPolicyPlus, "field 'tvPrivacyPolicyPlus'", AppCompatTextView.class);
    target.tvTermsOfServicePlus = ViewFinder.findViewAsType(source, R.id.tvTermsOfServicePlus, "field 'tvTermsOfServicePlus'", AppCompatTextView.class);
    target.ivFacebook = ViewFinder.findViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", AppCompatImageView.class);
    target.ivFacebookAi = ViewFinder.findViewAsType(source, R.id.ivFacebookAi, "field 'ivFacebookAi'", AppCompatImageView.class);
    target.ivFacebookPlus = ViewFinder.findViewAsType(source, R.id.ivFacebookPlus, "field 'ivFacebookPlus'", AppCompatImageView.class);
    target.btnUpgradePremium = ViewFinder.findViewAsType(source, R.id.btnUpgradePremium, "field 'btnUpgradePremium'", LinearLayoutCompat.class);
    target.btnUpgradePremiumAi = ViewFinder.findViewAsType(source, R.id.btnUpgradePremiumAi, "field 'btnUpgradePremiumAi'", LinearLayoutCompat.class);
    target.btnUpgradePremiumPlus = ViewFinder.findViewAsType(source, R.id.btnUpgradePremiumPlus, "field 'btnUpgradePremiumPlus'", LinearLayoutCompat.class);
    target.rcvUserFeedBack = ViewFinder.findViewAsType(source, R.id.rcvUserFeedBack, "field 'rcvUserFeedBack'", RecyclerView.class);
    target.rcvUserFeedBackAi = ViewFinder.findViewAsType(source, R.id.rcvUserFeedBackAi, "field 'rcvUserFeedBackAi'", RecyclerView.class);
    target.rcvUserFeedBackPlus = ViewFinder.findViewAsType(source, R.id.rcvUserFeedBackPlus, "field 'rcvUserFeedBackPlus'", RecyclerView.class);
    target.rcvCertificate = ViewFinder.findViewAsType(source, R.id.rcvCertificate, "field 'rcvCertificate'", RecyclerView.class);
    target.rcvCertificateAi = ViewFinder.findViewAsType(source, R.id.rcvCertificateAi, "field 'rcvCertificateAi'", RecyclerView.class);
    target.rcvCertificatePlus = ViewFinder.findViewAsType(source, R.id.rcvCertificatePlus, "field 'rcvCertificatePlus'", RecyclerView.class);
    // findView and castView are separate steps so that the same View instance can be typed for
    // target.closeBtn and also kept untyped in closeBtnView for unbind. The quoted text also names
    // onClick, because this view gets a listener.
    view = ViewFinder.findView(source, R.id.closeBtn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = ViewFinder.castView(view, R.id.closeBtn, "field 'closeBtn'", AppCompatImageView.class);
    closeBtnView = view;
    // The anonymous listener captures the constructor parameter target, not the field this.target.
    // Nulling the field in unbind does not release the fragment from this listener; only the
    // setOnClickListener(null) call in unbind does. Every listener in this class forwards to the
    // same target.onClick(v), so that method has to tell the sources apart by v, for example by
    // its id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as closeBtn. Here too the listener ends in target.onClick with the clicked view
    // as its argument.
    view = ViewFinder.findView(source, R.id.closeBtnAi, "field 'closeBtnAi' and method 'onClick'");
    target.closeBtnAi = ViewFinder.castView(view, R.id.closeBtnAi, "field 'closeBtnAi'", AppCompatImageView.class);
    closeBtnAiView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Third close button. Its view is kept in closeBtnPlusView and released in unbind.
    view = ViewFinder.findView(source, R.id.closeBtnPlus, "field 'closeBtnPlus' and method 'onClick'");
    target.closeBtnPlus = ViewFinder.castView(view, R.id.closeBtnPlus, "field 'closeBtnPlus'", AppCompatImageView.class);
    closeBtnPlusView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_email_phone = ViewFinder.findViewAsType(source, R.id.tv_email_phone, "field 'tv_email_phone'", TextView.class);
    target.tv_email_phone_ai = ViewFinder.findViewAsType(source, R.id.tv_email_phone_ai, "field 'tv_email_phone_ai'", TextView.class);
    target.tv_email_phone_plus = ViewFinder.findViewAsType(source, R.id.tv_email_phone_plus, "field 'tv_email_phone_plus'", TextView.class);
    // These ids must resolve to AppCompatImageView, whatever the tv prefix of the field names
    // suggests.
    target.tv50PercentSub1 = ViewFinder.findViewAsType(source, R.id.tv50PercentSub1, "field 'tv50PercentSub1'", AppCompatImageView.class);
    target.tv50PercentSub3 = ViewFinder.findViewAsType(source, R.id.tv50PercentSub3, "field 'tv50PercentSub3'", AppCompatImageView.class);
    target.tv50PercentSub12 = ViewFinder.findViewAsType(source, R.id.tv50PercentSub12, "field 'tv50PercentSub12'", AppCompatImageView.class);
    target.tv50PercentPremium = ViewFinder.findViewAsType(source, R.id.tv50PercentPremium, "field 'tv50PercentPremium'", AppCompatImageView.class);
    target.layoutTextSalePremium = ViewFinder.findViewAsType(source, R.id.layoutTextSalePremium, "field 'layoutTextSalePremium'", ConstraintLayout.class);
    target.layoutTextSaleSub12 = ViewFinder.findViewAsType(source, R.id.layoutTextSaleSub12, "field 'layoutTextSaleSub12'", ConstraintLayout.class);
    target.layoutTextSaleSub3 = ViewFinder.findViewAsType(source, R.id.layoutTextSaleSub3, "field 'layoutTextSaleSub3'", ConstraintLayout.class);
    target.tvSalePercentPremium = ViewFinder.findViewAsType(source, R.id.tvSalePercentPremium, "field 'tvSalePercentPremium'", TextView.class);
    target.tvSalePercentSub12 = ViewFinder.findViewAsType(source, R.id.tvSalePercentSub12, "field 'tvSalePercentSub12'", TextView.class);
    target.tvSalePercentSub3 = ViewFinder.findViewAsType(source, R.id.tvSalePercentSub3, "field 'tvSalePercentSub3'", TextView.class);
    // Same type rule as above: these ids must also resolve to image views.
    target.tv50PercentAiSub1 = ViewFinder.findViewAsType(source, R.id.tv50PercentAiSub1, "field 'tv50PercentAiSub1'", AppCompatImageView.class);
    target.tv50PercentAiSub3 = ViewFinder.findViewAsType(source, R.id.tv50PercentAiSub3, "field 'tv50PercentAiSub3'", AppCompatImageView.class);
    target.tv50PercentAiSub12 = ViewFinder.findViewAsType(source, R.id.tv50PercentAiSub12, "field 'tv50PercentAiSub12'", AppCompatImageView.class);
    target.tv50PercentPlus = ViewFinder.findViewAsType(source, R.id.tv50PercentPlus, "field 'tv50PercentPlus'", AppCompatImageView.class);
    target.tv50PercentPlusSub3 = ViewFinder.findViewAsType(source, R.id.tv50PercentPlusSub3, "field 'tv50PercentPlusSub3'", AppCompatImageView.class);
    target.tv50PercentPlusSub12 = ViewFinder.findViewAsType(source, R.id.tv50PercentPlusSub12, "field 'tv50PercentPlusSub12'", AppCompatImageView.class);
    target.tvTitleSub1 = ViewFinder.findViewAsType(source, R.id.tvTitleSub1, "field 'tvTitleSub1'", AppCompatTextView.class);
    target.tvTitleSub3 = ViewFinder.findViewAsType(source, R.id.tvTitleSub3, "field 'tvTitleSub3'", AppCompatTextView.class);
    target.tvTitleSub12 = ViewFinder.findViewAsType(source, R.id.tvTitleSub12, "field 'tvTitleSub12'", AppCompatTextView.class);
    target.tvTitlePremium = ViewFinder.findViewAsType(source, R.id.tvTitlePremium, "field 'tvTitlePremium'", AppCompatTextView.class);
    target.tvTitleAiSub1 = ViewFinder.findViewAsType(source, R.id.tvTitleAiSub1, "field 'tvTitleAiSub1'", AppCompatTextView.class);
    target.tvTitleAiSub3 = ViewFinder.findViewAsType(source, R.id.tvTitleAiSub3, "field 'tvTitleAiSub3'", AppCompatTextView.class);
    target.tvTitleAiSub12 = ViewFinder.findViewAsType(source, R.id.tvTitleAiSub12, "field 'tvTitleAiSub12'", AppCompatTextView.class);
    target.tvTitlePlus = ViewFinder.findViewAsType(source, R.id.tvTitlePlus, "field 'tvTitlePlus'", AppCompatTextView.class);
    target.tvTitlePlusSub3 = ViewFinder.findViewAsType(source, R.id.tvTitlePlusSub3, "field 'tvTitlePlusSub3'", AppCompatTextView.class);
    target.tvTitlePlusSub12 = ViewFinder.findViewAsType(source, R.id.tvTitlePlusSub12, "field 'tvTitlePlusSub12'", AppCompatTextView.class);
    target.cbSub1 = ViewFinder.findViewAsType(source, R.id.cb_sub1, "field 'cbSub1'", AppCompatCheckBox.class);
    target.cbSub3 = ViewFinder.findViewAsType(source, R.id.cb_sub3, "field 'cbSub3'", AppCompatCheckBox.class);
    target.cbSub12 = ViewFinder.findViewAsType(source, R.id.cb_sub12, "field 'cbSub12'", AppCompatCheckBox.class);
    // The field is cbSubPre but the id is cb_premium. Keep both in step when either one is
    // renamed.
    target.cbSubPre = ViewFinder.findViewAsType(source, R.id.cb_premium, "field 'cbSubPre'", AppCompatCheckBox.class);
    target.cbAiSub1 = ViewFinder.findViewAsType(source, R.id.cb_ai_sub1, "field 'cbAiSub1'", AppCompatCheckBox.class);
    target.cbAiSub3 = ViewFinder.findViewAsType(source, R.id.cb_ai_sub3, "field 'cbAiSub3'", AppCompatCheckBox.class);
    target.cbAiSub12 = ViewFinder.findViewAsType(source, R.id.cb_ai_sub12, "field 'cbAiSub12'", AppCompatCheckBox.class);
    target.cbPlus = ViewFinder.findViewAsType(source, R.id.cb_plus, "field 'cbPlus'", AppCompatCheckBox.class);
    target.cbPlusSub3 = ViewFinder.findViewAsType(source, R.id.cb_plus_sub3, "field 'cbPlusSub3'", AppCompatCheckBox.class);
    target.cbPlusSub12 = ViewFinder.findViewAsType(source, R.id.cb_plus_sub12, "field 'cbPlusSub12'", AppCompatCheckBox.class);
    target.tv_price_sub1 = ViewFinder.findViewAsType(source, R.id.tv_price_sub1, "field 'tv_price_sub1'", AppCompatTextView.class);
    target.tv_price_sub3 = ViewFinder.findViewAsType(source, R.id.tv_price_sub3, "field 'tv_price_sub3'", AppCompatTextView.class);
    target.tv_price_sub12 = ViewFinder.findViewAsType(source, R.id.tv_price_sub12, "field 'tv_price_sub12'", AppCompatTextView.class);
    target.tv_price_premium = ViewFinder.findViewAsType(source, R.id.tv_price_premium, "field 'tv_price_premium'", AppCompatTextView.class);
    target.tv_sale_sub1 = ViewFinder.findViewAsType(source, R.id.tv_sale_sub1, "field 'tv_sale_sub1'", AppCompatTextView.class);
    target.tv_sale_sub3 = ViewFinder.findViewAsType(source, R.id.tv_sale_sub3, "field 'tv_sale_sub3'", AppCompatTextView.class);
    target.tv_sale_premium = ViewFinder.findViewAsType(source, R.id.tv_sale_premium, "field 'tv_sale_premium'", AppCompatTextView.class);
    target.tv_sale_sub12 = ViewFinder.findViewAsType(source, R.id.tv_sale_sub12, "field 'tv_sale_sub12'", AppCompatTextView.class);
    target.tv_old_price_sub1 = ViewFinder.findViewAsType(source, R.id.tv_old_price_sub1, "field 'tv_old_price_sub1'", AppCompatTextView.class);
    target.tv_old_price_sub3 = ViewFinder.findViewAsType(source, R.id.tv_old_price_sub3, "field 'tv_old_price_sub3'", AppCompatTextView.class);
    target.tv_old_price_premium = ViewFinder.findViewAsType(source, R.id.tv_old_price_premium, "field 'tv_old_price_premium'", AppCompatTextView.class);
    target.tv_old_price_sub12 = ViewFinder.findViewAsType(source, R.id.tv_old_price_sub12, "field 'tv_old_price_sub12'", AppCompatTextView.class);
    target.tv_month_price_sub3 = ViewFinder.findViewAsType(source, R.id.tv_month_price_sub3, "field 'tv_month_price_sub3'", AppCompatTextView.class);
    target.tv_month_price_sub12 = ViewFinder.findViewAsType(source, R.id.tv_month_price_sub12, "field 'tv_month_price_sub12'", AppCompatTextView.class);
    target.tv_month_price_ai_sub3 = ViewFinder.findViewAsType(source, R.id.tv_month_price_ai_sub3, "field 'tv_month_price_ai_sub3'", AppCompatTextView.class);
    target.tv_month_price_ai_sub12 = ViewFinder.findViewAsType(source, R.id.tv_month_price_ai_sub12, "field 'tv_month_price_ai_sub12'", AppCompatTextView.class);
    target.tv_month_price_premium = ViewFinder.findViewAsType(source, R.id.tv_month_price_premium, "field 'tv_month_price_premium'", AppCompatTextView.class);
    // Four layouts are wired the same way as the close buttons. A click reaches target.onClick(v)
    // with the layout itself as v, not a child view inside it.
    view = ViewFinder.findView(source, R.id.layoutSub1, "field 'layoutSub1' and method 'onClick'");
    target.layoutSub1 = ViewFinder.castView(view, R.id.layoutSub1, "field 'layoutSub1'", ConstraintLayout.class);
    layoutSub1View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findView(source, R.id.layoutSub3, "field 'layoutSub3' and method 'onClick'");
    target.layoutSub3 = ViewFinder.castView(view, R.id.layoutSub3, "field 'layoutSub3'", ConstraintLayout.class);
    layoutSub3View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findView(source, R.id.layoutSub12, "field 'layoutSub12' and method 'onClick'");
    target.layoutSub12 = ViewFinder.castView(view, R.id.layoutSub12, "field 'layoutSub12'", ConstraintLayout.class);
    layoutSub12View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findView(source, R.id.layoutPremium, "field 'layoutPremium' and method 'onClick'");
    target.layoutPremium = ViewFinder.castView(view, R.id.layoutPremium, "field 'layoutPremium'", ConstraintLayout.class);
    layoutPremiumView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price_ai_sub1 = ViewFinder.findViewAsType(source, R.id.tv_price_ai_sub1, "field 'tv_price_ai_sub1'", AppCompatTextView.class);
    target.tv_price_ai_sub3 = ViewFinder.findViewAsType(source, R.id.tv_price_ai_sub3, "field 'tv_price_ai_sub3'", AppCompatTextView.class);
    target.tv_price_ai_sub12 = ViewFinder.findViewAsType(source, R.id.tv_price_ai_sub12, "field 'tv_price_ai_sub12'", AppCompatTextView.class);
    target.tv_sale_ai_sub1 = ViewFinder.findViewAsType(source, R.id.tv_sale_ai_sub1, "field 'tv_sale_ai_sub1'", AppCompatTextView.class);
    target.tv_sale_ai_sub3 = ViewFinder.findViewAsType(source, R.id.tv_sale_ai_sub3, "field 'tv_sale_ai_sub3'", AppCompatTextView.class);
    target.tv_sale_ai_sub12 = ViewFinder.findViewAsType(source, R.id.tv_sale_ai_sub12, "field 'tv_sale_ai_sub12'", AppCompatTextView.class);
    target.tv_old_price_ai_sub1 = ViewFinder.findViewAsType(source, R.id.tv_old_price_ai_sub1, "field 'tv_old_price_ai_sub1'", AppCompatTextView.class);
    target.tv_old_price_ai_sub3 = ViewFinder.findViewAsType(source, R.id.tv_old_price_ai_sub3, "field 'tv_old_price_ai_sub3'", AppCompatTextView.class);
    target.tv_old_price_ai_sub12 = ViewFinder.findViewAsType(source, R.id.tv_old_price_ai_sub12, "field 'tv_old_price_ai_sub12'", AppCompatTextView.class);
    // Three more layouts follow the same pattern. Each is kept in its own *View field for unbind.
    view = ViewFinder.findView(source, R.id.layoutAiSub1, "field 'layoutAiSub1' and method 'onClick'");
    target.layoutAiSub1 = ViewFinder.castView(view, R.id.layoutAiSub1, "field 'layoutAiSub1'", ConstraintLayout.class);
    layoutAiSub1View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findView(source, R.id.layoutAiSub3, "field 'layoutAiSub3' and method 'onClick'");
    target.layoutAiSub3 = ViewFinder.castView(view, R.id.layoutAiSub3, "field 'layoutAiSub3'", ConstraintLayout.class);
    layoutAiSub3View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findView(source, R.id.layoutAiSub12, "field 'layoutAiSub12' and method 'onClick'");
    target.layoutAiSub12 = ViewFinder.castView(view, R.id.layoutAiSub12, "field 'layoutAiSub12'", ConstraintLayout.class);
    layoutAiSub12View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price_plus = ViewFinder.findViewAsType(source, R.id.tv_price_plus, "field 'tv_price_plus'", AppCompatTextView.class);
    target.tv_price_plus_sub3 = ViewFinder.findViewAsType(source, R.id.tv_price_plus_sub3, "field 'tv_price_plus_sub3'", AppCompatTextView.class);
    target.tv_price_plus_sub12 = ViewFinder.findViewAsType(source, R.id.tv_price_plus_sub12, "field 'tv_price_plus_sub12'", AppCompatTextView.class);
    target.tv_sale_plus = ViewFinder.findViewAsType(source, R.id.tv_sale_plus, "field 'tv_sale_plus'", AppCompatTextView.class);
    target.tv_sale_plus_sub3 = ViewFinder.findViewAsType(source, R.id.tv_sale_plus_sub3, "field 'tv_sale_plus_sub3'", AppCompatTextView.class);
    target.tv_sale_plus_sub12 = ViewFinder.findViewAsType(source, R.id.tv_sale_plus_sub12, "field 'tv_sale_plus_sub12'", AppCompatTextView.class);
    target.tv_old_price_plus = ViewFinder.findViewAsType(source, R.id.tv_old_price_plus, "field 'tv_old_price_plus'", AppCompatTextView.class);
    target.tv_old_price_plus_sub3 = ViewFinder.findViewAsType(source, R.id.tv_old_price_plus_sub3, "field 'tv_old_price_plus_sub3'", AppCompatTextView.class);
    target.tv_old_price_plus_sub12 = ViewFinder.findViewAsType(source, R.id.tv_old_price_plus_sub12, "field 'tv_old_price_plus_sub12'", AppCompatTextView.class);
    target.tv_month_price_plus = ViewFinder.findViewAsType(source, R.id.tv_month_price_plus, "field 'tv_month_price_plus'", AppCompatTextView.class);
    target.tv_month_price_plus_sub3 = ViewFinder.findViewAsType(source, R.id.tv_month_price_plus_sub3, "field 'tv_month_price_plus_sub3'", AppCompatTextView.class);
    target.tv_month_price_plus_sub12 = ViewFinder.findViewAsType(source, R.id.tv_month_price_plus_sub12, "field 'tv_month_price_plus_sub12'", AppCompatTextView.class);
    // Three layouts, same pattern. They bring the total of listener-bearing views to fourteen.
    view = ViewFinder.findView(source, R.id.layoutPlus, "field 'layoutPlus' and method 'onClick'");
    target.layoutPlus = ViewFinder.castView(view, R.id.layoutPlus, "field 'layoutPlus'", ConstraintLayout.class);
    layoutPlusView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findView(source, R.id.layoutPlusSub3, "field 'layoutPlusSub3' and method 'onClick'");
    target.layoutPlusSub3 = ViewFinder.castView(view, R.id.layoutPlusSub3, "field 'layoutPlusSub3'", ConstraintLayout.class);
    layoutPlusSub3View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findView(source, R.id.layoutPlusSub12, "field 'layoutPlusSub12' and method 'onClick'");
    target.layoutPlusSub12 = ViewFinder.castView(view, R.id.layoutPlusSub12, "field 'layoutPlusSub12'", ConstraintLayout.class);
    layoutPlusSub12View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTheBestSubPremium = ViewFinder.findViewAsType(source, R.id.tvTheBestSubPremium, "field 'tvTheBestSubPremium'", AppCompatTextView.class);
    target.tvTheBestSubAiPremium = ViewFinder.findViewAsType(source, R.id.tvTheBestSubAiPremium, "field 'tvTheBestSubAiPremium'", AppCompatTextView.class);
    target.tvTheBestSubPlusPremium = ViewFinder.findViewAsType(source, R.id.tvTheBestSubPlusPremium, "field 'tvTheBestSubPlusPremium'", AppCompatTextView.class);
    target.tvPremium = ViewFinder.findViewAsType(source, R.id.tvPremium, "field 'tvPremium'", AppCompatTextView.class);
    target.tvPremiumAi = ViewFinder.findViewAsType(source, R.id.tvPremiumAi, "field 'tvPremiumAi'", AppCompatTextView.class);
    target.tvPremiumPlus = ViewFinder.findViewAsType(source, R.id.tvPremiumPlus, "field 'tvPremiumPlus'", AppCompatTextView.class);
    // These avatar ids must resolve to CircleImageView.
    target.ivAvatarPremium = ViewFinder.findViewAsType(source, R.id.ivAvatarPremium, "field 'ivAvatarPremium'", CircleImageView.class);
    target.ivAvatarAi = ViewFinder.findViewAsType(source, R.id.ivAvatarAi, "field 'ivAvatarAi'", CircleImageView.class);
    target.ivAvatarPlus = ViewFinder.findViewAsType(source, R.id.ivAvatarPlus, "field 'ivAvatarPlus'", CircleImageView.class);
    target.tvUserPremium = ViewFinder.findViewAsType(source, R.id.tvUserPremium, "field 'tvUserPremium'", AppCompatTextView.class);
    target.tvUserAi = ViewFinder.findViewAsType(source, R.id.tvUserAi, "field 'tvUserAi'", AppCompatTextView.class);
    target.tvUserPlus = ViewFinder.findViewAsType(source, R.id.tvUserPlus, "field 'tvUserPlus'", AppCompatTextView.class);
    target.tvNumber1 = ViewFinder.findViewAsType(source, R.id.tvNumber1, "field 'tvNumber1'", AppCompatTextView.class);
    target.tvNumber2 = ViewFinder.findViewAsType(source, R.id.tvNumber2, "field 'tvNumber2'", AppCompatTextView.class);
    target.tvNumber3 = ViewFinder.findViewAsType(source, R.id.tvNumber3, "field 'tvNumber3'", AppCompatTextView.class);
    target.tvNumber4 = ViewFinder.findViewAsType(source, R.id.tvNumber4, "field 'tvNumber4'", AppCompatTextView.class);
    target.tvNumber5 = ViewFinder.findViewAsType(source, R.id.tvNumber5, "field 'tvNumber5'", AppCompatTextView.class);
    target.tvNumber1Ai = ViewFinder.findViewAsType(source, R.id.tvNumber1Ai, "field 'tvNumber1Ai'", AppCompatTextView.class);
    target.tvNumber2Ai = ViewFinder.findViewAsType(source, R.id.tvNumber2Ai, "field 'tvNumber2Ai'", AppCompatTextView.class);
    target.tvNumber3Ai = ViewFinder.findViewAsType(source, R.id.tvNumber3Ai, "field 'tvNumber3Ai'", AppCompatTextView.class);
    target.tvNumber4Ai = ViewFinder.findViewAsType(source, R.id.tvNumber4Ai, "field 'tvNumber4Ai'", AppCompatTextView.class);
    target.tvNumber5Ai = ViewFinder.findViewAsType(source, R.id.tvNumber5Ai, "field 'tvNumber5Ai'", AppCompatTextView.class);
    target.tvNumber1Plus = ViewFinder.findViewAsType(source, R.id.tvNumber1Plus, "field 'tvNumber1Plus'", AppCompatTextView.class);
    target.tvNumber2Plus = ViewFinder.findViewAsType(source, R.id.tvNumber2Plus, "field 'tvNumber2Plus'", AppCompatTextView.class);
    target.tvNumber3Plus = ViewFinder.findViewAsType(source, R.id.tvNumber3Plus, "field 'tvNumber3Plus'", AppCompatTextView.class);
    target.tvNumber4Plus = ViewFinder.findViewAsType(source, R.id.tvNumber4Plus, "field 'tvNumber4Plus'", AppCompatTextView.class);
    target.tvNumber5Plus = ViewFinder.findViewAsType(source, R.id.tvNumber5Plus, "field 'tvNumber5Plus'", AppCompatTextView.class);
    target.title_feedback = ViewFinder.findViewAsType(source, R.id.title_feedback, "field 'title_feedback'", TextView.class);
    target.title_certificate = ViewFinder.findViewAsType(source, R.id.title_certificate, "field 'title_certificate'", TextView.class);
    // The three pagers and the three indicators below are bound as separate fields. Any pairing
    // between a pager and an indicator is left to target.
    target.viewPagerPremium = ViewFinder.findViewAsType(source, R.id.viewPagerPremium, "field 'viewPagerPremium'", ViewPager.class);
    target.viewPagerPremiumAi = ViewFinder.findViewAsType(source, R.id.viewPagerPremiumAi, "field 'viewPagerPremiumAi'", ViewPager.class);
    target.viewPagerPremiumPlus = ViewFinder.findViewAsType(source, R.id.viewPagerPremiumPlus, "field 'viewPagerPremiumPlus'", ViewPager.class);
    target.pageIndicatorView = ViewFinder.findViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.pageIndicatorViewAi = ViewFinder.findViewAsType(source, R.id.pageIndicatorViewAi, "field 'pageIndicatorViewAi'", PageIndicatorView.class);
    target.pageIndicatorViewPlus = ViewFinder.findViewAsType(source, R.id.pageIndicatorViewPlus, "field 'pageIndicatorViewPlus'", PageIndicatorView.class);
    target.userPremium = ViewFinder.findViewAsType(source, R.id.userPremium, "field 'userPremium'", ConstraintLayout.class);
    target.userPremiumAi = ViewFinder.findViewAsType(source, R.id.userPremiumAi, "field 'userPremiumAi'", ConstraintLayout.class);
    target.userPremiumPlus = ViewFinder.findViewAsType(source, R.id.userPremiumPlus, "field 'userPremiumPlus'", ConstraintLayout.class);
    // btn_upgrade is the only upgrade button in this class that gets a listener. btnUpgradeAi and
    // the three btn_banking views below are bound as fields only.
    view = ViewFinder.findView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onClick'");
    target.btnUpgrade = ViewFinder.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", AppCompatButton.class);
    btnUpgradeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnUpgradeAi = ViewFinder.findViewAsType(source, R.id.btn_upgradeAi, "field 'btnUpgradeAi'", AppCompatButton.class);
    target.btnBanking = ViewFinder.findViewAsType(source, R.id.btn_banking, "field 'btnBanking'", LinearLayoutCompat.class);
    target.btnBankingAi = ViewFinder.findViewAsType(source, R.id.btn_bankingAi, "field 'btnBankingAi'", LinearLayoutCompat.class);
    target.btnBankingPlus = ViewFinder.findViewAsType(source, R.id.btn_bankingPlus, "field 'btnBankingPlus'", LinearLayoutCompat.class);
    // findView is used without a type, so no cast is checked. These ids may hold any View
    // subclass, since the target fields take a plain View.
    target.layoutFloatingActionBottom = ViewFinder.findView(source, R.id.layoutFloatingActionBottom, "field 'layoutFloatingActionBottom'");
    target.btnFloatingDiscount = ViewFinder.findView(source, R.id.btnFloatingDiscount, "field 'btnFloatingDiscount'");
    target.tvDiscount = ViewFinder.findViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", AppCompatTextView.class);
    target.btnFloatingBanking = ViewFinder.findView(source, R.id.btnFloatingBanking, "field 'btnFloatingBanking'");
    target.scrollParent = ViewFinder.findViewAsType(source, R.id.scroll_parent, "field 'scrollParent'", NestedScrollView.class);
    target.layoutCountDown = ViewFinder.findView(source, R.id.layoutCountDown, "field 'layoutCountDown'");
    target.layoutCountDownAi = ViewFinder.findView(source, R.id.layoutCountDownAi, "field 'layoutCountDownAi'");
    target.layoutCountDownPlus = ViewFinder.findView(source, R.id.layoutCountDownPlus, "field 'layoutCountDownPlus'");
    target.tvDay = ViewFinder.findViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = ViewFinder.findViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = ViewFinder.findViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = ViewFinder.findViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvDayDesc = ViewFinder.findViewAsType(source, R.id.tv_day_desc, "field 'tvDayDesc'", TextView.class);
    target.tvHourDesc = ViewFinder.findViewAsType(source, R.id.tv_hour_desc, "field 'tvHourDesc'", TextView.class);
    target.tvMinDesc = ViewFinder.findViewAsType(source, R.id.tv_minute_desc, "field 'tvMinDesc'", TextView.class);
    target.tvSecDesc = ViewFinder.findViewAsType(source, R.id.tv_second_desc, "field 'tvSecDesc'", TextView.class);
    // The tab views differ in type. tivPlusTab must be a TabItemCustomViewPackage, while
    // tivStandardTab and tivAiTab must be TextViews, and the bt_plusTab ids must be LinearLayouts.
    target.tivStandardTab = ViewFinder.findViewAsType(source, R.id.tivStandardTab, "field 'tivStandardTab'", TextView.class);
    target.tivAiTab = ViewFinder.findViewAsType(source, R.id.tivAiTab, "field 'tivAiTab'", TextView.class);
    target.tivPlusTab = ViewFinder.findViewAsType(source, R.id.tivPlusTab, "field 'tivPlusTab'", TabItemCustomViewPackage.class);
    target.btAiTab = ViewFinder.findViewAsType(source, R.id.bt_aiTab, "field 'btAiTab'", TextView.class);
    target.btPlusTabAi = ViewFinder.findViewAsType(source, R.id.bt_plusTabAi, "field 'btPlusTabAi'", LinearLayout.class);
    target.tvStandardTabAi = ViewFinder.findViewAsType(source, R.id.tvStandardTabAi, "field 'tvStandardTabAi'", TextView.class);
    target.tvStandardTabPlus = ViewFinder.findViewAsType(source, R.id.tvStandardTabPlus, "field 'tvStandardTabPlus'", TextView.class);
    target.btPlusTab = ViewFinder.findViewAsType(source, R.id.bt_plusTab, "field 'btPlusTab'", LinearLayout.class);
    target.tvAiTabPlus = ViewFinder.findViewAsType(source, R.id.tvAiTabPlus, "field 'tvAiTabPlus'", TextView.class);
    target.layoutBenefits = ViewFinder.findViewAsType(source, R.id.layoutBenefits, "field 'layoutBenefits'", CardView.class);
    target.layoutUpgradePremium = ViewFinder.findViewAsType(source, R.id.layoutUpgradePremium, "field 'layoutUpgradePremium'", ConstraintLayout.class);
    target.layoutUpgradeAi = ViewFinder.findViewAsType(source, R.id.layoutUpgradeAi, "field 'layoutUpgradeAi'", ConstraintLayout.class);
    target.layoutTextSaleSub1Ai = ViewFinder.findViewAsType(source, R.id.layoutTextSaleSub1Ai, "field 'layoutTextSaleSub1Ai'", ConstraintLayout.class);
    target.layoutTextSaleSub3Ai = ViewFinder.findViewAsType(source, R.id.layoutTextSaleSub3Ai, "field 'layoutTextSaleSub3Ai'", ConstraintLayout.class);
    target.layoutTextSaleSub12Ai = ViewFinder.findViewAsType(source, R.id.layoutTextSaleSub12Ai, "field 'layoutTextSaleSub12Ai'", ConstraintLayout.class);
    target.tvSalePercentSub1Ai = ViewFinder.findViewAsType(source, R.id.tvSalePercentSub1Ai, "field 'tvSalePercentSub1Ai'", TextView.class);
    target.tvSalePercentSub3Ai = ViewFinder.findViewAsType(source, R.id.tvSalePercentSub3Ai, "field 'tvSalePercentSub3Ai'", TextView.class);
    target.tvSalePercentSub12Ai = ViewFinder.findViewAsType(source, R.id.tvSalePercentSub12Ai, "field 'tvSalePercentSub12Ai'", TextView.class);
    target.layoutUpgradePlus = ViewFinder.findViewAsType(source, R.id.layoutUpgradePlus, "field 'layoutUpgradePlus'", ConstraintLayout.class);
    target.layoutTextSalePlus = ViewFinder.findViewAsType(source, R.id.layoutTextSalePlus, "field 'layoutTextSalePlus'", ConstraintLayout.class);
    target.layoutTextSaleSub3Plus = ViewFinder.findViewAsType(source, R.id.layoutTextSaleSub3Plus, "field 'layoutTextSaleSub3Plus'", ConstraintLayout.class);
    target.layoutTextSaleSub12Plus = ViewFinder.findViewAsType(source, R.id.layoutTextSaleSub12Plus, "field 'layoutTextSaleSub12Plus'", ConstraintLayout.class);
    target.tvSalePercentPlus = ViewFinder.findViewAsType(source, R.id.tvSalePercentPlus, "field 'tvSalePercentPlus'", TextView.class);
    target.tvSalePercentSub3Plus = ViewFinder.findViewAsType(source, R.id.tvSalePercentSub3Plus, "field 'tvSalePercentSub3Plus'", TextView.class);
    target.tvSalePercentSub12Plus = ViewFinder.findViewAsType(source, R.id.tvSalePercentSub12Plus, "field 'tvSalePercentSub12Plus'", TextView.class);
    target.llcTabPackage = ViewFinder.findViewAsType(source, R.id.llcTabPackage, "field 'llcTabPackage'", LinearLayoutCompat.class);
    target.llcTabPackageAi = ViewFinder.findViewAsType(source, R.id.llcTabPackageAi, "field 'llcTabPackageAi'", LinearLayoutCompat.class);
    target.llcTabPackagePlus = ViewFinder.findViewAsType(source, R.id.llcTabPackagePlus, "field 'llcTabPackagePlus'", LinearLayoutCompat.class);
    target.tvDiscountPercent = ViewFinder.findViewAsType(source, R.id.tvDiscountPercent, "field 'tvDiscountPercent'", TextView.class);
    target.tvFloatingBanking = ViewFinder.findViewAsType(source, R.id.tvFloatingBanking, "field 'tvFloatingBanking'", TextView.class);
    target.ivCode = ViewFinder.findViewAsType(source, R.id.ivCode, "field 'ivCode'", AppCompatImageView.class);
    // Colors and strings are resolved through source's context, so they follow that context's
    // theme, night mode and locale at bind time. They are stored as plain values and do not follow
    // a later configuration change unless a new bind takes place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorBlack = ContextCompat.getColor(context, android.R.color.black);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
    // Both the day and the night text colors are loaded. Which one applies is left to target.
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    // Four unit labels are read once per bind. unbind leaves them in place.
    target.hour = res.getString(R.string.hour);
    target.minute = res.getString(R.string.minute);
    target.second = res.getString(R.string.second);
    target.day = res.getString(R.string.day);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing below after the field itself is
    // nulled.
    PremiumBSDF target = this.target;
    // Rule: unbind runs at most once per binding object. A second call throws
    // IllegalStateException with "Bindings already cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before any view field. A second unbind then hits the null check above
    // and throws, instead of clearing again. From here on only the local copy is used.
    this.target = null;

    // Nulled so that target keeps no reference to the view tree once unbound. Code in PremiumBSDF
    // that reads these fields after unbind must expect null.
    target.lnDiscount = null;
    target.lnDiscountAi = null;
    target.lnDiscountPlus = null;
    target.tvGiftCode = null;
    target.ivDeleteGiftCode = null;
    target.tvGiftCodeAi = null;
    target.ivDeleteGiftCodeAi = null;
    target.tvGiftCodePlus = null;
    target.ivDeleteGiftCodePlus = null;
    target.btnDiscount = null;
    target.btnDiscountAi = null;
    target.btnDiscountPlus = null;
    target.ivBackgroundPremium = null;
    target.ivBackgroundTopBenefit = null;
    target.ivUserPremium = null;
    target.tvPrivacyPolicy = null;
    target.tvTermsOfService = null;
    target.tvPrivacyPolicyAi = null;
    target.tvTermsOfServiceAi = null;
    target.tvPrivacyPolicyPlus = null;
    target.tvTermsOfServicePlus = null;
    target.ivFacebook = null;
    target.ivFacebookAi = null;
    target.ivFacebookPlus = null;
    target.btnUpgradePremium = null;
    target.btnUpgradePremiumAi = null;
    target.btnUpgradePremiumPlus = null;
    target.rcvUserFeedBack = null;
    target.rcvUserFeedBackAi = null;
    target.rcvUserFeedBackPlus = null;
    target.rcvCertificate = null;
    target.rcvCertificateAi = null;
    target.rcvCertificatePlus = null;
    target.closeBtn = null;
    target.closeBtnAi = null;
    target.closeBtnPlus = null;
    target.tv_email_phone = null;
    target.tv_email_phone_ai = null;
    target.tv_email_phone_plus = null;
    target.tv50PercentSub1 = null;
    target.tv50PercentSub3 = null;
    target.tv50PercentSub12 = null;
    target.tv50PercentPremium = null;
    target.layoutTextSalePremium = null;
    target.layoutTextSaleSub12 = null;
    target.layoutTextSaleSub3 = null;
    target.tvSalePercentPremium = null;
    target.tvSalePercentSub12 = null;
    target.tvSalePercentSub3 = null;
    target.tv50PercentAiSub1 = null;
    target.tv50PercentAiSub3 = null;
    target.tv50PercentAiSub12 = null;
    target.tv50PercentPlus = null;
    target.tv50PercentPlusSub3 = null;
    target.tv50PercentPlusSub12 = null;
    target.tvTitleSub1 = null;
    target.tvTitleSub3 = null;
    target.tvTitleSub12 = null;
    target.tvTitlePremium = null;
    target.tvTitleAiSub1 = null;
    target.tvTitleAiSub3 = null;
    target.tvTitleAiSub12 = null;
    target.tvTitlePlus = null;
    target.tvTitlePlusSub3 = null;
    target.tvTitlePlusSub12 = null;
    target.cbSub1 = null;
    target.cbSub3 = null;
    target.cbSub12 = null;
    target.cbSubPre = null;
    target.cbAiSub1 = null;
    target.cbAiSub3 = null;
    target.cbAiSub12 = null;
    target.cbPlus = null;
    target.cbPlusSub3 = null;
    target.cbPlusSub12 = null;
    target.tv_price_sub1 = null;
    target.tv_price_sub3 = null;
    target.tv_price_sub12 = null;
    target.tv_price_premium = null;
    target.tv_sale_sub1 = null;
    target.tv_sale_sub3 = null;
    target.tv_sale_premium = null;
    target.tv_sale_sub12 = null;
    target.tv_old_price_sub1 = null;
    target.tv_old_price_sub3 = null;
    target.tv_old_price_premium = null;
    target.tv_old_price_sub12 = null;
    target.tv_month_price_sub3 = null;
    target.tv_month_price_sub12 = null;
    target.tv_month_price_ai_sub3 = null;
    target.tv_month_price_ai_sub12 = null;
    target.tv_month_price_premium = null;
    target.layoutSub1 = null;
    target.layoutSub3 = null;
    target.layoutSub12 = null;
    target.layoutPremium = null;
    target.tv_price_ai_sub1 = null;
    target.tv_price_ai_sub3 = null;
    target.tv_price_ai_sub12 = null;
    target.tv_sale_ai_sub1 = null;
    target.tv_sale_ai_sub3 = null;
    target.tv_sale_ai_sub12 = null;
    target.tv_old_price_ai_sub1 = null;
    target.tv_old_price_ai_sub3 = null;
    target.tv_old_price_ai_sub12 = null;
    target.layoutAiSub1 = null;
    target.layoutAiSub3 = null;
    target.layoutAiSub12 = null;
    target.tv_price_plus = null;
    target.tv_price_plus_sub3 = null;
    target.tv_price_plus_sub12 = null;
    target.tv_sale_plus = null;
    target.tv_sale_plus_sub3 = null;
    target.tv_sale_plus_sub12 = null;
    target.tv_old_price_plus = null;
    target.tv_old_price_plus_sub3 = null;
    target.tv_old_price_plus_sub12 = null;
    target.tv_month_price_plus = null;
    target.tv_month_price_plus_sub3 = null;
    target.tv_month_price_plus_sub12 = null;
    target.layoutPlus = null;
    target.layoutPlusSub3 = null;
    target.layoutPlusSub12 = null;
    target.tvTheBestSubPremium = null;
    target.tvTheBestSubAiPremium = null;
    target.tvTheBestSubPlusPremium = null;
    target.tvPremium = null;
    target.tvPremiumAi = null;
    target.tvPremiumPlus = null;
    target.ivAvatarPremium = null;
    target.ivAvatarAi = null;
    target.ivAvatarPlus = null;
    target.tvUserPremium = null;
    target.tvUserAi = null;
    target.tvUserPlus = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvNumber3 = null;
    target.tvNumber4 = null;
    target.tvNumber5 = null;
    target.tvNumber1Ai = null;
    target.tvNumber2Ai = null;
    target.tvNumber3Ai = null;
    target.tvNumber4Ai = null;
    target.tvNumber5Ai = null;
    target.tvNumber1Plus = null;
    target.tvNumber2Plus = null;
    target.tvNumber3Plus = null;
    target.tvNumber4Plus = null;
    target.tvNumber5Plus = null;
    target.title_feedback = null;
    target.title_certificate = null;
    target.viewPagerPremium = null;
    target.viewPagerPremiumAi = null;
    target.viewPagerPremiumPlus = null;
    target.pageIndicatorView = null;
    target.pageIndicatorViewAi = null;
    target.pageIndicatorViewPlus = null;
    target.userPremium = null;
    target.userPremiumAi = null;
    target.userPremiumPlus = null;
    target.btnUpgrade = null;
    target.btnUpgradeAi = null;
    target.btnBanking = null;
    target.btnBankingAi = null;
    target.btnBankingPlus = null;
    target.layoutFloatingActionBottom = null;
    target.btnFloatingDiscount = null;
    target.tvDiscount = null;
    target.btnFloatingBanking = null;
    target.scrollParent = null;
    target.layoutCountDown = null;
    target.layoutCountDownAi = null;
    target.layoutCountDownPlus = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvDayDesc = null;
    target.tvHourDesc = null;
    target.tvMinDesc = null;
    target.tvSecDesc = null;
    target.tivStandardTab = null;
    target.tivAiTab = null;
    target.tivPlusTab = null;
    target.btAiTab = null;
    target.btPlusTabAi = null;
    target.tvStandardTabAi = null;
    target.tvStandardTabPlus = null;
    target.btPlusTab = null;
    target.tvAiTabPlus = null;
    target.layoutBenefits = null;
    target.layoutUpgradePremium = null;
    target.layoutUpgradeAi = null;
    target.layoutTextSaleSub1Ai = null;
    target.layoutTextSaleSub3Ai = null;
    target.layoutTextSaleSub12Ai = null;
    target.tvSalePercentSub1Ai = null;
    target.tvSalePercentSub3Ai = null;
    target.tvSalePercentSub12Ai = null;
    target.layoutUpgradePlus = null;
    target.layoutTextSalePlus = null;
    target.layoutTextSaleSub3Plus = null;
    target.layoutTextSaleSub12Plus = null;
    target.tvSalePercentPlus = null;
    target.tvSalePercentSub3Plus = null;
    target.tvSalePercentSub12Plus = null;
    target.llcTabPackage = null;
    target.llcTabPackageAi = null;
    target.llcTabPackagePlus = null;
    target.tvDiscountPercent = null;
    target.tvFloatingBanking = null;
    target.ivCode = null;

    // Listeners are removed through the View references kept in the *View fields, because the
    // matching target fields were already nulled above. Removing each listener drops the view's
    // reference to the listener and so to the fragment it captured. A view that gets a listener in
    // the constructor but is left out here stays wired to the fragment after unbind.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    closeBtnAiView.setOnClickListener(null);
    closeBtnAiView = null;
    closeBtnPlusView.setOnClickListener(null);
    closeBtnPlusView = null;
    layoutSub1View.setOnClickListener(null);
    layoutSub1View = null;
    layoutSub3View.setOnClickListener(null);
    layoutSub3View = null;
    layoutSub12View.setOnClickListener(null);
    layoutSub12View = null;
    layoutPremiumView.setOnClickListener(null);
    layoutPremiumView = null;
    layoutAiSub1View.setOnClickListener(null);
    layoutAiSub1View = null;
    layoutAiSub3View.setOnClickListener(null);
    layoutAiSub3View = null;
    layoutAiSub12View.setOnClickListener(null);
    layoutAiSub12View = null;
    layoutPlusView.setOnClickListener(null);
    layoutPlusView = null;
    layoutPlusSub3View.setOnClickListener(null);
    layoutPlusSub3View = null;
    layoutPlusSub12View.setOnClickListener(null);
    layoutPlusSub12View = null;
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
  }
}

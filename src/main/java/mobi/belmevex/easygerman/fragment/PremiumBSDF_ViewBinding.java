/*
 * Connects a PremiumBSDF instance to the views of an already inflated layout and later disconnects
 * it. The constructor looks up each required view by id under the root it is given, casts it to
 * the expected widget type and writes it straight into a field of the target. It attaches one
 * debounced click listener to each of fourteen of those views, and every one of them forwards to
 * the target's single onClick method. It also reads four colours and four strings once from the
 * root's Context. unbind reverses this: it nulls the target's view fields, detaches those fourteen
 * listeners and drops every reference it held, and it may run only once.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each instance serves one target and one view tree. Because it writes the target's fields
 * directly from the same package, none of those fields can be private in PremiumBSDF; making any
 * of them private breaks this class.
 */
public class PremiumBSDF_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. unbind treats null here as "already unbound" and
   * throws, so it can succeed only once.
   */
  private PremiumBSDF target;

  /**
   * This field and the thirteen below keep each view that received a click listener, typed as
   * plain View. unbind needs them to detach the listeners after it has already nulled the matching
   * fields on the target.
   */
  private View closeBtnView;

  /**
   * Same role as closeBtnView, for the view with id close_btn_ai.
   */
  private View closeBtnAiView;

  /**
   * Same role as closeBtnView, for the view with id close_btn_plus.
   */
  private View closeBtnPlusView;

  /**
   * Keeps the layout_sub1 container so unbind can detach its click listener.
   */
  private View layoutSub1View;

  /**
   * Keeps the layout_sub3 container so unbind can detach its click listener.
   */
  private View layoutSub3View;

  /**
   * Keeps the layout_sub12 container so unbind can detach its click listener.
   */
  private View layoutSub12View;

  /**
   * Keeps the layout_premium container so unbind can detach its click listener.
   */
  private View layoutPremiumView;

  /**
   * Keeps the layout_ai_sub1 container so unbind can detach its click listener.
   */
  private View layoutAiSub1View;

  /**
   * Keeps the layout_ai_sub3 container so unbind can detach its click listener.
   */
  private View layoutAiSub3View;

  /**
   * Keeps the layout_ai_sub12 container so unbind can detach its click listener.
   */
  private View layoutAiSub12View;

  /**
   * Keeps the layout_plus container so unbind can detach its click listener.
   */
  private View layoutPlusView;

  /**
   * Keeps the layout_plus_sub3 container so unbind can detach its click listener.
   */
  private View layoutPlusSub3View;

  /**
   * Keeps the layout_plus_sub12 container so unbind can detach its click listener.
   */
  private View layoutPlusSub12View;

  /**
   * Keeps the btn_upgrade button so unbind can detach its click listener. No counterpart exists
   * for btn_upgrade_ai, which gets no listener here.
   */
  private View btnUpgradeView;

  /**
   * Must run on the main thread, because it sets listeners on views and reads them. The source
   * must be the inflated root that contains every id listed below. Any one missing id, or a view
   * of another type, makes the whole constructor throw.
   */
  @UiThread
  public PremiumBSDF_ViewBinding(PremiumBSDF target, View source) {
    // Stored before any lookup. If a lookup later throws, the fields already written on the target
    // stay set, but no binding object is returned, so unbind can never run for them.
    this.target = target;

    // One scratch variable is reused for each view that also gets a listener. It holds the uncast
    // View so that the same object can go both into the target's typed field and into this class's
    // own View field.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the class given. It throws
    // IllegalStateException when the id is absent or the view has another type, and the quoted
    // description appears in that message. Every plain lookup in this constructor follows that
    // rule.
    target.lnDiscount = Utils.findRequiredViewAsType(source, R.id.ln_discount, "field 'lnDiscount'", ConstraintLayout.class);
    target.lnDiscountAi = Utils.findRequiredViewAsType(source, R.id.ln_discount_ai, "field 'lnDiscountAi'", ConstraintLayout.class);
    target.lnDiscountPlus = Utils.findRequiredViewAsType(source, R.id.ln_discount_plus, "field 'lnDiscountPlus'", ConstraintLayout.class);
    // The gift-code text and delete-icon pairs come in three sets: unsuffixed, Ai and Plus. Each
    // set must exist in the layout, even if only one set is on screen at a time.
    target.tvGiftCode = Utils.findRequiredViewAsType(source, R.id.tv_gift_code, "field 'tvGiftCode'", AppCompatTextView.class);
    target.ivDeleteGiftCode = Utils.findRequiredViewAsType(source, R.id.iv_delete_gift_code, "field 'ivDeleteGiftCode'", AppCompatImageView.class);
    target.tvGiftCodeAi = Utils.findRequiredViewAsType(source, R.id.tv_gift_code_ai, "field 'tvGiftCodeAi'", AppCompatTextView.class);
    target.ivDeleteGiftCodeAi = Utils.findRequiredViewAsType(source, R.id.iv_delete_gift_code_ai, "field 'ivDeleteGiftCodeAi'", AppCompatImageView.class);
    target.tvGiftCodePlus = Utils.findRequiredViewAsType(source, R.id.tv_gift_code_plus, "field 'tvGiftCodePlus'", AppCompatTextView.class);
    target.ivDeleteGiftCodePlus = Utils.findRequiredViewAsType(source, R.id.iv_delete_gift_code_plus, "field 'ivDeleteGiftCodePlus'", AppCompatImageView.class);
    // These three are declared as LinearLayout, so the XML elements behind btn_discount,
    // btn_discount_ai and btn_discount_plus must be LinearLayout or a subclass of it.
    target.btnDiscount = Utils.findRequiredViewAsType(source, R.id.btn_discount, "field 'btnDiscount'", LinearLayout.class);
    target.btnDiscountAi = Utils.findRequiredViewAsType(source, R.id.btn_discount_ai, "field 'btnDiscountAi'", LinearLayout.class);
    target.btnDiscountPlus = Utils.findRequiredViewAsType(source, R.id.btn_discount_plus, "field 'btnDiscountPlus'", LinearLayout.class);
    // Background and user images are bound only once here, with no Ai or Plus variants, unlike
    // most of the groups around them.
    target.ivBackgroundPremium = Utils.findRequiredViewAsType(source, R.id.iv_background_premium, "field 'ivBackgroundPremium'", AppCompatImageView.class);
    target.ivBackgroundTopBenefit = Utils.findRequiredViewAsType(source, R.id.iv_background_top_benefit, "field 'ivBackgroundTopBenefit'", AppCompatImageView.class);
    target.ivUserPremium = Utils.findRequiredViewAsType(source, R.id.iv_user_premium, "field 'ivUserPremium'", AppCompatImageView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", AppCompatTextView.class);
    target.tvTermsOfService = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_service, "field 'tvTermsOfService'", AppCompatTextView.class);
    target.tvPrivacyPolicyAi = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy_ai, "field 'tvPrivacyPolicyAi'", AppCompatTextView.class);
    target.tvTermsOfServiceAi = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_service_ai, "field 'tvTermsOfServiceAi'", AppCompatTextView.class);
    target.tvPrivacyPolicyPlus = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy_plus, "field 'tvPrivacyPolicyPlus'", AppCompatTextView.class);
    target.tvTermsOfServicePlus = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_service_plus, "field 'tvTermsOfServicePlus'", AppCompatTextView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivFacebook'", AppCompatImageView.class);
    target.ivFacebookAi = Utils.findRequiredViewAsType(source, R.id.iv_facebook_ai, "field 'ivFacebookAi'", AppCompatImageView.class);
    target.ivFacebookPlus = Utils.findRequiredViewAsType(source, R.id.iv_facebook_plus, "field 'ivFacebookPlus'", AppCompatImageView.class);
    // These are typed LinearLayoutCompat, not buttons. Only the target's own code can make them
    // react to taps, because no listener is set on them here.
    target.btnUpgradePremium = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_premium, "field 'btnUpgradePremium'", LinearLayoutCompat.class);
    target.btnUpgradePremiumAi = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_premium_ai, "field 'btnUpgradePremiumAi'", LinearLayoutCompat.class);
    target.btnUpgradePremiumPlus = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_premium_plus, "field 'btnUpgradePremiumPlus'", LinearLayoutCompat.class);
    // The RecyclerViews are only located and stored here. Adapters and layout managers are not
    // set, so the target must supply both before these lists show anything.
    target.rcvUserFeedBack = Utils.findRequiredViewAsType(source, R.id.rcv_user_feed_back, "field 'rcvUserFeedBack'", RecyclerView.class);
    target.rcvUserFeedBackAi = Utils.findRequiredViewAsType(source, R.id.rcv_user_feed_back_ai, "field 'rcvUserFeedBackAi'", RecyclerView.class);
    target.rcvUserFeedBackPlus = Utils.findRequiredViewAsType(source, R.id.rcv_user_feed_back_plus, "field 'rcvUserFeedBackPlus'", RecyclerView.class);
    target.rcvCertificate = Utils.findRequiredViewAsType(source, R.id.rcv_certificate, "field 'rcvCertificate'", RecyclerView.class);
    target.rcvCertificateAi = Utils.findRequiredViewAsType(source, R.id.rcv_certificate_ai, "field 'rcvCertificateAi'", RecyclerView.class);
    target.rcvCertificatePlus = Utils.findRequiredViewAsType(source, R.id.rcv_certificate_plus, "field 'rcvCertificatePlus'", RecyclerView.class);
    // For views that also need a click handler, the lookup and the cast are split in two.
    // findRequiredView fetches the raw View, which is later needed for the listener, and castView
    // then checks and converts it for the typed field.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    // castView throws IllegalStateException if close_btn is not an AppCompatImageView, before any
    // listener is attached.
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", AppCompatImageView.class);
    // The listener is detached through this saved reference in unbind. Without it, the listener
    // would stay on the view after the target field is nulled.
    closeBtnView = view;
    // DebouncingOnClickListener lets a click through only if no other debounced click has fired
    // since the last main-loop pass. A second tap in the same frame, on this view or on any other
    // of the fourteen, is dropped. The anonymous class captures target, so this view keeps the
    // fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call the same target method and pass the clicked view. onClick
        // must therefore tell the sources apart by v's id; for example, tapping layout_sub3
        // arrives as onClick with the layout_sub3 view.
        target.onClick(v);
      }
    });
    // Same pattern as close_btn: the typed field, the saved View and a debounced forward to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.close_btn_ai, "field 'closeBtnAi' and method 'onClick'");
    target.closeBtnAi = Utils.castView(view, R.id.close_btn_ai, "field 'closeBtnAi'", AppCompatImageView.class);
    closeBtnAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The third close view follows the same three steps. Its listener is removed by the
    // closeBtnPlusView pair in unbind.
    view = Utils.findRequiredView(source, R.id.close_btn_plus, "field 'closeBtnPlus' and method 'onClick'");
    target.closeBtnPlus = Utils.castView(view, R.id.close_btn_plus, "field 'closeBtnPlus'", AppCompatImageView.class);
    closeBtnPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three are plain TextView rather than AppCompatTextView. If the layout element is
    // either one, the cast still succeeds, because AppCompatTextView extends TextView.
    target.tv_email_phone = Utils.findRequiredViewAsType(source, R.id.tv_email_phone, "field 'tv_email_phone'", TextView.class);
    target.tv_email_phone_ai = Utils.findRequiredViewAsType(source, R.id.tv_email_phone_ai, "field 'tv_email_phone_ai'", TextView.class);
    target.tv_email_phone_plus = Utils.findRequiredViewAsType(source, R.id.tv_email_phone_plus, "field 'tv_email_phone_plus'", TextView.class);
    // Despite the tv prefix, this group is declared as AppCompatImageView. The layout elements for
    // these ids must be image views, or the cast throws.
    target.tv50PercentSub1 = Utils.findRequiredViewAsType(source, R.id.tv50_percent_sub1, "field 'tv50PercentSub1'", AppCompatImageView.class);
    target.tv50PercentSub3 = Utils.findRequiredViewAsType(source, R.id.tv50_percent_sub3, "field 'tv50PercentSub3'", AppCompatImageView.class);
    target.tv50PercentSub12 = Utils.findRequiredViewAsType(source, R.id.tv50_percent_sub12, "field 'tv50PercentSub12'", AppCompatImageView.class);
    target.tv50PercentPremium = Utils.findRequiredViewAsType(source, R.id.tv50_percent_premium, "field 'tv50PercentPremium'", AppCompatImageView.class);
    // The sale containers and the percentage texts below are bound in the order premium, sub12,
    // sub3, not in the order the target may use them. Binding order here has no effect beyond
    // which missing id is reported first.
    target.layoutTextSalePremium = Utils.findRequiredViewAsType(source, R.id.layout_text_sale_premium, "field 'layoutTextSalePremium'", ConstraintLayout.class);
    target.layoutTextSaleSub12 = Utils.findRequiredViewAsType(source, R.id.layout_text_sale_sub12, "field 'layoutTextSaleSub12'", ConstraintLayout.class);
    target.layoutTextSaleSub3 = Utils.findRequiredViewAsType(source, R.id.layout_text_sale_sub3, "field 'layoutTextSaleSub3'", ConstraintLayout.class);
    target.tvSalePercentPremium = Utils.findRequiredViewAsType(source, R.id.tv_sale_percent_premium, "field 'tvSalePercentPremium'", TextView.class);
    target.tvSalePercentSub12 = Utils.findRequiredViewAsType(source, R.id.tv_sale_percent_sub12, "field 'tvSalePercentSub12'", TextView.class);
    target.tvSalePercentSub3 = Utils.findRequiredViewAsType(source, R.id.tv_sale_percent_sub3, "field 'tvSalePercentSub3'", TextView.class);
    target.tv50PercentAiSub1 = Utils.findRequiredViewAsType(source, R.id.tv50_percent_ai_sub1, "field 'tv50PercentAiSub1'", AppCompatImageView.class);
    target.tv50PercentAiSub3 = Utils.findRequiredViewAsType(source, R.id.tv50_percent_ai_sub3, "field 'tv50PercentAiSub3'", AppCompatImageView.class);
    target.tv50PercentAiSub12 = Utils.findRequiredViewAsType(source, R.id.tv50_percent_ai_sub12, "field 'tv50PercentAiSub12'", AppCompatImageView.class);
    target.tv50PercentPlus = Utils.findRequiredViewAsType(source, R.id.tv50_percent_plus, "field 'tv50PercentPlus'", AppCompatImageView.class);
    target.tv50PercentPlusSub3 = Utils.findRequiredViewAsType(source, R.id.tv50_percent_plus_sub3, "field 'tv50PercentPlusSub3'", AppCompatImageView.class);
    target.tv50PercentPlusSub12 = Utils.findRequiredViewAsType(source, R.id.tv50_percent_plus_sub12, "field 'tv50PercentPlusSub12'", AppCompatImageView.class);
    // Title text views cover all ten option ids: four unsuffixed, three Ai and three Plus. This
    // matches the ten checkboxes that follow.
    target.tvTitleSub1 = Utils.findRequiredViewAsType(source, R.id.tv_title_sub1, "field 'tvTitleSub1'", AppCompatTextView.class);
    target.tvTitleSub3 = Utils.findRequiredViewAsType(source, R.id.tv_title_sub3, "field 'tvTitleSub3'", AppCompatTextView.class);
    target.tvTitleSub12 = Utils.findRequiredViewAsType(source, R.id.tv_title_sub12, "field 'tvTitleSub12'", AppCompatTextView.class);
    target.tvTitlePremium = Utils.findRequiredViewAsType(source, R.id.tv_title_premium, "field 'tvTitlePremium'", AppCompatTextView.class);
    target.tvTitleAiSub1 = Utils.findRequiredViewAsType(source, R.id.tv_title_ai_sub1, "field 'tvTitleAiSub1'", AppCompatTextView.class);
    target.tvTitleAiSub3 = Utils.findRequiredViewAsType(source, R.id.tv_title_ai_sub3, "field 'tvTitleAiSub3'", AppCompatTextView.class);
    target.tvTitleAiSub12 = Utils.findRequiredViewAsType(source, R.id.tv_title_ai_sub12, "field 'tvTitleAiSub12'", AppCompatTextView.class);
    target.tvTitlePlus = Utils.findRequiredViewAsType(source, R.id.tv_title_plus, "field 'tvTitlePlus'", AppCompatTextView.class);
    target.tvTitlePlusSub3 = Utils.findRequiredViewAsType(source, R.id.tv_title_plus_sub3, "field 'tvTitlePlusSub3'", AppCompatTextView.class);
    target.tvTitlePlusSub12 = Utils.findRequiredViewAsType(source, R.id.tv_title_plus_sub12, "field 'tvTitlePlusSub12'", AppCompatTextView.class);
    // Each cb field is an AppCompatCheckBox. No checked-change listener is set here, so any
    // selection logic lives in the target.
    target.cbSub1 = Utils.findRequiredViewAsType(source, R.id.cb_sub1, "field 'cbSub1'", AppCompatCheckBox.class);
    target.cbSub3 = Utils.findRequiredViewAsType(source, R.id.cb_sub3, "field 'cbSub3'", AppCompatCheckBox.class);
    target.cbSub12 = Utils.findRequiredViewAsType(source, R.id.cb_sub12, "field 'cbSub12'", AppCompatCheckBox.class);
    target.cbSubPre = Utils.findRequiredViewAsType(source, R.id.cb_sub_pre, "field 'cbSubPre'", AppCompatCheckBox.class);
    target.cbAiSub1 = Utils.findRequiredViewAsType(source, R.id.cb_ai_sub1, "field 'cbAiSub1'", AppCompatCheckBox.class);
    target.cbAiSub3 = Utils.findRequiredViewAsType(source, R.id.cb_ai_sub3, "field 'cbAiSub3'", AppCompatCheckBox.class);
    target.cbAiSub12 = Utils.findRequiredViewAsType(source, R.id.cb_ai_sub12, "field 'cbAiSub12'", AppCompatCheckBox.class);
    target.cbPlus = Utils.findRequiredViewAsType(source, R.id.cb_plus, "field 'cbPlus'", AppCompatCheckBox.class);
    target.cbPlusSub3 = Utils.findRequiredViewAsType(source, R.id.cb_plus_sub3, "field 'cbPlusSub3'", AppCompatCheckBox.class);
    target.cbPlusSub12 = Utils.findRequiredViewAsType(source, R.id.cb_plus_sub12, "field 'cbPlusSub12'", AppCompatCheckBox.class);
    // Price, sale and old-price texts are bound for the four unsuffixed options. Month-price texts
    // exist only for sub3, sub12 and premium; there is no sub1 entry in that group.
    target.tv_price_sub1 = Utils.findRequiredViewAsType(source, R.id.tv_price_sub1, "field 'tv_price_sub1'", AppCompatTextView.class);
    target.tv_price_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_price_sub3, "field 'tv_price_sub3'", AppCompatTextView.class);
    target.tv_price_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_price_sub12, "field 'tv_price_sub12'", AppCompatTextView.class);
    target.tv_price_premium = Utils.findRequiredViewAsType(source, R.id.tv_price_premium, "field 'tv_price_premium'", AppCompatTextView.class);
    target.tv_sale_sub1 = Utils.findRequiredViewAsType(source, R.id.tv_sale_sub1, "field 'tv_sale_sub1'", AppCompatTextView.class);
    target.tv_sale_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_sale_sub3, "field 'tv_sale_sub3'", AppCompatTextView.class);
    target.tv_sale_premium = Utils.findRequiredViewAsType(source, R.id.tv_sale_premium, "field 'tv_sale_premium'", AppCompatTextView.class);
    target.tv_sale_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_sale_sub12, "field 'tv_sale_sub12'", AppCompatTextView.class);
    target.tv_old_price_sub1 = Utils.findRequiredViewAsType(source, R.id.tv_old_price_sub1, "field 'tv_old_price_sub1'", AppCompatTextView.class);
    target.tv_old_price_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_old_price_sub3, "field 'tv_old_price_sub3'", AppCompatTextView.class);
    target.tv_old_price_premium = Utils.findRequiredViewAsType(source, R.id.tv_old_price_premium, "field 'tv_old_price_premium'", AppCompatTextView.class);
    target.tv_old_price_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_old_price_sub12, "field 'tv_old_price_sub12'", AppCompatTextView.class);
    // Two Ai month-price fields sit in this run, ahead of the other Ai price fields bound further
    // down. Their ids still need to exist in the layout at this point.
    target.tv_month_price_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_month_price_sub3, "field 'tv_month_price_sub3'", AppCompatTextView.class);
    target.tv_month_price_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_month_price_sub12, "field 'tv_month_price_sub12'", AppCompatTextView.class);
    target.tv_month_price_ai_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_month_price_ai_sub3, "field 'tv_month_price_ai_sub3'", AppCompatTextView.class);
    target.tv_month_price_ai_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_month_price_ai_sub12, "field 'tv_month_price_ai_sub12'", AppCompatTextView.class);
    target.tv_month_price_premium = Utils.findRequiredViewAsType(source, R.id.tv_month_price_premium, "field 'tv_month_price_premium'", AppCompatTextView.class);
    // The first of the four unsuffixed option containers. Each is a ConstraintLayout whose tap
    // goes to target.onClick, and each is saved for unbind.
    view = Utils.findRequiredView(source, R.id.layout_sub1, "field 'layoutSub1' and method 'onClick'");
    target.layoutSub1 = Utils.castView(view, R.id.layout_sub1, "field 'layoutSub1'", ConstraintLayout.class);
    layoutSub1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as layout_sub1: typed field, saved View and debounced forward to the target.
    view = Utils.findRequiredView(source, R.id.layout_sub3, "field 'layoutSub3' and method 'onClick'");
    target.layoutSub3 = Utils.castView(view, R.id.layout_sub3, "field 'layoutSub3'", ConstraintLayout.class);
    layoutSub3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same wiring for layout_sub12. Its listener is removed by the layoutSub12View pair in unbind.
    view = Utils.findRequiredView(source, R.id.layout_sub12, "field 'layoutSub12' and method 'onClick'");
    target.layoutSub12 = Utils.castView(view, R.id.layout_sub12, "field 'layoutSub12'", ConstraintLayout.class);
    layoutSub12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last unsuffixed option container. Its onClick arrives with the layout_premium view as
    // the argument.
    view = Utils.findRequiredView(source, R.id.layout_premium, "field 'layoutPremium' and method 'onClick'");
    target.layoutPremium = Utils.castView(view, R.id.layout_premium, "field 'layoutPremium'", ConstraintLayout.class);
    layoutPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Price, sale and old-price texts for the three Ai options. No Ai premium variant is bound,
    // matching the three Ai containers below.
    target.tv_price_ai_sub1 = Utils.findRequiredViewAsType(source, R.id.tv_price_ai_sub1, "field 'tv_price_ai_sub1'", AppCompatTextView.class);
    target.tv_price_ai_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_price_ai_sub3, "field 'tv_price_ai_sub3'", AppCompatTextView.class);
    target.tv_price_ai_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_price_ai_sub12, "field 'tv_price_ai_sub12'", AppCompatTextView.class);
    target.tv_sale_ai_sub1 = Utils.findRequiredViewAsType(source, R.id.tv_sale_ai_sub1, "field 'tv_sale_ai_sub1'", AppCompatTextView.class);
    target.tv_sale_ai_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_sale_ai_sub3, "field 'tv_sale_ai_sub3'", AppCompatTextView.class);
    target.tv_sale_ai_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_sale_ai_sub12, "field 'tv_sale_ai_sub12'", AppCompatTextView.class);
    target.tv_old_price_ai_sub1 = Utils.findRequiredViewAsType(source, R.id.tv_old_price_ai_sub1, "field 'tv_old_price_ai_sub1'", AppCompatTextView.class);
    target.tv_old_price_ai_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_old_price_ai_sub3, "field 'tv_old_price_ai_sub3'", AppCompatTextView.class);
    target.tv_old_price_ai_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_old_price_ai_sub12, "field 'tv_old_price_ai_sub12'", AppCompatTextView.class);
    // The three Ai option containers each get the same debounced forward to target.onClick as the
    // unsuffixed ones.
    view = Utils.findRequiredView(source, R.id.layout_ai_sub1, "field 'layoutAiSub1' and method 'onClick'");
    target.layoutAiSub1 = Utils.castView(view, R.id.layout_ai_sub1, "field 'layoutAiSub1'", ConstraintLayout.class);
    layoutAiSub1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ai_sub3, "field 'layoutAiSub3' and method 'onClick'");
    target.layoutAiSub3 = Utils.castView(view, R.id.layout_ai_sub3, "field 'layoutAiSub3'", ConstraintLayout.class);
    layoutAiSub3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ai_sub12, "field 'layoutAiSub12' and method 'onClick'");
    target.layoutAiSub12 = Utils.castView(view, R.id.layout_ai_sub12, "field 'layoutAiSub12'", ConstraintLayout.class);
    layoutAiSub12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The Plus group binds price, sale, old-price and month-price texts for its three ids: plus,
    // plus_sub3 and plus_sub12. Unlike the Ai group, it has a month price for each of them.
    target.tv_price_plus = Utils.findRequiredViewAsType(source, R.id.tv_price_plus, "field 'tv_price_plus'", AppCompatTextView.class);
    target.tv_price_plus_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_price_plus_sub3, "field 'tv_price_plus_sub3'", AppCompatTextView.class);
    target.tv_price_plus_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_price_plus_sub12, "field 'tv_price_plus_sub12'", AppCompatTextView.class);
    target.tv_sale_plus = Utils.findRequiredViewAsType(source, R.id.tv_sale_plus, "field 'tv_sale_plus'", AppCompatTextView.class);
    target.tv_sale_plus_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_sale_plus_sub3, "field 'tv_sale_plus_sub3'", AppCompatTextView.class);
    target.tv_sale_plus_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_sale_plus_sub12, "field 'tv_sale_plus_sub12'", AppCompatTextView.class);
    target.tv_old_price_plus = Utils.findRequiredViewAsType(source, R.id.tv_old_price_plus, "field 'tv_old_price_plus'", AppCompatTextView.class);
    target.tv_old_price_plus_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_old_price_plus_sub3, "field 'tv_old_price_plus_sub3'", AppCompatTextView.class);
    target.tv_old_price_plus_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_old_price_plus_sub12, "field 'tv_old_price_plus_sub12'", AppCompatTextView.class);
    target.tv_month_price_plus = Utils.findRequiredViewAsType(source, R.id.tv_month_price_plus, "field 'tv_month_price_plus'", AppCompatTextView.class);
    target.tv_month_price_plus_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_month_price_plus_sub3, "field 'tv_month_price_plus_sub3'", AppCompatTextView.class);
    target.tv_month_price_plus_sub12 = Utils.findRequiredViewAsType(source, R.id.tv_month_price_plus_sub12, "field 'tv_month_price_plus_sub12'", AppCompatTextView.class);
    // The three Plus option containers are wired exactly like the other groups. Together with the
    // close views and btn_upgrade, they bring the listener count to fourteen.
    view = Utils.findRequiredView(source, R.id.layout_plus, "field 'layoutPlus' and method 'onClick'");
    target.layoutPlus = Utils.castView(view, R.id.layout_plus, "field 'layoutPlus'", ConstraintLayout.class);
    layoutPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_plus_sub3, "field 'layoutPlusSub3' and method 'onClick'");
    target.layoutPlusSub3 = Utils.castView(view, R.id.layout_plus_sub3, "field 'layoutPlusSub3'", ConstraintLayout.class);
    layoutPlusSub3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_plus_sub12, "field 'layoutPlusSub12' and method 'onClick'");
    target.layoutPlusSub12 = Utils.castView(view, R.id.layout_plus_sub12, "field 'layoutPlusSub12'", ConstraintLayout.class);
    layoutPlusSub12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to the end, most lookups are plain typed assignments. The only other listener in
    // the constructor is btn_upgrade.
    target.tvTheBestSubPremium = Utils.findRequiredViewAsType(source, R.id.tv_the_best_sub_premium, "field 'tvTheBestSubPremium'", AppCompatTextView.class);
    target.tvTheBestSubAiPremium = Utils.findRequiredViewAsType(source, R.id.tv_the_best_sub_ai_premium, "field 'tvTheBestSubAiPremium'", AppCompatTextView.class);
    target.tvTheBestSubPlusPremium = Utils.findRequiredViewAsType(source, R.id.tv_the_best_sub_plus_premium, "field 'tvTheBestSubPlusPremium'", AppCompatTextView.class);
    target.tvPremium = Utils.findRequiredViewAsType(source, R.id.tv_premium, "field 'tvPremium'", AppCompatTextView.class);
    target.tvPremiumAi = Utils.findRequiredViewAsType(source, R.id.tv_premium_ai, "field 'tvPremiumAi'", AppCompatTextView.class);
    target.tvPremiumPlus = Utils.findRequiredViewAsType(source, R.id.tv_premium_plus, "field 'tvPremiumPlus'", AppCompatTextView.class);
    // CircleImageView comes from the hdodenhof library. These three ids must use that widget in
    // the layout for the cast to succeed.
    target.ivAvatarPremium = Utils.findRequiredViewAsType(source, R.id.iv_avatar_premium, "field 'ivAvatarPremium'", CircleImageView.class);
    target.ivAvatarAi = Utils.findRequiredViewAsType(source, R.id.iv_avatar_ai, "field 'ivAvatarAi'", CircleImageView.class);
    target.ivAvatarPlus = Utils.findRequiredViewAsType(source, R.id.iv_avatar_plus, "field 'ivAvatarPlus'", CircleImageView.class);
    target.tvUserPremium = Utils.findRequiredViewAsType(source, R.id.tv_user_premium, "field 'tvUserPremium'", AppCompatTextView.class);
    target.tvUserAi = Utils.findRequiredViewAsType(source, R.id.tv_user_ai, "field 'tvUserAi'", AppCompatTextView.class);
    target.tvUserPlus = Utils.findRequiredViewAsType(source, R.id.tv_user_plus, "field 'tvUserPlus'", AppCompatTextView.class);
    // Five numbered text views per group, in three groups, fifteen fields in all. They are located
    // only; their content is set by the target.
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvNumber1'", AppCompatTextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", AppCompatTextView.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tvNumber3'", AppCompatTextView.class);
    target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'tvNumber4'", AppCompatTextView.class);
    target.tvNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_number5, "field 'tvNumber5'", AppCompatTextView.class);
    target.tvNumber1Ai = Utils.findRequiredViewAsType(source, R.id.tv_number1_ai, "field 'tvNumber1Ai'", AppCompatTextView.class);
    target.tvNumber2Ai = Utils.findRequiredViewAsType(source, R.id.tv_number2_ai, "field 'tvNumber2Ai'", AppCompatTextView.class);
    target.tvNumber3Ai = Utils.findRequiredViewAsType(source, R.id.tv_number3_ai, "field 'tvNumber3Ai'", AppCompatTextView.class);
    target.tvNumber4Ai = Utils.findRequiredViewAsType(source, R.id.tv_number4_ai, "field 'tvNumber4Ai'", AppCompatTextView.class);
    target.tvNumber5Ai = Utils.findRequiredViewAsType(source, R.id.tv_number5_ai, "field 'tvNumber5Ai'", AppCompatTextView.class);
    target.tvNumber1Plus = Utils.findRequiredViewAsType(source, R.id.tv_number1_plus, "field 'tvNumber1Plus'", AppCompatTextView.class);
    target.tvNumber2Plus = Utils.findRequiredViewAsType(source, R.id.tv_number2_plus, "field 'tvNumber2Plus'", AppCompatTextView.class);
    target.tvNumber3Plus = Utils.findRequiredViewAsType(source, R.id.tv_number3_plus, "field 'tvNumber3Plus'", AppCompatTextView.class);
    target.tvNumber4Plus = Utils.findRequiredViewAsType(source, R.id.tv_number4_plus, "field 'tvNumber4Plus'", AppCompatTextView.class);
    target.tvNumber5Plus = Utils.findRequiredViewAsType(source, R.id.tv_number5_plus, "field 'tvNumber5Plus'", AppCompatTextView.class);
    // title_feedback and title_certificate are bound once each, with no Ai or Plus copies.
    target.title_feedback = Utils.findRequiredViewAsType(source, R.id.title_feedback, "field 'title_feedback'", TextView.class);
    target.title_certificate = Utils.findRequiredViewAsType(source, R.id.title_certificate, "field 'title_certificate'", TextView.class);
    // The three ViewPagers are stored without adapters. The target must attach adapters, and
    // likely link each one to its PageIndicatorView below.
    target.viewPagerPremium = Utils.findRequiredViewAsType(source, R.id.view_pager_premium, "field 'viewPagerPremium'", ViewPager.class);
    target.viewPagerPremiumAi = Utils.findRequiredViewAsType(source, R.id.view_pager_premium_ai, "field 'viewPagerPremiumAi'", ViewPager.class);
    target.viewPagerPremiumPlus = Utils.findRequiredViewAsType(source, R.id.view_pager_premium_plus, "field 'viewPagerPremiumPlus'", ViewPager.class);
    // PageIndicatorView is from the com.rd library. One indicator is bound per ViewPager group.
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.pageIndicatorViewAi = Utils.findRequiredViewAsType(source, R.id.page_indicator_view_ai, "field 'pageIndicatorViewAi'", PageIndicatorView.class);
    target.pageIndicatorViewPlus = Utils.findRequiredViewAsType(source, R.id.page_indicator_view_plus, "field 'pageIndicatorViewPlus'", PageIndicatorView.class);
    target.userPremium = Utils.findRequiredViewAsType(source, R.id.user_premium, "field 'userPremium'", ConstraintLayout.class);
    target.userPremiumAi = Utils.findRequiredViewAsType(source, R.id.user_premium_ai, "field 'userPremiumAi'", ConstraintLayout.class);
    target.userPremiumPlus = Utils.findRequiredViewAsType(source, R.id.user_premium_plus, "field 'userPremiumPlus'", ConstraintLayout.class);
    // Only the unsuffixed upgrade button gets a click listener. A tap reaches target.onClick with
    // the btn_upgrade view.
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onClick'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", AppCompatButton.class);
    btnUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_upgrade_ai is bound as a typed field only. Any tap handling for it has to be installed
    // by the target.
    target.btnUpgradeAi = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_ai, "field 'btnUpgradeAi'", AppCompatButton.class);
    target.btnBanking = Utils.findRequiredViewAsType(source, R.id.btn_banking, "field 'btnBanking'", LinearLayoutCompat.class);
    target.btnBankingAi = Utils.findRequiredViewAsType(source, R.id.btn_banking_ai, "field 'btnBankingAi'", LinearLayoutCompat.class);
    target.btnBankingPlus = Utils.findRequiredViewAsType(source, R.id.btn_banking_plus, "field 'btnBankingPlus'", LinearLayoutCompat.class);
    // These floating views use findRequiredView without a cast, so the target fields receive plain
    // View references and accept any widget type.
    target.layoutFloatingActionBottom = Utils.findRequiredView(source, R.id.layout_floating_action_bottom, "field 'layoutFloatingActionBottom'");
    target.btnFloatingDiscount = Utils.findRequiredView(source, R.id.btn_floating_discount, "field 'btnFloatingDiscount'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.btnFloatingBanking = Utils.findRequiredView(source, R.id.btn_floating_banking, "field 'btnFloatingBanking'");
    // The NestedScrollView is bound so the target can scroll or observe it. No scroll listener is
    // set here.
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scrollParent'", NestedScrollView.class);
    // The three count-down containers are untyped Views, like the floating views above.
    target.layoutCountDown = Utils.findRequiredView(source, R.id.layout_count_down, "field 'layoutCountDown'");
    target.layoutCountDownAi = Utils.findRequiredView(source, R.id.layout_count_down_ai, "field 'layoutCountDownAi'");
    target.layoutCountDownPlus = Utils.findRequiredView(source, R.id.layout_count_down_plus, "field 'layoutCountDownPlus'");
    // The count-down digits and their description labels are plain TextViews and exist once, not
    // per group. Their unit words come from the strings read at the end of the constructor.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvDayDesc = Utils.findRequiredViewAsType(source, R.id.tv_day_desc, "field 'tvDayDesc'", TextView.class);
    target.tvHourDesc = Utils.findRequiredViewAsType(source, R.id.tv_hour_desc, "field 'tvHourDesc'", TextView.class);
    target.tvMinDesc = Utils.findRequiredViewAsType(source, R.id.tv_min_desc, "field 'tvMinDesc'", TextView.class);
    target.tvSecDesc = Utils.findRequiredViewAsType(source, R.id.tv_sec_desc, "field 'tvSecDesc'", TextView.class);
    // tiv_standard_tab and tiv_ai_tab are cast to TextView, but tiv_plus_tab on the line after
    // next needs the custom TabItemCustomViewPackage. Swapping these widget types in the layout
    // makes the cast throw.
    target.tivStandardTab = Utils.findRequiredViewAsType(source, R.id.tiv_standard_tab, "field 'tivStandardTab'", TextView.class);
    target.tivAiTab = Utils.findRequiredViewAsType(source, R.id.tiv_ai_tab, "field 'tivAiTab'", TextView.class);
    target.tivPlusTab = Utils.findRequiredViewAsType(source, R.id.tiv_plus_tab, "field 'tivPlusTab'", TabItemCustomViewPackage.class);
    // These tab controls mix TextView and LinearLayout types. Each cast must match the element in
    // the layout.
    target.btAiTab = Utils.findRequiredViewAsType(source, R.id.bt_ai_tab, "field 'btAiTab'", TextView.class);
    target.btPlusTabAi = Utils.findRequiredViewAsType(source, R.id.bt_plus_tab_ai, "field 'btPlusTabAi'", LinearLayout.class);
    target.tvStandardTabAi = Utils.findRequiredViewAsType(source, R.id.tv_standard_tab_ai, "field 'tvStandardTabAi'", TextView.class);
    target.tvStandardTabPlus = Utils.findRequiredViewAsType(source, R.id.tv_standard_tab_plus, "field 'tvStandardTabPlus'", TextView.class);
    target.btPlusTab = Utils.findRequiredViewAsType(source, R.id.bt_plus_tab, "field 'btPlusTab'", LinearLayout.class);
    target.tvAiTabPlus = Utils.findRequiredViewAsType(source, R.id.tv_ai_tab_plus, "field 'tvAiTabPlus'", TextView.class);
    // layout_benefits must be a CardView from the androidx cardview library.
    target.layoutBenefits = Utils.findRequiredViewAsType(source, R.id.layout_benefits, "field 'layoutBenefits'", CardView.class);
    target.layoutUpgradePremium = Utils.findRequiredViewAsType(source, R.id.layout_upgrade_premium, "field 'layoutUpgradePremium'", ConstraintLayout.class);
    target.layoutUpgradeAi = Utils.findRequiredViewAsType(source, R.id.layout_upgrade_ai, "field 'layoutUpgradeAi'", ConstraintLayout.class);
    // Ai and Plus sale containers and percentage texts mirror the unsuffixed ones bound earlier.
    // The Ai group also has a sub1 entry, which the unsuffixed group lacks.
    target.layoutTextSaleSub1Ai = Utils.findRequiredViewAsType(source, R.id.layout_text_sale_sub1_ai, "field 'layoutTextSaleSub1Ai'", ConstraintLayout.class);
    target.layoutTextSaleSub3Ai = Utils.findRequiredViewAsType(source, R.id.layout_text_sale_sub3_ai, "field 'layoutTextSaleSub3Ai'", ConstraintLayout.class);
    target.layoutTextSaleSub12Ai = Utils.findRequiredViewAsType(source, R.id.layout_text_sale_sub12_ai, "field 'layoutTextSaleSub12Ai'", ConstraintLayout.class);
    target.tvSalePercentSub1Ai = Utils.findRequiredViewAsType(source, R.id.tv_sale_percent_sub1_ai, "field 'tvSalePercentSub1Ai'", TextView.class);
    target.tvSalePercentSub3Ai = Utils.findRequiredViewAsType(source, R.id.tv_sale_percent_sub3_ai, "field 'tvSalePercentSub3Ai'", TextView.class);
    target.tvSalePercentSub12Ai = Utils.findRequiredViewAsType(source, R.id.tv_sale_percent_sub12_ai, "field 'tvSalePercentSub12Ai'", TextView.class);
    target.layoutUpgradePlus = Utils.findRequiredViewAsType(source, R.id.layout_upgrade_plus, "field 'layoutUpgradePlus'", ConstraintLayout.class);
    target.layoutTextSalePlus = Utils.findRequiredViewAsType(source, R.id.layout_text_sale_plus, "field 'layoutTextSalePlus'", ConstraintLayout.class);
    target.layoutTextSaleSub3Plus = Utils.findRequiredViewAsType(source, R.id.layout_text_sale_sub3_plus, "field 'layoutTextSaleSub3Plus'", ConstraintLayout.class);
    target.layoutTextSaleSub12Plus = Utils.findRequiredViewAsType(source, R.id.layout_text_sale_sub12_plus, "field 'layoutTextSaleSub12Plus'", ConstraintLayout.class);
    target.tvSalePercentPlus = Utils.findRequiredViewAsType(source, R.id.tv_sale_percent_plus, "field 'tvSalePercentPlus'", TextView.class);
    target.tvSalePercentSub3Plus = Utils.findRequiredViewAsType(source, R.id.tv_sale_percent_sub3_plus, "field 'tvSalePercentSub3Plus'", TextView.class);
    target.tvSalePercentSub12Plus = Utils.findRequiredViewAsType(source, R.id.tv_sale_percent_sub12_plus, "field 'tvSalePercentSub12Plus'", TextView.class);
    // One LinearLayoutCompat row per group, unsuffixed, Ai and Plus, all with the llc prefix as it
    // stands.
    target.llcTabPackage = Utils.findRequiredViewAsType(source, R.id.llc_tab_package, "field 'llcTabPackage'", LinearLayoutCompat.class);
    target.llcTabPackageAi = Utils.findRequiredViewAsType(source, R.id.llc_tab_package_ai, "field 'llcTabPackageAi'", LinearLayoutCompat.class);
    target.llcTabPackagePlus = Utils.findRequiredViewAsType(source, R.id.llc_tab_package_plus, "field 'llcTabPackagePlus'", LinearLayoutCompat.class);
    target.tvDiscountPercent = Utils.findRequiredViewAsType(source, R.id.tv_discount_percent, "field 'tvDiscountPercent'", TextView.class);
    target.tvFloatingBanking = Utils.findRequiredViewAsType(source, R.id.tv_floating_banking, "field 'tvFloatingBanking'", TextView.class);
    // This is the last view lookup. After it, only resource values are read, and those are not
    // cleared by unbind.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", AppCompatImageView.class);
    // The colours and strings below are resolved against the root view's Context. Theme, night
    // mode and locale are taken as they stand at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns a resolved ARGB int. The stored value does not follow later
    // configuration changes unless a new binding is created.
    target.colorBlack = ContextCompat.getColor(context, android.R.color.black);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
    // Both the default and the night text colours are resolved every time, whatever mode is
    // active. The target chooses between them.
    target.colorTextDefault = ContextCompat.getColor(context, R.color.color_text_default);
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.color_text_default_night);
    // Four unit strings are read in the context's current locale. These are plain String values
    // that remain on the target after unbind.
    target.hour = res.getString(R.string.hour);
    target.minute = res.getString(R.string.minute);
    target.second = res.getString(R.string.second);
    target.day = res.getString(R.string.day);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so it can be nulled right away while the local is
    // still used to clear the target's fields.
    PremiumBSDF target = this.target;
    // A second call finds null and throws, so callers must call unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before any other step means that even if a later step throws, a repeat call is
    // still rejected.
    this.target = null;

    // Every view field set on the target by the constructor is nulled here, so the fragment stops
    // holding the old view tree. The colour ints and the four strings are left untouched.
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
    // These three close fields are nulled on the target, but the views themselves stay reachable
    // through this class's own fields until their listeners are removed below.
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
    // Nulling the container fields does not remove their listeners. That happens in the second
    // half of unbind, through layoutSub1View and the fields after it.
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
    // btnUpgrade is the only upgrade button whose listener is detached later. btnUpgradeAi is
    // simply nulled, since no listener was set on it here.
    target.btnUpgrade = null;
    target.btnUpgradeAi = null;
    target.btnBanking = null;
    target.btnBankingAi = null;
    target.btnBankingPlus = null;
    // The untyped floating and count-down Views are nulled the same way as the typed fields.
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
    // The tab fields are nulled regardless of their type. A TabItemCustomViewPackage needs no
    // special teardown in this method.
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
    // This is the last of the target fields. Everything after it touches only this class's own
    // references.
    target.ivCode = null;

    // Setting a null listener removes the anonymous DebouncingOnClickListener, which captured
    // target. After this, the view no longer keeps the fragment reachable through its listener.
    closeBtnView.setOnClickListener(null);
    // Dropping the View reference as well lets the binding object itself stop holding the old view
    // tree.
    closeBtnView = null;
    closeBtnAiView.setOnClickListener(null);
    closeBtnAiView = null;
    closeBtnPlusView.setOnClickListener(null);
    closeBtnPlusView = null;
    // The same two steps repeat for each of the remaining saved views: the listener is detached
    // first, then the reference is cleared. The order matters, because the call needs the
    // reference to still be set.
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
    // This is the last of the fourteen listener views, matching the fourteen set in the
    // constructor. A view added there with a listener also needs a saved field and a pair of lines
    // here.
    btnUpgradeView.setOnClickListener(null);
    // After this, the binding holds no views and no target. Any further use of the object is
    // meaningless, and calling unbind again throws.
    btnUpgradeView = null;
  }
}

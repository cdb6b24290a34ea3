/*
 * Holds direct references to the children of the bottom_sheet_premium layout, whose root must be a
 * NestedScrollView, so callers read fields instead of calling findViewById. Control flows from
 * either inflate overload into bind. Bind resolves each required child id in a fixed order and
 * only then passes every reference to the private constructor. If an id is absent, bind stops at
 * the first gap and throws NullPointerException naming that id, so a partly filled binding is
 * never returned. All fields are final and set once, so the only call order is to inflate or bind
 * before reading any field.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.view.bottombehavior.LabelRelativeView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Every public field
 * is final and non-null by construction, because bind is the only caller of the private
 * constructor and it null-checks each lookup first. References are captured once: if views are
 * later removed from or added to the hierarchy, the fields still point at the original objects,
 * and a fresh bind call is needed to pick up replacements.
 */
public final class BottomSheetPremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as scrollParent, since bind
   * casts the one rootView it receives for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to R.id.benefit_premium. This is the first id bind looks up, so an absent
   * benefit_premium is reported ahead of any other missing view, even when several are missing at
   * once.
   */
  @NonNull
  public final RelativeLayout benefitPremium;

  /**
   * Only holds the reference. This class registers no listeners, so any click handling on this
   * ImageView must be attached by the code that owns the binding.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as AppCompatButton, so the view found under R.id.btn_upgrade must be that class or a
   * subclass. The typed local in bind casts the lookup result, and a type mismatch throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatButton btnUpgrade;

  /**
   * certificate1 through certificate6 are six separate ImageView fields bound to ids certificate1
   * to certificate6. There is no array or list here, so code that treats them alike must name each
   * field.
   */
  @NonNull
  public final ImageView certificate1;

  @NonNull
  public final ImageView certificate2;

  @NonNull
  public final ImageView certificate3;

  @NonNull
  public final ImageView certificate4;

  @NonNull
  public final ImageView certificate5;

  @NonNull
  public final ImageView certificate6;

  /**
   * checked1 to checked5 map to the ids checked_1 to checked_5. The layout ids carry an underscore
   * that the Java names drop, which matters when matching a field to its XML element.
   */
  @NonNull
  public final ImageView checked1;

  @NonNull
  public final ImageView checked2;

  @NonNull
  public final ImageView checked3;

  @NonNull
  public final ImageView checked4;

  @NonNull
  public final ImageView checked5;

  /**
   * free1, free7 and free9 are TextViews, while free2, free3, free4 and free6 are ImageViews. The
   * shared prefix does not imply a shared type, so check the declared type before calling text or
   * image setters.
   */
  @NonNull
  public final TextView free1;

  @NonNull
  public final ImageView free2;

  @NonNull
  public final ImageView free3;

  @NonNull
  public final ImageView free4;

  @NonNull
  public final ImageView free6;

  @NonNull
  public final TextView free7;

  @NonNull
  public final TextView free9;

  /**
   * ivAvatar and ivAvatar1 to ivAvatar9 are CircleImageView instances bound to iv_avatar and
   * iv_avatar1 to iv_avatar9. Each element in the layout must be that class, or the cast in bind
   * fails.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  @NonNull
  public final CircleImageView ivAvatar4;

  @NonNull
  public final CircleImageView ivAvatar5;

  @NonNull
  public final CircleImageView ivAvatar6;

  @NonNull
  public final CircleImageView ivAvatar7;

  @NonNull
  public final CircleImageView ivAvatar8;

  @NonNull
  public final CircleImageView ivAvatar9;

  /**
   * Unlike the other fields, this holds a nested LayoutCountDownBinding rather than a View. Bind
   * finds R.id.layout_countdown as a plain View and wraps it, so callers reach the nested layout's
   * children through this object.
   */
  @NonNull
  public final LayoutCountDownBinding layoutCountdown;

  /**
   * Typed as the app's own LabelRelativeView, so the view at R.id.layout_premium must be that
   * class for bind to succeed.
   */
  @NonNull
  public final LabelRelativeView layoutPremium;

  /**
   * layoutSub12 and layoutSub3 are RelativeLayouts bound to layout_sub12 and layout_sub3. Both are
   * required like every other field here.
   */
  @NonNull
  public final RelativeLayout layoutSub12;

  @NonNull
  public final RelativeLayout layoutSub3;

  /**
   * RelativeLayout bound to R.id.layout_user_upgrade. It is looked up after layout_sub3 and before
   * ln_info in bind's fixed order.
   */
  @NonNull
  public final RelativeLayout layoutUserUpgrade;

  /**
   * LinearLayout bound to R.id.ln_info. Only the container is typed here; the fields do not
   * reflect which of the other views sit inside it.
   */
  @NonNull
  public final LinearLayout lnInfo;

  /**
   * PageIndicatorView from the com.rd library. Its id is R.id.pageIndicatorView in camel case,
   * unlike the snake_case ids elsewhere, so the field and id names match exactly. Nothing in this
   * class links it to viewPagerPremium; any pairing is up to the caller.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  /**
   * premium1, premium7 and premium9 are TextViews, while premium2, premium3, premium4 and premium6
   * are ImageViews. This is the same type split as the free fields.
   */
  @NonNull
  public final TextView premium1;

  @NonNull
  public final ImageView premium2;

  @NonNull
  public final ImageView premium3;

  @NonNull
  public final ImageView premium4;

  @NonNull
  public final ImageView premium6;

  @NonNull
  public final TextView premium7;

  @NonNull
  public final TextView premium9;

  /**
   * review1 to review9 are RelativeLayout containers bound to ids review1 to review9. Bind looks
   * them up consecutively, so the lowest-numbered missing one is the one reported.
   */
  @NonNull
  public final RelativeLayout review1;

  @NonNull
  public final RelativeLayout review2;

  @NonNull
  public final RelativeLayout review3;

  @NonNull
  public final RelativeLayout review4;

  @NonNull
  public final RelativeLayout review5;

  @NonNull
  public final RelativeLayout review6;

  @NonNull
  public final RelativeLayout review7;

  @NonNull
  public final RelativeLayout review8;

  @NonNull
  public final RelativeLayout review9;

  /**
   * Not looked up by id: bind casts the root itself, so scrollParent and getRoot() are always the
   * same object. It can never trigger the missing-view error, and scrolling through either
   * reference affects the same view.
   */
  @NonNull
  public final NestedScrollView scrollParent;

  /**
   * title1 to title4, title6, title7 and title9 are TextViews bound to ids of the same names.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title9;

  /**
   * titleCertificate, titleFeedback and titleUserTarget are TextViews bound to title_certificate,
   * title_feedback and title_user_target.
   */
  @NonNull
  public final TextView titleCertificate;

  @NonNull
  public final TextView titleFeedback;

  @NonNull
  public final TextView titleUserTarget;

  /**
   * tvBanking, tvDesc and tvEmailPhone are TextViews bound to tv_banking, tv_desc and
   * tv_email_phone, looked up in that order.
   */
  @NonNull
  public final TextView tvBanking;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmailPhone;

  /**
   * tvFeedback1 to tvFeedback9 are TextViews bound to tv_feedback1 to tv_feedback9.
   */
  @NonNull
  public final TextView tvFeedback1;

  @NonNull
  public final TextView tvFeedback2;

  @NonNull
  public final TextView tvFeedback3;

  @NonNull
  public final TextView tvFeedback4;

  @NonNull
  public final TextView tvFeedback5;

  @NonNull
  public final TextView tvFeedback6;

  @NonNull
  public final TextView tvFeedback7;

  @NonNull
  public final TextView tvFeedback8;

  @NonNull
  public final TextView tvFeedback9;

  /**
   * tvNumber1Premium to tvNumber5Premium are declared as AppCompatTextView rather than TextView.
   * The narrower type means each element under tv_number1_premium to tv_number5_premium must be an
   * AppCompatTextView instance, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNumber1Premium;

  @NonNull
  public final AppCompatTextView tvNumber2Premium;

  @NonNull
  public final AppCompatTextView tvNumber3Premium;

  @NonNull
  public final AppCompatTextView tvNumber4Premium;

  @NonNull
  public final AppCompatTextView tvNumber5Premium;

  /**
   * Nine TextViews with Premium, Sub12 and Sub3 suffixes follow, bound to the tv_old_price_,
   * tv_price_ and tv_sale_ ids. All nine are required, so removing one variant from the layout
   * breaks bind for the whole sheet.
   */
  @NonNull
  public final TextView tvOldPricePremium;

  @NonNull
  public final TextView tvOldPriceSub12;

  @NonNull
  public final TextView tvOldPriceSub3;

  @NonNull
  public final TextView tvPricePremium;

  @NonNull
  public final TextView tvPriceSub12;

  @NonNull
  public final TextView tvPriceSub3;

  @NonNull
  public final TextView tvSalePremium;

  @NonNull
  public final TextView tvSaleSub12;

  @NonNull
  public final TextView tvSaleSub3;

  /**
   * tvTarget1 to tvTarget5 map to ids tv_target_1 to tv_target_5, which carry an underscore before
   * the digit.
   */
  @NonNull
  public final TextView tvTarget1;

  @NonNull
  public final TextView tvTarget2;

  @NonNull
  public final TextView tvTarget3;

  @NonNull
  public final TextView tvTarget4;

  @NonNull
  public final TextView tvTarget5;

  /**
   * tvTitle, tvTitleDesc and the three tvTitle fields with suffixes are plain TextViews bound by
   * their snake_case ids.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTitlePremium;

  @NonNull
  public final TextView tvTitleSub12;

  @NonNull
  public final TextView tvTitleSub3;

  /**
   * Declared as AppCompatTextView like tvUserName, so the view at R.id.tv_upgrade must be that
   * class.
   */
  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * tvUser1 to tvUser9 are TextViews bound to tv_user1 to tv_user9, with no underscore before the
   * digit.
   */
  @NonNull
  public final TextView tvUser1;

  @NonNull
  public final TextView tvUser2;

  @NonNull
  public final TextView tvUser3;

  @NonNull
  public final TextView tvUser4;

  @NonNull
  public final TextView tvUser5;

  @NonNull
  public final TextView tvUser6;

  @NonNull
  public final TextView tvUser7;

  @NonNull
  public final TextView tvUser8;

  @NonNull
  public final TextView tvUser9;

  /**
   * AppCompatTextView bound to R.id.tv_user_name. It is distinct from the numbered tvUser fields
   * despite the similar prefix.
   */
  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * userCertificate and userFeedback are HorizontalScrollViews. They hold only the scroll
   * containers; the certificate and feedback views have their own fields.
   */
  @NonNull
  public final HorizontalScrollView userCertificate;

  @NonNull
  public final HorizontalScrollView userFeedback;

  /**
   * userPremium is a RelativeLayout and userTarget a LinearLayout, bound to user_premium and
   * user_target.
   */
  @NonNull
  public final RelativeLayout userPremium;

  @NonNull
  public final LinearLayout userTarget;

  /**
   * view1 to view4 are typed only as View, so bind accepts any view class under view_1 to view_4.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * ViewPager from androidx.viewpager. It is bound last in bind, so it is reported missing only
   * when every earlier id was found.
   */
  @NonNull
  public final ViewPager viewPagerPremium;

  private BottomSheetPremiumBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout benefitPremium, @NonNull ImageView btnClose,
      @NonNull AppCompatButton btnUpgrade, @NonNull ImageView certificate1,
      @NonNull ImageView certificate2, @NonNull ImageView certificate3,
      @NonNull ImageView certificate4, @NonNull ImageView certificate5,
      @NonNull ImageView certificate6, @NonNull ImageView checked1, @NonNull ImageView checked2,
      @NonNull ImageView checked3, @NonNull ImageView checked4, @NonNull ImageView checked5,
      @NonNull TextView free1, @NonNull ImageView free2, @NonNull ImageView free3,
      @NonNull ImageView free4, @NonNull ImageView free6, @NonNull TextView free7,
      @NonNull TextView free9, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull CircleImageView ivAvatar3, @NonNull CircleImageView ivAvatar4,
      @NonNull CircleImageView ivAvatar5, @NonNull CircleImageView ivAvatar6,
      @NonNull CircleImageView ivAvatar7, @NonNull CircleImageView ivAvatar8,
      @NonNull CircleImageView ivAvatar9, @NonNull LayoutCountDownBinding layoutCountdown,
      @NonNull LabelRelativeView layoutPremium, @NonNull RelativeLayout layoutSub12,
      @NonNull RelativeLayout layoutSub3, @NonNull RelativeLayout layoutUserUpgrade,
      @NonNull LinearLayout lnInfo, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull TextView premium1, @NonNull ImageView premium2, @NonNull ImageView premium3,
      @NonNull ImageView premium4, @NonNull ImageView premium6, @NonNull TextView premium7,
      @NonNull TextView premium9, @NonNull RelativeLayout review1, @NonNull RelativeLayout review2,
      @NonNull RelativeLayout review3, @NonNull RelativeLayout review4,
      @NonNull RelativeLayout review5, @NonNull RelativeLayout review6,
      @NonNull RelativeLayout review7, @NonNull RelativeLayout review8,
      @NonNull RelativeLayout review9, @NonNull NestedScrollView scrollParent,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title6, @NonNull TextView title7,
      @NonNull TextView title9, @NonNull TextView titleCertificate, @NonNull TextView titleFeedback,
      @NonNull TextView titleUserTarget, @NonNull TextView tvBanking, @NonNull TextView tvDesc,
      @NonNull TextView tvEmailPhone, @NonNull TextView tvFeedback1, @NonNull TextView tvFeedback2,
      @NonNull TextView tvFeedback3, @NonNull TextView tvFeedback4, @NonNull TextView tvFeedback5,
      @NonNull TextView tvFeedback6, @NonNull TextView tvFeedback7, @NonNull TextView tvFeedback8,
      @NonNull TextView tvFeedback9, @NonNull AppCompatTextView tvNumber1Premium,
      @NonNull AppCompatTextView tvNumber2Premium, @NonNull AppCompatTextView tvNumber3Premium,
      @NonNull AppCompatTextView tvNumber4Premium, @NonNull AppCompatTextView tvNumber5Premium,
      @NonNull TextView tvOldPricePremium, @NonNull TextView tvOldPriceSub12,
      @NonNull TextView tvOldPriceSub3, @NonNull TextView tvPricePremium,
      @NonNull TextView tvPriceSub12, @NonNull TextView tvPriceSub3,
      @NonNull TextView tvSalePremium, @NonNull TextView tvSaleSub12, @NonNull TextView tvSaleSub3,
      @NonNull TextView tvTarget1, @NonNull TextView tvTarget2, @NonNull TextView tvTarget3,
      @NonNull TextView tvTarget4, @NonNull TextView tvTarget5, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDesc, @NonNull TextView tvTitlePremium,
      @NonNull TextView tvTitleSub12, @NonNull TextView tvTitleSub3,
      @NonNull AppCompatTextView tvUpgrade, @NonNull TextView tvUser1, @NonNull TextView tvUser2,
      @NonNull TextView tvUser3, @NonNull TextView tvUser4, @NonNull TextView tvUser5,
      @NonNull TextView tvUser6, @NonNull TextView tvUser7, @NonNull TextView tvUser8,
      @NonNull TextView tvUser9, @NonNull AppCompatTextView tvUserName,
      @NonNull HorizontalScrollView userCertificate, @NonNull HorizontalScrollView userFeedback,
      @NonNull RelativeLayout userPremium, @NonNull LinearLayout userTarget, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull ViewPager viewPagerPremium) {
    // Only stores its arguments and checks nothing, relying on bind for non-null values. Arguments
    // are positional, so adding a view means updating the field list, this parameter list, these
    // assignments and the call in bind together, in the same order. Otherwise two views of the
    // same type could be swapped silently.
    this.rootView = rootView;
    this.benefitPremium = benefitPremium;
    this.btnClose = btnClose;
    this.btnUpgrade = btnUpgrade;
    this.certificate1 = certificate1;
    this.certificate2 = certificate2;
    this.certificate3 = certificate3;
    this.certificate4 = certificate4;
    this.certificate5 = certificate5;
    this.certificate6 = certificate6;
    this.checked1 = checked1;
    this.checked2 = checked2;
    this.checked3 = checked3;
    this.checked4 = checked4;
    this.checked5 = checked5;
    this.free1 = free1;
    this.free2 = free2;
    this.free3 = free3;
    this.free4 = free4;
    this.free6 = free6;
    this.free7 = free7;
    this.free9 = free9;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatar5 = ivAvatar5;
    this.ivAvatar6 = ivAvatar6;
    this.ivAvatar7 = ivAvatar7;
    this.ivAvatar8 = ivAvatar8;
    this.ivAvatar9 = ivAvatar9;
    this.layoutCountdown = layoutCountdown;
    this.layoutPremium = layoutPremium;
    this.layoutSub12 = layoutSub12;
    this.layoutSub3 = layoutSub3;
    this.layoutUserUpgrade = layoutUserUpgrade;
    this.lnInfo = lnInfo;
    this.pageIndicatorView = pageIndicatorView;
    this.premium1 = premium1;
    this.premium2 = premium2;
    this.premium3 = premium3;
    this.premium4 = premium4;
    this.premium6 = premium6;
    this.premium7 = premium7;
    this.premium9 = premium9;
    this.review1 = review1;
    this.review2 = review2;
    this.review3 = review3;
    this.review4 = review4;
    this.review5 = review5;
    this.review6 = review6;
    this.review7 = review7;
    this.review8 = review8;
    this.review9 = review9;
    this.scrollParent = scrollParent;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title6 = title6;
    this.title7 = title7;
    this.title9 = title9;
    this.titleCertificate = titleCertificate;
    this.titleFeedback = titleFeedback;
    this.titleUserTarget = titleUserTarget;
    this.tvBanking = tvBanking;
    this.tvDesc = tvDesc;
    this.tvEmailPhone = tvEmailPhone;
    this.tvFeedback1 = tvFeedback1;
    this.tvFeedback2 = tvFeedback2;
    this.tvFeedback3 = tvFeedback3;
    this.tvFeedback4 = tvFeedback4;
    this.tvFeedback5 = tvFeedback5;
    this.tvFeedback6 = tvFeedback6;
    this.tvFeedback7 = tvFeedback7;
    this.tvFeedback8 = tvFeedback8;
    this.tvFeedback9 = tvFeedback9;
    this.tvNumber1Premium = tvNumber1Premium;
    this.tvNumber2Premium = tvNumber2Premium;
    this.tvNumber3Premium = tvNumber3Premium;
    this.tvNumber4Premium = tvNumber4Premium;
    this.tvNumber5Premium = tvNumber5Premium;
    this.tvOldPricePremium = tvOldPricePremium;
    this.tvOldPriceSub12 = tvOldPriceSub12;
    this.tvOldPriceSub3 = tvOldPriceSub3;
    this.tvPricePremium = tvPricePremium;
    this.tvPriceSub12 = tvPriceSub12;
    this.tvPriceSub3 = tvPriceSub3;
    this.tvSalePremium = tvSalePremium;
    this.tvSaleSub12 = tvSaleSub12;
    this.tvSaleSub3 = tvSaleSub3;
    this.tvTarget1 = tvTarget1;
    this.tvTarget2 = tvTarget2;
    this.tvTarget3 = tvTarget3;
    this.tvTarget4 = tvTarget4;
    this.tvTarget5 = tvTarget5;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTitlePremium = tvTitlePremium;
    this.tvTitleSub12 = tvTitleSub12;
    this.tvTitleSub3 = tvTitleSub3;
    this.tvUpgrade = tvUpgrade;
    this.tvUser1 = tvUser1;
    this.tvUser2 = tvUser2;
    this.tvUser3 = tvUser3;
    this.tvUser4 = tvUser4;
    this.tvUser5 = tvUser5;
    this.tvUser6 = tvUser6;
    this.tvUser7 = tvUser7;
    this.tvUser8 = tvUser8;
    this.tvUser9 = tvUser9;
    this.tvUserName = tvUserName;
    this.userCertificate = userCertificate;
    this.userFeedback = userFeedback;
    this.userPremium = userPremium;
    this.userTarget = userTarget;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewPagerPremium = viewPagerPremium;
  }

  /**
   * Returns the stored root with no lookup. The covariant NestedScrollView return type lets
   * callers use scroll methods without casting while still satisfying ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the layout_ attributes on the
   * XML root are not resolved against a container, and the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static BottomSheetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static BottomSheetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_premium, parent, false);
    // Attaching by hand keeps root pointing at the NestedScrollView that bind expects, whatever
    // the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root, such as a view handed over by a fragment or dialog.
   * rootView must be a NestedScrollView, and every listed id must exist below it with a compatible
   * type. Returns a fully populated binding or throws; it never returns null or a partial binding.
   */
  @NonNull
  public static BottomSheetPremiumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    // The labeled block lets each failed check jump with break straight to the error code after
    // the block, skipping the constructor call entirely.
    missingId: {
      // Setting id before the lookup is what makes the error name the view that failed. For
      // example, if benefit_premium exists but btn_close does not, id equals R.id.btn_close when
      // the break runs.
      id = R.id.benefit_premium;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // null check turns that into the missing-view error.
      RelativeLayout benefitPremium = ViewBindings.findChildViewById(rootView, id);
      if (benefitPremium == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.certificate1;
      ImageView certificate1 = ViewBindings.findChildViewById(rootView, id);
      if (certificate1 == null) {
        break missingId;
      }

      id = R.id.certificate2;
      ImageView certificate2 = ViewBindings.findChildViewById(rootView, id);
      if (certificate2 == null) {
        break missingId;
      }

      id = R.id.certificate3;
      ImageView certificate3 = ViewBindings.findChildViewById(rootView, id);
      if (certificate3 == null) {
        break missingId;
      }

      id = R.id.certificate4;
      ImageView certificate4 = ViewBindings.findChildViewById(rootView, id);
      if (certificate4 == null) {
        break missingId;
      }

      id = R.id.certificate5;
      ImageView certificate5 = ViewBindings.findChildViewById(rootView, id);
      if (certificate5 == null) {
        break missingId;
      }

      id = R.id.certificate6;
      ImageView certificate6 = ViewBindings.findChildViewById(rootView, id);
      if (certificate6 == null) {
        break missingId;
      }

      // The XML id is checked_1 while the local is checked1. The reported name uses the XML form.
      id = R.id.checked_1;
      ImageView checked1 = ViewBindings.findChildViewById(rootView, id);
      if (checked1 == null) {
        break missingId;
      }

      id = R.id.checked_2;
      ImageView checked2 = ViewBindings.findChildViewById(rootView, id);
      if (checked2 == null) {
        break missingId;
      }

      id = R.id.checked_3;
      ImageView checked3 = ViewBindings.findChildViewById(rootView, id);
      if (checked3 == null) {
        break missingId;
      }

      id = R.id.checked_4;
      ImageView checked4 = ViewBindings.findChildViewById(rootView, id);
      if (checked4 == null) {
        break missingId;
      }

      id = R.id.checked_5;
      ImageView checked5 = ViewBindings.findChildViewById(rootView, id);
      if (checked5 == null) {
        break missingId;
      }

      id = R.id.free1;
      TextView free1 = ViewBindings.findChildViewById(rootView, id);
      if (free1 == null) {
        break missingId;
      }

      id = R.id.free2;
      ImageView free2 = ViewBindings.findChildViewById(rootView, id);
      if (free2 == null) {
        break missingId;
      }

      id = R.id.free3;
      ImageView free3 = ViewBindings.findChildViewById(rootView, id);
      if (free3 == null) {
        break missingId;
      }

      id = R.id.free4;
      ImageView free4 = ViewBindings.findChildViewById(rootView, id);
      if (free4 == null) {
        break missingId;
      }

      id = R.id.free6;
      ImageView free6 = ViewBindings.findChildViewById(rootView, id);
      if (free6 == null) {
        break missingId;
      }

      id = R.id.free7;
      TextView free7 = ViewBindings.findChildViewById(rootView, id);
      if (free7 == null) {
        break missingId;
      }

      id = R.id.free9;
      TextView free9 = ViewBindings.findChildViewById(rootView, id);
      if (free9 == null) {
        break missingId;
      }

      // iv_avatar without a digit is looked up before iv_avatar1, so if both are missing,
      // iv_avatar is the one reported.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      CircleImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      CircleImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      CircleImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar4;
      CircleImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar5;
      CircleImageView ivAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar5 == null) {
        break missingId;
      }

      id = R.id.iv_avatar6;
      CircleImageView ivAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar6 == null) {
        break missingId;
      }

      id = R.id.iv_avatar7;
      CircleImageView ivAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar7 == null) {
        break missingId;
      }

      id = R.id.iv_avatar8;
      CircleImageView ivAvatar8 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar8 == null) {
        break missingId;
      }

      id = R.id.iv_avatar9;
      CircleImageView ivAvatar9 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar9 == null) {
        break missingId;
      }

      // Looked up as a plain View because the field holds a binding object, not this view.
      id = R.id.layout_countdown;
      View layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind. A failure inside it propagates as whatever
      // that bind throws, not through this block's break, because id is not updated for the nested
      // children.
      LayoutCountDownBinding binding_layoutCountdown = LayoutCountDownBinding.bind(layoutCountdown);

      id = R.id.layout_premium;
      LabelRelativeView layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_sub12;
      RelativeLayout layoutSub12 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub12 == null) {
        break missingId;
      }

      id = R.id.layout_sub3;
      RelativeLayout layoutSub3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub3 == null) {
        break missingId;
      }

      id = R.id.layout_user_upgrade;
      RelativeLayout layoutUserUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserUpgrade == null) {
        break missingId;
      }

      id = R.id.ln_info;
      LinearLayout lnInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo == null) {
        break missingId;
      }

      // Camel-case id, unlike the snake_case ids around it; a rename in the layout must keep this
      // exact form.
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.premium1;
      TextView premium1 = ViewBindings.findChildViewById(rootView, id);
      if (premium1 == null) {
        break missingId;
      }

      id = R.id.premium2;
      ImageView premium2 = ViewBindings.findChildViewById(rootView, id);
      if (premium2 == null) {
        break missingId;
      }

      id = R.id.premium3;
      ImageView premium3 = ViewBindings.findChildViewById(rootView, id);
      if (premium3 == null) {
        break missingId;
      }

      id = R.id.premium4;
      ImageView premium4 = ViewBindings.findChildViewById(rootView, id);
      if (premium4 == null) {
        break missingId;
      }

      id = R.id.premium6;
      ImageView premium6 = ViewBindings.findChildViewById(rootView, id);
      if (premium6 == null) {
        break missingId;
      }

      id = R.id.premium7;
      TextView premium7 = ViewBindings.findChildViewById(rootView, id);
      if (premium7 == null) {
        break missingId;
      }

      id = R.id.premium9;
      TextView premium9 = ViewBindings.findChildViewById(rootView, id);
      if (premium9 == null) {
        break missingId;
      }

      // Starts the nine consecutive review lookups; each one that fails stops the scan, so later
      // reviews are not checked.
      id = R.id.review1;
      RelativeLayout review1 = ViewBindings.findChildViewById(rootView, id);
      if (review1 == null) {
        break missingId;
      }

      id = R.id.review2;
      RelativeLayout review2 = ViewBindings.findChildViewById(rootView, id);
      if (review2 == null) {
        break missingId;
      }

      id = R.id.review3;
      RelativeLayout review3 = ViewBindings.findChildViewById(rootView, id);
      if (review3 == null) {
        break missingId;
      }

      id = R.id.review4;
      RelativeLayout review4 = ViewBindings.findChildViewById(rootView, id);
      if (review4 == null) {
        break missingId;
      }

      id = R.id.review5;
      RelativeLayout review5 = ViewBindings.findChildViewById(rootView, id);
      if (review5 == null) {
        break missingId;
      }

      id = R.id.review6;
      RelativeLayout review6 = ViewBindings.findChildViewById(rootView, id);
      if (review6 == null) {
        break missingId;
      }

      id = R.id.review7;
      RelativeLayout review7 = ViewBindings.findChildViewById(rootView, id);
      if (review7 == null) {
        break missingId;
      }

      id = R.id.review8;
      RelativeLayout review8 = ViewBindings.findChildViewById(rootView, id);
      if (review8 == null) {
        break missingId;
      }

      id = R.id.review9;
      RelativeLayout review9 = ViewBindings.findChildViewById(rootView, id);
      if (review9 == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as scrollParent. This cast throws
      // ClassCastException if rootView is not a NestedScrollView. For example, a FrameLayout root
      // fails here once every lookup up to review9 has succeeded, not with the missing-view
      // message.
      NestedScrollView scrollParent = (NestedScrollView) rootView;

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title9;
      TextView title9 = ViewBindings.findChildViewById(rootView, id);
      if (title9 == null) {
        break missingId;
      }

      id = R.id.title_certificate;
      TextView titleCertificate = ViewBindings.findChildViewById(rootView, id);
      if (titleCertificate == null) {
        break missingId;
      }

      id = R.id.title_feedback;
      TextView titleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      id = R.id.title_user_target;
      TextView titleUserTarget = ViewBindings.findChildViewById(rootView, id);
      if (titleUserTarget == null) {
        break missingId;
      }

      id = R.id.tv_banking;
      TextView tvBanking = ViewBindings.findChildViewById(rootView, id);
      if (tvBanking == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_email_phone;
      TextView tvEmailPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPhone == null) {
        break missingId;
      }

      id = R.id.tv_feedback1;
      TextView tvFeedback1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback1 == null) {
        break missingId;
      }

      id = R.id.tv_feedback2;
      TextView tvFeedback2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback2 == null) {
        break missingId;
      }

      id = R.id.tv_feedback3;
      TextView tvFeedback3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback3 == null) {
        break missingId;
      }

      id = R.id.tv_feedback4;
      TextView tvFeedback4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback4 == null) {
        break missingId;
      }

      id = R.id.tv_feedback5;
      TextView tvFeedback5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback5 == null) {
        break missingId;
      }

      id = R.id.tv_feedback6;
      TextView tvFeedback6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback6 == null) {
        break missingId;
      }

      id = R.id.tv_feedback7;
      TextView tvFeedback7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback7 == null) {
        break missingId;
      }

      id = R.id.tv_feedback8;
      TextView tvFeedback8 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback8 == null) {
        break missingId;
      }

      id = R.id.tv_feedback9;
      TextView tvFeedback9 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback9 == null) {
        break missingId;
      }

      // The AppCompatTextView typing takes effect through this local's cast, so a plain TextView
      // under tv_number1_premium fails here.
      id = R.id.tv_number1_premium;
      AppCompatTextView tvNumber1Premium = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1Premium == null) {
        break missingId;
      }

      id = R.id.tv_number2_premium;
      AppCompatTextView tvNumber2Premium = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2Premium == null) {
        break missingId;
      }

      id = R.id.tv_number3_premium;
      AppCompatTextView tvNumber3Premium = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3Premium == null) {
        break missingId;
      }

      id = R.id.tv_number4_premium;
      AppCompatTextView tvNumber4Premium = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4Premium == null) {
        break missingId;
      }

      id = R.id.tv_number5_premium;
      AppCompatTextView tvNumber5Premium = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber5Premium == null) {
        break missingId;
      }

      id = R.id.tv_old_price_premium;
      TextView tvOldPricePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPricePremium == null) {
        break missingId;
      }

      id = R.id.tv_old_price_sub12;
      TextView tvOldPriceSub12 = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPriceSub12 == null) {
        break missingId;
      }

      id = R.id.tv_old_price_sub3;
      TextView tvOldPriceSub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPriceSub3 == null) {
        break missingId;
      }

      id = R.id.tv_price_premium;
      TextView tvPricePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePremium == null) {
        break missingId;
      }

      id = R.id.tv_price_sub12;
      TextView tvPriceSub12 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSub12 == null) {
        break missingId;
      }

      id = R.id.tv_price_sub3;
      TextView tvPriceSub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSub3 == null) {
        break missingId;
      }

      id = R.id.tv_sale_premium;
      TextView tvSalePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePremium == null) {
        break missingId;
      }

      id = R.id.tv_sale_sub12;
      TextView tvSaleSub12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleSub12 == null) {
        break missingId;
      }

      id = R.id.tv_sale_sub3;
      TextView tvSaleSub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleSub3 == null) {
        break missingId;
      }

      id = R.id.tv_target_1;
      TextView tvTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget1 == null) {
        break missingId;
      }

      id = R.id.tv_target_2;
      TextView tvTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget2 == null) {
        break missingId;
      }

      id = R.id.tv_target_3;
      TextView tvTarget3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget3 == null) {
        break missingId;
      }

      id = R.id.tv_target_4;
      TextView tvTarget4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget4 == null) {
        break missingId;
      }

      id = R.id.tv_target_5;
      TextView tvTarget5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_premium;
      TextView tvTitlePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePremium == null) {
        break missingId;
      }

      id = R.id.tv_title_sub12;
      TextView tvTitleSub12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub12 == null) {
        break missingId;
      }

      id = R.id.tv_title_sub3;
      TextView tvTitleSub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub3 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_user1;
      TextView tvUser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser1 == null) {
        break missingId;
      }

      id = R.id.tv_user2;
      TextView tvUser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser2 == null) {
        break missingId;
      }

      id = R.id.tv_user3;
      TextView tvUser3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser3 == null) {
        break missingId;
      }

      id = R.id.tv_user4;
      TextView tvUser4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser4 == null) {
        break missingId;
      }

      id = R.id.tv_user5;
      TextView tvUser5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser5 == null) {
        break missingId;
      }

      id = R.id.tv_user6;
      TextView tvUser6 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser6 == null) {
        break missingId;
      }

      id = R.id.tv_user7;
      TextView tvUser7 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser7 == null) {
        break missingId;
      }

      id = R.id.tv_user8;
      TextView tvUser8 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser8 == null) {
        break missingId;
      }

      id = R.id.tv_user9;
      TextView tvUser9 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser9 == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_certificate;
      HorizontalScrollView userCertificate = ViewBindings.findChildViewById(rootView, id);
      if (userCertificate == null) {
        break missingId;
      }

      id = R.id.user_feedback;
      HorizontalScrollView userFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userFeedback == null) {
        break missingId;
      }

      id = R.id.user_premium;
      RelativeLayout userPremium = ViewBindings.findChildViewById(rootView, id);
      if (userPremium == null) {
        break missingId;
      }

      id = R.id.user_target;
      LinearLayout userTarget = ViewBindings.findChildViewById(rootView, id);
      if (userTarget == null) {
        break missingId;
      }

      // Typed View, so any element under view_1 to view_4 passes; only absence can fail these
      // checks.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all required ids resolved.
      id = R.id.view_pager_premium;
      ViewPager viewPagerPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPremium == null) {
        break missingId;
      }

      // Reached only when every check passed. The first argument casts rootView again and yields
      // the same object as scrollParent. Argument order must match the constructor parameters
      // exactly.
      return new BottomSheetPremiumBinding((NestedScrollView) rootView, benefitPremium, btnClose,
          btnUpgrade, certificate1, certificate2, certificate3, certificate4, certificate5,
          certificate6, checked1, checked2, checked3, checked4, checked5, free1, free2, free3,
          free4, free6, free7, free9, ivAvatar, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4,
          ivAvatar5, ivAvatar6, ivAvatar7, ivAvatar8, ivAvatar9, binding_layoutCountdown,
          layoutPremium, layoutSub12, layoutSub3, layoutUserUpgrade, lnInfo, pageIndicatorView,
          premium1, premium2, premium3, premium4, premium6, premium7, premium9, review1, review2,
          review3, review4, review5, review6, review7, review8, review9, scrollParent, title1,
          title2, title3, title4, title6, title7, title9, titleCertificate, titleFeedback,
          titleUserTarget, tvBanking, tvDesc, tvEmailPhone, tvFeedback1, tvFeedback2, tvFeedback3,
          tvFeedback4, tvFeedback5, tvFeedback6, tvFeedback7, tvFeedback8, tvFeedback9,
          tvNumber1Premium, tvNumber2Premium, tvNumber3Premium, tvNumber4Premium, tvNumber5Premium,
          tvOldPricePremium, tvOldPriceSub12, tvOldPriceSub3, tvPricePremium, tvPriceSub12,
          tvPriceSub3, tvSalePremium, tvSaleSub12, tvSaleSub3, tvTarget1, tvTarget2, tvTarget3,
          tvTarget4, tvTarget5, tvTitle, tvTitleDesc, tvTitlePremium, tvTitleSub12, tvTitleSub3,
          tvUpgrade, tvUser1, tvUser2, tvUser3, tvUser4, tvUser5, tvUser6, tvUser7, tvUser8,
          tvUser9, tvUserName, userCertificate, userFeedback, userPremium, userTarget, view1, view2,
          view3, view4, viewPagerPremium);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into its full package:type/entry name, so a missing btn_close is reported with a
    // name ending in id/btn_close rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result promise. Callers that must
    // tolerate a layout variant have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

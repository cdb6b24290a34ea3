package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;

import app.goethe.GradientBackgroundDrawable;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.android.billingclient.api.ProductDetails;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.PremiumPresenter;
import app.ui.binding.ScreenContentBinding;
import java.util.ArrayList;
import java.util.List;
import mobi.belmevex.easygerman.custom_view.TabItemCustomViewPackage;
import mobi.belmevex.easygerman.model.PremiumTab;
import mobi.belmevex.easygerman.model.userprofile.PremiumUser;
import mobi.belmevex.easygerman.viewmodel.ActiveAccViewModel;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;

/*
 * Bottom sheet offering the standard, AI and plus premium subscriptions.
 */
@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {

  private PremiumPresenter billingHelper;

  private BillingViewModel viewModel;

  private ActiveAccViewModel premiumViewModel;

  private ScreenContentBinding binding;

  /**
   * This field and the two AI subscription details are null until assigned, like the fields
   * further down.
   */
  private ProductDetails productDetails;
  private ProductDetails aiSub3Details;
  private ProductDetails aiSub12Details;

  /**
   * All price and discount strings start as null, not empty. Text built from them before they are
   * set would contain the word "null".
   */
  private String priceSub1,
          priceSub12,
          priceSub122,
          pricePlus,
          pricePlus3,
          discountTextSub1,
          discountTextSub12,
          discountTextSub3,
          discountTextPlus,
          priceAiSub1;

  /**
   * These lists are final, so the reference never changes, but their contents can. They are raw
   * types, so the compiler does not check what is added or read back.
   */
  private final List pagerItems = new ArrayList<>();
  private final List aiItems = new ArrayList<>();

  /**
   * These are typed as ArrayList rather than List, but otherwise they follow the same rule: the
   * references are final and the contents are mutable.
   */
  private final ArrayList feedbackItems = new ArrayList<>();
  private final ArrayList certificateItems = new ArrayList<>();

  /**
   * Both gradients are null until created. The plan and AI gradients are held separately.
   */
  private GradientBackgroundDrawable planGradient;
  private GradientBackgroundDrawable aiGradient;

  /**
   * The standard tab counts as selected until this field is changed.
   */
  private PremiumTab selectedTab = PremiumTab.STANDARD_TAB;

  /**
   * A CountDownTimer keeps firing onTick and onFinish until cancel() is called or it runs out. Any
   * of these four that has been started will call back after the sheet closes unless it is
   * cancelled first, and assigning a new timer here does not stop the old one.
   */
  private CountDownTimer countDownTimer, countDownTimer2, countDownTimerPlus, countDownTimerPlus2;

  /**
   * This starts as false, so the non-yearly state is assumed until it is set.
   */
  private boolean isYearlyPlan = false;

  /**
   * These discount counters and sale indexes start at 0 and keep that value until set. A 0 here is
   * also what the sheet shows before any discount has arrived.
   */
  private int discountForever = 0;
  private int discount1Month = 0;
  private int discount3Months = 0;
  private int discount12Months = 0;
  private int discount1MonthAi = 0;
  private int aiSub3SaleIndex = 0;
  private int aiSub12SaleIndex = 0;
  /**
   * This starts at 0 until a countdown length is assigned.
   */
  private int countdownSeconds = 0;

  /**
   * This counter is separate from discount12Months, so the plus yearly plan keeps its own value.
   */
  private int discount12MonthsPlus = 0;

  /**
   * These ProductDetails start as null and stay null until product details are assigned. Any price
   * or purchase step that reads them before that must handle null.
   */
  private ProductDetails detailsSub1,
          detailsSub3,
          detailsSub12,
          detailsPlus1,
          detailsPlus3,
          detailsPlus12,
          detailsPremium;

  /**
   * This is null until a loading dialog is created. Showing or dismissing it before then needs a
   * null check.
   */
  private Dialog loadingDialog;

  /**
   * Both user fields start as null. Keeping a separate lastPremiumUser allows a newly received
   * user to be compared against the previous one.
   */
  private PremiumUser premiumUser;

  private PremiumUser lastPremiumUser;

  /**
   * Each page index starts at 0, the first page. There is one index per group, so switching groups
   * does not reset the others.
   */
  private int currentPageStandard = 0;
  private int currentPageAi = 0;
  private int currentPagePlus = 0;
  private int currentPagePremium = 0;

  @BindColor(android.R.color.white)
  int colorWhite;

  @BindColor(android.R.color.black)
  int colorBlack;

  @BindColor(2131100107)
  int colorTextDefault;

  @BindColor(2131100108)
  int colorTextDefaultNight;

  @BindString(2131951995)
  String day;

  @BindString(2131952339)
  String hour;

  @BindString(2131952592)
  String minute;

  @BindString(2131952949)
  String second;

  @BindView(2131365269)
  TextView tv_email_phone;

  @BindView(2131365270)
  TextView tv_email_phone_ai;

  @BindView(2131365271)
  TextView tv_email_phone_plus;

  /**
   * Many widgets come in threes: no suffix, "Ai" and "Plus". Each set repeats the same control on
   * a different tab, so a change to one usually has to be made to its two siblings as well.
   */
  @BindView(2131365517)
  AppCompatTextView tvUserPremium;

  @BindView(2131365518)
  AppCompatTextView tvUserAi;

  @BindView(2131365519)
  AppCompatTextView tvUserPlus;

  @BindView(2131364975)
  AppCompatTextView tvPremium;

  @BindView(2131364977)
  AppCompatTextView tvPremiumAi;

  @BindView(2131364978)
  AppCompatTextView tvPremiumPlus;

  @BindView(2131364783)
  AppCompatTextView tvGiftCode;

  @BindView(2131364784)
  AppCompatTextView tvGiftCodeAi;

  @BindView(2131364785)
  AppCompatTextView tvGiftCodePlus;

  @BindView(2131365122)
  AppCompatTextView tvTermsOfService;

  @BindView(2131365123)
  AppCompatTextView tvTermsOfServiceAi;

  @BindView(2131365124)
  AppCompatTextView tvTermsOfServicePlus;

  @BindView(2131364981)
  AppCompatTextView tvPrivacyPolicy;

  @BindView(2131364982)
  AppCompatTextView tvPrivacyPolicyAi;

  @BindView(2131364983)
  AppCompatTextView tvPrivacyPolicyPlus;

  @BindView(2131365264)
  AppCompatTextView tvDiscount;

  @BindView(2131365538)
  ConstraintLayout userPremium;

  @BindView(2131365539)
  ConstraintLayout userPremiumAi;

  @BindView(2131365540)
  ConstraintLayout userPremiumPlus;

  @BindView(2131363261)
  AppCompatImageView ivUserPremium;

  @BindView(2131363272)
  CircleImageView ivAvatarPremium;

  @BindView(2131363273)
  CircleImageView ivAvatarAi;

  @BindView(2131363274)
  CircleImageView ivAvatarPlus;

  @BindView(2131362236)
  AppCompatImageView closeBtn;

  @BindView(2131362238)
  AppCompatImageView closeBtnAi;

  @BindView(2131362239)
  AppCompatImageView closeBtnPlus;

  @BindView(2131362349)
  AppCompatCheckBox cbSubPre;

  @BindView(2131362343)
  AppCompatCheckBox cbAiSub12;

  @BindView(2131362347)
  AppCompatCheckBox cbAiSub3;

  @BindView(2131362345)
  AppCompatCheckBox cbAiSub1;

  @BindView(2131363484)
  ConstraintLayout layoutUpgradePremium;

  @BindView(2131363482)
  ConstraintLayout layoutUpgradeAi;

  @BindView(2131363483)
  ConstraintLayout layoutUpgradePlus;

  @BindView(2131363590)
  ConstraintLayout lnDiscount;

  @BindView(2131363591)
  ConstraintLayout lnDiscountAi;

  @BindView(2131363592)
  ConstraintLayout lnDiscountPlus;

  @BindView(2131365265)
  TextView tvDiscountPercent;

  @BindView(2131365257)
  TextView tvDay;

  @BindView(2131365309)
  TextView tvHour;

  @BindView(2131365331)
  TextView tvMinute;

  @BindView(2131365450)
  TextView tvSecond;

  @BindView(2131365258)
  TextView tvDayDesc;

  @BindView(2131365310)
  TextView tvHourDesc;

  @BindView(2131365330)
  TextView tvMinDesc;

  @BindView(2131365449)
  TextView tvSecDesc;

  @BindView(2131362095)
  LinearLayoutCompat btnBanking;

  @BindView(2131362096)
  LinearLayoutCompat btnBankingAi;

  @BindView(2131362097)
  LinearLayoutCompat btnBankingPlus;

  @BindView(2131362283)
  AppCompatButton btnUpgrade;

  @BindView(2131362284)
  AppCompatButton btnUpgradeAi;

  @BindView(2131363074)
  AppCompatImageView ivFacebook;

  @BindView(2131363076)
  AppCompatImageView ivFacebookAi;

  @BindView(2131363077)
  AppCompatImageView ivFacebookPlus;

  @BindView(2131363281)
  AppCompatImageView ivCode;

  private View anchorView;

  @BindView(2131362137)
  View btnFloatingDiscount;

  @BindView(2131363435)
  View layoutFloatingActionBottom;

  @BindView(2131362136)
  View btnFloatingBanking;

  @BindView(2131365291)
  TextView tvFloatingBanking;

  @BindView(2131362222)
  LinearLayoutCompat btnUpgradePremium;

  @BindView(2131362223)
  LinearLayoutCompat btnUpgradePremiumAi;

  @BindView(2131362224)
  LinearLayoutCompat btnUpgradePremiumPlus;

  @BindView(2131362341)
  AppCompatCheckBox cbSub1;

  @BindView(2131362342)
  AppCompatCheckBox cbSub12;

  @BindView(2131362346)
  AppCompatCheckBox cbSub3;

  @BindView(2131362338)
  AppCompatCheckBox cbPlus;

  @BindView(2131362344)
  AppCompatCheckBox cbPlusSub12;

  @BindView(2131362348)
  AppCompatCheckBox cbPlusSub3;

  @BindView(2131364020)
  PageIndicatorView pageIndicatorView;

  @BindView(2131364021)
  PageIndicatorView pageIndicatorViewAi;

  @BindView(2131364022)
  PageIndicatorView pageIndicatorViewPlus;

  @BindView(2131365621)
  ViewPager viewPagerPremium;

  @BindView(2131365622)
  ViewPager viewPagerPremiumAi;

  @BindView(2131365623)
  ViewPager viewPagerPremiumPlus;

  @BindView(2131364544)
  TextView title_certificate;

  @BindView(2131364547)
  TextView title_feedback;

  @BindView(2131364163)
  RecyclerView rcvUserFeedBack;

  @BindView(2131364164)
  RecyclerView rcvUserFeedBackAi;

  @BindView(2131364165)
  RecyclerView rcvUserFeedBackPlus;

  @BindView(2131364113)
  RecyclerView rcvCertificate;

  @BindView(2131364114)
  RecyclerView rcvCertificateAi;

  @BindView(2131364115)
  RecyclerView rcvCertificatePlus;

  @BindView(2131362064)
  LinearLayout btPlusTab;

  @BindView(2131362065)
  LinearLayout btPlusTabAi;

  @BindView(2131365462)
  TextView tvStandardTabAi;

  @BindView(2131365463)
  TextView tvStandardTabPlus;

  @BindView(2131362124)
  LinearLayout btnDiscount;

  @BindView(2131362125)
  LinearLayout btnDiscountAi;

  @BindView(2131362126)
  LinearLayout btnDiscountPlus;

  @BindView(2131363426)
  View layoutCountDown;

  @BindView(2131363427)
  View layoutCountDownAi;

  @BindView(2131363428)
  View layoutCountDownPlus;

  @BindView(2131365383)
  AppCompatTextView tv_old_price_ai_sub1;

  @BindView(2131365381)
  AppCompatTextView tv_old_price_ai_sub12;

  @BindView(2131365385)
  AppCompatTextView tv_old_price_ai_sub3;

  @BindView(2131365378)
  AppCompatTextView tv_old_price_premium;

  @BindView(2131365379)
  AppCompatTextView tv_old_price_sub1;

  @BindView(2131365380)
  AppCompatTextView tv_old_price_sub12;

  @BindView(2131365384)
  AppCompatTextView tv_old_price_sub3;

  @BindView(2131365382)
  AppCompatTextView tv_old_price_plus_sub12;

  @BindView(2131365386)
  AppCompatTextView tv_old_price_plus_sub3;

  @BindView(2131365410)
  AppCompatTextView tv_price_ai_sub1;

  @BindView(2131365408)
  AppCompatTextView tv_price_ai_sub12;

  @BindView(2131365412)
  AppCompatTextView tv_price_ai_sub3;

  @BindView(2131365405)
  AppCompatTextView tv_price_premium;

  @BindView(2131365406)
  AppCompatTextView tv_price_sub1;

  @BindView(2131365407)
  AppCompatTextView tv_price_sub12;

  @BindView(2131365411)
  AppCompatTextView tv_price_sub3;

  @BindView(2131365409)
  AppCompatTextView tv_price_plus_sub12;

  @BindView(2131365413)
  AppCompatTextView tv_price_plus_sub3;

  @BindView(2131365441)
  AppCompatTextView tv_sale_ai_sub1;

  @BindView(2131365438)
  AppCompatTextView tv_sale_ai_sub12;

  @BindView(2131365443)
  AppCompatTextView tv_sale_ai_sub3;

  @BindView(2131365435)
  AppCompatTextView tv_sale_premium;

  @BindView(2131365436)
  AppCompatTextView tv_sale_sub1;

  @BindView(2131365437)
  AppCompatTextView tv_sale_sub12;

  @BindView(2131365442)
  AppCompatTextView tv_sale_sub3;

  @BindView(2131365439)
  AppCompatTextView tv_sale_plus_sub12;

  @BindView(2131365444)
  AppCompatTextView tv_sale_plus_sub3;

  @BindView(2131365335)
  AppCompatTextView tv_month_price_ai_sub12;

  @BindView(2131365338)
  AppCompatTextView tv_month_price_ai_sub3;

  @BindView(2131365334)
  AppCompatTextView tv_month_price_sub12;

  @BindView(2131365337)
  AppCompatTextView tv_month_price_sub3;

  @BindView(2131365336)
  AppCompatTextView tv_month_price_plus_sub12;

  @BindView(2131365339)
  AppCompatTextView tv_month_price_plus_sub3;

  /**
   * The observer obtained here is tied to the view it came from, and it can stop being alive after
   * layout changes.
   */
  private ViewTreeObserver viewTreeObserver;

  /**
   * An OnGlobalLayoutListener stays registered until it is removed explicitly. This field and
   * viewTreeObserver keep the references needed to remove it. If the stored observer is no longer
   * alive, removing through it throws, so removal has to go through a live observer.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  @BindView(2131364324)
  NestedScrollView scrollParent;

  @BindView(2131363463)
  ConstraintLayout layoutSub1;

  @BindView(2131363464)
  ConstraintLayout layoutSub12;

  @BindView(2131363468)
  ConstraintLayout layoutSub3;

  @BindView(2131363467)
  ConstraintLayout layoutAiSub1;

  @BindView(2131363465)
  ConstraintLayout layoutAiSub12;

  @BindView(2131363469)
  ConstraintLayout layoutAiSub3;

  @BindView(2131363466)
  ConstraintLayout layoutPlusSub12;

  @BindView(2131363470)
  ConstraintLayout layoutPlusSub3;

  @BindView(2131363454)
  ConstraintLayout layoutPlus;

  @BindView(2131363457)
  ConstraintLayout layoutPremium;

  @BindView(2131363474)
  ConstraintLayout layoutTextSaleSub12;

  @BindView(2131363478)
  ConstraintLayout layoutTextSaleSub3;

  @BindView(2131363475)
  ConstraintLayout layoutTextSaleSub12Ai;

  @BindView(2131363477)
  ConstraintLayout layoutTextSaleSub1Ai;

  @BindView(2131363479)
  ConstraintLayout layoutTextSaleSub3Ai;

  @BindView(2131363476)
  ConstraintLayout layoutTextSaleSub12Plus;

  @BindView(2131363480)
  ConstraintLayout layoutTextSaleSub3Plus;

  @BindView(2131363472)
  ConstraintLayout layoutTextSalePlus;

  @BindView(2131363473)
  ConstraintLayout layoutTextSalePremium;

  @BindView(2131365333)
  AppCompatTextView tv_month_price_premium;

  @BindView(2131365429)
  TextView tvSalePercentSub1Ai;

  @BindView(2131365427)
  TextView tvSalePercentSub12Ai;

  @BindView(2131365426)
  TextView tvSalePercentSub12;

  @BindView(2131365430)
  TextView tvSalePercentSub3;

  @BindView(2131365431)
  TextView tvSalePercentSub3Ai;

  @BindView(2131365425)
  TextView tvSalePercentPremium;

  @BindView(2131365424)
  TextView tvSalePercentPlus;

  @BindView(2131365428)
  TextView tvSalePercentSub12Plus;

  @BindView(2131365432)
  TextView tvSalePercentSub3Plus;

  @BindView(2131363019)
  AppCompatImageView ivBackgroundTopBenefit;

  @BindView(2131363016)
  AppCompatImageView ivBackgroundPremium;

  @BindView(2131365222)
  TextView btAiTab;

  @BindView(2131364556)
  TextView tivAiTab;

  @BindView(2131365129)
  AppCompatTextView tvTheBestSubPremium;

  @BindView(2131365130)
  AppCompatTextView tvTheBestSubAiPremium;

  @BindView(2131365131)
  AppCompatTextView tvTheBestSubPlusPremium;

  @BindView(2131363347)
  CardView layoutBenefits;

  @BindView(2131365223)
  TextView tvAiTabPlus;

  @BindView(2131364559)
  TextView tivStandardTab;

  @BindView(2131363057)
  AppCompatImageView ivDeleteGiftCode;

  @BindView(2131363058)
  AppCompatImageView ivDeleteGiftCodeAi;

  @BindView(2131363059)
  AppCompatImageView ivDeleteGiftCodePlus;

  @BindView(2131363568)
  LinearLayoutCompat llcTabPackage;

  @BindView(2131363569)
  LinearLayoutCompat llcTabPackageAi;

  @BindView(2131363570)
  LinearLayoutCompat llcTabPackagePlus;

  @BindView(2131364558)
  TabItemCustomViewPackage tivPlusTab;

  @BindView(2131365377)
  AppCompatTextView tv_old_price_plus;

  @BindView(2131365404)
  AppCompatTextView tv_price_plus;

  @BindView(2131365433)
  AppCompatTextView tv_sale_plus;

  @BindView(2131365332)
  AppCompatTextView tv_month_price_plus;

  @BindView(2131364609)
  AppCompatImageView tv50PercentSub1;

  @BindView(2131364610)
  AppCompatImageView tv50PercentSub12;

  @BindView(2131364614)
  AppCompatImageView tv50PercentSub3;

  @BindView(2131364613)
  AppCompatImageView tv50PercentAiSub1;

  @BindView(2131364611)
  AppCompatImageView tv50PercentAiSub12;

  @BindView(2131364615)
  AppCompatImageView tv50PercentAiSub3;

  @BindView(2131364607)
  AppCompatImageView tv50PercentPlus;

  @BindView(2131364612)
  AppCompatImageView tv50PercentPlusSub12;

  @BindView(2131364616)
  AppCompatImageView tv50PercentPlusSub3;

  @BindView(2131364608)
  AppCompatImageView tv50PercentPremium;

  @BindView(2131365358)
  AppCompatTextView tvNumber1;

  @BindView(2131365359)
  AppCompatTextView tvNumber1Ai;

  @BindView(2131365360)
  AppCompatTextView tvNumber1Plus;

  @BindView(2131365361)
  AppCompatTextView tvNumber2;

  @BindView(2131365362)
  AppCompatTextView tvNumber2Ai;

  @BindView(2131365363)
  AppCompatTextView tvNumber2Plus;

  @BindView(2131365364)
  AppCompatTextView tvNumber3;

  @BindView(2131365365)
  AppCompatTextView tvNumber3Ai;

  @BindView(2131365366)
  AppCompatTextView tvNumber3Plus;

  @BindView(2131365367)
  AppCompatTextView tvNumber4;

  @BindView(2131365368)
  AppCompatTextView tvNumber4Ai;

  @BindView(2131365369)
  AppCompatTextView tvNumber4Plus;

  @BindView(2131365370)
  AppCompatTextView tvNumber5;

  @BindView(2131365371)
  AppCompatTextView tvNumber5Ai;

  @BindView(2131365372)
  AppCompatTextView tvNumber5Plus;

  @BindView(2131365491)
  AppCompatTextView tvTitlePlus;

  @BindView(2131365498)
  AppCompatTextView tvTitlePlusSub12;

  @BindView(2131365503)
  AppCompatTextView tvTitlePlusSub3;

  @BindView(2131365500)
  AppCompatTextView tvTitleAiSub1;

  @BindView(2131365497)
  AppCompatTextView tvTitleAiSub12;

  @BindView(2131365502)
  AppCompatTextView tvTitleAiSub3;

  @BindView(2131365495)
  AppCompatTextView tvTitleSub1;

  @BindView(2131365496)
  AppCompatTextView tvTitleSub12;

  @BindView(2131365501)
  AppCompatTextView tvTitleSub3;

  @BindView(2131365493)
  AppCompatTextView tvTitlePremium;

  /**
   * This is the plus-tab counterpart of pagerItems, and it is final and raw in the same way.
   */
  private final List pagerItemsPlus = new ArrayList<>();
}

/*
 * Bottom-sheet purchase screen offering standard, AI and Plus plans, with one parallel set of
 * views per tab. onViewCreated registers observers, picks the opening tab and starts two loads.
 * Store products arrive from the billing view model in bindProductDetails(List), which fills
 * prices and preselects plans. The in-house ads response reaches bindProductDetails(AdsInHouse),
 * which builds the banner pagers, reads sale percents, derives struck-through old prices and
 * starts countdowns. A plan tap runs onClick, handleClick and launchPurchase, and the purchase
 * returns through the observer to onPurchaseSuccess; gift codes are stored as session JSON and
 * make billing reconnect.
 */
package mobi.belmevex.easygerman.fragment;

import adapter.ReviewPagerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.ads.inhouse.AdsInHouse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParam;
import app.analytics.AnalyticsTracker;
import app.analytics.EntryPoint;
import app.analytics.PremiumFeature;
import app.analytics.SubscriptionId;
import app.analytics.SubscriptionPlan;
import app.dialog.DialogUtils;
import app.goethe.GradientBackgroundDrawable;
import app.goethe.Logger2;
import app.premium.adapters.FeedbackAdapter;
import app.premium.adapters.PremiumTabAdapter;
import app.ui.StringExtensionsKt;
import app.ui.binding.PremiumPresenter;
import app.ui.binding.ScreenContentBinding;
import app.ui.insets.WindowInsetsHelper;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rd.PageIndicatorView;
import de.hdodenhof.circleimageview.CircleImageView;
import drawable.DrawableUtils;
import kotlin.Unit;
import event.EventMessage;
import event.EventType;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity;
import mobi.belmevex.easygerman.custom_view.TabItemCustomViewPackage;
import mobi.belmevex.easygerman.google.admob.ads_inhouse.InHouseAdsRepository;
import mobi.belmevex.easygerman.listener.PremiumActionListener;
import mobi.belmevex.easygerman.model.PremiumTab;
import mobi.belmevex.easygerman.model.activate.ResultWrapper;
import mobi.belmevex.easygerman.model.billing.BillingType;
import mobi.belmevex.easygerman.model.gift_code.GiftCode;
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager;
import mobi.belmevex.easygerman.model.premium.UserFeedback;
import mobi.belmevex.easygerman.model.userprofile.PremiumUser;
import mobi.belmevex.easygerman.custom_view.CustomTypefaceSpan;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.util.app.ViewAnimator;
import mobi.belmevex.easygerman.util.event.EventConfigRepository;
import mobi.belmevex.easygerman.util.event.EventDataReader;
import mobi.belmevex.easygerman.util.event.EventImageLoader;
import mobi.belmevex.easygerman.util.exts.ViewExKt;
import mobi.belmevex.easygerman.viewmodel.ActiveAccViewModel;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;
import org.greenrobot.eventbus.EventBus;
import task.PremiumUserTask;
import task.UserProfileTask;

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
   * AI one-month subscription details. bindProductDetails(List) stores them here, and handleClick
   * launches them as purchase type 4.
   */
  private ProductDetails productDetails;

  /**
   * AI three-month subscription details, launched as purchase type 5 and passed to highlightPlan
   * as id 5.
   */
  private ProductDetails aiSub3Details;

  /**
   * AI twelve-month subscription details, launched as purchase type 6, which is also the AI row
   * preselected when no AI discount stands out.
   */
  private ProductDetails aiSub12Details;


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
   * Pages of the standard banner pager. setupPremiumReviews rebuilds them, and the standard
   * slideshow wraps its page index at this list's size.
   */
  private final List pagerItems = new ArrayList<>();

  /**
   * Pages of the AI banner pager. setupAiReviews rebuilds them, and the AI slideshow and page
   * indicator use this list's size.
   */
  private final List aiItems = new ArrayList<>();


  /**
   * Feedback entries appended by initUserFeedbacks. The same list instance is handed to all three
   * feedback adapters.
   */
  private final ArrayList feedbackItems = new ArrayList<>();

  /**
   * Certificate image resource ids shared by the three certificate carousels, one carousel per
   * tab.
   */
  private final ArrayList certificateItems = new ArrayList<>();


  private GradientBackgroundDrawable planGradient;

  private GradientBackgroundDrawable aiGradient;


  private PremiumTab selectedTab = PremiumTab.STANDARD_TAB;


  /**
   * countDownTimer drives the standard sale countdown and countDownTimerPlus the Plus one.
   * setCountdown and setCountdownPlus cancel the running instance before assigning a new one, so
   * each tab has one live timer.
   */
  private CountDownTimer countDownTimer, countDownTimer2, countDownTimerPlus, countDownTimerPlus2;


  /**
   * Set once the user scrolls past half of the content. From then on onScrollChanged returns at
   * once, so the scroll-depth event is logged at most once per instance.
   */
  private boolean isYearlyPlan = false;


  /**
   * Standard lifetime discount percent. 0 hides both badges, 50 shows the image badge and other
   * values a "-N%" text; it also competes when the standard plan is preselected and feeds the
   * lifetime sale count text.
   */
  private int discountForever = 0;

  /**
   * Standard one-month discount. It picks one of the 30, 40 or 50 backgrounds in selectPlan and
   * competes for preselection.
   */
  private int discount1Month = 0;

  /**
   * Standard three-month discount. It also selects the analytics subscription id when that plan is
   * bought.
   */
  private int discount3Months = 0;

  /**
   * Standard twelve-month discount, shown as that row's sale count text and mapped to an analytics
   * id when bought.
   */
  private int discount12Months = 0;

  /**
   * AI one-month discount, compared with aiSub3SaleIndex and aiSub12SaleIndex to choose the
   * preselected AI row.
   */
  private int discount1MonthAi = 0;

  /**
   * Discount percent of the AI three-month plan. It drives that row's badge and sale text and is
   * passed to the bank-transfer sheet.
   */
  private int aiSub3SaleIndex = 0;

  /**
   * Discount percent of the AI twelve-month plan, used in the same three places as
   * aiSub3SaleIndex.
   */
  private int aiSub12SaleIndex = 0;

  /**
   * Used in the Plus three-month discount slot. It is compared with the other Plus discounts in
   * selectDefaultPlusPlan and passed in that position to the bank-transfer sheet.
   */
  private int countdownSeconds = 0;


  /**
   * Plus twelve-month discount, used for its badge, its per-month line and Plus preselection.
   */
  private int discount12MonthsPlus = 0;


  /**
   * Store products sorted by product id in bindProductDetails(List). detailsPremium and
   * detailsPlus1 hold one-time products, the rest subscriptions.
   */
  private ProductDetails detailsSub1,
          detailsSub3,
          detailsSub12,
          detailsPlus1,
          detailsPlus3,
          detailsPlus12,
          detailsPremium;


  private Dialog loadingDialog;


  /**
   * Standard subscriber list loaded on a background thread. Its users rotate through the standard
   * avatar and name on each slide.
   */
  private PremiumUser premiumUser;


  private PremiumUser lastPremiumUser;


  /**
   * These four hold the background drawable ids that selectPlan applies: currentPageStandard goes
   * to the one-month row, currentPageAi to the three-month row, currentPagePlus to the
   * twelve-month row and currentPagePremium to the lifetime row.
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


  /**
   * Unit labels for the countdowns. The timer updaters add an "s" only when these strings equal
   * the English words, so other languages keep their own text.
   */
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


  /**
   * Activity view whose height, while visible, is added to the scroll view's bottom margin.
   * onDestroyView releases it.
   */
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
   * Kept so onDestroyView can remove exactly this listener from the observer it was added to.
   */
  private ViewTreeObserver viewTreeObserver;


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


  private final List pagerItemsPlus = new ArrayList<>();
    /**
     * Formatted pre-sale prices that bindProductDetails(AdsInHouse) derives from a store price and
     * its sale percent.
     */
    private String oldPriceSub3;

    private String oldPriceSub1;

    private String oldPriceSub12;

    private String oldPriceLifetime;

    private String oldPricePlusSub3;

    private String oldPricePlusSub12;

    private String oldPricePlusLifetime;

    private String oldPriceAiSub3;

    private String oldPriceAiSub1;

    private String oldPriceAiSub12;

    /**
     * Products that bindProductDetails(AdsInHouse) checks before deriving an old price; while a
     * field is null, that plan gets no struck-through price and does not count toward starting a
     * countdown.
     */
    private ProductDetails detailsLifetime;

    private ProductDetails detailsAiSub12;

    private ProductDetails detailsAiSub3;

    private ProductDetails detailsAiSub1;

    private ProductDetails detailsPlusLifetime;

    private ProductDetails detailsPlusSub12;

    private ProductDetails detailsPlusSub3;

    private final List productList = new ArrayList<>();

    private final List purchaseList = new ArrayList<>();

    private int pageIndex = 0;

    /**
     * Sale percent per plan parsed from the ads response. All ten are reset to 0 before each
     * parse, so a plan absent from the response has no sale.
     */
    private int salePremiumSub1 = 0;

    private int salePremiumSub3 = 0;

    private int salePremiumSub12 = 0;

    private int salePremiumLifetime = 0;

    private int saleAiSub1 = 0;

    private int saleAiSub3 = 0;

    private int saleAiSub12 = 0;

    private int salePlusSub3 = 0;

    private int salePlusSub12 = 0;

    private int salePlusLifetime = 0;

    private int originalPriceSub1 = 0;

    private int originalPriceSub3 = 0;

    private int originalPriceSub12 = 0;

    private int originalPriceLifetime = 0;

    private int originalPricePlusSub3 = 0;

    private int originalPricePlusSub12 = 0;

    private int originalPricePlusLifetime = 0;

    private int originalPriceAiSub3 = 0;

    private int originalPriceAiSub12 = 0;

    private boolean openAiTab;

    /**
     * 1 selects embedded mode: the floating bar shows, the close buttons hide, and neither a
     * purchase nor onResume dismisses the sheet. Any other value gives the normal sheet.
     */
    private int startTab;

    private int selectedPosition;

    private String priceSub3;

    private String priceLifetime;

    private String pricePlusSub3;

    private String pricePlusSub12;

    private String pricePlusLifetime;

    private String priceAiSub3;

    private String priceAiSub12;

    private String monthlyPriceSub3;

    private String monthlyPriceSub12;

    private String monthlyPricePlusSub3;

    private String monthlyPricePlusSub12;

    private String monthlyPriceAiSub3;

    private String monthlyPriceAiSub12;

    private String giftCode;

    private String giftCodePlus;

    private String giftCodeAi;

    private String discountLabel;


    /**
     * No-argument constructor: starts on tab index 0 with openAiTab false, selectedPosition -1 and
     * every price, monthly price, gift-code and label string set to empty text.
     */
    public PremiumBSDF() {
        openAiTab = false;
        startTab = 0;
        selectedPosition = -1;
        priceSub1 = "";
        priceSub3 = "";
        priceSub12 = "";
        priceLifetime = "";
        pricePlusSub3 = "";
        pricePlusSub12 = "";
        pricePlusLifetime = "";
        priceAiSub1 = "";
        priceAiSub3 = "";
        priceAiSub12 = "";
        monthlyPriceSub3 = "";
        monthlyPriceSub12 = "";
        monthlyPricePlusSub3 = "";
        monthlyPricePlusSub12 = "";
        monthlyPriceAiSub3 = "";
        monthlyPriceAiSub12 = "";
        giftCode = "";
        giftCodePlus = "";
        giftCodeAi = "";
        discountLabel = "";
    }


    /**
     * Same initial state as the no-argument constructor but with the given start tab; 1 switches
     * onViewCreated, onResume and onPurchaseSuccess into embedded behaviour.
     */
    public PremiumBSDF(int startTab) {
        openAiTab = false;
        selectedPosition = -1;
        priceSub1 = "";
        priceSub3 = "";
        priceSub12 = "";
        priceLifetime = "";
        pricePlusSub3 = "";
        pricePlusSub12 = "";
        pricePlusLifetime = "";
        priceAiSub1 = "";
        priceAiSub3 = "";
        priceAiSub12 = "";
        monthlyPriceSub3 = "";
        monthlyPriceSub12 = "";
        monthlyPricePlusSub3 = "";
        monthlyPricePlusSub12 = "";
        monthlyPriceAiSub3 = "";
        monthlyPriceAiSub12 = "";
        giftCode = "";
        giftCodePlus = "";
        giftCodeAi = "";
        discountLabel = "";
        this.startTab = startTab;
    }


    /**
     * Same initial state with start tab 0; only the openAiTab flag is taken from the argument.
     */
    public PremiumBSDF(boolean openAiTab) {
        startTab = 0;
        selectedPosition = -1;
        priceSub1 = "";
        priceSub3 = "";
        priceSub12 = "";
        priceLifetime = "";
        pricePlusSub3 = "";
        pricePlusSub12 = "";
        pricePlusLifetime = "";
        priceAiSub1 = "";
        priceAiSub3 = "";
        priceAiSub12 = "";
        monthlyPriceSub3 = "";
        monthlyPriceSub12 = "";
        monthlyPricePlusSub3 = "";
        monthlyPricePlusSub12 = "";
        monthlyPriceAiSub3 = "";
        monthlyPriceAiSub12 = "";
        giftCode = "";
        giftCodePlus = "";
        giftCodeAi = "";
        discountLabel = "";
        this.openAiTab = openAiTab;
    }


    /**
     * Static accessor of the kind used by the anonymous timers and listeners below; it returns the
     * live list, not a copy.
     */
    static List getProductList(PremiumBSDF bsdf) {
        return bsdf.productList;
    }


    /**
     * Plays the press animation at 0.96 scale and then scrolls the content to the top; the AI
     * upgrade button uses it.
     */
    private void onClickWithAnimation(View view) {
        ViewAnimator.animatePress(view, () -> scrollToTop(), 0.96F);
    }


    /**
     * Handles the in-house ads response, which is null after a failed request. The three banner
     * pagers are rebuilt first in every case. When sales are present, each plan's percent is read
     * and tabs without any sale lose their countdown. For every plan with a sale and known store
     * details the pre-sale price is then derived, saved in the session and shown struck through.
     * Last, the per-tab countdowns that apply are started.
     */
    private void bindProductDetails(AdsInHouse ads) {
        // These builders run before the null check and handle null themselves, so the fixed pages
        // appear even when the request failed.
        setupPremiumReviews(ads);
        setupAiReviews(ads);
        setupReviewPages(ads);

        // With no ads body there are no sales, remaining time or country, so only the fallback
        // pages built above remain.
        if (ads == null || ads.getAds() == null) return;

        if (ads.getAds().getSales() != null) {
            final List<AdsInHouse.SaleItem> saleItems = ads.getAds().getSales();

            // Zeroed before parsing so that a sale dropped from a later response does not survive
            // from an earlier one.
            salePremiumSub1 = 0;
            salePremiumSub3 = 0;
            salePremiumSub12 = 0;
            salePremiumLifetime = 0;
            saleAiSub1 = 0;
            saleAiSub3 = 0;
            saleAiSub12 = 0;
            salePlusSub3 = 0;
            salePlusSub12 = 0;
            salePlusLifetime = 0;

            // Each item is compared with every key. Items with unknown keys change nothing, and
            // when a key repeats, the later item's percent wins.
            for (AdsInHouse.SaleItem item : saleItems) {
                if (item.getPremium().equals("pre1months")) salePremiumSub1 = item.getPercentValue();
                if (item.getPremium().equals("pre3months")) salePremiumSub3 = item.getPercentValue();
                if (item.getPremium().equals("pre12months")) salePremiumSub12 = item.getPercentValue();
                if (item.getPremium().equals("pre3months_AI"))
                    saleAiSub3 = item.getPercentValue();
                if (item.getPremium().equals("pre12months_AI"))
                    saleAiSub12 = item.getPercentValue();
                if (item.getPremium().equals("preforevermonths")) salePremiumLifetime = item.getPercentValue();
                if (item.getPremium().equals("pre3months_plus"))
                    salePlusSub3 = item.getPercentValue();
                if (item.getPremium().equals("pre12months_plus"))
                    salePlusSub12 = item.getPercentValue();
                if (item.getPremium().equals("preforevermonths_plus"))
                    salePlusLifetime = item.getPercentValue();
            }

            // A tab whose plans all have 0 percent hides its countdown block. This happens before
            // the remaining time is known.
            if (salePremiumSub1 == 0 && salePremiumSub3 == 0 && salePremiumSub12 == 0 && salePremiumLifetime == 0) layoutCountDown.setVisibility(View.GONE);
            if (salePlusSub3 == 0 && salePlusSub12 == 0 && salePlusLifetime == 0)
                layoutCountDownPlus.setVisibility(View.GONE);
            if (saleAiSub1 == 0 && saleAiSub3 == 0 && saleAiSub12 == 0)
                layoutCountDownAi.setVisibility(View.GONE);

            // Badges and per-month lines depend on the discount fields, so they are refreshed
            // right after parsing.
            updatePrices();
            updateSalePercentViews();
            updateSaleVisibilityAi();
            updateSaleVisibilityPlus();
        }

        // The request completes asynchronously. The formatting and string lookups below need an
        // attached fragment, so a detached one stops here.
        if (!isAdded() || getContext() == null) return;

        final String countryCode = ads.getAds().getCountry();
        // Currency formatter for the default locale with its currency forced to VND. Each result
        // has its last three characters cut off before display.
        final NumberFormat nfPrice = NumberFormat.getCurrencyInstance();
        nfPrice.setCurrency(Currency.getInstance("VND"));
        // Zero or negative once the sale window has passed; see remainingMillis.
        final long diffMillis = remainingMillis(ads);

        // Each old price is the sale price scaled back up by the discount and rounded to the nearest thousand.
        if (salePremiumLifetime > 0 && detailsLifetime != null) {
            // Worked example for every block below: a store price of 99,000,000,000 micros becomes
            // 99,000. With a 30 percent sale, 99,000 × 100 / 70 is 141,428 in long division, /
            // 1000.0 gives 141.428, rounding gives 141, and the old price is 141,000.
            final ProductDetails.OneTimePurchaseOfferDetails details = detailsLifetime.getOneTimePurchaseOfferDetails();
            if (details != null) {
                // Integer division drops any fraction of the store price before the sale is
                // undone.
                final long priceValue = details.getPriceAmountMicros() / 1000000;
                // Multiplying by 100 and dividing by (100 - sale) happens in long arithmetic, so
                // the quotient is truncated before the division by 1000.0 turns it into thousands.
                final double thousand = priceValue * 100 / (100 - salePremiumLifetime) / 1000.0;
                // Rounds to whole thousands, e.g. 141.428 becomes 141 and 141.5 becomes 142.
                final double nearestThousand = Math.round(thousand);
                final long thousandValue = (long) nearestThousand * 1000;
                oldPriceLifetime = nfPrice.format(thousandValue);
                // Saved so that the standard countdown's onFinish can put this pre-sale figure
                // back into the price view when the sale ends.
                userSession.setDefaultPricePremium(oldPriceLifetime.substring(0, oldPriceLifetime.length() - 3));
                // The struck-through text is the formatted amount minus its last three characters;
                // setStrikeText also makes the view visible.
                setStrikeText(oldPriceLifetime.substring(0, oldPriceLifetime.length() - 3), tv_old_price_premium);
                // The lifetime sale row shows the count text built from the percent.
                setCountText2(salePremiumLifetime, tv_sale_premium);
            }
        }

        // Every pricing phase of every offer repeats the computation on the same views, so the
        // last phase processed decides what is shown.
        if (salePremiumSub12 > 0 && detailsSub12 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub12.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {

                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePremiumSub12) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long thousandValue = (long) nearestThousand * 1000;

                        oldPriceSub12 = nfPrice.format(thousandValue);

                        userSession.setDefaultPriceSub12(oldPriceSub12.substring(0, oldPriceSub12.length() - 3));
                        setStrikeText(oldPriceSub12.substring(0, oldPriceSub12.length() - 3), tv_old_price_sub12);
                        setCountText2(salePremiumSub12, tv_sale_sub12);
                    }
                }
            }
        }

        // Same derivation for the standard three-month plan, whose sale row also gets the count
        // text.
        if (salePremiumSub3 > 0 && detailsSub3 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub3.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePremiumSub3) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long thousandValue = (long) nearestThousand * 1000;

                        oldPriceSub3 = nfPrice.format(thousandValue);

                        userSession.setDefaultPriceSub3(oldPriceSub3.substring(0, oldPriceSub3.length() - 3));
                        setStrikeText(oldPriceSub3.substring(0, oldPriceSub3.length() - 3), tv_old_price_sub3);
                        setCountText2(salePremiumSub3, tv_sale_sub3);
                    }
                }
            }
        }

        // Plus lifetime derivation; unlike the standard lifetime block, it sets no sale text.
        if (salePlusLifetime > 0 && detailsPlusLifetime != null) {
            final ProductDetails.OneTimePurchaseOfferDetails details = detailsPlusLifetime.getOneTimePurchaseOfferDetails();
            if (details != null) {
                final long priceValue = details.getPriceAmountMicros() / 1000000;
                final double thousand = priceValue * 100 / (100 - salePlusLifetime) / 1000.0;
                final double nearestThousand = Math.round(thousand);
                final long thousandValue = (long) nearestThousand * 1000;
                oldPricePlusLifetime = nfPrice.format(thousandValue);
                userSession.setDefaultPricePremium(oldPricePlusLifetime.substring(0, oldPricePlusLifetime.length() - 3));
                setStrikeText(oldPricePlusLifetime.substring(0, oldPricePlusLifetime.length() - 3), tv_old_price_plus);
            }
        }

        // Plus twelve-month derivation, producing only the struck-through text.
        if (salePlusSub12 > 0 && detailsPlusSub12 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsPlusSub12.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePlusSub12) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long thousandValue = (long) nearestThousand * 1000;
                        oldPricePlusSub12 = nfPrice.format(thousandValue);
                        userSession.setDefaultPriceSub12(oldPricePlusSub12.substring(0, oldPricePlusSub12.length() - 3));
                        setStrikeText(oldPricePlusSub12.substring(0, oldPricePlusSub12.length() - 3), tv_old_price_plus_sub12);
                    }
                }
            }
        }

        // Plus three-month derivation, also producing only the struck-through text.
        if (salePlusSub3 > 0 && detailsPlusSub3 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsPlusSub3.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePlusSub3) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long thousandValue = (long) nearestThousand * 1000;

                        oldPricePlusSub3 = nfPrice.format(thousandValue);

                        userSession.setDefaultPriceSub3(oldPricePlusSub3.substring(0, oldPricePlusSub3.length() - 3));
                        setStrikeText(oldPricePlusSub3.substring(0, oldPricePlusSub3.length() - 3), tv_old_price_plus_sub3);
                    }
                }
            }
        }

        // Standard one-month plan: its sale row gets the exclusive-sale HTML with the percent and
        // the country instead of a count.
        if (salePremiumSub1 > 0 && detailsSub1 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub1.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePremiumSub1) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long priceWithSale = (long) nearestThousand * 1000;

                        oldPriceSub1 = nfPrice.format(priceWithSale);

                        userSession.setDefaultPriceSub1(oldPriceSub1.substring(0, oldPriceSub1.length() - 3));
                        setStrikeText(oldPriceSub1.substring(0, oldPriceSub1.length() - 3), tv_old_price_sub1);
                        // countryCode comes from the ads body and is placed after the percent; see
                        // setDiscountText.
                        setDiscountText("" + salePremiumSub1, countryCode, tv_sale_sub1, false);
                    }
                }
            }
        }

        // AI twelve-month derivation with the count text on its sale row.
        if (saleAiSub12 > 0 && detailsAiSub12 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsAiSub12.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - saleAiSub12) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long priceWithSale = (long) nearestThousand * 1000;

                        oldPriceAiSub12 = nfPrice.format(priceWithSale);

                        userSession.setDefaultPriceSub12(oldPriceAiSub12.substring(0, oldPriceAiSub12.length() - 3));
                        setStrikeText(oldPriceAiSub12.substring(0, oldPriceAiSub12.length() - 3), tv_old_price_ai_sub12);
                        setCountText2(saleAiSub12, tv_sale_ai_sub12);
                    }
                }
            }
        }

        // AI three-month derivation with the count text on its sale row.
        if (saleAiSub3 > 0 && detailsAiSub3 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsAiSub3.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - saleAiSub3) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long priceWithSale = (long) nearestThousand * 1000;

                        oldPriceAiSub3 = nfPrice.format(priceWithSale);

                        userSession.setDefaultPriceSub3(oldPriceAiSub3.substring(0, oldPriceAiSub3.length() - 3));
                        setStrikeText(oldPriceAiSub3.substring(0, oldPriceAiSub3.length() - 3), tv_old_price_ai_sub3);
                        setCountText2(saleAiSub3, tv_sale_ai_sub3);
                    }
                }
            }
        }

        // AI one-month derivation; it runs only while saleAiSub1 is positive and detailsAiSub1 is
        // set.
        if (saleAiSub1 > 0 && detailsAiSub1 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsAiSub1.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - saleAiSub1) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long priceWithSale = (long) nearestThousand * 1000;

                        oldPriceAiSub1 = nfPrice.format(priceWithSale);

                        userSession.setDefaultPriceSub1(oldPriceAiSub1.substring(0, oldPriceAiSub1.length() - 3));
                        setStrikeText(oldPriceAiSub1.substring(0, oldPriceAiSub1.length() - 3), tv_old_price_ai_sub1);
                        setCountText2(saleAiSub1, tv_sale_ai_sub1);
                    }
                }
            }
        }

        // Once the window has ended, all three countdowns are hidden and no timer starts, even for
        // tabs that have sale percents.
        if (diffMillis <= 0) {
            layoutCountDown.setVisibility(View.GONE);
            layoutCountDownPlus.setVisibility(View.GONE);
            layoutCountDownAi.setVisibility(View.GONE);
            return;
        }

        // A standard countdown needs at least one standard plan with both a sale and store
        // details, and a user without standard premium.
        final boolean premiumOfferActive = salePremiumLifetime > 0 && detailsLifetime != null;
        final boolean premium12Active = salePremiumSub12 > 0 && detailsSub12 != null;
        final boolean premium3Active = salePremiumSub3 > 0 && detailsSub3 != null;
        final boolean premium1Active = salePremiumSub1 > 0 && detailsSub1 != null;
        // setCountdown still hides the block when more than two days remain.
        if ((premiumOfferActive || premium12Active || premium3Active || premium1Active) && diffMillis > 0 && !userSession.getUser().isUserPremium())
            setCountdown(diffMillis);

        // Plus plans are gated on the standard premium flag, like the standard tab.
        final boolean plusOfferActive = salePlusLifetime > 0 && detailsPlusLifetime != null;
        final boolean plus12Active = salePlusSub12 > 0 && detailsPlusSub12 != null;
        final boolean plus3Active = salePlusSub3 > 0 && detailsPlusSub3 != null;
        if ((plusOfferActive || plus12Active || plus3Active) && diffMillis > 0 && !userSession.getUser().isUserPremium())
            setCountdownPlus(diffMillis);

        // The AI countdown is gated on the AI premium flag instead.
        final boolean aiSub12Active = saleAiSub12 > 0 && detailsAiSub12 != null;
        final boolean aiSub3Active = saleAiSub3 > 0 && detailsAiSub3 != null;
        final boolean aiSub1Active = saleAiSub1 > 0 && detailsAiSub1 != null;
        if ((aiSub12Active || aiSub3Active || aiSub1Active) && diffMillis > 0 && !userSession.getUser().isUserPremiumAi())
            setCountdownAi(diffMillis);

    }



    /**
     * This only widens the tap target: each delete icon's parent touch area grows by 78 dp,
     * converted to pixels for the current density.
     */
    private void tintDeleteIcons() {
        if (getContext() == null) return;
        ViewExKt.expandParentTouchArea(DrawableUtils.dpToPx(78, requireContext()), ivDeleteGiftCode);
        ViewExKt.expandParentTouchArea(DrawableUtils.dpToPx(78, requireContext()), ivDeleteGiftCodeAi);
        ViewExKt.expandParentTouchArea(DrawableUtils.dpToPx(78, requireContext()), ivDeleteGiftCodePlus);
    }


    static List getPurchaseList(PremiumBSDF bsdf) {
        return bsdf.purchaseList;
    }


    /**
     * Used as the after-press action of several upgrade buttons.
     */
    private void scrollToTop() {
        scrollParent.scrollTo(0, 0);
    }

    private PremiumUser premiumUser2;

    private int discountValue = 0;

    /**
     * Prices reduced by 10 percent through computeDiscountedPrice, handed to the bank-transfer
     * sheet per tab.
     */
    private String sub1Price;

    private String sub3Price;

    private String sub12Price;

    private String premiumPrice;

    private String aiSub1Price;

    private String aiSub3Price;

    private String aiSub12Price;

    private String plusSub3Price;

    private String plusSub12Price;

    private String plusPrice;

    /**
     * Symbol from whichever one-time product was bound last; it is passed to the bank-transfer
     * sheet and must be non-empty before the signed-in Vietnam sheet opens.
     */
    private String currencyCode;

    /**
     * Currency symbols cut from the formatted store prices by extractCurrency.
     * updateBankingVisibility needs six of them to match before it offers bank transfer.
     */
    private String premiumCurrency;

    private String sub3Currency;

    private String sub12Currency;

    private String aiSub1Currency;

    private String aiSub3Currency;

    private String aiSub12Currency;

    private String plusCurrency;

    private String plusSub3Currency;

    private String plusSub12Currency;


    /**
     * Receives the store products from the billing view model. Each product is first sorted into a
     * field by type and id. Each filled slot then sets its price view, its reduced price for bank
     * transfer, its currency symbol and its per-month line, and clears its old struck-through
     * price. Contact text, preselection, banking, badges and per-month visibility are refreshed
     * afterwards, because they read what was just stored.
     */
    private void bindProductDetails(List<BillingType> getBillingTypes) {
        // Sort each product into its slot by product id
        for (BillingType billingType : getBillingTypes) {
            String productId = billingType.getProductDetails().getProductId();

            // "subs" marks subscriptions; every other type is handled as a one-time product below.
            if (billingType.getType().equals("subs")) {
                // An id matches its slot either exactly or with any suffix after an underscore, so
                // suffixed store variants land in the same field.
                if (productId.equals("com.mobi.eup.easygerman.plus.sub12") || productId.startsWith("com.mobi.eup.easygerman.plus.sub12_")) {
                    detailsPlus12 = billingType.getProductDetails();
                } else if (productId.equals("com.mobi.eup.easygerman.plus.sub3") || productId.startsWith("com.mobi.eup.easygerman.plus.sub3_")) {
                    detailsPlus3 = billingType.getProductDetails();
                } else if (productId.equals("com.mobi.eup.easygerman.ai.sub12") || productId.startsWith("com.mobi.eup.easygerman.ai.sub12_")) {
                    aiSub12Details = billingType.getProductDetails();
                } else if (productId.equals("com.mobi.eup.easygerman.ai.sub3") || productId.startsWith("com.mobi.eup.easygerman.ai.sub3_")) {
                    aiSub3Details = billingType.getProductDetails();
                } else if (productId.equals("com.mobi.eup.easygerman.ai.sub1") || productId.startsWith("com.mobi.eup.easygerman.ai.sub1_")) {
                    productDetails = billingType.getProductDetails();
                } else if (productId.equals("mobi.belmevex.easygerman.sub12") || productId.startsWith("mobi.belmevex.easygerman.sub12_")) {
                    detailsSub12 = billingType.getProductDetails();
                } else if (productId.equals("mobi.belmevex.easygerman.sub3") || productId.startsWith("mobi.belmevex.easygerman.sub3_")) {
                    detailsSub3 = billingType.getProductDetails();
                } else {
                    // Any subscription matching none of the ids above ends up in the standard
                    // one-month slot; with several such products, the last one wins.
                    detailsSub1 = billingType.getProductDetails();
                }
            } else {
                // A one-time product is the Plus lifetime item if its id matches; every other
                // one-time product becomes the standard lifetime item.
                if (productId.equals("com.mobi.eup.easygerman.plus") || productId.startsWith("com.mobi.eup.easygerman.plus_")) {
                    detailsPlus1 = billingType.getProductDetails();
                } else {
                    detailsPremium = billingType.getProductDetails();
                }
            }
        }

        //premium
        if (tv_price_premium != null && detailsPremium != null) {
            // One-time offer details. When they are null, the price text stays as it was, but the
            // old price below is still cleared.
            ProductDetails.OneTimePurchaseOfferDetails price = detailsPremium.getOneTimePurchaseOfferDetails();
            if (price != null) {
                String formattedPrice = price.getFormattedPrice();
                tv_price_premium.setText(formattedPrice);
                // The bank-transfer sheet receives this 10 percent reduced amount, not the store
                // price.
                premiumPrice = computeDiscountedPrice(formattedPrice);
                // currencyCode is shared: the Plus lifetime block further down also writes it, so
                // with both products present, the Plus symbol is kept.
                currencyCode = extractCurrency(formattedPrice);
                premiumCurrency = extractCurrency(formattedPrice);
                // The lifetime price is spread over 60 months for its per-month line, e.g.
                // 1,200,000 / 60 = 20,000.
                formatPrice(price.getPriceAmountMicros(), price.getPriceCurrencyCode(), 60, tv_month_price_premium);
                Logger2.log("hcl_notify", "currency: "+currencyCode);

            }
            // The old price is cleared on every billing delivery; only the ads handler sets it
            // again.
            tv_old_price_premium.setText("");
            tv_old_price_premium.setVisibility(View.GONE);
            tv_old_price_premium.setPaintFlags(0);
            // Shows the lifetime sale count text, or blanks it when discountForever is 0.
            setCountText2(discountForever, tv_sale_premium);
        }

        // Each subscription block below follows the same pattern, and none runs until its view is
        // bound and its product has arrived.
        if (tv_price_sub12 != null && detailsSub12 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub12.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    // Only the first pricing phase of each offer is read; with several offers, the
                    // last one's price remains in the view.
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_sub12.setText(formattedPrice);
                    sub12Price = computeDiscountedPrice(formattedPrice);
                    sub12Currency = extractCurrency(formattedPrice);
                    // The twelve-month price is divided by 12 for the per-month line.
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 12, tv_month_price_sub12);
                }
            }
            tv_old_price_sub12.setText("");
            tv_old_price_sub12.setVisibility(View.GONE);
            tv_old_price_sub12.setPaintFlags(0);
            setCountText2(discount12Months, tv_sale_sub12);
        }

        if (tv_price_sub3 != null && detailsSub3 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub3.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_sub3.setText(formattedPrice);
                    sub3Price = computeDiscountedPrice(formattedPrice);
                    sub3Currency = extractCurrency(formattedPrice);
                    // The three-month price is divided by 3 for the per-month line.
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 3, tv_month_price_sub3);
                }
            }
            tv_old_price_sub3.setText("");
            tv_old_price_sub3.setVisibility(View.GONE);
            tv_old_price_sub3.setPaintFlags(0);

            // The three-month row gets no sale text here.
            tv_sale_sub3.setText("");
        }

        if (tv_price_sub1 != null && detailsSub1 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub1.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    tv_price_sub1.setText(offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    // The one-month plan keeps only its reduced price; it has no currency symbol
                    // and no per-month line.
                    sub1Price = computeDiscountedPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                }
            }
            tv_old_price_sub1.setText("");
            tv_old_price_sub1.setPaintFlags(0);

            // The one-month sale row shows a fixed label from resources.
            tv_sale_sub1.setText(R.string.checkout_purchase_message_premium__monthly_subscription);
        }


        //AI
        if (tv_price_ai_sub12 != null && aiSub12Details != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = aiSub12Details.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_ai_sub12.setText(formattedPrice);
                    aiSub12Price = computeDiscountedPrice(formattedPrice);
                    aiSub12Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 12, tv_month_price_ai_sub12);
                }
            }
            tv_old_price_ai_sub12.setText("");
            tv_old_price_ai_sub12.setVisibility(View.GONE);
            tv_old_price_ai_sub12.setPaintFlags(0);
            // AI rows use the AI discount indexes for their sale count text.
            setCountText2(aiSub12SaleIndex, tv_sale_ai_sub12);
        }

        if (tv_price_ai_sub3 != null && aiSub3Details != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = aiSub3Details.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_ai_sub3.setText(formattedPrice);
                    aiSub3Price = computeDiscountedPrice(formattedPrice);
                    aiSub3Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 3, tv_month_price_ai_sub3);
                }
            }
            tv_old_price_ai_sub3.setText("");
            tv_old_price_ai_sub3.setVisibility(View.GONE);
            tv_old_price_ai_sub3.setPaintFlags(0);
            setCountText2(aiSub3SaleIndex, tv_sale_ai_sub3);
        }


        // The AI one-month product lives in the generic productDetails field.
        if (tv_price_ai_sub1 != null && productDetails != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_ai_sub1.setText(formattedPrice);
                    aiSub1Price = computeDiscountedPrice(formattedPrice);
                    aiSub1Currency = extractCurrency(formattedPrice);
                }
            }
            tv_old_price_ai_sub1.setText("");
            tv_old_price_ai_sub1.setVisibility(View.GONE);
            tv_old_price_ai_sub1.setPaintFlags(0);
            // The AI one-month sale row is blanked, like the standard three-month one.
            tv_sale_ai_sub1.setText("");
        }


        //PLUS
        if (tv_price_plus != null && detailsPlus1 != null) {
            ProductDetails.OneTimePurchaseOfferDetails price = detailsPlus1.getOneTimePurchaseOfferDetails();
            if (price != null) {
                String formattedPrice = price.getFormattedPrice();
                tv_price_plus.setText(formattedPrice);
                plusPrice = computeDiscountedPrice(formattedPrice);
                // Overwrites the currencyCode set by the standard lifetime block above.
                currencyCode = extractCurrency(formattedPrice);
                plusCurrency = extractCurrency(formattedPrice);
                // The Plus lifetime price is also spread over 60 months.
                formatPrice(price.getPriceAmountMicros(), price.getPriceCurrencyCode(), 60, tv_month_price_plus);
                Logger2.log("hcl_notify", "currency: "+currencyCode);

            }
            tv_old_price_plus.setText("");
            tv_old_price_plus.setVisibility(View.GONE);
            tv_old_price_plus.setPaintFlags(0);
        }

        if (tv_price_plus_sub12 != null && detailsPlus12 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsPlus12.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_plus_sub12.setText(formattedPrice);
                    plusSub12Price = computeDiscountedPrice(formattedPrice);
                    plusSub12Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 12, tv_month_price_plus_sub12);
                }
            }
            tv_old_price_plus_sub12.setText("");
            tv_old_price_plus_sub12.setVisibility(View.GONE);
            tv_old_price_plus_sub12.setPaintFlags(0);
        }

        if (tv_price_plus_sub3 != null && detailsPlus3 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsPlus3.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_plus_sub3.setText(formattedPrice);
                    plusSub3Price = computeDiscountedPrice(formattedPrice);
                    plusSub3Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 3, tv_month_price_plus_sub3);
                }
            }
            tv_old_price_plus_sub3.setText("");
            tv_old_price_plus_sub3.setVisibility(View.GONE);
            tv_old_price_plus_sub3.setPaintFlags(0);
        }
        // The contact text depends only on the session, but it is refreshed with each product
        // delivery.
        setupContactInfo();
        // Preselection colors the price views just filled, and the banking check reads the
        // currency symbols just extracted, so this must come after the slot blocks.
        updateSelectedPlan();

        updateSalePercentViews();
        updateSaleVisibilityAi();
        updateSaleVisibilityPlus();

        // Per-month lines are shown or hidden only after their text exists, because
        // updateVisibility hides empty views.
        updatePrices();

    }


    /**
     * Builds six horizontal carousels, one feedback and one certificate carousel per tab. Adapters
     * of the same kind share one list, so entries in feedbackItems or certificateItems appear on
     * all three tabs. Returns when detached.
     */
    private void setupRecyclerViews() {
        if (getContext() == null) {
            return;
        }

        //FeedBack
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter();
        FeedbackAdapter feedbackAiAdapter = new FeedbackAdapter(PremiumTab.AI_TAB);
        FeedbackAdapter feedbackPlusAdapter = new FeedbackAdapter(PremiumTab.PLUS_TAB);

        LinearLayoutManager feedbackLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager feedbackAiLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager feedbackPlusLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);

        rcvUserFeedBack.setAdapter(feedbackAdapter);
        rcvUserFeedBack.setLayoutManager(feedbackLayoutManager);
        rcvUserFeedBack.setHasFixedSize(true);

        rcvUserFeedBackAi.setAdapter(feedbackAiAdapter);
        rcvUserFeedBackAi.setLayoutManager(feedbackAiLayoutManager);
        rcvUserFeedBackAi.setHasFixedSize(true);

        rcvUserFeedBackPlus.setAdapter(feedbackPlusAdapter);
        rcvUserFeedBackPlus.setLayoutManager(feedbackPlusLayoutManager);
        rcvUserFeedBackPlus.setHasFixedSize(true);

        // The items are set after initUserFeedbacks has filled the lists, which onViewCreated
        // calls first.
        feedbackAdapter.setItems(feedbackItems);
        feedbackAiAdapter.setItems(feedbackItems);
        feedbackPlusAdapter.setItems(feedbackItems);


        PremiumTabAdapter adapter = new PremiumTabAdapter();
        PremiumTabAdapter adapterAI = new PremiumTabAdapter(PremiumTab.AI_TAB);
        PremiumTabAdapter adapterPlus = new PremiumTabAdapter(PremiumTab.PLUS_TAB);

        LinearLayoutManager certificateLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager certificateAiLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager certificatePlusLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);

        rcvCertificate.setAdapter(adapter);
        rcvCertificate.setLayoutManager(certificateLayoutManager);
        rcvCertificate.setHasFixedSize(true);

        rcvCertificateAi.setAdapter(adapterAI);
        rcvCertificateAi.setLayoutManager(certificateAiLayoutManager);
        rcvCertificateAi.setHasFixedSize(true);

        rcvCertificatePlus.setAdapter(adapterPlus);
        rcvCertificatePlus.setLayoutManager(certificatePlusLayoutManager);
        rcvCertificatePlus.setHasFixedSize(true);

        adapter.setItems(certificateItems);
        adapterAI.setItems(certificateItems);
        adapterPlus.setItems(certificateItems);
    }


    static PremiumUser getPremiumUser2(PremiumBSDF bsdf) {
        return bsdf.premiumUser2;
    }


    private void setPressEffect(View view) {
        ViewAnimator.animatePress(view, this::scrollToTop, 0.96F);
    }


    /**
     * Called through dispatchPurchase when the billing view model publishes a purchase. Only a
     * PURCHASED state marks the session premium; every non-null purchase still clears the stored
     * purchase state.
     */
    private void onPurchaseSuccess(Purchase purchase) {
        if (purchase == null) {
            return;
        }

        // Update user premium status
        if (userSession != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            userSession.setPremium(true);
        }

        // Clear purchase state
        viewModel.clearPurchaseState();

        // In embedded mode (startTab 1) the screen stays open after buying; otherwise the sheet
        // closes.
        if (startTab != 1) {
            dismiss();
        }
    }


    /**
     * Argument key for the entry point; onResume and onViewCreated read the same literal.
     */
    private static final String SOURCE = "SOURCE";

    private static final String INITIAL_TAB = "INITIAL_TAB";

    /**
     * Country names compared with the session country; they also serve as the switch labels in
     * showSimplePaymentInfo.
     */
    private static final String COUNTRY_VIETNAM = "Vietnam";

    private static final String COUNTRY_RUSSIA = "Russia";

    private static final String COUNTRY_INDONESIA = "Indonesia";

    /**
     * Gradient built in applyAiBackground and placed on whichever AI row highlightPlan selects.
     */
    private GradientBackgroundDrawable paymentState;


    private CountDownTimer autoScrollTimer;


    /**
     * Created anew by each showGiftCodeDialog call; onActivationResult ignores results while
     * either this or giftCodeBinding is null.
     */
    private Dialog giftCodeDialog;


    private PremiumPresenter giftCodeBinding;


    /**
     * Pages of the Plus pager, rebuilt by setupReviewPages from the ads' fifth list.
     */
    private final List aiPlans = new ArrayList();


    /**
     * Created in observeViewModels; both gift-code entry points call it to activate a code.
     */
    private ActiveAccViewModel activeAccViewModel;


    private int discountForeverPlus = 0;

    /**
     * Current page of the standard slideshow, advanced and wrapped by its timer.
     */
    private int aiTierM = 0;

    /**
     * Index into premiumUser's list for the standard tab, wrapped at the list size.
     */
    private int aiTierO = 0;

    /**
     * Standard subscriber counter: it starts at the loaded total and grows by one per slide.
     */
    private int aiTierP = 0;

    /**
     * Current page of the AI slideshow.
     */
    private int aiPage = 0;

    /**
     * Index into premiumUser2's list for the AI tab.
     */
    private int aiUserIndex = 0;

    /**
     * AI subscriber counter, starting at premiumUser2's total.
     */
    private int aiNumber = 0;

    /**
     * Current page of the Plus slideshow.
     */
    private int aiTierW = 0;


    /**
     * Offers bank transfer only when the session country is Vietnam, the app language is
     * Vietnamese, and the six standard and AI price strings all carry the same currency symbol
     * constant. Then only the floating banking button is made visible, the floating bar is
     * refreshed and all banking buttons get listeners. Every other case, including a missing
     * session, hides all four banking buttons and wires nothing.
     */
    private void updateBankingVisibility() {
        if (userSession != null) {
            if(userSession.getCountry().equals("Vietnam") && userSession.getCurrentLanguageCode().equals("vi") &&
                    Objects.equals(premiumCurrency,"\u20ab") &&
                    Objects.equals(sub3Currency,"\u20ab") &&
                    Objects.equals(sub12Currency,"\u20ab") &&
                    Objects.equals(aiSub1Currency,"\u20ab") &&
                    Objects.equals(aiSub3Currency,"\u20ab") &&
                    Objects.equals(aiSub12Currency,"\u20ab")
            ) {
                //Banking to Vietnam
                if (btnFloatingBanking != null) {
                    btnFloatingBanking.setVisibility(View.VISIBLE);
                }
                // The floating bar's visibility depends on its children, so it is re-evaluated
                // after the banking button changed.
                refreshFloatingActions();
                setBankingClickListeners(COUNTRY_VIETNAM);
            }
            else if(userSession.getCountry().equals("Russia") && userSession.getCurrentLanguageCode().equals("ru")) {
                btnBanking.setVisibility(View.GONE);
                btnBankingAi.setVisibility(View.GONE);
                btnBankingPlus.setVisibility(View.GONE);
                if (btnFloatingBanking != null) {
                    btnFloatingBanking.setVisibility(View.GONE);
                }
            }
            else if (userSession.getCountry().equals("Indonesia") && userSession.getCurrentLanguageCode().equals("id")) {
                btnBanking.setVisibility(View.GONE);
                btnBankingAi.setVisibility(View.GONE);
                btnBankingPlus.setVisibility(View.GONE);
                if (btnFloatingBanking != null) {
                    btnFloatingBanking.setVisibility(View.GONE);
                }
            } else {
                btnBanking.setVisibility(View.GONE);
                btnBankingAi.setVisibility(View.GONE);
                btnBankingPlus.setVisibility(View.GONE);
                if (btnFloatingBanking != null) {
                    btnFloatingBanking.setVisibility(View.GONE);
                }
            }
        } else{
            btnBanking.setVisibility(View.GONE);
            btnBankingAi.setVisibility(View.GONE);
            btnBankingPlus.setVisibility(View.GONE);
            if (btnFloatingBanking != null) {
                btnFloatingBanking.setVisibility(View.GONE);
            }
        }
    }


    static PremiumUser getPremiumUser(PremiumBSDF bsdf) {
        return bsdf.premiumUser;
    }


    /**
     * Press animation, then the policy page.
     */
    private void onPolicyClicked(View view) {
        ViewAnimator.animatePress(view, () -> openPolicy(), 0.96F);
    }


    // Pauses the banner auto-scroll while the pager is being touched
    private boolean onStandardPagerTouch(View view, MotionEvent event) {
        // Returning false lets the pager still receive the gesture and swipe.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            autoScrollTimer.cancel();
        } else if (action == MotionEvent.ACTION_UP) {
            autoScrollTimer.start();
        }
        return false;
    }


    /**
     * Registers three observers tied to the view lifecycle, so they stop when the view is
     * destroyed: gift-code activation results, store product lists and purchases. The billing view
     * model comes from getOrCreate with this fragment as owner.
     */
    private void observeViewModels() {
        activeAccViewModel = new ActiveAccViewModel();
        activeAccViewModel.getActivateResult().observe(getViewLifecycleOwner(),
                result -> onActivationResult((ResultWrapper) result));
        viewModel = BillingViewModel.Companion.getOrCreate(this);
        viewModel.getProductDetailsState().observe(getViewLifecycleOwner(),
                products -> bindProductDetails((List<BillingType>) products));
        viewModel.getPurchaseState().observe(getViewLifecycleOwner(),
                purchase -> dispatchPurchase(this, (Purchase) purchase));
    }


    static CountDownTimer getAutoScrollTimer(PremiumBSDF bsdf) {
        return bsdf.autoScrollTimer;
    }


    private void onPolicyAiClicked(View view) {
        ViewAnimator.animatePress(view, () -> openPolicy(), 0.96F);
    }


    private boolean onAiPagerTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            autoScrollTimer.cancel();
        } else if (action == MotionEvent.ACTION_UP) {
            autoScrollTimer.start();
        }
        return false;
    }


    // Preselects the AI plan with the largest discount
    private void selectDefaultAiPlan() {
        // Ids 4, 5 and 6 are the AI one-, three- and twelve-month rows. A row is preselected only
        // if its discount is strictly greater than both others; e.g. 30, 30 and 0 fall through to
        // the twelve-month row, as does all zero.
        if (discount1MonthAi > aiSub3SaleIndex && discount1MonthAi > aiSub12SaleIndex) {
            highlightPlan(4);
            updateAiButtonStyle(4);
            return;
        }
        if (aiSub3SaleIndex > discount1MonthAi && aiSub3SaleIndex > aiSub12SaleIndex) {
            highlightPlan(5);
            updateAiButtonStyle(5);
            return;
        }
        if (aiSub12SaleIndex > discount1MonthAi && aiSub12SaleIndex > aiSub3SaleIndex) {
            highlightPlan(6);
            updateAiButtonStyle(6);
            return;
        }
        highlightPlan(6);
        updateAiButtonStyle(6);
    }


    static void setAiTierM(PremiumBSDF bsdf, int value) {
        bsdf.aiTierM = value;
    }


    private void onTermsClicked(View view) {
        ViewAnimator.animatePress(view, () -> onClickTermsOfUse(), 0.96F);
    }


    private boolean onPlusPagerTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            autoScrollTimer.cancel();
        } else if (action == MotionEvent.ACTION_UP) {
            autoScrollTimer.start();
        }
        return false;
    }


    // Preselects the Plus plan with the largest discount, the last one when there is none
    private void selectDefaultPlusPlan() {
        // Ids 7, 8 and 9 are the Plus three-month, twelve-month and lifetime rows, with
        // countdownSeconds standing in for the three-month discount. All zero, or a tie for the
        // highest value, selects lifetime.
        if (countdownSeconds == 0 && discount12MonthsPlus == 0 && discountForeverPlus == 0) {
            highlightPlan2(9);
            applyTabStyle(9);
            return;
        }
        if (countdownSeconds > discount12MonthsPlus && countdownSeconds > discountForeverPlus) {
            highlightPlan2(7);
            applyTabStyle(7);
            return;
        }
        if (discount12MonthsPlus > countdownSeconds && discount12MonthsPlus > discountForeverPlus) {
            highlightPlan2(8);
            applyTabStyle(8);
            return;
        }
        highlightPlan2(9);
        applyTabStyle(9);
    }


    static void setAiPage(PremiumBSDF bsdf, int value) {
        bsdf.aiPage = value;
    }


    private void onFacebookClicked(View view) {
        ViewAnimator.animatePress(view, () -> openFacebookPage(), 0.96F);
    }


    /**
     * Starts sign-in from the activity context, tagging the premium entry point under the SOURCE
     * extra; nothing happens once detached.
     */
    private void openSignIn() {
        if (isAdded()) {
            Intent intent = new Intent(requireContext(), SignInActivity.class);
            intent.putExtra(SOURCE, EntryPoint.PREMIUM.getLabel());
            requireContext().startActivity(intent);
        }
    }


    // Preselects the standard plan with the largest discount, the last one when there is none
    private void selectDefaultStandardPlan() {
        // Ids 0 to 3 are the standard one-month, three-month, twelve-month and lifetime rows. A
        // row wins only if its discount is strictly greater than all three others; e.g. 40, 40, 0,
        // 0 is a tie and selects lifetime, as does all zero.
        if (discount1Month == 0 && discount3Months == 0 && discount12Months == 0 && discountForever == 0) {
            selectPlan(3);
            updatePremiumButtonStyle(3);
            return;
        }
        if (discount1Month > discount3Months && discount1Month > discount12Months && discount1Month > discountForever) {
            selectPlan(0);
            updatePremiumButtonStyle(0);
            return;
        }
        if (discount3Months > discount1Month && discount3Months > discount12Months && discount3Months > discountForever) {
            selectPlan(1);
            updatePremiumButtonStyle(1);
            return;
        }
        if (discount12Months > discount1Month && discount12Months > discount3Months && discount12Months > discountForever) {
            selectPlan(2);
            updatePremiumButtonStyle(2);
            return;
        }
        selectPlan(3);
        updatePremiumButtonStyle(3);
    }


    static void setAiTierW(PremiumBSDF bsdf, int value) {
        bsdf.aiTierW = value;
    }


    private void onTermsAiClicked(View view) {
        ViewAnimator.animatePress(view, () -> onClickTermsOfUse(), 0.96F);
    }


    private void onGiftCodeCancel(View view) {
        // Logs the cancel choice before closing the gift-code dialog.
        logEvent("premium_code_gift", "value", "cancel");
        giftCodeDialog.dismiss();
    }


    /**
     * Starts the standard slideshow, links the page indicator, pauses the slideshow on touch, logs
     * an analytics event when the user starts dragging, and keeps the indicator in step with the
     * selected page.
     */
    private void setupStandardBanner() {
        startStandardSlideshow();
        pageIndicatorView.setViewPager(viewPagerPremium);
        viewPagerPremium.setOnTouchListener((view, event) -> onStandardPagerTouch(view, event));
        viewPagerPremium.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BANNER_TOP1_CLICK.getLabel(), "", "");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (!getPagerItems(PremiumBSDF.this).isEmpty()) {
                    // The modulo keeps the indicator index inside the page count, and the empty
                    // check avoids a division by zero.
                    pageIndicatorView.setSelection(position % getPagerItems(PremiumBSDF.this).size());
                }
            }
        });
    }


    static void setAiNumber(PremiumBSDF bsdf, int value) {
        bsdf.aiNumber = value;
    }


    private void onFacebookAiClicked(View view) {
        ViewAnimator.animatePress(view, () -> openFacebookPage(), 0.96F);
    }


    /**
     * Apply action of the gift-code dialog, returning Unit for the Kotlin debounced click
     * listener. A non-empty code is sent for activation with the user's uid (empty text when
     * missing) and email, and the answer arrives later through the activation observer and
     * onActivationResult. Empty or missing text sets a helper message instead.
     */
    private Unit applyGiftCode() {
        logEvent("premium_code_gift", "value", "apply");
        Editable text = giftCodeBinding.edtGiftCode.getText();
        if (text != null) {
            String code = text.toString();
            if (!code.isEmpty()) {
                if (activeAccViewModel != null) {
                    Integer uid = userSession.getUser().getUid();
                    String email = userSession.getUser().getEmail();
                    activeAccViewModel.activateGiftCode(code, uid == null ? "" : uid.toString(), email);
                } else {
                    // Without the view model, the dialog shows the general error text.
                    giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953137));
                }
            } else {
                giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953812));
            }
        } else {
            giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953812));
        }
        return Unit.INSTANCE;
    }


    /**
     * AI banner setup, mirroring the standard one with the AI pager, its indicator and its own
     * drag event.
     */
    private void setupAiBanner() {
        startAiSlideshow();
        pageIndicatorViewAi.setViewPager(viewPagerPremiumAi);
        viewPagerPremiumAi.setOnTouchListener((view, event) -> onAiPagerTouch(view, event));
        viewPagerPremiumAi.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BANNER_TOP4_CLICK.getLabel(), "", "");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (!getAiItems(PremiumBSDF.this).isEmpty()) {
                    // Same modulo guard, using the AI page list.
                    pageIndicatorViewAi.setSelection(position % getAiItems(PremiumBSDF.this).size());
                }
            }
        });
    }


    static void setAiUserIndex(PremiumBSDF bsdf, int value) {
        bsdf.aiUserIndex = value;
    }


    private void onTermsPlusClicked(View view) {
        ViewAnimator.animatePress(view, () -> onClickTermsOfUse(), 0.96F);
    }


    private void showToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }


    /**
     * Plus banner setup; dragging it logs the same event as the AI banner.
     */
    private void setupPlusBanner() {
        startSlideTimer();
        pageIndicatorViewPlus.setViewPager(viewPagerPremiumPlus);
        viewPagerPremiumPlus.setOnTouchListener((view, event) -> onPlusPagerTouch(view, event));
        viewPagerPremiumPlus.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BANNER_TOP4_CLICK.getLabel(), "", "");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (!getBannerItems(PremiumBSDF.this).isEmpty()) {
                    // Same modulo guard, using the Plus page list.
                    pageIndicatorViewPlus.setSelection(position % getBannerItems(PremiumBSDF.this).size());
                }
            }
        });
    }


    static void setAiTierP(PremiumBSDF bsdf, int value) {
        bsdf.aiTierP = value;
    }


    private void onFacebookPlusClicked(View view) {
        ViewAnimator.animatePress(view, () -> openFacebookPage(), 0.96F);
    }


    /**
     * A remote flag decides between the one-month and three-month standard rows; see
     * onOneMonthChanged.
     */
    private void observePremiumState() {
        EventConfigRepository.INSTANCE.getPremium().observe(getViewLifecycleOwner(),
                isPremium -> onOneMonthChanged((Boolean) isPremium));
    }


    /**
     * Asks for sign-in with a confirm dialog that leads to openSignIn. An IllegalStateException
     * from showing it on a finishing fragment is dropped.
     */
    private void showSignInDialog() {
        if (isFragmentActive()) {
            try {
                DialogUtils.showConfirmDialog(requireContext(), 2131231176, getString(2131952426), getString(2131952425),
                        () -> openSignIn());
            } catch (IllegalStateException ignored) {
            }
        }
    }


    static void setAiTierO(PremiumBSDF bsdf, int value) {
        bsdf.aiTierO = value;
    }


    /**
     * Gift-code entry from the standard tab: logs the discount event and opens the dialog.
     */
    private void openGiftCodeFromStandard() {
        logEvent("premium_discount", "", "");
        showGiftCodeDialog();
    }


    private void setupScrollListener() {
        // Each scroll goes to onScrollChanged, which logs the depth event once.
        scrollParent.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX,
                oldScrollY) -> onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY));
    }


    /**
     * Shows a nested sheet on the child fragment manager, so it is tied to this sheet. An
     * IllegalStateException, for instance after state was saved, is dropped.
     */
    private void showChildSheet(BaseBottomSheetDF df) {
        try {
            df.show(getChildFragmentManager(), df.getTag());
        } catch (IllegalStateException ignored) {
        }
    }


    static void callClearText(PremiumBSDF bsdf, TextView view) {
        bsdf.clearText(view);
    }


    private void onGiftCodeStandardClicked(View view) {
        ViewAnimator.animatePress(view, () -> openGiftCodeFromStandard(), 0.96F);
    }


    /**
     * Factory for opening from a feature: a true flag selects the boolean constructor with
     * openAiTab set. The feature is stored as text under SOURCE, so a null feature becomes "null",
     * which onViewCreated's source checks exclude.
     */
    public static PremiumBSDF newInstance(PremiumFeature entryPoint, Boolean flag) {
        PremiumBSDF bsdf;
        if (flag) {
            bsdf = new PremiumBSDF(true);
        } else {
            bsdf = new PremiumBSDF();
        }
        Bundle bundle = new Bundle();
        Log.d("premium_check_log", "source from: " + entryPoint);
        bundle.putString(SOURCE, String.valueOf(entryPoint));
        bsdf.setArguments(bundle);
        return bsdf;
    }


    /**
     * Builds a fresh gift-code dialog each time with a shaking gift image, prefilled from the
     * stored code when that JSON parses. Cancel closes it, and Apply is debounced so repeated taps
     * do not send repeated activations.
     */
    private void showGiftCodeDialog() {
        if (getContext() != null && userSession != null) {
            giftCodeBinding = PremiumPresenter.inflate(LayoutInflater.from(getContext()));
            giftCodeDialog = new Dialog(getContext(), 2132017501);
            giftCodeDialog.setContentView(giftCodeBinding.getRoot());
            giftCodeDialog.setCanceledOnTouchOutside(true);
            giftCodeBinding.imgGift.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.gift_shake));
            if (userSession.getGiftCode() != null) {
                // Prefills the last stored gift code
                try {
                    GiftCode code = new Gson().fromJson(userSession.getGiftCode(), GiftCode.class);
                    if (code != null && code.getCode() != null) {
                        giftCodeBinding.edtGiftCode.setText(code.getCode());
                    }
                } catch (JsonSyntaxException ignored) {
                }
            }
            giftCodeBinding.btnCancel.setOnClickListener(view -> onGiftCodeCancel(view));
            ViewExKt.setDebouncedClickListener(giftCodeBinding.btnApply, () -> applyGiftCode());
            giftCodeDialog.show();
        }
    }


    static void callUpdateVisibility(PremiumBSDF bsdf, TextView view, int visibility) {
        bsdf.updateVisibility(view, visibility);
    }


    private void openGiftCodeFromAi() {
        logEvent("premium_discount", "", "");
        showGiftCodeDialog();
    }


    /**
     * Factory for opening on a given tab: it stores the tab value under INITIAL_TAB and no SOURCE,
     * so onViewCreated picks the tab from INITIAL_TAB.
     */
    public static PremiumBSDF newInstance(PremiumTab tab) {
        PremiumBSDF bsdf = new PremiumBSDF(true);
        Bundle bundle = new Bundle();
        bundle.putString(INITIAL_TAB, tab.getValue());
        bsdf.setArguments(bundle);
        return bsdf;
    }


    /**
     * Shows payment help for a bank country and a tab. Signed-in users in Russia or Indonesia get
     * a fixed transfer text, and in Vietnam the bank-transfer sheet once the standard reduced
     * prices and a currency symbol are known. Users without a token only get the Vietnam sheet,
     * with its last argument true. Any other country shows nothing.
     */
    private void showSimplePaymentInfo(String country, PremiumTab tab) {
        if (!isAdded()) return;
        // A non-null remember token marks a signed-in user.
        if(userSession.getUser().getRememberToken() != null) {
            switch (country) {
                case COUNTRY_RUSSIA:
                case COUNTRY_INDONESIA:
                    showBankTransferInfo(country);
                    break;
                case COUNTRY_VIETNAM:
                    // VietNam
                    if(!sub1Price.isEmpty() && !sub3Price.isEmpty() && !sub12Price.isEmpty() && !premiumPrice.isEmpty() && currencyCode.length() > 0) {
                        // The same standard price check guards the sheet for all three tabs.
                        logEvent("screen_bank_detail", "", "");
                        InstructActiveAccBSDF bindingDialog;
                        if (tab == PremiumTab.STANDARD_TAB) {
                            bindingDialog = InstructActiveAccBSDF.Companion.newInstance(PremiumTab.STANDARD_TAB.getValue(), sub1Price, sub3Price, sub12Price, premiumPrice, discount1Month, discount3Months, discount12Months, discountForever, currencyCode, false);
                        } else if (tab == PremiumTab.AI_TAB) {
                            // The AI sheet has no lifetime plan, so an empty price and a 0
                            // discount fill that slot.
                            bindingDialog = InstructActiveAccBSDF.Companion.newInstance(PremiumTab.AI_TAB.getValue(), aiSub1Price, aiSub3Price, aiSub12Price,"", discount1MonthAi, aiSub3SaleIndex, aiSub12SaleIndex,0, currencyCode, false);
                        } else {
                            // The Plus sheet has no one-month plan; countdownSeconds fills the
                            // three-month discount slot.
                            bindingDialog = InstructActiveAccBSDF.Companion.newInstance(PremiumTab.PLUS_TAB.getValue(), "", plusSub3Price, plusSub12Price, plusPrice, 0, countdownSeconds, discount12MonthsPlus, discountForeverPlus, currencyCode, false);
                        }
                        showChildSheet(bindingDialog);
                    }
                    break;
                default:
                    break;

            }
        }
        else{
            if(Objects.equals(country, COUNTRY_VIETNAM)){
                logEvent("screen_bank_detail", "", "");
                InstructActiveAccBSDF bindingDialog;
                if (tab == PremiumTab.STANDARD_TAB) {
                    bindingDialog = InstructActiveAccBSDF.Companion.newInstance(PremiumTab.STANDARD_TAB.getValue(), sub1Price, sub3Price, sub12Price, premiumPrice, discount1Month, discount3Months, discount12Months, discountForever, currencyCode, true);
                } else if (tab == PremiumTab.AI_TAB) {
                    bindingDialog = InstructActiveAccBSDF.Companion.newInstance(PremiumTab.AI_TAB.getValue(), aiSub1Price, aiSub3Price, aiSub12Price,"", discount1MonthAi, aiSub3SaleIndex, aiSub12SaleIndex,0, currencyCode, true);
                } else {
                    bindingDialog = InstructActiveAccBSDF.Companion.newInstance(PremiumTab.PLUS_TAB.getValue(), "", plusSub3Price, plusSub12Price, plusPrice, 0, countdownSeconds, discount12MonthsPlus, discountForeverPlus, currencyCode, true);
                }
                showChildSheet(bindingDialog);
            }
        }
    }


    static void callSetCountText(PremiumBSDF bsdf, int count, TextView view) {
        bsdf.setCountText2(count, view);
    }


    private void onGiftCodeAiClicked(View view) {
        ViewAnimator.animatePress(view, () -> openGiftCodeFromAi(), 0.96F);
    }


    /**
     * Posts the toast onto the UI thread through the hosting activity; returns when detached.
     */
    private void showToastOnUiThread(String text) {
        if (getContext() == null) {
            return;
        }
        ((Activity) requireContext()).runOnUiThread(() -> showToast(text));
    }


    static void callUpdateCountdown(PremiumBSDF bsdf, long millis) {
        bsdf.updateTimerStandard(millis);
    }


    private void openGiftCodeFromPlus() {
        logEvent("premium_discount", "", "");
        showGiftCodeDialog();
    }

    private ScreenContentBinding bindingA;

    private View bottomView;


    private CountDownTimer countDownTimerAi;

    private int discount3MonthsPlus = 0;

    /**
     * Index checked against premiumUser's total before the Plus display updates.
     */
    private int userIndex = 0;

    /**
     * Number shown digit by digit on the Plus tab by updateUserDisplay.
     */
    private int subscriberCount = 0;

    /**
     * Margin from the layout before the anchor height is added; updateBottomMargin adds the anchor
     * height to it.
     */
    private int baseBottomMargin;


    /**
     * Before a package purchase, activates the stored gift code for that package key, but only if
     * the code's package data lists the key. Any failure, including no stored code, is logged and
     * ignored, so the purchase flow continues.
     */
    private void applyGiftCodeFor(String premium) {
        try {
            GiftCode code = new Gson().fromJson(userSession.getGiftCode(), GiftCode.class);
            if (code != null && code.getCode() != null) {
                boolean hasPremium;
                if (code.getPackageData() != null
                        && code.getPackageData().stream().anyMatch(item -> premium.equals(item.getPremium()))) {
                    hasPremium = true;
                } else {
                    hasPremium = false;
                }
                Logger2.log("hcl_gift_code", "hasPremium: " + hasPremium);
                if (hasPremium) {
                    Integer uid = userSession.getUser().getUid();
                    String email = userSession.getUser().getEmail();
                    activeAccViewModel.activateGiftCode(code.getCode(), premium, uid == null ? "" : uid.toString(), email);
                }
            }
        } catch (Exception e) {
            Logger2.log("hcl_gift_code", e.toString());
        }
    }


    /**
     * Badge rule for each AI row: 0 hides both badges, 50 shows the fixed image badge, and any
     * other value shows a text such as "-30%". Returns when the sale layouts are not bound.
     */
    private void updateSaleVisibilityAi() {
        if (layoutTextSaleSub1Ai == null || layoutTextSaleSub3Ai == null || layoutTextSaleSub12Ai == null) {
            return;
        }

        // Hiển thị -50% nếu saleIndex là 50, nếu không thì hiển thị dạng phần trăm
        if (discount1MonthAi != 0 && discount1MonthAi != 50) {
            layoutTextSaleSub1Ai.setVisibility(View.VISIBLE);
            tv50PercentAiSub1.setVisibility(View.GONE);
            tvSalePercentSub1Ai.setText("" + "-" + discount1MonthAi + "%");
        } else if (discount1MonthAi == 50) {
            tv50PercentAiSub1.setVisibility(View.VISIBLE);
            layoutTextSaleSub1Ai.setVisibility(View.GONE);
        } else {
            layoutTextSaleSub1Ai.setVisibility(View.GONE);
            tv50PercentAiSub1.setVisibility(View.GONE);
        }

        if (aiSub3SaleIndex != 0 && aiSub3SaleIndex != 50) {
            layoutTextSaleSub3Ai.setVisibility(View.VISIBLE);
            tv50PercentAiSub3.setVisibility(View.GONE);
            tvSalePercentSub3Ai.setText("" + "-" + aiSub3SaleIndex + "%");
        } else if (aiSub3SaleIndex == 50) {
            tv50PercentAiSub3.setVisibility(View.VISIBLE);
            layoutTextSaleSub3Ai.setVisibility(View.GONE);
        } else {
            layoutTextSaleSub3Ai.setVisibility(View.GONE);
            tv50PercentAiSub3.setVisibility(View.GONE);
        }

        if (aiSub12SaleIndex != 0 && aiSub12SaleIndex != 50) {
            layoutTextSaleSub12Ai.setVisibility(View.VISIBLE);
            tv50PercentAiSub12.setVisibility(View.GONE);
            tvSalePercentSub12Ai.setText("" + "-" + aiSub12SaleIndex + "%");
        } else if (aiSub12SaleIndex == 50) {
            tv50PercentAiSub12.setVisibility(View.VISIBLE);
            layoutTextSaleSub12Ai.setVisibility(View.GONE);
        } else {
            layoutTextSaleSub12Ai.setVisibility(View.GONE);
            tv50PercentAiSub12.setVisibility(View.GONE);
        }
    }


    private void onButtonClick(View view) {
        ViewAnimator.animatePress(view, () -> openGiftCodeFromPlus(), 0.96F);
    }


    // The countdown is only shown when less than two days remain.
    private void setCountdown(long countdown) {
        Logger2.log("hcl", "setCountdown:" + countdown);
        // Two days is 172,800,000 ms: 3 days remaining hides the block and starts no timer, while
        // 47 hours shows it.
        if (countdown > TimeUnit.DAYS.toMillis(2)) {
            layoutCountDown.setVisibility(View.GONE);
            return;
        }
        layoutCountDown.setVisibility(View.VISIBLE);
        // The old timer is cancelled first so two timers never write the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = startCountDown(countdown);
    }


    // Keeps the content above the bottom view while it is visible.
    private void updateBottomMargin() {
        // Only runs while the view binding exists.
        if (binding != null) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) scrollParent.getLayoutParams();
            if (baseBottomMargin < 0) {
                baseBottomMargin = layoutParams.bottomMargin;
            }
            // The anchor view counts only while it is visible; gone or invisible contributes 0.
            int bottomHeight = anchorView != null && anchorView.getVisibility() == View.VISIBLE
                    ? anchorView.getHeight() : 0;
            int bottomMargin = baseBottomMargin + bottomHeight;
            // Setting layout params triggers a new layout, which fires the global layout listener
            // again, so updating only on change stops that loop.
            if (layoutParams.bottomMargin != bottomMargin) {
                layoutParams.bottomMargin = bottomMargin;
                scrollParent.setLayoutParams(layoutParams);
            }
        }
    }


    private void onDiscountClicked() {
        logEvent("premium_discount", "", "");
        showGiftCodeDialog();
    }


    /**
     * AI countdown with the same two-day threshold, replacing any running AI timer.
     */
    private void setCountdownAi(long countdownAi) {
        if (countdownAi > TimeUnit.DAYS.toMillis(2)) {
            layoutCountDownAi.setVisibility(View.GONE);
            return;
        }
        layoutCountDownAi.setVisibility(View.VISIBLE);
        if (countDownTimerAi != null) {
            countDownTimerAi.cancel();
            countDownTimerAi = null;
        }
        countDownTimerAi = startAiCountDown(countdownAi);
    }


    /**
     * Each per-month line is shown only when its plan has no discount and the line already has
     * text; e.g. a twelve-month discount of 30 hides that line.
     */
    private void updatePrices() {
        updateVisibility(tv_month_price_sub3, discount3Months);
        updateVisibility(tv_month_price_sub12, discount12Months);
        updateVisibility(tv_month_price_premium, discountForever);
        updateVisibility(tv_month_price_ai_sub3, aiSub3SaleIndex);
        updateVisibility(tv_month_price_ai_sub12, aiSub12SaleIndex);
        updateVisibility(tv_month_price_plus_sub3, discount3MonthsPlus);
        updateVisibility(tv_month_price_plus_sub12, discount12MonthsPlus);
        updateVisibility(tv_month_price_plus, discountForeverPlus);
    }


    private void onDiscountClick(View view) {
        ViewAnimator.animatePress(view, () -> onDiscountClicked(), 0.96F);
    }


    /**
     * Plus countdown with the same two-day threshold, replacing any running Plus timer.
     */
    private void setCountdownPlus(long countdownPlus) {
        if (countdownPlus > TimeUnit.DAYS.toMillis(2)) {
            layoutCountDownPlus.setVisibility(View.GONE);
            return;
        }
        layoutCountDownPlus.setVisibility(View.VISIBLE);
        if (countDownTimerPlus != null) {
            countDownTimerPlus.cancel();
            countDownTimerPlus = null;
        }
        countDownTimerPlus = startPlusCountDown(countdownPlus);
    }


    /**
     * Badge rule for the Plus three-month, twelve-month and lifetime rows, as for the AI rows.
     */
    private void updateSaleVisibilityPlus() {
        if (layoutTextSaleSub3Plus == null || layoutTextSaleSub12Plus == null || layoutTextSalePlus == null) {
            return;
        }

        // Hiển thị -50% nếu saleIndex là 50, nếu không thì hiển thị dạng phần trăm
        if (discount3MonthsPlus != 0 && discount3MonthsPlus != 50) {
            layoutTextSaleSub3Plus.setVisibility(View.VISIBLE);
            tv50PercentPlusSub3.setVisibility(View.GONE);
            tvSalePercentSub3Plus.setText(""+ "-" + discount3MonthsPlus + "%");
        } else if (discount3MonthsPlus == 50) {
            tv50PercentPlusSub3.setVisibility(View.VISIBLE);
            layoutTextSaleSub3Plus.setVisibility(View.GONE);
        } else {
            layoutTextSaleSub3Plus.setVisibility(View.GONE);
            tv50PercentPlusSub3.setVisibility(View.GONE);
        }

        if (discount12MonthsPlus != 0 && discount12MonthsPlus != 50) {
            layoutTextSaleSub12Plus.setVisibility(View.VISIBLE);
            tv50PercentPlusSub12.setVisibility(View.GONE);
            tvSalePercentSub12Plus.setText(""+ "-" + discount12MonthsPlus + "%");
        } else if (discount12MonthsPlus == 50) {
            tv50PercentPlusSub12.setVisibility(View.VISIBLE);
            layoutTextSaleSub12Plus.setVisibility(View.GONE);
        } else {
            layoutTextSaleSub12Plus.setVisibility(View.GONE);
            tv50PercentPlusSub12.setVisibility(View.GONE);
        }

        if (discountForeverPlus != 0 && discountForeverPlus != 50) {
            layoutTextSalePlus.setVisibility(View.VISIBLE);
            tv50PercentPlus.setVisibility(View.GONE);
            tvSalePercentPlus.setText(""+"-" + discountForeverPlus + "%");
        } else if (discountForeverPlus == 50) {
            tv50PercentPlus.setVisibility(View.VISIBLE);
            layoutTextSalePlus.setVisibility(View.GONE);
        } else {
            layoutTextSalePlus.setVisibility(View.GONE);
            tv50PercentPlus.setVisibility(View.GONE);
        }
    }


    /**
     * The chat link depends on language: Vietnamese, or no session, uses one link and other
     * languages another. A missing browser shows a toast.
     */
    private void openMessenger() {
        String url;
        if (userSession != null && !"vi".equals(userSession.getCurrentLanguageCode())) {
            url = "https://www.facebook.com/messages/t/100000000000001";
        } else {
            url = "https://www.messenger.com/t/100000000000002";
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.no_browser_found));
        }
    }


    /**
     * Rebuilds the AI banner pager: one page per non-null entry of the ads' fourth list, all left
     * out for AI users, then five fixed pages numbered 1 to 5. All pages are kept offscreen so
     * swiping never recreates them, and the AI banner is started.
     */
    private void setupAiReviews(AdsInHouse data) {
        aiItems.clear();
        if (data != null && data.getAds() != null && data.getAds().getTop4() != null) {
            data.getAds().getTop4().size();
            for (int i = 0; i < data.getAds().getTop4().size(); i++) {
                if (data.getAds().getTop4().get(i) != null) {
                    AdsInHouse.TopAction item = data.getAds().getTop4().get(i);
                    // Page index i is passed with true as the second argument, as for all AI and
                    // Plus pages here.
                    ReviewPremiumFragment fragment = ReviewPremiumFragment.newInstance(i, true);
                    fragment.setReviewItem(item);
                    fragment.setListener(this);
                    //Không hiển thị nếu người dùng AI
                    if (!userSession.getUser().isPremiumAi()) {
                        aiItems.add(fragment);
                    }
                }
            }
        }
        ReviewPremiumFragment pageFragmentAi1 = ReviewPremiumFragment.newInstance(1, true);
        ReviewPremiumFragment pageFragmentAi2 = ReviewPremiumFragment.newInstance(2, true);
        ReviewPremiumFragment pageFragmentAi3 = ReviewPremiumFragment.newInstance(3, true);
        ReviewPremiumFragment pageFragmentAi4 = ReviewPremiumFragment.newInstance(4, true);
        ReviewPremiumFragment pageFragmentAi5 = ReviewPremiumFragment.newInstance(5, true);
        pageFragmentAi1.setListener(this);
        pageFragmentAi2.setListener(this);
        pageFragmentAi3.setListener(this);
        pageFragmentAi4.setListener(this);
        pageFragmentAi5.setListener(this);
        aiItems.add(pageFragmentAi1);
        aiItems.add(pageFragmentAi2);
        aiItems.add(pageFragmentAi3);
        aiItems.add(pageFragmentAi4);
        aiItems.add(pageFragmentAi5);

        // A new adapter is created on each call, replacing the pager's previous pages.
        ReviewPagerAdapter pagerAdapter = new ReviewPagerAdapter(getChildFragmentManager(), aiItems);
        viewPagerPremiumAi.setAdapter(pagerAdapter);
        viewPagerPremiumAi.setOffscreenPageLimit(aiItems.size());
        setupAiBanner();
    }


    /**
     * Plus tab display of a subscriber counter and the current premium user. Returns early when
     * detached, without users, or when userIndex is outside the loaded total.
     */
    private void updateUserDisplay() {
        if (getActivity() != null) {
            if (premiumUser == null) return;

            if (userIndex >= premiumUser.getTotal() || userIndex < 0) return;

            int count = subscriberCount;
            // Shows the count digit by digit, lowest digit in the last view.
            if (tvNumber1Plus != null && tvNumber2Plus != null && tvNumber3Plus != null && tvNumber4Plus != null && tvNumber5Plus != null) {
                // Digit split example: a count of 1234 shows 0, 1, 2, 3, 4 from the first to the
                // fifth view; only the last five digits of a larger count appear.
                tvNumber5Plus.setText("" + count % 10);
                tvNumber4Plus.setText("" + (count / 10) % 10);
                tvNumber3Plus.setText("" + ((count / 10) / 10) % 10);
                tvNumber2Plus.setText("" + (((count / 10) / 10) / 10) % 10);
                tvNumber1Plus.setText("" + ((((count / 10) / 10) / 10) / 10) % 10);
            }

            PremiumUser.User user = premiumUser.getUsers().get(userIndex);
            if (ivAvatarPlus != null)
                Glide.with(getActivity())
                        .load(user.getImage())
                        .placeholder(R.drawable.ic_default_user)
                        .into(ivAvatarPremium);

            // The name gets the regular face and the suffix the bold face; if either font fails to
            // load, the spans are skipped and the text stays plain.
            if (tvUserPlus != null) {
                Typeface openSansNormal = ResourcesCompat.getFont(requireContext(), R.font.opensans_regular);
                Typeface openSansBold = ResourcesCompat.getFont(requireContext(), R.font.opensans_bold);

                SpannableStringBuilder spanStr = new SpannableStringBuilder();
                String name = user.getName() + " ";
                String suffix = getString(R.string.just_subscribed);
                spanStr.append(name);
                spanStr.append(suffix);
                if (openSansNormal != null && openSansBold != null) {
                    spanStr.setSpan(new CustomTypefaceSpan(openSansNormal), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanStr.setSpan(new CustomTypefaceSpan(openSansBold), name.length(), name.length() + suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvUserPlus.setText(spanStr);
            }
        }
    }


    private void onChatClick(View view) {
        ViewAnimator.animatePress(view, () -> openMessenger(), 0.96F);
    }


    /**
     * Rebuilds the standard banner pager: the ads' single top item (page index 0) and every
     * non-null item of its top list (page index 7), both left out for premium users, then six
     * fixed pages 1 to 6.
     */
    private void setupPremiumReviews(AdsInHouse data) {
        pagerItems.clear();

        if (data != null && data.getAds() != null) {
            if (data.getAds().getTop1() != null) {
                AdsInHouse.TopAction item = data.getAds().getTop1();
                ReviewPremiumFragment fragment = ReviewPremiumFragment.newInstance(0, false);
                fragment.setReviewItem(item);
                fragment.setListener(this);
                if (!userSession.getUser().isUserPremium()) {
                    pagerItems.add(fragment);
                }
            }
            if (data.getAds().getTop1List() != null) {
                for (int i = 0; i < data.getAds().getTop1List().size(); i++) {
                    if (data.getAds().getTop1List().get(i) != null) {
                        AdsInHouse.TopAction item = data.getAds().getTop1List().get(i);
                        ReviewPremiumFragment fragment = ReviewPremiumFragment.newInstance(7, false);
                        fragment.setReviewItem(item);
                        fragment.setListener(this);
                        // Không hiển thị nếu người dùng Premium
                        if (!userSession.getUser().isUserPremium()) {
                            pagerItems.add(fragment);
                        }
                    }
                }
            }
        }
        ReviewPremiumFragment pageFragment1 = ReviewPremiumFragment.newInstance(1, false);
        ReviewPremiumFragment pageFragment2 = ReviewPremiumFragment.newInstance(2, false);
        ReviewPremiumFragment pageFragment3 = ReviewPremiumFragment.newInstance(3, false);
        ReviewPremiumFragment pageFragment4 = ReviewPremiumFragment.newInstance(4, false);
        ReviewPremiumFragment pageFragment5 = ReviewPremiumFragment.newInstance(5, false);
        ReviewPremiumFragment pageFragment6 = ReviewPremiumFragment.newInstance(6, false);
        pageFragment1.setListener(this);
        pageFragment2.setListener(this);
        pageFragment3.setListener(this);
        pageFragment4.setListener(this);
        pageFragment5.setListener(this);
        pageFragment6.setListener(this);
        pagerItems.add(pageFragment1);
        pagerItems.add(pageFragment2);
        pagerItems.add(pageFragment3);
        pagerItems.add(pageFragment4);
        pagerItems.add(pageFragment5);
        pagerItems.add(pageFragment6);

        // An offscreen limit equal to the page count keeps every page alive.
        ReviewPagerAdapter pagerAdapter = new ReviewPagerAdapter(getChildFragmentManager(), pagerItems);
        viewPagerPremium.setAdapter(pagerAdapter);
        viewPagerPremium.setOffscreenPageLimit(pagerItems.size());
        setupStandardBanner();
    }


    /**
     * AI tab version of the counter and user display, using premiumUser2, aiUserIndex and
     * aiNumber, with the same early returns.
     */
    private void updateAiUser() {
        if (getActivity() == null || premiumUser2 == null || aiUserIndex >= premiumUser2.getTotal() || aiUserIndex < 0) return;

        // One digit per view, the last view holds the units
        int number = aiNumber;
        if (tvNumber1Ai != null && tvNumber2Ai != null &&
                tvNumber3Ai != null && tvNumber4Ai != null && tvNumber5Ai != null) {

            // Example: 1234 puts 4 in the fifth view, then 3, 2, 1 and 0 as the number is divided
            // by ten.
            tvNumber5Ai.setText(String.valueOf(number % 10));
            number /= 10;
            tvNumber4Ai.setText(String.valueOf(number % 10));
            number /= 10;
            tvNumber3Ai.setText(String.valueOf(number % 10));
            number /= 10;
            tvNumber2Ai.setText(String.valueOf(number % 10));
            number /= 10;
            tvNumber1Ai.setText(String.valueOf(number % 10));
        }

        // The index was bounds-checked against the total above.
        final PremiumUser.User user = premiumUser2.getUsers().get(aiUserIndex);
        if (ivAvatarAi != null) {
            Glide.with(getActivity())
                    .load(user.getImage())
                    .placeholder(2131232108)
                    .into(ivAvatarAi);
        }

        if (tvUserAi != null) {
            Typeface typefaceReg = ResourcesCompat.getFont(requireContext(), 2131296263);
            Typeface typefaceBold = ResourcesCompat.getFont(requireContext(), 2131296262);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            String nameUser = user.getName() + " ";
            String pro = getString(2131952318);
            spannable.append(nameUser);
            spannable.append(pro);
            if (typefaceReg != null && typefaceBold != null) {
                spannable.setSpan(new CustomTypefaceSpan(typefaceReg), 0, nameUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomTypefaceSpan(typefaceBold), nameUser.length(), nameUser.length() + pro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvUserAi.setText(spannable);
        }
    }


    /**
     * Rebuilds the Plus banner pager from the ads' fifth list (one page per entry, none for AI
     * users) plus five fixed pages, then starts its banner.
     */
    private void setupReviewPages(AdsInHouse topAction) {
        aiPlans.clear();

        if (topAction != null && topAction.getAds() != null &&
                topAction.getAds().getTop5() != null) {

            int size = topAction.getAds().getTop5().size();
            for (int i = 0; i < size; i++) {
                AdsInHouse.TopAction item = topAction.getAds().getTop5().get(i);

                ReviewPremiumFragment fragment = ReviewPremiumFragment.newInstance(i, true);
                fragment.setReviewItem(item);
                fragment.setListener(this);
                if(!userSession.getUser().isPremiumAi()){
                    aiPlans.add(fragment);
                }
            }
        }

        ReviewPremiumFragment fragment1 = ReviewPremiumFragment.newInstance(1, true);
        ReviewPremiumFragment fragment2 = ReviewPremiumFragment.newInstance(2, true);
        ReviewPremiumFragment fragment3 = ReviewPremiumFragment.newInstance(3, true);
        ReviewPremiumFragment fragment4 = ReviewPremiumFragment.newInstance(4, true);
        ReviewPremiumFragment fragment5 = ReviewPremiumFragment.newInstance(5, true);

        fragment1.setListener(this);
        fragment2.setListener(this);
        fragment3.setListener(this);
        fragment4.setListener(this);
        fragment5.setListener(this);

        aiPlans.add(fragment1);
        aiPlans.add(fragment2);
        aiPlans.add(fragment3);
        aiPlans.add(fragment4);
        aiPlans.add(fragment5);

        ReviewPagerAdapter adapter = new ReviewPagerAdapter(getChildFragmentManager(), aiPlans);
        viewPagerPremiumPlus.setAdapter(adapter);

        viewPagerPremiumPlus.setOffscreenPageLimit(aiPlans.size());

        setupPlusBanner();
    }


    /**
     * Standard tab display: aiTierO selects the user and aiTierP is the counter shown digit by
     * digit.
     */
    private void updatePremiumUser() {
        if (getActivity() == null || premiumUser == null || aiTierO >= premiumUser.getTotal() || aiTierO < 0) return;

        // One digit per view, the last view holds the units
        int number = aiTierP;
        if (tvNumber1 != null && tvNumber2 != null &&
                tvNumber3 != null && tvNumber4 != null && tvNumber5 != null) {

            // Same digit split as the AI display: the units land in the fifth view.
            tvNumber5.setText(String.valueOf(number % 10));
            number /= 10;
            tvNumber4.setText(String.valueOf(number % 10));
            number /= 10;
            tvNumber3.setText(String.valueOf(number % 10));
            number /= 10;
            tvNumber2.setText(String.valueOf(number % 10));
            number /= 10;
            tvNumber1.setText(String.valueOf(number % 10));
        }

        final PremiumUser.User user = premiumUser.getUsers().get(aiTierO);
        if (ivAvatarPremium != null) {
            Glide.with(getActivity())
                    .load(user.getImage())
                    .placeholder(2131232108)
                    .into(ivAvatarPremium);
        }

        if (tvUserPremium != null) {
            Typeface tfReg = ResourcesCompat.getFont(requireContext(), 2131296263);
            Typeface tfBold = ResourcesCompat.getFont(requireContext(), 2131296262);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            String nameUser = user.getName() + " ";
            String pro = getString(2131952318);
            spannable.append(nameUser);
            spannable.append(pro);
            if (tfReg != null && tfBold != null) {
                spannable.setSpan(new CustomTypefaceSpan(tfReg), 0, nameUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomTypefaceSpan(tfBold), nameUser.length(), nameUser.length() + pro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvUserPremium.setText(spannable);
        }
    }


    /**
     * Success path of a gift-code activation. The code typed in the dialog replaces the code field
     * of the server's JSON answer, and the result is saved as JSON in the session. The discount
     * rows on all tabs become visible and the billing view model reconnects so prices reload; a
     * titled dialog then confirms.
     */
    private void applyGiftCode(String giftCodeJson) {
        if (giftCodeJson == null || getContext() == null || userSession == null) return;
        // The dialog's text is read before the dialog is dismissed.
        String giftCode = String.valueOf(giftCodeBinding.edtGiftCode.getText());
        giftCodeDialog.dismiss();
        lnDiscount.setVisibility(View.VISIBLE);
        lnDiscountAi.setVisibility(View.VISIBLE);
        lnDiscountPlus.setVisibility(View.VISIBLE);

        // The answer JSON is parsed into GiftCode, whose code is then overwritten with the typed
        // one.
        GiftCode obj = new Gson().fromJson(giftCodeJson, GiftCode.class);
        try {
            obj.setCode(giftCode);
            Logger2.log("hcl_noti", "giftCode: " + obj.getCode());
            if (tvGiftCode != null && tvGiftCodeAi != null && tvGiftCodePlus != null) {
                tvGiftCode.setText(obj.getCode());
                tvGiftCodeAi.setText(obj.getCode());
                tvGiftCodePlus.setText(obj.getCode());
            }
        } catch (JsonSyntaxException ignored) {}

        // This stored JSON is what applyGiftCodeFor, showGiftCodeDialog and onResume read later.
        userSession.setGiftCode(new Gson().toJson(obj));
        // Reconnecting makes the billing view model deliver products again.
        viewModel.connect();
        String title = getString(2131953161);
        String message = getString(2131953925);
        String buttonText = getString(2131951967);

        DialogUtils.showTitledDialog(requireContext(), title, message, buttonText);
    }


    /**
     * Maps the failure code to a helper text under the input: 400, 403, 404, 410 and 500 each have
     * their own message, and any other code gets the general one.
     */
    private void showErrorHelper(int errorCode) {
        switch (errorCode) {
            case 400:
                giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953926));
                break;
            case 410:
                giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953671));
                break;
            case 500:
                giftCodeBinding.layoutGiftCode.setHelperText(getString(2131954029));
                break;
            case 403:
                giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953923));
                break;
            case 404:
                giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953723));
                break;
            default:
                giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953137));
                break;
        }
    }

    /**
     * Asks before removing the applied gift code: confirming runs resetDiscount, cancelling does
     * nothing. Returns silently before the session, the views or the view model exist.
     */
    private void showDiscountDialog() {
        if (userSession == null || lnDiscount == null || viewModel == null) return;

        String title = getString(2131953607);
        String message = getString(2131953606);
        String confirmText = getString(2131953506);
        String cancelText = getString(2131953536);

        DialogUtils.showConfirmDialog(requireActivity(),
                title,
                message,
                confirmText,
                cancelText,
                () -> {
                    resetDiscount();
                },
                () -> {
                });
    }


    /**
     * Floating bar background of two layers: a solid color at the bottom and the given drawable
     * drawn over it.
     */
    private void setFloatingBackground(int type) {
        if (layoutFloatingActionBottom != null && getContext() != null) {
            final Drawable shadow = ContextCompat.getDrawable(requireContext(), type);

            final ColorDrawable shadowColor = new ColorDrawable(ContextCompat.getColor(requireContext(), 2131099841));

            // init layerDrawable
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                    shadowColor,
                    shadow});

            layoutFloatingActionBottom.setBackground(layerDrawable);
        }
    }


    /**
     * Standard tab removal of the gift code: hides the discount rows and the standard countdown,
     * clears the stored code and reconnects billing so prices reload without it.
     */
    private void resetDiscount() {
        lnDiscount.setVisibility(View.GONE);
        lnDiscountAi.setVisibility(View.GONE);
        lnDiscountPlus.setVisibility(View.GONE);
        layoutCountDown.setVisibility(View.GONE);

        userSession.setGiftCode(null);
        viewModel.connect();
        showToast(getString(2131953927));
    }


    /**
     * Tab bar visibility. A tab shows when remote config enables it and the user does not own it;
     * Plus requires owning neither premium package. With one or no tab left, all tab bars are
     * hidden; e.g. a standard premium user with all tabs enabled keeps only AI, so the bars
     * disappear.
     */
    private void updateTabVisibility() {
        boolean isPremium = userSession.getUser().isUserPremium();
        boolean isAi = userSession.getUser().isUserPremiumAi();
        boolean isAll = isPremium || isAi;

        boolean isVipEnabled = RemoteConfigFeatureManager.INSTANCE.isVipTabEnabled(isAll);
        boolean isAiEnabled = RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(isAll);
        boolean isPlusEnabled = RemoteConfigFeatureManager.INSTANCE.isPlusTabEnabled(isAll);

        // Nếu người dùng đã mua thì ẩn tab tương ứng
        boolean showVip = isVipEnabled && !isPremium;
        boolean showAi = isAiEnabled && !isAi;
        boolean showPlus = isPlusEnabled && !isAll;

        // Counts only the tabs that passed both checks above.
        int totalVisibleTabs = (showVip ? 1 : 0) + (showAi ? 1 : 0) + (showPlus ? 1 : 0);

        // Nếu tổng số tab còn hiển thị <= 1 thì ẩn tab
        if (totalVisibleTabs <= 1) {
            hideTabs();
            return;
        }

        // --- Điều chỉnh từng tab
        int visibilityPlus = showPlus ? View.VISIBLE : View.GONE;
        // Plus entries follow showPlus in every tab bar that has one.
        if (tivPlusTab != null) tivPlusTab.setVisibility(visibilityPlus);
        if (btPlusTabAi != null) btPlusTabAi.setVisibility(visibilityPlus);
        if (btPlusTab != null) btPlusTab.setVisibility(visibilityPlus);

        int visibilityAi = showAi ? View.VISIBLE : View.GONE;
        // Both AI entries follow showAi.
        if (tivAiTab != null) tivAiTab.setVisibility(visibilityAi);
        if (tvAiTabPlus != null) tvAiTabPlus.setVisibility(visibilityAi);

        int visibilityVip = showVip ? View.VISIBLE : View.GONE;
        // The three standard entries follow showVip.
        if (tivStandardTab != null) tivStandardTab.setVisibility(visibilityVip);
        if (tvStandardTabAi != null) tvStandardTabAi.setVisibility(visibilityVip);
        if (tvStandardTabPlus != null) tvStandardTabPlus.setVisibility(visibilityVip);

        // Each tab's own bar shows only if that tab itself is shown.
        llcTabPackage.setVisibility(showVip ? View.VISIBLE : View.GONE);
        llcTabPackageAi.setVisibility(showAi ? View.VISIBLE : View.GONE);
        llcTabPackagePlus.setVisibility(showPlus ? View.VISIBLE : View.GONE);
    }


    /**
     * Opens one of two fixed pages by language; nothing happens without a session.
     */
    private void openFacebookPage() {
        if (userSession != null) {
            String lang = userSession.getCurrentLanguageCode();
            if (lang != null && lang.equals("vi")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.page/")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=000000000000000")));
            }
        }
    }


    /**
     * Press animation leading to the standard removal dialog.
     */
    private void animatePress2(View view) {
        ViewAnimator.animatePress(view, this::showDiscountDialog, 0.96f);
    }


    /**
     * Rounded rectangle with 10 dp corners filled with the given color, used for the floating
     * discount button.
     */
    private void setDiscountButtonColor(int idColorRes) {
        if (btnFloatingDiscount != null && getContext() != null) {
            float radius = DrawableUtils.dpToPx(10, requireContext());
            int color = ContextCompat.getColor(requireContext(), idColorRes);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);  // Đặt shape là rectangle (hình chữ nhật)

            gradientDrawable.setCornerRadius(radius); // Đặt bo tròn góc

            gradientDrawable.setColor(color);
            btnFloatingDiscount.setBackground(gradientDrawable);
        }
    }


    /**
     * Only the three-month, twelve-month and lifetime rows have per-month lines. Position 1, 2 or
     * 3 gets the active color and glow, the others the inactive color; position 0 leaves all three
     * inactive.
     */
    private void updateMonthPriceColors(int selectedPosition) {
        if (getContext() == null || tv_month_price_sub3 == null || tv_month_price_sub12 == null || tv_month_price_premium == null) {
            return;
        }

        int activeColor = ContextCompat.getColor(getContext(), 2131099860);
        int inactiveColor = ContextCompat.getColor(getContext(), 2131100151);

        tv_month_price_sub3.setTextColor(selectedPosition == 1 ? activeColor : inactiveColor);
        tv_month_price_sub12.setTextColor(selectedPosition == 2 ? activeColor : inactiveColor);
        tv_month_price_premium.setTextColor(selectedPosition == 3 ? activeColor : inactiveColor);
        setTextGlow(tv_month_price_sub3, selectedPosition == 1);
        setTextGlow(tv_month_price_sub12, selectedPosition == 2);
        setTextGlow(tv_month_price_premium, selectedPosition == 3);
    }

    /**
     * Highlights the chosen plan on all three tabs, then starts the purchase. Ids 0 to 3 are
     * standard, 4 to 6 AI and 7 to 9 Plus, and each highlight method ignores ids outside its own
     * range. Types 3 and 9 are one-time products bought with an empty offer token; every other
     * type needs subscription offers and uses the first offer's token.
     */
    private void launchPurchase(ProductDetails detail, int type){
        Log.d("dev_check_log", "detail product: " + detail);
        updatePremiumButtonStyle(type);
        updateAiButtonStyle(type);
        applyTabStyle(type);
        selectPlan(type);
        highlightPlan(type);
        highlightPlan2(type);
        // 3 is the standard lifetime item and 9 the Plus lifetime item.
        if(type == 3){
            viewModel.launchPurchaseFlow(requireActivity(), detail, "");
        } else if (type == 9) {
            viewModel.launchPurchaseFlow(requireActivity(), detail, "");
        } else {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = detail.getSubscriptionOfferDetails();
            // Without subscription offers, nothing is logged and no purchase starts.
            if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()){
                Map<String, String> params = new HashMap<>();
                // Only the standard three- and twelve-month types add analytics ids; a discount
                // other than 50, 40, 30 or 0 adds only the plan name.
                if(type == 1){
                    params.put(AnalyticsParam.SUBSCRIPTION_NAME.getLabel(), SubscriptionPlan.SUB_3MONTHS.getLabel());
                    switch (discount3Months){
                        case 50:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE50.getLabel());
                            break;
                        case 40:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE40.getLabel());
                            break;
                        case 30:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE30.getLabel());
                            break;
                        case 0:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS.getLabel());
                            break;
                    }
                } else if (type == 2) {
                    params.put(AnalyticsParam.SUBSCRIPTION_NAME.getLabel(), SubscriptionPlan.SUB_1YEAR.getLabel());
                    switch (discount12Months){
                        case 50:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE50.getLabel());
                            break;
                        case 40:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE40.getLabel());
                            break;
                        case 30:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_1YEAR_SALE30.getLabel());
                            break;
                        case 0:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_1YEAR.getLabel());
                            break;
                    }
                }
                AnalyticsTracker.INSTANCE.logEventParams(AnalyticsEvent.SUBSCRIPTION_STARTED.getLabel(), params);

                // The first offer's token selects which offer the store flow shows.
                String offerToken = subscriptionOfferDetails.get(0).getOfferToken();
                viewModel.launchPurchaseFlow(requireActivity(), detail, offerToken);
            }
        }
    }

    /**
     * AI tab removal of the gift code: like resetDiscount, but it hides the AI countdown instead
     * of the standard one and shows another toast text.
     */
    private void resetDiscountViews() {
        lnDiscount.setVisibility(View.GONE);
        lnDiscountAi.setVisibility(View.GONE);
        lnDiscountPlus.setVisibility(View.GONE);
        layoutCountDownAi.setVisibility(View.GONE);
        userSession.setGiftCode(null);
        viewModel.connect();
        showToast(getString(R.string.apply_discount_success));
    }


    /**
     * Badge rule for the standard lifetime, twelve-month and three-month rows, as for the AI rows;
     * the one-month row's image badge is handled in selectPlan.
     */
    private void updateSalePercentViews() {
        if (layoutTextSalePremium == null || layoutTextSaleSub12 == null || layoutTextSaleSub3 == null) {
            return;
        }

        if (discountForever != 0 && discountForever != 50) {
            layoutTextSalePremium.setVisibility(View.VISIBLE);
            tv50PercentPremium.setVisibility(View.GONE);
            tvSalePercentPremium.setText("-" + discountForever + "%");
        } else if (discountForever == 50){
            tv50PercentPremium.setVisibility(View.VISIBLE);
            layoutTextSalePremium.setVisibility(View.GONE);
        } else {
            layoutTextSalePremium.setVisibility(View.GONE);
            tv50PercentPremium.setVisibility(View.GONE);
        }

        if (discount12Months != 0 && discount12Months != 50) {
            layoutTextSaleSub12.setVisibility(View.VISIBLE);
            tv50PercentSub12.setVisibility(View.GONE);
            tvSalePercentSub12.setText("-" + discount12Months + "%");
        } else if(discount12Months == 50){
            tv50PercentSub12.setVisibility(View.VISIBLE);
            layoutTextSaleSub12.setVisibility(View.GONE);
        } else {
            layoutTextSaleSub12.setVisibility(View.GONE);
            tv50PercentSub12.setVisibility(View.GONE);
        }

        if (discount3Months != 0 && discount3Months != 50) {
            layoutTextSaleSub3.setVisibility(View.VISIBLE);
            tv50PercentSub3.setVisibility(View.GONE);
            tvSalePercentSub3.setText("-" + discount3Months + "%");
        } else if(discount3Months == 50){
            tv50PercentSub3.setVisibility(View.VISIBLE);
            layoutTextSaleSub3.setVisibility(View.GONE);
        } else {
            layoutTextSaleSub3.setVisibility(View.GONE);
            tv50PercentSub3.setVisibility(View.GONE);
        }
    }


    /**
     * Turns a formatted store price into a number text reduced by 10 percent. The first digit run
     * with thousand separators is taken; e.g. "99.000" becomes 99000, and times 0.9 gives 89100.0,
     * formatted for the default locale. Text with no digits returns an empty string.
     */
    private String computeDiscountedPrice(String price10PercentDetailPrice) {
        // Regex to match numbers in the price string, handling both . and , as decimal separators
        String regex = "(\\d{1,3}(?:[,.]\\d{3})*)[,\\.]?(\\d*)";
        // find() uses the first match only, so any later digits in the string are ignored.
        Matcher matcher = Pattern.compile(regex).matcher(price10PercentDetailPrice);

        if (matcher.find()) {
            String groupOne = matcher.group(1);
            if (groupOne != null) {
                // Remove any dots or commas used as thousand separators
                groupOne = groupOne.replaceAll("[.,]", "");
            } else {
                return "";
            }
            String groupTwo = matcher.group(2);

            // Combine numbers from group 1 and group 2
            int totalPrice = Integer.parseInt(groupOne);
            // A digit group after a trailing separator is added to the whole amount.
            if (groupTwo != null && !groupTwo.isEmpty()) {
                totalPrice += Integer.parseInt(groupTwo);
            }

            // Apply a 10% discount
            double discountedPrice = totalPrice * 0.9;  // 10% discount

            // Format the result according to the current locale
            NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
            // Locale grouping applies, e.g. 89,100 in an English locale.
            return format.format(discountedPrice);
        }
        return "";
    }




    /**
     * Confirm dialog for the AI tab's gift-code removal; confirming runs resetDiscountViews.
     */
    private void showDiscountDialog2() {
        if (userSession != null && lnDiscountAi != null && viewModel != null) {
            String title = getString(R.string.discount_popup_title);
            String message = getString(R.string.discount_popup_message);
            String positiveString = getString(R.string.confirm_yes);
            String negativeString = getString(R.string.cancel);
            DialogUtils.showConfirmDialog(
                    requireActivity(),
                    title,
                    message,
                    positiveString,
                    negativeString,
                    () -> {
                        resetDiscountViews();
                    },
                    () -> {}
            );
        }
    }


    /**
     * Highlights one AI row: 4 is one-month, 5 three-month and 6 twelve-month. The chosen row gets
     * the shared paymentState gradient, a checked box, white text and a soft shadow; the other two
     * get the plain payment background, green text and no shadow. Badges are refreshed first, so
     * other ids change only the badges.
     */
    private void highlightPlan(int checkoutId) {
        if (getContext() != null) {
            updateSaleVisibilityAi();
            if (checkoutId == 4) {
                layoutAiSub1.setBackground(paymentState);
                layoutAiSub3.setBackgroundResource(R.drawable.bg_payment);
                layoutAiSub12.setBackgroundResource(R.drawable.bg_payment);
                cbAiSub1.setChecked(true);
                cbAiSub3.setChecked(false);
                cbAiSub12.setChecked(false);

                tvTitleAiSub1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitleAiSub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tvTitleAiSub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_sale_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_sale_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_sale_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_old_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_old_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_old_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));


                tvTitleAiSub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tvTitleAiSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleAiSub12.setShadowLayer(0, 0, 0, 0);

                tv_sale_ai_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_sale_ai_sub3.setShadowLayer(0, 0, 0, 0);
                tv_sale_ai_sub12.setShadowLayer(0, 0, 0, 0);

                tv_price_ai_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_price_ai_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_ai_sub12.setShadowLayer(0, 0, 0, 0);

                tv_old_price_ai_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_old_price_ai_sub3.setShadowLayer(0, 0, 0, 0);
                tv_old_price_ai_sub12.setShadowLayer(0, 0, 0, 0);
            } else if(checkoutId == 5){
                layoutAiSub3.setBackground(paymentState);
                layoutAiSub1.setBackgroundResource(R.drawable.bg_payment);
                layoutAiSub12.setBackgroundResource(R.drawable.bg_payment);
                cbAiSub3.setChecked(true);
                cbAiSub1.setChecked(false);
                cbAiSub12.setChecked(false);

                tvTitleAiSub3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitleAiSub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tvTitleAiSub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_sale_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_sale_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_sale_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_old_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_old_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_old_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));


                tvTitleAiSub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tvTitleAiSub1.setShadowLayer(0, 0, 0, 0);
                tvTitleAiSub12.setShadowLayer(0, 0, 0, 0);


                tv_sale_ai_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_sale_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_ai_sub12.setShadowLayer(0, 0, 0, 0);

                tv_price_ai_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_price_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_price_ai_sub12.setShadowLayer(0, 0, 0, 0);

                tv_old_price_ai_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_old_price_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_ai_sub12.setShadowLayer(0, 0, 0, 0);

            } else if(checkoutId == 6){
                // The twelve-month row takes the gradient, matching the initial state set by
                // applyAiBackground.
                layoutAiSub12.setBackground(paymentState);
                layoutAiSub3.setBackgroundResource(R.drawable.bg_payment);
                layoutAiSub1.setBackgroundResource(R.drawable.bg_payment);
                cbAiSub12.setChecked(true);
                cbAiSub1.setChecked(false);
                cbAiSub3.setChecked(false);

                tvTitleAiSub12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitleAiSub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tvTitleAiSub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_sale_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_sale_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_sale_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_old_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_old_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_old_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tvTitleAiSub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tvTitleAiSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleAiSub1.setShadowLayer(0, 0, 0, 0);

                tv_sale_ai_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_sale_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_ai_sub3.setShadowLayer(0, 0, 0, 0);

                tv_price_ai_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_price_ai_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_ai_sub1.setShadowLayer(0, 0, 0, 0);

                tv_old_price_ai_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_old_price_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_ai_sub3.setShadowLayer(0, 0, 0, 0);
            }
        }
    }


    /**
     * Remote config places the discount button either in the floating bar or inside each tab, and
     * never both at once.
     */
    private void updateDiscountVisibility() {
        boolean isBottomVoucher = RemoteConfigFeatureManager.INSTANCE.isBottomVoucher();

        int bottomDiscountVisibility = isBottomVoucher ? View.GONE : View.VISIBLE;
        int floatingDiscountVisibility = isBottomVoucher ? View.VISIBLE : View.GONE;

        if (btnDiscount != null) btnDiscount.setVisibility(bottomDiscountVisibility);
        if (btnDiscountAi != null) btnDiscountAi.setVisibility(bottomDiscountVisibility);
        if (btnDiscountPlus != null) btnDiscountPlus.setVisibility(bottomDiscountVisibility);
        if (btnFloatingDiscount != null) btnFloatingDiscount.setVisibility(floatingDiscountVisibility);
    }


    /**
     * Press animation leading to the AI removal dialog.
     */
    private void setupPressAnimation(View view) {
        ViewAnimator.animatePress(view, () -> showDiscountDialog2(), 0.96f);
    }




    /**
     * Highlights one standard row: 0 is one-month, 1 three-month, 2 twelve-month and 3 lifetime.
     * The chosen row's background depends on its discount, the others share one plain drawable,
     * and exactly one box ends checked. Per-month colors and badges are refreshed afterwards.
     */
    private void selectPlan(int pos) {
        if (getContext() == null) return;
        switch (pos) {
            case 0:
                // All 50 percent images are hidden first, so only the selected one-month row can
                // show its image.
                tv50PercentSub1.setVisibility(View.GONE);
                tv50PercentSub3.setVisibility(View.GONE);
                tv50PercentPremium.setVisibility(View.GONE);
                tv50PercentSub12.setVisibility(View.GONE);
                // The one-month row has separate drawables for 30, 40 and 50, and 50 also shows
                // its image badge; anything else uses the regular selected drawable.
                if(discount1Month == 30){
                    currentPageStandard = 2131232118;
                }else if(discount1Month == 40){
                    currentPageStandard = 2131232119;
                }else if(discount1Month == 50){
                    currentPageStandard = 2131232120;
                    tv50PercentSub1.setVisibility(View.VISIBLE);
                }else{
                    currentPageStandard = 2131231433;
                }
                // The three unselected rows all get the same plain drawable.
                currentPageAi = 2131231292;
                currentPagePlus = 2131231292;
                currentPagePremium = 2131231292;
                layoutSub1.setBackgroundResource(currentPageStandard);
                layoutSub3.setBackgroundResource(currentPageAi);
                layoutPremium.setBackgroundResource(currentPagePremium);
                layoutSub12.setBackgroundResource(currentPagePlus);
                cbSub1.setChecked(true);
                cbSub3.setChecked(false);
                cbSub12.setChecked(false);
                cbSubPre.setChecked(false);

                // The selected row's title uses one color and its price and sale texts the active
                // color that updateMonthPriceColors also uses; unselected rows use the inactive
                // color.
                tvTitleSub1.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tvTitleSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitlePremium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_sale_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_sale_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_old_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tv_old_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                // Only the selected row's texts get the shadow; the others have it removed, so
                // reselecting never leaves two glowing rows.
                tvTitleSub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTitleSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleSub12.setShadowLayer(0, 0, 0, 0);
                tvTitlePremium.setShadowLayer(0, 0, 0, 0);

                tv_sale_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_sale_sub3.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub12.setShadowLayer(0, 0, 0, 0);
                tv_sale_premium.setShadowLayer(0, 0, 0, 0);

                tv_price_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_price_premium.setShadowLayer(0, 0, 0, 0);

                tv_old_price_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_old_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_old_price_premium.setShadowLayer(0, 0, 0, 0);
                break;

            // Three-month row: it gets the 50 percent drawable when discount3Months is 50,
            // otherwise the regular selected drawable.
            case 1:
                tv50PercentSub1.setVisibility(View.GONE);
                if(discount3Months == 50){
                    currentPageAi = 2131232120;
                }else{
                    currentPageAi = 2131231433;
                }

                currentPageStandard = 2131231292;
                currentPagePlus = 2131231292;
                currentPagePremium = 2131231292;
                layoutSub3.setBackgroundResource(currentPageAi);
                layoutSub1.setBackgroundResource(currentPageStandard);
                layoutPremium.setBackgroundResource(currentPagePremium);
                layoutSub12.setBackgroundResource(currentPagePlus);
                cbSub3.setChecked(true);
                cbSub1.setChecked(false);
                cbSub12.setChecked(false);
                cbSubPre.setChecked(false);

                tvTitleSub3.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tvTitleSub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitlePremium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_sale_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_sale_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_old_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tv_old_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tvTitleSub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTitleSub1.setShadowLayer(0, 0, 0, 0);
                tvTitleSub12.setShadowLayer(0, 0, 0, 0);
                tvTitlePremium.setShadowLayer(0, 0, 0, 0);

                tv_sale_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_sale_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub12.setShadowLayer(0, 0, 0, 0);
                tv_sale_premium.setShadowLayer(0, 0, 0, 0);

                tv_price_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_price_premium.setShadowLayer(0, 0, 0, 0);

                tv_old_price_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_old_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_old_price_premium.setShadowLayer(0, 0, 0, 0);
                break;

            // Twelve-month row, with the same 50-or-regular rule using discount12Months.
            case 2:
                tv50PercentSub1.setVisibility(View.GONE);
                if(discount12Months == 50){
                    currentPagePlus = 2131232120;
                }else{
                    currentPagePlus = 2131231433;
                }

                currentPageStandard = 2131231292;
                currentPageAi = 2131231292;
                currentPagePremium = 2131231292;
                layoutSub12.setBackgroundResource(currentPagePlus);
                layoutPremium.setBackgroundResource(currentPagePremium);
                layoutSub3.setBackgroundResource(currentPageAi);
                layoutSub1.setBackgroundResource(currentPageStandard);
                cbSub12.setChecked(true);
                cbSub1.setChecked(false);
                cbSub3.setChecked(false);
                cbSubPre.setChecked(false);

                tvTitleSub12.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tvTitleSub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitlePremium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_sale_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_sale_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_old_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tv_old_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tvTitleSub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTitleSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleSub1.setShadowLayer(0, 0, 0, 0);
                tvTitlePremium.setShadowLayer(0, 0, 0, 0);

                tv_sale_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_sale_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub3.setShadowLayer(0, 0, 0, 0);
                tv_sale_premium.setShadowLayer(0, 0, 0, 0);

                tv_price_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_price_premium.setShadowLayer(0, 0, 0, 0);
                tv_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_sub1.setShadowLayer(0, 0, 0, 0);

                tv_old_price_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_old_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_old_price_premium.setShadowLayer(0, 0, 0, 0);
                break;

            // Lifetime row, with the same rule using discountForever.
            case 3:
                tv50PercentSub1.setVisibility(View.GONE);
                if(discountForever == 50){
                    currentPagePremium = 2131232120;
                }else {
                    currentPagePremium = 2131231433;
                }
                currentPageStandard = 2131231292;
                currentPageAi = 2131231292;
                currentPagePlus = 2131231292;
                layoutPremium.setBackgroundResource(currentPagePremium);
                layoutSub12.setBackgroundResource(currentPagePlus);
                layoutSub3.setBackgroundResource(currentPageAi);
                layoutSub1.setBackgroundResource(currentPageStandard);
                cbSubPre.setChecked(true);
                cbSub1.setChecked(false);
                cbSub3.setChecked(false);
                cbSub12.setChecked(false);
                tvTitlePremium.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tvTitleSub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_premium.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_sale_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tv_old_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitlePremium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTitleSub1.setShadowLayer(0, 0, 0, 0);
                tvTitleSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleSub12.setShadowLayer(0, 0, 0, 0);
                tv_sale_premium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_sale_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub3.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub12.setShadowLayer(0, 0, 0, 0);
                tv_price_premium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_premium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_old_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub12.setShadowLayer(0, 0, 0, 0);
                break;
        }
        // Runs for any pos, including ids outside 0 to 3, which only refresh colors and badges.
        updateMonthPriceColors(pos);

        // Restores the three-month, twelve-month and lifetime badges from their discounts.
        updateSalePercentViews();
    }


    /**
     * The floating bar is visible while at least one of its two buttons is not GONE, so an
     * INVISIBLE button still keeps it shown.
     */
    private void refreshFloatingActions() {
        if (layoutFloatingActionBottom == null) {
            return;
        }
        boolean hasDiscount = btnFloatingDiscount != null && btnFloatingDiscount.getVisibility() != View.GONE;
        boolean hasBanking = btnFloatingBanking != null && btnFloatingBanking.getVisibility() != View.GONE;
        boolean hasVisibleAction = hasDiscount || hasBanking;

        if (hasVisibleAction) {
            layoutFloatingActionBottom.setVisibility(View.VISIBLE);
        } else {
            layoutFloatingActionBottom.setVisibility(View.GONE);
        }
    }

    private GradientBackgroundDrawable plusGradient;


    private void selectStandardTab() {
        selectTab(PremiumTab.STANDARD_TAB);
    }


    /**
     * Highlights one Plus row: 7 is three-month, 8 twelve-month and 9 lifetime, and the chosen row
     * gets plusGradient. Badges refresh first, so ids outside 7 to 9 only refresh badges.
     */
    private void highlightPlan2(int planId) {
        if (getContext() == null) return;

        updateSaleVisibilityPlus();

        if (planId == 7) {
            layoutPlusSub3.setBackground(plusGradient);
            layoutPlus.setBackgroundResource(2131232363);
            layoutPlusSub12.setBackgroundResource(2131232363);

            cbPlusSub3.setChecked(true);
            cbPlus.setChecked(false);
            cbPlusSub12.setChecked(false);

            // text colors
            tvTitlePlusSub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tvTitlePlus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tvTitlePlusSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_sale_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_sale_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_sale_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_old_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_old_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_old_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            // glow
            tvTitlePlusSub3.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tvTitlePlus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tvTitlePlusSub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_sale_plus_sub3.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_sale_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_sale_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_price_plus_sub3.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_price_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_price_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_old_price_plus_sub3.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_old_price_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_old_price_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            return;
        }

        // The twelve-month row is selected; the other two Plus rows get the plain drawable and
        // inactive colors.
        if (planId == 8) {
            layoutPlusSub12.setBackground(plusGradient);
            layoutPlusSub3.setBackgroundResource(2131232363);
            layoutPlus.setBackgroundResource(2131232363);

            cbPlusSub12.setChecked(true);
            cbPlus.setChecked(false);
            cbPlusSub3.setChecked(false);

            tvTitlePlusSub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tvTitlePlus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tvTitlePlusSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_sale_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_sale_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_sale_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_old_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_old_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_old_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            // glow
            tvTitlePlusSub12.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tvTitlePlusSub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tvTitlePlus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_sale_plus_sub12.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_sale_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_sale_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_price_plus_sub12.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_price_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_price_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_old_price_plus_sub12.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_old_price_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_old_price_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            return;
        }

        // The lifetime row is selected, the default when no Plus discount stands out.
        if (planId == 9) {
            layoutPlus.setBackground(plusGradient);
            layoutPlusSub3.setBackgroundResource(2131232363);
            layoutPlusSub12.setBackgroundResource(2131232363);

            cbPlus.setChecked(true);
            cbPlusSub3.setChecked(false);
            cbPlusSub12.setChecked(false);

            tvTitlePlus.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tvTitlePlusSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tvTitlePlusSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_sale_plus.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_sale_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_sale_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_old_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_old_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_old_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            // glow
            tvTitlePlus.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tvTitlePlusSub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tvTitlePlusSub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_sale_plus.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_sale_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_sale_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_price_plus.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_price_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_price_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_old_price_plus.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_old_price_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_old_price_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
    }


    /**
     * Binds each banking button to the given country: the standard, AI and Plus buttons open
     * payment info for their own tab, and the floating one follows selectedTab.
     */
    private void setBankingClickListeners(String code) {
        btnBanking.setOnClickListener(v -> animateCodeClick(code, v));
        btnBankingAi.setOnClickListener(v -> animateBankAiClick(code, v));
        btnBankingPlus.setOnClickListener(v -> clickWithPress(code, v));
        if (btnFloatingBanking != null) btnFloatingBanking.setOnClickListener(v -> clickWithPressTab(code, v));
    }


    /**
     * Press animation leading to the Plus removal dialog.
     */
    private void applyPressEffect(View view) {
        ViewAnimator.animatePress(view, this::showConfirmDialog, 0.96F);
    }


    /**
     * Two-choice dialog for removing the gift code from the Plus tab; confirming runs
     * resetDiscounts.
     */
    private void showConfirmDialog() {
        if (userSession == null) return;
        if (lnDiscountPlus == null || viewModel == null) return;

        DialogUtils.showTwoChoiceDialog(
                requireActivity(),
                getString(2131953607),
                getString(2131953606),
                getString(2131953506),
                getString(2131953536),
                this::resetDiscounts,
                () -> { }
        );
    }


    /**
     * Plus variant of the removal: it hides the AI and Plus countdowns but leaves the standard
     * one.
     */
    private void resetDiscounts() {
        lnDiscount.setVisibility(View.GONE);
        lnDiscountAi.setVisibility(View.GONE);

        lnDiscountPlus.setVisibility(View.GONE);
        layoutCountDownAi.setVisibility(View.GONE);
        layoutCountDownPlus.setVisibility(View.GONE);

        userSession.setGiftCode(null);
        viewModel.connect();

        showToast(getString(2131953927));
    }


    /**
     * Shows the line only for a discount of 0 or less together with non-empty text; a positive
     * discount or empty text hides it.
     */
    private void updateVisibility(TextView tv, int payPriceLong) {
        if (tv == null) return;
        boolean hasText = tv.getText() != null && tv.getText().length() > 0;
        boolean shouldShow = !(payPriceLong > 0) && hasText;
        tv.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Empties and hides a view; the static callClearText exposes it.
     */
    private void clearText(TextView tv) {
        if (tv == null) return;
        tv.setText("");
        tv.setVisibility(View.GONE);
    }


    /**
     * OR keeps any existing paint flags; the reset paths set the flags to 0, which removes the
     * strike together with any others.
     */
    private void setStrikeText(String text, TextView view) {
        view.setText(text);
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Per-month line from a store price in micros: the amount divided by the months. At 10,000 or
     * more it is rounded half-up to whole thousands, e.g. 259,000 over 3 months is 86,333.33 and
     * shows 86,000. Below that the currency's default fraction digits apply, e.g. 29.99 USD over
     * 12 months shows 2.50. Zero or negative months, or no view, change nothing.
     */
    private void formatPrice(long priceMicros, String currencyCode, int discountMonths, TextView tv_month_price) {
        if (tv_month_price == null || discountMonths <= 0) return;

        double amount = priceMicros / 1_000_000.0;
        double perMonth = amount / discountMonths;

        try {
            NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.getDefault());

            if (currencyCode != null && !currencyCode.isEmpty()) {
                // An unknown code makes getInstance throw IllegalArgumentException, which is
                // caught below, so the line keeps its previous text.
                Currency currency = Currency.getInstance(currencyCode);
                nf.setCurrency(currency);

                int digits = Math.max(0, currency.getDefaultFractionDigits());

                double value = perMonth;
                // Only large amounts lose their decimals; small ones keep the currency's fraction
                // digits.
                if (perMonth >= 10_000) {
                    // 百の位を四捨五入（例：78,999 → 79,000）
                    double scaled = perMonth / 1000.0;
                    value = BigDecimal.valueOf(scaled).setScale(0, RoundingMode.HALF_UP).doubleValue() * 1000.0;
                    digits = 0;
                }

                // Setting minimum and maximum to the same value gives a fixed number of decimals.
                nf.setMinimumFractionDigits(digits);
                nf.setMaximumFractionDigits(digits);

                // set dữ liệu
                tv_month_price.setText(String.format(getString(2131953919), nf.format(value)));
            } else {
                // Nếu chưa có currencyCode → fallback mặc định
                tv_month_price.setText(String.format(getString(2131953919), nf.format(perMonth)));
            }

        } catch (IllegalStateException | IllegalArgumentException ignored) {
        }
    }


    /**
     * Standard sale countdown ticking once a second. On finish it hides the block and returns the
     * standard rows to regular prices: sale texts reset, the pre-sale prices saved in the session
     * are written back where present, and all struck-through old prices are cleared.
     */
    private CountDownTimer startCountDown(long timeMillis) {
        return new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick redraws the day, hour, minute and second fields.
                callUpdateCountdown(PremiumBSDF.this, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // ẩn block countdown
                layoutCountDown.setVisibility(View.GONE);
                // Sale texts reset: the one-month row gets a fixed label, the three-month row is
                // blank, and the twelve-month and lifetime counts are set to 0, which blanks them.
                tv_sale_sub1.setText(2131951827);
                tv_sale_sub3.setText("");
                callSetCountText(PremiumBSDF.this, 0, tv_sale_sub12);
                callSetCountText(PremiumBSDF.this, 0, tv_sale_premium);
                // The session holds the pre-sale prices saved by bindProductDetails(AdsInHouse);
                // an empty value leaves the current price in place.
                if (!userSession.getDefaultPriceSub1().isEmpty()) {
                    tv_price_sub1.setText(userSession.getDefaultPriceSub1());
                }
                if (!userSession.getDefaultPriceSub3().isEmpty()) {
                    tv_price_sub3.setText(userSession.getDefaultPriceSub3());
                    // Passing 0 as the discount lets the per-month line show again if it has text.
                    callUpdateVisibility(PremiumBSDF.this, tv_month_price_sub3, 0);
                }
                if (!userSession.getDefaultPriceSub12().isEmpty()) {
                    tv_price_sub12.setText(userSession.getDefaultPriceSub12());
                    callUpdateVisibility(PremiumBSDF.this, tv_month_price_sub12, 0);
                }
                if (!userSession.getDefaultPricePremium().isEmpty()) {
                    tv_price_premium.setText(userSession.getDefaultPricePremium());
                    callUpdateVisibility(PremiumBSDF.this, tv_month_price_premium, 0);
                }

                // Strike flags are removed and texts emptied; the one-month old price is emptied
                // but not hidden.
                tv_old_price_sub1.setPaintFlags(0);
                tv_old_price_sub3.setPaintFlags(0);
                tv_old_price_sub12.setPaintFlags(0);
                tv_old_price_premium.setPaintFlags(0);
                tv_old_price_sub1.setText("");
                tv_old_price_sub3.setText("");
                tv_old_price_sub12.setText("");
                tv_old_price_premium.setText("");
                tv_old_price_sub3.setVisibility(View.GONE);
                tv_old_price_sub12.setVisibility(View.GONE);
                tv_old_price_premium.setVisibility(View.GONE);

                callUpdateVisibility(PremiumBSDF.this, tv_month_price_sub3, 0);
                callUpdateVisibility(PremiumBSDF.this, tv_month_price_sub12, 0);
                callUpdateVisibility(PremiumBSDF.this, tv_month_price_premium, 0);
            }
        }.start();
    }

    /**
     * Styles the standard tab's best-offer label: ids 0 to 2 give the selected look, 3 the
     * secondary look, and any other id leaves it unchanged.
     */
    private void updatePremiumButtonStyle(int state)
    {
        switch (state)
        {
            case 0:
            case 1:
            case 2:
                // Button chính
                tvTheBestSubPremium.setBackgroundResource(R.drawable.bg_mb_monthly_item_selected);
                tvTheBestSubPremium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTheBestSubPremium.setTextColor(Color.parseColor("#FFFFFF"));
                break;

            case 3:
                // Button phụ
                tvTheBestSubPremium.setBackgroundResource(R.drawable.button_premium_sub);
                tvTheBestSubPremium.setShadowLayer(0, 0, 0, 0);
                tvTheBestSubPremium.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.mb_primary));
                break;
        }


    }


    /**
     * Returns the first run of characters that are not digits, dots or commas, with whitespace
     * removed; e.g. "US$4.99" gives "US$". A price made only of digits and separators gives an
     * empty string.
     */
    private String extractCurrency(String price) {
        String priceRegex = "[^\\d.,]+";

        Pattern pattern = Pattern.compile(priceRegex);
        Matcher matcher = pattern.matcher(price);

        String currencySymbol = "";
        if(matcher.find())
        {
            currencySymbol = matcher.group();
            currencySymbol = currencySymbol.replaceAll("\\s+", "");
            Logger2.log("hcl_notify", "currency: " + currencySymbol);
        }

        return currencySymbol;
    }


    private void onPlusTabClick(View view) {
        ViewAnimator.animatePress(view, this::selectPlusTab, 0.96f);
    }


    private void onPlusTabAiClick(View view) {

        ViewAnimator.animatePress(view, this::selectPlusTabNow, 0.96f);
    }


    private void onAiStandardTabClick(View view) {
        ViewAnimator.animatePress(view, this::selectStandardTab, 0.96f);
    }


    private void onPlusStandardTabClick(View view) {
        ViewAnimator.animatePress(view, this::selectStandardTab2, 0.96f);
    }


    /**
     * Plus sale countdown. On finish it hides the block, clears and hides the three struck-through
     * Plus prices, and rechecks their per-month lines as if undiscounted.
     */
    private CountDownTimer startPlusCountDown(long time) {
        return new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTimerPlus(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                layoutCountDownPlus.setVisibility(View.GONE);
                tv_old_price_plus_sub3.setPaintFlags(0);
                tv_old_price_plus_sub12.setPaintFlags(0);

                tv_old_price_plus.setPaintFlags(0);

                tv_old_price_plus_sub3.setText("");
                tv_old_price_plus_sub12.setText("");
                tv_old_price_plus.setText("");

                tv_old_price_plus_sub3.setVisibility(View.GONE);
                tv_old_price_plus_sub12.setVisibility(View.GONE);
                tv_old_price_plus.setVisibility(View.GONE);

                callUpdateVisibility(PremiumBSDF.this, tv_month_price_plus_sub3, 0);
                callUpdateVisibility(PremiumBSDF.this, tv_month_price_plus_sub12, 0);
                callUpdateVisibility(PremiumBSDF.this, tv_month_price_plus, 0);
            }
        }.start();
    }


    /**
     * AI sale countdown. On finish it blanks the AI sale texts, clears and hides the
     * struck-through prices, and rechecks the two AI per-month lines.
     */
    private CountDownTimer startAiCountDown(long time) {
        return new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                updateTimerAi(millisUntilFinished);
            }

            public void onFinish() {
                layoutCountDownAi.setVisibility(View.GONE);
                tv_sale_ai_sub1.setText("");
                // A count of 0 blanks these sale rows through setCountText2.
                callSetCountText(PremiumBSDF.this, 0, tv_sale_ai_sub3);
                callSetCountText(PremiumBSDF.this, 0, tv_sale_ai_sub12);
                tv_old_price_ai_sub1.setPaintFlags(0);
                tv_old_price_ai_sub3.setPaintFlags(0);
                tv_old_price_ai_sub12.setPaintFlags(0);

                tv_old_price_ai_sub1.setText("");
                tv_old_price_ai_sub3.setText("");
                tv_old_price_ai_sub12.setText("");

                tv_old_price_ai_sub1.setVisibility(View.GONE);
                tv_old_price_ai_sub3.setVisibility(View.GONE);
                tv_old_price_ai_sub12.setVisibility(View.GONE);

                callUpdateVisibility(PremiumBSDF.this, tv_month_price_ai_sub3, 0);
                callUpdateVisibility(PremiumBSDF.this, tv_month_price_ai_sub12, 0);
            }
        }.start();
    }


    /**
     * Turns the soft shadow on or off; used for the per-month lines of the standard rows.
     */
    private void setTextGlow(AppCompatTextView appCompatTextView, boolean enable) {
        if (enable) {
            appCompatTextView.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
        } else {
            appCompatTextView.setShadowLayer(0, 0, 0, 0);
        }
    }


    /**
     * Shows the exclusive-sale label, then "-", the percent in white bold large type, three
     * non-breaking spaces and the country, parsed as HTML. The catch covers getString once the
     * fragment is detached.
     */
    private void setDiscountText(String price, String country, TextView tvTabAi,boolean Parent) {
        try {

            String priceCountryText = price + "%</b></big></font>&nbsp;&nbsp;&nbsp;" + country;
            tvTabAi.setText(
                    Html.fromHtml(getString(R.string.text_exclusive_sales) + ": <font color=white><big><b>-" + priceCountryText));

        } catch (IllegalStateException e) {
            // fragment no longer attached; leave the text as it is
        }
    }


    /**
     * A positive count fills the format resource with the count; 0 or below blanks the view.
     */
    private void setCountText2(int count,TextView tvCountSale) {
        if(count > 0) {
            try {
                tvCountSale.setText(String.format(getString(R.string.text_time_out_of_stock),count));
            } catch (IllegalStateException e) {
                // fragment no longer attached; leave the text as it is
            }
        }
        else
        {
            tvCountSale.setText("");
        }
    }


    /**
     * Wires every optional button to its press-animated handler, null-checking each view first.
     */
    private void bindClickListeners() {
        // The upgrade buttons on the three tabs only animate and scroll to the top.
        if (btnUpgradePremium != null)
        btnUpgradePremium.setOnClickListener(view -> animateScrollTop(view));
        if (btnUpgradePremiumAi != null)
        btnUpgradePremiumAi.setOnClickListener(view -> onClickWithAnimation(view));
        if (btnUpgradePremiumPlus != null)
        btnUpgradePremiumPlus.setOnClickListener(view -> setPressEffect(view));
        if (ivFacebook != null)
        ivFacebook.setOnClickListener(view -> onFacebookClicked(view));
        if (ivFacebookAi != null)
        ivFacebookAi.setOnClickListener(view -> onFacebookAiClicked(view));
        if (tvPrivacyPolicy != null)
        tvPrivacyPolicy.setOnClickListener(view -> onPolicyClicked(view));
        if (tvTermsOfService != null)
        tvTermsOfService.setOnClickListener(view -> onTermsClicked(view));
        if (tvPrivacyPolicyAi != null)
        tvPrivacyPolicyAi.setOnClickListener(view -> onPolicyAiClicked(view));
        if (tvTermsOfServiceAi != null)
        tvTermsOfServiceAi.setOnClickListener(view -> onTermsAiClicked(view));
        if (tvPrivacyPolicyPlus != null)
        tvPrivacyPolicyPlus.setOnClickListener(view -> onPolicyClicked(view));
        if (tvTermsOfServicePlus != null)
        tvTermsOfServicePlus.setOnClickListener(view -> onTermsPlusClicked(view));
        if (btnDiscount != null)
        btnDiscount.setOnClickListener(view -> onDiscountClick(view));
        if (btnDiscountAi != null)
        btnDiscountAi.setOnClickListener(view -> onGiftCodeAiClicked(view));
        if (btnDiscountPlus != null)
        btnDiscountPlus.setOnClickListener(view -> onButtonClick(view));
        if (btnFloatingDiscount != null)
        btnFloatingDiscount.setOnClickListener(view -> onGiftCodeStandardClicked(view));
        // The chat thumbnail is reached through the view binding, not through ButterKnife.
        if (binding != null) {
            if (binding.thumbnailFive != null) {
                binding.thumbnailFive.setOnClickListener(view -> onChatClick(view));
            }
        }
        // Each tab's delete icon asks before removing the gift code, each through its own dialog
        // variant.
        if (ivDeleteGiftCode != null)
        ivDeleteGiftCode.setOnClickListener(view -> animatePress2(view));
        if (ivDeleteGiftCodeAi != null)
         ivDeleteGiftCodeAi.setOnClickListener(view -> setupPressAnimation(view));
        if (ivDeleteGiftCodePlus != null)
        ivDeleteGiftCodePlus.setOnClickListener(view -> applyPressEffect(view));

        if (tvStandardTabAi != null)
            tvStandardTabAi.setOnClickListener(view -> onAiStandardTabClick(view));
        if (tvStandardTabPlus != null)
           tvStandardTabPlus.setOnClickListener(view -> onPlusStandardTabClick(view));
        if (tivPlusTab != null)
        tivPlusTab.setOnClickListener(view -> onPlusTabClick(view));
        if (btPlusTabAi != null)
         btPlusTabAi.setOnClickListener(view -> onPlusTabAiClick(view));
        if (tivAiTab != null)
         tivAiTab.setOnClickListener(view -> animateAiTabClick(view));
        if (tvAiTabPlus != null)
        tvAiTabPlus.setOnClickListener(view -> animateAiTabTap(view));
    }


    private void selectPlusTab() {
     selectTab(PremiumTab.PLUS_TAB);
    }


     private void selectStandardTab2() {
        selectTab(PremiumTab.STANDARD_TAB);
    }


    private void selectPlusTabNow() {
        selectTab(PremiumTab.PLUS_TAB);
    }


    /**
     * AI best-offer label: 4 and 5 give the selected look, and 6 the secondary one.
     */
    private void updateAiButtonStyle(int currentPackState) {

        switch (currentPackState) {

            case 4:
            case 5:
                tvTheBestSubAiPremium.setBackgroundResource(R.drawable.bg_mb_monthly_item_selected12);
                tvTheBestSubAiPremium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTheBestSubAiPremium.setTextColor(Color.parseColor("#FFFFFF"));
                break;

            case 6:
                // Button phụ
                tvTheBestSubAiPremium.setBackgroundResource(R.drawable.button_premium_sub12);
                tvTheBestSubAiPremium.setShadowLayer(0, 0, 0, 0);
                tvTheBestSubAiPremium.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }


    // Shows the bank transfer details for the given country, if there are any
    private void showBankTransferInfo(String country) {
        if (country != null && getContext() != null) {
            String transferInfo;
            if (country.equals("Russia")) {
                transferInfo = "1. +70000000000 \n \u0422\u0438\u043d\u044c\u043a\u043e\u0444\u0444 \n \u0418\u0432\u0430\u043d \u0418\u0432\u0430\u043d\u043e\u0432 \n\n 2. 0000 0000 0000 00 00 \n \u0422\u0438\u043d\u044c\u043a\u043e\u0444\u0444 \n \u0418\u0432\u0430\u043d \u0418\u0432\u0430\u043d\u043e\u0432";
            } else if (country.equals("Indonesia")) {
                transferInfo = "Bank: Mandiri \n Atas nama: Jane Doe \n No rekening: 0000000000000";
            } else {
                transferInfo = "";
            }
            DialogUtils.showMessageDialog(getContext(), transferInfo, this::openFacebook);
        }
    }


    /**
     * Once the dialog window shows, expandBottomSheet sizes the sheet.
     */
    private void setupDialogShowListener() {
        if (getDialog() != null && getActivity() != null) {
            getDialog().setOnShowListener(dialog -> expandBottomSheet(dialog));
        }
    }


    // Picks the first enabled tab whose package the user does not own yet
    private PremiumTab getDefaultTab() {
        AppPreferences preferences = userSession;
        boolean isPremium = preferences != null && preferences.getUser().isUserPremium();
        boolean isPremiumAi = preferences != null && preferences.getUser().isUserPremiumAi();
        boolean hasAnyPremium = isPremium || isPremiumAi;

        RemoteConfigFeatureManager manager = RemoteConfigFeatureManager.INSTANCE;
        if (manager.isVipTabEnabled(hasAnyPremium) && !isPremium) {
            return PremiumTab.STANDARD_TAB;
        }
        if (manager.isAiTabEnabled(hasAnyPremium) && !isPremiumAi) {
            return PremiumTab.AI_TAB;
        }
        if (manager.isPlusTabEnabled(hasAnyPremium) && !hasAnyPremium) {
            return PremiumTab.PLUS_TAB;
        }
        return PremiumTab.STANDARD_TAB;
    }


    private boolean fullHeight;




    /**
     * The policy page path uses "vi" for Vietnamese and "en" otherwise.
     */
    private void openPolicy() {
        logEvent("premium_private", "", "");
        String url = "https://learning-portal.example/"
                .concat(userSession.getCurrentLanguageCode().equals("vi") ? "vi" : "en")
                .concat("/policy");
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * The terms page follows the same language rule as the policy page.
     */
    private void onClickTermsOfUse() {
        logEvent("premium_term", "", "");
        String url = "https://learning-portal.example/"
                .concat(userSession.getCurrentLanguageCode().equals("vi") ? "vi" : "en")
                .concat("/terms");
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }



    /**
     * Loads the standard and AI subscriber lists in parallel on the thread pool; each callback
     * checks that the fragment is still active before using views.
     */
    private void loadUserData() {
        PremiumUserTask.UserCallback callback = this::onUserLoaded;
        new PremiumUserTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        UserProfileTask.ProfileCallback callback2 = this::onUserLoaded2;
        new UserProfileTask(callback2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * The counter starts at the loaded total and later grows by one per slide.
     */
    private void onUserLoaded(PremiumUser user) {
        if (!isFragmentActive()) return;

        premiumUser = user;
        aiTierP = user.getTotal();

        updatePremiumUser();
        updateUserDisplay();
    }








    /**
     * Auto slider for the premium pager and the premium users
     */
    private void startStandardSlideshow() {
        // CountDownTimer calls onFinish only once, so each onFinish starts the timer again. This
        // gives one slide every 5 seconds, and onTick has nothing to do. Every slideshow assigns
        // autoScrollTimer, so the field holds only the most recently started timer.
        autoScrollTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Stops the loop once the pager is gone; the timer is then not restarted.
                if (viewPagerPremium == null) return;

                // The next page is the current one plus one, wrapping to 0 at the page count; e.g.
                // with 8 pages, page 7 moves to 0.
                setAiTierM(PremiumBSDF.this, viewPagerPremium.getCurrentItem());
                setAiTierM(PremiumBSDF.this, getStandardPage(PremiumBSDF.this) + 1);
                if (getStandardPage(PremiumBSDF.this) == getPagerItems(PremiumBSDF.this).size()) {
                    setAiTierM(PremiumBSDF.this, 0);
                }

                try {
                    // A failed switch is caught and the loop continues.
                    viewPagerPremium.setCurrentItem(getStandardPage(PremiumBSDF.this), true);
                } catch (OutOfMemoryError | IllegalStateException e) {
                    // a failed page switch is skipped
                }

                /**
                 * Slider premium user
                 */
                if (getPremiumUser(PremiumBSDF.this) != null) {
                    // Users rotate by index, wrapping at the list size, while the counter only
                    // grows.
                    setAiTierO(PremiumBSDF.this, getAiTierO(PremiumBSDF.this) + 1);
                    if (getAiTierO(PremiumBSDF.this) >= getPremiumUser(PremiumBSDF.this).getUsers().size()) {
                        setAiTierO(PremiumBSDF.this, 0);
                    }

                    setAiTierP(PremiumBSDF.this, getAiTierP(PremiumBSDF.this) + 1);
                    updatePremiumUser();
                    updateUserDisplay();
                }

                // Restarting from onFinish gives the 5-second cycle.
                getAutoScrollTimer(PremiumBSDF.this).start();
            }
        }.start();
    }


    /**
     * Same 5-second cycle for the AI pager and the AI user list.
     */
    private void startAiSlideshow() {
        autoScrollTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (viewPagerPremiumAi == null) return;

                setAiPage(PremiumBSDF.this, viewPagerPremiumAi.getCurrentItem());
                setAiPage(PremiumBSDF.this, getAiPage(PremiumBSDF.this) + 1);
                if (getAiPage(PremiumBSDF.this) == getAiItems(PremiumBSDF.this).size()) {
                    setAiPage(PremiumBSDF.this, 0);
                }

                try {
                    viewPagerPremiumAi.setCurrentItem(getAiPage(PremiumBSDF.this), true);
                } catch (OutOfMemoryError | IllegalStateException e) {
                    // a failed page switch is skipped
                }

                /**
                 * Slider premium user
                 */
                if (getPremiumUser2(PremiumBSDF.this) != null) {
                    setAiUserIndex(PremiumBSDF.this, getAiUserIndex(PremiumBSDF.this) + 1);
                    if (getAiUserIndex(PremiumBSDF.this) >= getPremiumUser2(PremiumBSDF.this).getUsers().size()) {
                        setAiUserIndex(PremiumBSDF.this, 0);
                    }

                    setAiNumber(PremiumBSDF.this, getAiNumber(PremiumBSDF.this) + 1);
                    updateAiUser();
                }

                getAutoScrollTimer(PremiumBSDF.this).start();
            }
        }.start();
    }



    /**
     * Peek height is four fifths of the display height unless fullHeight is set; e.g. 2400 px
     * gives 1920 px. Returns when the fragment is no longer active.
     */
    private void expandBottomSheet(DialogInterface dialog) {
        if (!isFragmentActive()) return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        int bottomSheetDialogHeight = displayMetrics.heightPixels;
        int bottomSheetBehaviorHeight = !fullHeight ?
                (bottomSheetDialogHeight *
                        (5 - 1)) / 5 :
                bottomSheetDialogHeight;

        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(2131362520);

        if (bottomSheet != null) {
            // MATCH_PARENT lets the sheet grow to full height when dragged up.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(bottomSheetBehaviorHeight);
            // Requests a new layout so the changed height and peek height take effect.
            coordinatorLayout.getParent().requestLayout();
        }
    }


    /**
     * Standard tab bank button: logs the code event and shows the payment info for the standard
     * tab.
     */
    private void onPremiumCodeClick(String tier) {
        AnalyticsTracker.INSTANCE.logEvent(
                AnalyticsEvent.PREMIUM_CODE.getLabel(),
                "",
                ""
        );
        showSimplePaymentInfo(tier, PremiumTab.STANDARD_TAB);
    }

    private void animateCodeClick(String tier, View view) {
        ViewAnimator.animatePress(view, () -> onPremiumCodeClick(tier), 0.96F);
    }



    private void onScrollTopClick() {
        scrollParent.scrollTo(0, 0);
    }


    private void animateScrollTop(View view) {
        ViewAnimator.animatePress(view, this::onScrollTopClick, 0.96F);
    }


    /**
     * Plus tab bank button: shows the payment info for the Plus tab without logging.
     */
    private void onPlusTabClick(String tier) {
        showSimplePaymentInfo(tier, PremiumTab.PLUS_TAB);
    }

    /**
     * AI tab bank button: logs its own event, then shows the payment info for the AI tab.
     */
    private void onBankAiClick(String tier) {
        AnalyticsTracker.INSTANCE.logEvent(
                AnalyticsEvent.PREMIUM_BANK_AI_CLICK.getLabel(),
                "",
                ""
        );
        showSimplePaymentInfo(tier, PremiumTab.AI_TAB);
    }

    private void animateBankAiClick(String tier, View view) {
        ViewAnimator.animatePress(view, () -> onBankAiClick(tier), 0.96F);
    }


    /**
     * Opening the AI tab from a tab bar logs the AI click event first.
     */
    private void onAiTabClick() {
        AnalyticsTracker.INSTANCE.logEvent(
                AnalyticsEvent.PREMIUM_AI_CLICK.getLabel(),
                "",
                ""
        );
        selectTab(PremiumTab.AI_TAB);
    }

    private void animateAiTabClick(View view) {
        ViewAnimator.animatePress(view, this::onAiTabClick, 0.96F);
    }

    private void onAiTabTap() {
        AnalyticsTracker.INSTANCE.logEvent(
                AnalyticsEvent.PREMIUM_AI_CLICK.getLabel(),
                "",
                ""
        );
        selectTab(PremiumTab.AI_TAB);
    }

    private void animateAiTabTap(View view) {
        ViewAnimator.animatePress(view, this::onAiTabTap, 0.96F);
    }


    /**
     * Splits the remaining time into days, hours, minutes and seconds. Example: 90,061,000 ms
     * rounds to 90,061 s, which gives 1 day, 1 hour, 1 minute and 1 second, shown as 01 01 01 01.
     * Labels get an "s" only above one unit, and only when the resource equals the English word.
     */
    private void updateTimerStandard(long millis) {
        String strDay = day;
        String strHour = hour;
        String strMinute = minute;
        String strSecond = second;

        // Rounds to the nearest second, e.g. 59,600 ms becomes 60 s and shows as 00 hours, 01
        // minute, 00 seconds.
        long timeRemaining = Math.round(millis / 1000.0); // second

        long dayLeft = TimeUnit.SECONDS.toDays(timeRemaining);
        if (dayLeft > 0) {
            timeRemaining -= TimeUnit.DAYS.toSeconds(dayLeft);
        }
        long hoursLeft = TimeUnit.SECONDS.toHours(timeRemaining);
        if (hoursLeft > 0) {
            timeRemaining -= TimeUnit.HOURS.toSeconds(hoursLeft);
        }
        long minutesLeft = 0;
        if (timeRemaining > 0) {
            minutesLeft = TimeUnit.SECONDS.toMinutes(timeRemaining);
        }
        if (minutesLeft > 0) {
            timeRemaining -= TimeUnit.MINUTES.toSeconds(minutesLeft);
        }

        if (dayLeft > 1 && Objects.equals(day, "day")) {
            strDay = day + "s";
        }

        if (hoursLeft > 1 && Objects.equals(hour, "hour")) {
            strHour = hour + "s";
        }

        if (minutesLeft > 1 && Objects.equals(minute, "min")) {
            strMinute = minute + "s";
        }

        if (timeRemaining > 1 && Objects.equals(second, "sec")) {
            strSecond = second + "s";
        }
        // The digits go to the footer section of the view binding, and the labels to the
        // ButterKnife-bound text views.
        binding.sectionFooter.tvDayValue.setText(String.format("%02d", dayLeft));
        binding.sectionFooter.tvHourValue.setText(String.format("%02d", hoursLeft));
        binding.sectionFooter.tvMinuteValue.setText(String.format("%02d", minutesLeft));
        binding.sectionFooter.tvSecondValue.setText(String.format("%02d", timeRemaining));

        tvDayDesc.setText(StringExtensionsKt.toSpannedHtml(strDay));
        tvHourDesc.setText(StringExtensionsKt.toSpannedHtml(strHour));
        tvMinDesc.setText(StringExtensionsKt.toSpannedHtml(strMinute));
        tvSecDesc.setText(StringExtensionsKt.toSpannedHtml(strSecond));
    }

    /**
     * Same split for the Plus countdown, written into the binding's detail panel with white
     * labels.
     */
    private void updateTimerPlus(long timeUntil) {
        String strDay = day;
        String strHour = hour;
        String strMinute = minute;
        String strSecond = second;

        long timeRemaining = Math.round(timeUntil / 1000.0); // second

        long dayLeft = TimeUnit.SECONDS.toDays(timeRemaining);
        if (dayLeft > 0) {
            timeRemaining -= TimeUnit.DAYS.toSeconds(dayLeft);
        }
        long hoursLeft = TimeUnit.SECONDS.toHours(timeRemaining);
        if (hoursLeft > 0) {
            timeRemaining -= TimeUnit.HOURS.toSeconds(hoursLeft);
        }
        long minutesLeft = 0;
        if (timeRemaining > 0) {
            minutesLeft = TimeUnit.SECONDS.toMinutes(timeRemaining);
        }
        if (minutesLeft > 0) {
            timeRemaining -= TimeUnit.MINUTES.toSeconds(minutesLeft);
        }

        if (dayLeft > 1 && Objects.equals(day, "day")) {
            strDay = day + "s";
        }

        if (hoursLeft > 1 && Objects.equals(hour, "hour")) {
            strHour = hour + "s";
        }

        if (minutesLeft > 1 && Objects.equals(minute, "min")) {
            strMinute = minute + "s";
        }

        if (timeRemaining > 1 && Objects.equals(second, "sec")) {
            strSecond = second + "s";
        }

        binding.detailPanel.statusIconThree.tvDayValue.setText(String.format("%02d", dayLeft));
        binding.detailPanel.statusIconThree.tvHourValue.setText(String.format("%02d", hoursLeft));
        binding.detailPanel.statusIconThree.tvMinuteValue.setText(String.format("%02d", minutesLeft));
        binding.detailPanel.statusIconThree.tvSecondValue.setText(String.format("%02d", timeRemaining));

        binding.detailPanel.statusIconThree.tvTimerTitle.setTextColor(Color.WHITE);
        binding.detailPanel.statusIconThree.tvDayLabel.setTextColor(Color.WHITE);
        binding.detailPanel.statusIconThree.tvHourLabel.setTextColor(Color.WHITE);
        binding.detailPanel.statusIconThree.tvMinuteLabel.setTextColor(Color.WHITE);
        binding.detailPanel.statusIconThree.tvSecondLabel.setTextColor(Color.WHITE);

        binding.detailPanel.statusIconThree.tvDayLabel.setText(StringExtensionsKt.toSpannedHtml(strDay));
        binding.detailPanel.statusIconThree.tvHourLabel.setText(StringExtensionsKt.toSpannedHtml(strHour));
        binding.detailPanel.statusIconThree.tvMinuteLabel.setText(StringExtensionsKt.toSpannedHtml(strMinute));
        binding.detailPanel.statusIconThree.tvSecondLabel.setText(StringExtensionsKt.toSpannedHtml(strSecond));
    }

    /**
     * Same split for the AI countdown, written into the binding's summary panel with white labels.
     */
    private void updateTimerAi(long timeUntil) {
        String strDay = day;
        String strHour = hour;
        String strMinute = minute;
        String strSecond = second;

        long timeRemaining = Math.round(timeUntil / 1000.0); // second

        long dayLeft = TimeUnit.SECONDS.toDays(timeRemaining);
        if (dayLeft > 0) {
            timeRemaining -= TimeUnit.DAYS.toSeconds(dayLeft);
        }
        long hoursLeft = TimeUnit.SECONDS.toHours(timeRemaining);
        if (hoursLeft > 0) {
            timeRemaining -= TimeUnit.HOURS.toSeconds(hoursLeft);
        }
        long minutesLeft = 0;
        if (timeRemaining > 0) {
            minutesLeft = TimeUnit.SECONDS.toMinutes(timeRemaining);
        }
        if (minutesLeft > 0) {
            timeRemaining -= TimeUnit.MINUTES.toSeconds(minutesLeft);
        }

        if (dayLeft > 1 && Objects.equals(day, "day")) {
            strDay = day + "s";
        }

        if (hoursLeft > 1 && Objects.equals(hour, "hour")) {
            strHour = hour + "s";
        }

        if (minutesLeft > 1 && Objects.equals(minute, "min")) {
            strMinute = minute + "s";
        }

        if (timeRemaining > 1 && Objects.equals(second, "sec")) {
            strSecond = second + "s";
        }

        binding.summaryPanel.statusIconThree.tvDayValue.setText(String.format("%02d", dayLeft));
        binding.summaryPanel.statusIconThree.tvHourValue.setText(String.format("%02d", hoursLeft));
        binding.summaryPanel.statusIconThree.tvMinuteValue.setText(String.format("%02d", minutesLeft));
        binding.summaryPanel.statusIconThree.tvSecondValue.setText(String.format("%02d", timeRemaining));

        binding.summaryPanel.statusIconThree.tvTimerTitle.setTextColor(Color.WHITE);
        binding.summaryPanel.statusIconThree.tvDayLabel.setTextColor(Color.WHITE);
        binding.summaryPanel.statusIconThree.tvHourLabel.setTextColor(Color.WHITE);
        binding.summaryPanel.statusIconThree.tvMinuteLabel.setTextColor(Color.WHITE);
        binding.summaryPanel.statusIconThree.tvSecondLabel.setTextColor(Color.WHITE);

        binding.summaryPanel.statusIconThree.tvDayLabel.setText(StringExtensionsKt.toSpannedHtml(strDay));
        binding.summaryPanel.statusIconThree.tvHourLabel.setText(StringExtensionsKt.toSpannedHtml(strHour));
        binding.summaryPanel.statusIconThree.tvMinuteLabel.setText(StringExtensionsKt.toSpannedHtml(strMinute));
        binding.summaryPanel.statusIconThree.tvSecondLabel.setText(StringExtensionsKt.toSpannedHtml(strSecond));
    }



    /**
     * Before the window starts, the ads' own remaining time is used; once now is past the start,
     * the result is the end minus now. Example: an end at 10:00 and now 09:30 give 1,800,000 ms,
     * and after 10:00 the value is negative, so the caller hides the countdowns.
     */
    private static long remainingMillis(AdsInHouse ads) {
        AdsInHouse.AdDetail adDetail = ads.getAds();
        if (adDetail == null) {
            return System.currentTimeMillis();
        }
        long remainingMillis = adDetail.getRemainingTime();
        long currentTime = System.currentTimeMillis();
        long start = adDetail.getStartMillis();
        long end = adDetail.getEndMillis();
        if (currentTime > start) {
            remainingMillis = end - currentTime;
        }
        return remainingMillis;
    }

    /**
     * Builds plusGradient, which highlightPlan2 puts on the selected Plus row, and gives it to the
     * Plus twelve-month row at first; a second gradient styles the Plus tab button.
     */
    private void applyPlusBackground() {
        int[] fromColors = {
                ContextCompat.getColor(requireContext(), 2131099767),
                ContextCompat.getColor(requireContext(), 2131099768)
        };

        int[] strokeColors = {
                ContextCompat.getColor(requireContext(), 2131100065),
                ContextCompat.getColor(requireContext(), 2131100066),
                ContextCompat.getColor(requireContext(), 2131100067),
                ContextCompat.getColor(requireContext(), 2131100068),
        };

        plusGradient = new GradientBackgroundDrawable(strokeColors, fromColors, 4, 30);
        layoutPlusSub12.setBackground(plusGradient);

        int[] fromColors2 = {
                ContextCompat.getColor(requireContext(), 2131099769),
                ContextCompat.getColor(requireContext(), 2131099770),
                ContextCompat.getColor(requireContext(), 2131099771),
                ContextCompat.getColor(requireContext(), 2131099772),
        };

        int[] strokeColors2 = {
                ContextCompat.getColor(requireContext(), 2131100069),
                ContextCompat.getColor(requireContext(), 2131100070),
                ContextCompat.getColor(requireContext(), 2131100071)
        };

        GradientBackgroundDrawable gradient2 = new GradientBackgroundDrawable(strokeColors2, fromColors2, 4, 50);
        btPlusTab.setBackground(gradient2);
    }

    /**
     * Builds paymentState, which highlightPlan puts on the selected AI row, and gives it to the AI
     * twelve-month row at first; a second gradient styles the AI tab button.
     */
    private void applyAiBackground() {
        int[] fromColors = {
                ContextCompat.getColor(requireContext(), 2131099744),
                ContextCompat.getColor(requireContext(), 2131099745),
                ContextCompat.getColor(requireContext(), 2131099746),
                ContextCompat.getColor(requireContext(), 2131099747)
        };

        int[] strokeColors = {
                ContextCompat.getColor(requireContext(), 2131100046),
                ContextCompat.getColor(requireContext(), 2131100047),
                ContextCompat.getColor(requireContext(), 2131100048),
        };
        paymentState = new GradientBackgroundDrawable(strokeColors, fromColors, 4, 30);
        layoutAiSub12.setBackground(paymentState);

        int[] fromColors2 = {
                ContextCompat.getColor(requireContext(), 2131099744),
                ContextCompat.getColor(requireContext(), 2131099748),
                ContextCompat.getColor(requireContext(), 2131099746),
                ContextCompat.getColor(requireContext(), 2131099749),
        };

        int[] strokeColors2 = {
                ContextCompat.getColor(requireContext(), 2131100049),
                ContextCompat.getColor(requireContext(), 2131100050),
                ContextCompat.getColor(requireContext(), 2131100051)
        };

        GradientBackgroundDrawable gradient2 = new GradientBackgroundDrawable(strokeColors2, fromColors2, 4, 50);
        btAiTab.setBackground(gradient2);
    }

    /**
     * Plus best-offer label: 7 and 8 give the selected look, and 9 the secondary look.
     */
    private void applyTabStyle(int index) {
        switch (index) {
            case 7 :
            case 8 :
                tvTheBestSubPlusPremium.setBackgroundResource(2131231376);
                tvTheBestSubPlusPremium.setShadowLayer(10, 0, 10, 2131101101);
                tvTheBestSubPlusPremium.setTextColor(ContextCompat.getColor(requireContext(), 2131100148));
                break;
            case 9 :
                tvTheBestSubPlusPremium.setBackgroundResource(2131231373);
                tvTheBestSubPlusPremium.setShadowLayer(0, 0, 0, 0);
                tvTheBestSubPlusPremium.setTextColor(ContextCompat.getColor(requireContext(), 2131100148));
                break;
        }
    }



    /**
     * Accessors like these let the anonymous timers read and write the slideshow positions.
     */
    static int getStandardPage(PremiumBSDF premiumUserBSDF) {
        return premiumUserBSDF.aiTierM;
    }

    static int getAiPage(PremiumBSDF premiumUserBSDF) {
        return premiumUserBSDF.aiPage;
    }

    static int getAiTierW(PremiumBSDF premiumUserBSDF) {
        return premiumUserBSDF.aiTierW;
    }


    private ProductDetails aiSub1Details ;







    /**
     * The AI counter starts at the loaded total, then the AI user display is drawn.
     */
    private void onUserLoaded2(PremiumUser user) {
        if (!isFragmentActive()) return;
        premiumUser2 = user;
        aiNumber = user.getTotal();
        updateAiUser();
    }















    /**
     * Plus pager slideshow on the same 5-second restart cycle, without a user rotation.
     */
    private void startSlideTimer() {
        long durationAds = 5000;

        autoScrollTimer = new CountDownTimer(durationAds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                if (viewPagerPremiumPlus == null) return;
                PremiumBSDF.setAiTierW(PremiumBSDF.this, viewPagerPremiumPlus.getCurrentItem());

                PremiumBSDF.setAiTierW(PremiumBSDF.this, PremiumBSDF.getAiTierW(PremiumBSDF.this) + 1);
                if (PremiumBSDF.getAiTierW(PremiumBSDF.this) == getBannerItems(PremiumBSDF.this).size()) {
                    PremiumBSDF.setAiTierW(PremiumBSDF.this, 0);
                }

                try {
                    viewPagerPremiumPlus.setCurrentItem(PremiumBSDF.getAiTierW(PremiumBSDF.this), true);
                } catch (OutOfMemoryError | IllegalStateException error) {
                }

                PremiumBSDF.getAutoScrollTimer(PremiumBSDF.this).start();
            }
        }.start();
    }


    static int getAiNumber(PremiumBSDF bsdf) {
        return bsdf.aiNumber;
    }


    private void clickWithPress(String packagePlus, View view) {
        ViewAnimator.animatePress(view, () -> onPlusTabClick(packagePlus), 0.96f);
    }

    private void clickWithPressTab(String packagePlus, View view) {
        ViewAnimator.animatePress(view, () -> openPackageByTab(packagePlus), 0.96f);
    }


    /**
     * Stores the flag in the session, where selectTab's standard branch reads it again, and shows
     * either the one-month or the three-month row.
     */
    private void onOneMonthChanged(Boolean isOneMonth) {
        Logger2.log("hcl_rmcf", "data isOneMonth:" + isOneMonth);
        boolean oneMonth = isOneMonth;

        if (userSession != null) {
            userSession.setOneMonthPlan(oneMonth);
        }

        if (oneMonth) {
            layoutSub1.setVisibility(View.VISIBLE);
            layoutSub3.setVisibility(View.GONE);
        } else {
            layoutSub1.setVisibility(View.GONE);
            layoutSub3.setVisibility(View.VISIBLE);
        }
    }


    // Contact text depends on the user's country
    private void setupContactInfo() {
        int textRes;
        // Vietnam gets one contact string; everyone else, including a missing session, gets the
        // other.
        if (userSession != null && userSession.getCountry().equals("Vietnam")) {
            textRes = 2131951776;
        } else {
            textRes = 2131951777;
        }
        if (tv_email_phone != null) {
            tv_email_phone.setText(textRes);
        }
        if (tv_email_phone_ai != null) {
            tv_email_phone_ai.setText(textRes);
        }
        if (tv_email_phone_plus != null) {
            tv_email_phone_plus.setText(textRes);
        }
    }


    /**
     * Entry point used by the purchase observer.
     */
    public static void dispatchPurchase(PremiumBSDF bsdf, Purchase purchase) {
        bsdf.onPurchaseSuccess(purchase);
    }


    static int getAiUserIndex(PremiumBSDF bsdf) {
        return bsdf.aiUserIndex;
    }


    /**
     * Floating banking button action: opens the payment info for selectedTab, with standard as the
     * fallback.
     */
    private void openPackageByTab(String packageId) {
        if (selectedTab == PremiumTab.AI_TAB) {
            showSimplePaymentInfo(packageId, PremiumTab.AI_TAB);
        } else if (selectedTab == PremiumTab.PLUS_TAB) {
            showSimplePaymentInfo(packageId, PremiumTab.PLUS_TAB);
        } else {
            showSimplePaymentInfo(packageId, PremiumTab.STANDARD_TAB);
        }
    }


    /**
     * Fires once: when the scroll position passes half the content height, it logs the AI scroll
     * event if the AI layout is visible and the standard one otherwise, and sets the flag so later
     * scrolls return at once.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (isYearlyPlan) return;
        if (scrollY > (scrollParent.getChildAt(0).getMeasuredHeight() * 0.5)) {
            isYearlyPlan = true;
            if (layoutUpgradeAi.getVisibility() == View.VISIBLE) {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_AI_SCROLL.getLabel(), "", "");
            } else {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_SCR_SCROLL.getLabel(), "", "");
            }
        }
    }


    /**
     * Event data from the repository restyles the header images each time it changes, for as long
     * as the view lives.
     */
    private void observeMessages() {
        if (getContext() == null || userSession == null) return;

        EventConfigRepository repository = EventConfigRepository.INSTANCE;
        repository.getDataEvent().observe(getViewLifecycleOwner(), data -> {
            loadEventImages(data);
        });
    }


    static int getAiTierP(PremiumBSDF bsdf) {
        return bsdf.aiTierP;
    }


    // Package buttons need a login token before a purchase can start
    private void handleClick(View view) {
        // Ignored when detached or before the view model exists.
        if (!isFragmentActive() || viewModel == null || getActivity() == null) return;
        switch (view.getId()) {
            // These three ids match the close buttons' bindings and dismiss the sheet.
            case 2131362236:
            case 2131362238:
            case 2131362239:
                try {
                    dismiss();
                } catch (IllegalStateException error) {
                }
                break;
            // Upgrade button: posts an event on the bus rather than buying here.
            case 2131362283:
                EventBus.getDefault().post(new EventMessage(EventType.UPGRADE_PREMIUM));
                logEvent("more", "premium", "clicked");
                break;
            // The remaining ids match the plan rows' bindings. Each row tries the gift code for
            // its package key, logs, and then buys with its launch type if the product details
            // exist.
            case 2131363454:
                applyGiftCodeFor("preforevermonths_plus");
                logEvent("more", "plus", "clicked");
                // A missing or empty remember token asks for sign-in instead of buying; missing
                // product details do nothing.
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (detailsPlusLifetime != null) launchPurchase(detailsPlusLifetime, 9);
                } else {
                    showSignInDialog();
                }
                break;
            case 2131363457:
                applyGiftCodeFor("preforevermonths");
                logEvent("premium_bank_package_click", "bank_package", "lifetime");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_CLICK.getLabel(), AnalyticsParam.PACKAGE.getLabel(), "lifetime");
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (detailsPremium != null) launchPurchase(detailsPremium, 3);
                } else {
                    showSignInDialog();
                }
                break;
            // The standard one-month row has no gift-code key.
            case 2131363463:
                logEvent("premium_bank_package_click", "bank_package", "1_months");
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (detailsSub1 != null) launchPurchase(detailsSub1, 0);
                } else {
                    showSignInDialog();
                }
                break;
            case 2131363464:
                applyGiftCodeFor("pre12months");
                logEvent("premium_bank_package_click", "bank_package", "1_year");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_CLICK.getLabel(), AnalyticsParam.PACKAGE.getLabel(), "1_year");
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (detailsSub12 != null) launchPurchase(detailsSub12, 2);
                } else {
                    showSignInDialog();
                }
                break;
            case 2131363465:
                applyGiftCodeFor("pre12months_AI");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_AI_CLICK.getLabel(), "", "");
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (aiSub12Details != null) launchPurchase(aiSub12Details, 6);
                } else {
                    showSignInDialog();
                }
                break;
            case 2131363466:
                applyGiftCodeFor("pre12months_plus");
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (detailsPlus12 != null) launchPurchase(detailsPlus12, 8);
                } else {
                    showSignInDialog();
                }
                break;
            case 2131363467:
                applyGiftCodeFor("pre1months_AI");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_AI_CLICK.getLabel(), "", "");
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (productDetails != null) launchPurchase(productDetails, 4);
                } else {
                    showSignInDialog();
                }
                break;
            case 2131363468:
                applyGiftCodeFor("pre3months");
                logEvent("premium_bank_package_click", "bank_package", "3_months");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_CLICK.getLabel(), AnalyticsParam.PACKAGE.getLabel(), "3_months");
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (detailsSub3 != null) launchPurchase(detailsSub3, 1);
                } else {
                    showSignInDialog();
                }
                break;
            case 2131363469:
                applyGiftCodeFor("pre3months_AI");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_AI_CLICK.getLabel(), "", "");
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (aiSub3Details != null) launchPurchase(aiSub3Details, 5);
                } else {
                    showSignInDialog();
                }
                break;
            case 2131363470:
                applyGiftCodeFor("pre3months_plus");
                if (userSession.getUser().getRememberToken() != null && !userSession.getUser().getRememberToken().isEmpty()) {
                    if (detailsPlus3 != null) launchPurchase(detailsPlus3, 7);
                } else {
                    showSignInDialog();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Embedded mode only: watches every layout pass of this sheet's root and recomputes the bottom
     * margin from an activity view found by id.
     */
    private void registerLayoutListener() {
        if (binding == null || getActivity() == null) return;
        anchorView = getActivity().findViewById(2131363346);
        layoutListener = () -> updateBottomMargin();
        viewTreeObserver = binding.getRoot().getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }


    static int getAiTierO(PremiumBSDF bsdf) {
        return bsdf.aiTierO;
    }


    private void openFacebook() {
        Uri uri = Uri.parse("https://social.example/profile");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * Null data shows the default background. Otherwise the event config gives three images, the
     * dark variants in night mode; only the bottom image has a fallback drawable, and its height
     * is set to 200 dp.
     */
    private void loadEventImages(String eventData) {
        if (eventData == null) {
            ivBackgroundPremium.setBackgroundResource(2131232353);
            return;
        }
        EventDataReader config = new EventDataReader(getContext(), eventData);
        String userImage;
        String topBenefitImage;
        String backgroundImage;
        if (userSession.isNightMode()) {
            userImage = config.getUpgradeActiveDark();
            topBenefitImage = config.getUpgradeFeatureDark();
            backgroundImage = config.getUpgradeBottomDark();
        } else {
            userImage = config.getUpgradeActive();
            topBenefitImage = config.getUpgradeFeature();
            backgroundImage = config.getUpgradeBottom();
        }
        EventImageLoader loader = EventImageLoader.INSTANCE;
        loader.loadImage(requireContext(), ivUserPremium, userImage, null, null);
        loader.loadImage(requireContext(), ivBackgroundTopBenefit, topBenefitImage, null, null);
        loader.loadImage(requireContext(), ivBackgroundPremium, backgroundImage, null, 2131232353);
        ViewGroup.LayoutParams params = ivBackgroundPremium.getLayoutParams();
        params.height = DrawableUtils.dpToPx(200, requireContext());
        ivBackgroundPremium.setLayoutParams(params);
    }


    static List getPagerItems(PremiumBSDF bsdf) {
        return bsdf.pagerItems;
    }

    static List getAiItems(PremiumBSDF bsdf) {
        return bsdf.aiItems;
    }

    static List getBannerItems(PremiumBSDF bsdf) {
        return bsdf.aiPlans;
    }


    // Once the plans are priced, each tab preselects its best offer and banking is offered
    private void updateSelectedPlan() {
        selectDefaultStandardPlan();
        selectDefaultAiPlan();
        selectDefaultPlusPlan();
        updateBankingVisibility();
    }


    /**
     * All three close buttons go through onClick, so they animate before handleClick dismisses the
     * sheet.
     */
    private void setupCloseButtons() {
        closeBtn.setOnClickListener(this::onClick);
        closeBtnAi.setOnClickListener(this::onClick);
        closeBtnPlus.setOnClickListener(this::onClick);
    }


    // The banner pages and the sales come from the in-house ads; without them the fixed pages show
    private void setupBannerText() {
        // Fetched on an IO thread and delivered on the main thread; an error passes null, so the
        // fixed banner pages still appear.
        new InHouseAdsRepository().fetchAdsInHouseDetail(userSession.getCurrentLanguageCode())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindProductDetails, error -> bindProductDetails((AdsInHouse) null));
    }


    /**
     * Starts the one-month flag observer and the scroll-depth listener.
     */
    private void setupSubscriptionPlans() {
        observePremiumState();
        setupScrollListener();
    }


    // Active code
    private void onActivationResult(ResultWrapper result) {
        // Results arriving when no dialog was opened in this view are ignored. Success carries the
        // answer JSON, Failure an error code, and anything else gets the general error.
        if (giftCodeDialog != null && giftCodeBinding != null && getContext() != null && result != null) {
            if (result instanceof ResultWrapper.Success) {
                applyGiftCode((String) ((ResultWrapper.Success) result).getValue());
            } else if (result instanceof ResultWrapper.Failure) {
                showErrorHelper(((ResultWrapper.Failure) result).getCode());
            } else {
                giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953137));
            }
        }
    }


    /**
     * Appends nine fixed feedback entries and six certificate image ids; the lists are not cleared
     * first.
     */
    private void initUserFeedbacks() {
        // Initialize example data
        feedbackItems.add(new UserFeedback(2131232447, "Lin Y. \ud83c\udde8\ud83c\uddf3",
                "\u5f88\u4e0d\u9519\u7684\u5e94\u7528\u5462\uff01"));
        feedbackItems.add(new UserFeedback(2131232448, "Hsu W. \ud83c\uddf9\ud83c\uddfc",
                "\u5df2\u7d93\u8cfc\u8cb7\u9ad8\u7d1a\u6703\u54e1\u4e86\uff0c\u8de8\u5e73\u53f0\u90fd\u53ef\u4ee5\u7528"));
        feedbackItems.add(new UserFeedback(2131232441, "Park J. \ud83c\uddf0\ud83c\uddf7",
                "\uc774\uc81c\ub07c\uc9c0 \uc368\ubcf8 \uc571 \uac00\uc6b4\ub370 \ucd5c\uace0\ub85c \uc88b\uc2b5\ub2c8\ub2e4"));
        feedbackItems.add(new UserFeedback(2131232440, "Budi 21 \ud83c\uddee\ud83c\udde9",
                "Mantap banget buat anak wibu kaya gw"));
        feedbackItems.add(new UserFeedback(2131232437, "Ana Lopez \ud83c\uddea\ud83c\uddf8", "Very complete and interesting"));
        feedbackItems.add(new UserFeedback(2131232446, "Minh Tran \ud83c\uddfb\ud83c\uddf3",
                "M\u00ecnh m\u1edbi t\u1ea3i v\u1ec1. App qu\u00e1 tuy\u00ea\u0323t v\u01a1\u0300i lu\u00f4n. \u0110\u00e2y ch\u00ednh l\u00e0 app m\u00ecnh c\u1ea7n v\u00e0 r\u00e2\u0301t c\u00f3 \u00edch cho vi\u1ec7c \u0111\u1ecdc b\u00e1o. Tr\u01b0\u01a1\u0301c gi\u01a1\u0300 c\u0169ng mu\u00f4\u0301n \u0111\u1ecdc b\u00e1o nh\u01b0ng th\u1ea5y nh\u00e0m ch\u00e1n v\u00e0 kh\u00f3 n\u00ean ko th\u00edch, c\u00f3 app n\u00e0y t\u01b0\u0300 nay s\u1ebd si\u00eang \u0111\u1ecdc b\u00e1o \u0110\u1ee9c l\u1eafm ah. R\u1ea5t c\u1ea3m \u01a1n nh\u00e0 ph\u00e1t tri\u00ea\u0309n app"));
        feedbackItems.add(new UserFeedback(2131232439, "Luc Martin \ud83c\uddeb\ud83c\uddf7",
                "Excellente application ; qui s'am\u00e9liore r\u00e9guli\u00e8rement avec les mises \u00e0 jours. Lire les news est un excellent moyen de progresser en lecture. On peut commencer par Easy puis vers des news classiques quand on est plus \u00e0 l'aise. Les traductions en anglais sont pratiques et le dictionnaire int\u00e9gr\u00e9 dans plusieurs langues, dont le fran\u00e7ais, est vraiment pratique aussi. Merci!"));
        feedbackItems.add(new UserFeedback(2131232445, "Somchai K. \ud83c\uddf9\ud83c\udded",
                "Test \u0e22\u0e32\u0e01\u0e14\u0e35\u0e04\u0e48\u0e30 \u0e17\u0e33\u0e41\u0e25\u0e49\u0e27\u0e17\u0e49\u0e2d555555"));
        feedbackItems.add(new UserFeedback(2131232436, "Rey Santos \ud83c\udff4",
                "Kinda shocked to discover this app actually exists! Is this new? Anyways good work and I hope I learned a lot from this!"));

        // Certificate images
        certificateItems.add(2131231741);
        certificateItems.add(2131231742);
        certificateItems.add(2131231743);
        certificateItems.add(2131231744);
        certificateItems.add(2131231745);
        certificateItems.add(2131231746);
    }


    /**
     * Re-queries the sale info through the billing view model.
     */
    public void refreshSaleInfo() {
        // Nothing to re-query before observeViewModels has created the view model.
        if (viewModel == null) return;
        Logger2.log("hcl_notify2", "PremiumBSDF.refreshSaleInfo: re-query adsInHouse");
        viewModel.connect();
    }


    /**
     * Hides the tab bars of all three tabs; updateTabVisibility uses it when at most one tab
     * remains.
     */
    public void hideTabs() {
        llcTabPackage.setVisibility(View.GONE);
        llcTabPackageAi.setVisibility(View.GONE);
        llcTabPackagePlus.setVisibility(View.GONE);
    }

    /**
     * Tab last passed to selectTab.
     */
    private PremiumTab currentTab = PremiumTab.STANDARD_TAB;

    private int selectedIndex = 0;

    private int selectedIndexAi = 0;

    private int selectedIndexPlus = 0;


    /**
     * Public removal of a stored gift code. It needs all discount views and the view model, and
     * does nothing while no code is stored; otherwise it reconnects billing, clears the code and
     * hides every countdown and discount row.
     */
    public void hideDiscount() {
        if (layoutCountDown != null && layoutCountDownAi != null && layoutCountDownPlus != null && lnDiscount != null
                && lnDiscountAi != null && lnDiscountPlus != null && viewModel != null) {
            if (userSession != null && userSession.getGiftCode() != null) {
                viewModel.connect();
                userSession.setGiftCode(null);
                layoutCountDown.setVisibility(View.GONE);
                layoutCountDownAi.setVisibility(View.GONE);
                layoutCountDownPlus.setVisibility(View.GONE);
                lnDiscount.setVisibility(View.GONE);
                lnDiscountAi.setVisibility(View.GONE);
                lnDiscountPlus.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the layout of the given tab and restyles the floating bar in its colors. Any value
     * other than the Plus and AI values is treated as standard. The AI layout stays hidden when
     * remote config disables the AI tab, leaving no tab layout visible. The standard branch also
     * restores the one-month or three-month row from the session flag.
     */
    public void selectTab(PremiumTab tab) {
        this.currentTab = tab;
        switch (tab.getValue()) {
            case "PLUS_TAB": {
                layoutUpgradeAi.setVisibility(View.GONE);
                layoutUpgradePremium.setVisibility(View.GONE);
                layoutUpgradePlus.setVisibility(View.VISIBLE);
                scrollParent.setBackgroundResource(2131232324);
                // The floating bar is only restyled when those views are bound.
                if (layoutFloatingActionBottom != null && tvDiscountPercent != null) {
                    setFloatingBackground(2131232357);
                    tvDiscountPercent.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                            2131099765)));
                    tvDiscountPercent.setTextColor(ContextCompat.getColor(requireContext(), 2131100097));
                }
                if (btnFloatingDiscount != null && btnFloatingBanking != null && ivCode != null) {
                    ivCode.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100094)));
                    tvDiscount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100094)));
                    setDiscountButtonColor(2131099754);
                    int[] borderColors = {ContextCompat.getColor(requireContext(), 2131099769),
                            ContextCompat.getColor(requireContext(), 2131099770),
                            ContextCompat.getColor(requireContext(), 2131099771),
                            ContextCompat.getColor(requireContext(), 2131099772)};
                    int[] backgroundColors = {ContextCompat.getColor(requireContext(), 2131100069),
                            ContextCompat.getColor(requireContext(), 2131100070),
                            ContextCompat.getColor(requireContext(), 2131100071)};
                    tvFloatingBanking.setBackground(new GradientBackgroundDrawable(backgroundColors, borderColors, 4.0F, 15.0F));
                    tvFloatingBanking.setTextColor(ContextCompat.getColor(requireContext(), 2131100094));
                }
                break;
            }
            case "AI_TAB": {
                layoutUpgradePremium.setVisibility(View.GONE);
                layoutUpgradePlus.setVisibility(View.GONE);
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_AI_SCR_VIEW.getLabel(), "", "");
                boolean hasPremiumTabAccess = userSession != null
                        && (userSession.getUser().isUserPremium() || userSession.getUser().isUserPremiumAi());
                // AI access is passed to remote config as owning either premium package, the same
                // argument used elsewhere.
                if (RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(hasPremiumTabAccess)) {
                    layoutUpgradeAi.setVisibility(View.VISIBLE);
                    scrollParent.setBackgroundResource(2131232325);
                } else {
                    layoutUpgradeAi.setVisibility(View.GONE);
                    scrollParent.setBackgroundResource(2131099784);
                }
                if (layoutFloatingActionBottom != null && tvDiscountPercent != null) {
                    setFloatingBackground(2131232356);
                    tvDiscountPercent.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                            2131099765)));
                    tvDiscountPercent.setTextColor(ContextCompat.getColor(requireContext(), 2131100097));
                }
                if (btnFloatingDiscount != null && btnFloatingBanking != null && ivCode != null) {
                    setDiscountButtonColor(2131099753);
                    tvDiscount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100094)));
                    ivCode.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                            2131100094)));
                    int[] borderColors = {ContextCompat.getColor(requireContext(), 2131099744),
                            ContextCompat.getColor(requireContext(), 2131099748),
                            ContextCompat.getColor(requireContext(), 2131099746),
                            ContextCompat.getColor(requireContext(), 2131099749)};
                    int[] backgroundColors = {ContextCompat.getColor(requireContext(), 2131100049),
                            ContextCompat.getColor(requireContext(), 2131100050),
                            ContextCompat.getColor(requireContext(), 2131100051)};
                    tvFloatingBanking.setBackground(new GradientBackgroundDrawable(backgroundColors, borderColors, 4.0F, 15.0F));
                    tvFloatingBanking.setTextColor(ContextCompat.getColor(requireContext(), 2131100094));
                }
                break;
            }
            default: {
                // The session flag written by onOneMonthChanged decides which short plan row the
                // standard tab shows.
                if (userSession != null && userSession.isOneMonthPlan()) {
                    layoutSub1.setVisibility(View.VISIBLE);
                    layoutSub3.setVisibility(View.GONE);
                } else {
                    layoutSub3.setVisibility(View.VISIBLE);
                    layoutSub1.setVisibility(View.GONE);
                }
                layoutUpgradeAi.setVisibility(View.GONE);
                layoutUpgradePlus.setVisibility(View.GONE);
                layoutUpgradePremium.setVisibility(View.VISIBLE);
                scrollParent.setBackgroundResource(2131099784);
                if (layoutFloatingActionBottom != null && tvDiscountPercent != null) {
                    layoutFloatingActionBottom.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131099743));
                    tvDiscountPercent.setTextColor(ContextCompat.getColor(requireContext(), 2131100148));
                }
                if (btnFloatingDiscount != null && btnFloatingBanking != null) {
                    ImageView ivCode = this.ivCode;
                    if (ivCode != null) {
                        ivCode.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                                2131100111)));
                        setDiscountButtonColor(2131100084);
                        tvDiscount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                                2131100111)));
                        tvFloatingBanking.setBackground(ContextCompat.getDrawable(requireContext(), 2131231452));
                        tvFloatingBanking.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                                2131099795)));
                        tvFloatingBanking.setTextColor(ContextCompat.getColor(requireContext(), 2131099743));
                    }
                }
                break;
            }
        }
    }


    /**
     * ButterKnife binding for the plan rows, the close buttons and the upgrade button; the handler
     * runs after the press animation.
     */
    @OnClick({2131363463, 2131363468, 2131363464, 2131363457, 2131363467, 2131363469, 2131363465, 2131362236,
            2131362238, 2131362283, 2131363454, 2131363470, 2131363466, 2131362239})
    void onClick(View v) {
        ViewAnimator.animatePress(v, () -> handleClick(v), 0.96F);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Inflates the view binding and binds ButterKnife to the same root, so both kinds of fields
     * point to the same views. Window-inset top padding is applied to three containers, and each
     * creation logs an event.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenContentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, binding.getRoot());

        WindowInsetsHelper.INSTANCE.applyFragmentTopPadding(this, binding.bottomContainer);

        WindowInsetsHelper.INSTANCE.applyFragmentTopPadding(this, binding.summaryPanel.rowFiveLayout);

        WindowInsetsHelper.INSTANCE.applyFragmentTopPadding(this, binding.detailPanel.compatLayout1);

        logEvent("iap", "bsdf", "clicked");
        return view;
    }


    /**
     * Cancels the standard and Plus countdowns and countDownTimer2 so that their callbacks stop
     * after destruction.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        if (countDownTimerPlus != null) {
            countDownTimerPlus.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        // Clean up layout listener
        if (layoutListener != null) {
            // An observer that is no longer alive cannot remove listeners, so the root's current
            // observer is used instead.
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            } else if (binding != null) {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            layoutListener = null;
            viewTreeObserver = null;
        }
        // Drops the reference to the activity's view together with the sheet's view.
        anchorView = null;
        super.onDestroyView();
    }


    /**
     * On every resume: logs the screen view with its source, and closes the sheet when the session
     * asks for it once billing is ready, except in embedded mode. It shows or hides the gift-code
     * rows from the stored code and reconnects billing so prices are fresh.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getArguments() != null) {
            String source = getArguments().getString("SOURCE");
            Log.d("hcl_premium", "receive source from: " + source);
            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_SCR_VIEW.getLabel(), AnalyticsParam.SOURCE.getLabel(), source);
        } else {
            Log.d("hcl_premium", "receive source from: 0");
            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_SCR_VIEW.getLabel(), "", "");
        }

        if (userSession != null) {
            if (userSession.isBillingReady() && userSession.isDismissRequested()) {
                if (startTab != 1) dismiss();
            }

            // A stored code shows its rows and puts its code text on the tabs.
            if (userSession.getGiftCode() != null) {
                lnDiscount.setVisibility(View.VISIBLE);
                lnDiscountAi.setVisibility(View.VISIBLE);
                lnDiscountPlus.setVisibility(View.VISIBLE);

                Gson gson = new Gson();
                GiftCode giftCode = gson.fromJson(userSession.getGiftCode(), GiftCode.class);
                try {
                    if (giftCode.getCode() != null && tvGiftCode != null && tvGiftCodeAi != null) {
                        tvGiftCode.setText(giftCode.getCode());
                        tvGiftCodeAi.setText(giftCode.getCode());
                        tvGiftCodePlus.setText(giftCode.getCode());
                    }
                } catch (JsonSyntaxException e) {
                }
            } else {
                lnDiscount.setVisibility(View.GONE);
                lnDiscountAi.setVisibility(View.GONE);
                lnDiscountPlus.setVisibility(View.GONE);
            }
        }

        // viewModel is set in onViewCreated, which runs before the first resume.
        viewModel.connect();
    }


    /**
     * Sets the view up in a fixed order: observers and lists first, then the floating bar and the
     * discount placement. In embedded mode (startTab 1) the premium layout is shown directly.
     * Otherwise owned packages lose their banking buttons, the opening tab is chosen from SOURCE
     * and INITIAL_TAB, and the sheet closes with a toast when no tab can be shown. Common setup
     * then starts the banner fetch, counters, listeners and backgrounds.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tintDeleteIcons();
        observeMessages();
        initUserFeedbacks();
        setupDialogShowListener();
        observeViewModels();
        setupRecyclerViews();
        if (layoutFloatingActionBottom != null) {
            // The floating bar starts visible only in embedded mode; refreshFloatingActions
            // decides again at the end.
            layoutFloatingActionBottom.setVisibility(startTab == 1 ? View.VISIBLE : View.GONE);
        }
        updateDiscountVisibility();
        if (startTab == 1) {
            showPremiumLayout();
            registerLayoutListener();
        } else {
            // Owned packages lose their banking buttons, and the floating one goes as soon as
            // either package is owned.
            if (userSession.getUser().isUserPremium()) {
                btnBanking.setVisibility(View.GONE);
                if (btnFloatingBanking != null) btnFloatingBanking.setVisibility(View.GONE);
            }
            if (userSession.getUser().isUserPremiumAi()) {
                btnBankingAi.setVisibility(View.GONE);
                if (btnFloatingBanking != null) btnFloatingBanking.setVisibility(View.GONE);
            }
            boolean isUserPremium = userSession.getUser().isUserPremium();
            boolean isUserPremiumAi = userSession.getUser().isUserPremiumAi();
            boolean hasPremiumTabAccess = isUserPremium || isUserPremiumAi;
            String source = getArguments() != null ? getArguments().getString("SOURCE") : null;

            // An AI chat source opens the AI tab when that tab is enabled and not yet owned.
            if (Objects.equals(source, PremiumFeature.AI_CHAT.toString()) && RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(hasPremiumTabAccess) && !isUserPremiumAi) {
                selectTab(PremiumTab.AI_TAB);
            } else if (getArguments() != null) {
                String initialTab = getArguments().getString("INITIAL_TAB");
                if (Objects.equals(initialTab, PremiumTab.AI_TAB.getValue())) {
                    if (RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(hasPremiumTabAccess)) {
                        selectTab(PremiumTab.AI_TAB);
                    } else {
                        // A disabled requested tab falls back to getDefaultTab.
                        selectTab(getDefaultTab());
                    }
                } else if (Objects.equals(initialTab, PremiumTab.PLUS_TAB.getValue())) {
                    if (RemoteConfigFeatureManager.INSTANCE.isPlusTabEnabled(hasPremiumTabAccess)) {
                        selectTab(PremiumTab.PLUS_TAB);
                    } else {
                        selectTab(getDefaultTab());
                    }
                } else if (Objects.equals(source, PremiumFeature.AI_CHAT.toString())) {
                    selectTab(PremiumTab.AI_TAB);
                } else {
                    selectTab(PremiumTab.STANDARD_TAB);
                }
            } else {
                selectTab(getDefaultTab());
            }
            updateTabVisibility();
            // When no tab is visible at all, a toast shows and the sheet closes before any further
            // setup.
            if (!RemoteConfigFeatureManager.INSTANCE.hasVisiblePremiumTab(isUserPremium, isUserPremiumAi)) {
                Toast.makeText(requireContext(), R.string.msg_iap_not_available, Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
            if (getArguments() != null) {
                String requestedSource = getArguments().getString("SOURCE");
                // An AI chat source whose tab is disabled also closes the sheet.
                if (Objects.equals(requestedSource, PremiumFeature.AI_CHAT.toString())
                        && !RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(hasPremiumTabAccess)) {
                    Toast.makeText(requireContext(), R.string.msg_iap_not_available, Toast.LENGTH_SHORT).show();
                    dismiss();
                    return;
                }
                // Any real source other than AI chat needs the standard tab enabled; "null" covers
                // a null feature passed to newInstance.
                if (requestedSource != null
                        && !requestedSource.equals(PremiumFeature.AI_CHAT.toString())
                        && !requestedSource.equals(PremiumFeature.NULL.toString())
                        && !requestedSource.equals("null")
                        && !RemoteConfigFeatureManager.INSTANCE.isVipTabEnabled(hasPremiumTabAccess)) {
                    Toast.makeText(requireContext(), R.string.msg_iap_not_available, Toast.LENGTH_SHORT).show();
                    dismiss();
                    return;
                }
            }
        }
        // This common setup runs in both modes.
        setupCloseButtons();
        setupBannerText();
        loadUserData();
        setupSubscriptionPlans();
        bindClickListeners();
        applyAiBackground();
        applyPlusBackground();
        updateTabVisibility();
        refreshFloatingActions();
    }


    /**
     * Banner page action: a non-blank link opens in a view intent, with a toast when nothing can
     * open it. A "game" action also posts the daily mission event, so both can happen for one tap.
     */
    @Override
    public void onTopAction(AdsInHouse.TopAction topAction) {
        if (topAction != null) {
            String linkUrl = topAction.getLink();
            if (linkUrl != null && !linkUrl.trim().isEmpty()) {
                Intent link = new Intent(Intent.ACTION_VIEW);
                link.setData(Uri.parse(linkUrl));

                try {
                    startActivity(link);
                } catch (ActivityNotFoundException exp) {
                    Toast.makeText(requireContext(), R.string.msg_browser_invalid, Toast.LENGTH_SHORT).show();
                }
            }

            if (Objects.equals(topAction.getAction(), "game")) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.OPEN_DAILY_MISSION));
            }
        }
    }


    /**
     * Embedded-mode layout: hides the close buttons, shows the titles, hides banking for owned
     * packages, applies tab visibility and opens the default tab.
     */
    public void showPremiumLayout() {
        closeBtn.setVisibility(View.GONE);
        closeBtnAi.setVisibility(View.GONE);
        closeBtnPlus.setVisibility(View.GONE);
        tvPremium.setVisibility(View.VISIBLE);
        tvPremiumAi.setVisibility(View.VISIBLE);
        tvPremiumPlus.setVisibility(View.VISIBLE);

        if (userSession.getUser().isUserPremium()) {
            btnBanking.setVisibility(View.GONE);
            if (btnFloatingBanking != null) btnFloatingBanking.setVisibility(View.GONE);
        }

        if (userSession.getUser().isUserPremiumAi()) {
            btnBankingAi.setVisibility(View.GONE);
            if (btnFloatingBanking != null) btnFloatingBanking.setVisibility(View.GONE);
        }

        updateTabVisibility();
        selectTab(getDefaultTab());
        setupCloseButtons();
        setupBannerText();
    }
}

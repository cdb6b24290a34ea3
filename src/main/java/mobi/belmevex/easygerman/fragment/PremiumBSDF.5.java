package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;
import log.DebugLog;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;
import app.ui.binding.ScreenContentBinding;
import app.ads.inhouse.AdsInHouse;
import mobi.belmevex.easygerman.util.app.ViewAnimator;
import adapter.ReviewPagerAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.gift_code.GiftCode;
import mobi.belmevex.easygerman.model.userprofile.PremiumUser;
import mobi.belmevex.easygerman.util.TypefaceApplierSpan;
import mobi.belmevex.easygerman.viewmodel.ActiveAccViewModel;

/**
 * Bottom sheet that shows premium plans with sale badges, countdowns and two review pagers. It
 * also acts as the listener for every review page it creates.
 */
@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {
    private PremiumUser premiumUser;
    private ActiveAccViewModel premiumViewModel;
    private ScreenContentBinding bindingA;
    private View bottomView;

    @BindView(R.id.iv_avatar_plus)
    CircleImageView ivAvatarPlus;
    @BindView(R.id.iv_avatar_premium)
    CircleImageView ivAvatarPremium;

    @BindView(R.id.layout_count_down)
    View layoutCountDown;
    @BindView(R.id.layout_count_down_ai)
    View layoutCountDownAi;
    @BindView(R.id.layout_count_down_plus)
    View layoutCountDownPlus;

    @BindView(R.id.layout_text_sale_plus)
    ConstraintLayout layoutTextSalePlus;
    @BindView(R.id.layout_text_sale_sub12_ai)
    ConstraintLayout layoutTextSaleSub12Ai;
    @BindView(R.id.layout_text_sale_sub12_plus)
    ConstraintLayout layoutTextSaleSub12Plus;
    @BindView(R.id.layout_text_sale_sub1_ai)
    ConstraintLayout layoutTextSaleSub1Ai;
    @BindView(R.id.layout_text_sale_sub3_ai)
    ConstraintLayout layoutTextSaleSub3Ai;
    @BindView(R.id.layout_text_sale_sub3_plus)
    ConstraintLayout layoutTextSaleSub3Plus;

    private CountDownTimer countDownTimer;

    // Các phần tương tự cho AI
    @BindView(R.id.tv_50_per_ai_sub1)
    AppCompatImageView tv50PercentAiSub1;
    @BindView(R.id.tv_50_per_ai_sub12)
    AppCompatImageView tv50PercentAiSub12;
    @BindView(R.id.tv_50_per_ai_sub3)
    AppCompatImageView tv50PercentAiSub3;

    @BindView(R.id.tv_59_per_premium)
    AppCompatImageView tv50PercentPlus;
    @BindView(R.id.tv_59_per_premium_sub12)
    AppCompatImageView tv50PercentPlusSub12;
    @BindView(R.id.tv_59_per_premium_sub3)
    AppCompatImageView tv50PercentPlusSub3;

    @BindView(R.id.tv_plus_number_1)
    AppCompatTextView tvNumber1Plus;
    @BindView(R.id.tv_plus_number_2)
    AppCompatTextView tvNumber2Plus;
    @BindView(R.id.tv_plus_number_3)
    AppCompatTextView tvNumber3Plus;
    @BindView(R.id.tv_plus_number_4)
    AppCompatTextView tvNumber4Plus;
    @BindView(R.id.tv_plus_number_5)
    AppCompatTextView tvNumber5Plus;

    @BindView(R.id.tv_sale_percent_plus)
    TextView tvSalePercentPlus;
    @BindView(R.id.tv_sale_percent_sub12_ai)
    TextView tvSalePercentSub12Ai;
    @BindView(R.id.tv_sale_percent_sub12_plus)
    TextView tvSalePercentSub12Plus;
    @BindView(R.id.tv_sale_percent_sub1_ai)
    TextView tvSalePercentSub1Ai;
    @BindView(R.id.tv_sale_percent_sub3_ai)
    TextView tvSalePercentSub3Ai;
    @BindView(R.id.tv_sale_percent_sub3_plus)
    TextView tvSalePercentSub3Plus;

    @BindView(R.id.tv_user_plus)
    AppCompatTextView tvUserPlus;

    @BindView(R.id.tv_month_price_ai_sub12)
    AppCompatTextView tv_month_price_ai_sub12;
    @BindView(R.id.tv_month_price_ai_sub3)
    AppCompatTextView tv_month_price_ai_sub3;
    @BindView(R.id.tv_month_price_plus)
    AppCompatTextView tv_month_price_plus;
    @BindView(R.id.tv_month_price_plus_sub12)
    AppCompatTextView tv_month_price_plus_sub12;
    @BindView(R.id.tv_month_price_plus_sub3)
    AppCompatTextView tv_month_price_plus_sub3;
    @BindView(R.id.tv_month_price_premium)
    AppCompatTextView tv_month_price_premium;
    @BindView(R.id.tv_month_price_sub12)
    AppCompatTextView tv_month_price_sub12;
    @BindView(R.id.tv_month_price_sub3)
    AppCompatTextView tv_month_price_sub3;

    private CountDownTimer countDownTimerAi;
    private CountDownTimer countDownTimerPlus;

    @BindView(R.id.vp_premium)
    ViewPager viewPagerPremium;
    @BindView(R.id.vp_premium_ai)
    ViewPager viewPagerPremiumAi;

    // Biến lưu danh sách các fragment
    private final List pagerItems = new ArrayList<>();
    private final List aiItems = new ArrayList<>();
    private int currentPageStandard = 0;
    private int currentPagePremium = 0;
    /**
     * Discount fields hold whole percentages, and 0 means no sale for that plan.
     */
    private int discount3Months = 0;
    private int discount12Months = 0;
    private int discountForever = 0;
    private int discount1MonthAi = 0;
    private int aiSub3SaleIndex = 0;
    private int aiSub12SaleIndex = 0;
    private int discount3MonthsPlus = 0;
    private int discount12MonthsPlus = 0;
    private int discountForeverPlus = 0;
    private int userIndex = 0;
    private int subscriberCount = 0;
    private int baseBottomMargin;

    private void applyGiftCodeFor(String premium) {
        try {
            // A missing stored code parses to null and nothing is activated. Malformed JSON is
            // caught below.
            GiftCode code = new Gson().fromJson(userSession.getGiftCodeJson(), GiftCode.class);
            if (code != null && code.getCode() != null) {
                boolean hasPremium;
                // Activation happens only when some package entry carries the same premium value
                // as the argument. Null package data never activates.
                if (code.getPackageData() != null
                        && code.getPackageData().stream().anyMatch(item -> premium.equals(item.getPremium()))) {
                    hasPremium = true;
                } else {
                    hasPremium = false;
                }
                DebugLog.log("hcl_gift_code", "hasPremium: " + hasPremium);
                if (hasPremium) {
                    Integer uid = userSession.getUser().getUid();
                    String email = userSession.getUser().getEmail();
                    // A null uid is sent as an empty string.
                    premiumViewModel.activateGiftCode(code.getCode(), premium, uid == null ? "" : uid.toString(), email);
                }
            }
        } catch (Exception e) {
            DebugLog.log("hcl_gift_code", e.toString());
        }
    }

    /**
     * Badge rule for each plan: 0 hides both badges, exactly 50 shows the fixed image badge, and
     * any other value shows text such as "-30%" for 30. Returns early until the sale layouts are
     * bound.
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
        ViewAnimator.animatePress(view, () -> handleButtonAction(), 0.96F);
    }

    // The countdown is only shown when less than two days remain.
    private void setCountdown(long countdown) {
        DebugLog.log("hcl", "setCountdown:" + countdown);
        // Exactly two days (2 × 24 × 3600 × 1000 = 172800000 ms) still shows the countdown; only
        // larger values hide it and start no timer.
        if (countdown > TimeUnit.DAYS.toMillis(2)) {
            layoutCountDown.setVisibility(View.GONE);
            return;
        }
        layoutCountDown.setVisibility(View.VISIBLE);
        // The previous timer is cancelled first so repeated calls never leave two timers updating
        // the same countdown views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = startPremiumCountDown(countdown);
    }

    // Keeps the content above the bottom view while it is visible.
    private void updateBottomMargin() {
        if (bindingA != null) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) bindingA.layoutContent.getLayoutParams();
            if (baseBottomMargin < 0) {
                baseBottomMargin = layoutParams.bottomMargin;
            }
            // A hidden or invisible bottom view counts as zero height, so the content drops back
            // to its base margin.
            int bottomHeight = bottomView != null && bottomView.getVisibility() == View.VISIBLE
                    ? bottomView.getHeight() : 0;
            // The base margin plus the height of the visible bottom view, for example 16 + 56 = 72
            // px.
            int bottomMargin = baseBottomMargin + bottomHeight;
            // Layout params are only reassigned when the value changes, which avoids a relayout on
            // every call.
            if (layoutParams.bottomMargin != bottomMargin) {
                layoutParams.bottomMargin = bottomMargin;
                bindingA.layoutContent.setLayoutParams(layoutParams);
            }
        }
    }

    private void onDiscountClicked() {
        trackEvent("premium_discount", "", "");
        openDiscount();
    }

    /**
     * Same two-day rule and timer replacement as the main countdown, for the AI offer.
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
     * Each price view is paired with the discount of its own plan. These pairs must stay in step
     * with the badge fields used above.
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
     * Same two-day rule and timer replacement as the main countdown, for the Plus offer.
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
     * Same badge rule as the AI plans, applied to the three Plus plans.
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

    private void openMessenger() {
        String url;
        // A null session falls through to the second link, the same one used for Vietnamese.
        if (userSession != null && !"vi".equals(userSession.getLanguageCode())) {
            url = "https://www.facebook.com/messages/t/100000000000001";
        } else {
            url = "https://www.messenger.com/t/100000000000002";
        }
        // When no app can open the link, a toast is shown instead of letting the exception escape.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.no_browser_found));
        }
    }

    private void setupAiReviews(AdsInHouse data) {
        // Cleared first so a repeated call rebuilds the pager instead of appending duplicate
        // pages.
        aiItems.clear();
        if (data != null && data.getAds() != null && data.getAds().getAiItems() != null) {
            data.getAds().getAiItems().size();
            for (int i = 0; i < data.getAds().getAiItems().size(); i++) {
                if (data.getAds().getAiItems().get(i) != null) {
                    AdsInHouse.TopAction item = (AdsInHouse.TopAction) data.getAds().getAiItems().get(i);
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

        ReviewPagerAdapter pagerAdapter = new ReviewPagerAdapter(getChildFragmentManager(), aiItems);
        viewPagerPremiumAi.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays created while the user swipes.
        viewPagerPremiumAi.setOffscreenPageLimit(aiItems.size());
        onAiPagerReady();
    }

    private void updateUserDisplay() {
        if (getActivity() != null) {
            // Nothing is updated while the fragment has no activity or before the subscriber data
            // arrives.
            if (premiumUser == null) return;

            // The index is checked against getTotal(), not the size of getUsers(), so the lookup
            // below relies on the two agreeing.
            if (userIndex >= premiumUser.getTotal() || userIndex < 0) return;

            int count = subscriberCount;
            // Shows the count digit by digit, lowest digit in the last view.
            if (tvNumber1Plus != null && tvNumber2Plus != null && tvNumber3Plus != null && tvNumber4Plus != null && tvNumber5Plus != null) {
                // For a count of 1234 the five views read 0, 1, 2, 3, 4 from first to last. Counts
                // of 100000 or more show only their lowest five digits, and a negative count shows
                // a minus sign in each view.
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

            if (tvUserPlus != null) {
                Typeface openSansNormal = ResourcesCompat.getFont(requireContext(), R.font.opensans_regular);
                Typeface openSansBold = ResourcesCompat.getFont(requireContext(), R.font.opensans_bold);

                SpannableStringBuilder spanStr = new SpannableStringBuilder();
                String name = user.getName() + " ";
                String suffix = getString(R.string.just_subscribed);
                spanStr.append(name);
                spanStr.append(suffix);
                // Fonts can fail to load. In that case the text is still set, just without the two
                // typefaces.
                if (openSansNormal != null && openSansBold != null) {
                    // The name span includes the trailing space, so a four-letter name covers 0 to
                    // 5 and the suffix runs from 5 to 5 plus its length.
                    spanStr.setSpan(new TypefaceApplierSpan("", openSansNormal), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanStr.setSpan(new TypefaceApplierSpan("", openSansBold), name.length(), name.length() + suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvUserPlus.setText(spanStr);
            }
        }
    }

    private void onChatClick(View view) {
        ViewAnimator.animatePress(view, () -> openMessenger(), 0.96F);
    }

    private void setupPremiumReviews(AdsInHouse data) {
        // Cleared first so a repeated call rebuilds the pager instead of appending duplicate
        // pages.
        pagerItems.clear();

        if (data != null && data.getAds() != null) {
            if (data.getAds().isFeaturedEnabled() && data.getAds().getFeaturedItem() != null) {
                AdsInHouse.TopAction item = data.getAds().getFeaturedItem();
                ReviewPremiumFragment fragment = ReviewPremiumFragment.newInstance(0, false);
                fragment.setReviewItem(item);
                fragment.setListener(this);
                // Premium users skip the featured page and all data pages. The six fixed pages
                // below are always added.
                if (!userSession.getUser().isUserPremium()) {
                    pagerItems.add(fragment);
                }
            }
            // Premium items are read even when the featured item is disabled or null. Null entries
            // are skipped without shifting the others.
            if (data.getAds().getPremiumItems() != null) {
                for (int i = 0; i < data.getAds().getPremiumItems().size(); i++) {
                    if (data.getAds().getPremiumItems().get(i) != null) {
                        AdsInHouse.TopAction item = (AdsInHouse.TopAction) data.getAds().getPremiumItems().get(i);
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

        ReviewPagerAdapter pagerAdapter = new ReviewPagerAdapter(getChildFragmentManager(), pagerItems);
        viewPagerPremium.setAdapter(pagerAdapter);
        // Every page is kept alive, as in the AI pager.
        viewPagerPremium.setOffscreenPageLimit(pagerItems.size());
        onPremiumPagerReady();
    }
}

package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;
import app.goethe.Logger2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;

import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.s_2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.PremiumPresenter;
import app.ads.inhouse.AdsInHouse;
import adapters.ReviewPagerAdapter;
import java.util.ArrayList;
import java.util.List;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.TabItemCustomViewPackage;
import mobi.belmevex.easygerman.model.gift_code.GiftCode;
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager;
import mobi.belmevex.easygerman.model.userprofile.PremiumUser;
import mobi.belmevex.easygerman.util.TypefaceApplierSpan;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;

import app.dialog.DialogUtils;
import mobi.belmevex.easygerman.util.app.ViewAnimator;
import drawable.DrawableUtils;

/**
 * Bottom sheet for buying premium plans. It shows the plan tabs, a pager of review pages, and a
 * gift-code discount that is saved in userSession and cleared again through resetDiscount.
 */
@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {

    private BillingViewModel viewModel;
    private ProductDetails productDetails;
    /**
     * Holds the review page fragments handed to ReviewPagerAdapter. setupReviewPages clears and
     * rebuilds it on every call.
     */
    private final List aiPlans = new ArrayList<>();
    private PremiumPresenter billingHelper;
    private Dialog loadingDialog;
    private PremiumUser premiumUser;
    private PremiumUser premiumUser2;

    /**
     * aiTierO picks which premiumUser entry is shown and aiTierP is the count split into digits.
     * aiUserIndex and aiNumber do the same for premiumUser2.
     */
    private int aiTierO = 0;
    private int aiTierP = 0;
    private int aiUserIndex  = 0;
    private int aiNumber  = 0;
    private int currentPagePremium = 0;

    @BindView(R.id.iv_avatar_premium)
    CircleImageView ivAvatarPremium;
    @BindView(R.id.iv_avatar_ai)
    CircleImageView ivAvatarAi;
    @BindView(R.id.tv_number_1)
    AppCompatTextView tvNumber1;
    @BindView(R.id.tv_number_2)
    AppCompatTextView tvNumber2;
    @BindView(R.id.tv_number_3)
    AppCompatTextView tvNumber3;
    @BindView(R.id.tv_number_4)
    AppCompatTextView tvNumber4;
    @BindView(R.id.tv_number_5)
    AppCompatTextView tvNumber5;
    @BindView(R.id.tv_number_1_ai)
    AppCompatTextView tvNumber1Ai;
    @BindView(R.id.tv_number_2_ai)
    AppCompatTextView tvNumber2Ai;
    @BindView(R.id.tv_number_3_ai)
    AppCompatTextView tvNumber3Ai;
    @BindView(R.id.tv_number_4_ai)
    AppCompatTextView tvNumber4Ai;
    @BindView(R.id.tv_number_5_ai)
    AppCompatTextView tvNumber5Ai;

    @BindView(R.id.tv_user_premium)
    AppCompatTextView tvUserPremium;
    @BindView(R.id.tv_user_ai)
    AppCompatTextView tvUserAi;
    @BindView(R.id.ln_discount)
    ConstraintLayout lnDiscount;
    @BindView(R.id.ln_discount_ai)
    ConstraintLayout lnDiscountAi;
    @BindView(R.id.ln_discount_plus)
    ConstraintLayout lnDiscountPlus;
    @BindView(R.id.tv_gift_code)
    AppCompatTextView tvGiftCode;
    @BindView(R.id.tv_gift_code_ai)
    AppCompatTextView tvGiftCodeAi;
    @BindView(R.id.tv_gift_code_plus)
    AppCompatTextView tvGiftCodePlus;
    @BindView(R.id.layout_count_down)
    View layoutCountDown;
    @BindView(R.id.layout_floating_action_bottom)
    View layoutFloatingActionBottom;
    @BindView(R.id.tiv_premium_tab)
    TabItemCustomViewPackage tivPlusTab;
    @BindView(R.id.tiv_ai_tab)
    TextView tivAiTab;
    @BindView(R.id.tiv_vip_tab)
    TextView tivStandardTab;
    @BindView(R.id.viewpager_premium)
    ViewPager viewPagerPremiumPlus;
    @BindView(R.id.btn_floating_discount)
    View btnFloatingDiscount;
    @BindView(R.id.llc_premium_tab_vip)
    LinearLayoutCompat llcTabPackage;
    @BindView(R.id.llc_premium_tab_ai)
    LinearLayoutCompat llcTabPackageAi;
    @BindView(R.id.llc_premium_tab_premium)
    LinearLayoutCompat llcTabPackagePlus;
    @BindView(R.id.tv_month_price_sub3)
    AppCompatTextView tv_month_price_sub3;
    @BindView(R.id.tv_month_price_sub12)
    AppCompatTextView tv_month_price_sub12;
    @BindView(R.id.tv_month_price_premium)
    AppCompatTextView tv_month_price_premium;
    @BindView(R.id.bt_plus_tab)
    LinearLayout btPlusTab;
    @BindView(R.id.bt_plus_tab_ai)
    LinearLayout btPlusTabAi;
    @BindView(R.id.tv_ai_tab_plus)
    TextView tvAiTabPlus;
    @BindView(R.id.tv_vip_tab_ai)
    TextView tvStandardTabAi;
    @BindView(R.id.tv_vip_tab_premium)
    TextView tvStandardTabPlus;

    private void updateAiUser() {
        // The index is checked against getTotal() before getUsers().get(), so a negative index or
        // one at or past the total does nothing.
        if (getActivity() == null || premiumUser2 == null || aiUserIndex >= premiumUser2.getTotal() || aiUserIndex < 0) return;

        // One digit per view, the last view holds the units
        int number = aiNumber;
        if (tvNumber1Ai != null && tvNumber2Ai != null &&
                tvNumber3Ai != null && tvNumber4Ai != null && tvNumber5Ai != null) {

            // Five views keep only the lowest five digits: 12345 shows 1 2 3 4 5, 42 shows 0 0 0 4
            // 2, and 123456 shows 2 3 4 5 6.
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

        final PremiumUser.User user = premiumUser2.getUsers().get(aiUserIndex);
        if (ivAvatarAi != null) {
            Glide.with(getActivity())
                    .load(user.getImage())
                    .a0(2131232108)
                    .into(ivAvatarAi);
        }

        if (tvUserAi != null) {
            Typeface typefaceReg = ResourcesCompat.getFont(requireContext(), 2131296263);
            Typeface typefaceBold = ResourcesCompat.getFont(requireContext(), 2131296262);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // The trailing space belongs to the name, so the regular span covers it and the bold
            // span starts right after it.
            String nameUser = user.getName() + " ";
            String pro = getString(2131952318);
            spannable.append(nameUser);
            spannable.append(pro);
            // If either font fails to load, the text is still set, just without the two typefaces.
            if (typefaceReg != null && typefaceBold != null) {
                spannable.setSpan(new TypefaceApplierSpan("", typefaceReg), 0, nameUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new TypefaceApplierSpan("", typefaceBold), nameUser.length(), nameUser.length() + pro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvUserAi.setText(spannable);
        }
    }

    private void setupReviewPages(AdsInHouse topAction) {
        // Clearing first keeps repeated calls from stacking duplicate pages into the adapter.
        aiPlans.clear();

        if (topAction != null && topAction.getAds() != null &&
                topAction.getAds().getTopActions() != null) {

            int size = topAction.getAds().getTopActions().size();
            for (int i = 0; i < size; i++) {
                AdsInHouse.TopAction item = topAction.getAds().getTopActions().get(i);

                // A fragment is built for every top action, but it is only paged when the user
                // lacks premium AI. The five fixed pages below are always added after these.
                ReviewPremiumFragment fragment = ReviewPremiumFragment.newInstance(i, true);
                fragment.setTopAction(item);
                fragment.setActionListener(this);
                if(!userSession.getPremiumStatus().isPremiumAi()){
                    aiPlans.add(fragment);
                }
            }
        }

        ReviewPremiumFragment fragment1 = ReviewPremiumFragment.newInstance(1, true);
        ReviewPremiumFragment fragment2 = ReviewPremiumFragment.newInstance(2, true);
        ReviewPremiumFragment fragment3 = ReviewPremiumFragment.newInstance(3, true);
        ReviewPremiumFragment fragment4 = ReviewPremiumFragment.newInstance(4, true);
        ReviewPremiumFragment fragment5 = ReviewPremiumFragment.newInstance(5, true);

        fragment1.setActionListener(this);
        fragment2.setActionListener(this);
        fragment3.setActionListener(this);
        fragment4.setActionListener(this);
        fragment5.setActionListener(this);

        aiPlans.add(fragment1);
        aiPlans.add(fragment2);
        aiPlans.add(fragment3);
        aiPlans.add(fragment4);
        aiPlans.add(fragment5);

        ReviewPagerAdapter adapter = new ReviewPagerAdapter(getChildFragmentManager(), aiPlans);
        viewPagerPremiumPlus.setAdapter(adapter);

        // The limit equals the page count, so every review page stays alive while the user swipes.
        viewPagerPremiumPlus.setOffscreenPageLimit(aiPlans.size());

        // This runs only after the adapter is attached, so the pager already has its pages.
        onReviewPagesReady();
    }

    private void updatePremiumUser() {
        // This mirrors updateAiUser, using premiumUser, aiTierO and aiTierP instead.
        if (getActivity() == null || premiumUser == null || aiTierO >= premiumUser.getTotal() || aiTierO < 0) return;

        // One digit per view, the last view holds the units
        int number = aiTierP;
        if (tvNumber1 != null && tvNumber2 != null &&
                tvNumber3 != null && tvNumber4 != null && tvNumber5 != null) {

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
                    .a0(2131232108)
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
                spannable.setSpan(new TypefaceApplierSpan("", tfReg), 0, nameUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new TypefaceApplierSpan("", tfBold), nameUser.length(), nameUser.length() + pro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvUserPremium.setText(spannable);
        }
    }

    private void applyGiftCode(String giftCodeJson) {
        if (giftCodeJson == null || getContext() == null || userSession == null) return;
        // The code typed into the input replaces whatever code the JSON carried, and that typed
        // code is what gets shown and saved.
        String giftCode = String.valueOf(billingHelper.giftCodeInput.getText());
        // The loading dialog is closed before the discount views appear and the result dialog
        // opens.
        loadingDialog.dismiss();
        lnDiscount.setVisibility(View.VISIBLE);
        lnDiscountAi.setVisibility(View.VISIBLE);
        lnDiscountPlus.setVisibility(View.VISIBLE);

        GiftCode obj = new Gson().fromJson(giftCodeJson, GiftCode.class);
        try {
            obj.setCode(giftCode);
            Logger2.log("hcl_noti", "giftCode: " + obj.getCode());
            if (tvGiftCode != null && tvGiftCodeAi != null && tvGiftCodePlus != null) {
                tvGiftCode.setText(obj.getCode());
                tvGiftCodeAi.setText(obj.getCode());
                tvGiftCodePlus.setText(obj.getCode());
            }
        } catch (s_2 ignored) {}

        // The JSON is stored again after setCode, so it holds the typed code. connect() runs only
        // after it is stored.
        userSession.setGiftCodeJson(new Gson().toJson(obj));
        viewModel.connect();
        String title = getString(2131953161);
        String message = getString(2131953925);
        String buttonText = getString(2131951967);

        DialogUtils.showMessageDialog(requireContext(), title, message, buttonText);
    }

    private void showErrorHelper(int errorCode) {
        // Each known status code gets its own helper text. Any other code, including 0, falls to
        // the generic message.
        switch (errorCode) {
            case 400:
                billingHelper.giftCodeLayout.setHelperText(getString(2131953926));
                break;
            case 410:
                billingHelper.giftCodeLayout.setHelperText(getString(2131953671));
                break;
            case 500:
                billingHelper.giftCodeLayout.setHelperText(getString(2131954029));
                break;
            case 403:
                billingHelper.giftCodeLayout.setHelperText(getString(2131953923));
                break;
            case 404:
                billingHelper.giftCodeLayout.setHelperText(getString(2131953723));
                break;
            default:
                billingHelper.giftCodeLayout.setHelperText(getString(2131953137));
                break;
        }
    }
    private void showDiscountDialog() {
        // resetDiscount uses lnDiscount, viewModel and userSession directly, so the dialog is not
        // offered unless they are present.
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

    private void setFloatingBackground(int type) {
        if (layoutFloatingActionBottom != null && getContext() != null) {
            // type is a drawable resource id laid over a solid colour.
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
     * This undoes applyGiftCode: it hides every discount view, drops the stored gift JSON, then
     * reconnects so the billing state is loaded without it.
     */
    private void resetDiscount() {
        lnDiscount.setVisibility(View.GONE);
        lnDiscountAi.setVisibility(View.GONE);
        lnDiscountPlus.setVisibility(View.GONE);
        layoutCountDown.setVisibility(View.GONE);

        userSession.setGiftCodeJson(null);
        viewModel.connect();
        updateActionText(getString(2131953927));
    }

    private void updateTabVisibility() {
        boolean isPremium = userSession.getPremiumStatus().isUserPremium();
        boolean isAi = userSession.getPremiumStatus().isUserPremiumAi();
        // Owning either plan counts as owning something, and that hides the Plus tab too.
        boolean isAll = isPremium || isAi;

        boolean isVipEnabled = RemoteConfigFeatureManager.INSTANCE.isVipTabEnabled(isAll);
        boolean isAiEnabled = RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(isAll);
        boolean isPlusEnabled = RemoteConfigFeatureManager.INSTANCE.isPlusTabEnabled(isAll);

        // Nếu người dùng đã mua thì ẩn tab tương ứng
        boolean showVip = isVipEnabled && !isPremium;
        boolean showAi = isAiEnabled && !isAi;
        boolean showPlus = isPlusEnabled && !isAll;

        // For example, a VIP owner with all tabs enabled gets showVip false, showAi true and
        // showPlus false, which is 1 tab, so the tabs are hidden.
        int totalVisibleTabs = (showVip ? 1 : 0) + (showAi ? 1 : 0) + (showPlus ? 1 : 0);

        // Nếu tổng số tab còn hiển thị <= 1 thì ẩn tab
        if (totalVisibleTabs <= 1) {
            // Returning here skips the per-tab setup below, so hideTabs alone decides what stays
            // on screen.
            hideTabs();
            return;
        }

        // --- Điều chỉnh từng tab
        int visibilityPlus = showPlus ? View.VISIBLE : View.GONE;
        // Each plan tab appears in more than one tab strip, so every copy gets the same
        // visibility.
        if (tivPlusTab != null) tivPlusTab.setVisibility(visibilityPlus);
        if (btPlusTabAi != null) btPlusTabAi.setVisibility(visibilityPlus);
        if (btPlusTab != null) btPlusTab.setVisibility(visibilityPlus);

        int visibilityAi = showAi ? View.VISIBLE : View.GONE;
        if (tivAiTab != null) tivAiTab.setVisibility(visibilityAi);
        if (tvAiTabPlus != null) tvAiTabPlus.setVisibility(visibilityAi);

        int visibilityVip = showVip ? View.VISIBLE : View.GONE;
        if (tivStandardTab != null) tivStandardTab.setVisibility(visibilityVip);
        if (tvStandardTabAi != null) tvStandardTabAi.setVisibility(visibilityVip);
        if (tvStandardTabPlus != null) tvStandardTabPlus.setVisibility(visibilityVip);

        // Unlike the tab views, these three containers are not null-checked.
        llcTabPackage.setVisibility(showVip ? View.VISIBLE : View.GONE);
        llcTabPackageAi.setVisibility(showAi ? View.VISIBLE : View.GONE);
        llcTabPackagePlus.setVisibility(showPlus ? View.VISIBLE : View.GONE);
    }

    private void openFacebookPage() {
        if (userSession != null) {
            String lang = userSession.getLanguage();
            // Only "vi" opens the first page. Any other language, or a null one, opens the second.
            // Nothing opens when userSession is null.
            if (lang != null && lang.equals("vi")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.page/")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=000000000000000")));
            }
        }
    }

    private void animatePress2(View view) {
        // The dialog opens through ClickAnimator, with 0.96f passed as the press scale.
        ViewAnimator.animatePress(view, this::showDiscountDialog, 0.96f);
    }

    /**
     * idColorRes is a colour resource id. Each call builds a new rounded drawable with 10dp
     * corners.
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

    private void updateMonthPriceColors(int selectedPosition) {
        if (getContext() == null || tv_month_price_sub3 == null || tv_month_price_sub12 == null || tv_month_price_premium == null) {
            return;
        }

        int activeColor = ContextCompat.getColor(getContext(), 2131099860);
        int inactiveColor = ContextCompat.getColor(getContext(), 2131100151);

        // Positions 1, 2 and 3 map to sub3, sub12 and premium. Any other value leaves all three
        // inactive and without glow.
        tv_month_price_sub3.setTextColor(selectedPosition == 1 ? activeColor : inactiveColor);
        tv_month_price_sub12.setTextColor(selectedPosition == 2 ? activeColor : inactiveColor);
        tv_month_price_premium.setTextColor(selectedPosition == 3 ? activeColor : inactiveColor);
        setTextGlow(tv_month_price_sub3, selectedPosition == 1);
        setTextGlow(tv_month_price_sub12, selectedPosition == 2);
        setTextGlow(tv_month_price_premium, selectedPosition == 3);
    }
}

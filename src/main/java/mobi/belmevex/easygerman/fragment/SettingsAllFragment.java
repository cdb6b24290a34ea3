/*
 * Builds a settings screen with four parts: a premium promo pager that advances on its own, a
 * vertical list of four community and support actions, a horizontal list of promoted apps, and
 * controls to upgrade, restore or redeem an activation code. The promoted apps come from in-house
 * ad data, or from three fixed rows when that data has none. onCreateView binds the views, then
 * builds the settings list, theme, premium state and view models, and seeds the pager with no sale
 * data. LiveData from the view models later rebuilds the pager pages and fills the apps list.
 * Premium state lives in preferenceHelper's user data; code redemption writes it and posts a
 * remove-ads event, which onAdsmobEvent turns into a UI refresh.
 */
package mobi.belmevex.easygerman.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.adapter.MoreAdapter;
import adapter.ReviewPagerAdapter;
import mobi.belmevex.easygerman.google.admob.AdsHelper;
import app.ads.inhouse.AdsInHouse;
import mobi.belmevex.easygerman.listener.IntegerCallback;
import mobi.belmevex.easygerman.model.other.MoreItem;
import mobi.belmevex.easygerman.model.other.SaleOffObject;
import mobi.belmevex.easygerman.model.user.User;
import mobi.belmevex.easygerman.util.app.AdsInHouseHelper;
import mobi.belmevex.easygerman.util.network.NetworkHelper;
import event.EventType;
import event.EventMessage;
import mobi.belmevex.easygerman.util.iap.CheckCodeTask;
import mobi.belmevex.easygerman.util.app.AnimationHelperKT;
import mobi.belmevex.easygerman.util.ui.UIHelper;
import mobi.belmevex.easygerman.viewmodel.AdsInHouseViewModel;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;

import org.greenrobot.eventbus.EventBus;

public class SettingsAllFragment extends BaseFragment {

    @BindView(R.id.top_layout)
    View topLayoutPremium;
    @BindView(R.id.view_pager_premium)
    ViewPager viewPagerPremium;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;
    @BindView(R.id.iv_info_active)
    ImageView ivInfoActive;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_restore)
    TextView tvRestore;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rv_apps)
    RecyclerView recyclerViewApps;

    /**
     * Messages for the activation-code dialogs and toasts; activeSuccessAt is used as a format
     * string and receives the raw expiry text returned by the code check.
     */
    @BindString(R.string.active_code) String activeCode;
    @BindString(R.string.restore_purchase) String restorePurchase;
    @BindString(R.string.tutorial_code) String tutorialCode;
    @BindString(R.string.code_expired) String codeExpired;
    @BindString(R.string.active_success) String activeSuccess;
    @BindString(R.string.active_success_at) String activeSuccessAt;
    @BindString(R.string.no_internet) String noInternet;
    @BindString(R.string.no_code) String noCode;
    @BindString(R.string.code_not_exist) String codeNotExist;
    @BindColor(R.color.colorTextDefault) int colorTextDefault;
    @BindColor(R.color.colorTextDefaultNight) int colorTextDefaultNight;

    /**
     * Root view inflated in onCreateView; setupTheme sets its background, so it must be assigned
     * before setupTheme runs.
     */
    private View view;

    /**
     * Titles and descriptions that createSettingsList pairs with the icons below into MoreItem
     * rows.
     */
    @BindString(R.string.rate_app) String rateApp;
    @BindString(R.string.rate_app_desc) String rateAppDesc;
    @BindString(R.string.share) String share;
    @BindString(R.string.share_desc) String shareDesc;
    @BindString(R.string.feedback) String feedback;
    @BindString(R.string.feedback_desc) String feedbackDesc;
    @BindString(R.string.facebook) String groupFacebook;
    @BindString(R.string.join_group_facebook) String groupFacebookDesc;
    @BindString(R.string.upgrade_premium) String upgradePremium;
    @BindString(R.string.upgrade_premium_desc) String upgradePremiumDesc;
    @BindString(R.string.active_code_desc) String activeCodeDesc;
    @BindString(R.string.restore_purchase_desc) String restorePurchaseDesc;

    @BindDrawable(R.drawable.img_feedback) Drawable icMail;
    @BindDrawable(R.drawable.img_star) Drawable icStar;
    @BindDrawable(R.drawable.img_share) Drawable icShare;
    @BindDrawable(R.drawable.ic_facebook) Drawable icFacebook;

    @BindString(R.string.premium_upgrade_successful_title) String premiumUpgradeSuccessfulTitle;
    @BindString(R.string.premium_restore_successful_desc) String premiumRestoreSuccessfulDesc;

    /**
     * Descriptions and icons for the three fallback app rows, used only when the ad data has no
     * entries.
     */
    @BindString(R.string.download_mt_desc) String downloadMTDesc;
    @BindDrawable(R.drawable.ic_todai) Drawable ivTodai;
    @BindDrawable(R.drawable.easy_english)Drawable icEasyEnglish;
    @BindDrawable(R.drawable.easy_chinese)Drawable icEasyChinese;
    @BindDrawable(R.drawable.ic_heyjapan)Drawable icHeyJapan;
    @BindString(R.string.download_jv_desc) String downloadJVDesc;
    @BindString(R.string.download_dictionary_desc) String downloadDesc;
    @BindDrawable(R.drawable.ic_voiky)Drawable icVoiky;
    @BindDrawable(R.drawable.ic_hanzii)Drawable icMazii;

    /**
     * Created on the first setDataIndicator call together with the pager setup and timer; later
     * calls only swap its fragments, so the pager setup runs once per adapter.
     */
    private ReviewPagerAdapter mPageAdapter;
    private BillingViewModel billingViewModel;
    private AdsInHouseViewModel adsInHouseViewModel;
    private LinearLayoutManager appsLayoutManager;

    /**
     * Positions follow the order in which createSettingsList adds rows: 0 group page, 1 rate, 2
     * share, 3 feedback. Reordering that list means changing this switch. Any other position does
     * nothing.
     */
    private final IntegerCallback itemClickCallback = position -> {
        switch (position) {
            case 0:
                actionGroupFacebook();
                logEvent("more", "group_facebook", "clicked");
                break;
            case 1:
                actionRate();
                logEvent("more", "rate", "clicked");
                break;
            case 2:
                actionShare();
                logEvent("more", "share", "clicked");
                break;
            case 3:
                actionFeedBack();
                logEvent("more", "feedback", "clicked");
                break;
        }
    };

    /**
     * Holds the ad entries currently shown in the apps list, by index, so appClickCallback can map
     * a clicked position back to its entry; createAppsList clears and refills it on each ad
     * update.
     */
    private final List<AdsInHouse.TopAction> topAndroids = new ArrayList<>();
    /**
     * One timer drives both the promo pager and the apps list; currentPage and currentApp are the
     * indices it moves to next.
     */
    private CountDownTimer timer;
    private int currentPage = 0;
    private int currentApp = 0;
    /**
     * When topAndroids has an entry at the clicked position, the click is recorded and the entry's
     * action runs; an entry with a null or empty action is ignored. Otherwise the fallback rows
     * are in use, and positions 0 to 2 follow the order createAppsList adds them.
     */
    private final IntegerCallback appClickCallback = position -> {
        if (!topAndroids.isEmpty() && position >= 0 && position < topAndroids.size()) {
            final AdsInHouse.TopAction topAndroid = topAndroids.get(position);
            if (topAndroid.getAction() != null && !topAndroid.getAction().isEmpty()) {
                // The click is recorded before the ad action starts, so it is logged even if that
                // action leaves the screen.
                adsInHouseViewModel.trackClickAds(3, 1, topAndroid.getAction());
                AdsInHouseHelper.actionAds(topAndroid, requireContext(), requireActivity(), preferenceHelper, adsInHouseViewModel, getChildFragmentManager(), "", "", null);
            }
        } else {
            // Fallback apps shown when no in-house ads are available
            switch (position) {
                case 0:
                    actionDownload("https://play.google.com/store/apps/details?id=com.eup.japanvoice");
                    logEvent("more", "download_voiky", "clicked");
                    break;
                case 1:
                    actionDownload("https://play.google.com/store/apps/details?id=mobi.belmevex.jpnews");
                    logEvent("more", "download_mytest", "clicked");
                    break;
                case 2:
                    actionDownload("https://play.google.com/store/apps/details?id=ai.dunno.dict");
                    logEvent("more", "download_dictionary", "clicked");
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_settings_all, container, false);
        // Binding must follow inflation and come before the setup calls, since every one of them
        // reads bound views, strings or drawables.
        ButterKnife.bind(this, view);

        setupSettingsList();
        setupTheme();
        checkIfPremium();
        setupViewModel();
        // Builds the first pager with no sale page. When sale data arrives through the observer
        // registered just above, the pager is rebuilt through setNewFragments.
        setDataIndicator(null);

        return view;
    }

    /**
     * The order of the rows sets the positions that itemClickCallback switches on.
     */
    private ArrayList<MoreItem> createSettingsList() {
        ArrayList<MoreItem> list = new ArrayList<>();
        list.add(new MoreItem(groupFacebook, groupFacebookDesc, icFacebook));
        list.add(new MoreItem(rateApp, rateAppDesc, icStar));
        list.add(new MoreItem(share, shareDesc, icShare));
        list.add(new MoreItem(feedback, feedbackDesc, icMail));
        return list;
    }

    /**
     * Example: ad data whose top2 holds three entries gives three rows, and topAndroids holds the
     * same three in the same order. Null ad data, a null top2 or an empty top2 leaves topAndroids
     * empty and returns the three fallback rows with empty titles, which sends clicks to
     * appClickCallback's fallback switch.
     */
    private ArrayList<MoreItem> createAppsList(AdsInHouse adsInHouse) {
        topAndroids.clear();
        ArrayList<AdsInHouse.TopAction> apps = new ArrayList<>();
        if (adsInHouse != null && adsInHouse.getAds() != null && adsInHouse.getAds().getTop2() != null) {
            apps.addAll(adsInHouse.getAds().getTop2());
            topAndroids.addAll(apps);
        }

        final ArrayList<MoreItem> list = new ArrayList<>();
        if (!apps.isEmpty()) {
            for (AdsInHouse.TopAction topAndroid : apps)
                list.add(new MoreItem(topAndroid.getName(), topAndroid.getImage(), topAndroid.getTitle()));
        } else {
            list.add(new MoreItem("", downloadJVDesc, icVoiky));
            list.add(new MoreItem("", downloadMTDesc, ivTodai));
            list.add(new MoreItem("", downloadDesc, icMazii));
        }

        return list;
    }

    private void setupSettingsList() {
        ArrayList<MoreItem> list = createSettingsList();

        MoreAdapter adapter = new MoreAdapter(getActivity(), list, 0, itemClickCallback);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on each emission of the ads LiveData and builds a new adapter and layout manager each
     * time instead of updating the old ones; the list type passed is 1, where the settings list
     * passes 0.
     */
    private void setupAppsList(AdsInHouse adsInHouse) {
        ArrayList<MoreItem> list = createAppsList(adsInHouse);

        MoreAdapter adapter = new MoreAdapter(getActivity(), list, 1, appClickCallback);
        appsLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerViewApps.setLayoutManager(appsLayoutManager);
        recyclerViewApps.setHasFixedSize(true);
        recyclerViewApps.setNestedScrollingEnabled(false);
        recyclerViewApps.setAdapter(adapter);
    }

    /**
     * Tries the store app's market scheme first. If no app handles it, ActivityNotFoundException
     * is caught and the web store page for the same package opens instead. The null check skips
     * the whole action when the fragment is not attached.
     */
    private void actionRate() {
        if (getActivity() == null) return;

        final String packageName = getActivity().getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens the given URL; if no app can handle it, a fixed store page opens instead.
     */
    private void actionDownload(String key) {
        Uri uri = Uri.parse(key);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=ai.dunno.dict")));
        }
    }

    /**
     * Shares the app's store link as plain text through a chooser, with the share string as
     * subject and chooser title.
     */
    private void actionShare() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share));
        String shareBody = "https://play.google.com/store/apps/details?id=mobi.belmevex.easygerman";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
    }

    /**
     * Opens a mail composer with a preset recipient and subject, plus a body that holds the
     * Android release and an app version line. If no activity can handle it, a toast appears
     * instead.
     */
    private void actionFeedBack() {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:support@mail.example"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feed_back_mail));
            //Device info
            String text = "Android version: " + Build.VERSION.RELEASE
                    + "\n" + "App version: 1.3.1" + "\n";
            emailIntent.putExtra(Intent.EXTRA_TEXT, text);

            startActivity(Intent.createChooser(emailIntent, getString(R.string.email_us)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the community group page in a viewer; getCurrentLanguageCode must not return null,
     * since equals is called on its result.
     */
    private void actionGroupFacebook() {
        if (preferenceHelper.getCurrentLanguageCode().equals("vi")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage")));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage")));
        }
    }

    /**
     * For a non-premium user it returns at once and leaves the layout as inflated. For a premium
     * user it restyles the upgrade button and hides the activate, restore and info controls.
     * Nothing here makes them visible again, so repeated calls only move the UI toward the premium
     * state.
     */
    private void checkIfPremium() {
        User user = preferenceHelper.getUserData();
        if (!user.isUserPremium()) return;
        btnUpgrade.setBackgroundResource(R.drawable.bg_round_yellow_card);
        btnUpgrade.setText(getString(R.string.you_are_a_premium_user));
        tvActive.setVisibility(View.GONE);
        tvRestore.setVisibility(View.GONE);
        ivInfoActive.setVisibility(View.GONE);
    }

    /**
     * REMOVE_ADS is posted after a successful code redemption, so re-checking here updates the
     * premium controls without reopening the screen.
     */
    @Override
    public void onAdsmobEvent(AdsHelper event) {
        super.onAdsmobEvent(event);
        if (event.getState() == AdsHelper.State.REMOVE_ADS) {
            checkIfPremium();
        }
    }

    /**
     * Sale-off data rebuilds the promo pages and ad data fills the apps list; both observers are
     * bound to the view lifecycle. fetchAdsInHouse starts the load whose result setupAppsList
     * receives.
     */
    private void setupViewModel() {
        billingViewModel = BillingViewModel.Companion.getOrCreate(this);
        billingViewModel.getSaleOffLiveData().observe(getViewLifecycleOwner(), this::setDataIndicator);
        adsInHouseViewModel = AdsInHouseViewModel.Companion.getInstance(this);
        adsInHouseViewModel.getAdsInHouseOriginalLiveData().observe(getViewLifecycleOwner(), this::setupAppsList);
        adsInHouseViewModel.fetchAdsInHouse();
    }

    /**
     * Example: a premium user, null sale data or isSale false gives six pages, types 1 to 6. A
     * non-premium user with an active sale gets seven pages, with the sale page, carrying the sale
     * data, at index 0.
     */
    private void setDataIndicator(SaleOffObject saleOffObject) {
        List<ReviewPremiumFragment> listFragment = new ArrayList<>();
        if (saleOffObject != null
                && !preferenceHelper.getUserData().isUserPremium())
            if (saleOffObject.isSale()) {
                final ReviewPremiumFragment reviewPremiumFragment = ReviewPremiumFragment.newInstance(0);
                reviewPremiumFragment.setSaleOff(saleOffObject);
                listFragment.add(reviewPremiumFragment);
            }
        listFragment.add(ReviewPremiumFragment.newInstance(1));
        listFragment.add(ReviewPremiumFragment.newInstance(2));
        listFragment.add(ReviewPremiumFragment.newInstance(3));
        listFragment.add(ReviewPremiumFragment.newInstance(4));
        listFragment.add(ReviewPremiumFragment.newInstance(5));
        listFragment.add(ReviewPremiumFragment.newInstance(6));
        if (mPageAdapter == null) {
            mPageAdapter = new ReviewPagerAdapter(
                    this.getChildFragmentManager(), listFragment);
            viewPagerPremium.setAdapter(mPageAdapter);
            setupViewPager();
        } else {
            mPageAdapter.setNewFragments(listFragment);
        }
    }

    /**
     * The action runs after a press animation scaled to 0.96. Upgrade and restore are handled
     * outside this fragment: it only posts the EventBus message and logs the click.
     */
    @OnClick({R.id.btn_upgrade, R.id.tv_active, R.id.tv_restore, R.id.iv_info_active})
    void onClick(View view) {
        AnimationHelperKT.scaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.btn_upgrade:
                    EventBus.getDefault().post(new EventMessage(EventType.UPGRADE_PREMIUM));
                    logEvent("more", "premium", "clicked");
                    break;
                case R.id.iv_info_active:
                    showDialogInfoCode();
                    break;
                case R.id.tv_active:
                    showDialogInputCode();
                    break;
                case R.id.tv_restore:
                    EventBus.getDefault().post(new EventMessage(EventType.RESTORE_PURCHASE));
                    logEvent("more", "restore", "clicked");
                    break;
            }
        }, 0.96f);
    }

    /**
     * A 5-second countdown with an empty onTick. onFinish advances the views and then starts the
     * same timer again, so this forms a loop every 5 seconds until it is cancelled.
     */
    private void setupAutoPager() {
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Example: from item 3 the next page is 4; from item 4 the next value is 5, which
                // wraps to 0.
                currentPage = viewPagerPremium.getCurrentItem() + 1;
                if (currentPage == 5) {
                    currentPage = 0;
                }

                // currentApp cycles 1, 2, 3, 0 and repeats, regardless of how many app rows there
                // are.
                currentApp += 1;
                if (currentApp == 4)
                    currentApp = 0;

                // OutOfMemoryError and IllegalStateException are only logged, so the restart below
                // still runs and the loop continues.
                try {
                    viewPagerPremium.setCurrentItem(currentPage, true);
                    recyclerViewApps.smoothScrollToPosition(currentApp);
                } catch (OutOfMemoryError error) {
                    Log.e("error", "OutOfMemoryError");
                } catch (IllegalStateException error) {
                    Log.e("error", "IllegalStateException");
                }
                timer.start();
            }
        }.start();
    }

    /**
     * Called only when the pager adapter is first created, so the timer and listeners are attached
     * once.
     */
    private void setupViewPager() {
        setupAutoPager();

        // Pauses auto-advance while a finger is down and restarts a full 5-second countdown on
        // release. Returning false leaves the touch to the pager, so manual swiping still works.
        viewPagerPremium.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    //User is moving finger down on screen
                    timer.cancel();
                    break;
                case MotionEvent.ACTION_UP:
                    //User stopped touching screen
                    timer.start();
                    break;
            }
            return false;
        });

        viewPagerPremium.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator shows the position modulo 5: page 5 selects dot 0 and page 6
                // selects dot 1.
                pageIndicatorView.setSelection(position % 5);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the code tutorial dialog, closed by its OK button; it does nothing when the fragment
     * has no activity.
     */
    private void showDialogInfoCode() {
        if (getActivity() == null) return;

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tutorial_code);

        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Holds the most recent input-code dialog so the asynchronous check result can dismiss it.
     */
    private Dialog dialog;

    /**
     * An empty trimmed input puts an error on the field, and no network shows a toast. Otherwise
     * CheckCodeTask runs on the thread-pool executor with the device id and the trimmed code, and
     * its result is read as an expiry date-time.
     */
    private void showDialogInputCode() {
        if (getContext() == null) return;

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_input_code);

        final EditText edtCode = dialog.findViewById(R.id.edt_code);

        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String input = edtCode.getText().toString().trim();
            if (!input.equals("")) {
                if (NetworkHelper.isNetWork(getContext())) {
                    new CheckCodeTask(objectCheckCode -> {
                        String mess;
                        // A missing response or result is reported as a nonexistent code.
                        if (objectCheckCode == null || objectCheckCode.getResult() == null) {
                            mess = codeNotExist;
                        } else {
                            // The result is parsed in the device's default time zone; a parse
                            // failure is treated the same as an expired code.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date destDate;
                            Date currentDate = Calendar.getInstance().getTime();
                            try {
                                destDate = format.parse(objectCheckCode.getResult());
                            } catch (ParseException e) {
                                e.printStackTrace();
                                destDate = null;
                            }
                            // An expiry equal to or earlier than now counts as expired.
                            if (destDate == null || destDate.compareTo(currentDate) <= 0) {
                                mess = codeExpired;
                            } else {
                                // Premium is stored before the message is chosen, so the
                                // activation holds whichever message is shown.
                                User user = preferenceHelper.getUserData();
                                user.setPremium(true);
                                preferenceHelper.setUserData(user);
                                // More than one year left counts as a lifetime activation
                                long diff = destDate.getTime() - currentDate.getTime();
                                // Example: an expiry 400 days ahead gives a diff of about
                                // 34,560,000,000 ms, above the threshold, so the plain success
                                // message is shown. An expiry 30 days ahead gives about
                                // 2,592,000,000 ms and shows activeSuccessAt filled with the raw
                                // result text.
                                if (diff > 31556926000L) {
                                    mess = activeSuccess;
                                } else {
                                    mess = String.format(activeSuccessAt, objectCheckCode.getResult());
                                }
                                // onAdsmobEvent receives this and re-runs checkIfPremium; the
                                // dialog is dismissed only if isFragmentReady reports true.
                                EventBus.getDefault().post(new AdsHelper(AdsHelper.State.REMOVE_ADS));
                                if (isFragmentReady()) dialog.dismiss();
                            }
                        }
                        // Every completed check ends in a toast, whether the code was missing,
                        // expired or activated.
                        Toast.makeText(getContext(), mess, Toast.LENGTH_LONG).show();
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{preferenceHelper.getDeviceId(), edtCode.getText().toString().trim()});
                } else {
                    Toast.makeText(getContext(), noInternet, Toast.LENGTH_LONG).show();
                }
            } else {
                edtCode.setError(noCode);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());

        // Opens the soft keyboard together with the dialog so the code can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Stops the self-restarting timer so its onFinish no longer moves the views. timer is null
        // if the pager setup never ran.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads the root view, so it must run after inflation; it sets the light backgrounds and gives
     * the activate and restore links the default text color.
     */
    @Override
    void setupTheme() {
        super.setupTheme();

        topLayoutPremium.setBackgroundResource(R.drawable.bg_round_rect);
        view.setBackgroundResource(R.color.colorBackgroundLight);
        TextView[] textViews = new TextView[]{tvActive, tvRestore};
        UIHelper.shared.textViewSetColor(textViews, colorTextDefault);
    }

}

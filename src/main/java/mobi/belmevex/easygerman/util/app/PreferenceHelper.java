/*
 * Stores and reads the app's per-user settings and counters in one named SharedPreferences file,
 * opened in private mode, through typed getters and setters. Most methods read or write a single
 * key with a fixed default. A few groups of methods share keys and work together. The flash-sale
 * group (checkSale, isInForceSale, isLast5HoursSale, handleSale) shares the sale start time,
 * discount level and end time. setStreak resets the free-news counter that isLimitFreeNews and
 * addLimitCount use. The stored language position drives the code, name and flag lookups.
 * isLast5HoursSale reads an end time that only isInForceSale writes, so it depends on
 * isInForceSale having run first.
 */
package mobi.belmevex.easygerman.util.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import kotlin.Pair;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.model.other.SaleOffObject;
import mobi.belmevex.easygerman.model.user.User;
import mobi.belmevex.easygerman.util.iap.FlashSaleNotificationWorker;
import mobi.belmevex.easygerman.util.iap.FlashSaleProvider;
import mobi.belmevex.easygerman.util.language.LanguageHelper;

/**
 * Each getter passes a default to SharedPreferences, so a key that was never written returns that
 * default. Each setter saves with apply, which updates the in-memory values at once and writes
 * them to disk in the background.
 */
public class PreferenceHelper {
    /**
     * Used for resource lookups, the Android ID query, the default language position and
     * scheduling the flash-sale reminder. It stays null when the constructor gets a null context.
     */
    public Context context;
    /**
     * Stays null when the constructor gets a null context. Methods that check for that case return
     * a fixed fallback instead of touching storage.
     */
    protected SharedPreferences sharedPreferences;
    /**
     * Key names for stored values. Changing any of these strings makes the value already saved
     * under the old key unreachable.
     */
    private final String kStreakDay = "kStreakDay";
    private final String kStreakCount = "kStreakCount";
    private final String kTimeOnApp = "kTimeOnApp";
    private final String kUserProfile = "kUserProfile";
    private final String KImportedHSKOrTOCFL = "KImportedHSKOrTOCFL";
    private final String kLetterSpacing = "kLetterSpacing";
    private final String kLimitCount = "kLimitCount";
    private final String kNotSure = "kNotSure";
    private final String kDontKnow = "kDontKnow";
    private final String kRemember = "kRemember";
    private final String kLimitNews = "kLimitNews";
    private final String kSortingNote = "kSortingNote";
    private final String kFlashcardSettings = "kFlashcardSettings";
    private final String kForceSale = "kForceSale";
    private final String kTimeSale = "kTimeSale";
    private final String kProbPremium = "kProbPremium";
    private final String kRequestCheckSale = "requestCheckSale";
    private final String kRatingShowCount = "ratingShowCount";
    /**
     * The key text ends with a space, as does kShowUpdateEmailDay's. Stored values are found only
     * under that exact string, space included.
     */
    private final String kForYouVideoType = "forYouVideoType ";
    private final String kShowUpdateEmailDay = "kShowUpdateEmailDay ";
    private final String kEndTimeSale = "kEndTimeSale";
    private final String kShowNotificationPermissionToday = "kShowNotificationPermissionToday";
    private final String kPriceSub3 = "kPriceSub3";
    private final String kPriceSub12 = "kPriceSub12";
    private final String kPricePremium = "kPriceSubPremium";

    /**
     * Opens or creates the preference file with the given name. On a null context it returns
     * before assigning anything, so both fields stay null.
     */
    public PreferenceHelper(Context context, String sharedPreferencesName) {
        if (context == null) return;
        this.sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Read by checkSale, which starts no sale while this count is below 10.
     */
    public int getCountOpenApp() {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getInt("NUM_OPEN_APP", 0);
    }

    public void setCountOpenApp(int count) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("NUM_OPEN_APP", count).apply();
    }

    public int getBadgeJLPT() {
        return sharedPreferences.getInt("BadgeJlpt", 0);
    }

    public void setBadgeJLPT(int count) {
        sharedPreferences.edit().putInt("BadgeJlpt", count).apply();
    }

    /**
     * Expiry of timed premium as an epoch-millisecond timestamp, compared with
     * System.currentTimeMillis in isPremiumDay. It is 0 when never set.
     */
    public long getPremiumDay() {
        return sharedPreferences.getLong("isPremiumDay", 0);
    }

    public void setPremiumDay(Long day) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putLong("isPremiumDay", day).apply();
    }

    public Integer getScreenWidth() {
        return sharedPreferences.getInt("SCREEN_WIDTH", 0);
    }

    public Integer getScreenHeight() {
        return sharedPreferences.getInt("SCREEN_HEIGHT", 0);
    }

    /**
     * Each dimension is written by its own editor and apply call, so the two values are saved
     * separately.
     */
    public void setScreenSize(int width, int height) {
        sharedPreferences.edit().putInt("SCREEN_WIDTH", width).apply();
        sharedPreferences.edit().putInt("SCREEN_HEIGHT", height).apply();
    }

    private boolean isPremium() {
        if (sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("isPremium", false);
    }

    /**
     * True only while the stored expiry is later than now. An expiry equal to the current
     * millisecond already counts as ended.
     */
    public boolean isPremiumDay() {
        if (this.sharedPreferences == null) return false;
        return this.getPremiumDay() > System.currentTimeMillis();
    }

    /**
     * Premium if either the permanent flag is set or a timed premium has not yet expired.
     */
    public boolean isPremiumUser() {
        return isPremium() || isPremiumDay();
    }

    public void setPremium(Boolean isPremium) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("isPremium", isPremium).apply();
    }

    /**
     * The probability is read back by isPremiumProb. Values at or above 1 make that check pass on
     * every call.
     */
    public void setPremiumProb(float prob) {
        sharedPreferences.edit().putFloat(kProbPremium, prob).apply();
    }

    /**
     * Random.nextFloat returns a value in [0, 1). A stored 1 (also the default) therefore always
     * returns true, while 0.3 returns true on about 30 percent of calls. A fresh result is drawn
     * each call, so two calls can disagree.
     */
    public boolean isPremiumProb() {
        float reachPrem = sharedPreferences.getFloat(kProbPremium, 1);
        float randomPrem = new Random().nextFloat();
        return reachPrem >= randomPrem;
    }

    /**
     * Advances the daily streak and returns true only on the first call of a new calendar day.
     * With no stored day, it starts the streak at 1 and returns false. Each later call on the same
     * day changes nothing and returns false.
     */
    public boolean setStreak() {
        long streakDay = sharedPreferences.getLong(kStreakDay, 0);
        if (streakDay == 0) {
            sharedPreferences.edit().putInt(kStreakCount, 1).apply();
            sharedPreferences.edit().putLong(kStreakDay, System.currentTimeMillis()).apply();
            return false;
        }
        // Both the current time and the stored time are cut to local midnight, so only the
        // calendar day matters. For example, a stored 23:00 yesterday and a current 01:00 today
        // differ by exactly one day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date currentDate = calendar.getTime();
        calendar.setTime(new Date(streakDay));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date streakDate = calendar.getTime();
        // whole days between the last streak day and today
        int dateCompare = (int) Math.round((currentDate.getTime() - streakDate.getTime()) / 86_400_000.0);
        // Exactly one day adds to the current streak, so 4 becomes 5. A gap of two or more days
        // restarts the streak at 1. Zero or a negative gap, such as after the clock is set back,
        // leaves the count alone.
        if (dateCompare == 1) {
            int currentStreak = getStreak();
            sharedPreferences.edit().putInt(kStreakCount, currentStreak + 1).apply();
        } else if (dateCompare > 1) {
            sharedPreferences.edit().putInt(kStreakCount, 1).apply();
        }
        // On any new day, the stored day moves to now and the free-news counter is reset to 0.
        // That reset restores the daily allowance checked by isLimitFreeNews.
        if (dateCompare >= 1) {
            sharedPreferences.edit().putLong(kStreakDay, System.currentTimeMillis()).apply();
            setLimitCount(0);
            return true;
        }
        return false;
    }

    public int getStreak() {
        return sharedPreferences.getInt(kStreakCount, 0);
    }

    /**
     * Adds to the running total instead of replacing it. A stored 120 plus a call with 30 gives
     * 150.
     */
    public void setTimeOnApp(long time) {
        long total = getTimeOnApp();
        sharedPreferences.edit().putLong(kTimeOnApp, total + time).apply();
    }

    public long getTimeOnApp() {
        return sharedPreferences.getLong(kTimeOnApp, 0);
    }

    /**
     * Returns column 0 of the language table row at the stored position. Position 27 takes its
     * code from row 19 instead, the same row used as the position fallback when there are no
     * preferences.
     */
    public String getCurrentLanguageCode() {
        if (this.sharedPreferences == null) return "en";
        if (getCurrentLanguagePosition() == 27) return LanguageHelper.LIST_LANGUAGE[19][0];
        return LanguageHelper.LIST_LANGUAGE[getCurrentLanguagePosition()][0];
    }

    /**
     * Column 1 of the same row. Unlike getCurrentLanguageCode, position 27 is not redirected here.
     */
    public String getCurrentLanguageName() {
        if (this.sharedPreferences == null) return "English";
        return LanguageHelper.LIST_LANGUAGE[getCurrentLanguagePosition()][1];
    }

    public String getCurrentFlag() {
        if (this.sharedPreferences == null) return "\ud83c\udff4\udb40\udc67\udb40\udc62\udb40\udc65\udb40\udc6e\udb40\udc67\udb40\udc7f";
        return LanguageHelper.LIST_LANGUAGE[getCurrentLanguagePosition()][4];
    }

    /**
     * When the key is absent, LanguageHelper computes the default from the context. Without
     * preferences the position is 19.
     */
    public int getCurrentLanguagePosition() {
        if (this.sharedPreferences == null) return 19;
        return this.sharedPreferences.getInt("positionLanguage", LanguageHelper.getDefaultPositionLanguage(context));
    }

    /**
     * Changing the language clears cached word meanings in WordReviewDB. An IllegalStateException
     * from that call is swallowed, so the new position stays saved even when the clear fails.
     */
    public void setCurrentLanguagePosition(int position) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("positionLanguage", position).apply();
        try {
            WordReviewDB.clearMeaning();
        } catch (IllegalStateException ignored) {

        }
    }

    /**
     * The default 19 matches the fallback language position used in getCurrentLanguagePosition.
     */
    public int getValueRestartChangeLanguage() {
        return this.sharedPreferences.getInt("valueRestartChangeLanguage", 19);
    }

    public void setValueRestartChangeLanguage(int value) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("valueRestartChangeLanguage", value).apply();
    }

    public boolean isRestartChangeLanguage() {
        return this.sharedPreferences.getBoolean("isRestartChangeLanguage", false);
    }

    public void setRestartChangeLanguage(Boolean value) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("isRestartChangeLanguage", value).apply();
    }

    /**
     * Prefers the name inside the stored User. If getUserData returns null or a User without a
     * name, it uses the separate USER_NAME key, and then "Anonymous".
     */
    public String getUserName() {
        if (this.sharedPreferences == null) return "Anonymous";
        User user = getUserData();
        if (user == null || user.getName() == null) {
            return this.sharedPreferences.getString("USER_NAME", "Anonymous");
        } else {
            return user.getName();
        }
    }

    public void setUserName(String name) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putString("USER_NAME", name).apply();
    }

    /**
     * Reads Settings.Secure.ANDROID_ID once and saves it. Later calls return the saved value from
     * preferences without querying the system again.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        if (this.sharedPreferences == null) return null;
        if (this.sharedPreferences.contains("deviceId")) {
            return sharedPreferences.getString("deviceId", null);
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.sharedPreferences.edit().putString("deviceId", deviceId).apply();
        return deviceId;
    }

    /**
     * The User is stored as JSON under userData. When nothing is stored, User.create receives
     * "{}".
     */
    public User getUserData() {
        String json = sharedPreferences.getString("userData", "{}");
        return User.create(json);
    }

    /**
     * A null user is written as "{}", the same text getUserData uses as its default.
     */
    public void setUserData(User user) {
        String json = "{}";
        if (user != null) json = user.toJson();
        sharedPreferences.edit().putString("userData", json).apply();
    }

    /**
     * A saved cb_black value always wins. Without one, the result follows the system night-mode
     * bit of the current configuration, so it can change when the system theme changes.
     */
    public boolean isNightMode() {
        if (this.sharedPreferences == null) return false;
        boolean darkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        return this.sharedPreferences.getBoolean("cb_black", darkMode);
    }

    public void setNightMode(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("cb_black", b).apply();
    }

    public boolean isStartWithNightMode() {
        return this.sharedPreferences.getBoolean("isStartWithNightMode", false);
    }

    public void setStartWithNightMode(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("isStartWithNightMode", b).apply();
    }

    public boolean isStartWithNightModeColor() {
        return this.sharedPreferences.getBoolean("isStartWithNightModeColor", false);
    }

    public void setStartWithNightModeColor(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("isStartWithNightModeColor", b).apply();
    }

    public boolean isAutoNightMode() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("autoNightMode", false);
    }

    public void setAutoNightMode(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("autoNightMode", b).apply();
    }

    public boolean isShowTipFavorite() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("TIP_FAVORITE", false);
    }

    /**
     * Writes TIP_EXAMPLE, the same key that isShowTipExample reads.
     */
    public void setShowTipFExample(boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("TIP_EXAMPLE", b).apply();
    }

    public void setShowTipFavorite(boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("TIP_FAVORITE", b).apply();
    }

    public boolean isShowTipExample() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("TIP_EXAMPLE", false);
    }

    public boolean isShowTipMachineVoice() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("tip_machine_void", false);
    }

    public void setShowTipMachineVoice(boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("tip_machine_void", b).apply();
    }

    private boolean isMachineVoice() {
        return sharedPreferences.getBoolean("isMachineVoice", false);
    }

    /**
     * Returns true only when the language code is exactly "en".
     */
    public boolean isEnglishOrChinese() {
        String code = getCurrentLanguageCode();
        return code.equals("en");
    }

    public boolean isVietNamese() {
        String code = getCurrentLanguageCode();
        return code.equals("vi");
    }

    public int getCurrentHSKId() {
        return sharedPreferences.getInt("CURRENT_HSK_ID", 0);
    }

    public void setCurrentHSKId(int hskId) {
        sharedPreferences.edit().putInt("CURRENT_HSK_ID", hskId).apply();
    }

    /**
     * Each exam level has its own key: level 3 is stored as KImportedHSKOrTOCFL3. The literal text
     * matches the field of the same name.
     */
    public boolean isImportWordHSKOrTOCFL(int examLevel) {
        return this.sharedPreferences.getBoolean("KImportedHSKOrTOCFL" + examLevel, false);
    }

    public void setImportedHSKOrTOCFL(int examLevel, boolean imported) {
        this.sharedPreferences.edit().putBoolean("KImportedHSKOrTOCFL" + examLevel, imported).apply();
    }

    public String getLetterSpacing() {
        return sharedPreferences.getString(kLetterSpacing, "1");
    }

    public void setLetterSpacing(String val) {
        sharedPreferences.edit().putString(kLetterSpacing, val).apply();
    }

    public long getTimeSale() {
        return sharedPreferences.getLong(kTimeSale, 0);
    }

    public void setTimeSale(long time) {
        sharedPreferences.edit().putLong(kTimeSale, time).apply();
    }

    /**
     * Steps the forced discount through the ladder 0, 30, 40, 50. Nothing happens if the ladder is
     * already at 50, a sale window is currently open, or the app has been opened fewer than 10
     * times. Calling isInForceSale here also refreshes the stored end time.
     */
    public void checkSale() {
        if (getForceSale() == 50 || isInForceSale() || getCountOpenApp() < 10)
            return;
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - getTimeSale();
        // Days since the last sale started, as a fraction. If the last start was 16 days ago, the
        // check is 16.0 > 15 and passes. Exactly 15.0 days does not pass.
        boolean isOver15Day = 1.0 * diff / (24 * 60 * 60 * 1000) > 15;
        // The first step from 0 to 30 has no waiting period. The steps to 40 and to 50 each need
        // more than 15 days since the previous start. Any other state returns without touching the
        // stored values.
        if (getForceSale() == 0) {
            setForceSale(30);
        } else if (getForceSale() == 30 && isOver15Day) {
            setForceSale(40);
        } else if (getForceSale() == 40 && isOver15Day) {
            setForceSale(50);
        } else {
            return;
        }
        // Only after a step: the new sale window starts now, the request flag is cleared and the
        // reminder worker is scheduled.
        setTimeSale(System.currentTimeMillis());
        setRequestCheckSale(false);

        FlashSaleNotificationWorker.Companion.scheduleFlashSaleReminder(context);
    }

    public int getForceSale() {
        return sharedPreferences.getInt(kForceSale, 0);
    }

    public void setForceSale(int percent) {
        sharedPreferences.edit().putInt(kForceSale, percent).apply();
    }

    private long getTimeEnd() {
        return sharedPreferences.getLong(kEndTimeSale, 0);
    }

    private void setTimeEnd(long to) {
        sharedPreferences.edit().putLong(kEndTimeSale, to).apply();
    }


    /**
     * A sale is active strictly after its start, strictly before start plus five hours, and only
     * with a discount above 0. Every call also saves that end time, which isLast5HoursSale reads.
     */
    public boolean isInForceSale() {
        var start = getTimeSale();
        // 5 * 3,600,000 = 18,000,000 ms, which fits in an int before it is added to the long start
        // time.
        var end = getTimeSale() + 5 * 3_600_000;
        setTimeEnd(end);
        var percent = getForceSale();
        long currentTime = System.currentTimeMillis();
        return currentTime > start && currentTime < end && percent > 0;
    }

    /**
     * True when less than five hours remain until the end saved by isInForceSale. This includes
     * any time after the end. With no saved end, the end is 0, so the result is true.
     */
    public boolean isLast5HoursSale() {
        return getTimeEnd() - System.currentTimeMillis() < 5 * 3_600_000;
    }

    public int getAudioSpeed() {
        if (this.sharedPreferences == null) return 10;
        return this.sharedPreferences.getInt("spinner", 10);
    }

    public void setAudioSpeed(int speed) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("spinner", speed).apply();
    }

    public String getTotalNews() {
        return sharedPreferences.getString("TOTAL_NEWS", "");
    }

    public void setTotalNews(String json) {
        sharedPreferences.edit().putString("TOTAL_NEWS", json).apply();
    }

    public boolean isReplayAudio() {
        return sharedPreferences.getBoolean("replay", true);
    }

    public void setReplayAudio(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("replay", b).apply();
    }

    public boolean showedTipListenRepeat() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("tip_listen_repeat", false);
    }

    public void setShowedTipListenRepeat(boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("tip_listen_repeat", b).apply();
    }

    public int getTypePlayAudioManager() {
        return sharedPreferences.getInt("typePlayAudioManager", 0);
    }

    public void setTypePlayAudioManager(int typePlayAudioManager) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("typePlayAudioManager", typePlayAudioManager).apply();
    }

    public int getTipTutorialCard() {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getInt("card_tutorial", 0);
    }

    public void setTipTutorialCard(int value) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("card_tutorial", value).apply();
    }

    public boolean isAutoSpeakWhenSearch() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("isAutoSpeakWhenSearch", true);
    }

    public void setAutoSpeakWhenSearch(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("isAutoSpeakWhenSearch", b).apply();
    }

    public boolean isAutoSpeakFlashCard() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("isAutoSpeakFlashCard", true);
    }

    public void setAutoSpeakFlashCard(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("isAutoSpeakFlashCard", b).apply();
    }

    public boolean isAutoScroll() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("isAutoScroll", false);
    }

    public void setAutoScroll(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("isAutoScroll", b).apply();
    }

    /**
     * Fixed label, not read from preferences.
     */
    public String getLearningLevelLabel() {
        return "GOETHE";
    }

    /**
     * One visibility flag per level under "ShowLevelWordReview-" plus the level. Every level is
     * shown by default.
     */
    public boolean isShowLevelWordReview(int lvl) {
        if (this.sharedPreferences == null) return true;
        return this.sharedPreferences.getBoolean("ShowLevelWordReview-" + lvl, true);
    }

    public void setSortLevelWordReview(String level) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putString("SortLevelWordReview", level).apply();
    }

    /**
     * The default order is kept as text in array form. Callers parse this string.
     */
    public String getSortLevelWordReview() {
        if (this.sharedPreferences == null) return null;
        return this.sharedPreferences.getString("SortLevelWordReview", "[1,2,3,4,5,6,0]");
    }

    public void setShowLevelWordReview(boolean show, int lvl) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("ShowLevelWordReview-" + lvl, show).apply();
    }

    public void setInterstitial(float prob) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putFloat("interstitial", prob).apply();
    }

    public float getInterstitial() {
        if (this.sharedPreferences == null) return 1;
        return this.sharedPreferences.getFloat("interstitial", 1);
    }

    /**
     * The default is 1000 * 60 * 60 = 3,600,000, returned both when the key is missing and when
     * there are no preferences.
     */
    public int getAdpress() {
        if (this.sharedPreferences == null) return 1000 * 60 * 60;
        return this.sharedPreferences.getInt("adpress", 1000 * 60 * 60);
    }

    public void setAdPress(int run) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("adpress", run).apply();
    }

    /**
     * getFloat throws ClassCastException if "banner" holds another type. In that case 1 is
     * returned instead of failing.
     */
    public float getBanner() {
        if (this.sharedPreferences == null) return 1;
        try {
            return this.sharedPreferences.getFloat("banner", 1);
        } catch (ClassCastException ignore) {
            return 1;
        }
    }

    public void setBanner(float prob) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putFloat("banner", prob).apply();
    }

    public String getIdBanner() {
        if (this.sharedPreferences == null) return "YOUR_BANNER_AD_UNIT_ID";
        return this.sharedPreferences.getString("idBanner", "YOUR_BANNER_AD_UNIT_ID");
    }

    public void setIdBanner(String id) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putString("idBanner", id).apply();
    }

    public String getIdInter() {
        if (this.sharedPreferences == null) return "YOUR_INTERSTITIAL_AD_UNIT_ID";
        return this.sharedPreferences.getString("idInterstitial", "YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    public void setIdInter(String id) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putString("idInterstitial", id).apply();
    }

    public String getIdNative() {
        if (this.sharedPreferences == null) return "YOUR_NATIVE_AD_UNIT_ID";
        return this.sharedPreferences.getString("idNativeAds", "YOUR_NATIVE_AD_UNIT_ID");
    }

    public void setIdNative(String id) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putString("idNativeAds", id).apply();
    }

    public String getIdReward() {
        if (this.sharedPreferences == null) return "YOUR_REWARDED_AD_UNIT_ID";
        return this.sharedPreferences.getString("idReward", "YOUR_REWARDED_AD_UNIT_ID");
    }

    /**
     * When nothing is saved, the default is the current language code, worked out fresh on each
     * call.
     */
    public String getOfflineDict() {
        return sharedPreferences.getString("OfflineDictionary", getCurrentLanguageCode());
    }

    public void setOfflineDict(String dict) {
        sharedPreferences.edit().putString("OfflineDictionary", dict).apply();
    }

    public boolean isLimitServerNews() {
        return sharedPreferences.getBoolean(kLimitNews, false);
    }

    public void setLimitServerNews(boolean show) {
        sharedPreferences.edit().putBoolean(kLimitNews, show).apply();
    }

    public int getShowUnderLineHighLightLevel() {
        if (this.sharedPreferences == null) return 1;
        return this.sharedPreferences.getInt("showUnderlineHighlightLevel", 1);
    }

    public void setShowUnderLineHighLightLevel(int lvl) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("showUnderlineHighlightLevel", lvl).apply();
    }

    /**
     * Free news stays available while the counter is below 10 or the stored User reports premium.
     * isPremiumUser is not consulted here. setStreak resets the counter each new day.
     */
    public boolean isLimitFreeNews() {
        boolean isPremium = getUserData().isUserPremium();
        int count = sharedPreferences.getInt(kLimitCount, 0);
        return isPremium || count < 10;
    }

    /**
     * Returns the allowance left after this use. A stored 2 becomes 3 and the method returns 7.
     * Past 10 the result goes negative.
     */
    public int addLimitCount() {
        int count = sharedPreferences.getInt(kLimitCount, 0) + 1;
        setLimitCount(count);
        return 10 - count;
    }

    /**
     * Gives uses back by lowering the counter. With a large enough argument, the stored value can
     * drop below 0.
     */
    public void minusLimitCount(int count) {
        int count2 = sharedPreferences.getInt(kLimitCount, 0) - count;
        setLimitCount(count2);
    }

    public void setLimitCount(int count) {
        sharedPreferences.edit().putInt(kLimitCount, count).apply();
    }

    /**
     * Not-sure and don't-know default to true; remember defaults to false.
     */
    public boolean getNotSure() {
        return sharedPreferences.getBoolean(kNotSure, true);
    }

    public void setNotSure(boolean choose) {
        sharedPreferences.edit().putBoolean(kNotSure, choose).apply();
    }

    public boolean getDontKnow() {
        return sharedPreferences.getBoolean(kDontKnow, true);
    }

    public void setDontKnow(boolean choose) {
        sharedPreferences.edit().putBoolean(kDontKnow, choose).apply();
    }

    public boolean getRemember() {
        return sharedPreferences.getBoolean(kRemember, false);
    }

    public void setRemember(boolean choose) {
        sharedPreferences.edit().putBoolean(kRemember, choose).apply();
    }

    public int getSortingNote() {
        return sharedPreferences.getInt(kSortingNote, 0);
    }

    public void setSortingNote(int choose) {
        sharedPreferences.edit().putInt(kSortingNote, choose).apply();
    }

    /**
     * The key joins the prefix, the type and "true" or "false", for example
     * kFlashcardSettingswtrue. By default the setting is true for type "w" or for cards that are
     * not new. Type "x" with newCard true defaults to false.
     */
    public boolean getFlashcardSettings(String type, boolean newCard) {
        boolean defaultValue = type.equals("w") || !newCard;
        return sharedPreferences.getBoolean(kFlashcardSettings + type + newCard, defaultValue);
    }

    public void setFlashcardSettings(String type, boolean newCard, boolean value) {
        sharedPreferences.edit().putBoolean(kFlashcardSettings + type + newCard, value).apply();
    }

    public boolean isExistDBGrammar() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("isExistDBGrammar", false);
    }

    public void setExistDBGrammar(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("isExistDBGrammar", b).apply();
    }

    /**
     * The default is 1000 * 60 * 5 = 300,000.
     */
    public int getIntervalAdsInter() {
        if (this.sharedPreferences == null) return 1000 * 60 * 5;
        return this.sharedPreferences.getInt("intervalAdsInter", 1000 * 60 * 5);
    }

    public void setIntervalAdsInter(int interval) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("intervalAdsInter", interval).apply();
    }

    public long getLastTimeShowAdsInter() {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getLong("lastTimeShowAdsInter", 0);
    }

    public void setLastTimeShowAdsInter(long timeStamp) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putLong("lastTimeShowAdsInter", timeStamp).apply();
    }

    public long getLastTimeClickAds() {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getLong("lastTimeClickAds", 0);
    }

    public void setLastTimeClickAds(long timeStamp) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putLong("lastTimeClickAds", timeStamp).apply();
    }

    /**
     * The counters under fixed keys starting SHOW_APP_ADS_ share storage with getShowAppAds and
     * setShowAppAds when given the matching package name. getCountShowMaziiAds uses the
     * CLICK_ADS_MAZII key instead, which the generic methods cannot reach.
     */
    public int getCountShowEnglishAds() {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getInt("SHOW_APP_ADS_mobi.belmevex.ennews", 0);
    }

    public int getCountShowChineseAds() {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getInt("SHOW_APP_ADS_mobi.belmevex.cnnews", 0);
    }

    public int getCountShowHanziiAds() {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getInt("SHOW_APP_ADS_com.eup.hanzii", 0);
    }

    public int getCountShowMaziiAds() {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getInt("CLICK_ADS_MAZII", 0);
    }

    public int getCountShowDunnoAds() {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getInt("SHOW_APP_ADS_ai.dunno.dict", 0);
    }

    public void setCountShowEnglishAds(int count) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("SHOW_APP_ADS_mobi.belmevex.ennews", count).apply();
    }

    public void setCountShowChineseAds(int count) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("SHOW_APP_ADS_mobi.belmevex.cnnews", count).apply();
    }

    public void setCountShowHanziiAds(int count) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("SHOW_APP_ADS_com.eup.hanzii", count).apply();
    }

    public void setCountShowMaziiAds(int count) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("CLICK_ADS_MAZII", count).apply();
    }

    public void setCountShowDunnoAds(int count) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("SHOW_APP_ADS_ai.dunno.dict", count).apply();
    }

    /**
     * The key is "SHOW_APP_ADS_" followed by the package name, one counter per package.
     */
    public void setShowAppAds(String packageName, int count) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("SHOW_APP_ADS_" + packageName, count).apply();
    }

    public int getShowAppAds(String packageName) {
        if (this.sharedPreferences == null) return 0;
        return this.sharedPreferences.getInt("SHOW_APP_ADS_" + packageName, 0);
    }

    /**
     * With no preferences, or with the key never written, the app is treated as present.
     */
    public boolean isYoutubeAppExist() {
        return this.sharedPreferences == null || this.sharedPreferences.getBoolean("existYoutube", true);
    }

    public void setYoutubeAppExist(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("existYoutube", b).apply();
    }

    public int getLearningMode() {
        return sharedPreferences.getInt("learningMode", 0);
    }

    /**
     * Saving a different mode marks exam levels 1 to 12 as not imported, so their words are
     * imported again under the new mode. Saving the same mode changes nothing.
     */
    public void setLearningMode(int learningMode) {
        int oldLearningMode = getLearningMode();
        if (learningMode != oldLearningMode) {
            sharedPreferences.edit().putInt("learningMode", learningMode).apply();
            for (int i = 1; i < 13; i++) {
                setImportedHSKOrTOCFL(i, false);
            }
        }
    }

    /**
     * Price text is stored and returned as a plain string with a fixed default. It is not parsed.
     */
    public String getDefaultPriceSub3() {
        return sharedPreferences.getString(kPriceSub3, "\u20ab399,000");
    }

    public void setDefaultPriceSub3(String p) {
        sharedPreferences.edit().putString(kPriceSub3, p).apply();
    }

    public String getDefaultPriceSub12() {
        return sharedPreferences.getString(kPriceSub12, "\u20ab499,000");
    }

    public void setDefaultPriceSub12(String p) {
        sharedPreferences.edit().putString(kPriceSub12, p).apply();
    }

    public String getDefaultPricePremium() {
        return sharedPreferences.getString(kPricePremium, "\u20ab599,000");
    }

    public void setDefaultPricePremium(String p) {
        sharedPreferences.edit().putString(kPricePremium, p).apply();
    }

    public boolean isRandomWord() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("RandomWord", false);
    }

    public void setRandomWord(Boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("RandomWord", b).apply();
    }

    public boolean showedTipTranslate() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("tip_translate", false);
    }

    public boolean showedTipNews() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("tip_news", false);
    }

    public boolean showedTipMain() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("tip_main", false);
    }

    public void setShowedTipMain(boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("tip_main", b).apply();
    }

    public void setShowedTipTranslate(boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("tip_translate", b).apply();
    }

    public void setShowedTipNews(boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("tip_news", b).apply();
    }

    public void setShowedTipWordReview(boolean b) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("tip_word_review", b).apply();
    }

    /**
     * The default mode comes from GlobalHelperKT.SearchingMode.
     */
    public int getSearchingMode() {
        return sharedPreferences.getInt("searchingMode", GlobalHelperKT.SearchingMode.INSTANCE.getSEARCH_DV());
    }

    public void setSearchingMode(int mode) {
        sharedPreferences.edit().putInt("searchingMode", mode).apply();
    }

    /**
     * Maps "1" to "6" to A1 through C2. Any other text, such as "0", "7" or an empty string, falls
     * back to "A1".
     */
    public String getTextEquivalentLevel(String level) {
        switch (level) {
            case "1":
                return "A1";
            case "2":
                return "A2";
            case "3":
                return "B1";
            case "4":
                return "B2";
            case "5":
                return "C1";
            case "6":
                return "C2";
        }
        return "A1";
    }

    /**
     * Same mapping for an int. Values outside 1 to 6 also give "A1".
     */
    public String getTextEquivalentLevel(int level) {
        switch (level) {
            case 1:
                return "A1";
            case 2:
                return "A2";
            case 3:
                return "B1";
            case 4:
                return "B2";
            case 5:
                return "C1";
            case 6:
                return "C2";
        }
        return "A1";
    }

    public boolean showedTipWordReview() {
        if (this.sharedPreferences == null) return false;
        return this.sharedPreferences.getBoolean("tip_word_review", false);
    }

    public int getTypeNotification() {
        if (this.sharedPreferences == null) return 1;
        return this.sharedPreferences.getInt("typeNotification", 1);
    }

    public void setTypeNotification(int typeNotification) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("typeNotification", typeNotification).apply();
    }

    /**
     * A stored value above 1 is reported as 0, so 2 reads back as 0. Values of 1 or lower are
     * returned unchanged.
     */
    public int getTalkIdDe() {
        int id = this.sharedPreferences.getInt("talkId", 0);
        if (id > 1) id = 0;
        return id;
    }

    public void setTalkIdDe(int id) {
        this.sharedPreferences.edit().putInt("talkId", id).apply();
    }

    public int getFontSize() {
        if (this.sharedPreferences == null) return 16;
        return this.sharedPreferences.getInt("fontSize", 16);
    }

    public void setFontSize(int size) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putInt("fontSize", size).apply();
    }

    /**
     * The key depends on the flag, for example FilterSourceNews2Diff or FilterSourceNews2Easy, so
     * each list keeps its own filter.
     */
    public int getFilterSourceNews(boolean isDiff) {
        return sharedPreferences.getInt("FilterSourceNews2" + (isDiff ? "Diff" : "Easy"), 0);
    }

    public void setFilterSourceNews(int source, boolean isDiff) {
        sharedPreferences.edit().putInt("FilterSourceNews2" + (isDiff ? "Diff" : "Easy"), source).apply();
    }

    public int getFilterTopicNews(boolean isDiff) {
        return sharedPreferences.getInt("FilterTopicNews2" + (isDiff ? "Diff" : "Easy"), 0);
    }

    public void setFilterTopicNews(int topic, boolean isDiff) {
        sharedPreferences.edit().putInt("FilterTopicNews2" + (isDiff ? "Diff" : "Easy"), topic).apply();
    }

    /**
     * Sets the difficult list's source and topic to 0, and the easy list's topic to 0. The easy
     * list's source filter is not touched.
     */
    public void resetFilterNews() {
        setFilterSourceNews(0, true);
        setFilterTopicNews(0, true);
        setFilterTopicNews(0, false);
    }

    public boolean isOcrDataExist() {
        return sharedPreferences.getBoolean("isOcrDataExist", false);
    }

    public void setIsOcrDataExist(boolean value) {
        sharedPreferences.edit().putBoolean("isOcrDataExist", value).apply();
    }

    /**
     * A regular expression with one capture group for the src attribute. A newly saved pattern
     * replaces the default.
     */
    public String getGgImagePattern() {
        return sharedPreferences.getString("GG_IMG_PATTERN", "<img class=\"yWs4tf\" alt=\"\" src=\"(.+?)\"\\/>");
    }

    public void setGgImagePattern(String pattern) {
        sharedPreferences.edit().putString("GG_IMG_PATTERN", pattern).apply();
    }

    public void setEnableClickHighlight(boolean c) {
        if (this.sharedPreferences == null) return;
        this.sharedPreferences.edit().putBoolean("enableClickHighlight", c).apply();
    }

    public boolean isEnalbleClickHighlight() {
        return this.sharedPreferences.getBoolean("enableClickHighlight", true);
    }

    /**
     * Compares calendar dates as dd/MM/yyyy text in the default time zone. With nothing saved, the
     * stored time is epoch 0, whose date differs from today, so the result is true.
     */
    public boolean canShowUpdateEmailToday() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String dateString = formatter.format(new Date(sharedPreferences.getLong(kShowUpdateEmailDay, 0)));
        String dateCurrentString = formatter.format(new Date());
        return !dateString.equals(dateCurrentString);
    }

    public void setShowUpdateEmailToday() {
        sharedPreferences.edit().putLong(kShowUpdateEmailDay, System.currentTimeMillis()).apply();
    }


    public void setForYouVideoType(String type) {
        sharedPreferences.edit().putString(kForYouVideoType, type).apply();
    }

    public String getForYouVideoType() {
        return sharedPreferences.getString(kForYouVideoType, "");
    }

    public boolean getRequestCheckSale() {
        return sharedPreferences.getBoolean(kRequestCheckSale, false);
    }

    public void setRequestCheckSale(boolean showed) {
        sharedPreferences.edit().putBoolean(kRequestCheckSale, showed).apply();
    }

    public int getRatingShowCount() {
        return sharedPreferences.getInt(kRatingShowCount, 0);
    }

    public void setRatingShowCount(int time) {
        sharedPreferences.edit().putInt(kRatingShowCount, time).apply();
    }

    /**
     * The opposite test of canShowUpdateEmailToday: true only when the saved mark falls on today's
     * date.
     */
    public boolean isShowPermissionRequestToday() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        String dateCurrentString = formatter.format(new Date());
        String dateString = formatter.format(new Date(sharedPreferences.getLong(kShowNotificationPermissionToday, 0)));
        return dateCurrentString.equals(dateString);
    }

    public void markAsShowPermissionToday() {
        sharedPreferences.edit().putLong(kShowNotificationPermissionToday, System.currentTimeMillis()).apply();
    }

    /**
     * Fills the given SaleOffObject from the stored forced sale, using the same five-hour window
     * and positive-discount check as isInForceSale. Outside the window only the package list is
     * cleared, and all other fields keep their earlier values. The notification text is fetched in
     * both cases.
     */
    public void handleSale(SaleOffObject save) {
        long currentTimes = System.currentTimeMillis();
        int force = getForceSale();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = getTimeSale();
        long end = start + 5 * 3_600_000;
        Pair<String, String> content = FlashSaleProvider.INSTANCE.getNotifyContent(context);

        if (currentTimes > start && currentTimes < end && force > 0) {
            save.setSale(force);

            List<SaleOffObject.SalePackage> salePackages = new ArrayList<>();
            // All three packages get the same discount, as text. A discount of 40 becomes "40" for
            // each.
            salePackages.add(new SaleOffObject.SalePackage("3_months", "" + force));
            salePackages.add(new SaleOffObject.SalePackage("1_year", "" + force));
            salePackages.add(new SaleOffObject.SalePackage("forever", "" + force));

            save.setSalePackage(salePackages);
            // DateFormat.format treats a Long as epoch milliseconds, so the start and end times
            // are written as "yyyy-MM-dd HH:mm:ss" in the default time zone.
            save.setStart(format.format(start));

            // The title and description are the first and second parts of the pair from
            // FlashSaleProvider.
            save.setTitle(content.getFirst());
            save.setLink("");
            save.setImageDrawable(R.drawable.bg_flash_sale);
            save.setDescription(content.getSecond());
            save.setEnd(format.format(end));

        } else {
            save.setSalePackage(new ArrayList<>());
        }
    }
}

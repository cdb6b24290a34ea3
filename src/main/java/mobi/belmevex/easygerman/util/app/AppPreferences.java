/*
 * Typed getters and setters over one SharedPreferences file, which reaches this class as the
 * context and sharedPreferences fields from PreferenceHelper. Each member reads or writes one key
 * with a fixed default, so a key that was never written yields that default (0, false, null, "" or
 * a listed value). Sign-in, ids and note sync are answered from the User that getUserData returns,
 * not from keys here. Lists and objects are kept as Gson JSON strings and parsed again on every
 * read. Every write is edit() then apply(), which updates memory at once and saves to disk in the
 * background, so a read right after a write sees the new value.
 */
package mobi.belmevex.easygerman.util.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam;
import mobi.belmevex.easygerman.model.reward.MissionResponse;
import mobi.belmevex.easygerman.model.user.User;
import mobi.belmevex.easygerman.util.language.LanguageHelper;

/**
 * The same preferences file as PreferenceHelper, with the members the newer screens, workers and
 * adapters read. Premium is never stored here: it is read from the saved user (getUser).
 */
public class AppPreferences extends PreferenceHelper {

    /**
     * Passes both arguments to PreferenceHelper, which supplies the context and sharedPreferences
     * fields every member below uses; the file name decides which store these keys live in.
     */
    public AppPreferences(Context context, String sharedPreferencesName) {
        super(context, sharedPreferencesName);
    }

    // User

    public User getUser() {
        // Each call asks PreferenceHelper for the saved user again, so the account checks below
        // see the latest saved profile.
        return getUserData();
    }

    /** Stores the profile's level picker names (the six Goethe levels) that getLevelName reads. */
    public void prepareLevels() {
        // Reads the level names from resources and stores them as one comma-joined string;
        // getLevelName splits on the comma, so a name that itself contained a comma would shift
        // every later level by one.
        sharedPreferences.edit().putString("levelNames", TextUtils.join(",", context.getResources().getStringArray(R.array.news_level))).apply();
    }

    public String getLevelPrefix() {
        return context.getString(R.string.level);
    }

    /** Level 1 to 6, as prepareLevels stored them. */
    public String getLevelName(int level) {
        // The index is level minus one, so levels 1 to 6 map to positions 0 to 5. Before
        // prepareLevels has run the stored value is "", which splits into one empty element: level
        // 1 then returns "" and any other level throws ArrayIndexOutOfBoundsException, as level 0
        // or a level past the stored count always does.
        return sharedPreferences.getString("levelNames", "").split(",")[level - 1];
    }

    public void saveUser(User user) {
        // Hands the profile to PreferenceHelper's store, which getUser, getUserId, isLoggedIn and
        // the sync checks read back.
        setUserData(user);
    }

    /** The server id of the signed-in user as text, or null when signed out. */
    public String getUserId() {
        // The id is boxed, so a user without an id gives null here rather than "0".
        Integer id = getUser().getId();
        return id == null ? null : String.valueOf(id);
    }

    /** The signed-in user's id for note sync, or "" for a guest; fallback stands for a missing id. */
    public String getSyncUserId(int fallback) {
        User user = getUser();
        // A missing remember token marks a guest, and a guest gets "" whatever the id, so a
        // guest's notes carry no user id.
        if (user.getRememberToken() == null) return "";
        // Example: token present and id 42 gives "42"; token present, id null and fallback 7 gives
        // "7".
        return String.valueOf(user.getId() == null ? fallback : user.getId());
    }

    /** Starts the premium popup's impression counts (today's and all-time) again. */
    public void resetPremiumPopupCount() {
        // Both counters go into one editor and one apply, so they are zeroed together.
        sharedPreferences.edit().putInt("premiumPopupToday", 0).putInt("premiumPopupTotal", 0).apply();
    }

    public String getCountry() {
        // Gives "" when no country has been stored, not null.
        return sharedPreferences.getString("country", "");
    }

    public boolean hasSeenOnboarding() {
        // False until setSeenOnboarding(true) is stored.
        return sharedPreferences.getBoolean("hasSeenOnboarding", false);
    }

    public void setSeenOnboarding(boolean seen) {
        sharedPreferences.edit().putBoolean("hasSeenOnboarding", seen).apply();
    }

    /** Note sync is the premium sync the notebook's sync bar runs: a signed-in premium user's. */
    public boolean isSyncEnabled() {
        User user = getUser();
        // Only the token's presence is checked, so unlike isLoggedIn an empty token still counts
        // here; premium comes from the user object, not from a key in this file.
        return user.getRememberToken() != null && user.isUserPremium();
    }

    public int getLevelGoethe() {
        // Level 1 until setLevelGoethe stores another.
        return sharedPreferences.getInt("levelGoethe", 1);
    }

    public void setLevelGoethe(int level) {
        sharedPreferences.edit().putInt("levelGoethe", level).apply();
    }

    public int getNumberDiamonds() {
        return sharedPreferences.getInt("numberDiamonds", 0);
    }

    public void setNumberDiamonds(int count) {
        sharedPreferences.edit().putInt("numberDiamonds", count).apply();
    }

    public void setTrialsAiUsed(int count) {
        sharedPreferences.edit().putInt("trialsAiUsed", count).apply();
    }

    public int getTrialsAiUsed() {
        return sharedPreferences.getInt("trialsAiUsed", 0);
    }

    /** The AI turns won in the new-year lucky envelope. */
    public int getAiTurns() {
        return sharedPreferences.getInt("aiTurns", 0);
    }

    public void setAiTurns(int count) {
        sharedPreferences.edit().putInt("aiTurns", count).apply();
    }

    public void setTrialNewsIds(List<Integer> ids) {
        sharedPreferences.edit().putString("trialNewsIds", new Gson().toJson(ids)).apply();
    }

    public List<Integer> getTrialNewsIds() {
        // Parsed from the JSON list setTrialNewsIds wrote; intList covers the missing and null
        // cases.
        return intList("trialNewsIds");
    }

    public void setTrialsAnalyticUsed(int count) {
        sharedPreferences.edit().putInt("trialsAnalyticUsed", count).apply();
    }

    public int getTrialsAnalyticUsed() {
        return sharedPreferences.getInt("trialsAnalyticUsed", 0);
    }

    // Language

    public String getDefaultLanguageCode() {
        // Takes the row LanguageHelper picks as default for this context and returns its first
        // column, the code that setCurrentLanguageCode compares against.
        return LanguageHelper.LIST_LANGUAGE[LanguageHelper.getDefaultPositionLanguage(context)][0];
    }

    /** An unknown code leaves the language as it was. */
    public void setCurrentLanguageCode(String code) {
        // Scans LIST_LANGUAGE in order and stores the position of the first row whose first column
        // equals code; a null code matches no row because equals is called on the row's value.
        for (int i = 0; i < LanguageHelper.LIST_LANGUAGE.length; i++) {
            if (LanguageHelper.LIST_LANGUAGE[i][0].equals(code)) {
                setCurrentLanguagePosition(i);
                return;
            }
        }
    }

    public boolean needsLanguageSetup() {
        // Defaults to true, so a fresh install asks for the language until
        // setNeedsLanguageSetup(false) is stored.
        return sharedPreferences.getBoolean("needsLanguageSetup", true);
    }

    public void setNeedsLanguageSetup(boolean needed) {
        sharedPreferences.edit().putBoolean("needsLanguageSetup", needed).apply();
    }

    // Reminders and notifications

    public boolean isNotificationEnabled() {
        // Notifications default to on, while the daily reminder below defaults to off.
        return sharedPreferences.getBoolean("notificationEnabled", true);
    }

    public void setNotificationEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean("notificationEnabled", enabled).apply();
    }

    public boolean isReminderEnabled() {
        return sharedPreferences.getBoolean("reminderEnabled", false);
    }

    public void setReminderEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean("reminderEnabled", enabled).apply();
    }

    public int getReminderHour() {
        // With nothing stored the reminder time is 20:00, this hour with minute 0.
        return sharedPreferences.getInt("reminderHour", 20);
    }

    public void setReminderHour(int hour) {
        sharedPreferences.edit().putInt("reminderHour", hour).apply();
    }

    public int getReminderMinute() {
        return sharedPreferences.getInt("reminderMinute", 0);
    }

    public void setReminderMinute(int minute) {
        sharedPreferences.edit().putInt("reminderMinute", minute).apply();
    }

    public void setSoundEnabled(boolean on) { sharedPreferences.edit().putBoolean("soundEnabled", on).apply(); }

    public void setVibrateEnabled(boolean on) { sharedPreferences.edit().putBoolean("vibrateEnabled", on).apply(); }

    public void setNotificationSettingsShown(boolean shown) { sharedPreferences.edit().putBoolean("notificationSettingsShown", shown).apply(); }

    public boolean isPurchasedTestActive() { return sharedPreferences.getBoolean("purchasedTestActive", false); }

    public boolean isSubscriptionSyncEnabled() { return sharedPreferences.getBoolean("subscriptionSyncEnabled", true); }

    /** The news push topic followed (SubscriptionHelper), or null. */
    public String getNewsTopic() { return sharedPreferences.getString("newsTopic", null); }

    /**
     * SharedPreferences treats putString with null as removing the key, so setNewsTopic(null)
     * brings getNewsTopic back to null.
     */
    public void setNewsTopic(String topic) { sharedPreferences.edit().putString("newsTopic", topic).apply(); }

    public boolean isVocabularyReminderEnabled() { return sharedPreferences.getBoolean("vocabularyReminderEnabled", true); }

    public String getRecentPackWords() {
        // null means nothing has been saved; otherwise it is the JSON text given to
        // saveRecentPackWords, stored as is.
        return sharedPreferences.getString("recentPackWords", null);
    }

    public void saveRecentPackWords(String json) {
        sharedPreferences.edit().putString("recentPackWords", json).apply();
    }

    /** The remote config JSON blocks cached for the notification workers. */
    public void saveNotificationNewUser(String json) {
        // Stored as raw text; each matching getter returns "" until a block is saved, so callers
        // need to handle an empty string before parsing.
        sharedPreferences.edit().putString("notificationNewUser", json).apply();
    }

    public String getNotificationNewUser() {
        return sharedPreferences.getString("notificationNewUser", "");
    }

    public void saveNotificationInActiveUser(String json) {
        sharedPreferences.edit().putString("notificationInActiveUser", json).apply();
    }

    public String getNotificationInActiveUser() {
        return sharedPreferences.getString("notificationInActiveUser", "");
    }

    public void saveNotificationSaleUser(String json) {
        sharedPreferences.edit().putString("notificationSaleUser", json).apply();
    }

    public String getNotificationSaleUser() {
        return sharedPreferences.getString("notificationSaleUser", "");
    }

    public void saveNotificationsDaily(String json) {
        sharedPreferences.edit().putString("notificationsDaily", json).apply();
    }

    public String getNotificationsDaily() {
        return sharedPreferences.getString("notificationsDaily", "");
    }

    public void saveConfigSaleLocal(String json) {
        sharedPreferences.edit().putString("configSaleLocal", json).apply();
    }

    public String getConfigSaleLocal() {
        return sharedPreferences.getString("configSaleLocal", "");
    }

    /** True once the expiry notification of the AI plan has been sent (setNotifyExpired(false)). */
    public boolean isNotificationSent() {
        // Inverted read: notifyExpired defaults to true, so this is false until
        // setNotifyExpired(false) is stored and true after it.
        return !sharedPreferences.getBoolean("notifyExpired", true);
    }

    public void setNotifyExpired(boolean notify) {
        sharedPreferences.edit().putBoolean("notifyExpired", notify).apply();
    }

    public void setExpiredNotifyEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean("expiredNotifyEnabled", enabled).apply();
    }

    public void setLastExpiredNotifyTime(long time) {
        // Writes lastExpiredNotifyTime, a different key from the lastNotifyTime pair below.
        sharedPreferences.edit().putLong("lastExpiredNotifyTime", time).apply();
    }

    public long getLastNotifyTime() {
        // 0 means no time has been stored yet; the same holds for the other long times in this
        // file.
        return sharedPreferences.getLong("lastNotifyTime", 0);
    }

    public void setLastNotifyTime(long time) {
        sharedPreferences.edit().putLong("lastNotifyTime", time).apply();
    }

    public long getLastStreakNotifiedDay() {
        return sharedPreferences.getLong("lastStreakNotifiedDay", 0);
    }

    public void setLastStreakNotifiedDay(long day) {
        sharedPreferences.edit().putLong("lastStreakNotifiedDay", day).apply();
    }

    // Sale state of the workers

    public String getSaleMessage() {
        // null until a sale message is stored under this key.
        return sharedPreferences.getString("saleMessage", null);
    }

    public boolean getCachedSale() {
        return sharedPreferences.getBoolean("cachedSale", false);
    }

    public long getLastSaleCheckTime() {
        return sharedPreferences.getLong("lastSaleCheckTime", 0);
    }

    public String getLastSaleId() {
        return sharedPreferences.getString("lastSaleId", null);
    }

    public boolean isFlashSaleDismissed() {
        return sharedPreferences.getBoolean("flashSaleDismissed", false);
    }

    public boolean isSaleNotificationSent() {
        return sharedPreferences.getBoolean("saleNotificationSent", false);
    }

    public boolean hasNewUserSaleShown() {
        return sharedPreferences.getBoolean("newUserSaleShown", false);
    }

    public boolean isNewUserSaleDone() {
        return sharedPreferences.getBoolean("newUserSaleDone", false);
    }

    public String getPendingNewUserSale() {
        return sharedPreferences.getString("pendingNewUserSale", null);
    }

    /**
     * Writes newUserSalePending, a boolean key separate from the pendingNewUserSale string read
     * above.
     */
    public void setNewUserSalePending(boolean pending) {
        sharedPreferences.edit().putBoolean("newUserSalePending", pending).apply();
    }

    public boolean isSaleAutoDone() {
        return sharedPreferences.getBoolean("saleAutoDone", false);
    }

    public void setSaleAutoFlag(boolean flag) {
        sharedPreferences.edit().putBoolean("saleAutoFlag", flag).apply();
    }

    public long getTimeStartAutoSale() {
        // 0 when no automatic sale start time has been stored.
        return sharedPreferences.getLong("timeStartAutoSale", 0);
    }

    public void setTimeStartAutoSale(long time) {
        sharedPreferences.edit().putLong("timeStartAutoSale", time).apply();
    }

    public void setAutoSalePopup(boolean show) {
        sharedPreferences.edit().putBoolean("autoSalePopup", show).apply();
    }

    public String getAutoSalePopupPercent() {
        // Kept as text, not a number: "" until a percentage string is stored.
        return sharedPreferences.getString("autoSalePopupPercent", "");
    }

    public void setAutoSalePopupPercent(String percent) {
        sharedPreferences.edit().putString("autoSalePopupPercent", percent).apply();
    }

    public String getGiftCode() {
        // The gift code is kept as a JSON string; null when none is stored.
        return sharedPreferences.getString("giftCode", null);
    }

    public void setGiftCode(String giftCodeJson) {
        sharedPreferences.edit().putString("giftCode", giftCodeJson).apply();
    }

    public String getDefaultPriceSub1() {
        // Stored under kPriceSub1; "" when no price has been saved.
        return sharedPreferences.getString("kPriceSub1", "");
    }

    public void setDefaultPriceSub1(String price) {
        sharedPreferences.edit().putString("kPriceSub1", price).apply();
    }

    public boolean isOneMonthPlan() {
        return sharedPreferences.getBoolean("oneMonthPlan", false);
    }

    public void setOneMonthPlan(boolean oneMonth) {
        sharedPreferences.edit().putBoolean("oneMonthPlan", oneMonth).apply();
    }

    public boolean isBillingReady() {
        return sharedPreferences.getBoolean("billingReady", false);
    }

    public boolean isDismissRequested() {
        return sharedPreferences.getBoolean("dismissRequested", false);
    }

    public int getActiveDays() {
        return sharedPreferences.getInt("activeDays", 0);
    }

    public long getLastOpenedTime() {
        // 0 until setLastOpenedTime stores a time.
        return sharedPreferences.getLong("lastOpenedTime", 0);
    }

    public void setLastOpenedTime(long time) {
        sharedPreferences.edit().putLong("lastOpenedTime", time).apply();
    }

    public void setAppTerminatedTime(long time) {
        sharedPreferences.edit().putLong("appTerminatedTime", time).apply();
    }

    public void setLastBackgroundCheckTime(String time) {
        sharedPreferences.edit().putString("lastBackgroundCheckTime", time).apply();
    }

    public void setLockScreenServiceRunning(boolean running) {
        sharedPreferences.edit().putBoolean("lockScreenServiceRunning", running).apply();
    }

    public void clearLifecycleCallback(String callback) {
        // Stores the given text under lifecycleCallback rather than deleting the key; only a null
        // argument removes it, as putString with null does.
        sharedPreferences.edit().putString("lifecycleCallback", callback).apply();
    }

    // Events and rewards

    public int getGameAwardStatus() {
        // 0 until a status is stored; what other values mean is decided by the callers.
        return sharedPreferences.getInt("gameAwardStatus", 0);
    }

    public void setGameAwardStatus(int status) {
        sharedPreferences.edit().putInt("gameAwardStatus", status).apply();
    }

    public int getNewYearStatus() {
        return sharedPreferences.getInt("newYearStatus", 0);
    }

    public void setNewYearStatus(int status) {
        sharedPreferences.edit().putInt("newYearStatus", status).apply();
    }

    public List<MissionResponse> getCachedMissions() {
        // With nothing stored getString returns null and Gson returns null for null input, so
        // callers get null, not an empty list, before saveMissions has run.
        return new Gson().fromJson(sharedPreferences.getString("missions", null),
                new TypeToken<List<MissionResponse>>() {}.getType());
    }

    public void saveMissions(List<MissionResponse> missions) {
        // Serialises the whole list as one JSON string, replacing any earlier one.
        sharedPreferences.edit().putString("missions", new Gson().toJson(missions)).apply();
    }

    // Screens

    public boolean getBoolean(String key, boolean defaultValue) {
        // Reads any boolean key by name with the caller's default; isFlashcardFieldShown goes
        // through it.
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /** Each side of the card keeps its own key: the front under {@code key}, the back under key + "_back". */
    public boolean isFlashcardFieldShown(String key, boolean front) { return getBoolean(front ? key : key + "_back", front); }

    /**
     * Same key mapping as isFlashcardFieldShown: for key "meaning" the front writes "meaning" and
     * the back "meaning_back". Since the read's default equals front, an unset front field shows
     * and an unset back field stays hidden.
     */
    public void setFlashcardFieldShown(String key, boolean front, boolean shown) { sharedPreferences.edit().putBoolean(front ? key : key + "_back", shown).apply(); }

    public int getPopupCount() {
        return sharedPreferences.getInt("popupCount", 0);
    }

    public void setPopupCount(int count) {
        sharedPreferences.edit().putInt("popupCount", count).apply();
    }

    public void setDontShowAgain(boolean dontShow) {
        sharedPreferences.edit().putBoolean("dontShowAgain", dontShow).apply();
    }

    public void setPopupFbShowCount(int count) {
        sharedPreferences.edit().putInt("popupFbShowCount", count).apply();
    }

    public void setPopupShareShowCount(int count) {
        sharedPreferences.edit().putInt("popupShareShowCount", count).apply();
    }

    public Integer getLookupCount() {
        // Boxed from the stored int, so it is 0 rather than null when no count is stored.
        return sharedPreferences.getInt("lookupCount", 0);
    }

    public void setLookupCount(Integer count) {
        sharedPreferences.edit().putInt("lookupCount", count).apply();
    }

    public int getSortOrder() {
        return sharedPreferences.getInt("sortOrder", 0);
    }

    public void setSortOrder(int order) {
        sharedPreferences.edit().putInt("sortOrder", order).apply();
    }

    public String getFilterLevel() {
        // null when no level filter has been stored.
        return sharedPreferences.getString("filterLevel", null);
    }

    public void setFilterLevel(String level) {
        sharedPreferences.edit().putString("filterLevel", level).apply();
    }

    public void setLastReadSource(String source) {
        sharedPreferences.edit().putString("lastReadSource", source).apply();
    }

    /** The free camera scans are limited for users without premium. */
    public boolean isCameraScanLimited() {
        // Defaults to true, so scans stay limited until the key is set to false.
        return sharedPreferences.getBoolean("cameraScanLimited", true);
    }

    public int getCameraScanCount() {
        return sharedPreferences.getInt("cameraScanCount", 0);
    }

    public void setCameraScanCount(int count) {
        sharedPreferences.edit().putInt("cameraScanCount", count).apply();
    }

    /** The offline copy of one user's history of an exam skill. */
    public void saveExamHistory(List<?> history, int idExam, int idSkill, String idUser) {
        // The key joins exam id, skill id and user id, e.g. 3, 2 and "15" give examHistory_3_2_15,
        // so each user and skill keeps its own entry, replaced on each save.
        sharedPreferences.edit().putString("examHistory_" + idExam + "_" + idSkill + "_" + idUser, new Gson().toJson(history)).apply();
    }

    public ArrayList<ObjectGetHistoryExam> getExamHistory(int idExam, int idSkill, String idUser) {
        // Builds the same key as saveExamHistory, with "[]" as default so a missing history parses
        // to an empty list.
        ArrayList<ObjectGetHistoryExam> history = new Gson().fromJson(
                sharedPreferences.getString("examHistory_" + idExam + "_" + idSkill + "_" + idUser, "[]"),
                new TypeToken<ArrayList<ObjectGetHistoryExam>>() {}.getType());
        // Gson yields null for a stored "null", so an empty list is returned then too, and callers
        // can add to the result either way.
        return history != null ? history : new ArrayList<>();
    }

    public void saveTopicScore(int topicId, String score) {
        // One string per topic, keyed topicScore_ plus the id; getTopicScore returns null for a
        // topic never scored.
        sharedPreferences.edit().putString("topicScore_" + topicId, score).apply();
    }

    public String getTopicScore(int topicId) {
        return sharedPreferences.getString("topicScore_" + topicId, null);
    }

    public boolean isOneMonthDialogShown() {
        return sharedPreferences.getBoolean("oneMonthDialogShown", false);
    }

    public void setOneMonthDialogShown(boolean shown) {
        sharedPreferences.edit().putBoolean("oneMonthDialogShown", shown).apply();
    }

    public Integer getTextSizeLevel() {
        // Text size level 1 when none has been stored.
        return sharedPreferences.getInt("textSizeLevel", 1);
    }

    public boolean isShowSpecialChars() {
        return sharedPreferences.getBoolean("showSpecialChars", false);
    }

    public boolean isQuickSearchEnglish() {
        return sharedPreferences.getBoolean("quickSearchEnglish", false);
    }

    /** When the app was first installed, from the package manager. */
    public long getInstallTime() {
        try {
            // firstInstallTime is in milliseconds since the epoch.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package manager cannot find the package the install time is reported as 0.
            return 0;
        }
    }

    public void setAutoCopy(boolean autoCopy) {
        sharedPreferences.edit().putBoolean("autoCopy", autoCopy).apply();
    }

    // News filters and reading

    public List<Integer> getListFilterSourceNews(boolean isDiff) {
        // The flag picks the list: true reads ListFilterSourceNewsDiff, false
        // ListFilterSourceNewsEasy.
        return intList("ListFilterSourceNews" + (isDiff ? "Diff" : "Easy"));
    }

    public List<Integer> getListFilterTopicNews(boolean isDiff) {
        return intList("ListFilterTopicNews" + (isDiff ? "Diff" : "Easy"));
    }

    /** The chosen topic positions of the difficult or the easy news list. */
    public void setListFilterNews(List<Integer> positions, boolean isDiff) {
        // Writes only the topic key, with the same Diff or Easy suffix that getListFilterTopicNews
        // reads back; the source lists are not written here.
        sharedPreferences.edit().putString("ListFilterTopicNews" + (isDiff ? "Diff" : "Easy"), new Gson().toJson(positions)).apply();
    }

    public int getTransType() { return sharedPreferences.getInt("transType", 0); }

    public int getLevelType() { return sharedPreferences.getInt("levelType", 0); }

    public int getNewsLevel() { return sharedPreferences.getInt("newsLevel", 0); }

    public void setNewsLevel(int level) { sharedPreferences.edit().putInt("newsLevel", level).apply(); }

    public int getMaterialLevel() { return sharedPreferences.getInt("materialLevel", 0); }

    public void setMaterialLevel(int level) { sharedPreferences.edit().putInt("materialLevel", level).apply(); }

    /** Free pronunciation checks left. */
    public int getPronunciationCredits() { return sharedPreferences.getInt("pronunciationCredits", 3); }

    /**
     * Callers store the remaining count; with nothing stored the count starts at 3.
     */
    public void setPronunciationCredits(int credits) { sharedPreferences.edit().putInt("pronunciationCredits", credits).apply(); }

    // Account and sync

    /** A user is signed in when the saved user has a remember token. */
    public boolean isLoggedIn() {
        // Both a null and an empty token count as signed out.
        String token = getUser().getRememberToken();
        return token != null && !token.isEmpty();
    }

    public void setLastSyncTime(long time) { sharedPreferences.edit().putLong("lastSyncTime", time).apply(); }

    /**
     * 0 means that list has not been synced yet, as for getLastWordSyncTime.
     */
    public long getLastCategorySyncTime() { return sharedPreferences.getLong("lastCategorySyncTime", 0); }

    public long getLastWordSyncTime() { return sharedPreferences.getLong("lastWordSyncTime", 0); }

    public boolean isTrialEnded() { return sharedPreferences.getBoolean("trialEnded", false); }

    public void setPurchaseChecked(boolean checked) { sharedPreferences.edit().putBoolean("purchaseChecked", checked).apply(); }

    public void setTrialStartTime(long time) { sharedPreferences.edit().putLong("trialStartTime", time).apply(); }

    // Word lists and games

    public int getMatchGameCount() { return sharedPreferences.getInt("matchGameCount", 0); }

    public void setMatchGameCount(int count) { sharedPreferences.edit().putInt("matchGameCount", count).apply(); }

    public int getSortGameCount() { return sharedPreferences.getInt("sortGameCount", 0); }

    public void setSortGameCount(int count) { sharedPreferences.edit().putInt("sortGameCount", count).apply(); }

    public int getSpeakGameCount() { return sharedPreferences.getInt("speakGameCount", 0); }

    public void setSpeakGameCount(int count) { sharedPreferences.edit().putInt("speakGameCount", count).apply(); }

    /**
     * 16 words per page until another count is stored.
     */
    public int getWordsPerPage() { return sharedPreferences.getInt("wordsPerPage", 16); }

    public void setWordsPerPage(int count) { sharedPreferences.edit().putInt("wordsPerPage", count).apply(); }

    public boolean isShowNotRemembered() { return sharedPreferences.getBoolean("showNotRemembered", true); }

    public boolean isShowLearning() { return sharedPreferences.getBoolean("showLearning", true); }

    public boolean isShowRemembered() { return sharedPreferences.getBoolean("showRemembered", true); }

    public boolean isSortAlphabet() { return sharedPreferences.getBoolean("sortAlphabet", false); }

    public void setShowNotRemembered(boolean show) { sharedPreferences.edit().putBoolean("showNotRemembered", show).apply(); }

    public void setShowLearning(boolean show) { sharedPreferences.edit().putBoolean("showLearning", show).apply(); }

    public void setShowRemembered(boolean show) { sharedPreferences.edit().putBoolean("showRemembered", show).apply(); }

    public void setSortAlphabet(boolean sort) { sharedPreferences.edit().putBoolean("sortAlphabet", sort).apply(); }

    public boolean isSpeakIntroShown() { return sharedPreferences.getBoolean("speakIntroShown", false); }

    public void setSpeakIntroShown(boolean shown) { sharedPreferences.edit().putBoolean("speakIntroShown", shown).apply(); }

    public boolean isReadingIntroShown() { return sharedPreferences.getBoolean("readingIntroShown", false); }

    public void setReadingIntroShown(boolean shown) { sharedPreferences.edit().putBoolean("readingIntroShown", shown).apply(); }

    public boolean isFeatureIconAlt() { return sharedPreferences.getBoolean("featureIconAlt", false); }

    public void setLastSlug(String slug) { sharedPreferences.edit().putString("lastSlug", slug).apply(); }

    public int getNotebookStatusFilter() { return sharedPreferences.getInt("notebookStatusFilter", 0); }

    public void setNotebookStatusFilter(int status) { sharedPreferences.edit().putInt("notebookStatusFilter", status).apply(); }

    /**
     * Delay in milliseconds, as setFlashcardSpeed's parameter names it; 2000 by default.
     */
    public int getFlashcardSpeed() { return sharedPreferences.getInt("flashcardSpeed", 2000); }

    public void setFlashcardSpeed(int ms) { sharedPreferences.edit().putInt("flashcardSpeed", ms).apply(); }

    /**
     * Sound defaults to on; setSoundEnabled, near the notification settings, writes this same key.
     */
    public boolean isSoundEnabled() { return sharedPreferences.getBoolean("soundEnabled", true); }

    /**
     * Shared by the list getters: reads a JSON array of integers stored under key.
     */
    private List<Integer> intList(String key) {
        // The "[]" default turns a missing key into an empty list.
        List<Integer> list = new Gson().fromJson(sharedPreferences.getString(key, "[]"), new TypeToken<List<Integer>>() {}.getType());
        // A stored "null" parses to null, so an empty list is returned instead; each call parses a
        // new list, so changing the result does not change what is stored.
        return list != null ? list : new ArrayList<>();
    }
}

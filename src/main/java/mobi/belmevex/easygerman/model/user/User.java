package mobi.belmevex.easygerman.model.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in account as the user service sends it and as it is saved in the preferences
 * ("userData"). Premium comes only from the server's fields: the standard flag or an unexpired
 * premium time, and the same pair for the AI plan. Expiry times are epoch milliseconds.
 */
public class User {
    @SerializedName("id")
    private Integer id;
    @SerializedName("uuid")
    private Integer uid;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("image")
    private String image;
    @SerializedName("remember_token")
    private String rememberToken;
    @SerializedName("is_premium")
    private boolean isPremium;
    @SerializedName("premium_expired")
    private long premiumExpired;
    @SerializedName("is_premium_ai")
    private boolean isPremiumAi;
    @SerializedName("premium_ai_expired")
    private long premiumAiExpired;
    @SerializedName("level")
    private String levelGOETHE;
    @SerializedName("number_diamonds")
    private Integer numberDiamonds;
    @SerializedName("trials_ai_used")
    private Integer trialsAiUsed;
    @SerializedName("trial_news_id")
    private List<Integer> trialNewsId;
    @SerializedName("trials_analytic_used")
    private Integer trialsAnalyticUsed;
    @SerializedName("device_id")
    private List<String> deviceId;

    /** The sign-in method ("google", "facebook"…); null for an email account. */
    private String provider;

    /**
     * Empty, null or malformed JSON gives a user with nothing set, i.e. signed out and free.
     */
    public static User create(String json) {
        try {
            User user = new Gson().fromJson(json, User.class);
            return user != null ? user : new User();
        } catch (JsonParseException e) {
            return new User();
        }
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** The standard plan: the permanent flag, or a premium time not yet past. */
    public boolean isUserPremium() {
        return isPremium || isPremiumDay();
    }

    /** The AI plan: its flag, or an AI premium time not yet past. */
    public boolean isUserPremiumAi() {
        return isPremiumAi || premiumAiExpired > System.currentTimeMillis();
    }

    public boolean isPremiumDay() {
        return premiumExpired > System.currentTimeMillis();
    }

    /** The premium expiry in epoch seconds. */
    public long getPremiumDay() {
        return premiumExpired / 1000;
    }

    public Integer getId() { return id; }
    public Integer getUid() { return uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getRememberToken() { return rememberToken; }
    public boolean isPremium() { return isPremium; }
    public void setPremium(boolean premium) { isPremium = premium; }
    public long getPremiumExpired() { return premiumExpired; }
    public void setPremiumExpired(long premiumExpired) { this.premiumExpired = premiumExpired; }
    public boolean isPremiumAi() { return isPremiumAi; }
    public long getPremiumAiExpired() { return premiumAiExpired; }
    public String getLevelGOETHE() { return levelGOETHE; }
    public Integer getNumberDiamonds() { return numberDiamonds; }
    public Integer getTrialsAiUsed() { return trialsAiUsed; }
    public List<Integer> getTrialNewsId() { return trialNewsId; }
    public Integer getTrialsAnalyticUsed() { return trialsAnalyticUsed; }
    /** The devices signed in to this account. */
    public List<String> getDeviceId() { return deviceId; }
    public String getProvider() { return provider; }
}

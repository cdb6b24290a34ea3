/*
 * Holds one remote configuration object mapped by Gson, where each Java field name is the JSON key
 * unless @SerializedName gives another. Related keys are grouped into nested inner classes (ad
 * unit ids, analytics id, ad probabilities, audio request), and the outer getters return those
 * nested objects as they are, so they are null when their key was absent. No accessor validates or
 * defaults anything, so a missing key leaves the Java default of null, 0, 0f or false.
 */
package mobi.belmevex.easygerman.model.other;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Keeps the class and its fields from being removed or renamed by code shrinking, because the
 * mapping finds JSON keys through the field names by reflection.
 */
@Keep
public class AdsConfigItem {
    /**
     * Filled from the "adsid" key and wraps the per-platform ad unit ids.
     */
    private Adsid adsid;
    /**
     * Read from "premiumProb" as a float; nothing here limits its range.
     */
    private float premiumProb;
    private int tips;
    private AnalyticsConfig ga;
    /**
     * The underscored field names here and below are the JSON keys themselves, so renaming a field
     * changes which key it reads.
     */
    private int version_suggest;
    private AdsProb adsProb;
    /**
     * Public and also reachable through its getter and setter, so callers may read or write it
     * either way.
     */
    public boolean limit_news;
    private Audio audio;
    public String mazii_url;

    public String getGg_img_pattern() {
        return gg_img_pattern;
    }

    public void setGg_img_pattern(String gg_img_pattern) {
        this.gg_img_pattern = gg_img_pattern;
    }

    /**
     * Declared after its own accessors; like limit_news and mazii_url it is public as well as
     * wrapped by a getter and setter.
     */
    public String gg_img_pattern;

    public boolean isLimit_news() {
        return limit_news;
    }

    public void setLimit_news(boolean limit_news) {
        this.limit_news = limit_news;
    }

    public AnalyticsConfig getGa() {
        return ga;
    }

    public void setGa(AnalyticsConfig ga) {
        this.ga = ga;
    }

    public Adsid getAdsid() {
        return adsid;
    }

    public void setAdsid(Adsid adsid) {
        this.adsid = adsid;
    }

    public int getTips() {
        return tips;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }

    /**
     * Wraps exactly one Android object under the "android" key.
     */
    public class Adsid {
        private Android android;

        public Android getAndroid() {
            return android;
        }

        public void setAndroid(Android android) {
            this.android = android;
        }

    }

    /**
     * Here "android" holds a plain string id rather than a nested object.
     */
    public class AnalyticsConfig {
        private String android;

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }
    }

    public class Android {
        /**
         * The getters below use camelCase names such as getNativeMedium, but the mapping uses
         * these underscored field names, so the keys are native_large, native_medium and
         * native_small.
         */
        private String banner, interstitial, native_large, native_medium, native_small;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getInterstitial() {
            return interstitial;
        }

        public void setInterstitial(String interstitial) {
            this.interstitial = interstitial;
        }

        public String getNativeMedium() {
            return native_medium;
        }

        public void setNativeMedium(String native_medium) {
            this.native_medium = native_medium;
        }

        public String getNativeSmall() {
            return native_small;
        }

        public void setNativeSmall(String native_small) {
            this.native_small = native_small;
        }

        public String getNativeLarge() {
            return native_large;
        }

        public void setNativeLarge(String native_large) {
            this.native_large = native_large;
        }
    }

    public float getPremiumProb() {
        return premiumProb;
    }

    public void setPremiumProb(float premiumProb) {
        this.premiumProb = premiumProb;
    }

    public AdsProb getAdsProb() {
        return adsProb;
    }

    public void setAdsProb(AdsProb adsProb) {
        this.adsProb = adsProb;
    }

    public class AdsProb {
        /**
         * The ints are read as whole numbers and the floats as probabilities, with no range check,
         * and the getters return them unchanged.
         */
        private int adpress, intervalAdsInter;
        private float banner, interstitial;
        /**
         * "native" is a reserved word in Java, so the key is mapped onto _native, which is read
         * and written through getNative and setNative.
         */
        @SerializedName("native")
        private float _native;

        public int getIntervalAdsInter() {
            return intervalAdsInter;
        }

        public void setIntervalAdsInter(int intervalAdsInter) {
            this.intervalAdsInter = intervalAdsInter;
        }

        public int getAdpress() {
            return adpress;
        }

        public void setNative(float aNative) {
            _native = aNative;
        }

        public void setAdpress(int adpress) {
            this.adpress = adpress;
        }

        public void setBanner(float banner) {
            this.banner = banner;
        }

        public void setInterstitial(float interstitial) {
            this.interstitial = interstitial;
        }

        public float getNative() {
            return _native;
        }

        public float getBanner() {
            return banner;
        }

        public float getInterstitial() {
            return interstitial;
        }
    }

    public int getVersion_suggest() {
        return version_suggest;
    }

    public void setVersion_suggest(int version_suggest) {
        this.version_suggest = version_suggest;
    }

    public String getMazii_url() {
        return mazii_url;
    }

    public void setMazii_url(String mazii_url) {
        this.mazii_url = mazii_url;
    }

    public Audio getAudio() {return audio;}

    public void setAudio(Audio audio) {this.audio = audio;}

    /**
     * Has only getters, so its values come only from deserialization.
     */
    public class Audio{
        /**
         * Maps the snake_case keys onto camelCase fields; without these annotations the fields
         * would look for requestFile and requestName instead.
         */
        @SerializedName("request_file")
        String requestFile;
        @SerializedName("request_name")
        String requestName;

        public String getRequestFile() {
            return requestFile;
        }

        public String getRequestName() {
            return requestName;
        }
    }
}

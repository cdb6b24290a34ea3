/*
 * Describes one sale offer that is read from JSON and written back to it through a new Gson
 * instance on each call. Whether the sale is running is worked out again from the device clock
 * every time isSale, getSale or the time getters are called, so their results change as time
 * passes without any stored state. getDate turns the two bounds into a short label using app
 * string resources. Each parse failure is printed and then turned into an empty string, false or 0
 * instead of being thrown.
 */
package mobi.belmevex.easygerman.model.other;

import app.ads.inhouse.AdsInHouse;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobi.belmevex.easygerman.R;

/**
 * start and end are text in the form yyyy-MM-dd HH:mm:ss. They are parsed again on every call, in
 * the device's default time zone.
 */
public class SaleOffObject {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("link")
    private String link;
    @SerializedName("active")
    private int active;
    @SerializedName("country")
    private String country;
    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;
    @SerializedName("version")
    private String version;
    @SerializedName("sale")
    private int sale;
    /**
     * A boxed Integer, so it stays null until set; it has no explicit key name.
     */
    private Integer imageDrawable;
    /**
     * Null when the key is absent from the input.
     */
    @SerializedName("sale_package")
    private List<SalePackage> salePackage;
    AdsInHouse.TopAction ads;

    /**
     * Gson returns null for null or empty input and throws on malformed JSON, so callers must
     * handle both cases.
     */
    public static SaleOffObject create(String json) {
        return new GsonBuilder().create().fromJson(json, SaleOffObject.class);
    }

    public String toJson() {
        return new GsonBuilder().create().toJson(this);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Both texts must be non-null and non-empty; for example, a title with an empty description
     * gives false.
     */
    public boolean shouldBeShowSaleLabel() {
        return title != null && !title.isEmpty() && description != null && !description.isEmpty();
    }

    public String getLink() {
        return link;
    }

    /**
     * Hides the stored amount outside the sale window: with sale 30 and the current time after
     * end, this returns 0.
     */
    public int getSale() {
        return isSale()? sale : 0;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getVersion() {
        return version;
    }

    public String getCountry() {
        return country;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @SuppressLint("SimpleDateFormat")
    public String getDate(Context context) {
        if (start == null || end == null) {
            return "";
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd/MM");
        try {
            Date startDate = inputFormat.parse(start);
            Date endDate = inputFormat.parse(end);
            if (startDate == null || endDate == null) {
                return "";
            }
            String startDay = dayMonthFormat.format(startDate);
            String endDay = dayMonthFormat.format(endDate);
            // Compares only day and month, so the year is ignored; for example, bounds at 09:00
            // and 18:00 on the same day give the timeList text, "09:00 - 18:00" and that day's
            // dd/MM.
            if (startDay.equals(endDay)) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                return context.getString(R.string.timeList) + " " + timeFormat.format(startDate) + " - " + timeFormat.format(endDate) + " " + dayMonthFormat.format(startDate);
            }
            // For bounds on different days the result is the date text, a colon, and both dd/MM
            // values.
            return context.getString(R.string.date) + ": " + startDay + " - " + endDay;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setImageDrawable(Integer imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public Integer getImageDrawable() {
        return imageDrawable;
    }

    public void setSalePackage(List<SalePackage> salePackage) {
        this.salePackage = salePackage;
    }

    public List<SalePackage> getSalePackage() {
        return salePackage;
    }

    public void setAds(AdsInHouse.TopAction ads) {
        this.ads = ads;
    }

    public AdsInHouse.TopAction getAds() {
        return ads;
    }

    @SuppressLint("SimpleDateFormat")
    private long convertStringToLong(String text, String format) throws ParseException {
        Date date = new SimpleDateFormat(format).parse(text);
        return date == null ? 0L : date.getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public boolean isSale() {
        if(start == null || end == null) {
            return false;
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            Date startDate = inputFormat.parse(start);
            Date endDate = inputFormat.parse(end);
            Date time = Calendar.getInstance().getTime();
            if (startDate != null && endDate != null) {
                // Both comparisons are strict, so a time exactly equal to start or end counts as
                // outside the sale.
                return time.compareTo(startDate) > 0 && endDate.compareTo(time) > 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the milliseconds left until end, or 0 once end has passed, on a parse failure, or
     * when either bound is null, even though only end is used.
     */
    public long getDateTypeLong() {
        if(start == null || end == null)
            return 0;
        try {
            // This local shadows the field, which is why the field is read as this.end.
            long end = convertStringToLong(this.end, "yyyy-MM-dd hh:mm:ss");
            if(end > System.currentTimeMillis())
                return end - System.currentTimeMillis();
            return 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the start as epoch milliseconds, or 0 when it is null or cannot be parsed.
     */
    public long getStartTimeTypeLong() {
        if(start == null)
            return 0;
        try {
            return convertStringToLong(this.start, "yyyy-MM-dd hh:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the end as epoch milliseconds, or 0 when it is null or cannot be parsed.
     */
    public long getEndTimeTypeLong() {
        if(end == null)
            return 0;
        try {
            return convertStringToLong(this.end, "yyyy-MM-dd hh:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Static, so it can be built without an outer SaleOffObject.
     */
    public static class SalePackage {
        @SerializedName("premium")
        private String premium;
        @SerializedName("percent")
        private String percent;

        public SalePackage(String premium, String percent){
            this.premium = premium;
            this.percent = percent;
        }
        /**
         * The percent is stored as text and parsed on each call: "15" gives 15, while "15%", an
         * empty string or null each give 0.
         */
        public int getPercent() {
            try {
                return Integer.parseInt(percent);
            }catch (NumberFormatException e){
                return 0;
            }
        }

        public String getPremium() {
            return premium;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }
    }
}

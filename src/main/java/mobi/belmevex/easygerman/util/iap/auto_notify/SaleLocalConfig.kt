package mobi.belmevex.easygerman.util.iap.auto_notify

import com.google.gson.annotations.SerializedName

/**
 * Config riêng cho các popup sale.
 *
 * Ví dụ:
 * ```json
 * {
 *   "sale-nu": {
 *     "time-open": 120,
 *     "sale": 30
 *   },
 *   "sale-auto": {
 *     "turn1": {"time-turn": 14400, "time-open": 86400, "time-upgrade": 5, "total-used": 300, "click-ads": 2, "sale": 30},
 *     "turn2": {"time-turn": 172800, "sale": 40},
 *     "turn3": {"time-turn": 172800, "sale": 50}
 *   }
 * }
 * ```
 *
 * Quy tắc map countdown:
 * - `turn1.time-turn` là **delay worker đầu tiên**, không phải tổng thời điểm mở sale đầu tiên.
 * - `turn2.time-turn` và `turn3.time-turn` là **số giây sau khi sale trước đó kết thúc** rồi mới bắn tiếp.
 */
data class SaleLocalConfig(
    @SerializedName("sale-nu")
    val saleNu: SaleNuConfig = SaleNuConfig(),
    @SerializedName("sale-auto")
    val saleAuto: SaleAutoConfig = SaleAutoConfig()
) {
    /**
     * Every field has a default, so Kotlin emits a no-arg constructor and Gson keeps these values
     * for keys absent from the JSON. An explicit null in the JSON still overwrites them.
     */
    data class SaleNuConfig(
        /** Sale mới cho popup 30%, countdown tính từ firstOpenTime. */
        @SerializedName("time-open")
        val secondsSinceFirstOpen: Long = 120L,
        /** Phần trăm giảm giá hiển thị. */
        @SerializedName("sale")
        val salePercent: Int = 30
    )

    /**
     * All durations are in seconds: 4 h = 14400, 24 h = 86400, 20 min = 1200.
     */
    data class FirstSaleAutoConfig(
        /** Delay worker đầu tiên sau khi tất cả điều kiện đã thỏa. */
        @SerializedName("time-turn")
        val delaySeconds: Long = 4 * 60 * 60L,
        /** Tổng thời gian mở app để kích hoạt sale lần đầu. */
        @SerializedName("time-open")
        val secondsSinceFirstOpen: Long = 24 * 60 * 60L,
        /** Tổng thời gian đã ở gói Standard / Premium. */
        @SerializedName("time-upgrade")
        val secondsStayAtPremium: Long = 5L,
        /** Tổng thời gian su dung app. */
        @SerializedName("total-used")
        val totalAppUsageSeconds: Long = 20 * 60L,
        /** Số lần bấm quảng cáo cần đạt để kích hoạt sale. */
        @SerializedName("click-ads")
        val clickAdsToReadNewsCount: Int = 2,
        /** Phần trăm giảm cho sale lần 1. */
        @SerializedName("sale")
        val salePercent: Int = 30
    )

    /**
     * The default gap is 2 days, which is 172800 s.
     */
    data class AdditionalSaleAutoConfig(
        /** Số giây sau khi sale trước đó kết thúc. */
        @SerializedName("time-turn")
        val secondsSinceLastSaleEnd: Long = 2 * 24 * 60 * 60L,
        /** Phần trăm giảm cho sale tiếp theo. */
        @SerializedName("sale")
        val salePercent: Int = 40
    )

    /**
     * turn2 and turn3 share one type and the same default 172800 s gap. They differ only in
     * percent, 40 against 50.
     */
    data class SaleAutoConfig(
        @SerializedName("turn1")
        val firstSale: FirstSaleAutoConfig = FirstSaleAutoConfig(),
        @SerializedName("turn2")
        val secondSale: AdditionalSaleAutoConfig =
            AdditionalSaleAutoConfig(salePercent = 40),
        @SerializedName("turn3")
        val thirdSale: AdditionalSaleAutoConfig =
            AdditionalSaleAutoConfig(
                secondsSinceLastSaleEnd = 2 * 24 * 60 * 60L,
                salePercent = 50
            )
    )
}

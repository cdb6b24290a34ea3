/*
 * Builds the title and body text for a flash-sale notification. It reads the forced sale
 * percentage and a last-five-hours flag from a PreferenceHelper, uses them to choose one of the
 * lazily built maps of title-to-description string resource ids, and picks a random entry from
 * that map. The pair of ids is then resolved through the Context into text. Nothing is cached
 * between calls, so each call reads the preferences again and draws a new random entry.
 */
package mobi.belmevex.easygerman.util.iap

import android.content.Context
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.util.app.PreferenceHelper

object FlashSaleProvider {
    /**
     * Each key is a title string resource id and its value is the matching description id, so one
     * entry always yields a headline and body that belong together; lazy delays building the map
     * until its first read.
     */
    private val FLASH_SALE_DATA: Map<Int, Int> by lazy { mapOf(
        R.string.flash_sale_title1 to R.string.flash_sale_desc1,
        R.string.flash_sale_title2 to R.string.flash_sale_desc2,
        R.string.flash_sale_title3 to R.string.flash_sale_desc3,
        R.string.flash_sale_title4 to R.string.flash_sale_desc4,
        R.string.flash_sale_title5 to R.string.flash_sale_desc5,
        R.string.flash_sale_title6 to R.string.flash_sale_desc6,
        R.string.flash_sale_title7 to R.string.flash_sale_desc7,
        R.string.flash_sale_title8 to R.string.flash_sale_desc8
    ) }

    /**
     * Two entries, so each call picks either pair with equal chance.
     */
    private val FLASH_SALE_30_DATA by lazy { mapOf(
        R.string.title_sale_30_percent_1 to R.string.desc_sale_30_percent_1,
        R.string.title_sale_30_percent_2 to R.string.desc_sale_30_percent_2,
    ) }

    /**
     * Used instead of the map above when isLast5HoursSale returns true.
     */
    private val FLASH_SALE_30_LAST_5_HOURS_DATA by lazy { mapOf(
        R.string.title_sale_30_percent_1_last_5 to R.string.desc_sale_30_percent_1_last_5,
        R.string.title_sale_30_percent_2_last_5 to R.string.desc_sale_30_percent_2_last_5,
    ) }

    private val FLASH_SALE_40_DATA by lazy { mapOf(
        R.string.title_sale_40_percent_1 to R.string.desc_sale_40_percent_1,
        R.string.title_sale_40_percent_2 to R.string.desc_sale_40_percent_2,
    ) }

    private val FLASH_SALE_40_LAST_5_HOURS_DATA by lazy { mapOf(
        R.string.title_sale_40_percent_1_last_5 to R.string.desc_sale_40_percent_1_last_5,
        R.string.title_sale_40_percent_2_last_5 to R.string.desc_sale_40_percent_2_last_5,
    ) }

    private val FLASH_SALE_50_DATA by lazy { mapOf(
        R.string.title_sale_50_percent_1 to R.string.desc_sale_50_percent_1,
        R.string.title_sale_50_percent_2 to R.string.desc_sale_50_percent_2,
    ) }

    private val FLASH_SALE_50_LAST_5_HOURS_DATA by lazy { mapOf(
        R.string.title_sale_50_percent_1_last_5 to R.string.desc_sale_50_percent_1_last_5,
        R.string.title_sale_50_percent_2_last_5 to R.string.desc_sale_50_percent_2_last_5,
    ) }


    fun getNotifyContent(context: Context): Pair<String, String> {
        // Opens preferences under a fixed name; both values that drive the choice below come from
        // this one store.
        val prefsBillingClient = PreferenceHelper(context, "eup.mobi.germannews")
        val forceSale = prefsBillingClient.getForceSale()
        val last5HoursSale = prefsBillingClient.isLast5HoursSale()

        // These empty defaults are returned unchanged when forceSale is not 30, 40 or 50, so a
        // value such as 0 or 20 yields a pair of two empty strings.
        var title = ""
        var desc = ""
        // The last-five-hours flag is checked before the percentage; for example, true with 40
        // draws from FLASH_SALE_40_LAST_5_HOURS_DATA.
        if(last5HoursSale) {
            if (forceSale == 30) {
                // random() throws on an empty collection, which these two-entry maps never are.
                val randomEntry = FLASH_SALE_30_LAST_5_HOURS_DATA.entries.random()
                title = context.getString(randomEntry.key)
                desc = context.getString(randomEntry.value)
            } else if (forceSale == 40) {
                val randomEntry = FLASH_SALE_40_LAST_5_HOURS_DATA.entries.random()
                title = context.getString(randomEntry.key)
                desc = context.getString(randomEntry.value)
            } else if (forceSale == 50) {
                val randomEntry = FLASH_SALE_50_LAST_5_HOURS_DATA.entries.random()
                title = context.getString(randomEntry.key)
                desc = context.getString(randomEntry.value)
            }
        }
        else {
            if (forceSale == 30) {
                val randomEntry = FLASH_SALE_30_DATA.entries.random()
                title = context.getString(randomEntry.key)
                desc = context.getString(randomEntry.value)
            } else if (forceSale == 40) {
                val randomEntry = FLASH_SALE_40_DATA.entries.random()
                title = context.getString(randomEntry.key)
                desc = context.getString(randomEntry.value)
            } else if (forceSale == 50) {
                val randomEntry = FLASH_SALE_50_DATA.entries.random()
                title = context.getString(randomEntry.key)
                desc = context.getString(randomEntry.value)
            }
        }

        return title to desc
    }
}

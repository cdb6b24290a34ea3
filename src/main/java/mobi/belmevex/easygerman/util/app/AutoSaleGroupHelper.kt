package mobi.belmevex.easygerman.util.app

import android.content.Context
import kotlin.math.abs

/**
 * Splits users into four fixed groups by their device id: groups 0 and 1 get the new-user sale,
 * groups 2 and 3 the automatic sale.
 */
object AutoSaleGroupHelper {
    private var group: Int? = null

    fun initialize(context: Context) {
        group = groupOf(PreferenceHelper(context, "eup.mobi.germannews"))
    }

    fun groupOf(prefs: PreferenceHelper): Int = group ?: (abs(prefs.deviceId.orEmpty().hashCode()) % 4)

    fun isEligible(prefs: PreferenceHelper): Boolean = groupOf(prefs) < 2

    fun isInGroup(prefs: PreferenceHelper): Boolean = groupOf(prefs) >= 2
}

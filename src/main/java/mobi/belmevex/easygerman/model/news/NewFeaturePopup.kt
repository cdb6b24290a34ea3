/*
 * Describes a feature popup read from JSON, with text, an action and an enable flag.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class NewFeaturePopup(
    val id: String = "",
    val title: String = "",
    val text: String = "",
    val action: String = "",
    @SerializedName("show_after_active_minutes")
    val showAfterActiveMinutes: Int = 0,
    val enable: Boolean = false,
    @Transient
    val showAfterActiveSecondsOverride: Long = 0L
){
    /**
     * Uses the override when it is positive, otherwise minutes times 60, so 5 minutes gives 300
     * seconds.
     */
    fun showAfterActiveSeconds(): Long =
        if (showAfterActiveSecondsOverride > 0L) showAfterActiveSecondsOverride
        else showAfterActiveMinutes * 60L
}

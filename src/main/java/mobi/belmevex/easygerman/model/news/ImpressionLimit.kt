/*
 * Two integer caps read from the JSON keys per_day and total, both zero by default.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class ImpressionLimit(
    @SerializedName("per_day")
    val perDay: Int = 0,
    @SerializedName("total")
    val total: Int = 0
)

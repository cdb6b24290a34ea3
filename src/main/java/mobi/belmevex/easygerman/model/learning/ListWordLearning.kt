/*
 * Holds one page of word-learning results as Gson reads them. The page's items sit in data, and
 * the nullable fields carry paging details such as page numbers, neighbouring page URLs and
 * totals.
 */
package mobi.belmevex.easygerman.model.learning

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ListWordLearning(
    @SerializedName("current_page") val currentPage: Int?,
    @SerializedName("data") val `data`: ArrayList<WordLearning>,
    @SerializedName("next_page_url") val nextPageUrl: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("per_page") val perPage: Int?,
    @SerializedName("prev_page_url") val prevPageUrl: String?,
    @SerializedName("to") val to: Int?,
    @SerializedName("total") val total: Int?
)

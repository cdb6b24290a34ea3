package mobi.belmevex.easygerman.model.sync.word

import com.google.gson.annotations.SerializedName

/**
 * Reply to adding one word to a server category: the word's server id and where it was filed.
 */
class AddSingleWordResponse(
    @SerializedName("data")
    val data: Data?
) {
    class Data(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("category_local")
        val categoryLocal: String?,
        @SerializedName("category_id")
        val categoryId: Int?
    )
}

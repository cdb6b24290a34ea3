package mobi.belmevex.easygerman.model.reading_notebook

import com.google.gson.annotations.SerializedName

/** A user's notebook of saved news; the default one ("my news") is made by the server. */
class ReadingNotebook(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    var name: String?,
    @SerializedName("is_default")
    val isDefaultNotebook: Boolean = false,
    @SerializedName("items_count")
    var itemsCount: Int = 0
)

package mobi.belmevex.easygerman.model.reading_notebook

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** One page of the news saved in a notebook, and how many there are in all. */
class NotebookNewsResponse(
    @SerializedName("data")
    val data: List<JsonObject>?,
    @SerializedName("total")
    val total: Int?
)

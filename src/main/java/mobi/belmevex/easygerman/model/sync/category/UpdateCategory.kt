/*
 * Mutable Gson body that pairs a category name with its category_id. Both default to null.
 */
package mobi.belmevex.easygerman.model.sync.category

import com.google.gson.annotations.SerializedName

class UpdateCategory(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("category_id")
    var categoryId: Int? = null
)

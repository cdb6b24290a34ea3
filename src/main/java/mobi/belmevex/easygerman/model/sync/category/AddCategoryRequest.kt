/*
 * Gson body that carries a single nullable category name.
 */
package mobi.belmevex.easygerman.model.sync.category

import com.google.gson.annotations.SerializedName

class AddCategoryRequest(
    @SerializedName("name")
    val name: String?
)

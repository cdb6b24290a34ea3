/*
 * Wraps the list of main components, read from the JSON key main_components and empty by default.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class Structure(
    @SerializedName("main_components")
    val mainComponents: List<MainComponent> = emptyList()
)

/*
 * Holds a list of category updates, each pairing a server id with a name.
 */
package mobi.belmevex.easygerman.util.sync

import java.util.ArrayList

data class CategoryUpdates(val listUpdate: ArrayList<CategoryUpdateItem>) {
    data class CategoryUpdateItem(
        val idFromServer: Int,
        val name: String
    )
}

/*
 * Plain holder that groups an access token, a list of integer ids and an integer type.
 */
package mobi.belmevex.easygerman.model.sync

import java.util.ArrayList

class CacheDeleteCategory(
    val accessToKen: String,
    val listId: ArrayList<Int>,
    val type: Int
)

/*
 * Holds a list of history entries parsed from a JSON array; random picks from it prefer an entry
 * flagged isFirst.
 */
package mobi.belmevex.easygerman.model.reward

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

class TransactionHistory : ArrayList<TransactionHistory.History>() {
    data class History(
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("diamonds")
        val diamonds: Int?,
        @SerializedName("key_action")
        val keyAction: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("option")
        val option: String?,
        @SerializedName("user")
        val user: String?
    ) {
        /**
         * Declared outside the constructor, so it is not in equals, hashCode or toString, and no
         * JSON key sets it.
         */
        var isFirst: Boolean = false
    }

    // Prefers the entry flagged as first, otherwise picks a random one.
    fun getRandomHistory(): History? {
        // An empty list with no flagged entry yields null; with several flagged entries the
        // earliest one wins.
        return firstOrNull { it.isFirst } ?: if (isNotEmpty()) get(Random.nextInt(size)) else null
    }

    fun getRandomTime(): Int {
        // The upper bound is exclusive, so this returns 1 through 10.
        return Random.nextInt(1, 11)
    }

}

/*
 * Holds one exam package parsed from JSON by Gson, plus a mutable label set after construction.
 */
package mobi.belmevex.easygerman.model.hsk

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class HSKPackage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("time")
    val time: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("purchase")
    val purchase: Int
) {

    companion object {
        /**
         * TYPE_TOEIC is a String, like the type field, while TYPE_PURCHASE and TYPE_FREE are Ints,
         * like the purchase field.
         */
        const val TYPE_TOEIC = "toeic"
        const val TYPE_PURCHASE = 1
        const val TYPE_FREE = 0

        fun create(json: String): HSKPackage {
            return GsonBuilder().create().fromJson(json, HSKPackage::class.java)
        }
    }

    /**
     * label sits outside the constructor, so equals and hashCode below ignore it, and two packages
     * differing only in label compare equal.
     */
    var label: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HSKPackage) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (time != other.time) return false
        if (type != other.type) return false
        return purchase == other.purchase
    }

    /**
     * Combines the same five fields that equals compares, using the usual multiplier of 31, so
     * equal packages always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + time
        result = 31 * result + type.hashCode()
        result = 31 * result + purchase
        return result
    }

    /**
     * Returns JSON rather than a readable dump; label is included when set and left out when null,
     * since Gson skips nulls by default.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this)
    }
}

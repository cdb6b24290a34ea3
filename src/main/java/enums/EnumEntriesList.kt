/*
 * Gives a read-only list view over an array of enum constants. Membership and index lookups go by
 * ordinal instead of scanning the array, and serialization goes through SerializedEnumEntries.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList(private val entries: Array<out Enum<*>>) : AbstractList<Enum<*>>(), EnumEntries<Enum<*>>, Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): Enum<*> {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: Enum<*>): Boolean = containsEnum(element)

    /**
     * Each constant sits at its ordinal in its own values array, so checking that one slot decides
     * membership. A constant of another enum type with the same ordinal fails the identity check.
     */
    fun containsEnum(element: Enum<*>): Boolean = entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: Enum<*>): Int = indexOfEnum(element)

    fun indexOfEnum(element: Enum<*>): Int {
        val ordinal = element.ordinal
        if (entries.getOrNull(ordinal) != element) {
            return -1
        }
        return ordinal
    }

    override fun lastIndexOf(element: Enum<*>): Int = lastIndexOfEnum(element)

    /**
     * Enum constants are unique, so the first index is also the last.
     */
    fun lastIndexOfEnum(element: Enum<*>): Int = indexOf(element)

    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}

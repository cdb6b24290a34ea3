/*
 * Stores only the enum class, taken from the array's component type. On deserialization it
 * rebuilds the entries from that class's constants.
 */
package enums

import java.io.Serializable

class SerializedEnumEntries(entries: Array<out Enum<*>>) : Serializable {
    private val enumClass: Class<*>

    init {
        enumClass = entries::class.java.getComponentType()!!
    }

    private fun readResolve(): Any = EnumEntriesFactory.of(enumClass.getEnumConstants() as Array<out Enum<*>>)

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}

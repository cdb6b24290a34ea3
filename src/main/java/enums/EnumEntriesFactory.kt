/*
 * Wraps an array of enum constants as an EnumEntries list.
 */
package enums

public object EnumEntriesFactory {
    public fun of(entries: Array<out Enum<*>>): EnumEntries<Enum<*>> {
        return EnumEntriesList(entries)
    }
}

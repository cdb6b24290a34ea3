package app.datastore

/**
 * Preferences provides a data structure for reading values in Preferences DataStore.
 */
abstract class Preferences {
  /**
   * Returns the value of the preference corresponding to the given [key], or `null` if
   * there is no value corresponding to [key].
   */
  abstract operator fun get(key: PreferenceKey<*>): Any?

  /**
   * Returns a map of [PreferenceKey], [Object] pairs with an entry for each mapping
   * in this [Preferences].
   */
  abstract fun asMap(): Map<PreferenceKey<*>, Any>

  /**
   * Metadata for the entry in [Preferences]
   */
  class PreferenceKey<T>(
    /**
     * Name of the preference
     */
    val name: String,
  ) {
    // Keys compare by name only, so two keys with the same name but different T address the same
    // entry.
    override fun equals(other: Any?): Boolean {
      return if (other is PreferenceKey<*>) {
        name == other.name
      } else {
        false
      }
    }

    override fun hashCode(): Int {
      return name.hashCode()
    }

    override fun toString(): String {
      return name
    }
  }

  abstract class PreferenceType

  /**
   * Returns a new [MutablePreferences] with the current state.
   */
  fun toMutablePreferences(): MutablePreferences {
    // The map is copied, so edits to the result leave this instance unchanged. Passing false gives
    // an unfrozen copy, while toPreferences passes true for a frozen one.
    return MutablePreferences(asMap().toMutableMap(), false)
  }

  /**
   * Returns a frozen copy of the current state.
   */
  fun toPreferences(): Preferences {
    return MutablePreferences(asMap().toMutableMap(), true)
  }
}

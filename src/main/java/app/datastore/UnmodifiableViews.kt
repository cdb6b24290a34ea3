/*
 * Gives read-only views; the set view wraps a copy, while the map view shows later changes to the
 * source map.
 */
package app.datastore

import java.util.Collections

internal object UnmodifiableViews {
  fun <T> unmodifiableSet2(set: Set<T>): Set<T> {
    return Collections.unmodifiableSet<T>(set.toSet())
  }

  fun <K, V> unmodifiableMap2(map: Map<K, V>): Map<K, V> {
    return Collections.unmodifiableMap<K, V>(map)
  }
}

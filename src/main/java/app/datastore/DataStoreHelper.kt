/*
 * Edits DataStore preferences by copying the current snapshot into a mutable one, running the
 * transform on it, and storing the result.
 */
package app.datastore

import androidx.datastore.core.DataStore

object DataStoreHelper {
    suspend fun editPreferences(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences  {
        return store.updateData({ p ->
            val prefs = p.toMutablePreferences()
            transform.invoke(prefs)
            prefs
        })
    }
}

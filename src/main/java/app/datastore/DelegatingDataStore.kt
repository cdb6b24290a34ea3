/*
 * Wraps another preferences DataStore: it reads the delegate's data flow and forwards updates, and
 * each transform's result is cast to MutablePreferences and frozen before the delegate stores it.
 */
package app.datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class DelegatingDataStore(delegate: DataStore<Preferences>) : DataStore<Preferences> {
  /** The delegate DataStore for all member functions.  */
  private val delegate: DataStore<Preferences>

  init {
    this.delegate = delegate
  }

  override val data: Flow<Preferences>
    get() = delegate.data

  override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
    return delegate.updateData({ prefs: Preferences ->
      val mutablePreferences: MutablePreferences =
        transform.invoke(prefs) as MutablePreferences
      mutablePreferences.freeze()
      mutablePreferences
    })
  }
}

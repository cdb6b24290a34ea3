/*
 * Exposes a boolean status that mirrors the tracker status reached through
 * StatusManager.getInstance().
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import mobi.belmevex.easygerman.base.BaseViewModel
import state.StatusManager

class StatusViewModel(application: Application) : BaseViewModel(application) {

    private val statusLazy = lazy { createStatus() }
    val status: MediatorLiveData<Boolean>
        get() = statusLazy.value

    private fun createStatus() = MediatorLiveData<Boolean>()

    /**
     * When the manager, tracker or status source is null, no source is added and status keeps no
     * value.
     */
    init {
        // Forward the shared status into this view model
        StatusManager.getInstance()?.getTracker()?.getStatus()
            ?.let { source -> status.addSource(source) { status.postValue(it) } }
    }
}

/*
 * Forwards the connection state from NetworkHelper's state holder into its own MediatorLiveData,
 * so observers can watch it through a ViewModel. If any link of that chain is null at creation, no
 * source is added and isConnected never gets a value.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.util.network.NetworkHelper

class NetworkStateViewModel(application: Application) : BaseViewModel(application)  {

    val isConnected: MediatorLiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    init {
        NetworkHelper.instance?.netWorkStateHolder?.isConnected?.let { connected ->
            isConnected.addSource(connected) { isConnected.postValue(it) }
        }
    }
}

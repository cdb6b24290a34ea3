/*
 * Holds the current connection flag as observable LiveData; only updateNetworkState writes it.
 */
package mobi.belmevex.easygerman.util.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NetWorkStateHolder {
    private val _isConnected: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val isConnected: LiveData<Boolean>
        get() = _isConnected

    fun updateNetworkState(state: Boolean) {
        // postValue accepts calls from any thread.
        _isConnected.postValue(state)
    }
}

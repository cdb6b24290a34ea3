/*
 * Decides whether the device has a usable network and publishes that flag into a
 * NetWorkStateHolder. A single shared instance is built lazily from the application context.
 * Constructing it posts the current state at once, and each later updateState call re-reads
 * connectivity and posts again.
 */
package mobi.belmevex.easygerman.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import mobi.belmevex.easygerman.google.admob.AnalyticsApp

class NetworkHelper(private val context: Context) {
    val netWorkStateHolder: NetWorkStateHolder by lazy { NetWorkStateHolder() }

    init {
        updateState()
    }
    private val isConnected: Boolean
        get() = isNetWork(context)
    companion object  {
        // Null when AnalyticsApp has no instance, so callers must use safe calls.
        val instance by lazy {
            AnalyticsApp.getInstance()?.let {
                NetworkHelper(
                    it
                )
            }
        }

        @JvmStatic
        fun isNetWork(context: Context?): Boolean {
            val manager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false

            // On API 23 and up, only Wi-Fi, cellular, Ethernet or Bluetooth transports count; no
            // active network or no capabilities means false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = manager.activeNetwork ?: return false
                val activeNetwork = manager.getNetworkCapabilities(network) ?: return false
                return when {
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                    else -> false
                }
            }

            // Older releases fall back to the legacy NetworkInfo connected flag.
            return manager.activeNetworkInfo?.isConnected ?: false
        }
    }
    fun updateState() {
        netWorkStateHolder.updateNetworkState(isConnected)
    }
}

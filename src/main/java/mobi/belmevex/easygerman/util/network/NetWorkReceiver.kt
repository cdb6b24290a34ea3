/*
 * Listens for connectivity-change broadcasts and refreshes the shared NetworkHelper state, so
 * observers of its holder see the new connection status.
 */
package mobi.belmevex.easygerman.util.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetWorkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == NETWORK_STATE_ACTION) {
            NetworkHelper.instance?.updateState()
        }
    }

    companion object {
        const val NETWORK_STATE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
    }
}

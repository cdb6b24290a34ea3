/*
 * Handles a broadcast by stopping the video download through VideoDownloadHelper, then removing
 * the notification posted under id 102 from the notification manager.
 */
package mobi.belmevex.easygerman.util.videos

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import th.VideoDownloadHelper

class StopDownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        VideoDownloadHelper.stopDownload(context)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(102)
    }
}

package update

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import mobi.belmevex.easygerman.R

/** What a returning screen reported about the YouTube app: whether it needs updating. */
class AppUpdateResult(private val needsUpdate: Boolean) {
    fun needsUpdate(): Boolean = needsUpdate

    fun createDialog(activity: Activity, style: Int): Dialog =
        AlertDialog.Builder(activity, style).setView(R.layout.app_update_dialog).create()
}

/** Reads the result a screen returned (extra "needs_update"). */
object AppUpdateParser {
    @JvmStatic
    fun parse(data: Intent): AppUpdateResult = AppUpdateResult(data.getBooleanExtra("needs_update", false))
}

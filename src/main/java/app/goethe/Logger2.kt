package app.goethe

import android.util.Log

/**
 * The app's debug log: one line under a tag.
 */
object Logger2 {
    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.d(tag, message ?: "null")
    }
}

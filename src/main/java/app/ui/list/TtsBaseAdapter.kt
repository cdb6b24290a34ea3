package app.ui.list

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.AppPreferences

/**
 * Base adapter with a shared speaker and app preferences.
 */
abstract class TtsBaseAdapter(
    private val context: Context,
    activityResultRegistry: ActivityResultRegistry,
    lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Each adapter instance builds its own speaker at construction. */
    val speaker = SpeakTextHelper(context)

    protected val prefs: AppPreferences = AppPreferences(context, "eup.mobi.germannews")
}

package app.ui.list

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.goethe.Speaker
import mobi.belmevex.easygerman.util.app.AppPreferences

/**
 * Base adapter with a shared [Speaker] and app preferences.
 */
abstract class TtsBaseAdapter(
    private val context: Context,
    activityResultRegistry: ActivityResultRegistry,
    lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each adapter instance builds its own Speaker at construction, tied to the given registry and
     * lifecycle owner. The speech-rate callback is a no-op.
     */
    val speaker = Speaker(
        context = context,
        initialSpeechRate = { },
        activityResultRegistry = activityResultRegistry,
        lifecycleOwner = lifecycleOwner,
    )

    protected val prefs: AppPreferences = AppPreferences(context, "eup.mobi.germannews")
}

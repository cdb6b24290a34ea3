package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the app process (ProcessLifecycleOwner): [isInForeground] is true between its start and
 * stop, and [onForeground] runs each time the app comes to the foreground.
 */
class LifecycleCallbackObserver(private val onForeground: () -> Unit) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
        onForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
    }

    companion object {
        @JvmStatic
        var isInForeground = false
            private set
    }
}

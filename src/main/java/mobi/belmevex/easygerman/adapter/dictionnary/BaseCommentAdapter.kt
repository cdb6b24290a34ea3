/*
 * Abstract base for RecyclerView adapters that share a speech helper and a preference store, both
 * created from the adapter's context, plus a parent-based inflation shortcut.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.PreferenceHelper

abstract class BaseCommentAdapter(
    private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val speakTextHelper = SpeakTextHelper(context)
    protected val preferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")

    /**
     * Inflates with the parent's context and without attaching, so the RecyclerView attaches the
     * view itself while layout params still come from the parent.
     */
    fun ViewGroup.getViewInflater(@LayoutRes layoutRes: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutRes, this, false)
    }

    /**
     * The speech helper is created with the adapter, so the owner must call this when the list is
     * no longer needed.
     */
    open fun shutDownSpeak() {
        speakTextHelper.shutdown()
    }
}

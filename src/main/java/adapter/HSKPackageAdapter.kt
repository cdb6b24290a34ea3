/*
 * Lists packages, each as a centred text cell with its label, or its name when label is null, and
 * a state line. A package whose id is a key of the map given to setPackages counts as downloaded:
 * it shows its progress from answers on colorHSK1 and opens IntroHSKActivity with its id, names
 * and level. Any other package shows the download text on colorHSK6 and goes to onDownload with
 * its position.
 */
package adapter

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.hsk.IntroHSKActivity
import mobi.belmevex.easygerman.base.BaseAdapter
import mobi.belmevex.easygerman.model.hsk.HSKAnswer
import mobi.belmevex.easygerman.model.hsk.HSKPackage

/**
 * The exam packages in a grid: a downloaded one opens its intro (with the progress of its last
 * answers), any other is handed to [onDownload].
 */
class HSKPackageAdapter(
    context: Context,
    scope: CoroutineScope,
    private val level: Int,
    private val answers: HashMap<Int, HSKAnswer>,
    private val onDownload: (Int, HSKPackage) -> Unit
) : BaseAdapter<RecyclerView.ViewHolder, HSKPackage>(context, scope) {
    private var downloaded: Map<Int, HSKPackage> = emptyMap()
    private var changed = false

    fun setPackages(packages: Map<Int, HSKPackage>) {
        // Only the key sets are compared, e.g. keys {1, 2} after {1} set changed, while the same
        // ids with other packages do not. Nothing is redrawn here; the caller checks hasChanges
        // and calls updateDownloadState.
        changed = packages.keys != downloaded.keys
        downloaded = packages
    }

    fun hasChanges() = changed

    fun updateDownloadState() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(16, 32, 16, 32)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun bindView(viewHolder: RecyclerView.ViewHolder, position: Int, viewType: Int, item: HSKPackage) {
        val view = viewHolder.itemView as TextView
        val isDownloaded = downloaded.containsKey(item.id)
        // E.g. a stored progress of 40 shows "40%"; a downloaded package with no answers shows
        // "0%".
        val state = if (isDownloaded) "${answers[item.id]?.progress ?: 0}%" else context.getString(R.string.download)
        view.text = "${item.label ?: item.name}\n$state"
        view.setBackgroundColor(if (isDownloaded) colorHSK1 else colorHSK6)
        view.setOnClickListener {
            // position is the one captured when this listener was set at bind.
            if (!isDownloaded) onDownload(position, item)
            else context.startActivity(Intent(context, IntroHSKActivity::class.java).apply {
                putExtra("id", item.id)
                putExtra("hskName", item.label ?: item.name)
                putExtra("examName", item.name)
                putExtra("hskLevel", level)
            })
        }
    }
}

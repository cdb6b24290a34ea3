/*
 * Shows a list of past HSK exam answers, one row each, with the time taken, a colour for the
 * adapter's level and the score out of 990 as text and as a progress bar. Tapping a row plays a
 * scale animation, loads that answer into the shared exam object, opens the result screen in
 * review mode and then fires the optional callback.
 */
package mobi.belmevex.easygerman.adapter.hsk_exam

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.hsk.ResultHSKExamActivity
import mobi.belmevex.easygerman.base.BaseAdapter
import mobi.belmevex.easygerman.model.hsk.HSKAnswer
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.util.language.HskStringHelper
import mobi.belmevex.easygerman.util.app.AnimationHelperKT

class HistoryHSKAdapter(
    context: Context, scope: CoroutineScope,
    private val hskExam: HSKExam?,
    private val levelHSK: Int,
    private val onItemClick: (() -> Unit)? = null
) : BaseAdapter<HistoryHSKAdapter.ViewHolder, HSKAnswer>(context, scope) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.getViewInflater(R.layout.item_hsk_history))

    override fun bindView(holder: ViewHolder, position: Int, viewType: Int, itemData: HSKAnswer) {
        // The stored timestamp is multiplied by 1000 before formatting, so 1700000000 is passed on
        // as 1700000000000.
        holder.tvDate.text = HskStringHelper.timeToDate(itemData.timeStamp * 1000, "yyyy/MM/dd HH:mm")
        // The colour depends on the adapter's level, not on the item, so every row in one list
        // gets the same colour; any level outside 1 to 5, such as 0 or 7, falls through to
        // colorHSK6.
        holder.lnLabelColor.setBackgroundColor(
            when (levelHSK) {
                1 -> colorHSK1
                2 -> colorHSK2
                3 -> colorHSK3
                4 -> colorHSK4
                5 -> colorHSK5
                else -> colorHSK6
            }
        )

        // toInt truncates the score, so 734.8 is shown as "734/990".
        val text = (itemData.score.toInt().toString() + "/990")
        holder.tvMarkResult.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

        holder.pgHistory.apply {
            // Setting max before progress keeps the value from being clamped to a smaller earlier
            // max.
            max = 990
            progress = itemData.score.toInt()
        }

        holder.itemView.setOnClickListener { v ->
            AnimationHelperKT.scaleAnimation(v, {
                // The answer is applied before the result screen starts; with a null exam nothing
                // is applied but the screen still opens.
                hskExam?.applyHSKAnswer(itemData)
                val intent = Intent(context, ResultHSKExamActivity::class.java)
                intent.putExtra("isReview", true)
                context.startActivity(intent)
                onItemClick?.invoke()
            }, 0.95f)
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lnLabelColor: LinearLayout = itemView.findViewById(R.id.lnLabelColor)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvMarkResult: TextView = itemView.findViewById(R.id.tvMarkResult)
        val tvResult: TextView = itemView.findViewById(R.id.tvResult)
        val pgHistory: ProgressBar = itemView.findViewById(R.id.pgHistory)
    }
}

/*
 * Binds answer-sheet rows from list. Each row's typeView picks either a header text view or a
 * six-column grid. A grid gets one square cell per entry of the row's list2, coloured by the
 * entry's status. A tap on a cell passes its posFragment and indexPart to onItemClick.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.exams.answer.ObjectAnswerBsExam
import mobi.belmevex.easygerman.model.exams.answer.ObjectAnswerBsExam2

/**
 * The answer sheet of the exam overview: a header row, then per exam part a grid of numbered
 * questions, coloured by their state. A tap reports the page of the question and its part.
 */
class AnswerAdapter(
    private val context: Context,
    typeView: Int,
    idSkill: Int,
    level: Int,
    time: Long,
    score: Float,
    maxScore: Float,
    passScore: Float,
    countCorrect: Int,
    countQuestion: Int,
    private val list: ArrayList<ObjectAnswerBsExam>,
    isShowAnswer: Boolean,
    examType: String?,
    private val onItemClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = list.size

    /**
     * The enum ordinal of typeView serves as the view type, which onCreateViewHolder compares with
     * TEXTVIEW; any other value gets a grid.
     */
    override fun getItemViewType(position: Int) = list[position].typeView.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == ObjectAnswerBsExam.StatusChoose.TEXTVIEW.ordinal) {
            TextView(context).apply {
                setPadding(32, 24, 32, 8)
                text = context.getString(R.string.submit)
            }
        } else {
            GridLayout(context).apply { columnCount = 6; setPadding(16, 8, 16, 8) }
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows are plain TextViews that keep their fixed text, so binding stops here for
        // them.
        val grid = holder.itemView as? GridLayout ?: return
        // A recycled grid still holds the cells of the row it showed before, so they are removed
        // before the new ones are added.
        grid.removeAllViews()
        for (item in list[position].list2) {
            grid.addView(TextView(context).apply {
                text = item.textShow
                gravity = Gravity.CENTER
                // Only NORMAL cells have black text on light grey; the other three states get
                // white text on a coloured fill.
                setTextColor(if (item.status == ObjectAnswerBsExam2.StatusChoose.NORMAL) Color.BLACK else Color.WHITE)
                setBackgroundColor(
                    when (item.status) {
                        ObjectAnswerBsExam2.StatusChoose.NORMAL -> Color.LTGRAY
                        ObjectAnswerBsExam2.StatusChoose.CORRECT -> Color.parseColor("#426B48")
                        ObjectAnswerBsExam2.StatusChoose.WRONG -> Color.parseColor("#F26666")
                        ObjectAnswerBsExam2.StatusChoose.CHOOSE -> ContextCompat.getColor(context, R.color.colorPrimary)
                    }
                )
                // 40 dp in pixels by screen density, e.g. 120 px at density 3; the margins and
                // paddings here are raw pixels.
                val size = (40 * context.resources.displayMetrics.density).toInt()
                layoutParams = GridLayout.LayoutParams().apply { width = size; height = size; setMargins(8, 8, 8, 8) }
                setOnClickListener { onItemClick(item.posFragment, item.indexPart) }
            })
        }
    }
}

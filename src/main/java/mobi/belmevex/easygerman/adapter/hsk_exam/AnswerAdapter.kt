/*
 * Lists lettered answer rows for one question and stores the tapped row in the shared Children
 * object. The explanation screen later reads that object to color the right and wrong rows.
 */
package mobi.belmevex.easygerman.adapter.hsk_exam

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import mobi.belmevex.easygerman.activity.hsk.ExplainHSKExamActivity
import mobi.belmevex.easygerman.base.BaseAdapter
import mobi.belmevex.easygerman.model.hsk.HSKExam

/**
 * The answers of a package question with one sub-question: a tap chooses the answer and moves on;
 * on the explanation screen the right answer is green and a wrong choice red.
 */
class AnswerAdapter(
    context: Context,
    scope: CoroutineScope,
    private val children: HSKExam.Children,
    private val nextQuestionListener: (() -> Unit)?
) : BaseAdapter<RecyclerView.ViewHolder, String>(context, scope) {
    /**
     * This is decided once from the hosting context's class. Inside ExplainHSKExamActivity the
     * rows are read-only.
     */
    private val showResult = context is ExplainHSKExamActivity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply {
            setPadding(32, 24, 32, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun bindView(viewHolder: RecyclerView.ViewHolder, position: Int, viewType: Int, item: String) {
        val view = viewHolder.itemView as TextView
        // 'A' + position gives the letter: position 0 shows "A. " and position 2 shows "C. ". The
        // answer text itself is parsed as HTML.
        view.text = HtmlCompat.fromHtml("${'A' + position}. $item", HtmlCompat.FROM_HTML_MODE_LEGACY)
        view.setBackgroundColor(
            when {
                // The correct-answer check comes first, so a chosen right answer shows green
                // rather than red.
                showResult && position == children.correctAnswer -> Color.parseColor("#A5D6A7")
                showResult && position == children.chosenPosition -> Color.parseColor("#EF9A9A")
                position == children.chosenPosition -> Color.parseColor("#90CAF9")
                else -> Color.TRANSPARENT
            }
        )
        view.setOnClickListener {
            if (showResult) return@setOnClickListener
            children.chosenPosition = position
            // Every row rebinds, so the previously chosen row loses its color before the next
            // question is requested.
            notifyDataSetChanged()
            nextQuestionListener?.invoke()
        }
    }
}

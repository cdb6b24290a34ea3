package mobi.belmevex.easygerman.adapter.hsk_exam

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import mobi.belmevex.easygerman.base.BaseAdapter
import mobi.belmevex.easygerman.custom_view.hsk_view.MiniAnswerView
import mobi.belmevex.easygerman.model.hsk.HSKExam

/**
 * The sub-questions of a grouped package question, one answer card each, numbered from
 * [startIndex]. Answering one scrolls on to the next; after the last the question is done.
 */
class QuestionAdapter(
    context: Context,
    scope: CoroutineScope,
    type: Int,
    private val startIndex: Int,
    private val nextQuestionListener: (() -> Unit)?
) : BaseAdapter<RecyclerView.ViewHolder, HSKExam.Children>(context, scope) {
    private var selectedPosition = 0
    private var answerEnabled = true
    private var onAudioStart: (() -> Unit)? = null
    private var onScrollTo: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(MiniAnswerView(context, null).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun bindView(viewHolder: RecyclerView.ViewHolder, position: Int, viewType: Int, item: HSKExam.Children) {
        val view = viewHolder.itemView as MiniAnswerView
        view.bindQuestion(item, startIndex + position)
        view.isEnabled = answerEnabled
        view.setOnNextQuestion {
            selectedPosition = position + 1
            if (position + 1 < itemCount) onScrollTo?.invoke(position + 1) else nextQuestionListener?.invoke()
        }
    }

    /** -1 marks no sub-question as the current one (the explanation screen). */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setAnswerEnabled(enabled: Boolean) {
        answerEnabled = enabled
    }

    fun setOnAudioStart(listener: () -> Unit) {
        onAudioStart = listener
    }

    fun setOnScrollTo(listener: (Int) -> Unit) {
        onScrollTo = listener
    }

    /** The sub-question cards play no audio of their own. */
    fun pauseAudio() {}

    fun release() {
        onAudioStart = null
        onScrollTo = null
    }
}

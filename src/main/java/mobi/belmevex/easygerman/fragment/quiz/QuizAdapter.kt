/*
 * Lists the answer options of one Quiz, lettered A to F, and writes the tapped option into the
 * quiz's selectedIndex. setQuiz swaps in a question and its display mode, and setShowResult
 * switches the mode and redraws every row. While results are hidden, a tap plays a scale animation
 * and selects through its callback. In result mode, taps are ignored.
 */
package mobi.belmevex.easygerman.fragment.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.base.NewBaseAdapter
import app.quiz.model.Quiz
import mobi.belmevex.easygerman.util.exts.upperFirstCase
import mobi.belmevex.easygerman.util.app.AnimationHelperKT

/**
 * Answers of one quiz question; once results show, the right answer is marked for VIP users.
 */
class QuizAdapter(
    context: Context,
    private val isVip: Boolean,
    private val onSelected: (Int) -> Unit
) : NewBaseAdapter<QuizAdapter.ViewHolder, String>(context) {
    companion object {
        /**
         * Only six letters exist, so bindView leaves rows past the sixth unfilled.
         */
        private val answerMap = arrayOf("A", "B", "C", "D", "E", "F")
    }

    private var quiz: Quiz? = null
    private var isShowResult = false

    fun setQuiz(quiz: Quiz, isShowResult: Boolean = false) {
        this.quiz = quiz
        this.isShowResult = isShowResult
        // The adapter's rows are the answer texts, so a row position is the option index.
        replaceData(quiz.answers.toMutableList())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShowResult(isShowResult: Boolean) {
        this.isShowResult = isShowResult
        notifyDataSetChanged()
    }

    private fun selectAnswer(position: Int) {
        // Only the previously selected row is redrawn here, and onSelected is called only for an
        // in-range position.
        val oldSelectedAnswer = quiz?.selectedIndex ?: -1
        quiz?.selectedIndex = position
        if (oldSelectedAnswer >= 0 && oldSelectedAnswer < dataList.size) {
            notifyItemChanged(oldSelectedAnswer)
        }

        if (position >= 0 && position < dataList.size) {
            onSelected(position)
        }
    }

    override fun ViewHolder.bindView(data: String, position: Int) {
        if (position < 0 || position >= answerMap.size) return
        tvAnswer.text = "${answerMap[position]}. ${data.upperFirstCase()}"
        // In result mode, the correct row takes color_22 for VIP users and the chosen row takes
        // color_23. For example, with correct 2 and chosen 1, rows 2 and 1 are colored and the
        // rest are transparent. Otherwise only the chosen row is colored, with color_24.
        tvAnswer.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isShowResult)
                    if (isVip && position == quiz?.correct ?: -1)
                        R.color.color_22
                    else if (position == quiz?.selectedIndex ?: -1)
                        if (isShowResult) R.color.color_23 else R.color.color_24
                    else
                        R.color.mColorTransparent
                else {
                    if (position == quiz?.selectedIndex ?: -1)
                        if (isShowResult) R.color.color_23 else R.color.color_24
                    else
                        R.color.mColorTransparent
                }
            )
        )

        // The listener is set again on every bind, so it captures this row's current position.
        itemView.setOnClickListener {
            if (isShowResult) return@setOnClickListener

            AnimationHelperKT.scaleAnimation(tvAnswer, {
                selectAnswer(position)
            }, 0.95f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_quiz_answer, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvAnswer = itemView.findViewById<TextView>(R.id.tv_answer)
    }
}

/*
 * Renders each exam question as a card holding its numbered text, images and a seven-column grid
 * of answer options, plus a result icon, translation and explanation when showResult is set.
 * bindItem rebuilds the whole card from items[i] on every bind. A tapped option goes through
 * Listener, which forwards it to answerListener as (option, position) only while results are
 * hidden. The caller is expected to store the choice and then call updateAnswers. That call swaps
 * in the new list and restatuses just the options of a visible card, or falls back to a full
 * rebind.
 */
package app.exam

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mobi.belmevex.easygerman.listener.ItemClickListener
import app.ui.binding.ExamItemBinding
import drawable.DrawableUtils
import com.bumptech.glide.Glide
import exam.ui.ChooseOptionAdapter
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.ObjectInfo
import mobi.belmevex.easygerman.model.exams.listening.ObjectChooseListening
import mobi.belmevex.easygerman.util.app.AppHelper

// ─────────────────────────────────────────────────────────────
// QuestionAdapter — RecyclerView adapter cho danh sách câu hỏi,
// hỗ trợ hiển thị đáp án (showResult) và chọn đáp án
// ─────────────────────────────────────────────────────────────
class QuestionAdapter(
    private val context: Context,
    private val width: Int,
    private var items: ArrayList<DetailSkillExamObject.Content>,
    private val language: String,
    val showResult: Boolean,
    private val info: ObjectInfo?,
    val answerListener: ((Int, Int) -> Unit)?
) : RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {

    /**
     * Spacing is used for the margins around the translation and the images.
     */
    private val spacing = AppHelper().toPixels(6f, context).toInt()
    /**
     * Padding is subtracted on both sides of the width before it is split into option cells in
     * bindItem.
     */
    private val padding = AppHelper().toPixels(10f, context).toInt()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ExamItemBinding = ExamItemBinding.bind(itemView)
    }

    /**
     * Receives clicks from ChooseOptionAdapter for one question, holding that question's position
     * and the choice captured when it was bound.
     */
    class Listener(
        private val chosen: String,
        private val adapter: QuestionAdapter,
        private val position: Int
    ) : ItemClickListener {
        override fun onItemClick(i: Int) {
            // The stored choice is re-read from adapter.items at click time, so a choice saved
            // after binding is still seen. The captured choice is used only if the position is out
            // of range. With yourChoose "2", a click of 2 is ignored and a click of 3 is
            // forwarded.
            val current = adapter.items.getOrNull(position)?.let { it.yourChoose ?: "" } ?: chosen
            if (i.toString() != current && !adapter.showResult) {
                adapter.answerListener?.invoke(i, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindItem(holder: ViewHolder, i: Int) {
        // A stale position beyond the list binds nothing.
        if (i >= itemCount) return
        val item = items[i]

        val b = holder.binding

        // Xóa tất cả view cũ trong root layout
        b.layoutContent.removeAllViews()

        // 1. Add question title (qText)
        if (!item.qText.isNullOrEmpty()) {
            val tvQuestion = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                textSize = 17f
                // The shown number is offset by info.contentBefore. With contentBefore 10, the
                // first item reads "11. …", and a null info starts at "1. …".
                text = "${(info?.contentBefore ?: 0) + i + 1}. ${item.qText}"
                setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            b.layoutContent.addView(tvQuestion)
        }

        // 2. Add question translation (only when showing the result)
        if (showResult) {
            val qTextTrans = item.getQTextTransHTML(language)
            if (qTextTrans.isNotEmpty()) {
                TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        // The bottom margin is three times the top. With spacing 12, the margins
                        // are 12, 6, 12 and 18.
                        setMargins(spacing, spacing / 2, spacing, (spacing * 1.5).toInt())
                    }

                    textSize = 15f
                    text = HtmlCompat.fromHtml(qTextTrans, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    setTextColor(ContextCompat.getColor(context, R.color.md_orange_700))
                    // The view is added inside apply, so it needs no variable of its own.
                    b.layoutContent.addView(this)
                }
            }
        }
        // 3. Add answer images (answerImage)
        item.answerImage?.forEach {
            val ivAnswer = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL      // căn giữa ngang
                    setMargins(spacing, spacing, spacing, spacing)
                }
                adjustViewBounds = true  // giữ tỉ lệ gốc
                // Each answer image path is resolved before loading. Disk and memory caching are
                // both turned off, so every bind loads the image again.
                val separatedUrl = AppHelper.resolveLocalPath(context, it)
                Glide.with(context)
                    .load(separatedUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(this)
            }
            b.layoutContent.addView(ivAnswer)
        }

        // Block 1 Exam
        b.layoutBlock.background = DrawableUtils.roundedDrawable(context, R.color.md_grey_200, 6f)
        // Null answers become "", so a question with no choice compares as unanswered in every
        // check below.
        val correctAnswer = item.correctAnswer ?: ""
        val yourChoose = item.yourChoose ?: ""

        if (showResult) {
            b.ivResult.visibility = View.VISIBLE

            // The correct icon needs a non-empty choice equal to correctAnswer. An empty choice
            // always gets the no-answer icon, even when correctAnswer is empty too.
            if (yourChoose.isNotEmpty() && yourChoose == correctAnswer) {
                b.ivResult.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_correct_answer
                    )
                )
            } else if (yourChoose.isNotEmpty()) {
                b.ivResult.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_wrong_answer
                    )
                )
            } else {
                b.ivResult.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_no_answer
                    )
                )
            }

            val explanation = item.getExplainHTML(language)
            if (explanation.isNotEmpty()) {
                b.tvExplain.visibility = View.VISIBLE
                val subject = "<u>${context.getString(R.string.explanation)}</u>: <br><br>"
                b.tvExplain.text = HtmlCompat.fromHtml("$subject$explanation", HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                b.tvExplain.visibility = View.GONE
            }
        } else {
            // INVISIBLE keeps the icon's space in the layout while results are hidden, whereas
            // GONE removes the explanation entirely.
            b.ivResult.visibility = View.INVISIBLE
            b.tvExplain.visibility = View.GONE
        }

        val answers = ArrayList<ObjectChooseListening>()

        // Options are matched by their 1-based position as a string. In result mode, CORRECT
        // outranks the user's pick: with correct "2" and choice "3", option 2 is CORRECT and
        // option 3 is WRONG. If the choice is "2", option 2 is only CORRECT.
        item.answers?.forEachIndexed { index, s ->
            val value = (index + 1).toString()
            answers.add(
                ObjectChooseListening(
                    index,
                    s,
                    if (showResult) {
                        when {
                            value == correctAnswer -> {
                                ObjectChooseListening.StatusChoose.CORRECT
                            }

                            value == yourChoose -> ObjectChooseListening.StatusChoose.WRONG
                            else -> ObjectChooseListening.StatusChoose.NORMAL
                        }
                    } else {
                        if (value == yourChoose) {
                            ObjectChooseListening.StatusChoose.CHOOSE
                        } else {
                            ObjectChooseListening.StatusChoose.NORMAL
                        }
                    }
                )
            )
        }

        // The cell size uses the field padding, then the local padding declared next shadows it
        // for both sides of a cell. With width 1080, field padding 30 and local padding 21, the
        // size is (1080−60)/7 = 145, then 145−42 = 103.
        var size = (width - padding * 2) / 7
        val padding = AppHelper().toPixels(7f, context).toInt()
        size -= padding * 2

        // RecyclerView
        (b.rvOptions.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The seven columns match the divisor used for the cell size. A new ChooseOptionAdapter is
        // made on each bind, and its Listener captures this position.
        b.rvOptions.apply {
            layoutManager = GridLayoutManager(context, 7)
            setHasFixedSize(true)
            adapter = ChooseOptionAdapter(
                context,
                size,
                answers,
                Listener(yourChoose, this@QuestionAdapter, i)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.exam_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Refreshes one question after its answer changed without rebuilding the card. The list
     * reference is replaced first, so later binds and Listener reads see the new data.
     */
    fun updateAnswers(listContent: ArrayList<DetailSkillExamObject.Content>, i: Int, rvOption: RecyclerView) {
        // The index is checked against the new list, not the old items.
        if (i < 0 || i >= listContent.size) return
        items = listContent
        // A card that is off-screen or not yet laid out has no holder, so a normal rebind is
        // requested instead.
        val viewHolder = rvOption.findViewHolderForAdapterPosition(i) as? ViewHolder

        if (viewHolder == null) {
            notifyItemChanged(i)
            return
        }

        val binding = viewHolder.binding
        // Only the option grid is updated here; the result icon and explanation keep what bindItem
        // set. The method returns silently if the grid adapter is of another type or the question
        // has no answers.
        val adapter = binding.rvOptions.adapter as? ChooseOptionAdapter ?: return

        val question = listContent[i]
        val correctAnswer = question.correctAnswer ?: ""
        val yourChoose = question.yourChoose ?: ""
        val options = question.answers ?: return

        val newList = ArrayList<ObjectChooseListening>()
        options.forEachIndexed { index, optionText ->
            val indexString = (index + 1).toString()
            val status = when {
                // The statuses follow the same rules as bindItem, written as one when. The
                // hidden-results branch must come first so CORRECT and WRONG only appear in result
                // mode.
                !showResult -> if (indexString == yourChoose) ObjectChooseListening.StatusChoose.CHOOSE else ObjectChooseListening.StatusChoose.NORMAL
                indexString == correctAnswer -> ObjectChooseListening.StatusChoose.CORRECT
                indexString == yourChoose -> ObjectChooseListening.StatusChoose.WRONG
                else -> ObjectChooseListening.StatusChoose.NORMAL
            }
            newList.add(ObjectChooseListening(index, optionText, status))
        }

        // Handing ChooseOptionAdapter a new list avoids reloading the question's images and text.
        adapter.updateList(newList)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }
}

/*
 * Renders each writing-exam question as a card. The card holds numbered question text, an optional
 * translation, any answer images and a nested seven-column grid of ChooseOptionAdapter tiles. Both
 * yourChoose and correctAnswer hold 1-based option numbers as strings, so every status check
 * compares index + 1 as text. A tap goes from a tile to AnswerSelectListener and then to
 * optionListener, but only while showResult is false and the tapped option differs from the
 * current answer. When answers change, refreshItem swaps in the new list. It updates a visible
 * row's inner grid in place and falls back to notifyItemChanged for rows that are not laid out.
 */
package exam.ui

import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.DrawableUtils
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
import com.bumptech.glide.Glide
import app.ui.binding.ExamItemBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.exams.ObjectInfo
import mobi.belmevex.easygerman.model.exams.listening.ObjectChooseListening
import mobi.belmevex.easygerman.model.exams.writing.ObjectChooseSkillWriting
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.listener.ItemClickListener

/**
 * optionListener receives the tapped option number (1-based) and the question's adapter position.
 * showResult switches the cards between answering mode and review mode with icons, translations
 * and explanations.
 */
class SkillWritingAdapter(
    private val context: Context,
    private val itemWidth: Int,
    private var items: ArrayList<ObjectChooseSkillWriting>,
    private val languageApp: String,
    val showResult: Boolean,
    private val objectInfo: ObjectInfo?,
    val optionListener: ((Int, Int) -> Unit)?
) : RecyclerView.Adapter<SkillWritingAdapter.SkillWritingViewHolder>() {
    /**
     * Both sizes are converted from dp to pixels once, at construction, and are reused on every
     * bind.
     */
    private val textMargin = AppHelper().toPixels(6f, context).toInt()
    private val gridPadding = AppHelper().toPixels(10f, context).toInt()

    class SkillWritingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ExamItemBinding = ExamItemBinding.bind(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SkillWritingViewHolder, position: Int) {
        if (position < itemCount) {
            val content = items[position].content

            // Holders are recycled, so the dynamically added text and image views are cleared
            // first; without this, views from an earlier question would pile up in the card.
            holder.binding.layoutContent.removeAllViews()

            // qText
            if (content.qText?.isNotEmpty() == true) {
                val textView = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textView.layoutParams = layoutParams
                textView.textSize = 17f
                // Numbering continues from contentBefore. For example, contentBefore 10 at
                // position 0 gives "11. …", and a null objectInfo starts the count at 1.
                textView.text = "${(objectInfo?.contentBefore ?: 0) + position + 1}. ${content.qText}"
                textView.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                holder.binding.layoutContent.addView(textView)
            }

            // qTextTrans
            if (showResult) {
                // The translation is added only in review mode and only when the HTML for
                // languageApp is non-empty.
                val qTextTrans = content.getQTextTransHTML(languageApp)
                if (qTextTrans.isNotEmpty()) {
                    val textView = TextView(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Side margins are textMargin, the top is half of it and the bottom one and a
                    // half times it. For example, textMargin 18px gives 9px on top and 27px below.
                    layoutParams.setMargins(
                        textMargin,
                        textMargin / 2,
                        textMargin,
                        (textMargin * 1.5).toInt()
                    )

                    textView.layoutParams = layoutParams
                    textView.textSize = 15f
                    textView.text = HtmlCompat.fromHtml(qTextTrans, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                    holder.binding.layoutContent.addView(textView)
                }
            }

            // answer_images
            content.answerImage?.forEach { image ->
                val imageView = ImageView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams.setMargins(
                    textMargin,
                    textMargin,
                    textMargin,
                    textMargin
                )

                imageView.layoutParams = layoutParams
                imageView.adjustViewBounds = true

                // Each image path goes through AppHelper.resolveLocalPath and gets its own
                // ImageView. Disk and memory caching are both turned off for these Glide loads.
                val imageUrl = AppHelper.resolveLocalPath(context, image)
                Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView)

                holder.binding.layoutContent.addView(imageView)
            }

            holder.binding.layoutBlock.background = DrawableUtils.roundedDrawable(context, R.color.colorBackgroundQuestion, 6f)

            // Null values become empty strings, so the checks below are plain string equality and
            // an unanswered question never matches any option.
            val correctAnswer = content.correctAnswer ?: ""
            val answer = content.yourChoose ?: ""

            if (showResult) {
                holder.binding.ivResult.visibility = View.VISIBLE

                // A non-empty answer equal to the key shows the check icon, a non-empty answer
                // that differs shows the wrong icon, and an empty answer shows the non-expectation
                // icon.
                if(answer.isNotEmpty() && answer == correctAnswer) holder.binding.ivResult.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked))
                else if (answer.isNotEmpty()) holder.binding.ivResult.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wrong))
                else holder.binding.ivResult.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_non_expectation))

                val explainHTML = content.getExplainHTML(languageApp)

                if(explainHTML.isNotEmpty()) {
                    holder.binding.tvExplain.visibility = View.VISIBLE
                    holder.binding.tvExplain.text = HtmlCompat.fromHtml(
                        "<u>${context.getString(R.string.explanation)}</u>: <br><br>" +
                                explainHTML,
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    holder.binding.tvExplain.visibility = View.GONE
                }

            } else {
                // INVISIBLE keeps the icon's space reserved, so the card layout does not shift
                // between answering and review modes.
                holder.binding.ivResult.visibility = View.INVISIBLE
                holder.binding.tvExplain.visibility = View.GONE
            }

            // In review mode the correct option is tested first, so a right answer shows CORRECT,
            // not WRONG. For example, with correctAnswer "3" and answer "1", tile 1 is WRONG, tile
            // 3 is CORRECT and the rest are NORMAL. In answering mode only the chosen tile is
            // CHOOSE.
            val listChooseOption = ArrayList<ObjectChooseListening>()
            content.answers?.forEachIndexed { index, answerString ->
                val status = if (showResult) {
                    if(( index + 1).toString() == correctAnswer) ObjectChooseListening.StatusChoose.CORRECT
                    else if(( index + 1).toString() == answer) ObjectChooseListening.StatusChoose.WRONG
                    else ObjectChooseListening.StatusChoose.NORMAL
                } else {
                    if(( index + 1).toString() == answer) ObjectChooseListening.StatusChoose.CHOOSE
                    else ObjectChooseListening.StatusChoose.NORMAL
                }

                listChooseOption.add(ObjectChooseListening(index, answerString, status))
            }

            val margin = AppHelper().toPixels(7f, context).toInt()
            // The usable width is split over 7 columns, then a margin is taken off each side. For
            // example, itemWidth 1080, gridPadding 30 and margin 21 give (1080 - 60) / 7 = 145 by
            // integer division, minus 42, which is 103px per tile.
            val optionSize = (itemWidth - 2 * gridPadding) / 7 - margin * 2

            (holder.binding.rvOptions.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            holder.binding.rvOptions.apply {
                // The column count of 7 must match the divisor used for optionSize, or the tiles
                // will not fit one row of the grid.
                layoutManager = GridLayoutManager(context, 7)
                setHasFixedSize(true)
                // A new inner adapter is made on each bind. Its listener captures this bind's
                // position and reads the current answer when tapped.
                adapter = ChooseOptionAdapter(context, optionSize, listChooseOption, AnswerSelectListener(answer, this@SkillWritingAdapter, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillWritingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.exam_item, parent, false)
        return SkillWritingViewHolder(view)
    }

    /**
     * Links one question's option grid back to this adapter. The listener captures the row
     * position and the answer as it was at bind time.
     */
    class AnswerSelectListener(
        private val answer: String,
        private val adapter: SkillWritingAdapter,
        private val position: Int
    ) : ItemClickListener {
        override fun onItemClick(index: Int) {
            // The live answer is read from the adapter's current items at the captured position.
            // The bind-time answer is used only if that position no longer exists.
            val currentAnswer = adapter.items.getOrNull(position)?.let { it.content.yourChoose ?: "" } ?: answer
            // Tapping the option that is already chosen does nothing. For example, with the
            // current answer "2", tapping tile 2 reports index 2, so "2" equals "2" and the tap is
            // ignored.
            if(index.toString() != currentAnswer) {
                // Results are not shown yet
                if(!adapter.showResult) {
                    // The tap is only reported; yourChoose is not changed here, so the grid keeps
                    // its look until the data and refreshItem are updated.
                    adapter.optionListener?.invoke(index, position)
                }
            }
        }
    }


    // Used to update adapter
    fun refreshItem(listContent: ArrayList<ObjectChooseSkillWriting>, position: Int, recyclerView: RecyclerView, ) {
        // An out-of-range position is ignored completely, and even items is left unswapped.
        if(position in listContent.indices) {
            // This returns null for rows that are not laid out, and those take the
            // notifyItemChanged branch below.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            // items is swapped before either branch, so a later full bind also reads the new list.
            items = listContent
            if (viewHolder is SkillWritingViewHolder) {
                (viewHolder.binding.rvOptions.adapter as? ChooseOptionAdapter)?.let { chooseAdapter ->
                    val content = listContent[position].content

                    val correctAnswer = content.correctAnswer ?: ""
                    val answer = content.yourChoose ?: ""

                    // If the question has no answers, the existing grid is left as it is.
                    content.answers?.let { answers ->
                        val listChooseOption = ArrayList<ObjectChooseListening>()
                        answers.forEachIndexed { index, answerString ->
                            val status = if (showResult) {
                                if(( index + 1).toString() == correctAnswer) ObjectChooseListening.StatusChoose.CORRECT
                                else if(( index + 1).toString() == answer) ObjectChooseListening.StatusChoose.WRONG
                                else ObjectChooseListening.StatusChoose.NORMAL
                            } else {
                                if(( index + 1).toString() == answer) ObjectChooseListening.StatusChoose.CHOOSE
                                else ObjectChooseListening.StatusChoose.NORMAL
                            }

                            listChooseOption.add(ObjectChooseListening(index, answerString, status))
                        }
                        chooseAdapter.updateList(listChooseOption)
                    }
                }
            } else {
                // A row that is not visible is rebound through the normal onBindViewHolder path
                // when it next appears.
                notifyItemChanged(position)
            }
        }
    }
}

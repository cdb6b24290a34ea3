/*
 * Builds each question row in code: a numbered HTML question, then a label and a text input for
 * each answer field, prefilled from the stored choices. In review mode it adds the correct answer
 * under each input and an explanation at the end. Rows are plain vertical LinearLayouts that are
 * emptied and refilled on every bind, so no view state survives recycling. Edits go out through
 * onAnswer as (text, field index, adapter position). The caller keeps the answers and hands the
 * updated list back through updateAnswer.
 */
package exam.ui

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.ObjectInfo

/**
 * The questions of a writing part (kinds 4 and 7): each question with one input per answer field.
 * An edit reports (text, field, question); in review mode the inputs are read-only and the correct
 * answers are shown under them.
 */
class ExamContentAdapter(
    private val context: Context,
    private var contents: ArrayList<DetailSkillExamObject.Content>,
    private val language: String,
    private val showAnswer: Boolean,
    private val info: ObjectInfo?,
    private val skillId: Int,
    private val onAnswer: (String, Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // This padding is in raw pixels, not dp.
            setPadding(16, 16, 16, 16)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        row.removeAllViews()
        val content = contents[position]
        // Numbering continues from the questions of earlier parts: with contentBefore 5, position
        // 0 shows as 6.
        val number = (info?.contentBefore ?: 0) + position + 1
        row.addView(TextView(context).apply {
            text = HtmlCompat.fromHtml("$number. ${content.qText.orEmpty()}", HtmlCompat.FROM_HTML_MODE_LEGACY)
        })
        val chosen = content.getListChooseTypeWriting()
        val correct = content.getCorrectAnswerTypeWriting(info?.kind ?: 0, skillId)
        content.answers?.forEachIndexed { field, label ->
            row.addView(TextView(context).apply { text = label })
            row.addView(EditText(context).apply {
                inputType = InputType.TYPE_CLASS_TEXT
                setText(chosen.getOrNull(field) ?: "")
                isEnabled = !showAnswer
                // Attached after setText, so prefilling the stored answer is not reported back as
                // an edit.
                doAfterTextChanged { if (!showAnswer) onAnswer(it?.toString() ?: "", field, position) }
            })
            // A correct answer missing for a field shows as an empty line instead of failing.
            if (showAnswer) row.addView(TextView(context).apply { text = correct.getOrNull(field) ?: "" })
        }
        if (showAnswer) row.addView(TextView(context).apply {
            text = HtmlCompat.fromHtml(content.getExplainHTML(language), HtmlCompat.FROM_HTML_MODE_LEGACY)
        })
    }

    /** The answers are kept; the row is not rebound, so the input being typed in keeps its focus. */
    fun updateAnswer(list: ArrayList<DetailSkillExamObject.Content>, posQuestion: Int) {
        contents = list
    }
}

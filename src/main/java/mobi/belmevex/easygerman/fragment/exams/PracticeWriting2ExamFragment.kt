/*
 * One writing task page of an exam. onCreate reads the positions and the review flag from the
 * arguments and loads the question JSON. After recreation it comes from the saved state; otherwise
 * it comes from the QuestionDB row stored under the part id and page, which is then deleted.
 * initView shows the level and part title, the task HTML and the saved answer. Each edit updates
 * the first content's yourChoose and reports it through the SaveAnswerListener. In review mode the
 * answer box is disabled and the correct answer is shown.
 */
package mobi.belmevex.easygerman.fragment.exams

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.PracticeWriting2Binding
import com.google.gson.Gson
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.exam.ExamQuestionActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.database.exan.QuestionDB
import mobi.belmevex.easygerman.listener.DownloadFileListener
import mobi.belmevex.easygerman.listener.SaveAnswerListener
import mobi.belmevex.easygerman.listener.TextSelectListener
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.viewmodel.HSKViewModel

/**
 * One free-writing task (kind 5): the task text and a box for the answer, which is kept as the
 * choice of the task's first content. In review mode the answer is read-only and the model answer
 * is shown below it.
 */
class PracticeWriting2ExamFragment : BaseFragmentNew<PracticeWriting2Binding, HSKViewModel>() {
    private var showAnswer = false
    private var skillId = 0
    private var posInPart = 0
    private var posPart = 0
    private var question: DetailSkillExamObject.Question? = null
    private var saveAnswerCallback: SaveAnswerListener? = null

    override fun getViewModelClass() = HSKViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PracticeWriting2Binding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener passed to newInstance lives only in a field and is gone after recreation; it
        // is then taken from the hosting ExamQuestionActivity.
        if (saveAnswerCallback == null && context is ExamQuestionActivity) saveAnswerCallback = context.provideSaveAnswerListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        showAnswer = args.getBoolean("IS_SHOW_ANSWER", false)
        skillId = args.getInt("ID_SKILL", 0)
        posInPart = args.getInt("POS_IN_PART", 0)
        posPart = args.getInt("POS_PART", 0)
        // The question was handed over through the database under "<part id>_<page>".
        val key = "${args.getInt("ID_PART", 0)}_${args.getInt("POS_FRAGMENT", 0)}"
        // The saved state is tried first, because the database row is deleted on the next line and
        // after recreation only the saved JSON still holds the question.
        val json = savedInstanceState?.getString("QUESTION_JSON") ?: QuestionDB.findByType(requireContext(), key)?.dataJson
        // The row is removed on every create, whether or not it was found.
        QuestionDB.deleteByType(requireContext(), key)
        // Null or malformed JSON gives a null question, which initView turns into the error text.
        question = runCatching { Gson().fromJson(json, DetailSkillExamObject.Question::class.java) }.getOrNull()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The question is saved as JSON, including the answer typed so far in yourChoose, so
        // onCreate can rebuild it.
        question?.let { outState.putString("QUESTION_JSON", Gson().toJson(it)) }
    }

    override fun initView() {
        val content = question?.contents?.firstOrNull()
        if (content == null) {
            showError()
            return
        }
        // posPart counts from zero, so the first part shows as number 1.
        binding.tvTitle.text = AppHelper.getLevelLabel(requireContext(), skillId, 1) + " . " + getString(R.string.part) + " " + (posPart + 1)
        // Joins the group text and the question text with a line break and skips nulls and empty
        // strings. For example, "Lesen Sie" and "Schreiben Sie" become "Lesen Sie<br>Schreiben
        // Sie".
        val task = listOfNotNull(question?.gText, content.qText).filter { it.isNotEmpty() }.joinToString("<br>")
        // Plain newlines are turned into <br> first, because the HTML parse would otherwise fold
        // them into spaces.
        binding.tvQuestion.text = HtmlCompat.fromHtml(task.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The saved answer is set before the text listener is added below, so filling the box is
        // not reported again as a new answer.
        binding.edtAnswer.setText(content.yourChoose ?: "")
        binding.edtAnswer.isEnabled = !showAnswer
        if (showAnswer) {
            binding.tvAnswer.visibility = View.VISIBLE
            binding.tvAnswer.text = content.correctAnswer ?: ""
        }
        binding.edtAnswer.doAfterTextChanged { text ->
            if (showAnswer) return@doAfterTextChanged
            content.yourChoose = text?.toString() ?: ""
            // Every change reports the full text with this task's part and position; the third
            // number is always 0 on this page.
            saveAnswerCallback?.onSaveAnswer(false, posPart, posInPart, 0, content.yourChoose ?: "")
        }
    }

    /** Nothing is downloaded for this page, so a finished file changes nothing here. */
    fun onResourceLoaded(url: String, posQuestionCurrent: Int) {}

    fun showError() {
        getBindingSafety { tvQuestion.text = getText(R.string.listening_error) }
    }

    companion object {
        fun newInstance(
            strInfo: String,
            showAnswer: Boolean,
            idSkill: Int,
            posInPart: Int,
            posPart: Int,
            sizeQuestionInPart: Int,
            posFragmentStart: Int,
            idPart: Int,
            historyId: Int,
            posFragment: Int,
            downloadListener: DownloadFileListener?,
            saveAnswerListener: SaveAnswerListener?,
            textSelectListener: TextSelectListener?
        ) = PracticeWriting2ExamFragment().apply {
            // The listener is kept in a field, not in the arguments; onAttach takes one from the
            // activity when the field is null.
            saveAnswerCallback = saveAnswerListener
            // ID_PART and POS_FRAGMENT make up the QuestionDB key that onCreate reads, so part 12
            // on page 3 gives "12_3".
            arguments = Bundle().apply {
                putString("STR_INFO", strInfo)
                putBoolean("IS_SHOW_ANSWER", showAnswer)
                putInt("ID_SKILL", idSkill)
                putInt("POS_IN_PART", posInPart)
                putInt("POS_PART", posPart)
                putInt("SIZE_QUESTION_IN_PART", sizeQuestionInPart)
                putInt("POS_FRAGMENT_START", posFragmentStart)
                putInt("ID_PART", idPart)
                putInt("ID_HISTORY", historyId)
                putInt("POS_FRAGMENT", posFragment)
            }
        }
    }
}

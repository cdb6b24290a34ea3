/*
 * Reads the exam answers stored in QuestionDB under the submit key and parses them into skill
 * parts. One walk over those parts builds, for each scored question, whether it is right, whether
 * it was answered, which exam page shows it, and the chosen answer keyed by its 1-based number.
 * The right/wrong and answered lists fill the score bar and the grid. The answer map is sent to
 * the server once, and the score it returns sets the pass title and is posted on the EventBus.
 * Review writes the same JSON under the detail key and then reopens ExamQuestionActivity.
 */
package mobi.belmevex.easygerman.activity.exam

import adapter.AnswerStatusAdapter
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.question.QuestionDBItem
import app.ui.binding.TelcGrammarResultBinding
import com.google.gson.Gson
import event.EventMessage
import event.EventType
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.database.exan.QuestionDB
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam
import mobi.belmevex.easygerman.model.exams.answer.ObjectPushHistoryExam
import mobi.belmevex.easygerman.util.app.AppHelper
import org.greenrobot.eventbus.EventBus

/**
 * The result of one exam skill. The answers ExamQuestionActivity stored are sent to the server,
 * which scores them; each question shows as right, wrong or unanswered, and a tap on it (or the
 * review button) reopens the exam at its page with the answers shown.
 */
class ResultExamActivity : BaseActivityKT<TelcGrammarResultBinding>() {
    /**
     * Kept so openReview can store exactly the data that was scored; it stays empty when nothing
     * was stored.
     */
    private var questionsJson = ""
    /**
     * Set only once the server returns a score, and saved with the instance state so a recreated
     * screen does not submit again.
     */
    private var submitted = false

    override fun createBinding() = TelcGrammarResultBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or malformed JSON falls back to an empty list, which gives 0 of 0 and a 0% bar.
        questionsJson = QuestionDB.findByType(this, AppHelper.getSubmitKeyName())?.dataJson ?: ""
        val questions = runCatching {
            Gson().fromJson<ArrayList<DetailSkillExamObject>>(questionsJson, DetailSkillExamListType().type)
        }.getOrNull() ?: ArrayList()

        // Scored questions (those with options) are numbered from 1 in page order, as the server
        // numbers them; pages[i] is the exam page that shows question i.
        val statuses = ArrayList<Boolean>()
        val answered = ArrayList<Boolean>()
        val pages = ArrayList<Int>()
        val parts = HashMap<String, String>()
        var page = 0
        for (part in questions) {
            // The operator && binds tighter than ||. A whole part is one page for skill 2 or 5
            // with kind 3, or skill 1 with kind 2 or 3; otherwise each question is its own page.
            // For example, a part of 3 questions moves the page on by 3 when it is not a block,
            // and by 1 when it is.
            val block = (part.skillId == 2 || part.skillId == 5) && part.kind == 3 || part.skillId == 1 && (part.kind == 2 || part.kind == 3)
            part.question?.forEach { question ->
                question.contents?.filter { !it.answers.isNullOrEmpty() }?.forEach { content ->
                    val choice = content.yourChoose ?: ""
                    // The key is taken before the add below, so the first scored content is "1",
                    // the second "2", and so on; an unanswered one maps to an empty string.
                    parts[(statuses.size + 1).toString()] = choice
                    // An empty choice never counts as right, even if the stored correct answer is
                    // also empty.
                    statuses.add(choice.isNotEmpty() && choice == content.correctAnswer)
                    answered.add(choice.isNotEmpty())
                    pages.add(page)
                }
                // Each question of a non-block part takes a page, even one with no scored content.
                if (!block) page++
            }
            if (block) page++
        }

        val correct = statuses.count { it }
        // Integer percent, truncated: 7 right of 9 gives 77. An empty list gives 0 instead of
        // dividing by zero.
        binding.scoreProgress.setProgress(if (statuses.isEmpty()) 0 else correct * 100 / statuses.size, true)
        binding.resultSubtitleText.text = "$correct/${statuses.size}"
        binding.questionStatusList.layoutManager = GridLayoutManager(this, 5)
        // The grid index is the scored-question index, so pages[index] is the page to open.
        binding.questionStatusList.adapter = AnswerStatusAdapter(statuses, answered) { index -> openReview(pages[index]) }
        binding.retryButton.text = getString(R.string.answer)
        binding.retryButton.setOnClickListener { openReview(0) }
        binding.backToListButton.setOnClickListener { finish() }
        // On recreation the saved title and score text are shown and nothing is resubmitted. A
        // submit that failed left submitted false, so it is tried again.
        if (savedInstanceState?.getBoolean("SUBMITTED") == true) {
            submitted = true
            binding.resultTitleText.text = savedInstanceState.getCharSequence("RESULT_TITLE")
            binding.scorePercentText.text = savedInstanceState.getCharSequence("SCORE_PERCENT")
        } else {
            submit(parts)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("SUBMITTED", submitted)
        outState.putCharSequence("RESULT_TITLE", binding.resultTitleText.text)
        outState.putCharSequence("SCORE_PERCENT", binding.scorePercentText.text)
    }

    /**
     * Builds the history record from the intent extras (0 and "goethe" when absent) with a
     * timestamp in seconds. The send runs on lifecycleScope, so it is cancelled if the screen is
     * destroyed.
     */
    private fun submit(parts: HashMap<String, String>) {
        val idExam = intent.getIntExtra("ID_EXAM", 0)
        val idSkill = intent.getIntExtra("ID_SKILL", 0)
        val typeExam = intent.getStringExtra("TYPE_EXAM") ?: "goethe"
        val exam = ObjectPushHistoryExam(idExam, 0f, idSkill, System.currentTimeMillis() / 1000, parts, typeExam)
        lifecycleScope.launch {
            // A user without a token sends an empty token.
            val data = ExamsApiHelper().pushHistoryExam(preferenceHelper.getUser().rememberToken ?: "", exam)?.data
            val score = data?.score
            // No response, no data or no score all end here with the network error; submitted
            // stays false.
            if (score == null) {
                binding.resultTitleText.text = getString(R.string.network_error)
                return@launch
            }
            submitted = true
            binding.scorePercentText.text = AppHelper.formatNumber(score)
            // Passing is judged from the level, skill, score and exam type together.
            val passed = AppHelper().isPassing(intent.getIntExtra("LEVEL_EXAM", 0), idSkill, score, typeExam)
            binding.resultTitleText.text = getString(if (passed) R.string.test_result_perfect else R.string.test_result_not_perfect)
            // Tells listeners about the new history entry, using the server id and creation time,
            // or 0 and an empty string when they are missing.
            EventBus.getDefault().post(
                EventMessage(EventType.UPDATE_HISTORY_EXAM, ObjectGetHistoryExam(data.id ?: 0, idExam, score, idSkill, data.createdAt ?: "", parts))
            )
        }
    }

    /**
     * Stores the questions under the detail key first, then opens the exam with every original
     * extra plus the answer-showing flag and the start page.
     */
    private fun openReview(position: Int) {
        QuestionDB.insert(this, QuestionDBItem(AppHelper.getDetailKeyName(), questionsJson))
        startActivity(Intent(this, ExamQuestionActivity::class.java).apply {
            putExtras(intent)
            putExtra("IS_SHOW_ANSWER", true)
            putExtra("POS_FRAGMENT_START", position)
        })
    }
}

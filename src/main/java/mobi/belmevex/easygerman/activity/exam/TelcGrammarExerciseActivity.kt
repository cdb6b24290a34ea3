/*
 * Fetches a grammar topic and flattens all its exercises into one list of questions, each paired
 * with its exercise type, shown page by page in a ViewPager2. The answers list (answered flag and
 * text) is handed to the pager adapter, and correct holds right or wrong per question; the public
 * methods fill both and switch the bottom controls. Next on the last page opens
 * TelcGrammarResultActivity with both arrays. Its reply either starts a fresh round or a review
 * round that keeps the answers and shows them.
 */
package mobi.belmevex.easygerman.activity.exam

import adapter.GrammarPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TelcGrammarExerciseBinding
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.model.grammar.GrammarQuestion

/**
 * A round over every exercise question of one telc grammar topic (TOPIC_ID). After the last
 * question the result screen opens; it comes back with RETRY_EXERCISE (a new round) or
 * TARGET_QUESTION_INDEX (the round again with the answers shown, at that question).
 */
class TelcGrammarExerciseActivity : BaseActivityKT<TelcGrammarExerciseBinding>() {
    private var topicId = 0
    /**
     * Every exercise's questions in order, each paired with the type of its exercise.
     */
    private var questions: List<Pair<GrammarQuestion, Int>> = emptyList()
    /**
     * Per question: whether it was answered, and its text, which stays null until a draft or an
     * answer is saved.
     */
    private var answers = ArrayList<Pair<Boolean, String?>>()
    private var correct = BooleanArray(0)
    /**
     * True after the result screen asks for review rather than a retry; startRound then keeps the
     * answers.
     */
    private var revealAnswers = false
    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onRoundResult(it.data) }

    override fun createBinding() = TelcGrammarExerciseBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topicId = intent.getIntExtra("TOPIC_ID", 0)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener { showNextQuestion() }
        for (button in listOf(binding.btnCharFirst, binding.btnCharSecond, binding.btnCharThird, binding.btnCharFourth)) {
            // Inserts the button's label into the current question; it does nothing when that page
            // is not a TelcGrammarQuestionFragment.
            button.setOnClickListener { currentQuestion()?.insertCharacter(button.text.toString()) }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Shown 1-based: position 2 of 10 questions reads "3/10".
                binding.tvProgress.text = "${position + 1}/${questions.size}"
                val page = currentQuestion()
                // Next is hidden while the page shows feedback, and shown when no question
                // fragment is found.
                setBottomButtonVisible(page?.isFeedbackVisible() != true)
                setSpecialCharsVisible(page?.isTextExercise() == true)
            }
        })
        lifecycleScope.launch {
            val detail = ExamsApiHelper().fetchGrammarDetail(topicId)
            binding.progressLoading.visibility = View.GONE
            if (detail == null) {
                Toast.makeText(this@TelcGrammarExerciseActivity, R.string.network_error, Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }
            questions = detail.exercises.flatMap { exercise -> exercise.questions.map { it to exercise.exerciseType } }
            startRound(0)
        }
    }

    private fun startRound(position: Int) {
        if (!revealAnswers) {
            // A fresh round clears every answer and mark; a review round reuses them so the pages
            // can show them.
            answers = ArrayList(List(questions.size) { false to null })
            correct = BooleanArray(questions.size)
        }
        // A new adapter each round rebuilds every page from the current answers.
        binding.viewPager.adapter = GrammarPagerAdapter(this, questions, answers)
        binding.viewPager.setCurrentItem(position, false)
    }

    private fun currentQuestion() =
        supportFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? TelcGrammarQuestionFragment

    fun shouldRevealAnswers() = revealAnswers

    fun saveDraftAnswer(position: Int, text: String) {
        // Drafts are ignored for out-of-range positions and for answered questions, so a submitted
        // answer is never overwritten.
        if (position in answers.indices && !answers[position].first) answers[position] = false to text
    }

    fun onQuestionAnswered(isCorrect: Boolean, answer: String) {
        // The answer is recorded against the page now shown.
        val position = binding.viewPager.currentItem
        answers[position] = true to answer
        correct[position] = isCorrect
    }

    fun setSpecialCharsVisible(visible: Boolean) {
        binding.layoutSpecialChars.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBottomButtonVisible(visible: Boolean) {
        binding.btnNext.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showNextQuestion() {
        val next = binding.viewPager.currentItem + 1
        // With 10 questions, pressing Next on position 9 gives 10, which opens the result screen
        // instead.
        if (next < questions.size) {
            binding.viewPager.currentItem = next
            return
        }
        resultLauncher.launch(Intent(this, TelcGrammarResultActivity::class.java).apply {
            putExtra("QUESTION_STATUS", correct)
            putExtra("ANSWERED_STATUS", BooleanArray(answers.size) { answers[it].first })
            putExtra("TOPIC_ID", topicId)
        })
    }

    private fun onRoundResult(data: Intent?) {
        // Leaving the result screen without a reply changes nothing.
        if (data == null) return
        // RETRY_EXERCISE true gives a fresh round at the start; otherwise a review round opens at
        // TARGET_QUESTION_INDEX, default 0.
        revealAnswers = !data.getBooleanExtra("RETRY_EXERCISE", false)
        startRound(if (revealAnswers) data.getIntExtra("TARGET_QUESTION_INDEX", 0) else 0)
    }
}

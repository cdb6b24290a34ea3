/*
 * Observes the exam held by the shared HskExamViewModel2 and redraws the result on each non-null
 * value. It shows the exam's score, the name, a percent bar and a grid over every child question
 * of every part. A child in the grid opens ExplainHSKExamActivity for its parent question; the
 * answer button passes -1.
 */
package mobi.belmevex.easygerman.activity.hsk

import adapter.AnswerStatusAdapter
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.TelcGrammarResultBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2

/**
 * The result of the package exam just taken (or of a past answer, isReview): its score and every
 * question as right, wrong or unanswered; a question, or the explanation button, opens the
 * explanations.
 */
class ResultHSKExamActivity : BaseActivityKT<TelcGrammarResultBinding>() {
    override fun createBinding() = TelcGrammarResultBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backToListButton.setOnClickListener { finish() }
        // A null exam is ignored, so the screen keeps its last result.
        HskExamViewModel2.getOrCreate(this).exam.observe(this) { exam -> exam?.let { showResult(it) } }
    }

    private fun showResult(exam: HSKExam) {
        val questions = exam.skills.flatMap { it.parts }.flatMap { it.questions }
        // Each child is paired with its parent so that a tap can pass the parent's id.
        val children = questions.flatMap { q -> q.children.map { q to it } }
        val correct = children.count { it.second.isAnswerCorrect() }
        // The exam's score truncated toward zero, or 0 when missing: 87.6 shows as "87".
        binding.scorePercentText.text = (exam.score ?: 0f).toInt().toString()
        // The percent counts children, not parent questions: 12 right of 20 gives 60.
        binding.scoreProgress.setProgress(if (children.isEmpty()) 0 else correct * 100 / children.size, true)
        binding.resultTitleText.text = exam.examName ?: exam.name
        binding.resultSubtitleText.text = "$correct/${children.size}"
        binding.questionStatusList.layoutManager = GridLayoutManager(this, 5)
        binding.questionStatusList.adapter = AnswerStatusAdapter(
            children.map { it.second.isAnswerCorrect() }, children.map { it.second.isAnswered() }
        ) { index -> openExplanation(children[index].first.id) }
        binding.retryButton.text = getString(R.string.answer)
        // -1 asks for the explanations without a chosen question.
        binding.retryButton.setOnClickListener { openExplanation(-1) }
    }

    private fun openExplanation(questionId: Int) {
        startActivity(Intent(this, ExplainHSKExamActivity::class.java).putExtra("idQuestion", questionId))
    }
}

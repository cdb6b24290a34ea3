/*
 * Displays the score of a finished grammar exercise from per-question boolean arrays passed in the
 * intent, stores it under the topic, and lists each question's status in a five-column grid.
 * Tapping a cell or retrying finishes with RESULT_OK and either TARGET_QUESTION_INDEX or
 * RETRY_EXERCISE for the caller to act on, while the back button returns to the topic list
 * instead.
 */
package mobi.belmevex.easygerman.activity.exam

import adapter.AnswerStatusAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.TelcGrammarResultBinding
import app.ui.insets.WindowInsetsHelper
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivityKT

class TelcGrammarResultActivity : BaseActivityKT<TelcGrammarResultBinding>() {
    /**
     * Correctness per question; when the extra is absent it is null and treated as zero questions.
     */
    private var questionStatus: BooleanArray? = null
    private var answeredStatus: BooleanArray? = null
    private var topicId: Int = 0

    override fun createBinding(): TelcGrammarResultBinding {
        return TelcGrammarResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(WindowInsetsHelper) { applyAllInsetPaddingPlain(binding.getRoot()) }

        questionStatus = intent.getBooleanArrayExtra("QUESTION_STATUS")
        answeredStatus = intent.getBooleanArrayExtra("ANSWERED_STATUS")
        topicId = intent.getIntExtra("TOPIC_ID", 0)

        AnalyticsTracker.logEvent(AnalyticsEvent.GRAMMAR_RESULT_SCR_VIEW.label);
        showResults();
    }

    private fun showResults() {
        val statuses = if (questionStatus != null) questionStatus!!.toList() else emptyList()

        var correctCount = 0
        for (correct in statuses) {
            if (correct) correctCount++
        }
        val total = statuses.size
        // Integer division truncates: 7 of 9 gives 700 / 9 = 77 %. No questions gives 0 instead of
        // dividing by zero.
        val percentage = if (total > 0) correctCount * 100 / total else 0

        if (topicId != 0) {
            // Stored as "correct/total", for example "7/9"; topic 0 means no topic and nothing is
            // saved.
            preferenceHelper?.saveTopicScore(topicId, correctCount.toString() + "/" + total)
        }

        binding.backToListButton.setOnClickListener(View.OnClickListener { v -> goToTopicList(v) })

        binding.scoreProgress.setProgress(percentage, true)
        binding.scorePercentText.setText(percentage.toString() + "%")

        // Below 50 is critical, 50 to 79 orange, 80 and up success; the headline and subtitle
        // switch only at 80, so 77 % shows orange with the not-perfect texts.
        val colorRes: Int = if (percentage < 50) R.color.critical_color else if (percentage < 80) R.color.skyline_orange else R.color.success
        val textColorRes: Int = if (percentage < 50) R.color.text_on_critical_color else if (percentage < 80) R.color.text_on_nutral_container_color else R.color.text_light
        val headlineRes: Int = if (percentage < 80) R.string.test_result_not_perfect else R.string.test_result_perfect
        val subtitleRes: Int = if (percentage < 80) R.string.test_result_subtitle_not_perfect else R.string.test_result_subtitle_perfect

        binding.scoreProgress.setIndicatorColor(ContextCompat.getColor(this, colorRes))
        binding.scorePercentText.setTextColor(ContextCompat.getColor(this, textColorRes))
        binding.resultTitleText.setText(ContextCompat.getString(this, headlineRes))
        binding.resultSubtitleText.setText(ContextCompat.getString(this, subtitleRes))

        binding.questionStatusList.setLayoutManager(GridLayoutManager(this, 5))

        // Without an answered array every question counts as answered, sized to match the status
        // list.
        val answeredList: List<Boolean> = if (answeredStatus != null) answeredStatus!!.toList() else MutableList(statuses.size) { true }

        binding.questionStatusList.setAdapter(AnswerStatusAdapter(
            statuses, answeredList
        ) { index -> finishWithTargetIndex(index) })

        binding.retryButton.setOnClickListener(View.OnClickListener { v -> finishWithRetry(v) })
    }

    private fun goToTopicList(v: View) {
        val intent = Intent(this, TelcGrammarListActivity::class.java)
        // With these flags an existing list activity in the back stack is brought forward and the
        // activities above it are closed rather than a new copy started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    private fun finishWithTargetIndex(targetIndex: Int) {
        AnalyticsTracker.logEvent(AnalyticsEvent.GRAMMAR_QUESTION_STATUS_CHECKED.label);
        val result = Intent()
        result.putExtra("TARGET_QUESTION_INDEX", targetIndex)
        setResult(RESULT_OK, result)
        finish()
    }

    private fun finishWithRetry(v: View) {
        AnalyticsTracker.logEvent(AnalyticsEvent.GRAMMAR_EXERCISE_RETRIED.label);
        val result = Intent()
        result.putExtra("RETRY_EXERCISE", true)
        setResult(RESULT_OK, result)
        finish()
    }
}

/*
 * Shows the scores for one pronunciation attempt, taken from a PronunciationsResponse passed as
 * the fragment's data. initView first sets up scrolling on the word text. Then updateScores turns
 * the four scores into four bars plus a weighted overall ring, and displayWordResults joins the
 * recognised words into one string colored word by word. Scores and plain words share the same
 * color bands: below 50, below 80, and the rest. If the data is missing or of another type, every
 * view keeps its layout default.
 */
package mobi.belmevex.easygerman.fragment.pronunciations

import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.PronunciationScoreBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.recognize.PronunciationsResponse
import mobi.belmevex.easygerman.viewmodel.HSKViewModel

class PronunciationResultsFragment : BaseFragmentNew<PronunciationScoreBinding, HSKViewModel>() {

    companion object {
        private val TAG = PronunciationResultsFragment::class.java.name
        fun getTag(): String = TAG
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PronunciationScoreBinding {
        return PronunciationScoreBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

    override fun initView() {
        super.initView()
        setupTextTouch()
        (getData() as? PronunciationsResponse)?.let { result ->
            updateScores(result)
            displayWordResults(result)
        }
    }

    // Lets the text scroll on its own inside a scrolling parent.
    private fun setupTextTouch() = getBindingSafety {
        levelText.movementMethod = ScrollingMovementMethod()
        // Each touch first asks the parent not to intercept, so the text can scroll. The request
        // is lifted on ACTION_UP, and returning false leaves the event to the TextView's own
        // scrolling movement method.
        levelText.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    private fun updateScores(result: PronunciationsResponse) {
        // Any null score counts as 0, which also drags the overall score down.
        val accuracyScore = result.accuracyScore?.toFloat() ?: 0f
        val completeScore = result.completenessScore?.toFloat() ?: 0f
        val prosodyScore = result.pronunciationScore?.toFloat() ?: 0f
        val fluencyScore = result.fluencyScore?.toFloat() ?: 0f
        // Accuracy counts twice in the overall score.
        val overallScore = (accuracyScore * 2 + completeScore + prosodyScore + fluencyScore) / 5
        // Bar values are truncated, not rounded, so 79.9 shows as 79. With accuracy 90,
        // completeness 80, pronunciation 70 and fluency 60, the overall score is (180 + 80 + 70 +
        // 60) / 5 = 78.
        val word = accuracyScore.toInt()
        val sentence = completeScore.toInt()
        val phoneme = prosodyScore.toInt()
        val score = fluencyScore.toInt()

        getBindingSafety {
            bindScoreViews(overallScore, word, sentence, phoneme, score, this)
        }
    }

    private fun bindScoreViews(
        overallScore: Float,
        word: Int,
        sentence: Int,
        phoneme: Int,
        score: Int,
        binding: PronunciationScoreBinding
    ) {
        with(binding) {
            wordResults.apply {
                // Each bar uses the same integer for its label, its progress and its color, e.g.
                // 79 shows as "79%".
                setPercent(String.format("%s", "$word%"))
                setProgress(word)
                setColorProgress(word)
            }
            syllableResults.apply {
                setPercent(String.format("%s", "$sentence%"))
                setProgress(sentence)
                setColorProgress(sentence)
            }
            stressResults.apply {
                setPercent(String.format("%s", "$phoneme%"))
                setProgress(phoneme)
                setColorProgress(phoneme)
            }
            intonationResults.apply {
                setPercent(String.format("%s", "$score%"))
                setProgress(score)
                setColorProgress(score)
            }
            // The ring gets the unrounded overall score, while the label beneath it truncates to a
            // whole number.
            progressRing.setProgressWithAnimation(overallScore, 500)
            scoreText.text = String.format("%s", "${overallScore.toInt()}%")
            // The bands are below 50 red, 50 up to but not including 80 orange, and 80 or more
            // green; the overall 78 from the example above lands in orange.
            if (overallScore < 50f) {
                progressRing.progressBarColor = (
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_negatives
                    )
                )
                binding.scoreText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_error
                    )
                )
            } else if (overallScore < 80f) {
                progressRing.progressBarColor = (
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_warning
                    )
                )
                binding.scoreText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_warning
                    )
                )
            } else {
                progressRing.progressBarColor = (
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_positive
                    )
                )
                binding.scoreText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_success
                    )
                )
            }
        }
    }

    private fun displayWordResults(result: PronunciationsResponse) {
        val wordResults = result.wordResults
        // A null or empty word list leaves the text view untouched.
        if (!wordResults.isNullOrEmpty()) {
            val spannableString = SpannableString(
                wordResults.joinToString(" ") { it.word ?: "" }
            )
            val errorTypes = listOf(
                "Mispronunciations",
                "Omission",
                "Unexpected break",
                "Missing break",
                "Monotone"
            )

            val addInsertSyllable = listOf("Insertion")
            // Start offset of the current word inside the joined string.
            var currentIndex = 0
            for (word in wordResults.iterator()) {
                val start = currentIndex
                // For example, the words "Guten" and "Tag" give "Guten Tag", with spans 0 to 5 and
                // 6 to 9 (end exclusive).
                val end = start + (word.word?.length ?: 0)
                val accuracyScore = word.accuracyScore?.toFloat() ?: 0f
                // A null error type becomes "None", which matches neither list, so that word's
                // color then depends on its accuracy score.
                val errorType = word.errorType ?: "None"
                // Error types are checked before the score, so a listed error is colored as an
                // error even with a high accuracy. A null accuracy counts as 0 and shows red.
                val color = when {
                    errorTypes.contains(errorType) -> ContextCompat.getColor(
                        requireContext(),
                        R.color.error_word
                    )

                    addInsertSyllable.contains(errorType) -> ContextCompat.getColor(
                        requireContext(),
                        R.color.error_word
                    )

                    accuracyScore < 50f -> ContextCompat.getColor(
                        requireContext(),
                        R.color.red_negatives
                    )

                    accuracyScore < 80f -> ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_warning
                    )

                    else -> ContextCompat.getColor(requireContext(), R.color.success_word)
                }

                applyColorSpan(
                    spannableString,
                    color,
                    start,
                    end,
                    addInsertSyllable.contains(errorType)
                )
                // Skips the single space that joinToString placed after this word.
                currentIndex = end + 1
            }

            // The safe call skips the update if the binding is already gone.
            binding?.levelText?.text = spannableString
        }
    }

    private fun applyColorSpan(
        spannableString: SpannableString,
        color: Int,
        start: Int,
        end: Int,
        addInsertSyllable: Boolean
    ) {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only words whose error type is "Insertion" get a strikethrough on top of their color.
        if (addInsertSyllable) {
            spannableString.setSpan(
                StrikethroughSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/*
 * Shows the results of a pronunciation practice session. Sentences come from the launching intent,
 * and assessment responses come from a shared tracker held by AnalyticsApp, keyed by sentence
 * index. initView reads that data and, only when at least one sentence exists, creates the
 * recorder, averages the scores into the summary views, wires the list and fills one row per
 * sentence with colour-highlighted words. Rows call back into the activity to play or re-record
 * through the recorder, and the recorder calls back into the adapter. When the activity finishes
 * rather than being recreated, it clears the shared responses and deletes the recording files the
 * rows point to.
 */
package mobi.belmevex.easygerman.activity.practice

import adapters.ResultsAdapter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import mobi.belmevex.easygerman.util.app.ViewAnimator
import mobi.belmevex.easygerman.base.BaseActivityKT
import app.ui.binding.PronunciationResultBinding
import app.ui.insets.WindowInsetsHelper
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.recognize.PronunciationsResponse
import mobi.belmevex.easygerman.model.recognize.PronunciationsResult
import mobi.belmevex.easygerman.viewmodel.PronunciationResultsViewModel
import recording.PronunciationRecorder
import scoring.Feedback

class PronunciationResultsActivity : BaseActivityKT<PronunciationResultBinding>() {

    private var sentences: List<String> = ArrayList()
    /**
     * Keyed by zero-based sentence index, the same index that names each row's AudioRecording
     * file.
     */
    private var responses: MutableMap<Int, PronunciationsResponse> = HashMap()
    private var results = ArrayList<PronunciationsResult>()
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ResultsAdapter? = null
    private var recorder: PronunciationRecorder? = null
    private var currentSentence: Int = 0

    /**
     * Running totals that calculateScores adds to from zero and then divides by the response
     * count.
     */
    private var accuracySum = 0
    private var pronunciationSum = 0
    private var fluencySum = 0
    /**
     * Holds the sum of completeness scores, which is averaged into the value shown on
     * firstPronunciation.
     */
    private var pronunciationTotal = 0

    private fun initRecorder() {
        // stopCallback reaches the adapter only when invoked, so the recorder can be built before
        // initRecyclerView; the summary scores are also filled in here.
        recorder = PronunciationRecorder(this, stopCallback, activityResultRegistry, this)
        calculateScores()
    }

    private fun calculateScores() {
        // With no responses, the else branch shows imageFirst and hides the score views, so the
        // divisions below never see a zero count.
        if (responses.isNotEmpty()) {
            responses.forEach { (_, se) ->
                accuracySum += se.accuracyScore?.toInt() ?: 0
                pronunciationSum += se.pronunciationScore?.toInt() ?: 0
                pronunciationTotal += se.completenessScore?.toInt() ?: 0
                fluencySum += se.fluencyScore?.toInt() ?: 0
            }

            // Integer division floors the average, e.g. an accuracy sum of 155 over two responses
            // gives 77.
            val accuracyScore = accuracySum / responses.size
            val pronunciationScore = pronunciationSum / responses.size
            // The completeness score, e.g. accuracy 80, pronunciation 70, completeness 90, fluency
            // 60 gives an overall (160 + 70 + 90 + 60) / 5 = 76.
            val pronunciation = pronunciationTotal / responses.size
            val fluencyScore = fluencySum / responses.size

            // Accuracy counts twice in the overall score
            val pronunciationTotal = ((accuracyScore * 2) + pronunciationScore + pronunciation + fluencyScore) / 5

            // Inside this block pronunciationTotal is the local overall score, which shadows the
            // field; each row view gets one value as its text, progress and colour.
            getBindingSafety {
                imageFirst.visibility = View.GONE
                constraintLayout.visibility = View.VISIBLE
                secondPronunciation.visibility = View.VISIBLE
                fourthPronunciation.visibility = View.VISIBLE
                thirdPronunciation.visibility = View.VISIBLE
                firstPronunciation.visibility = View.VISIBLE

                secondPronunciation.setPercent(String.format("%s", "$accuracyScore%"))
                secondPronunciation.setProgress(accuracyScore)
                secondPronunciation.setColorProgress(accuracyScore)
                fourthPronunciation.setPercent(String.format("%s", "$pronunciationScore%"))
                fourthPronunciation.setProgress(pronunciationScore)
                fourthPronunciation.setColorProgress(pronunciationScore)
                firstPronunciation.setPercent(String.format("%s", "$pronunciation%"))
                firstPronunciation.setProgress(pronunciation)
                firstPronunciation.setColorProgress(pronunciation)
                thirdPronunciation.setPercent(String.format("%s", "$fluencyScore%"))
                thirdPronunciation.setProgress(fluencyScore)
                thirdPronunciation.setColorProgress(fluencyScore)

                // Set circular progress (uses overall score)
                progressBar.setPercentWithAnimation(pronunciationTotal)
                secondText.text = String.format("%s", "$pronunciationTotal%")
                // One of three messages in the score's band is picked at random, so the texts can
                // differ for the same score.
                val feedback = buildFeedback(pronunciationTotal)
                thirdText.text = feedback.title
                firstText.text = feedback.description
            }
        } else {
            getBindingSafety {
                imageFirst.visibility = View.VISIBLE
                constraintLayout.visibility = View.GONE
                secondPronunciation.visibility = View.GONE
                fourthPronunciation.visibility = View.GONE
                thirdPronunciation.visibility = View.GONE
                firstPronunciation.visibility = View.GONE
            }
        }
    }

    private fun buildHighlightedText(result: PronunciationsResponse): SpannableString? {
        // A missing or empty word list returns null, which populateResults stores as the row's
        // highlight.
        val words = result.wordResults ?: return null
        if (words.isEmpty()) return null

        // Words are joined by single spaces and a null word becomes empty, so each offset below is
        // the previous end plus one.
        val sentence = words.joinToString(" ") { it.word.orEmpty() }
        val spannable = SpannableString(sentence)

        val criticalErrors = listOf("Mispronunciations", "Omission", "Unexpected break", "Missing break", "Monotone")
        val warningErrors = listOf("Insertion")
        var start = 0

        words.forEach { wordResult ->
            val word = wordResult.word.orEmpty()
            // For example, "Guten Tag" gives spans 0..5 and 6..9, because start skips the
            // separating space.
            val end = start + word.length
            val score = wordResult.accuracyScore?.toFloat() ?: 0f
            val errorType = wordResult.errorType ?: "None"

            // Error type wins over score, so a listed error is red whatever its score. Otherwise a
            // missing score counts as 0: 65 takes secondaryText, and 80 or more takes
            // colorPrimary.
            val color = when {
                errorType in criticalErrors -> ContextCompat.getColor(this, R.color.red)
                errorType in warningErrors -> ContextCompat.getColor(this, R.color.red)
                score < 50f -> ContextCompat.getColor(this, R.color.mediumOrchid4)
                score < 80f -> ContextCompat.getColor(this, R.color.secondaryText)
                else -> ContextCompat.getColor(this, R.color.colorPrimary)
            }

            // Only Insertion words also get a strikethrough.
            applyColorSpan(spannable, color, start, end, errorType in warningErrors)
            start = end + 1
        }

        return spannable
    }

    private fun applyColorSpan(
        spannable: SpannableString, color: Int, start: Int, end: Int, strikethrough: Boolean
    ) {
        // Exclusive bounds keep the span from growing onto text inserted at either edge.
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (strikethrough) {
            spannable.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun populateResults() {
        results.clear()
        // One row per sentence in intent order; a sentence without a response still gets a row
        // with a null highlight.
        sentences.forEachIndexed { index, sentence ->
            val result = PronunciationsResult(
                getAudioFilePath(index),
                sentence,
                responses[index]?.let { buildHighlightedText(it) }
            )
            results.add(result)
        }
        adapter?.setItems(results)
    }

    private fun getAudioFilePath(index: Int): String {
        val path = "${filesDir.absolutePath}/AudioRecording$index.m4a"
        // An empty path marks a sentence that has no saved recording.
        return if (File(path).exists()) path else ""
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        adapter = ResultsAdapter(this, recordingCallback, positionCallback)
        getBindingSafety {
            recyclerView.apply {
                // The qualified this is needed because inside apply the bare names mean the
                // RecyclerView's own layoutManager and adapter properties.
                layoutManager = this@PronunciationResultsActivity.layoutManager
                adapter = this@PronunciationResultsActivity.adapter
                setHasFixedSize(true)
            }
        }
    }

    private fun deleteRecordings() {
        // Removes every file in filesDir whose name contains AudioRecording, covering each path
        // getAudioFilePath builds; a null listing skips the loop.
        filesDir.listFiles()?.forEach { file ->
            if (file.name.contains("AudioRecording")) file.delete()
        }
    }

    private fun readIntentData(): Boolean {
        // Only sentences decide success; responses may still be empty, in which case
        // calculateScores shows the empty state.
        sentences = intent.getStringArrayListExtra("listContentNews") ?: mutableListOf()
        responses = AnalyticsApp.getInstance()?.getTracker()?.wordLevels ?: HashMap()
        return sentences.isNotEmpty()
    }

    override fun getViewModelClass(): Class<*> = PronunciationResultsViewModel::class.java

    override fun createBinding(): PronunciationResultBinding {
        return PronunciationResultBinding.inflate(layoutInflater)
    }

    override fun initView() {
        applyWindowInsets()
        // The adapter must exist before populateResults hands it rows, and the recorder must exist
        // before rows can call back.
        if (readIntentData()) {
            initRecorder()
            initRecyclerView()
            populateResults()
            setupClickListeners()
        } else {
            Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show()
        }
    }

    private fun applyWindowInsets() {
        with(WindowInsetsHelper) { applyAllInsetPadding(binding.root) }
    }

    private fun setupClickListeners() {
        getBindingSafety {
            // The press animation runs first and then finish, which leads to the cleanup in
            // onDestroy.
            fourthText.setOnClickListener { v ->
                ViewAnimator.animatePress(v, { finish() }, 0.96f)
            }
        }
    }

    override fun onDestroy() {
        // On recreation such as rotation, the shared responses and recordings are kept for the new
        // instance; the recorder is destroyed in either case.
        if (!isChangingConfigurations) {
            AnalyticsApp.getInstance()?.getTracker()?.wordLevels?.clear()
            deleteRecordings()
        }
        recorder?.destroy()
        super.onDestroy()
    }

    /**
     * Given to the recorder, which invokes it to call stop on the adapter.
     */
    private val stopCallback: () -> Unit = { adapter?.stop() }

    /**
     * Any current recorder use is released first. A true flag plays audio for the text, and a
     * false flag stops and then restarts recording with it.
     */
    private val recordingCallback: (Boolean, Int, String) -> Unit = { isPlaying, position, text ->
        recorder?.release()
        currentSentence = position
        if (isPlaying) {
            recorder?.playAudio(text, null, null)
        } else {
            recorder?.stopRecording()
            recorder?.startRecording(text)
        }
    }

    /**
     * Moving to another row releases the recorder and remembers the new position.
     */
    private val positionCallback: (Int) -> Unit = { position ->
        recorder?.release()
        currentSentence = position
    }

    private fun buildFeedback(score: Int): Feedback {
        // Titles and descriptions are parallel arrays, so index i in one must match index i in the
        // other.
        val titles = arrayOf(
            getString(R.string.go_for_greens), getString(R.string.cha_ching),
            getString(R.string.on_track), getString(R.string.almost_there),
            getString(R.string.focus_on_coordination), getString(R.string.refine_arpeggiation),
            getString(R.string.holding_notes), getString(R.string.diminuendo_practice),
            getString(R.string.rhythm_reset)
        )
        val descriptions = arrayOf(
            getString(R.string.go_for_greens_description), getString(R.string.cha_ching_description),
            getString(R.string.on_track_description), getString(R.string.almost_there_description),
            getString(R.string.focus_on_coordination_description), getString(R.string.refine_arpeggiation_description),
            getString(R.string.holding_notes_description), getString(R.string.diminuendo_practice_description),
            getString(R.string.rhythm_reset_description)
        )

        // Scores 0–49 use indices 0..2, 50–80 use 3..5, and anything else, including above 80,
        // uses 6..8. For example, 76 picks almost_there, focus_on_coordination or
        // refine_arpeggiation.
        val range = when (score) {
            in 0..49 -> 0..2
            in 50..80 -> 3..5
            else -> 6..8
        }

        return range.map { i -> Feedback(titles[i], descriptions[i]) }
            .random()
    }
}

package mobi.belmevex.easygerman.activity.practice

import adapters.ResultsAdapter
import android.content.Intent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogUtils
import app.ui.binding.ActivityPronunciationPracticeBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.fragment.pronunciations.PronunciationAnalysisFragment
import mobi.belmevex.easygerman.fragment.pronunciations.PronunciationResultsFragment
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.listener.LoadingListener
import mobi.belmevex.easygerman.model.recognize.PronunciationData
import mobi.belmevex.easygerman.model.recognize.PronunciationsResult
import mobi.belmevex.easygerman.viewmodel.PronunciationViewModel
import recording.PronunciationRecorder

/**
 * Pronunciation practice of an article's sentences (extra "listContentNews"): a row per sentence
 * records it, the chosen sentence's page scores the recording, and its result page shows the
 * score. The scores are kept by sentence in the tracker's wordLevels, which
 * PronunciationResultsActivity averages.
 */
class PronunciationPracticeActivity : BaseActivityKT<ActivityPronunciationPracticeBinding>(), LoadingListener {
    private val viewModel by viewModels<PronunciationViewModel>()
    private val scores get() = AnalyticsApp.getInstance()!!.getTracker().wordLevels
    private var sentences = ArrayList<String>()
    private var current = 0
    private var recorder: PronunciationRecorder? = null
    private val adapter by lazy { ResultsAdapter(this, { play, position, path -> record(play, position, path) }, { select(it) }) }
    private val loading by lazy { DialogUtils.createLoadingDialog(this) }

    override fun createBinding() = ActivityPronunciationPracticeBinding.inflate(layoutInflater)

    override fun initView() {
        sentences = intent.getStringArrayListExtra("listContentNews") ?: return finish()
        recorder = PronunciationRecorder(this, { adapter.stop() }, activityResultRegistry, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setItems(sentences.map { PronunciationsResult("", it, null) })
        binding.resultsButton.setOnClickListener {
            startActivity(Intent(this, PronunciationResultsActivity::class.java).putStringArrayListExtra("listContentNews", sentences))
        }
        if (sentences.isNotEmpty()) select(0)
    }

    override fun initObservers() {
        viewModel.result.observe(this) { result ->
            hideLoading()
            if (result == null) return@observe Toast.makeText(this, R.string.try_again_later, Toast.LENGTH_SHORT).show()
            scores[current] = result
            // The reply holds no count of the scorings left: a user without premium has used one.
            if (!preferenceHelper.getUser().isUserPremium) preferenceHelper.pronunciationCredits -= 1
            select(current)
        }
    }

    /** Shows the scoring page of sentence [position], under it its result page once it is scored. */
    private fun select(position: Int) {
        recorder?.release()
        current = position
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.analysis_page, PronunciationAnalysisFragment().apply {
            setData(PronunciationData(position, sentences[position]))
            loadingListener = this@PronunciationPracticeActivity
        })
        val score = scores[position]
        if (score != null) transaction.replace(R.id.result_page, PronunciationResultsFragment().apply { setData(score) })
        else supportFragmentManager.findFragmentById(R.id.result_page)?.let { transaction.remove(it) }
        transaction.commit()
    }

    private fun record(play: Boolean, position: Int, path: String) {
        select(position)
        if (play) recorder?.playAudio(path, null, null) else recorder?.startRecording(path)
    }

    override fun showLoading() {
        loading?.show()
    }

    override fun hideLoading() {
        loading?.dismiss()
    }

    override fun onDestroy() {
        // A practice's scores are not carried into the next one.
        if (isFinishing) scores.clear()
        recorder?.destroy()
        super.onDestroy()
    }
}

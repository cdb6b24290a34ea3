/*
 * Loads one grammar topic's detail and shows one of two views. When PART_INDEX names an existing
 * part (1-based), the screen shows that part's title "Part n/total" and its HTML content. Any
 * other index shows the topic title, its HTML introduction, a list of its parts and, if the topic
 * has exercises, a button that opens TelcGrammarExerciseActivity for the same topic.
 */
package mobi.belmevex.easygerman.activity.exam

import adapter.GrammarTopicAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.TelcGrammarListBinding
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.base.BaseActivityKT

/**
 * One telc grammar topic (TOPIC_ID): without PART_INDEX its parts and the way to its exercises,
 * with PART_INDEX (1-based, of TOTAL_PARTS) the theory of that part.
 */
class TelcGrammarDetailActivity : BaseActivityKT<TelcGrammarListBinding>() {
    override fun createBinding() = TelcGrammarListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topicId = intent.getIntExtra("TOPIC_ID", 0)
        // Defaults to 0, which gives getOrNull(-1), so no part is found and the topic view is
        // shown.
        val partIndex = intent.getIntExtra("PART_INDEX", 0)
        binding.btnBack.setOnClickListener { finish() }
        lifecycleScope.launch {
            val detail = ExamsApiHelper().fetchGrammarDetail(topicId)
            // The spinner is hidden whether the fetch succeeded or not.
            binding.progressLoading.visibility = View.GONE
            if (detail == null) {
                binding.tvContent.text = getString(R.string.network_error)
                return@launch
            }
            // PART_INDEX 2 reads parts[1]; an index past the end falls through to the topic view.
            val part = detail.parts.getOrNull(partIndex - 1)
            if (part != null) {
                // TOTAL_PARTS falls back to the fetched part count when the extra is absent.
                binding.tvTitle.text = "${getString(R.string.part)} $partIndex/${intent.getIntExtra("TOTAL_PARTS", detail.parts.size)}"
                binding.tvContent.text = HtmlCompat.fromHtml(part.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                return@launch
            }
            binding.tvTitle.text = detail.title
            binding.tvContent.text = HtmlCompat.fromHtml(detail.titleHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.recyclerView.layoutManager = LinearLayoutManager(this@TelcGrammarDetailActivity)
            binding.recyclerView.adapter = GrammarTopicAdapter(topicId, detail.title, detail.parts.map { "${getString(R.string.part)} ${it.partNumber}" })
            // Hidden when the topic has no exercises, so the exercise screen opens only for a
            // topic that has some.
            binding.btnExercise.visibility = if (detail.exercises.isEmpty()) View.GONE else View.VISIBLE
            binding.btnExercise.setOnClickListener {
                startActivity(Intent(this@TelcGrammarDetailActivity, TelcGrammarExerciseActivity::class.java).putExtra("TOPIC_ID", topicId))
            }
        }
    }
}

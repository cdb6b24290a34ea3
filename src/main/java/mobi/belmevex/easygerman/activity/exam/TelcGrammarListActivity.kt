/*
 * Lists the grammar topics of one level, fetched for LEVEL_EXAM (default 1) and sorted by their
 * sort order. An inline adapter reads the topics field directly and adds each topic's stored score
 * from preferences to its title. A tap opens TelcGrammarDetailActivity for that topic. onResume
 * rebinds the rows so that a score saved on another screen shows on return.
 */
package mobi.belmevex.easygerman.activity.exam

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTopicBinding
import app.ui.binding.TelcGrammarListBinding
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.model.grammar.GrammarTopicResponse

/** The telc grammar topics of one level (LEVEL_EXAM), each with the score of its last round. */
class TelcGrammarListActivity : BaseActivityKT<TelcGrammarListBinding>() {
    /**
     * Empty until the fetch finishes; the adapter reads it at each bind.
     */
    private var topics: List<GrammarTopicResponse> = emptyList()

    override fun createBinding() = TelcGrammarListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBack.setOnClickListener { finish() }
        binding.tvTitle.text = getString(R.string.grammar)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = topics.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ItemTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val topic = topics[position]
                // Binds to the view inflated in onCreateViewHolder rather than inflating again.
                val row = ItemTopicBinding.bind(holder.itemView)
                val score = preferenceHelper.getTopicScore(topic.id)
                // A stored score is added after two spaces in brackets; a missing or empty one
                // leaves the plain title.
                row.textTitle.text = if (score.isNullOrEmpty()) topic.title else "${topic.title}  ($score)"
                row.layoutItem.setOnClickListener {
                    startActivity(Intent(this@TelcGrammarListActivity, TelcGrammarDetailActivity::class.java).putExtra("TOPIC_ID", topic.id))
                }
            }
        }
        lifecycleScope.launch {
            val list = ExamsApiHelper().fetchGrammarTopics(intent.getIntExtra("LEVEL_EXAM", 1))
            binding.progressLoading.visibility = View.GONE
            // On failure the error text is shown and the list stays empty.
            if (list == null) binding.tvContent.text = getString(R.string.network_error)
            topics = list?.sortedBy { it.sortOrder } ?: emptyList()
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds so that scores changed while away are shown; before the load finishes there are
        // no rows.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}

/*
 * Lists the parts of one grammar topic as tappable titles. A tap logs a theory-viewed analytics
 * event carrying the topic title, then opens TelcGrammarDetailActivity with the topic id, the
 * chosen part and the part count.
 */
package adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import app.ui.binding.ItemTopicBinding
import mobi.belmevex.easygerman.activity.exam.TelcGrammarDetailActivity

class GrammarTopicAdapter(
    private val topicId: Int,
    private val topicTitle: String,
    private val parts: List<String>
) : RecyclerView.Adapter<GrammarTopicAdapter.TopicViewHolder>() {

    class TopicViewHolder(val binding: ItemTopicBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = ItemTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val title = parts[position]
        holder.binding.textTitle.text = title

        // The listener is reset on every bind, so a recycled holder opens the part it currently
        // shows.
        holder.binding.layoutItem.setOnClickListener {
            openDetail(it, position)
        }
    }

    override fun getItemCount() = parts.size

    /**
     * The event is logged before the activity starts, once for each tap, whichever part was
     * chosen.
     */
    private fun openDetail(view: View, index: Int) {
        AnalyticsTracker.logEvent(
            AnalyticsEvent.GRAMMAR_THEORY_VIEWED.label,
            AnalyticsParam.GRAMMAR_TOPIC.label,
            topicTitle
        )

        // The tapped view's context starts the activity, since the adapter keeps no context of its
        // own.
        val context = view.context
        val intent = Intent(context, TelcGrammarDetailActivity::class.java)

        intent.putExtra("TOPIC_ID", topicId)

        // PART_INDEX is 1-based while the row index is 0-based; with 4 parts, the first row sends
        // 1 and the last sends 4, alongside TOTAL_PARTS 4.
        intent.putExtra("PART_INDEX", index + 1)
        intent.putExtra("TOTAL_PARTS", parts.size)
        context.startActivity(intent)
    }
}

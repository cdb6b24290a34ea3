package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.recognize.PronunciationsResult

/**
 * The sentences of a pronunciation practice, one row each: the sentence (coloured by its scores
 * once scored), play its recording, record it. [onRecord] gets (play?, row, recording file); a
 * second tap on record, or a tap on the row, goes to [onSelect], which ends what is running.
 */
class ResultsAdapter(
    private val context: Context,
    private val onRecord: (Boolean, Int, String) -> Unit,
    private val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<ResultsAdapter.Holder>() {
    private var items: List<PronunciationsResult> = emptyList()
    private var recording = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<PronunciationsResult>) {
        items = list
        notifyDataSetChanged()
    }

    /** The recording or playback has ended. */
    @SuppressLint("NotifyDataSetChanged")
    fun stop() {
        recording = -1
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_pronunciation_result, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val path = "${context.filesDir.absolutePath}/AudioRecording$position.m4a"
        holder.text.text = item.spannableString ?: item.strReference
        holder.play.isEnabled = File(path).exists()
        holder.record.isSelected = position == recording
        holder.itemView.setOnClickListener { onSelect(position) }
        holder.play.setOnClickListener { onRecord(true, position, path) }
        holder.record.setOnClickListener {
            if (position == recording) return@setOnClickListener onSelect(position)
            onRecord(false, position, path)
            val previous = recording
            recording = position
            if (previous != -1) notifyItemChanged(previous)
            notifyItemChanged(position)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.sentence_text)
        val play: View = view.findViewById(R.id.play_button)
        val record: View = view.findViewById(R.id.record_button)
    }
}

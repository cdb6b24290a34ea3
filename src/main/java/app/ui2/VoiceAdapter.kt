/*
 * Lists the fixed voices from the companion list and marks the row whose talkId matches the stored
 * preference. When attached, the adapter loads those voices into the base adapter and reports the
 * stored voice through onVoiceChanged with false. A tap stores the new talkId, redraws the old and
 * new rows and reports the choice with true. The stored preference alone decides which row is
 * activated.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import com.bumptech.glide.Glide
import databinding.ItemVoiceBinding
import extensions.getLayoutInflater
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.VoiceItem

class VoiceAdapter(
    context: Context,
    private val onVoiceChanged: (VoiceItem, Boolean) -> Unit
) : BaseListAdapter<VoiceItem, VoiceAdapter.VoiceViewHolder>(context) {

    companion object {
        val voices = listOf(
            VoiceItem("Robot", 0, R.drawable.news_paper),
            VoiceItem("Ema", 1, R.drawable.ema)
        )
    }

    /**
     * Refilled from voices on every attach before being handed to setItems.
     */
    private var items: MutableList<VoiceItem> = mutableListOf()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        items.clear()
        items.addAll(voices)
        setItems(items)

        // Reports the current selection with false; if the stored id matches no voice, no report
        // is made.
        val selectedId = preferences().getSelectedTalkId()
        items.forEach{
            if (selectedId == it.talkId) onVoiceChanged.invoke(it, false)
        }
    }

    override fun VoiceViewHolder.bindItem(voiceItem: VoiceItem, position: Int) {
        binding.apply {
            Glide.with(context())
                .load(voiceItem.srcImg)
                .into(imgVoice)
            // Recomputed from the preference on every bind, so redrawing both rows after
            // setSelectedTalkId moves the highlight.
            layoutVoice.isActivated = preferences().getSelectedTalkId() == voiceItem.talkId
            viewIndicator.visibility = View.GONE
        }
        itemView.setOnClickListener { onVoiceClicked(voiceItem, position, it) }
    }

    inner class VoiceViewHolder(
        val binding: ItemVoiceBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private fun onVoiceClicked(
        item: VoiceItem,
        position: Int,
        it: View?
    ) {
        val selectedId = preferences().getSelectedTalkId()
        /**
         * If the stored id matches no current item, the click stops here without saving or
         * reporting anything.
         */
        val selectedItem = currentItems().firstOrNull { it.talkId == selectedId } ?: return
        val oldPosition = currentItems().indexOf(selectedItem)
        preferences().setSelectedTalkId(item.talkId)
        /**
         * Example: stored id 0, tap Ema at position 1: id 1 is saved and rows 1 and 0 are redrawn.
         * Tapping the selected row skips redraws but still reports.
         */
        if (position != oldPosition) {
            notifyItemChanged(position)
            notifyItemChanged(oldPosition)
        }

        onVoiceChanged.invoke(item, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceViewHolder {
        val binding = ItemVoiceBinding.inflate(getLayoutInflater(context()), parent, false)
        return VoiceViewHolder(binding)
    }
}

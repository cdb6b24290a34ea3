/*
 * Shows the selectable voices as image tiles and keeps the chosen one in the stored talkIdDe
 * preference. When attached to a RecyclerView, it reloads its list from the shared VOICE_LIST_DE
 * and reports the saved voice to the callback with false. A tile click saves that voice, redraws
 * the old and new tiles, and reports the voice with true.
 */
package mobi.belmevex.easygerman.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.NewBaseAdapter
import mobi.belmevex.easygerman.databinding.ItemVoiceSelectNewBinding
import mobi.belmevex.easygerman.model.VoiceItem
import app.ui.getLayoutInflater

class SelectVoiceAdapterKT(
    context: Context,
    private val onVoiceChanged: (VoiceItem, Boolean) -> Unit
) : NewBaseAdapter<SelectVoiceAdapterKT.ViewHolder, VoiceItem>(context) {

    companion object {
        val VOICE_LIST_DE = mutableListOf(
            VoiceItem("Robot", 0, R.drawable.robot),
            VoiceItem("Ema", 1, R.drawable.ic_ema)
        )
    }

    inner class ViewHolder(val binding: ItemVoiceSelectNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var voiceList = mutableListOf<VoiceItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVoiceSelectNewBinding.inflate(
            context.getLayoutInflater(),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Linear search that returns the first voice with that talk id, or null; the position variant
     * below returns -1 instead.
     */
    fun getItemByTalkId(talkID: Int): VoiceItem? {
        voiceList.forEach {
            if (it.talkId == talkID)
                return it
        }
        return null
    }

    fun getPositionByTalkId(talkID: Int): Int {
        voiceList.forEachIndexed { index, voiceItem ->
            if (voiceItem.talkId == talkID)
                return index
        }
        return -1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        voiceList.clear()
        voiceList.addAll(VOICE_LIST_DE)
        replaceData(voiceList)

        val talkId = pref.talkIdDe
        // If the stored id matches no voice, the callback isn't called here.
        voiceList.forEach {
            if (talkId == it.talkId) onVoiceChanged(it, false)
        }
    }

    override fun ViewHolder.bindView(voiceItem: VoiceItem, position: Int) {
        binding.apply {
            Glide.with(context).load(voiceItem.srcImg).into(imgVoice)
            frameVoice.isActivated = pref.talkIdDe == voiceItem.talkId
            imgLock.isVisible = false
        }
        itemView.setOnClickListener {
            val talkIdDe = pref.talkIdDe
            val index = dataList.indexOfFirst { it.talkId == talkIdDe }
            // If the stored id isn't in the list, the click changes nothing. For example, with 0
            // stored and Robot at row 0, a click on Ema at row 1 stores 1 and redraws rows 1 and
            // 0. Clicking the row that is already chosen skips the redraw but still calls the
            // callback.
            if (index == -1) return@setOnClickListener
            pref.talkIdDe = voiceItem.talkId
            if (position != index) {
                notifyItemChanged(position)
                notifyItemChanged(index)
            }
            onVoiceChanged(voiceItem, true)
        }
    }
}

/*
 * Lists voice choices for a popup, with a settings entry as the final row. Every other row shows
 * the voice image and is highlighted when its talkId equals the German talk id stored in pref.
 * Tapping an unlocked, unselected voice saves its id, reports the row to onVoiceChange and redraws
 * the list. replaceData reports the currently saved voice in the new list before handing the list
 * to the base adapter.
 */
package mobi.belmevex.easygerman.adapter.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.NewBaseAdapter
import mobi.belmevex.easygerman.databinding.ItemVoicePopupBinding
import mobi.belmevex.easygerman.model.VoiceItem
import app.ui.getLayoutInflater

class VoicePopupWindowAdapter(
    context : Context,
    private val onVoiceChange : ((Int, item : VoiceItem) -> Unit)? = null,
    private val onSelectVoice : (() -> Unit)? = null
) : NewBaseAdapter<VoicePopupWindowAdapter.ViewHolder, VoiceItem>(context) {
    override fun ViewHolder.bindView(data : VoiceItem, position : Int) {
        // The last item opens the voice settings
        if (position == itemCount - 1) {
            // A recycled holder may come from a normal row, so this branch resets the divider,
            // image and selection. The item's own data is not used here.
            viewDivider.visibility = View.GONE
            viewParent.isActivated = false
            Glide.with(context).clear(imgVoice)
            imgVoice.apply {
                setImageResource(R.drawable.ic_settings)
            }
            // The settings row only calls onSelectVoice and never changes the saved voice.
            itemView.setOnClickListener {
                onSelectVoice?.invoke()
            }
        }
        else {
            // Glide replaces the settings icon a recycled holder may still show.
            Glide.with(context)
                .load(data.srcImg)
                .into(imgVoice)

            viewDivider.visibility = View.VISIBLE
            // Every row whose talkId matches the saved id is highlighted, so duplicate ids would
            // all light up.
            viewParent.isActivated = data.talkId == pref.getTalkIdDe()

            itemView.setOnClickListener {
                // The premium check runs first, so a locked voice is never saved or reported.
                if (data.isPremium && !pref.userData.isUserPremium) {
                    Toast.makeText(context, R.string.update_premium_to_use_this_feature, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Tapping the voice that is already selected does nothing and fires no callback.
                if (data.talkId == pref.getTalkIdDe()) {
                    return@setOnClickListener
                }

                // The id is saved before the full refresh so rebinding reads the new value; a full
                // refresh is used because the previously highlighted row must also be redrawn.
                pref.setTalkIdDe(data.talkId)
                onVoiceChange?.invoke(position, data)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) = ViewHolder(
        ItemVoicePopupBinding.inflate(
            context.getLayoutInflater(),
            parent,
            false
        )
    )

    inner class ViewHolder(val binding : ItemVoicePopupBinding) : RecyclerView.ViewHolder(binding.root) {
        val imgVoice = binding.imgVoice
        val viewDivider = binding.viewDivider
        val viewParent = binding.viewParent
    }

    /**
     * Only the first matching item is reported; if none match, onVoiceChange is not called.
     */
    override fun replaceData(data : MutableList<VoiceItem>) {
        val talkId = pref.getTalkIdDe()

        // Report the first item matching the selected voice
        for ((index, voiceItem) in data.withIndex()) {
            if (voiceItem.talkId == talkId) {
                this@VoicePopupWindowAdapter.onVoiceChange?.invoke(index, voiceItem)
                break
            }
        }

        super.replaceData(data)
    }
}

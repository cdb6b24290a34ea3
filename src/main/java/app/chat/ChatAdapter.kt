/*
 * Shows ChatMessage rows in a RecyclerView, using each message's role as the view type.
 * ListAdapter diffs submitted lists through MessageDiffCallback, then onBindViewHolder hands each
 * item to the holder created for its type. The showTranslate and showSuggestion flags are shared
 * by all holders and read at bind time, so changing either one rebinds every row. Button taps
 * speak text through SpeechHelper, and a translate tap also passes the message to onItemClick.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.goethe.Logger2
import app.speech.SpeechHelper
import app.ui.binding.ItemChatAudioBinding
import app.ui.binding.ItemChatMessageBinding
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.app.AppPreferences

class ChatAdapter(
    private val context: Context,
    private val userProvider: AppPreferences?,
    initialShowTranslate: Boolean = false,
    initialShowSuggestion: Boolean = false,
    private val onItemClick: (ChatMessage) -> Unit
) : ListAdapter<ChatMessage, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    /**
     * The role is returned unchanged, so it doubles as the view type that onCreateViewHolder
     * switches on.
     */
    override fun getItemViewType(position: Int): Int {
        Logger2.log("hcl", "getItemViewType: ${getItem(position).role}")
        return getItem(position).role
    }

    /**
     * Setting this rebinds all rows because MessageViewHolder reads it to decide the starting
     * visibility of the translation.
     */
    var showTranslate: Boolean = initialShowTranslate
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Rebinds like showTranslate; AudioViewHolder reads this to decide whether tvRecommend starts
     * expanded.
     */
    var showSuggestion: Boolean = initialShowSuggestion
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is AudioViewHolder -> holder.bind(item)
            is MessageViewHolder -> holder.bind(item)
        }
    }

    // View type 0 uses the audio layout, every other type the message layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 0) {
        val binding = ItemChatAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        AudioViewHolder(binding)
    } else {
        val binding = ItemChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        MessageViewHolder(binding)
    }

    inner class MessageViewHolder(private val binding: ItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(message: ChatMessage) {
            Logger2.log("hcl", "bind: ${message.content}")

            binding.tvContent.text = message.content
            binding.tvTranslate.text = message.translate

            // The translation starts visible only when the flag is on and there is text, so a null
            // or empty translate stays hidden.
            binding.tvTranslate.visibility = if (showTranslate && !message.translate.isNullOrEmpty()) View.VISIBLE else View.GONE

            // The tap flips visibility for this row only, and the next bind resets it from
            // showTranslate; nothing happens without a translation.
            binding.btnTranslate.setOnClickListener {
                if (!message.translate.isNullOrEmpty()) {
                    binding.tvTranslate.visibility = if (binding.tvTranslate.visibility == View.GONE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    onItemClick.invoke(message)
                }
            }


            binding.btnCopy.setOnClickListener {
                // Symbols are stripped before speaking, e.g. "Hallo 👋" becomes "Hallo " and trim
                // leaves "Hallo".
                val content = message.content.removeEmoji().trim()
                SpeechHelper.speak(content)
            }
        }
    }

    /**
     * Removes every character in the Unicode categories So (other symbol) and Cn (unassigned),
     * such as 👋.
     */
    fun String.removeEmoji(): String {
        val emojiRegex = Regex("[\\p{So}\\p{Cn}]")
        return emojiRegex.replace(this, "")
    }

    inner class AudioViewHolder(private val binding: ItemChatAudioBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(message: ChatMessage) {
            binding.tvContent.text = message.content
            binding.tvRecommend.visibility = if (showSuggestion && !message.suggestion.isNullOrEmpty()) View.VISIBLE else View.GONE

            val user: User? = userProvider?.getUser()

            // The avatar is loaded only when both userProvider and its user are non-null.
            user?.let { u ->
                Glide.with(context)
                    .load(u.image)
                    .i(R.drawable.avt_default)
                    .into(binding.imgAvatar)
            }

            // The suggestion block is shown whenever a suggestion exists, whatever showSuggestion
            // is; that flag only decides whether tvRecommend starts expanded.
            if(!message.suggestion.isNullOrEmpty()) {
                binding.layoutRecommend.visibility =  View.VISIBLE
                binding.tvRecommend.setText(message.suggestion)
            }else {
                binding.layoutRecommend.visibility =  View.GONE
            }

            // Toggles the suggestion text and swaps the arrow icon to match: up when expanded,
            // down when collapsed.
            binding.btnRecommend.setOnClickListener {
                if (binding.tvRecommend.visibility == View.GONE) {
                    binding.btnRecommend.setImageResource(R.drawable.ic_up)
                    binding.tvRecommend.visibility = View.VISIBLE
                } else {
                    binding.btnRecommend.setImageResource(R.drawable.ic_down)
                    binding.tvRecommend.visibility = View.GONE
                }
            }

            binding.btnPlay.setOnClickListener {
                AnalyticsTracker.logEvent(AnalyticsEvent.AI_CHAT_AUDIO_CLICK.label, "", "")
                SpeechHelper.speak(message.content)
            }
        }
    }

    class MessageDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
        /**
         * Identity is the message text alone, so two rows with equal content count as the same
         * item even if their roles differ.
         */
        override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            if(oldItem.content != newItem.content) {
                Logger2.log("hcl_ai", "areContentsTheSame1: ${oldItem.content}")
                Logger2.log("hcl_ai", "areContentsTheSame1: ${newItem.content}")
                Logger2.log("hcl_ai", "item dc add: ${newItem.suggestion}")
            }

            return oldItem.content == newItem.content
        }

        /**
         * Full data-class equality, so a changed suggestion on unchanged content still rebinds,
         * e.g. suggestion going from null to "Guten Tag" refreshes that row.
         */
        override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            Logger2.log("hcl_ai", "areContentsTheSame2: ${oldItem.suggestion}")
            Logger2.log("hcl_ai", "areContentsTheSame2: ${newItem.suggestion}")

            return oldItem == newItem
        }
    }

    companion object
}

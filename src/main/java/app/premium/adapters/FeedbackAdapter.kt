package app.premium.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeedbackItemBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.PremiumTab
import mobi.belmevex.easygerman.model.premium.UserFeedback

/**
 * All rows share the tab given at construction. The default STANDARD_TAB leaves the layout's
 * background and text colors untouched.
 */
class FeedbackAdapter(
    private var tab: PremiumTab = PremiumTab.STANDARD_TAB
) : RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder>() {
    private var items: MutableList<UserFeedback> = mutableListOf()

    class FeedbackViewHolder(
        private val binding: FeedbackItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindFeedback(item: UserFeedback, tab: PremiumTab) {
            binding.run {
                imageView.setImageResource(item.img)
                nameTextView.text = item.name
                feedbackTextView.text = item.feedback

                tab.takeIf { it == PremiumTab.AI_TAB }?.run {
                    // Clears any tint first so the drawable set next shows in its own colors.
                    binding.root.backgroundTintList = null
                    binding.root.setBackgroundResource(R.drawable.image_view_ai_with_elevation)

                    // White text is set only for AI_TAB and PLUS_TAB.
                    nameTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    feedbackTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                }
                tab.takeIf { it == PremiumTab.PLUS_TAB }?.run {
                    binding.root.backgroundTintList = null
                    binding.root.setBackgroundResource(R.drawable.image_view_plus_with_elevation)

                    nameTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    feedbackTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val binding = FeedbackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        holder.bindFeedback(items[position], tab)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the caller's list itself. notifyDataSetChanged redraws every row, so a change in list
     * size is handled.
     */
    fun setItems(listFeedback: MutableList<UserFeedback>) {
        this.items = listFeedback
        notifyDataSetChanged()
    }
}

/*
 * Renders a numbered grid of question badges, one per entry in statusList. Each badge is styled by
 * whether it was answered and, if so, whether the answer was correct. A tap reports the badge's
 * position to onItemClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemStatusBinding

class AnswerStatusAdapter(
    private val statusList: List<Boolean>,
    private val answeredList: List<Boolean>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<AnswerStatusAdapter.StatusViewHolder>() {

    class StatusViewHolder(val binding: ItemStatusBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val binding = ItemStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val isCorrect = statusList[position]
        // An answeredList shorter than statusList counts the missing positions as answered, so
        // they are styled by correctness alone; with 10 statuses and 8 flags, positions 8 and 9
        // take the else branch.
        val isAnswered = answeredList.getOrNull(position) ?: true

        // Badges are numbered from 1, so position 0 shows "1".
        holder.binding.textNumber.text = (position + 1).toString()

        if (!isAnswered) {
            // 1. Chưa làm
            holder.binding.textNumber.setBackgroundResource(2131231332)
            holder.binding.textNumber.backgroundTintList = ContextCompat.getColorStateList(holder.binding.root.context, 2131099925)
            holder.binding.textNumber.setTextColor(ContextCompat.getColor(holder.binding.root.context, android.R.color.white))
        } else {
            // 2. Đã làm
            if (isCorrect) {
                // Đúng
                holder.binding.textNumber.setBackgroundResource(2131231326)
                // Holders are recycled, so the tint must be cleared here; a holder last bound to
                // an unanswered row would otherwise keep that row's tint.
                holder.binding.textNumber.backgroundTintList = null // Xóa tint
                holder.binding.textNumber.setTextColor(ContextCompat.getColor(holder.binding.root.context, android.R.color.white))
            } else {
                // Sai
                holder.binding.textNumber.setBackgroundResource(2131231332)
                holder.binding.textNumber.backgroundTintList = null // Xóa tint
                holder.binding.textNumber.setTextColor(ContextCompat.getColor(holder.binding.root.context, android.R.color.white))
            }
        }

        // The listener is set again on every bind, so a recycled holder reports the position it
        // currently shows.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    override fun getItemCount() = statusList.size
}

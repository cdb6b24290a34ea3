/*
 * Shows answer options as square tiles in a RecyclerView, one per ObjectChooseListening, and
 * reports taps to an ItemClickListener. onBindViewHolder sizes each tile to itemSize, styles it by
 * the item's status, and hands the listener a 1-based option number. updateList swaps in a whole
 * new list and rebinds every tile, so callers change statuses by building a fresh list instead of
 * editing one item.
 */
package exam.ui

import mobi.belmevex.easygerman.listener.ItemClickListener
import drawable.DrawableUtils
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChooseOptionBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.exams.listening.ObjectChooseListening
import mobi.belmevex.easygerman.util.app.ViewAnimator

/**
 * listChoose is a var only so updateList can replace it; the adapter never edits the list's
 * contents itself.
 */
class ChooseOptionAdapter(
    private val context: Context,
    private val itemSize: Int,
    private var listChoose: ArrayList<ObjectChooseListening>,
    private val listener: ItemClickListener?
) : RecyclerView.Adapter<ChooseOptionAdapter.ChooseOptionViewHolder>() {
    class ChooseOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemChooseOptionBinding = ItemChooseOptionBinding.bind(view)
    }

    override fun getItemCount(): Int {
        return listChoose.size
    }

    override fun onBindViewHolder(holder: ChooseOptionViewHolder, position: Int) {
        if (position < itemCount) {
            val item = listChoose[position]
            // Width and height are written into the existing layout params object instead of
            // assigning a new one, so both sides become itemSize pixels and the tile stays square.
            holder.binding.tvOption.layoutParams.width = itemSize
            holder.binding.tvOption.layoutParams.height = itemSize
            holder.binding.tvOption.text = item.string

            // CHOOSE, CORRECT and WRONG get filled rounded backgrounds; CORRECT and WRONG use
            // fixed hex colours with white text. Any other status, such as NORMAL, falls to the
            // bordered drawable with the regular text colour.
            when(item.status) {
                ObjectChooseListening.StatusChoose.CHOOSE -> {
                    holder.binding.tvOption.background = DrawableUtils.roundedDrawable(context, R.color.colorBackgroundCard, 8f)
                    holder.binding.tvOption.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                ObjectChooseListening.StatusChoose.CORRECT -> {
                    holder.binding.tvOption.background = DrawableUtils.roundedDrawable(context, "#426B48", 8f)
                    holder.binding.tvOption.setTextColor(Color.WHITE)
                }
                ObjectChooseListening.StatusChoose.WRONG -> {
                    holder.binding.tvOption.background = DrawableUtils.roundedDrawable(context, "#F26666", 8f)
                    holder.binding.tvOption.setTextColor(Color.WHITE)
                }
                else -> {
                    holder.binding.tvOption.background = DrawableUtils.borderedRoundedDrawable(
                        context,
                        R.color.colorPrimary,
                        R.color.colorBackgroundCard,
                        1f,
                        8f
                    )
                    holder.binding.tvOption.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                }
            }

            // The listener is called from the callback passed to ViewAnimator.animatePress, with
            // position + 1. The first tile reports 1, which matches the "1".."n" answer strings
            // that SkillWritingAdapter compares against.
            holder.binding.tvOption.setOnClickListener {
                ViewAnimator.animatePress(it, {
                    listener?.onItemClick(position + 1)
                }, 0.99f)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_choose_option, parent, false)
        return ChooseOptionViewHolder(view)
    }

    /**
     * The given list is stored by reference, and notifyDataSetChanged rebinds every visible tile,
     * so each tile's status styling is refreshed.
     */
    fun updateList(listChoose: ArrayList<ObjectChooseListening>) {
        this.listChoose = listChoose
        notifyDataSetChanged()
    }
}

/*
 * Shows a list of strings as single-choice rows, each with a radio button, and keeps one selected
 * index. A click plays a scale animation on the row's text. It then stores the clicked position as
 * the selection and passes the position and text to the item callback. The selection setter
 * redraws every row, so only the new choice shows as checked and tinted with the accent color.
 */
package mobi.belmevex.easygerman.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseAdapter
import mobi.belmevex.easygerman.databinding.ItemLanguageBinding
import mobi.belmevex.easygerman.util.exts.layoutInflater
import mobi.belmevex.easygerman.util.app.AnimationHelperKT

class ItemDialogAdapter(
        context: Context,
        scope: CoroutineScope,
        private val itemClick: (Int, String) -> Unit) :
    BaseAdapter<ItemDialogAdapter.ViewHolder, String>(context, scope) {

    /**
     * Starts at 0, so the first row shows as chosen until a click or the caller sets another
     * value; any assignment redraws the whole list.
     */
    var selection: Int = 0
        set(position) {
            field = position
            notifyDataSetChanged()
        }

    inner class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        val colorDefault = R.color.colorTextDefault
        var colorDefaultNight = R.color.colorTextDefaultNight
        var colorTextGray = R.color.colorTextGray
        var colorTextGrayNight = R.color.colorTextGrayNight
        var colorAccent = R.color.colorAccent

        init {
            setupTheme()
        }

        private fun setupTheme() {
            binding.border.setBackgroundColor(getColor(colorTextGray))
        }

        /**
         * Checked rows get the accent text color and all others gray. It runs on every bind, so a
         * recycled holder loses any old checked state.
         */
        fun setupColorTextView(isSelected: Boolean) {
            binding.radioBtn.isChecked = isSelected
            binding.textView.setTextColor(getColor(if (isSelected) colorAccent
            else colorTextGray))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLanguageBinding.inflate(context.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bindView(holder: ViewHolder, position: Int, viewType: Int, itemData: String) {
        holder.binding.textView.text = itemData
        holder.itemView.setOnClickListener {
            AnimationHelperKT.scaleAnimation(holder.binding.textView, {
                selection = position
                itemClick(position, itemData)
            }, 0.95f)
        }
        holder.setupColorTextView(position == selection)
    }
}

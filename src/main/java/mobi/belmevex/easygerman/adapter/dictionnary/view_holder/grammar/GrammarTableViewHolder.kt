/*
 * Fills one grammar table row with up to three HTML cells, hiding the later cells and their
 * dividers when the row has fewer values. A row with no non-empty string shows all three cells,
 * blank.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar

import android.view.View

import androidx.core.text.HtmlCompat

import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemGrammarTableBinding

class GrammarTableViewHolder(private val binding: ItemGrammarTableBinding) : BaseViewHolder(binding.root){
    private var isAllEmpty: Boolean = true

    fun bindView(content: List<Any?>){
        // Reset on each bind because the holder is reused; non-String entries such as numbers
        // never clear the flag, so a row holding only numbers counts as empty.
        isAllEmpty = true
        content.forEach {
            if (it is String && it.isNotEmpty()) {
                isAllEmpty = false
            }
        }

        // Restores all cells first, so a recycled holder that hid some of them for a shorter row
        // shows them again.
        binding.tvTableContent2.visibility = View.VISIBLE
        binding.viewTvTableContent2.visibility = View.VISIBLE
        binding.tvTableContent3.visibility = View.VISIBLE
        binding.viewTvTableContent3.visibility = View.VISIBLE

        if(!isAllEmpty) {
            // One entry shows only cell 1, and two entries hide cell 3; any entries past the third
            // are ignored.
            if (content.size == 1) {
                binding.tvTableContent3.visibility = View.GONE
                binding.viewTvTableContent3.visibility = View.GONE

                binding.tvTableContent2.visibility = View.GONE
                binding.viewTvTableContent2.visibility = View.GONE
            }

            if (content.size == 2) {
                binding.tvTableContent3.visibility = View.GONE
                binding.viewTvTableContent3.visibility = View.GONE
            }

            // A cell shows its entry only when the index exists and the entry is non-null,
            // otherwise it stays blank; toString lets non-String entries display.
            binding.tvTableContent1.text =
                if (content.size >= 1 && content[0] != null) HtmlCompat.fromHtml(content[0].toString()
                    .replace("<span>", "<u>").replace("</span>", "</u>"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY) else ""

            binding.tvTableContent2.text =
                if (content.size >= 2 && content[1] != null) HtmlCompat.fromHtml(content[1].toString()
                    .replace("<span>", "<u>")
                    .replace("</span>", "</u>"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY) else ""

            binding.tvTableContent3.text =
                if (content.size >= 3 && content[2] != null) HtmlCompat.fromHtml(content[2].toString()
                    .replace("<span>", "<u>")
                    .replace("</span>", "</u>"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY) else ""
        } else {
            binding.tvTableContent1.text = ""
            binding.tvTableContent2.text = ""
            binding.tvTableContent3.text = ""
        }
    }
}

/*
 * Holds one TextView that bindView fills with the localized auto-translation label; the text never
 * depends on item data, so bindView takes no arguments.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.view.View
import android.widget.TextView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseViewHolder

class AutoTranslateMarkViewHolder(itemView: View) : BaseViewHolder(itemView){

    private val tvAutoTrans: TextView = itemView.findViewById(R.id.tv_gg_trans)

    fun bindView() {
        tvAutoTrans.text = context.getString(R.string.auto_trans)
    }
}

/*
 * Binds the empty footer row of the word list.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.view.View
import mobi.belmevex.easygerman.base.BaseViewHolder

class WordFooterViewHolder(itemView: View) : BaseViewHolder(itemView)

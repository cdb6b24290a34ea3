/*
 * Wraps a given view as a view holder that has no binding logic of its own.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar

import android.view.View

import mobi.belmevex.easygerman.base.BaseViewHolder

class GrammarTableLastLineViewHolder(itemView: View) : BaseViewHolder(itemView)

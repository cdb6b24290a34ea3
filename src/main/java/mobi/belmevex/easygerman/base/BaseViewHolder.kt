/*
 * Base holder exposing the item view's context and a preferences helper opened with the same store
 * name the view models use.
 */
package mobi.belmevex.easygerman.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.app.PreferenceHelper

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseRecyclerViewFunction {

    val context: Context = itemView.context
    val preferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")
}

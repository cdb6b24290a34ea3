/*
 * Renders the row that toggles a list of examples between collapsed and expanded, or shrinks it to
 * zero height when forced hidden; the caller owns the shown state and receives clicks through a
 * callback.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.util.app.AnimationHelperKT

class CollapsedExampleViewHolder (itemView: View) : BaseViewHolder(itemView) {

    val tvCollapsed: TextView = itemView.findViewById(R.id.tvCollapsed)

    fun bindView(count: Int, isShow: Boolean, forceHidden: Boolean = false, onClickListener: () -> Unit) {

        itemView.layoutParams.apply {
            height = if (forceHidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning the params makes the view request a new layout, so a recycled row picks
            // up the changed height.
            itemView.layoutParams = this
        }

        // A hidden row keeps the text and listener from its previous bind; only the zero height
        // hides them.
        if (forceHidden) return

        // With isShow false and count 3, the text is a down-pointing triangle plus
        // see_more_example formatted with 3; with isShow true it is an up-pointing triangle plus
        // see_less.
        tvCollapsed.text = if (!isShow) "\u25be " + java.lang.String.format(context.getString(R.string.see_more_example), count)  else "\u25b4 " + context.getString(R.string.see_less)

        // The callback is passed to AnimationHelperKT.scaleAnimation with a 0.95 scale instead of
        // being called directly.
        tvCollapsed.setOnClickListener { AnimationHelperKT.scaleAnimation(tvCollapsed, {
            onClickListener() }, 0.95f) }
    }
}

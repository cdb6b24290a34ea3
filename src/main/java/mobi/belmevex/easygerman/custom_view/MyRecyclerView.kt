/*
 * Pushes a list into the attached adapter, then calls one of two optional callbacks depending on
 * whether the list is empty.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.base.BaseAdapter

/** A RecyclerView that hands its list to its BaseAdapter and tells whether the list is empty. */
class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var onHaveData: ((List<*>) -> Unit)? = null
    private var onEmpty: (() -> Unit)? = null

    fun setOnHaveData(listener: (List<*>) -> Unit) {
        onHaveData = listener
    }

    fun setOnEmpty(listener: () -> Unit) {
        onEmpty = listener
    }

    /**
     * The adapter gets a copy, so later changes to the caller's list do not reach it. With no
     * BaseAdapter set, only the callbacks run.
     */
    fun setData(list: List<*>) {
        (adapter as? BaseAdapter<*, *>)?.replaceData(ArrayList(list))
        if (list.isEmpty()) onEmpty?.invoke() else onHaveData?.invoke(list)
    }
}

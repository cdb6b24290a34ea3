/*
 * Plain RecyclerView holder that only wraps the given view.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DataViewHolder internal constructor(view: View) :
    RecyclerView.ViewHolder(view)

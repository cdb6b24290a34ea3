/*
 * Shows each listening option as a vertical cell with a picture above its caption. Cells are built
 * in code with the ImageView as child 0 and the TextView as child 1. Binding finds them by those
 * indexes, so the two must stay in that order. Pictures load through Glide from the path that
 * AppHelper.resolveLocalPath gives for the item's image URL.
 */
package exam.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.model.exams.listening.ObjectKind2Listening
import mobi.belmevex.easygerman.util.app.AppHelper

/** The picture cells of a listening part of kind 2: each picture with its caption. */
class ListeningKind2Adapter(
    private val context: Context,
    private val items: ArrayList<ObjectKind2Listening>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(8, 8, 8, 8)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // adjustViewBounds keeps the picture's aspect ratio inside a full-width cell.
            addView(ImageView(context).apply { adjustViewBounds = true })
            addView(TextView(context))
        }
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder.itemView as LinearLayout
        val item = items[position]
        Glide.with(context).load(AppHelper.resolveLocalPath(context, item.urlImage)).into(cell.getChildAt(0) as ImageView)
        (cell.getChildAt(1) as TextView).text = item.string
    }
}

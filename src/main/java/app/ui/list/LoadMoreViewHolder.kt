/*
 * Footer row holding a progress bar, which setProgressVisible shows or removes from the layout
 * with GONE.
 */
package app.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressBarBinding

class LoadMoreViewHolder(
    private val binding: ProgressBarBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun setProgressVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/*
 * Shows a small strip of category cards in a RecyclerView. Row 0 is a default entry built from a
 * null item, and the rows after it show the first stored categories, with at most three rows in
 * total. Each holder fills in the name, date, remembered-word progress and click handler from one
 * CategoryItem or from null. Progress is read from WordReviewDao on every bind, with
 * AppPreferences choosing between a server lookup and a local lookup. setCategories swaps the
 * backing list and forces a full rebind, and taps are reported to the supplied
 * CategoryClickCallback.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CategoryItemBinding
import mobi.belmevex.easygerman.listener.CategoryClickCallback
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class CategoryAdapter(
    private val context: Context,
    private val preferenceHelper: AppPreferences,
    private val itemClickCallBack: CategoryClickCallback
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Held by reference and replaced only in setCategories; because of the row cap, entries after
     * the first two are never displayed.
     */
    private var categories: List<CategoryItem> = mutableListOf()

    inner class CategoryViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryItem?) {
            bindName(item)
            bindDate(item)
            bindProgress(item)
            bindClick(item)
        }

        // A null item, used for row 0, reports id 0, an empty name and no server id to the
        // callback, through setThrottledClickListener.
        private fun bindClick(item: CategoryItem?) = binding.run {
            itemCategory.setThrottledClickListener {
                if (item != null) itemClickCallBack(item.id, item.name, item.idFromServer)
                else itemClickCallBack(0, "", null)
            }
        }

        private fun bindDate(item: CategoryItem?) = binding.run {
            // A 10-digit numeric string is treated as seconds and scaled by 1000, so 1234567890
            // becomes 1234567890000 ms; a 13-digit millisecond value passes unchanged. With no
            // item or no date, only the current day is shown, without a time.
            item?.date?.let { date ->
                var longDate = date.toLong()

                // Timestamps with 10 digits are in seconds
                if (longDate.toString().length == 10) {
                    longDate *= 1000
                }

                tvDate.text = SimpleDateFormat(
                    "dd-MMM-yyyy HH:mm:ss"
                ).format(Date(longDate))
            } ?: tvDate.setText(
                SimpleDateFormat(
                    "dd-MMM-yyyy",
                    Locale.getDefault()
                ).format(Calendar.getInstance().time)
            )
        }

        @SuppressLint("SetTextI18n")
        private fun bindName(item: CategoryItem?) = binding.run {
            tvName.text = item?.name ?: context.resources.getString(R.string.category)
        }

        @SuppressLint("SetTextI18n")
        private fun bindProgress(item: CategoryItem?) = binding.run {
            val remember = context.resources.getString(R.string.remember)
            val word = context.resources.getString(R.string.word)
            var rememberCount = 0

            // Synced users look up reviews by server id, where a server id of 0 is passed as -1;
            // other users look up by local id. A null lookup result, or a null item, falls back to
            // the reviews of category 0.
            val listReviews: MutableList<WordReview> = if (item != null) {
                (if (preferenceHelper.isSyncedWithServer())
                    WordReviewDao.getWordReviewsOfFavoriteOrCategory(if(item.idFromServer == 0) -1 else item.idFromServer)
                else WordReviewDao.getWordReviewsByCategory(item.id))
                    ?: WordReviewDao.getWordReviewsByCategory(0)
            } else WordReviewDao.getWordReviewsByCategory(0)

            for (wordReview in listReviews) {
                // Only reviews whose remember level equals 3 count as remembered.
                if (wordReview.remember == 3) {
                    rememberCount++
                }
            }
            val max = listReviews.size

            tvProgress.text = "$remember ${rememberCount}/${max} $word"

            // Guards the empty list: 0.0/0 is NaN, and roundToInt throws on NaN. Otherwise 2
            // remembered out of 3 gives 66.67, which is shown as 67.
            if (max == 0)
                progressBar.progress = 0
            else
                progressBar.progress = (rememberCount.toDouble() / max * 100).roundToInt()
        }
    }

    override fun getItemCount(): Int {
        // One extra row is reserved for the default entry at position 0, with a cap of 3 rows: 0
        // categories give 1 row, 1 gives 2, and 5 give 3 (the default entry plus categories 0 and
        // 1).
        return if (categories.size >= 3) 3 else categories.size + 1
    }

    fun bindItem(viewHolder: CategoryViewHolder, position: Int) {
        // Position p above 0 maps to categories[p-1]; the size check keeps that index in range.
        if (position < 3) {
            if (position == 0) {
                viewHolder.bind(null)
            } else {
                if (position <= categories.size)
                    viewHolder.bind(categories[position - 1])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Replaces the list and rebinds every row, since no per-item change is computed.
     */
    fun setCategories(listCategory: List<CategoryItem>) {
        categories = listCategory
        notifyDataSetChanged()
    }
}

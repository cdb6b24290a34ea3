/*
 * Shows a RecyclerView list whose first row is a fixed Favorites entry and whose other rows are
 * categories, taken either from the full list or from a name-filtered copy. Each category's word
 * reviews are loaded on an IO coroutine and cached in a map keyed by category id. They are applied
 * on the main thread only if the row still shows the same item. The cache gives both the "N w"
 * count and whether the selection marker shows, which appears when the current review word is in
 * that category. Callers change state through filter, add, remove, sort and selection-mode
 * methods, each followed by a full rebind, and detaching cancels pending loads.
 */
package ui.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.app.ViewAnimator
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.listener.ItemClickListener
import com.amulyakhare.textdrawable.TextDrawable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import com.amulyakhare.textdrawable.util.ColorGenerator

/**
 * categories may start null; addCategory replaces a null list with an empty one before inserting.
 * The two lambdas and the listeners are only invoked from click handlers set during binding.
 */
class CategoryAdapter(
    private val context: Context,
    private var reviewItem: WordReviewItem?,
    private var categories: MutableList<CategoryItem>?,
    private val integerCallback: ItemClickListener,
    private val onEnabled: ActionCallback?,
    private var deleteCategoryCallback: (CategoryItem) -> Unit,
    private var editCategoryCallback: (CategoryItem, TextView?) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Every view reference is nullable and used through safe calls, so a row layout lacking any of
     * these ids still binds.
     */
    inner class CategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val container: RelativeLayout? = itemView.findViewById(R.id.container)
        private val icon: ImageView? = itemView.findViewById(R.id.icon)
        private val titleView: TextView? = itemView.findViewById(R.id.title)
        private val dateView: TextView? = itemView.findViewById(R.id.date)
        private val countView: TextView? = itemView.findViewById(R.id.count)
        private val deleteButton: ImageButton? = itemView.findViewById(R.id.delete_button)
        private val editButton: ImageButton? = itemView.findViewById(R.id.edit_button)
        private val selectionView: View? = itemView.findViewById(R.id.viewSelection)

        /**
         * Both colours are resolved once per holder and applied only in init, so binding never
         * resets them.
         */
        private val titleColor: Int =
            itemView.context.resources.getColor(R.color.bright_gray)
        private val dateColor: Int =
            itemView.context.resources.getColor(R.color.cadet_gray)

        init {
            applyDefaultColors()
        }

        private fun applyDefaultColors() {
            container?.setBackgroundResource(R.drawable.bg_ripple_effect)
            titleView?.setTextColor(titleColor)
            dateView?.setTextColor(dateColor)
        }

        fun getDeleteButton(): ImageButton? = deleteButton
        fun getEditButton(): ImageButton? = editButton
        fun getDateView(): TextView? = dateView
        fun getIconView(): ImageView? = icon
        fun getCountView(): TextView? = countView
        fun getSelectionView(): View? = selectionView
        fun getTitleView(): TextView? = titleView
    }

    private var selectionMode = false
    private val filteredCategories = mutableListOf<CategoryItem>()
    /**
     * These preferences supply the stored sort order at construction and the sync flag that picks
     * the review query during binding.
     */
    private val prefs = AppPreferences(context, "eup.mobi.germannews")
    /**
     * DAO loads run on this IO scope, and each result is handed to mainScope so cache writes and
     * view updates happen on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    // 캐싱: 카테고리별 리뷰 리스트
    private val reviewsByCategory = HashMap<Int, ArrayList<WordReview>>()

    // 검색 필터 텍스트
    private var filterText: String = ""

    /**
     * filterText is still empty here, so this sorts the full categories list in place.
     */
    init {
        // 초기 정렬
        sortCategories(prefs.getSortOrder())
    }

    /**
     * Returns the backing list itself, not a copy, so sorting the result reorders the adapter's
     * data directly.
     */
    private fun getVisibleCategories(): MutableList<CategoryItem> {
        return if (filterText.isNotEmpty()) filteredCategories else categories!!
    }

    /**
     * Matching is case-sensitive, whereas removeCurrentWordFromReviews compares lowercased words.
     */
    private fun containsCurrentWord(reviews: ArrayList<WordReview>?): Boolean {
        val current = reviewItem ?: return false
        if (reviews.isNullOrEmpty()) return false
        return reviews.any { it.word == current.word }
    }

    /**
     * The extra row is Favorites, so with three visible categories the count is 4 and adapter
     * positions 1 to 3 map to list indexes 0 to 2.
     */
    override fun getItemCount(): Int = getVisibleCategories().size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_category, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * cancelChildren stops pending loads but leaves both scopes usable if the adapter is attached
     * again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scope.coroutineContext.cancelChildren()
        mainScope.coroutineContext.cancelChildren()
    }

    /**
     * A new random colour is picked on every bind, so a category's letter icon can change colour
     * when its row is rebound.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val color = ColorGenerator.DEFAULT.getRandomColor()
        // The tag stays null for Favorites and holds the item for category rows; async callbacks
        // compare it to detect a holder that was rebound before the load finished.
        holder.itemView.tag = null

        if (position == 0) {
            // Favorites 항목
            val favoriteText = context.getString(R.string.favorites)

            holder.getIconView()?.setImageResource(R.drawable.ic_cardview_favorite_40dp)
            holder.getIconView()?.visibility = View.VISIBLE
            holder.getEditButton()?.visibility = View.GONE
            holder.getDeleteButton()?.visibility = View.GONE
            holder.getCountView()?.visibility = View.VISIBLE

            holder.getTitleView()?.text = favoriteText
            holder.getDateView()?.text = context.getString(R.string.twoHyphens)

            // Favorites reviews are cached under key 0, the same key isCurrentWordReviewed reads.
            val reviews = reviewsByCategory[0]
            if (reviews != null) {
                holder.getCountView()?.text = "${reviews.size} w"
                holder.getSelectionView()?.visibility =
                    if (containsCurrentWord(reviews)) View.VISIBLE else View.GONE
            } else {
                scope.launch {
                    val loaded = WordReviewDao.getWordReviewsByCategory(0)
                    mainScope.launch {
                        // getOrPut keeps any list already cached for key 0, such as one created by
                        // addCurrentWordToReviews during the load, rather than overwriting it.
                        val list = reviewsByCategory.getOrPut(0) { loaded }
                        // If the holder was rebound to a category meanwhile, the result is still
                        // cached but not shown.
                        if (holder.itemView.tag != null) return@launch
                        holder.getCountView()?.text = "${list.size} w"
                        holder.getSelectionView()?.visibility =
                            if (containsCurrentWord(list)) View.VISIBLE else View.GONE
                    }
                }
            }

        } else if (position <= getVisibleCategories().size) {
            // 일반 카테고리
            val item = getVisibleCategories()[position - 1]
            holder.itemView.tag = item
            // This returns from the whole bind, so the icon, buttons and item click listener are
            // not set for a nameless category.
            if (item.name.isEmpty()) return

            val firstChar = item.name[0].toString()
            val drawable = TextDrawable.builder().build(firstChar, color)

            holder.getIconView()?.setImageDrawable(drawable)
            holder.getIconView()?.visibility = if (selectionMode) View.GONE else View.VISIBLE
            holder.getEditButton()?.visibility = if (selectionMode) View.VISIBLE else View.GONE
            holder.getDeleteButton()?.visibility = if (selectionMode) View.VISIBLE else View.GONE

            holder.getTitleView()?.text = item.name

            // 날짜 포맷팅 (10자리면 초 단위로 보고 밀리초로 변환)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // A ten-digit value is treated as seconds and multiplied by 1000, and any other length
            // is used as milliseconds unchanged.
            val timestampMs = if (item.date.toLong().toString().length == 10) {
                item.date.toLong() * 1000
            } else {
                item.date.toLong()
            }
            // SimpleDateFormat formats in the device's default time zone.
            val dateStr = dateFormat.format(Date(timestampMs))
            holder.getDateView()?.text = dateStr

            // 개수 및 선택 상태
            val cached = reviewsByCategory[item.id]
            if (cached != null) {
                holder.getCountView()?.text = "${cached.size} w"
                holder.getSelectionView()?.visibility =
                    if (containsCurrentWord(cached)) View.VISIBLE else View.GONE
                holder.getCountView()?.visibility = if (selectionMode) View.GONE else View.VISIBLE
            } else {
                holder.getCountView()?.visibility = if (selectionMode) View.GONE else View.VISIBLE
                scope.launch {
                    // The sync flag selects a lookup by server id, but the result is always cached
                    // under the local item.id.
                    val loaded = if (prefs.isSyncEnabled()) {
                        WordReviewDao.getWordReviewsOfFavoriteOrCategory(item.idFromServer)
                    } else {
                        WordReviewDao.getWordReviewsByCategory(item.id)
                    }
                    mainScope.launch {
                        val list = reviewsByCategory.getOrPut(item.id) { loaded }
                        // Identity comparison means a holder rebound to another category, or to
                        // Favorites with a null tag, skips the view update.
                        if (holder.itemView.tag !== item) return@launch
                        holder.getCountView()?.text = "${list.size} w"
                        holder.getSelectionView()?.visibility =
                            if (containsCurrentWord(list)) View.VISIBLE else View.GONE
                    }
                }
            }

            // 클릭 핸들러
            holder.getDeleteButton()?.setOnClickListener { onDeleteClicked(item, it) }
            // The title view is handed to the callback so the caller can update the shown name
            // directly.
            holder.getEditButton()?.setOnClickListener { onEditClicked(item, holder, it) }
        }

        // The position is captured at bind time and reduced by one, so Favorites reports -1 and
        // the first category reports 0.
        holder.itemView.setOnClickListener { onItemClicked(position, it) }
    }

    /**
     * Indexes the visible list directly without the Favorites offset, so it expects a category
     * index, not an adapter position.
     */
    fun getCategoryAt(position: Int): CategoryItem? {
        val visible = getVisibleCategories()
        return if (visible.size > position) visible[position] else null
    }

    fun getFilterText(): String = filterText

    /**
     * Returns false until the Favorites reviews have been loaded into the cache.
     */
    fun isCurrentWordReviewed(): Boolean = containsCurrentWord(reviewsByCategory[0])

    /**
     * Changes only the in-memory cache. Because binding and the async load both prefer an existing
     * entry, a list created here is what that row shows.
     */
    fun addCurrentWordToReviews(categoryId: Int) {
        val current = reviewItem ?: return
        val list = reviewsByCategory[categoryId]
        if (list != null) {
            if (list.none { it.word == current.word }) {
                list.add(WordReview(current))
                notifyDataSetChanged()
            }
        } else {
            reviewsByCategory[categoryId] = arrayListOf(WordReview(current))
            notifyDataSetChanged()
        }
    }

    /**
     * Matches words case-insensitively and also drops reviews whose word is null. The adapter is
     * refreshed even when nothing was removed.
     */
    fun removeCurrentWordFromReviews(categoryId: Int) {
        if (reviewItem == null) return
        val list = reviewsByCategory[categoryId]
        if (list != null) {
            val updated = list.filter { review ->
                val word = review.word
                word != null && word.lowercase() != reviewItem?.word?.lowercase()
            }
            reviewsByCategory[categoryId] = ArrayList(updated)
        }
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the filtered copy from categories in their current order. An empty query leaves
     * filterText empty, so the full list is shown again.
     */
    fun filter(query: String) {
        filterText = query
        filteredCategories.clear()
        // 필터 로직
        for (item in categories!!) {
            if (item.name.lowercase(Locale.getDefault())
                    .contains(query.lowercase(Locale.getDefault())))
            {
                filteredCategories.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * On an empty list add(0) and add give the same result, so the new category always ends up
     * first.
     */
    fun addCategory(category: CategoryItem) {
        if (categories == null) {
            categories = mutableListOf()
        }
        val cats = categories!!
        if (cats.isNotEmpty()) {
            cats.add(0, category)
        } else {
            cats.add(category)
        }
        // The new category is added to the filtered copy whether or not it matches the current
        // query.
        if (filteredCategories.isNotEmpty()) {
            filteredCategories.add(0, category)
        } else {
            filteredCategories.add(category)
        }
        notifyDataSetChanged()
    }

    /**
     * Removal relies on CategoryItem equality. Nothing happens, not even a refresh, while
     * categories is null.
     */
    fun removeCategory(category: CategoryItem) {
        categories?.let { cats ->
            if (cats.isNotEmpty()) cats.remove(category)
            if (filteredCategories.isNotEmpty()) filteredCategories.remove(category)
            notifyDataSetChanged()
        }
    }

    /**
     * Selection mode swaps the icon for edit and delete buttons and hides the count on category
     * rows; Favorites is unaffected.
     */
    fun toggleSelectionMode() {
        selectionMode = !selectionMode
        notifyDataSetChanged()
    }

    // 0: 날짜 내림차순, 1: 날짜 오름차순, 2: 이름 오름차순, 3: 이름 내림차순
    fun sortCategories(order: Int) {
        // With a filter active, only the filtered copy is reordered and categories keeps its
        // order.
        val list = getVisibleCategories()
        when (order) {
            0 ->
                list.sortByDescending { it.date }
            1 ->
                list.sortBy { it.date }
            // Names are compared ignoring case, so "apple" sorts before "Banana".
            2 ->
                list.sortWith { o1, o2 ->
                    o1.name.compareTo(o2.name, ignoreCase = true)
                }
            3 ->
                list.sortWith { o1, o2 ->
                    o2.name.compareTo(o1.name, ignoreCase = true)
                }
            else -> return
        }
        notifyDataSetChanged()
    }

    private fun onItemClicked(position: Int, view: View) {
        // The click callback runs through the press animation rather than immediately.
        ViewAnimator.animatePress(view, { integerCallback.onItemClick(position - 1) })
    }

    private fun onEditClicked(category: CategoryItem, holder: CategoryViewHolder, view: View) {
        editCategoryCallback.invoke(category, holder.getTitleView())
    }

    /**
     * The adapter does not remove the row itself; removeCategory must be called for the list to
     * change.
     */
    private fun onDeleteClicked(category: CategoryItem, view: View) {
        deleteCategoryCallback.invoke(category)
    }
}

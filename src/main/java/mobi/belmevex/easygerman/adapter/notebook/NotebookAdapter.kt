/*
 * Shows a list whose first row is a fixed Favorite entry (category id 0) and whose later rows are
 * the user's categories, taken either from the full list or from a filtered copy. Each row's word
 * count is read from WordReviewDB on an IO coroutine the first time the row is bound, then cached
 * in mapEntry on the main thread. The status view marks whether the word held in itemAdd already
 * sits in that category. Rename and delete go through dialogs that write to the database. A row
 * click hands the category index (adapter position minus one) to AnimationHelperKT with
 * integerCallback.
 */
package mobi.belmevex.easygerman.adapter.notebook

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.database.WordReviewDB
import mobi.belmevex.easygerman.listener.IntegerCallback
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import mobi.belmevex.easygerman.util.app.AnimationHelperKT

class NotebookAdapter(
    private val context: Context,
    private var itemAdd: WordReviewItem?,
    private var items: MutableList<CategoryItem>?,
    private val integerCallback: IntegerCallback
) : RecyclerView.Adapter<NotebookAdapter.ViewHolder>() {

    /**
     * Filtered subset of items; it replaces items everywhere whenever key is non-empty, so
     * counting, binding and sorting all follow the filter.
     */
    private val temp = ArrayList<CategoryItem>()
    /**
     * In edit mode category rows swap their letter icon for the edit and delete buttons; the
     * Favorite row never shows those buttons.
     */
    private var editing: Boolean = false
    private val preferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")

    /**
     * The IO scope runs the database reads; the main scope writes mapEntry and touches views, so
     * the loaders in onBindViewHolder mutate the cache only on the main thread.
     */
    private val scopeIO = CoroutineScope(Dispatchers.IO)
    internal val scopeMain = CoroutineScope(Dispatchers.Main)

    /**
     * Cache from category id to its words, with key 0 for Favorite; a missing key makes the next
     * bind of that row query the database.
     */
    internal var mapEntry: HashMap<Int, ArrayList<WordReview>> = HashMap()

    /**
     * Last text passed to filter; null or empty means the unfiltered items list is shown.
     */
    var key: String? = ""

    /**
     * Applies the stored sort order at construction; key is still empty here, so items is sorted
     * and must not be null.
     */
    init {
        sorting(preferenceHelper.sortingNote)
    }

    /**
     * Exact, case-sensitive match on itemAdd's word; returns false when itemAdd is null, so no
     * status marker appears without a word to add.
     */
    internal fun checkExistWord(list: ArrayList<WordReview>): Boolean {
        if (itemAdd != null) {
            for (wr in list) {
                if (wr.word == itemAdd!!.word) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Every row lookup goes through here: with a filter that matches nothing this is empty, and
     * only the Favorite row remains.
     */
    private fun getCurrentItems(): List<CategoryItem> {
        return if (!key.isNullOrEmpty()) {
            temp
        } else items!!
    }

    /**
     * Reuses the code-input dialog layout to rename a category, prefilled with the current name.
     * An empty entry only shows a toast and leaves the dialog open. The name is set on item before
     * updateCategory so the database receives the new value, and it is put back on failure. On
     * success the row title is set directly rather than rebinding the list.
     */
    private fun showAddAlert(item: CategoryItem, titleView: TextView?) {
        val builder: AlertDialog.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AlertDialog.Builder(context, R.style.AppTheme_AlertTheme)
            } else {
                AlertDialog.Builder(context)
            }
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_input_code, null)

        val img = view.findViewById<ImageView>(R.id.iv_icon)
        img.setImageResource(R.drawable.ic_notes)

        val title = view.findViewById<TextView>(R.id.tv_title)
        val desc = view.findViewById<TextView>(R.id.tv_desc)
        val cancel = view.findViewById<Button>(R.id.btn_cancel)
        val ok = view.findViewById<Button>(R.id.btn_ok)
        val edt = view.findViewById<TextView>(R.id.edt_code)

        title.text = context.getString(R.string.notebook_edit)
        desc.visibility = View.GONE
        edt.hint = context.getString(R.string.notebook_add_hint)
        edt.text = item.name

        builder.setView(view)
        // show() builds and displays the dialog; the button listeners below are attached
        // afterwards and close it through this reference.
        val dialog = builder.show()

        cancel.setOnClickListener {
            dialog?.dismiss()
        }

        ok.setOnClickListener {
            val value = edt.text.toString()

            if (value.isNotEmpty()) {
                val oldName = item.name
                item.name = value
                if (WordReviewDB.updateCategory(item)) {
                    titleView!!.text = value
                    Toast.makeText(
                        context,
                        context.getString(R.string.edit_category_success),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    item.name = oldName
                    Toast.makeText(
                        context,
                        context.getString(R.string.edit_category_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                dialog?.dismiss()
            } else {
                Toast.makeText(context, context.getString(R.string.something_wrong), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Asks for confirmation, then deletes the category in the database. The item is dropped from
     * both items and temp and the list refreshed whichever toast is shown.
     */
    private fun showAlertDelete(item: CategoryItem) {
        val builder: AlertDialog.Builder
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(context, R.style.AppTheme_AlertTheme)
        } else {
            AlertDialog.Builder(context)
        }
        builder.setTitle(context.getString(R.string.delete_category))
            .setMessage(context.getString(R.string.delete_category_desc))
            .setPositiveButton(android.R.string.yes) { _, _ ->
                // Continue with delete operation
                if (WordReviewDB.delegategory(item)) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.delete_category_success),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.delete_category_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                items!!.remove(item)
                temp.remove(item)
                notifyDataSetChanged()
            }
            .setNegativeButton(android.R.string.no, null)
            .setIcon(R.drawable.ic_notes)
        builder.show()
    }

    /**
     * Caches the word under the category without writing to the database; a word already present
     * leaves the cache unchanged and skips the refresh.
     */
    fun addedWordToCategory(categoryId: Int) {
        if (itemAdd == null) return
        if (mapEntry[categoryId] != null) {
            for (wr in mapEntry[categoryId]!!) {
                if (wr.word == itemAdd!!.word) {
                    return
                }
            }
            mapEntry[categoryId]?.add(WordReview(itemAdd!!))
        } else {
            // When the category is not cached yet, its words are read here on the caller's thread,
            // unlike the background read in onBindViewHolder.
            val words = WordReviewDB.getEntryWords(categoryId)
            if (!checkExistWord(words)) words.add(WordReview(itemAdd!!))
            mapEntry[categoryId] = words
        }

        notifyDataSetChanged()
    }

    /**
     * Rebuilds temp from items with a case-insensitive substring match in the default locale,
     * keeping items' current order; for example "ver" keeps "Verben" and drops "Nomen".
     */
    fun filter(input: String) {
        key = input
        temp.clear()
        for (item in items!!) {
            if (item.name.lowercase(Locale.getDefault())
                    .contains(input.lowercase(Locale.getDefault()))
            ) {
                temp.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Answers from the cache only: false until Favorite's words have been loaded, and otherwise
     * true when itemAdd's word is among them.
     */
    fun getFavorite(): Boolean {
        val categoryId = 0
        if (mapEntry[categoryId] != null) {
            return checkExistWord(mapEntry[categoryId]!!)
        }
        return false
    }

    /**
     * One extra row for the Favorite entry at position 0.
     */
    override fun getItemCount(): Int {
        return getCurrentItems().size + 1
    }

    /**
     * pos indexes the category list (adapter position minus one); an index past the end gives
     * null.
     */
    fun getItemWithPos(pos: Int): CategoryItem? {
        val items = getCurrentItems()
        return if (items.size > pos) {
            items[pos]
        } else {
            null
        }
    }

    /**
     * A new category goes to the top of both the full and the filtered list, whether or not it
     * matches the current key.
     */
    fun insertItem(categoryItem: CategoryItem) {
        if (items == null) {
            items = ArrayList()
        }
        if (items!!.size > 0) {
            items!!.add(0, categoryItem)
        } else {
            items!!.add(categoryItem)
        }

        if (temp.size > 0) {
            temp.add(0, categoryItem)
        } else {
            temp.add(categoryItem)
        }

        notifyDataSetChanged()
    }


    /**
     * Position 0 is Favorite; positions 1 to size map to category index position - 1, so with 3
     * categories the count is 4 and position 3 shows index 2. A fresh random color is picked on
     * each bind, so a letter icon can change color between binds.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val generator = ColorGenerator.MATERIAL
        val color = generator.randomColor
        val categoryId: Int
        if (position == 0) {
            categoryId = 0
            val name = context.getString(R.string.favorite)
            holder.imageView!!.setImageResource(R.drawable.ic_favorite_gray_filled)
            holder.imageView!!.visibility = View.VISIBLE
            holder.btnEdit!!.visibility = View.GONE
            holder.btnDelete!!.visibility = View.GONE
            holder.titleTextView!!.text = name
            holder.descTextView!!.text = context.getString(R.string.default_favorite)
            if (mapEntry[categoryId] != null) {
                holder.newTextView?.text = "${mapEntry[categoryId]!!.size} w"

                holder.statusView?.visibility =
                    if (checkExistWord(mapEntry[categoryId]!!)) View.VISIBLE else View.GONE
            } else {
                // Loads Favorite's words in the background and caches them. The row is updated
                // only if this holder is still at position 0, because a recycled holder may
                // already show another row.
                scopeIO.launch {
                    val words = WordReviewDB.getEntryWords(categoryId)
                    scopeMain.launch {
                        mapEntry[categoryId] = words
                        if (holder.adapterPosition == 0) {
                            holder.newTextView?.text = "${words.size} w"
                            holder.statusView?.visibility =
                                if (checkExistWord(words)) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        } else if (position <= getCurrentItems().size) {
            val item = getCurrentItems()[position - 1]
            val drawable: TextDrawable = TextDrawable.builder()
                .buildRound(item.name[0].toString(), color)
            holder.imageView!!.setImageDrawable(drawable)
            holder.imageView!!.visibility = if (editing) View.GONE else View.VISIBLE
            holder.btnEdit!!.visibility = if (editing) View.VISIBLE else View.GONE
            holder.btnDelete!!.visibility = if (editing) View.VISIBLE else View.GONE
            holder.titleTextView!!.text = item.name
            // item.date is converted to Long and formatted as epoch milliseconds in the default
            // time zone.
            val sfd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val dateString = sfd.format(Date(item.date.toLong()))
            holder.descTextView!!.text = dateString
            if (mapEntry[item.id] != null) {
                if (holder.newTextView != null)
                    holder.newTextView!!.text = "${mapEntry[item.id]!!.size} w"
                if (holder.statusView != null)
                    holder.statusView!!.visibility =
                        if (checkExistWord(mapEntry[item.id]!!)) View.VISIBLE else View.GONE
                if (holder.newTextView != null)
                    holder.newTextView!!.visibility = if (editing) View.GONE else View.VISIBLE
            } else {
                scopeIO.launch {
                    val words = WordReviewDB.getEntryWords(item.id)
                    scopeMain.launch {
                        mapEntry[item.id] = words
                        // Checks both the position and the identity of the item, because a sort,
                        // filter or deletion during the load can put another category at this
                        // position.
                        if (holder.adapterPosition == position && getItemWithPos(position - 1) === item) {
                            holder.newTextView?.text = "${words.size} w"
                            holder.statusView?.visibility =
                                if (checkExistWord(words)) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
            //If the delete button is clicked
            holder.btnDelete!!.setOnClickListener {
                showAlertDelete(item)
            }

            //If the edit button is clicked
            holder.btnEdit!!.setOnClickListener {
                showAddAlert(item, holder.titleTextView)
            }
        }

        // Passes position - 1, so Favorite reports -1 and the first category reports 0; the value
        // is fixed when the row is bound.
        holder.itemView.setOnClickListener { v ->
            AnimationHelperKT.scaleAnimation(v, integerCallback, position - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_list, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Drops itemAdd's word from the cached list with a case-insensitive comparison, unlike
     * checkExistWord; nothing is written to the database, and an uncached category is left alone
     * but the list is still refreshed.
     */
    fun removedWordToCategory(categoryId: Int) {
        if (itemAdd == null) return
        if (mapEntry[categoryId] != null) {
            val llArr: ArrayList<WordReview> = ArrayList()
            for (wr in mapEntry[categoryId]!!) {
                if (wr.word.lowercase() != itemAdd!!.word.lowercase()) {
                    llArr.add(wr)
                }
            }
            mapEntry[categoryId] = llArr
        }

        notifyDataSetChanged()
    }


    // 0: date descending, 1: date ascending, 2: name ascending, 3: name descending
    fun sorting(status: Int) {
        // Sorts in place whichever list getCurrentItems returns; while filtered, only temp is
        // reordered and items keeps its order. A status outside 0 to 3 changes nothing and
        // triggers no refresh.
        when (status) {
            0 -> {
                Collections.sort(getCurrentItems()) { o1: CategoryItem, o2: CategoryItem ->
                    o2.date.compareTo(o1.date)
                }
                notifyDataSetChanged()
            }
            1 -> {
                Collections.sort(getCurrentItems()) { o1: CategoryItem, o2: CategoryItem ->
                    o1.date.compareTo(o2.date)
                }
                notifyDataSetChanged()
            }
            2 -> {
                Collections.sort(getCurrentItems()) { o1: CategoryItem, o2: CategoryItem ->
                    o1.name.compareTo(o2.name, ignoreCase = true)
                }
                notifyDataSetChanged()
            }
            3 -> {
                Collections.sort(getCurrentItems()) { o1: CategoryItem, o2: CategoryItem ->
                    o2.name.compareTo(o1.name, ignoreCase = true)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebinds every row so icons, buttons and counts switch between normal and edit layouts.
     */
    fun toggleEditing() {
        editing = !editing
        notifyDataSetChanged()
    }

    /**
     * Looks up the row's views once per holder; the views are nullable, and the bind code calls
     * the description, status and count views with safe calls.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: RelativeLayout? = null
        var titleTextView: TextView? = null
        var descTextView: TextView? = null
        var newTextView: TextView? = null
        var imageView: ImageView? = null
        var btnDelete: ImageButton? = null
        var btnEdit: ImageButton? = null
        var statusView: View?

        var colorDefault: Int = 0
        var colorTextGray: Int = 0

        init {
            rootView = itemView.findViewById(R.id.rootView)
            titleTextView = itemView.findViewById(R.id.title_tv)
            descTextView = itemView.findViewById(R.id.desc_tv)
            newTextView = itemView.findViewById(R.id.desc_tv_1)
            imageView = itemView.findViewById(R.id.image_view)
            btnDelete = itemView.findViewById(R.id.btn_delete)
            btnEdit = itemView.findViewById(R.id.btn_edit)
            statusView = itemView.findViewById(R.id.status_view)

            // Colors are read once when the holder is created and reused by setupTheme.
            colorDefault = itemView.context.resources.getColor(R.color.colorTextDefault)
            colorTextGray = itemView.context.resources.getColor(R.color.colorTextGray)

            setupTheme()
        }

        /**
         * Runs only from init, so rebinding a recycled holder keeps this background and these text
         * colors.
         */
        private fun setupTheme() {
            rootView?.setBackgroundResource(R.drawable.bg_round_rect)
            titleTextView?.setTextColor(colorDefault)
            descTextView?.setTextColor(colorTextGray)
        }
    }
}

/*
 * Shows a list of word sets passed in through the intent, lets the user search it, and opens a set
 * in WordsActivity when one is tapped. initView builds the adapter, grid manager and remember
 * store first, then reads the intent list, drops inactive items and hands the rest to the adapter.
 * Each onResume looks up stored progress for those items on the IO dispatcher and passes it to the
 * adapter. A tap goes through wordsLauncher and openWordsIfAvailable, which checks the network
 * before openList builds the extras. The search view filters the shared words list, and a back
 * press closes the search bar before leaving.
 */
package mobi.belmevex.easygerman.activity.explore

import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.WordsNewAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.ContentCategory
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import app.explore.ExploreDbHelper
import app.ui.binding.ActivityExploreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.listener.ExploreClickCallback
import mobi.belmevex.easygerman.activity.wordreview.WordsActivity
import mobi.belmevex.easygerman.model.explore.ExploreRemember
import mobi.belmevex.easygerman.model.word.WordsNewItem
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.event.EventConfigRepository
import mobi.belmevex.easygerman.util.event.EventDataReader
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import java.util.Locale

class ExploreActivity : BaseActivityKT<ActivityExploreBinding>() {

    private var adapter: WordsNewAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Last known orientation; initViews reads it to pick the span count, so it must be set before
     * initViews runs.
     */
    private var orientation: Int? = null

    /**
     * Holds only the active items from the intent list once readIntent has run; search, progress
     * lookup and slug lookup all read from it.
     */
    private var words: MutableList<WordsNewItem> = ArrayList()
    private var rememberStore: ExploreDbHelper? = null

    /**
     * Items from words that match the current search query.
     */
    private var filtered: MutableList<WordsNewItem> = ArrayList()
    /**
     * Result of the last checkRemember pass, one entry per word that has stored progress, in the
     * same order as words.
     */
    private var remembered: MutableList<ExploreRemember> = ArrayList()
    override fun getViewModelClass(): Class<HSKViewModel> = HSKViewModel::class.java

    /**
     * Adapter tap callback: null slug and name become empty strings and a null typeRead becomes
     * "grammar", and the data type is always "TYPE_DATA_SERVER".
     */
    private val wordsLauncher =
        ExploreClickCallback { idCategory, slug, name, typeRead, countWordServer ->
            openWordsIfAvailable(
                typeData = "TYPE_DATA_SERVER",
                idCategory = idCategory,
                slugServer = slug ?: "",
                title = name ?: "",
                typeRead = typeRead ?: "grammar",
                countWordServer = countWordServer
            )
        }
    /**
     * Runs once: it disables itself and dispatches back again, so the second dispatch skips this
     * callback and reaches the default handling after the search bar is closed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isEnabled) return
            isEnabled = false
            closeSearchBar()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun createBinding(): ActivityExploreBinding =
        ActivityExploreBinding.inflate(layoutInflater)

    override fun initView() {
        // Read before initViews so the first grid gets the right span count.
        orientation = resources.configuration.orientation
        initViews()
        setupSearchBar()
        // Needs the adapter and layout manager that initViews created.
        setupRecyclerView()
        // Runs after initViews so that setItems reaches an adapter that already exists.
        readIntent()
        setupListeners()
        registerBackCallback()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation
        // Builds a fresh grid with the new span count: landscape gives 2 columns, any other
        // orientation gives 1. It is then attached again through setupRecyclerView.
        layoutManager = GridLayoutManager(this, if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) 1 else 2)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example after WordsActivity closes, so the
        // adapter gets fresh progress.
        checkExploreRemember()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    // Collects remembered progress off the main thread, then hands it to the adapter.
    private fun checkExploreRemember() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                checkRemember()
            }
            withContext(Dispatchers.Main) {
                adapter?.setRemembers(remembered)
            }
        }
    }

    /**
     * Builds a new list and swaps it in only at the end, so remembered is never seen half-filled.
     * With no words or no store, the result is an empty list, which clears the adapter's
     * remembers.
     */
    private fun checkRemember() {
        val result: MutableList<ExploreRemember> = ArrayList()
        if (words.size > 0 && rememberStore != null) {
            for (item in words) {
                // A word is included only if the store has its slug and findBySlug also returns a
                // row.
                if (rememberStore?.hasSlug(item.slug) == true) {
                    val exploreRemember = rememberStore?.findBySlug(item.slug)
                    if (exploreRemember != null) {
                        result.add(exploreRemember)
                    }
                }
            }
        }
        remembered = result
    }

    /**
     * Keeps input order; for example, 5 items with 2 inactive give a list of 3.
     */
    private fun filterActiveWords(listData: List<WordsNewItem>): MutableList<WordsNewItem> {
        val activeWords: MutableList<WordsNewItem> = ArrayList()
        for (item in listData) {
            if (item.active) {
                activeWords.add(item)
            }
        }
        return activeWords
    }

    private fun readIntent() {
        val nameExplore = intent.getStringExtra("nameExplore")
        if (nameExplore != null) {
            getBindingSafety { setTitle(nameExplore, this) }
        }
        // From Android 13 (TIRAMISU) on, the typed overload is used; older versions fall back to
        // the untyped call.
        val listExplore: ArrayList<WordsNewItem>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableArrayListExtra(
                    "listExplore",
                    WordsNewItem::class.java
                )
            else
                intent.getParcelableArrayListExtra("listExplore")
        if (listExplore != null) {
            if (listExplore.isNotEmpty()) {
                // The screen-view event is chosen from the first item's categoryId only; a code
                // other than "1", "2" or "3" logs nothing.
                when (listExplore[0].categoryId) {
                    "1" -> {
                        AnalyticsTracker.logEvent(
                            AnalyticsEvent.NOTEBOOK_GOETHE_SCR_VIEW.label,
                            "",
                            ""
                        )
                    }

                    "2" -> {
                        AnalyticsTracker.logEvent(
                            AnalyticsEvent.NOTEBOOK_BASIC_SCR_VIEW.label,
                            "",
                            ""
                        )
                    }
                    "3" -> {
                        AnalyticsTracker.logEvent(
                            AnalyticsEvent.NOTEBOOK_SPECIALIZED_SCR_VIEW.label,
                            "",
                            ""
                        )
                    }
                }
            }
            // An empty list, or one where every item is inactive, shows the empty state. A missing
            // extra leaves the views untouched.
            if (listExplore.size > 0) {
                words = filterActiveWords(listExplore)
                if (words.size > 0) {
                    setEmptyState(false)
                    adapter?.setItems(words)
                } else {
                    setEmptyState(true)
                }
            } else {
                setEmptyState(true)
            }
        }
    }

    private fun setTitle(title: String?, binding: ActivityExploreBinding) {
        binding.titleText.text = title
    }

    private fun closeSearchBar() {
        getBindingSafety { closeSearchBarInternal(it) }
    }

    /**
     * The query is cleared without submitting, then the title and search button return and the
     * keyboard is hidden.
     */
    private fun closeSearchBarInternal(binding: ActivityExploreBinding) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        binding.searchButton.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.searchView.visibility = View.GONE
        KeyboardUtils.hideKeyboard(
            this@ExploreActivity,
            binding.searchView
        )
    }

    private fun initViews() {
        // The adapter is built only when preferenceHelper exists; otherwise it stays null and every
        // adapter?. call below does nothing.
        if (adapter == null && preferenceHelper != null) {
            adapter = WordsNewAdapter(
                this,
                preferenceHelper,
                wordsLauncher,
                { showDialogToBack() })
        }
        var spanCount = 1
        // This matches the span rule in onConfigurationChanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 2
        }
        if (layoutManager == null) {
            layoutManager = GridLayoutManager(this, spanCount)
        }
        if (rememberStore == null) {
            rememberStore = ExploreDbHelper(this)
        }
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active and stop when it is destroyed.
        EventConfigRepository.dataEvent.observe(this) { nameTheme ->
            setDataEvent(nameTheme)
        }
    }
    /**
     * Passed to the adapter as its back-request callback; confirming finishes the activity and the
     * second button does nothing.
     */
    private fun showDialogToBack() {
        DialogUtils.showTwoButtonDialog(
            this@ExploreActivity,
            getString(R.string.back_confirm),
            getString(R.string.back_explore),
            { confirmBack() },
            {  },
        )
    }

    private fun confirmBack() = finish()
    private fun setDataEvent(nameTheme: String?) {
        // A null theme name is ignored; each non-null one builds a new EventDataReader for the
        // adapter.
        if (nameTheme != null) {
            adapter?.setJsonEventParse(EventDataReader(this, nameTheme))
        }
    }

    private fun openWordsIfAvailable(
        typeData: String,
        idCategory: Int,
        slugServer: String,
        title: String,
        typeRead: String,
        countWordServer: Int
    ) {
        // Without preferenceHelper the tap is ignored silently; offline, a toast is shown and nothing
        // opens.
        if (preferenceHelper == null) return
        if (!NetworkHelper.isNetWork(this)) {
            Toast.makeText(this@ExploreActivity, getString(R.string.not_online), Toast.LENGTH_SHORT)
                .show()
            return
        }
        openList(
            typeData,
            idCategory,
            slugServer = slugServer,
            title = title,
            typeRead = typeRead,
            countWordServer = countWordServer
        )
    }

    /**
     * Linear scan of words that returns the first item with an equal slug, or null when none
     * matches or words is empty.
     */
    private fun findWordBySlug(slug: String): WordsNewItem? {
        var result: WordsNewItem? = null
        if (words.isNotEmpty()) {
            for (item in words) {
                if (item.slug == slug) {
                    result = item
                    break
                }
            }
        }
        return result
    }

    private fun findCategory(categoryCode: String?): ContentCategory {
        return ContentCategory.fromCode(categoryCode)
    }

    private fun openList(
        typeData: String,
        idCategory: Int,
        slugServer: String,
        title: String,
        typeRead: String?,
        countWordServer: Int
    ) {
        // Extras are packed into one Bundle under the keys WordsActivity reads.
        val wordReview = Intent(this@ExploreActivity, WordsActivity::class.java)

        val bundle = Bundle()
        bundle.putString("WORD_REVIEW_TYPE", typeData)
        bundle.putString("SLUG_SERVER", slugServer)
        bundle.putInt("COUNT_WORD_SERVER", countWordServer)
        bundle.putInt("ID_CATEGORY", idCategory)
        // Only written when typeRead is non-null.
        typeRead?.let {
            bundle.putString("TYPE_READ_EXPLORE", typeRead)
        }
        bundle.putBoolean("isAddWord", false)
        // An empty title leaves TITLE_NOTEBOOK unset.
        if (title != "" && title != null) {
            bundle.putString("TITLE_NOTEBOOK", title)
        }
        // The notebook option comes from the category of the tapped word, looked up by slug in
        // words; when no word matches, fromCode receives null.
        bundle.putString("NOTEBOOK_OPTION", findCategory(findWordBySlug(slugServer)?.categoryId).value)
        wordReview.putExtras(bundle)
        startActivity(wordReview)
    }

    private fun setupListeners() {
        getBindingSafety { setupListenersInternal(it) }
    }

    private fun setupListenersInternal(binding: ActivityExploreBinding) {
        // Both header buttons play the press animation first, then run their action.
        binding.backButton.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { closeAndFinish() }, 0.96f)
        }
        binding.searchButton.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { showSearchBar() }, 0.96f)
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens only on text changes.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The previous results are dropped before each new filter pass.
                filtered.clear()
                if (newText == null) {
                    setEmptyState(false)
                    filtered = words
                } else {
                    for (item in words) {
                        // Case-insensitive substring match on nameVi or nameEn, with Locale.ROOT
                        // so results do not change with device locale. For example, "ha" matches
                        // "Hallo". An empty query matches every word, so clearing the text shows
                        // the full list.
                        if (item.nameVi
                                .lowercase(Locale.ROOT)
                                .contains(newText.lowercase(Locale.ROOT))
                            || item.nameEn
                                .lowercase(Locale.ROOT)
                                .contains(newText.lowercase(Locale.ROOT))
                        ) {
                            filtered.add(item)
                        }
                    }
                    // No match hides the list and shows the empty layout, but the adapter keeps
                    // its previous items.
                    if (filtered.size > 0) {
                        setEmptyState(false)
                        adapter?.setItems(filtered)
                    } else {
                        setEmptyState(true)
                    }
                }
                return false
            }
        })
    }

    private fun showSearchBar() {
        getBindingSafety { showSearchBarInternal(it) }
    }

    /**
     * Swaps the title for the search view, focuses it and forces the soft keyboard open so typing
     * can start at once.
     */
    private fun showSearchBarInternal(binding: ActivityExploreBinding) {
        binding.searchButton.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.searchView.visibility = View.VISIBLE
        binding.searchView.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Search state is reset before the activity finishes.
     */
    private fun closeAndFinish() {
        closeSearchBar()
        finish()
    }

    private fun setupRecyclerView() {
        getBindingSafety { setupRecyclerViewInternal(it) }
    }

    private fun setupRecyclerViewInternal(binding: ActivityExploreBinding) {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Lets RecyclerView skip relayout of itself when its item contents change.
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun setupSearchBar() {
        getBindingSafety { setupSearchBarInternal(it) }
    }

    /**
     * Reaches into AppCompat SearchView's internal views by their library ids to tint the text,
     * close icon and magnifier icon.
     */
    private fun setupSearchBarInternal(binding: ActivityExploreBinding) {
        val textView =
            binding.searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.import_color))
        val closeButtonImage =
            binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeButtonImage.setColorFilter(ContextCompat.getColor(this, R.color.import_color))
        val magImage =
            binding.searchView.findViewById<AppCompatImageView>(androidx.appcompat.R.id.search_mag_icon)
        magImage.setColorFilter(
            ContextCompat.getColor(this, R.color.import_color),
            PorterDuff.Mode.SRC_IN
        )
        // Replaces the close button's default behavior, so it hides the whole search bar instead
        // of only clearing the text.
        closeButtonImage.setOnClickListener {
            closeSearchBar()
        }
    }

    private fun setEmptyState(isShow: Boolean) {
        getBindingSafety {
            setEmptyStateInternal(isShow, this)
        }
    }

    private fun setEmptyStateInternal(isShow: Boolean, binding: ActivityExploreBinding) {
        // Showing the empty state hides the list and sets the empty icon and text; hiding it only
        // switches visibility back.
        if (isShow) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.drawable.bg_empty)
            binding.emptyText.text = getString(R.string.notice_empty)
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
    }

}

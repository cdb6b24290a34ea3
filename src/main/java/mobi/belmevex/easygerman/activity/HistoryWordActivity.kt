/*
 * Shows the user's word-lookup history as a paged list. Pages are read from HistoryWordDb into
 * HistoryWordAdapter, first in setupRecyclerView and then from a scroll listener each time the
 * list reaches its bottom. Both paths share the page counter and the end flag. Every view access
 * goes through the binding, so setupContent runs only after setContentView. Resuming the screen
 * and each add-to-notebook result recount the stored words to switch between the list and the
 * empty layout. Premium users open flashcards directly, others through a dialog that can show an
 * interstitial first, and clearing history wipes both the database and the adapter.
 */
package mobi.belmevex.easygerman.activity

import app.ui2.HistoryWordAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.base.BaseActivity
import binding.ActivityHistoryWordBinding
import event.EventMessage
import event.EventType
import app.ui.insets.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.wordreview.FlashcardActivity
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.fragment.dictionary.TuVungFragment
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.google.admob.AdsInterval
import mobi.belmevex.easygerman.model.news.WordReview
import org.greenrobot.eventbus.EventBus
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import java.util.ArrayList

class HistoryWordActivity : BaseActivity() {
    private lateinit var binding: ActivityHistoryWordBinding

    private var adapter: HistoryWordAdapter? = null
    private var interstitialAd: AdsInterval? = null
    private var vocabularyFragment: TuVungFragment? = null
    /**
     * Index of the next page to request. It advances only when a non-empty page was added, so
     * after the first load it is 1.
     */
    private var page = 0
    /**
     * Set once a page comes back empty, which stops the scroll listener from querying the database
     * again.
     */
    private var endReached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHistoryWordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(WindowInsetsHelper) { applyAllInsetPadding(binding.root) }
        setupContent()
    }

    override fun onResume() {
        super.onResume()

        refreshEmptyState()
    }

    private fun setupContent() {
        // Returns early if onCreate has not inflated the binding, because the steps below touch
        // views.
        if (!::binding.isInitialized) return

        trackerEvent("screen_dict_history", "", "")

        initInterstitialAd()
        setupRecyclerView()
        bindClickListeners()
    }

    private fun initInterstitialAd() {
        interstitialAd = AdsInterval(this)
    }

    private fun setupRecyclerView() {
        val user = preferenceHelper.getUser()
        user?.let { 
            // When no user is stored, the premium banner keeps the visibility given in the layout.
            binding.layoutPremium.visibility = if (it.isUserPremium) View.GONE else View.VISIBLE
        }

        vocabularyFragment = TuVungFragment.newInstance()

        adapter = HistoryWordAdapter { isSuccess, word ->
            showAddWordResult(isSuccess as Boolean, word as String)
        }

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!endReached) {
                    // Another page is loaded once the list can no longer scroll down
                    val canScroll = recyclerView.canScrollVertically(1)
                    if (!canScroll) {
                        loadNextPage()
                    }
                }
            }
        })

        // The first page never marks the end of the list
        val words = HistoryWordDb.getHistoryWordPage(page)
        if (!words.isNullOrEmpty()) {
            adapter?.addWords(words)
            page++
        }
    }

    private fun loadNextPage() {
        val words = HistoryWordDb.getHistoryWordPage(page)
        // A null page leaves endReached false and page unchanged, so the next scroll event
        // requests the same page again.
        if (words == null) return

        if (words.isNotEmpty()) {
            adapter?.addWords(words)
            page++
        } else {
            endReached = true
        }
    }

    private fun refreshEmptyState() {
        if (!::binding.isInitialized) return

        // Counts rows in the database rather than items in the adapter, so the check reflects what
        // is stored.
        if (HistoryWordDb.countHistoryWords() > 0) {
            setEmptyState(false)
        } else {
            setEmptyState(true)
        }
    }

    private fun setEmptyState(show: Boolean) {
        if (show) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.layoutActions.visibility = View.GONE
        } else {
            binding.layoutEmpty.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.layoutActions.visibility = View.VISIBLE
        }
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener { finish() }

        binding.btnFlashcard.setOnClickListener { v ->
            ViewAnimator.animatePress(v, {
                trackerEvent("premium_history_flashcard", "", "")
                val user = preferenceHelper.getUser()
                val isPremium = user?.isUserPremium ?: false
                if (isPremium) {
                    startFlashcards()
                } else {
                    showPremiumDialog()
                }
            }, 0.96f)
        }

        binding.btnDeleteAll.setOnClickListener { v ->
            ViewAnimator.animatePress(v, {
                showClearHistoryDialog()
            }, 0.96f)
        }

        // Edit mode reveals the delete-all button and tells the adapter whether swiping is
        // enabled.
        binding.switchEdit.setOnCheckedChangeListener { _, isChecked ->
            binding.btnDeleteAll.visibility = if (isChecked) View.VISIBLE else View.GONE
            adapter?.updateSwipeState(isChecked)
        }
    }

    private fun startFlashcards() {
        lifecycleScope.launch {
            val historyWords = withContext(Dispatchers.IO) {
                HistoryWordDb.getHistoryWordPage(-1)
            }!!
            val favorites = historyWords.map { WordReview(it) }

            // At least four words are required. With 3 history words the toast is shown and no
            // activity starts.
            if (historyWords.size <= 3) {
                Toast.makeText(
                    this@HistoryWordActivity,
                    getString(R.string.not_enough_words_for_flashcards),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The word lists reach FlashcardActivity through the tracker object, while the
                // intent carries only a flag. If getInstance or getTracker returns null, the lists
                // are not set but the activity still starts.
                AnalyticsApp.getInstance()?.getTracker()?.apply {
                    words = ArrayList(historyWords)
                    this.favorites = ArrayList(favorites)
                }
                val intent = Intent(this@HistoryWordActivity, FlashcardActivity::class.java)
                intent.putExtra("extra_history_words", true)
                startActivity(intent)
            }
        }
    }

    private fun showClearHistoryDialog() {
        DialogUtils.showTwoChoiceDialog(
            this,
            getString(R.string.dialog_notice_title),
            getString(R.string.dialog_clear_history),
            getString(R.string.delete),
            getString(R.string.cancel),
            {
                // Rows are deleted first and the adapter is then cleared. The empty layout is
                // forced on directly instead of being recounted.
                HistoryWordDb.deleteAllHistoryWords()
                adapter?.clearWords()
                setEmptyState(true)
                Toast.makeText(this@HistoryWordActivity, getString(R.string.all_words_in_history_cleared), Toast.LENGTH_SHORT).show()
            },
            null)
    }

    private fun showPremiumDialog() {
        // The three callbacks, in the order the dialog helper takes them, open the premium screen,
        // do nothing, or show an ad and then start the flashcards.
        DialogUtils.showThreeButtonDialog(
            this,
            getString(R.string.premium_dialog_title),
            getString(R.string.dialog_remove_ads),
            { openPremium() },
            {},
            { showInterstitialAd() }
        )
    }

    private fun showInterstitialAd() {
        // The interstitial (no callbacks) is offered, then the flashcards start.
        interstitialAd?.forceShowIntervalAds()
        startFlashcards()
    }

    private fun showAddWordResult(isSuccess: Boolean, word: String) {
        if (isSuccess) {
            // Only a successful add posts HISTORY_WORD on the default EventBus for subscribers
            // elsewhere. The other branch only shows a different message.
            EventBus.getDefault().post(EventMessage(EventType.HISTORY_WORD))
            Toast.makeText(
                this,
                String.format(getString(R.string.word_added_to_notebook), word),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                this,
                String.format(getString(R.string.word_has_been_added_to_notebook), word),
                Toast.LENGTH_SHORT
            ).show()
        }
        // The empty state is recomputed after either outcome.
        refreshEmptyState()
    }
}

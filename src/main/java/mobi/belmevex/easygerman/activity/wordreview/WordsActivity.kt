/*
 * Shows a list of vocabulary words from one source: a notebook category, history, favorites, a
 * downloaded word pack, learning or difficult words, or a JSON list passed in. It adds paging,
 * filtering, search, auto-play audio, editing, games and Excel import. initView runs the setup in
 * a fixed order: it reads the page size, creates the mean loader and adapters, reads the intent
 * extras to pick the source and fill wordReviews through loadWords, then attaches view-model
 * observers and click listeners. Local sources all go the same way: wordReviews holds the full
 * set, filterAndSortWords derives displayedWords, pageCount sets totalPage, currentPageWords cuts
 * out one page, and showWords picks which view is visible. Server-backed sources arrive later
 * through WordReviewViewModel LiveData and take the same steps in observeViewModels, but show all
 * of displayedWords. Adds, edits and deletes go to WordReviewDao first and, when sync is on, are
 * also sent to the server through WordViewModel.
 */
package mobi.belmevex.easygerman.activity.wordreview

import app.ui.adapter.DataListAdapter
import app.ui.adapter.PageListAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import app.analytics.ContentCategory
import app.analytics.PremiumFeature
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.PorterDuff
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.base.BaseViewModelActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.config.FlowManager
import app.explore.ExploreDbHelper
import app.ui.launchOnMain
import databinding.PopupMoreWordsBinding
import databinding.PopupWordsPerPageBinding
import app.ui.binding.QuizScreenBinding
import event.EventMessage
import event.EventType
import excel.ExcelWordParser
import app.goethe.GoetheWordLookup
import mobi.belmevex.easygerman.adapter.WordReviewAdapter
import mobi.belmevex.easygerman.util.SpeakTextHelper
import app.goethe.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.listener.OnExportDoneListener
import mobi.belmevex.easygerman.listener.OnExportProgressListener
import mobi.belmevex.easygerman.listener.OnExportStartListener
import mobi.belmevex.easygerman.listener.WordReviewListener
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.DetailActivity
import mobi.belmevex.easygerman.activity.minigame.coupleword.CoupleWordActivity
import mobi.belmevex.easygerman.activity.minigame.sortwords.SortWordActivity
import mobi.belmevex.easygerman.activity.minigame.speakpractice.SpeakPracticeActivity
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.fragment.EdittextDF
import mobi.belmevex.easygerman.fragment.SortLevelWordBSDF
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord
import mobi.belmevex.easygerman.model.faztaa.DictWordFaztaa
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.sync.UpdateWord
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordRequest
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordResponse
import mobi.belmevex.easygerman.model.word.RecentWord
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.model.explore.ExploreRemember
import mobi.belmevex.easygerman.model.word.slug.Word
import mobi.belmevex.easygerman.model.word.slug.WordPacks
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.app.BottomSheetHelper
import mobi.belmevex.easygerman.util.exts.expandTouchArea
import mobi.belmevex.easygerman.util.word.WordMeanLoaderThread
import mobi.belmevex.easygerman.util.word.WordReviewExportTask
import mobi.belmevex.easygerman.view.progressdialog.MyProgressDialog
import mobi.belmevex.easygerman.viewmodel.NotebookViewModel
import mobi.belmevex.easygerman.viewmodel.WordReviewViewModel
import mobi.belmevex.easygerman.viewmodel.WordViewModel
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import app.ui2.SimpleStringAdapter
import storage.RecentWordStore
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import drawable.DrawableUtils
import ui.ReadingGuide
import java.text.Normalizer
import java.util.Collections
import java.util.Locale

/**
 * Screen bound to QuizScreenBinding and WordReviewViewModel. As WordReviewListener it receives the
 * per-word actions handled below (speak, edit, detail, add to notebook, note, remember toggle). As
 * EdittextDF.NoteUpdateListener it is registered in onEditNote and gets edited notes back in
 * onNoteChanged.
 */
class WordsActivity : BaseViewModelActivity<QuizScreenBinding, WordReviewViewModel>(),
    WordReviewListener,
    EdittextDF.NoteUpdateListener {

    companion object {
        /**
         * Runs once, when the class is first loaded and so before importExcel builds any workbook.
         * These are JVM-wide system properties, so they stay set for all later POI use in the
         * process, not just this screen.
         */
        init {
            // Point Apache POI's StAX factories at the Aalto implementation
            System.setProperty(
                "org.apache.poi.javax.xml.stream.XMLInputFactory",
                "com.fasterxml.aalto.stax.InputFactoryImpl"
            )

            System.setProperty(
                "org.apache.poi.javax.xml.stream.XMLOutputFactory",
                "com.fasterxml.aalto.stax.OutputFactoryImpl"
            )

            System.setProperty(
                "org.apache.poi.javax.xml.stream.XMLEventFactory",
                "com.fasterxml.aalto.stax.EventFactoryImpl"
            )
        }
    }

    /**
     * Created once in setupWordList and then shared by the list, the page reloads and the
     * auto-play code. It is nullable, so every use goes through a null-safe call.
     */
    private var adapter: WordReviewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Scope chosen in the add-word dialog: 0 for the first scope entry, 1 for the other. It is
     * passed straight to addWordToLocal.
     */
    private var typeWord: Int = 0
    private var progressDialog: MyProgressDialog? = null
    /**
     * Auto-play flag. btnAutoPlay flips it and stopAudio clears it. onSpeakCompleted reads it
     * after each word to decide whether to speak the next row or stop.
     */
    private var isPlaying: Boolean = false
    /**
     * SpeakTextHelper created in setupViewModels with onSpeakCompleted as its completion callback.
     * It does all speaking on this screen and is shut down in onDestroy.
     */
    private var goetheLookup: SpeakTextHelper? = null
    /**
     * Adapter row that auto-play will speak next. playNextWord advances it after scheduling a
     * word, and it is reset to 0 when the last row is done or the screen is destroyed.
     */
    private var playIndex: Int = 0
    /**
     * Pack identifier from SLUG_SERVER. loadServerWords fetches with it, and recordPackRemembered
     * uses it as the key of the stored remembered count.
     */
    private var slug: String? = null
    private var typeReadExplore: String? = null
    /**
     * Total word count supplied by the caller. Server and learning sources size their page count
     * from it rather than from the number of words loaded so far.
     */
    private var countWordServer: Int? = null
    private var wordViewModel: WordViewModel? = null
    private var recentWordStore: RecentWordStore? = null
    private var isFromNote: Boolean = false
    private var notebookOption: String? = null
    /**
     * Registered in registerFilePicker, which initView calls early, because AndroidX only allows
     * registerForActivityResult before the activity is started.
     */
    private var filePickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Number of pages. It is recomputed with pageCount after each data change, and updatePages
     * raises 0 to 1 so the bar never shows zero pages after a load.
     */
    private var totalPage: Int = 0
    private var pageAdapter: PageListAdapter? = null
    /**
     * Whether the FAB sub-items are open. toggleFabMenu applies the current value and only then
     * flips it.
     */
    private var buttonsVisible = false
    private var horizontalLayoutManager: LinearLayoutManager? = null
    private var idCategoryServer: Int = 0
    private var notebookViewModel: NotebookViewModel? = null
    private var meanLoaderThread: WordMeanLoaderThread? = null
    /**
     * When true, filterAndSortWords skips the level and remember-state test and keeps every word.
     * showEmptyView then never shows the filtered-out layout.
     */
    private var isNotFilter: Boolean = false
    /**
     * JSON word list passed by the caller, or produced from the category for the default type.
     * When it is null, loadWords picks a source by wordReviewType; "[]" is handled as an explicit
     * empty list.
     */
    private var wordsJson: String? = null
    /**
     * One-based page number. clearWords sets it to 0, and updatePages brings it back to 1.
     */
    private var currentPage: Int = 1
    private var pageSize: Int = 16
    /**
     * Maps each page number to whether it is the current page. updatePages rebuilds it fully and
     * hands it to pageAdapter.
     */
    private val pageStates: HashMap<Int, Boolean> = HashMap()
    /**
     * The allowed words-per-page values, kept in insertion order for the popup. The Boolean marks
     * the selected size, and selectPageSize makes only that key true.
     */
    private val pageSizeOptions: LinkedHashMap<Int, Boolean> = linkedMapOf(
        16 to false,
        24 to false,
        40 to false,
        56 to false,
        64 to false,
        72 to false,
        80 to false
    )
    /**
     * Lets checkLearningEmpty show its toast at most once, on the first filter pass of a learning
     * list.
     */
    private var firstTimeLearning = true
    /**
     * Chooses the data source in loadWords. It also changes how reloadPage counts pages, which
     * words filterAndSortWords keeps, and which game and empty views appear.
     */
    private var wordReviewType: String = "default"
    private var notebookTitle: String = "notebook"
    /**
     * Local notebook id, with -1 for none. With -1 the add-word FAB is hidden, and
     * showAddWordDialog passes isFavorite true.
     */
    private var idCategory: Int = -1
    private var isAddWord: Boolean = true
    /**
     * Full, unfiltered list for the current source. Filtering, games, the search index,
     * recent-word saving and remembered counts are all derived from it.
     */
    private var wordReviews: MutableList<WordReview> = ArrayList()
    /**
     * Filtered and sorted copy of wordReviews made by filterAndSortWords. Pages, export and the
     * auto-play scroll bound are taken from it.
     */
    private var displayedWords: MutableList<WordReview> = ArrayList()
    /**
     * Search index keyed by normalized word and meaning. showMorePopup rebuilds it each time it
     * opens, which is also the only way here to reach openSearch.
     */
    private var wordIndex: Map<String, MutableList<WordReview>> = emptyMap()
    /**
     * Level 1 to 6 picked in the add-word dialog, as set by the level spinner listener. It
     * defaults to 1.
     */
    private var selectedLevel: Int = 1
    /**
     * Whether rows show meanings. The click handler sets cbFilterMean to the value before the
     * flip, so the box is checked exactly when meanings are hidden. Genus and plural below work
     * the same way.
     */
    private var filterMean: Boolean = true
    private var filterGenus: Boolean = true
    private var filterPlural: Boolean = true
    private var typeLearn: String = ""
    private var language: String = ""
    /**
     * Tag compared with xlsExtension and xlsxExtension. The import choice dialog sets it before
     * the picker opens; it picks the MIME type in openFilePicker and the workbook class in
     * importExcel.
     */
    private var fileType = "XLSX"
    /**
     * Tag selecting the .xls MIME type and HSSFWorkbook. Its text is only ever compared with
     * fileType.
     */
    private val xlsExtension = "XLS"
    /**
     * Tag selecting the .xlsx MIME type and XSSFWorkbook. Like xlsExtension, it is only compared
     * with fileType.
     */
    private val xlsxExtension = "XLXS"
    /**
     * Request code shared by requestStoragePermission and onRequestPermissionsResult, so only this
     * request retries the import.
     */
    private val PERMISSION_CODE: Int = 100

    /**
     * The four FAB animations are lazy: each is loaded the first time toggleFabMenu needs it, not
     * when the activity is created.
     */
    private val fabOpenAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.fab_open) }
    private val fabCloseAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.fab_close) }
    private val fabItemShowAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.fab_item_show) }
    private val fabItemHideAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.fab_item_hide) }

    /**
     * Passed to the adapter as its empty-result callback. The Boolean argument is ignored, and the
     * empty view is always shown with the other three views hidden.
     */
    private val onEmptyResult: (Boolean) -> Unit = { _: Boolean ->
        showEmptyView(true)
        showLoadingView(false)
        showWordList(false)
        showNoInternetView(false)
    }

    /**
     * Passed to the adapter for rows that need a meaning. It runs a dictionary search in the
     * current language (defaulting to "en") for this one word and, once the search reports back,
     * merges the result into the row and into wordReviews through applyDictResult.
     */
    private val onLoadMean: (String, Int) -> Unit = { word: String, position: Int ->
        getViewModelSafety {
            // The callback runs once this request's answer is in getDictResult, so each row reads
            // only its own word's result.
            searchDictionary(preferenceHelper.getCurrentLanguageCode() ?: "en", "devi", word, 1, 10) { _: Boolean ->
                val result = getDictResult().value
                val rv = binding?.rvWords
                // No result is applied while the RecyclerView is computing a layout, and that call
                // is not retried, so the row keeps whatever meaning it had.
                if (rv != null && !rv.isComputingLayout && result != null) {
                    applyDictResult(result, word, position)
                }
            }
        }
    }

    private val onStopAudio: () -> Unit = {
        stopAudio()
    }

    /**
     * Passed to the adapter for deletes. The word is removed from the local category first; only
     * if that succeeds is it removed from wordReviews and the adapter, and sent to the server when
     * sync is on and a token exists. A failed delete only shows a toast and changes nothing.
     */
    private val onDeleteWord: (WordReview, Int) -> Unit = { item: WordReview, _: Int ->
        val isSync = preferenceHelper.isSyncEnabled()
        if (WordReviewDao.deleteWordFromCategory(isSync, WordReviewItem(item), idCategory)) {
            wordReviews.remove(item)
            adapter?.removeItem(item)
            updateGamesVisibility()
            if (isSync) {
                val rememberToken = preferenceHelper.getUser()?.rememberToken
                if (rememberToken != null) {
                    deleteWordOnServer(rememberToken, item.idServer)
                }
            }
        } else {
            Toast.makeText(this, getString(2131953137), Toast.LENGTH_SHORT).show()
        }
    }

    // Called when the speaker finishes a word during auto play
    private val onSpeakCompleted: () -> Unit = {
        val wordAdapter = adapter
        if ((wordAdapter != null && playIndex == wordAdapter.itemCount) || !isPlaying) {
            // Stops once every row has been spoken, or when auto-play was turned off meanwhile.
            // For example, with 16 rows playIndex is 16 after the last word, which equals
            // itemCount, so it resets to 0.
            playIndex = 0
            stopAudio()
        } else {
            playNextWord()
        }
    }

    /**
     * The three export callbacks are passed to WordReviewExportTask in exportWords. This one opens
     * the non-cancelable progress dialog when the task starts.
     */
    private val onExportStart = OnExportStartListener {
        showProgressDialog()
    }

    /**
     * Closes the progress dialog and shares the exported text through a plain-text chooser. Null
     * or empty text gives a toast instead of the share sheet.
     */
    private val onExportDone = OnExportDoneListener { text: String? ->
        dismissProgressDialog()
        trackerEvent(AnalyticsEvent.LIST_WORD_SHARE.label, "", "")
        if (!text.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(2131953108))
            intent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(intent, getString(2131953108)))
        } else {
            Toast.makeText(applicationContext, 2131952714, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Progress is only forwarded while the dialog exists and is showing, so late updates after a
     * dismiss are dropped.
     */
    private val onExportProgress = OnExportProgressListener { progress: Int ->
        val dialog = progressDialog
        if (dialog != null && dialog.isShowing) {
            progressDialog?.updateProgress(progress)
        }
    }

    /**
     * Empties the mean loader's queue before quitting its looper thread, so queued lookups are
     * dropped. It also clears the playing highlight and releases the speaker.
     */
    override fun onDestroy() {
        super.onDestroy()
        meanLoaderThread?.clearQueue()
        meanLoaderThread?.quit()
        adapter?.setPlayingPosition(-1)
        goetheLookup?.setPlaying(false)
        goetheLookup?.shutdown()
        playIndex = 0
    }

    /**
     * Saves the first 20 words in the background (see saveRecentWords), then stops audio so
     * nothing keeps speaking after the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        saveRecentWordsAsync(wordReviews)
        stopAudio()
    }

    /**
     * Rebinds every row when the screen returns, and stores the pack's remembered count again from
     * the current remember levels.
     */
    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()
        recordPackRemembered()
    }

    /** A pack's words remembered so far (in its games or here), for its progress in the explore list. */
    private fun recordPackRemembered() {
        val packSlug = slug
        // Only word packs with a slug and at least one word are recorded. A word counts as
        // remembered at remember level 2 or higher, so levels [0, 2, 3] store 2.
        if (wordReviewType != "TYPE_DATA_SERVER" || packSlug.isNullOrEmpty() || wordReviews.isEmpty()) return
        val remembered = ExploreRemember(0, packSlug, wordReviews.count { WordReviewDao.getRememberLevel(it.word) >= 2 })
        // Updates the pack's stored row if the slug already exists and inserts one otherwise. use
        // closes the helper even if the write throws.
        ExploreDbHelper(this).use { store ->
            if (store.hasSlug(packSlug)) store.updateTotalRemember(remembered) else store.insertRemember(remembered)
        }
    }

    /**
     * Both sort events, by level and random, trigger the same full re-filter and re-sort, since
     * filterAndSortWords reads the current preferences itself.
     */
    override fun onSettingsEvent(event: EventMessage) {
        super.onSettingsEvent(event)
        if (event?.type == EventType.SORT_WORD_REVIEW_LEVEL) {
            resortWords()
        } else if (event?.type == EventType.SORT_WORD_REVIEW_RANDOM) {
            resortWords()
        }
    }

    /**
     * The order matters. loadPageSize comes before loadWords so pages use the stored size.
     * startMeanLoader comes before setupWordList because the adapter receives meanLoaderThread.
     * setupPagination comes before readIntentExtras so updatePages has a page adapter.
     * setupViewModels reads isAddWord and idCategory, so it follows readIntentExtras.
     * applyRemoteConfig runs last so its hiding wins over earlier visibility changes.
     */
    override fun initView() {
        loadPageSize()
        registerFilePicker()
        startMeanLoader()
        setupWordList()
        setupPagination()
        readIntentExtras()
        setupViewModels()
        scrollToCategory()
        showReadingIntro()
        observeViewModels()
        setupClickListeners()
        applyRemoteConfig()
    }

    override fun getViewModelClass(): Class<WordReviewViewModel> = WordReviewViewModel::class.java

    override fun createBinding(): QuizScreenBinding {
        return QuizScreenBinding.inflate(layoutInflater)
    }

    /**
     * Only the storage request is handled. When exactly one permission comes back granted, the
     * import flow starts again through chooseImportFile; any other answer shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_CODE) {
            if ((grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                chooseImportFile()
            } else {
                Toast.makeText(this, getString(2131953891), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Stops auto-play, then opens the voice selection sheet for the word.
     */
    override fun onSpeakWord(word: String?) {
        stopAudio()
        showSpeakIntro(word)
    }

    /**
     * Edit dialog for one word. If any of the eight views is missing from the layout, nothing is
     * shown.
     */
    override fun onEditWord(idNoteBook: Int, position: Int, wordReview: WordReview) {
        stopAudio()
        val dialog = Dialog(this, 2132017501)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(2131558642)

        val atvKind: AppCompatSpinner? = dialog.findViewById(2131364390)
        val edtWord: AppCompatEditText? = dialog.findViewById(2131362611)
        val edtPronunciation: AppCompatEditText? = dialog.findViewById(2131362602)
        val edtMean: AppCompatEditText? = dialog.findViewById(2131362595)
        val edtGenus: AppCompatEditText? = dialog.findViewById(2131362591)
        val btnCancel: AppCompatButton? = dialog.findViewById(2131362100)
        val btnSave: AppCompatButton? = dialog.findViewById(2131362218)
        val rootDialog: RelativeLayout? = dialog.findViewById(2131363357)


        if (
            atvKind != null
            && edtWord != null
            && edtPronunciation != null
            && edtMean != null
            && edtGenus != null
            && btnCancel != null
            && btnSave != null
            && rootDialog != null
        ) {
            val kindAdapter = SimpleStringAdapter(this, 2131559134, getKindList())
            atvKind.setAdapter(kindAdapter)
            // Text of the kind currently selected in the spinner. The listener updates it, and it
            // stays empty until the spinner reports a selection.
            var kind = ""
            atvKind.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, selected: Int, id: Long) {
                    kind = getKindList()[selected]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

            // Only non-empty stored values are prefilled, so blank fields keep their layout hints.
            if (wordReview.word != null && wordReview.word != "") {
                edtWord.setText(wordReview.word)
            }

            if (wordReview.phonetic != null && wordReview.phonetic != "") {
                edtPronunciation.setText(wordReview.phonetic)
            }

            if (wordReview.mean != null && wordReview.mean != "") {
                edtMean.setText(wordReview.mean)
            }

            if (wordReview.genus != null && wordReview.genus != "") {
                edtGenus.setText(wordReview.genus)
            }

            if (wordReview.kind != null && wordReview.kind != "") {
                // Matches the stored kind against the localized kind texts, ignoring case. If
                // several match, the last one wins; no match leaves the spinner on its default
                // item.
                var position: Int = -1
                for (i in 0 until getKindList().size) {
                    if (getKindList()[i].equals(wordReview.kind, ignoreCase = true)) {
                        position = i
                    }
                }
                if (position != -1) {
                    atvKind.setSelection(position)
                }
            }

            rootDialog.setOnClickListener {
                KeyboardUtils.hideKeyboard(this, edtWord)
            }

            btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            btnSave.setOnClickListener {
                // Cheap guard: a null Editable text ends the click without closing the dialog.
                if (edtWord.text == null || edtPronunciation.text == null || edtMean.text == null || edtGenus.text == null) {
                    return@setOnClickListener
                }
                val word = edtWord.text.toString().trim()
                val phonetic = edtPronunciation.text.toString().trim()
                val mean = edtMean.text.toString().trim()
                val genus = edtGenus.text.toString().trim()

                if (word.isEmpty()) {
                    Toast.makeText(
                        this,
                        getString(2131953817),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                if (mean.isEmpty()) {
                    Toast.makeText(
                        this,
                        getString(2131953816),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // The edit is saved only when the typed word already exists in this notebook,
                // compared ignoring case. With sync on, the notebook is looked up by its server
                // id. Otherwise the dialog closes and nothing is stored.
                val wordList: List<WordReview> =
                    if (preferenceHelper.isSyncEnabled()) WordReviewDao.getWordReviewsOfFavoriteOrCategory(idCategoryServer)
                    else WordReviewDao.getWordReviewsByCategory(idCategory)
                for (item in wordList) {
                    if (item.word.equals(word, ignoreCase = true)) {
                        // The kind is lowercased with Locale.ROOT, so the stored value does not
                        // depend on the device language.
                        updateWordToLocal(
                            dialog,
                            position,
                            word,
                            phonetic,
                            mean,
                            kind.lowercase(Locale.ROOT),
                            genus,
                            wordReview
                        )
                        return@setOnClickListener
                    }
                }
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Opens DetailActivity with the word as the QUERY extra. position and view are not used.
     */
    override fun onWordDetail(view: View?, word: String?, position: Int) {
        stopAudio()
        val intent = Intent(this, DetailActivity::class.java)
        intent.putExtra("QUERY", word)
        startActivity(intent)
    }

    /**
     * Passes the word to NotebookActivity as a Gson-serialized WordReviewItem in the
     * "wordReviewItem" extra. A null word does nothing.
     */
    override fun onAddToNotebook(wordReview: WordReview?, position: Int) {
        stopAudio()
        if (wordReview?.word != null) {
            val dataItem: WordReviewItem = WordReviewItem(wordReview)
            val dataItemJson: String = Gson().toJson(dataItem)
            val intent = Intent(this, NotebookActivity::class.java)
            intent.putExtra("wordReviewItem", dataItemJson)
            startActivity(intent)
        }
    }

    /**
     * After the press animation, opens the note editor for this row. The adapter is its save
     * listener and this activity its update listener (onNoteChanged). Without an adapter the
     * editor is not shown.
     */
    override fun onEditNote(view: View?, position: Int, wordReview: WordReview) {
        stopAudio()
        ViewAnimator.animatePress(view, {
            val supportFragmentManager = supportFragmentManager
            val df = EdittextDF.newInstance(position)
            df.setWordReviewItem(WordReviewItem(wordReview))
            df.setUpdateListener(this)
            val wordAdapter = adapter
            if (wordAdapter != null) {
                df.setSaveListener(wordAdapter)
                df.show(supportFragmentManager, df.tag)
            }
        }, 0.94f)
    }

    /**
     * The first press ever opens the voice selection sheet and records that it was shown. Later
     * presses speak the word, using linkAudio when the row has one.
     */
    override fun onSpeakAudio(view: View?, word: String?, linkAudio: String?, position: Int) {
        stopAudio()
        ViewAnimator.animatePress(view, {
            if (!preferenceHelper.isSpeakIntroShown()) {
                showSpeakIntro(word)
                preferenceHelper.setSpeakIntroShown(true)
            } else {
                goetheLookup?.speak(word, linkAudio, null)
            }
        }, 0.94f)
    }

    override fun onToggleRemember(word: String?) {
        // A pack word has no local row until a game stores one; it is stored first, as the sort
        // game does, so that the toggle has a row to mark.
        val listed = wordReviews.filter { it.word == word }
        // Only the first listed copy with a server id is considered. Its row is inserted only when
        // no row with that word and id exists yet.
        listed.find { it.idServer != 0 }?.let {
            if (WordReviewDao.findWordReview(word, it.idServer.toString()) == null)
                WordReviewDao.insertWordReview(WordReviewItem(it.idServer.toString(), word, it.mean, -1))
        }
        // toggleRemember's Boolean result only picks which toast appears.
        if (WordReviewDao.toggleRemember(word)) {
            Toast.makeText(this, getString(2131954131), Toast.LENGTH_SHORT).show()
        } else Toast.makeText(this, getString(2131953502), Toast.LENGTH_SHORT).show()
        // The games take a word's level from the list, so the list keeps the stored one.
        val level = WordReviewDao.getRememberLevel(word)
        // Every copy of the word in wordReviews gets the stored level, so games started from this
        // list see the same value.
        listed.forEach { it.remember = level }
        recordPackRemembered()
    }

    /**
     * Only runs when sync is on and a user with a token exists. It rebuilds the full server record
     * from the edited item, with favorite sent as 1 or 0 and a null note or meaning sent as "".
     * Items without a server id are not sent, and a null word makes the !! throw.
     */
    override fun onNoteChanged(item: WordReviewItem?) {
        if (preferenceHelper.isSyncEnabled() && item != null) {
            preferenceHelper.getUser()?.let { user ->
                user.rememberToken?.let { token ->
                    val category_local: String = item.category_local ?: ""
                    val note: String = item.note ?: ""
                    var isFavorite = 0
                    val kind = item.kind
                    val level = item.level
                    val mean = item.mean ?: ""
                    val word = item.word
                    val idServer = item.idServer
                    val phonetic = item.phonetic
                    val remember = item.remember
                    val genus = item.genus
                    val plural = item.plural
                    if (item.isFavorite) isFavorite = 1
                    if (idServer != null)
                        updateWordOnServer(
                            token, UpdateWord(
                                idServer.toInt(),
                                word!!,
                                mean,
                                phonetic ?: "",
                                genus,
                                plural,
                                null,
                                remember,
                                note,
                                "word",
                                level,
                                (kind ?: "").lowercase(Locale.ROOT),
                                isFavorite,
                                category_local
                            )
                        )
                }
            }
        }
    }

    /**
     * View models are created once and reused if initView runs again. Pull-to-refresh is switched
     * off. The add FAB is hidden when adding is disabled or there is no local category. Each game
     * button's lock is set from the premium state and the free-use counters.
     */
    private fun setupViewModels() {
        if (notebookViewModel == null) {
            notebookViewModel = NotebookViewModel.get(this)
        }
        if (wordViewModel == null) {
            wordViewModel = WordViewModel.getInstance(this)
        }
        getBindingSafety {
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = false
            fabMenu.visibility = if (!isAddWord || idCategory == -1) View.GONE else View.VISIBLE
            btnFeature.setSrcFeature(if (preferenceHelper.isFeatureIconAlt()) 2131232153 else 2131232152)
            btnFlashcard.setTintFeature(ContextCompat.getColor(this@WordsActivity, 2131099920))
            btnGameMatch.setTintFeature(ContextCompat.getColor(this@WordsActivity, 2131099920))
            btnGameSpeak.setTintFeature(ContextCompat.getColor(this@WordsActivity, 2131099920))
            btnGameArrange.setTintFeature(ContextCompat.getColor(this@WordsActivity, 2131099920))
            updateMatchGameLock()
            updateSpeakGameLock()
            updateSortGameLock()
        }
        goetheLookup = SpeakTextHelper(this, onSpeakCompleted)
    }

    /**
     * Creates the mean loader once with a Handler on the main looper, installs its result
     * callback, and starts the thread.
     */
    private fun startMeanLoader() {
        val audioHandler = Handler(Looper.getMainLooper())
        if (meanLoaderThread == null) {
            meanLoaderThread = WordMeanLoaderThread(this, audioHandler)
        }
        // Results are dropped while the list is computing a layout. Otherwise the holder is
        // rebound and the meaning is copied into wordReviews through updateMean.
        meanLoaderThread?.setOnMeanLoaded { holder: WordReviewAdapter.WordViewHolder?, review: WordReview? ->
            val rv = binding?.rvWords
            if (rv != null && !rv.isComputingLayout && review != null) {
                holder?.bindMean(review)
                updateMean(review)
            }
        }
        meanLoaderThread?.start()
        // Waits until the loader thread's looper is ready
        meanLoaderThread?.looper
    }

    /**
     * Only a RESULT_OK answer that carries a URI starts the import. Cancelling the picker does
     * nothing.
     */
    private fun registerFilePicker() {
        filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val fileUri: Uri? = result.data?.data
                if (fileUri != null) {
                    importExcel(this, fileUri)
                }
            }
        }
    }

    /**
     * The adapter gets this activity, the mean loader and the four callbacks above. The scroll
     * listener closes the FAB menu on any scroll while it is open.
     */
    private fun setupWordList() {
        if (adapter == null) {
            adapter = WordReviewAdapter(
                this,
                this,
                meanLoaderThread,
                onEmptyResult,
                onLoadMean,
                onStopAudio,
                onDeleteWord
            )
        }
        layoutManager = LinearLayoutManager(this)
        getBindingSafety {
            rvWords.layoutManager = layoutManager
            rvWords.adapter = adapter
            rvWords.setHasFixedSize(true)
            rvWords.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (buttonsVisible) {
                        toggleFabMenu()
                    }
                }
            })
        }
    }

    /**
     * Size listeners keep the empty-state padding in step with the pagination bar and the app bar.
     * The page adapter turns a tapped page into a reload.
     */
    private fun setupPagination() {
        getBindingSafety {
            // Recompute the empty-state padding whenever the pagination bar or app bar changes height
            val listener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                if (bottom - top != oldBottom - oldTop) {
                    updateEmptyPadding()
                }
            }
            layoutPagination.root.addOnLayoutChangeListener(listener)
            appBar.addOnLayoutChangeListener(listener)
            // doOnLayout gives one initial padding pass as soon as the bar has a size.
            layoutPagination.root.doOnLayout {
                updateEmptyPadding()
            }
        }
        if (pageAdapter == null) {
            // Picking a page from the list reloads it and switches the bar back to the compact
            // previous/next layout.
            pageAdapter = PageListAdapter(this) { page: Int ->
                currentPage = page
                reloadPage()
                showPageNavigation(true)
            }
        }
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }
        getBindingSafety {
            val rvPages = layoutPagination.rvPages
            rvPages.adapter = pageAdapter
            rvPages.layoutManager = horizontalLayoutManager
            rvPages.setHasFixedSize(true)
        }
    }

    /**
     * Reads the source settings, with a default for each missing extra, and loads words last, once
     * every field is set. With no extras at all it returns before loadWords, so nothing is loaded.
     */
    private fun readIntentExtras() {
        language = preferenceHelper.getCurrentLanguageCode() ?: "en"
        val bundle = intent.extras ?: return
        isAddWord = bundle.getBoolean("isAddWord", true)
        typeReadExplore = bundle.getString("TYPE_READ_EXPLORE", "grammar")
        wordsJson = bundle.getString("words", null)
        idCategoryServer = bundle.getInt("ID_CATEGORY_SERVER", 0)
        isNotFilter = bundle.getBoolean("isNotFilter", false)
        wordReviewType = bundle.getString("WORD_REVIEW_TYPE", "default")
        notebookTitle = bundle.getString("TITLE_NOTEBOOK", "notebook")
        idCategory = bundle.getInt("ID_CATEGORY", -1)

        slug = bundle.getString("SLUG_SERVER", "")
        countWordServer = bundle.getInt("COUNT_WORD_SERVER", 0)
        typeLearn = bundle.getString("TYPE_LEARN", "")
        isFromNote = bundle.getBoolean("IS_FROM_NOTE", false)
        notebookOption = bundle.getString("NOTEBOOK_OPTION", null)
        if (isFromNote) {
            Logger2.log("hcl_hcl", "notebook_detail")
            trackerEvent("notebook_detail", "", "")
        }
        // The passed NOTEBOOK_OPTION wins. Otherwise a screen opened from a notebook logs the
        // CREATED category value, and anything else logs no event.
        val detailOption = notebookOption ?: if (isFromNote) ContentCategory.CREATED.value else null
        detailOption?.let {
            AnalyticsTracker.logEvent(
                AnalyticsEvent.NOTEBOOK_DETAIL_SCR_VIEW.label,
                AnalyticsParam.OPTION.label,
                it
            )
        }
        Logger2.log("hcl_data", "isNot filter: $isNotFilter")
        Logger2.log("hcl_data", "word review type: $wordReviewType")
        loadWords()
    }

    /**
     * True for any text that fits in an Int, including "-3" and "0". "abc" and values beyond Int
     * range give false.
     */
    private fun String.isNumber(): Boolean {
        return toIntOrNull() != null
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the marks are then
     * dropped, so "Müde" becomes "mude". Searches thus ignore accents and case.
     */
    private fun normalize(text: String): String {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}".toRegex(), "")
            .lowercase()
    }

    /**
     * Ceiling division: 33 words at 16 per page gives (33 + 15) / 16 = 3 pages. 0 words gives 0,
     * and a limit of 0 gives 0 rather than dividing by zero.
     */
    private fun pageCount(totalItems: Int, limit: Int): Int {
        if (limit == 0) return 0
        return (totalItems + limit - 1) / limit
    }

    /**
     * Returns a subList view of displayedWords, not a copy. A page past the end falls back to the
     * first page: page 3 with 20 words and size 16 gives fromIndex 32, which becomes 0, and words
     * 0 to 15 are returned. Page 2 gives words 16 to 19.
     */
    private fun currentPageWords(): List<WordReview> {
        return if (displayedWords.isNotEmpty()) {
            var fromIndex = (currentPage - 1) * pageSize
            if (fromIndex < 0 || fromIndex >= displayedWords.size) fromIndex = 0
            val toIndex = minOf(fromIndex + pageSize, displayedWords.size)
            if (fromIndex >= 0 && fromIndex < displayedWords.size) {
                displayedWords.subList(fromIndex, toIndex)
            } else {
                arrayListOf()
            }
        } else arrayListOf()
    }

    /**
     * With no JSON, wordReviewType chooses the loader. Server-backed loaders only start a request
     * here, and their data arrives in observeViewModels.
     */
    private fun loadWords() {
        val json = wordsJson
        if (json == null) {
            if (notebookTitle != "notebook") {
                getBindingSafety {
                    tvTitle.text = notebookTitle
                }
            }
            when (wordReviewType) {
                "default" -> {
                    // The default type turns its category into JSON and calls itself once, so it
                    // goes through the JSON branch below. An empty category becomes "[]".
                    wordsJson = Gson().toJson(WordReviewDao.getWordReviewsByCategory(idCategory))
                    loadWords()
                    return
                }

                "TYPE_HISTORY" -> loadHistoryWords()
                "TYPE_FAVORITE" -> loadFavoriteWords()
                "TYPE_DATA_SERVER" -> loadServerWords()
                "TYPE_LEARNING" -> loadLearningWords()
                "TYPE_DIFFICULT" -> loadDifficultWords()
                else -> loadCategoryWords()
            }

        } else {
            // JSON replaces wordReviews outright. "[]" clears the list and resets wordsJson to
            // null, so later reloads treat it as having no JSON.
            if (json != "[]") {
                wordReviews = Gson().fromJson(
                    json,
                    object : TypeToken<ArrayList<WordReview>>() {}.type
                )
                displayedWords = filterAndSortWords(wordReviews)
                totalPage = pageCount(displayedWords.size, pageSize)
                val list = currentPageWords()
                showWords(list)
            } else {
                wordsJson = null
                clearWords()
            }
        }
        // Runs after every source, including ones still waiting for the server. Until their data
        // arrives, the bar shows page 1 of 1.
        updatePages()
    }

    /**
     * Adds favorites to whatever wordReviews already holds. Any stored type other than 0 or -1 is
     * read as "grammar". An idServer that is missing or not a number becomes 0.
     */
    private fun loadFavoriteWords() {
        val favoriteWords = WordReviewDao.getFavoriteWords()
        if (favoriteWords.isNotEmpty()) {
            favoriteWords.forEach { itemWordReview ->
                val idServer = itemWordReview.idServer
                val idServerInt: Int = idServer?.toIntOrNull() ?: 0
                val typeRead = if (
                    itemWordReview.type != 0
                    && itemWordReview.type != -1
                ) "grammar" else "word"
                val wordReview = WordReview(
                    itemWordReview.word,
                    itemWordReview.level,
                    itemWordReview.isFavorite,
                    itemWordReview.phonetic,
                    itemWordReview.mean,
                    itemWordReview.note,
                    itemWordReview.kind,
                    itemWordReview.genus,
                    itemWordReview.remember,
                    itemWordReview.linkImage,
                    itemWordReview.plural,
                    idServerInt,
                    null,
                    typeRead
                )
                wordReviews.add(wordReview)
            }
        }
        displayedWords = filterAndSortWords(wordReviews)
        totalPage = pageCount(displayedWords.size, pageSize)

        val list = currentPageWords()
        showWords(list)
    }

    /**
     * A history list that is not empty is appended to wordReviews. An empty one clears the screen.
     */
    private fun loadHistoryWords() {
        val historyList: List<HistoryWord> = HistoryWordDb.getHistoryWordPage(-1)
        if (historyList.isNotEmpty()) {
            historyList.forEach {
                wordReviews.add(WordReview(it))
            }
            displayedWords = filterAndSortWords(wordReviews)
            totalPage = pageCount(displayedWords.size, pageSize)
            val list = currentPageWords()
            showWords(list)
        } else {
            clearWords()
        }
    }

    /**
     * Needs a logged-in user: getUser()!! throws otherwise. The fetched pack arrives through the
     * getWordPacks observer. The slug is stored as the last pack even when no fetch is started.
     */
    private fun loadServerWords() {
        val rememberToken: String = preferenceHelper.getUser()!!.rememberToken ?: ""
        getViewModelSafety {
            val slugServer = slug
            if (slugServer != null && countWordServer != null) {
                fetchWordPack(rememberToken, slugServer, currentPage, countWordServer ?: 0)
            }
            preferenceHelper.setLastSlug(slug)
        }
    }

    /**
     * With an empty list, updateGamesVisibility hides the game bar for this type before the fetch.
     * A missing token clears the screen. The fetched list arrives through the getLearningWords
     * observer.
     */
    private fun loadLearningWords() {
        updateGamesVisibility()
        val rememberToken: String? = preferenceHelper.getUser()?.rememberToken
        if (rememberToken.isNullOrEmpty()) {
            clearWords()
            return
        }
        getViewModelSafety {
            val lang = preferenceHelper.getCurrentLanguageCode() ?: "en"
            val isPremium = preferenceHelper.getUser()?.isUserPremium == true
            fetchLearningWords(lang, isPremium, rememberToken, typeLearn, 1, countWordServer ?: 0)
        }
    }

    /**
     * With sync on and a token, difficult words are fetched like the learning list, using the
     * "difficult" type. Otherwise they come from local rows whose learn state is "difficult", and
     * none at all clears the screen.
     */
    private fun loadDifficultWords() {
        val rememberToken: String? = preferenceHelper.getUser()?.rememberToken
        if (preferenceHelper.isSyncEnabled() && !rememberToken.isNullOrEmpty()) {
            getViewModelSafety {
                val lang = preferenceHelper.getCurrentLanguageCode() ?: "en"
                val isPremium = preferenceHelper.getUser()?.isUserPremium == true
                fetchLearningWords(lang, isPremium, rememberToken, "difficult", 1, countWordServer ?: 0)
            }
        } else {
            val difficultWords: List<WordReviewItem> = WordReviewDao.getWordsByLearnState("difficult")
            if (difficultWords.isEmpty()) {
                clearWords()
                return
            }
            val plainList: ArrayList<WordReview> = ArrayList()
            difficultWords.forEach {
                val wordReview: WordReview = WordReview(it)
                plainList.add(wordReview)
            }
            wordReviews.addAll(plainList)
            displayedWords = filterAndSortWords(wordReviews)
            totalPage = pageCount(displayedWords.size, pageSize)
            val list = currentPageWords()
            showWords(list)
        }
    }

    /**
     * Handles TYPE_CATEGORY and every other unlisted type. With sync on, the category is looked up
     * by its server id, otherwise by its local id, and the result replaces wordReviews.
     */
    private fun loadCategoryWords() {
        wordReviews = (if (preferenceHelper.isSyncEnabled()) WordReviewDao.getWordReviewsOfFavoriteOrCategory(idCategoryServer)
        else WordReviewDao.getWordReviewsByCategory(idCategory))
        displayedWords = filterAndSortWords(wordReviews)
        totalPage = pageCount(displayedWords.size, pageSize)
        val list = currentPageWords()
        showWords(list)
    }

    /**
     * Shows "0/0" until updatePages runs. loadWords calls it right after and changes this to
     * "1/1", but an empty learning reply in observeViewModels leaves "0/0". The adapter keeps its
     * old rows; only the visible views change.
     */
    private fun clearWords() {
        wordReviews.clear()
        currentPage = 0
        totalPage = 0
        getBindingSafety {
            layoutPagination.tvCurrentPage.text = String.format("%s", "$currentPage/$totalPage")
            layoutPagination.tvWordsPerPage.text = String.format(getString(2131954151), pageSize.toString())
        }
        showWords(arrayListOf())
    }

    /**
     * Raises an empty result to a single page. For example, totalPage 3 with currentPage 2 gives
     * {1: false, 2: true, 3: false}.
     */
    private fun updatePages() {
        if (pageStates.isNotEmpty()) {
            pageStates.clear()
        }
        if (totalPage == 0) {
            totalPage = 1
            currentPage = 1
        }
        for (i in 1..totalPage) {
            pageStates[i] = i == currentPage
        }

        pageAdapter?.replaceData(pageStates)

        getBindingSafety {
            layoutPagination.tvCurrentPage.text = String.format("%s", "$currentPage/$totalPage")
            layoutPagination.tvWordsPerPage.text = String.format(getString(2131954151), pageSize.toString())
        }
    }

    /**
     * An empty list always shows the empty view. A non-empty list while offline shows the
     * no-internet view without updating the adapter. Rows are handed to the adapter only when
     * online.
     */
    private fun showWords(plainList: List<WordReview>) {
        updateGamesVisibility()

        if (plainList.isEmpty()) {
            showEmptyView(true)
            showWordList(false)
            showLoadingView(false)
            showNoInternetView(false)
        } else {
            if (!NetworkHelper.isNetWork(this)) {
                showNoInternetView(true)
                showEmptyView(false)
                showWordList(false)
                showLoadingView(false)
            } else {
                adapter?.setData(plainList)
                showWordList(true)
                showNoInternetView(false)
                showEmptyView(false)
                showLoadingView(false)
            }
        }
    }

    /**
     * Only these three types toggle the game bar, by whether wordReviews has any words. Other
     * types leave its visibility as the layout set it.
     */
    private fun updateGamesVisibility() {
        if (wordReviewType == "TYPE_LEARNING" || wordReviewType == "TYPE_FAVORITE" || wordReviewType == "TYPE_CATEGORY") {
            getBindingSafety {
                layoutGames.visibility = if (wordReviews.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun showEmptyView(isShow: Boolean) {
        getBindingSafety {
            val query = searchViewWords.query
            val isQueryEmpty = query == null || query.length == 0
            // Words exist but the current filters hide all of them
            val isFilteredOut = wordReviewType != "TYPE_LEARNING" && !isNotFilter
                    && wordReviews.isNotEmpty() && isQueryEmpty
            // Example: a notebook with 30 words where every level is switched off shows the
            // filter-empty layout instead of the plain empty view. A non-empty search query turns
            // this case off.
            if (isShow && isFilteredOut) {
                layoutFilterEmpty.visibility = View.VISIBLE
                layoutEmpty.visibility = View.GONE
                return@getBindingSafety
            }
            if (isShow) {
                val isNotebook = wordReviewType == "TYPE_CATEGORY" || wordReviewType == "TYPE_FAVORITE" || isFromNote
                // Picks one empty text for a notebook with no words at all and another for every
                // other empty case.
                tvEmpty.text = getString(if (isNotebook && wordReviews.isEmpty()) 2131953654 else 2131953653)
            }
            layoutFilterEmpty.visibility = View.GONE
            layoutEmpty.visibility = if (!isShow) View.GONE else View.VISIBLE
        }
    }

    private fun showWordList(isShow: Boolean) {
        getBindingSafety {
            rvWords.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    private fun showLoadingView(isShow: Boolean) {
        getBindingSafety {
            layoutLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    private fun showNoInternetView(isShow: Boolean) {
        getBindingSafety {
            layoutNoInternet.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Two layouts of the bar that are never visible together: compact previous/next with the page
     * counter, or the page list with a go-to input.
     */
    private fun showPageNavigation(isShow: Boolean) {
        getBindingSafety {
            val pagination = layoutPagination
            if (isShow) {
                pagination.btnPrevPage.visibility = View.VISIBLE
                pagination.btnNextPage.visibility = View.VISIBLE
                pagination.tvCurrentPage.visibility = View.VISIBLE
                pagination.viewPageDivider.visibility = View.VISIBLE
                pagination.btnWordsPerPage.visibility = View.VISIBLE
                pagination.rvPages.visibility = View.GONE
                pagination.edtPage.visibility = View.GONE
                pagination.btnGoPage.visibility = View.GONE
            } else {
                pagination.rvPages.visibility = View.VISIBLE
                pagination.edtPage.visibility = View.VISIBLE
                pagination.btnGoPage.visibility = View.VISIBLE
                pagination.btnPrevPage.visibility = View.GONE
                pagination.btnNextPage.visibility = View.GONE
                pagination.tvCurrentPage.visibility = View.GONE
                pagination.viewPageDivider.visibility = View.GONE
                pagination.btnWordsPerPage.visibility = View.GONE
            }
        }
    }

    /**
     * Each helper gets the state before the flip. When the menu is closed (false), the items are
     * shown, animated in and made clickable, and then the flag becomes true.
     */
    private fun toggleFabMenu() {
        setFabItemsVisibility(buttonsVisible)
        animateFabItems(buttonsVisible)
        setFabItemsClickable(buttonsVisible)
        buttonsVisible = !buttonsVisible
    }

    /**
     * false means the menu is being opened; true means it is being closed. The overlay is only
     * present while the menu is open.
     */
    private fun setFabItemsVisibility(clicked: Boolean) {
        getBindingSafety {
            if (!clicked) {
                fabAddWord.visibility = View.VISIBLE
                fabImport.visibility = View.VISIBLE
                tvAddWordLabel.visibility = View.VISIBLE
                tvImportLabel.visibility = View.VISIBLE
                viewOverlay.visibility = View.VISIBLE
            } else {
                fabAddWord.visibility = View.INVISIBLE
                fabImport.visibility = View.INVISIBLE
                tvAddWordLabel.visibility = View.INVISIBLE
                tvImportLabel.visibility = View.INVISIBLE
                viewOverlay.visibility = View.GONE
            }
        }
    }

    private fun animateFabItems(clicked: Boolean) {
        getBindingSafety {
            if (!clicked) {
                fabAddWord.startAnimation(fabItemShowAnimation)
                fabImport.startAnimation(fabItemShowAnimation)
                tvAddWordLabel.startAnimation(fabItemShowAnimation)
                tvImportLabel.startAnimation(fabItemShowAnimation)
                fabMenu.startAnimation(fabOpenAnimation)
            } else {
                fabAddWord.startAnimation(fabItemHideAnimation)
                fabImport.startAnimation(fabItemHideAnimation)
                tvAddWordLabel.startAnimation(fabItemHideAnimation)
                tvImportLabel.startAnimation(fabItemHideAnimation)
                fabMenu.startAnimation(fabCloseAnimation)
            }
        }
    }

    private fun setFabItemsClickable(clicked: Boolean) {
        getBindingSafety {
            fabAddWord.isClickable = !clicked
            fabImport.isClickable = !clicked
            tvAddWordLabel.isClickable = !clicked
            tvImportLabel.isClickable = !clicked
        }
    }

    /**
     * isPlaying is cleared before the speaker is told to stop, so a completion callback that fires
     * meanwhile stops instead of moving to the next word.
     */
    private fun stopAudio() {
        isPlaying = false

        adapter?.setPlayingPosition(-1)
        goetheLookup?.setPlaying(false)
        setAutoPlayIcon(false)
    }

    private fun setAutoPlayIcon(isPlaying: Boolean) {
        getBindingSafety {
            btnAutoPlay.setImageResource(if (isPlaying) 2131232129 else 2131232137)
        }
    }

    /**
     * Starting begins at playIndex, so auto-play resumes from the row after the last one spoken.
     * Stopping goes through stopAudio.
     */
    private fun toggleAutoPlay(isPlaying: Boolean) {
        if (isPlaying) {
            playNextWord()
            return
        }
        stopAudio()
    }

    /**
     * Speaks the word at playIndex only if the speaker is idle and the adapter has a word there.
     * The speak, scroll and highlight run on the UI thread, and playIndex advances right away.
     */
    private fun playNextWord() {
        val speaker = goetheLookup ?: return
        speaker.setPlaying(false)
        val index = playIndex
        val word = adapter?.getWordAt(index)
        val linkAudio = adapter?.getAudioAt(index)
        val currentSpeaker = goetheLookup
        if (currentSpeaker != null && !currentSpeaker.isPlaying() && word != null) {
            runOnUiThread {
                goetheLookup?.speak(word, linkAudio, null)
                binding?.rvWords?.let { rv ->
                    rv.post {
                        // Scrolls one row past the spoken one so the next word is in view. For
                        // example, index 5 scrolls to 6.
                        if (index < displayedWords.size) {
                            rv.smoothScrollToPosition(index + 1)
                        } else if (index == 0) {
                            rv.smoothScrollToPosition(0)
                        }
                    }
                }
                getBindingSafety {
                    if (!rvWords.isComputingLayout) {
                        adapter?.setPlayingPosition(index)
                    }
                }
            }
            playIndex++
            return
        }
        // When nothing was spoken because the index reached itemCount, the next start begins from
        // row 0.
        val wordAdapter = adapter
        if (wordAdapter != null && index == wordAdapter.itemCount) {
            playIndex = 0
        }
    }

    /**
     * Clears the adapter and re-filters all of wordReviews with the current preferences, then
     * jumps to page 1. With zero pages currentPage becomes 0, and updatePages then shows 1/1.
     */
    private fun resortWords() {
        stopAudio()

        showLoadingView(true)
        showEmptyView(false)
        showWordList(false)
        showNoInternetView(false)

        adapter?.setLastPosition(0)
        adapter?.getItems()?.clear()
        val copyList = filterAndSortWords(wordReviews)
        displayedWords = copyList
        totalPage = pageCount(displayedWords.size, pageSize)
        currentPage = 1
        if (currentPage >= totalPage) {
            currentPage = totalPage
        }
        val list = currentPageWords()
        showWords(list)
        updatePages()
    }

    private fun onShowPageList() {}

    /**
     * Recomputes totalPage for the source, then re-filters and shows the page. Server and learning
     * types count pages from countWordServer, others from wordReviews.size. The default type
     * without JSON, which only happens after an empty list, just refreshes the bar.
     */
    private fun reloadPage() {
        getBindingSafety {
            val json = wordsJson
            if (json == null) {
                if (wordReviewType != "default") {
                    totalPage = when (wordReviewType) {
                        "TYPE_HISTORY" -> pageCount(wordReviews.size, pageSize)
                        "TYPE_FAVORITE" -> pageCount(wordReviews.size, pageSize)
                        "TYPE_DATA_SERVER" -> pageCount(countWordServer ?: 0, pageSize)
                        "TYPE_LEARNING" -> pageCount(countWordServer ?: 0, pageSize)
                        else -> pageCount(wordReviews.size, pageSize)
                    }
                    adapter?.setLastPosition(0)
                    adapter?.getItems()?.clear()
                    displayedWords = filterAndSortWords(wordReviews)
                    showWords(currentPageWords())
                }
            } else if (json == "[]") {
                clearWords()
            } else {
                totalPage = pageCount(wordReviews.size, pageSize)
                adapter?.setLastPosition(0)
                adapter?.getItems()?.clear()
                displayedWords = filterAndSortWords(wordReviews)
                showWords(currentPageWords())
            }
            updatePages()
        }
    }

    /**
     * At the last page it only shows a toast. Otherwise it moves one page and reloads.
     */
    private fun nextPage() {
        if (currentPage >= totalPage) {
            Toast.makeText(this, getString(2131953518), Toast.LENGTH_SHORT).show()
            return
        }
        currentPage = currentPage + 1

        reloadPage()
    }

    private fun previousPage() {
        if (currentPage <= 1) {
            Toast.makeText(this, getString(2131953517), Toast.LENGTH_SHORT)
                .show()
            return
        }
        currentPage = currentPage - 1

        reloadPage()
    }

    /**
     * An extension on the binding so the pagination views can be reached directly. Numbers above
     * totalPage are refused with a toast. Others, including 0 or negative values, are accepted,
     * and currentPageWords then falls back to the first page.
     */
    private fun QuizScreenBinding.goToInputPage() {
        val sPage: String = layoutPagination.edtPage.text.toString()
        if (sPage.isNumber()) {
            val page = Integer.parseInt(sPage)
            if (page > totalPage) {
                Toast.makeText(this@WordsActivity, getString(2131953881), Toast.LENGTH_SHORT).show()
                return
            }
            currentPage = page
            reloadPage()
            showPageNavigation(true)
            KeyboardUtils.hideKeyboard(this@WordsActivity, searchViewWords)
        } else {
            Toast.makeText(this@WordsActivity, getString(2131953662), Toast.LENGTH_SHORT).show()
        }
    }

    // Keeps the empty, loading and no-internet views clear of the pagination bar and app bar
    private fun updateEmptyPadding() {
        getBindingSafety {
            // Bottom padding is the pagination bar's height (0 when it is not visible) plus the
            // app bar's full scroll range. For example, 56 px plus 120 px gives 176 px. The other
            // three sides keep their padding.
            val height = layoutPagination.root.let {
                if (it.visibility == View.VISIBLE) it.height else 0
            } + appBar.totalScrollRange
            layoutEmpty.setPadding(
                layoutEmpty.paddingLeft,
                layoutEmpty.paddingTop,
                layoutEmpty.paddingRight,
                height,
            )

            layoutNoInternet.setPadding(
                layoutNoInternet.paddingLeft,
                layoutNoInternet.paddingTop,
                layoutNoInternet.paddingRight,
                height,
            )

            layoutLoading.setPadding(
                layoutLoading.paddingLeft,
                layoutLoading.paddingTop,
                layoutLoading.paddingRight,
                height,
            )
        }
    }


    /**
     * Premium users always get in. Free users get two plays: the counter is raised before opening,
     * so count 0 opens and becomes 1, count 1 opens and becomes 2 and locks the button, and count
     * 2 shows the upgrade dialog.
     */
    private fun startMatchGame() {
        val user = preferenceHelper.getUser()
        if (user != null && user.isUserPremium) {
            trackerEvent(AnalyticsEvent.PREMIUM_GAME_MATCH2.label, "", "")
            openMatchGame()
            return
        }
        if (preferenceHelper.getMatchGameCount() < 2) {
            trackerEvent(AnalyticsEvent.PREMIUM_GAME_MATCH.label, "", "")
            preferenceHelper.setMatchGameCount(preferenceHelper.getMatchGameCount() + 1)
            openMatchGame()
            updateMatchGameLock()
            return
        }
        AnalyticsTracker.logEvent(
            AnalyticsEvent.UNLOCK_SCR_VIEW.label, AnalyticsParam.SOURCE.label,
            PremiumFeature.VOCAB_GAME_UNLOCK.label
        )
        trackerEvent(AnalyticsEvent.PREMIUM_GAME_MATCH.label, "", "")
        DialogUtils.showTwoChoiceDialog(
            this,
            getString(2131952278),
            getString(2131953753),
            getString(2131951876),
            getString(2131954175),
            {
                trackerEvent(AnalyticsEvent.POPUP_UPGRADE_CONNECT_WORD_CANCEL.label, "", "")
            },
            {
                AnalyticsTracker.logEvent(
                    AnalyticsEvent.UNLOCK_UPGRADE_CLICK.label,
                    AnalyticsParam.SOURCE.label,
                    PremiumFeature.VOCAB_GAME_UNLOCK.label
                )
                trackerEvent(AnalyticsEvent.POPUP_UPGRADE_CONNECT_WORD_OK.label, "", "")
                openPremium()
            })
    }

    /**
     * Same free-use rule as the match game, using the sort counter. Its upgrade path passes
     * VOCAB_GAME_UNLOCK to openPremium.
     */
    private fun startSortGame() {
        val user = preferenceHelper.getUser()
        if (user != null && user.isUserPremium) {
            trackerEvent(AnalyticsEvent.PREMIUM_GAME_SORT2.label, "", "")
            openSortGame()
            return
        }
        if (preferenceHelper.getSortGameCount() < 2) {
            trackerEvent(AnalyticsEvent.PREMIUM_GAME_SORT.label, "", "")
            preferenceHelper.setSortGameCount(preferenceHelper.getSortGameCount() + 1)
            openSortGame()
            updateSortGameLock()
            return
        }
        AnalyticsTracker.logEvent(
            AnalyticsEvent.UNLOCK_SCR_VIEW.label,
            AnalyticsParam.SOURCE.label,
            PremiumFeature.VOCAB_GAME_UNLOCK.label
        )
        trackerEvent(AnalyticsEvent.PREMIUM_GAME_SORT.label, "", "")
        trackerEvent(AnalyticsEvent.POPUP_GAME_ARRANGE.label, "", "")
        DialogUtils.showTwoChoiceDialog(
            this,
            getString(2131952278),
            getString(2131953753),
            getString(2131951876),
            getString(2131954175),
            {
                trackerEvent(AnalyticsEvent.POPUP_GAME_ARRANGE_CANCEL.label, "", "")
            },
            {
                val feature = PremiumFeature.VOCAB_GAME_UNLOCK
                AnalyticsTracker.logEvent(
                    AnalyticsEvent.UNLOCK_UPGRADE_CLICK.label,
                    AnalyticsParam.SOURCE.label,
                    feature.label
                )
                trackerEvent(AnalyticsEvent.POPUP_GAME_ARRANGE_OK.label, "", "")
                openPremium(feature)
            })
    }

    /**
     * Same free-use rule as the match game, using the speak counter.
     */
    private fun startSpeakGame() {
        val user = preferenceHelper.getUser()
        if (user != null && user.isUserPremium) {
            trackerEvent(AnalyticsEvent.PREMIUM_GAME_SPEAK2.label, "", "")
            openSpeakGame()
            return
        }
        if (preferenceHelper.getSpeakGameCount() < 2) {
            trackerEvent(AnalyticsEvent.PREMIUM_GAME_SPEAK.label, "", "")
            preferenceHelper.setSpeakGameCount(preferenceHelper.getSpeakGameCount() + 1)
            openSpeakGame()
            updateSpeakGameLock()
            return
        }
        AnalyticsTracker.logEvent(
            AnalyticsEvent.UNLOCK_SCR_VIEW.label,
            AnalyticsParam.SOURCE.label,
            PremiumFeature.VOCAB_GAME_UNLOCK.label
        )
        trackerEvent(AnalyticsEvent.PREMIUM_GAME_SPEAK.label, "", "")
        DialogUtils.showTwoChoiceDialog(
            this,
            getString(2131952278),
            getString(2131953753),
            getString(2131951876),
            getString(2131954175),
            {
                trackerEvent(AnalyticsEvent.POPUP_UPGRADE_SPEAK_WORD_CANCEL.label, "", "")
            },
            {
                AnalyticsTracker.logEvent(
                    AnalyticsEvent.UNLOCK_UPGRADE_CLICK.label,
                    AnalyticsParam.SOURCE.label,
                    PremiumFeature.VOCAB_GAME_UNLOCK.label
                )
                trackerEvent(AnalyticsEvent.POPUP_UPGRADE_SPEAK_WORD_OK.label, "", "")
                openPremium()
            })
    }

    /**
     * The lock uses the same test as startMatchGame, so the button is unlocked exactly when a
     * press would open the game.
     */
    private fun updateMatchGameLock() {
        getBindingSafety {
            val user = preferenceHelper.getUser()
            if (user != null && user.isUserPremium) {
                btnGameMatch.setLocked(false)
            } else if (preferenceHelper.getMatchGameCount() < 2) {
                btnGameMatch.setLocked(false)
            } else {
                btnGameMatch.setLocked(true)
            }
        }
    }

    private fun updateSortGameLock() {
        getBindingSafety {
            val user = preferenceHelper.getUser()
            if (user != null && user.isUserPremium) {
                btnGameArrange.setLocked(false)
            } else if (preferenceHelper.getSortGameCount() < 2) {
                btnGameArrange.setLocked(false)
            } else {
                btnGameArrange.setLocked(true)
            }
        }
    }

    private fun updateSpeakGameLock() {
        getBindingSafety {
            val user = preferenceHelper.getUser()
            if (user != null && user.isUserPremium) {
                btnGameSpeak.setLocked(false)
            } else if (preferenceHelper.getSpeakGameCount() < 2) {
                btnGameSpeak.setLocked(false)
            } else {
                btnGameSpeak.setLocked(true)
            }
        }
    }

    /**
     * The game reads its words from the tracker's favorites field, not from the intent. The intent
     * only carries the page, the page size and, for notebook types, isFromNote. The list is
     * filtered again, and grammar entries are dropped when typeReadExplore is "word". An empty
     * wordReviews does nothing.
     */
    private fun openMatchGame() {
        var listCouple: List<WordReview> = wordReviews
        if (listCouple.isNotEmpty()) {
            listCouple = filterAndSortWords(wordReviews)
            if (typeReadExplore == "word") listCouple =
                listCouple.filter { it.typeRead == "word" }
            AnalyticsApp.getInstance()?.getTracker()?.favorites = ArrayList(listCouple)
            val intent = Intent(this, CoupleWordActivity::class.java)
            if (wordReviewType == "TYPE_FAVORITE" || wordReviewType == "TYPE_CATEGORY") intent.putExtra("isFromNote", true)
            intent.putExtra("SELECTED_PAGE", currentPage)
            intent.putExtra("SELECTED_LIMIT", pageSize)
            startActivity(intent)
        }
    }

    private fun openSortGame() {
        var listCouple: List<WordReview> = wordReviews
        if (listCouple.isNotEmpty()) {
            listCouple = filterAndSortWords(wordReviews)
            if (typeReadExplore == "word") listCouple =
                listCouple.filter { it.typeRead == "word" }

            AnalyticsApp.getInstance()?.getTracker()?.favorites = ArrayList(listCouple)
            val intent = Intent(this, SortWordActivity::class.java)

            if (wordReviewType == "TYPE_FAVORITE" || wordReviewType == "TYPE_CATEGORY") intent.putExtra("isFromNote", true)
            intent.putExtra("SELECTED_PAGE", currentPage)
            intent.putExtra("SELECTED_LIMIT", pageSize)
            startActivity(intent)
        }
    }

    /**
     * Unlike the match and sort games, this passes wordReviews without filterAndSortWords, so
     * level and remember filters do not apply. Only the "word" type filter is used.
     */
    private fun openSpeakGame() {
        var listCouple: List<WordReview> = wordReviews
        if (listCouple.isNotEmpty()) {
            if (typeReadExplore == "word") {
                listCouple = listCouple.filter { it.typeRead == "word" }
            }
            AnalyticsApp.getInstance()?.getTracker()?.favorites = ArrayList(listCouple)
            val intent = Intent(this, SpeakPracticeActivity::class.java)

            if (wordReviewType == "TYPE_FAVORITE" || wordReviewType == "TYPE_CATEGORY") intent.putExtra("isFromNote", true)
            intent.putExtra("SELECTED_PAGE", currentPage)
            intent.putExtra("SELECTED_LIMIT", pageSize)
            startActivity(intent)
        }
    }

    /**
     * Exports at most the first 10 displayed words: 25 words export 10, 4 export 4. The task runs
     * on AsyncTask's thread pool, and the three callbacks drive the progress dialog and the share
     * sheet.
     */
    private fun exportWords() {
        val listWordSearch: List<WordReview> =
            if (displayedWords.size > 10) displayedWords.subList(0, 10) else displayedWords
        if (listWordSearch.isEmpty()) {
            Toast.makeText(this, getString(2131953137), Toast.LENGTH_SHORT)
                .show()
            return
        }
        WordReviewExportTask(
            preferenceHelper.isSyncEnabled(),
            false,
            this,
            onExportStart,
            onExportDone,
            onExportProgress
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            listWordSearch
        )
    }


    /**
     * Spinner positions come from this order. onEditWord matches stored kinds against these
     * localized texts, ignoring case.
     */
    private fun getKindList(): MutableList<String> {
        val array: MutableList<String> = ArrayList()
        array.add(getString(2131953856))
        array.add(getString(2131953504))
        array.add(getString(2131953929))
        array.add(getString(2131954140))
        array.add(getString(2131953505))
        array.add(getString(2131953917))
        array.add(getString(2131953578))
        return array
    }

    /**
     * Position i stands for level i + 1. The add-word level spinner uses that mapping, and
     * filterAndSortWords maps the same "GOETHE" strings back to levels.
     */
    private fun getLevelList(): MutableList<String> {
        val array: MutableList<String> = ArrayList()
        array.add("GOETHE A1")
        array.add("GOETHE A2")
        array.add("GOETHE B1")
        array.add("GOETHE B2")
        array.add("GOETHE C1")
        array.add("GOETHE C2")
        return array
    }

    /**
     * Position 0 gives typeWord 0 in the add-word dialog, and position 1 gives 1.
     */
    private fun getScopeList(): MutableList<String> {
        val globalString = resources.getString(2131954203)
        val specificString = resources.getString(2131952297)
        val array: MutableList<String> = ArrayList()
        array.add(globalString)
        array.add(specificString)
        return array
    }


    /**
     * Asks for read access to storage under PERMISSION_CODE when it is missing. The answer arrives
     * in onRequestPermissionsResult.
     */
    private fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_CODE)
        } else {
            Toast.makeText(this, getString(2131953891), Toast.LENGTH_SHORT).show()
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_CODE)
        }
    }

    /**
     * On API 33 and later it returns true without checking. Below that, it returns true when
     * granted; otherwise it starts a request and returns false, so chooseImportFile stops and is
     * retried from onRequestPermissionsResult.
     */
    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            requestStoragePermission()
            false
        }
    }

    /**
     * The first choice in the dialog sets the .xls tag and the second the .xlsx tag, and each then
     * opens the picker with the matching MIME type.
     */
    private fun chooseImportFile() {
        try {
            if (!hasStoragePermission()) return
            DialogUtils.showAnimatedChoiceDialog(this, {
                this.fileType = xlsExtension
                this.openFilePicker()
            }, {
                this.fileType = xlsxExtension
                openFilePicker()
            })
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "No activity can handle picking a file. Showing alternatives.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Any failure to launch is shown as a toast with the exception message.
     */
    private fun openFilePicker() {
        try {
            // Using ACTION_GET_CONTENT to allow user to choose any app capable of picking files
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = when (fileType) {
                    xlsExtension -> "application/vnd.ms-excel" // For XLS files
                    xlsxExtension -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // For XLSX files
                    else -> "*/*"
                }
            }
            filePickerLauncher?.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "ChooseFile error: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The stream is closed by use as soon as the workbook is built. Only the first sheet is
     * parsed. With sync on, the parser also gets the server category id as text. A missing stream,
     * an unknown tag or any exception during parsing all give the same toast.
     */
    private fun importExcel(context: Context, uri: Uri) {
        try {
            var workbook: Workbook? = null
            context.contentResolver.openInputStream(uri)?.use { `is` ->
                workbook = when (fileType) {
                    xlsExtension -> HSSFWorkbook(`is`)
                    xlsxExtension -> XSSFWorkbook(`is`)
                    else -> null
                }
            }
            workbook?.let { wb ->
                val sheet: Sheet = wb.getSheetAt(0)
                val importedWords = if (preferenceHelper.isSyncEnabled()) {
                    ExcelWordParser.parse(sheet, idCategory, idCategoryServer.toString())
                } else ExcelWordParser.parse(sheet, idCategory)
                addImportedWords(importedWords)
            } ?: run {
                Toast.makeText(
                    this,
                    getString(2131953687),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Throwable) {
            Toast.makeText(
                this,
                getString(2131953687),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Imported words whose exact text, case included, is already in wordReviews are skipped. With
     * "Haus" listed, importing "Haus" and "haus" adds only "haus". Repeats inside the sheet are
     * kept. The whole of wordReviews is then shown unfiltered and unpaged.
     */
    private fun addImportedWords(listExcel: List<WordReview>) {
        if (listExcel.isNotEmpty()) {
            val existWords = wordReviews.map { it.word }.toHashSet()
            val newWords = listExcel.filter { it.word !in existWords }
            wordReviews.addAll(newWords)
            showSearchResult(wordReviews)
            Toast.makeText(this, getString(2131953721), Toast.LENGTH_SHORT)
                .show()
        }
    }


    /**
     * Resets the adapter's last position and empties its items before the new list is shown.
     */
    private fun showSearchResult(listWordSearch: List<WordReview>) {
        adapter?.setLastPosition(0)
        adapter?.getItems()?.clear()
        showWords(listWordSearch)
    }


    /**
     * Any previous dialog is closed first, so only one is ever open. It cannot be dismissed by the
     * user.
     */
    private fun showProgressDialog() {
        dismissProgressDialog()
        progressDialog = MyProgressDialog(this, 2132017501).apply {
            setCancelable(false)
        }
        progressDialog?.show()
    }

    /**
     * The reference is dropped only when the dialog was showing. A dialog that was never shown
     * stays referenced until the next showProgressDialog.
     */
    private fun dismissProgressDialog() {
        val dialog = progressDialog
        if (dialog != null && dialog.isShowing) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }


    /**
     * Posted to the list's queue, so the adapter gets the category id after initView has finished.
     */
    private fun scrollToCategory() {
        binding?.rvWords?.post {
            if (idCategory != -1) {
                adapter?.setCategoryId(idCategory)
            }
        }
    }

    /**
     * The first observer handles server replies about added words. It finds the local row by name
     * and local category, copies in the server id and server category (0 when missing), and saves
     * it through DBFlow.
     */
    private fun observeViewModels() {
        wordViewModel?.getUpdateLiveData()?.observe(this) { response: AddSingleWordResponse? ->
            if (response != null) {
                response.data?.let { data ->
                    val itemWordReview: WordReviewItem =
                        WordReviewDao.getWordItem(data.name, data.categoryLocal)
                    itemWordReview.idServer = data.id.toString()
                    itemWordReview.server_key_category = data.categoryId ?: 0
                    FlowManager.getModelAdapter(WordReviewItem::class.java).save(itemWordReview)
                }
            }
        }
        getViewModelSafety {
            // A null pack shows the empty view. Words are converted off the main thread, then
            // wordReviews, displayedWords and the pages are replaced together on the main thread.
            getWordPacks().observe(this@WordsActivity) { packs: WordPacks? ->
                if (packs == null) {
                    showWords(ArrayList())
                    return@observe
                }
                val words: List<Word>? = packs.word?.filterNotNull()
                if (!words.isNullOrEmpty()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val serverWords = ArrayList(toWordReviewList(this@WordsActivity, language, typeReadExplore, words))
                        withContext(Dispatchers.Main) {
                            wordReviews = serverWords
                            displayedWords = filterAndSortWords(wordReviews)
                            // Example: countWordServer 100 at 16 per page gives 7 pages, though
                            // only the fetched words are in wordReviews. All of displayedWords is
                            // shown, not a single page.
                            totalPage = pageCount(countWordServer ?: 0, pageSize)
                            showWords(displayedWords)
                            updatePages()
                        }
                    }
                } else {
                    showWords(ArrayList())
                }
            }
            // A non-empty list is copied on the IO dispatcher and applied on the main thread, the
            // same way as packs. An empty or null list clears the screen.
            getLearningWords().observe(this@WordsActivity) { list: List<WordReview>? ->
                if (!list.isNullOrEmpty()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val learningWords = ArrayList<WordReview>(list)
                        withContext(Dispatchers.Main) {
                            wordReviews = learningWords
                            displayedWords = filterAndSortWords(wordReviews)
                            totalPage = pageCount(countWordServer ?: 0, pageSize)
                            showWords(displayedWords)
                            updatePages()
                        }
                    }
                } else {
                    clearWords()
                }
            }
        }
    }

    /**
     * Most actions play the press animation first and stop auto-play before doing anything else.
     */
    private fun setupClickListeners() {
        getBindingSafety {
            viewOverlay.setOnClickListener { toggleFabMenu() }
            fabImport.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    toggleFabMenu()
                    stopAudio()
                    chooseImportFile()
                }, 0.96f)
            }
            fabAddWord.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    toggleFabMenu()
                    stopAudio()
                    showAddWordDialog()
                }, 0.96f)
            }
            fabMenu.setOnClickListener { view ->
                ViewAnimator.animatePress(view, { toggleFabMenu() }, 0.95f)
            }
            // Enlarges the small more icon's touch target by 50 before it gets its listener.
            ivMoreWords.expandTouchArea(50)
            ivMoreWords.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    // The filter entry is left out of the popup for learning lists, whose filter
                    // always lets every remember state through.
                    showMorePopup(view, wordReviewType != "TYPE_LEARNING")
                }, 0.95f)
            }
            btnSort.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    stopAudio()
                    val bsdf = SortLevelWordBSDF()
                    bsdf.setNotFilter(isNotFilter)
                    bsdf.setFromNote(isFromNote)
                    bsdf.show(supportFragmentManager, bsdf.tag)
                }, 0.96f)
            }
            btnBack.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    stopAudio()
                    finish()
                }, 0.95f)
            }
            // The three game buttons get their listeners only after the list's first layout pass,
            // and the listener removes itself so this happens once.
            rvWords.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    rvWords.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    btnGameMatch.setOnClickListener { startMatchGame() }
                    btnGameArrange.setOnClickListener { startSortGame() }
                    btnGameSpeak.setOnClickListener { startSpeakGame() }
                }
            })
            // Only plays the click animation
            btnFeature.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {}, 0.96f)
            }
            btnFilterMean.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    AnalyticsTracker.logEvent(AnalyticsEvent.LIST_WORD_FILTER.label, "", "")
                    stopAudio()
                    val checked = filterMean
                    filterMean = !checked
                    // The box is set to the value before the flip, so it ends up checked when
                    // meanings are hidden. Genus and plural below work the same way.
                    cbFilterMean.isChecked = checked
                    adapter?.setShowMean(filterMean)
                }, 0.96f)
            }
            btnFilterGenus.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    AnalyticsTracker.logEvent(AnalyticsEvent.LIST_WORD_FILTER.label, "", "")
                    stopAudio()
                    val checked = filterGenus
                    filterGenus = !checked
                    cbFilterGenus.isChecked = checked
                    adapter?.setShowGenus(filterGenus)
                }, 0.96f)
            }
            btnFilterPlural.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    AnalyticsTracker.logEvent(AnalyticsEvent.LIST_WORD_FILTER.label, "", "")
                    stopAudio()
                    val checked = filterPlural
                    filterPlural = !checked
                    cbFilterPlural.isChecked = checked
                    adapter?.setShowPlural(filterPlural)
                }, 0.96f)
            }
            btnAutoPlay.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    // Ignored when no word is displayed, so the icon and flag never change on an
                    // empty list.
                    if (displayedWords.size > 0) {
                        isPlaying = !isPlaying
                        setAutoPlayIcon(isPlaying)
                        toggleAutoPlay(isPlaying)
                        if (isPlaying) {
                            AnalyticsTracker.logEvent(AnalyticsEvent.LIST_WORD_AUTO_AUDIO.label, "", "")
                        }
                    }
                }, 0.96f)
            }
            searchViewWords.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                // An empty query returns to the current page. Any other text searches the index
                // built from all of wordReviews, so matches are not limited to the page or the
                // filters.
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (newText.isNullOrEmpty()) {
                        showSearchResult(currentPageWords())
                    } else {
                        showSearchResult(searchWords(wordIndex, newText))
                    }
                    return true
                }
            })
            // Losing focus with an empty query collapses the search and brings back the page
            // controls. Every other focus change hides the controls.
            searchViewWords.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (!hasFocus && searchViewWords.query.isNullOrEmpty()) {
                    setSearchCollapsed(true)
                    layoutPagination.layoutPageControls.visibility = View.VISIBLE
                } else {
                    layoutPagination.layoutPageControls.visibility = View.GONE
                }
            }
            layoutPagination.tvCurrentPage.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    stopAudio()
                    layoutPagination.rvPages.smoothScrollToPosition(currentPage)
                    onShowPageList()
                    showPageNavigation(false)
                }, 0.96f)
            }
            layoutPagination.btnGoPage.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    stopAudio()
                    goToInputPage()
                }, 0.96f)
            }
            layoutPagination.btnWordsPerPage.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    stopAudio()
                    showWordsPerPagePopup(view)
                }, 0.96f)
            }
            layoutPagination.btnNextPage.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    stopAudio()
                    nextPage()
                }, 0.96f)
            }
            layoutPagination.btnPrevPage.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    stopAudio()
                    previousPage()
                }, 0.96f)
            }
        }
    }

    /**
     * true shows the title and the more icon; false swaps them for the search view.
     */
    private fun setSearchCollapsed(isOff: Boolean) {
        getBindingSafety {
            if (isOff) {
                searchViewWords.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                ivMoreWords.visibility = View.VISIBLE
            } else {
                searchViewWords.visibility = View.VISIBLE
                tvTitle.visibility = View.GONE
                ivMoreWords.visibility = View.GONE
            }
        }
    }

    /**
     * The three views inside the SearchView are looked up by id and must exist, or the !! throws.
     * The close button clears the query, shows the list again and collapses the search.
     */
    private fun openSearch() {
        getBindingSafety {
            setSearchCollapsed(false)
            searchViewWords.findViewById<TextView>(2131364342)!!
                .setTextColor(ContextCompat.getColor(this@WordsActivity, 2131099920))
            val closeButton = searchViewWords.findViewById<ImageView>(2131364336)!!
            closeButton.setColorFilter(ContextCompat.getColor(this@WordsActivity, 2131099920))
            searchViewWords.findViewById<AppCompatImageView>(2131364339)!!
                .setColorFilter(ContextCompat.getColor(this@WordsActivity, 2131099920), PorterDuff.Mode.SRC_IN)
            closeButton.setOnClickListener {
                showEmptyView(false)
                showLoadingView(false)
                showNoInternetView(false)
                showWordList(true)
                searchViewWords.setQuery("", false)
                searchViewWords.clearFocus()
                setSearchCollapsed(true)
                KeyboardUtils.hideKeyboard(this@WordsActivity, searchViewWords)
            }
        }
    }

    /**
     * The search index is rebuilt from wordReviews on every open, so searches include words added
     * or imported since the last open.
     */
    private fun showMorePopup(anchor: View, showFilter: Boolean) {
        wordIndex = emptyMap()
        wordIndex = buildWordIndex(wordReviews)
        val popupBinding = PopupMoreWordsBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(popupBinding.root, 200.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        popupBinding.btnFilter.visibility = if (showFilter) View.VISIBLE else View.GONE
        popupBinding.btnSearch.setOnClickListener {
            openSearch()
            popupWindow.dismiss()
        }
        popupBinding.btnFilter.setOnClickListener {
            stopAudio()
            val bsdf = SortLevelWordBSDF()
            bsdf.setNotFilter(isNotFilter)
            bsdf.setFromNote(isFromNote)
            bsdf.show(supportFragmentManager, bsdf.tag)
            popupWindow.dismiss()
        }
        popupBinding.btnExport.setOnClickListener {
            stopAudio()
            exportWords()
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.END)
    }

    private fun showWordsPerPagePopup(anchor: View) {
        val popupBinding = PopupWordsPerPageBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(popupBinding.root, DrawableUtils.dpToPx(200, this), ViewGroup.LayoutParams.WRAP_CONTENT)
        anchor.getLocationOnScreen(IntArray(2))
        popupWindow.elevation = 10.0f
        popupWindow.isOutsideTouchable = true
        popupWindow.animationStyle = 2132017613
        // Picking a size goes back to page 1, or to page 0 when there are no pages, which
        // updatePages turns back into 1. That check uses totalPage from before the new size. The
        // size is then saved, marked as selected and the page reloaded.
        val sizeAdapter = DataListAdapter(this) { size: Int ->
            currentPage = 1
            val pages = totalPage
            if (1 >= pages) {
                currentPage = pages
            }
            pageSize = size
            preferenceHelper.setWordsPerPage(size)
            selectPageSize(size)
            reloadPage()
            popupWindow.dismiss()
        }
        val manager = LinearLayoutManager(this)
        popupBinding.rvWordsPerPage.adapter = sizeAdapter
        popupBinding.rvWordsPerPage.layoutManager = manager
        popupBinding.rvWordsPerPage.setHasFixedSize(true)
        sizeAdapter.replaceData(pageSizeOptions)
        // UNSPECIFIED specs give the popup's natural height before it is shown.
        popupBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The popup is centered over the anchor and drawn above it. For example, an anchor 100 px
        // wide and 40 px high, with a popup 200 px wide and 300 px high and 10 dp equal to 30 px,
        // gives an offset of (-50, -370).
        popupWindow.showAsDropDown(
            anchor,
            (anchor.width - popupWindow.width) / 2,
            -popupBinding.root.measuredHeight - anchor.height - 10.dpToPx(),
            Gravity.NO_GRAVITY
        )
    }

    /**
     * A stored size that is not one of the options falls back to 16. For example, a stored 30
     * becomes 16.
     */
    private fun loadPageSize() {
        var size = preferenceHelper.getWordsPerPage()
        if (!pageSizeOptions.containsKey(size)) {
            size = 16
        }
        pageSize = size
        selectPageSize(size)
    }

    /**
     * Makes the given size the only true entry. A size that is not a key leaves every entry false.
     */
    private fun selectPageSize(wordsPerPage: Int) {
        for (key in pageSizeOptions.keys) {
            pageSizeOptions[key] = key == wordsPerPage
        }
    }

    /**
     * Each feature flag that is true hides its button. A missing or false flag leaves the button
     * as it was.
     */
    private fun applyRemoteConfig() {
        RemoteConfigFeatureManager.config?.word?.flascard
            ?.let { if (it) binding?.btnFlashcard?.visibility = View.GONE }

        RemoteConfigFeatureManager.config?.word?.gameMatch
            ?.let { if (it) binding?.btnGameMatch?.visibility = View.GONE }

        RemoteConfigFeatureManager.config?.word?.gameSpeak
            ?.let { if (it) binding?.btnGameSpeak?.visibility = View.GONE }

        RemoteConfigFeatureManager.config?.word?.gameArrange
            ?.let { if (it) binding?.btnGameArrange?.visibility = View.GONE }
    }


    /**
     * Either answer records the intro as shown, so it appears at most once. Only the first answer
     * starts the reading guide.
     */
    private fun showReadingIntro() {
        if (!preferenceHelper.isReadingIntroShown()) {
            val title = getString(2131953290)
            val message = getString(2131953284)
            DialogUtils.showChoiceAlert(
                this,
                2131232267,
                title,
                message,
                {
                    ReadingGuide().show(this, binding)
                    preferenceHelper.setReadingIntroShown(true)
                },
                {
                    preferenceHelper.setReadingIntroShown(true)
                }
            )
        }
    }

    /**
     * Copies the meaning into the first entry of wordReviews with the same word. Later duplicates
     * keep their old meaning.
     */
    private fun updateMean(item: WordReview?) {
        if (item != null) {
            for (i in 0 until wordReviews.size) {
                val review = wordReviews[i]
                if (review.word != null && review.word == item.word) {
                    review.mean = item.mean
                    return
                }
            }
        }
    }

    private fun updateWordOnServer(token: String, data: UpdateWord) {
        wordViewModel?.updateWord(token, data)
    }

    private fun deleteWordOnServer(token: String, idServer: Int) {
        wordViewModel?.deleteWord(token, idServer)
    }

    /**
     * Uses the first result entry whose word matches exactly. Its meanings from the first content
     * block are joined with ", ", so ["house", "home"] gives "house, home". The kind comes from
     * that block, the plural is written as "w [p]", and the phonetic is the "de" pronunciation.
     */
    private fun applyDictResult(response: DictWordFaztaa, word: String, position: Int) {
        val result = response.result
        if (result == null || result.isEmpty()) {
            return
        }
        val builder = StringBuilder()
        var mean = "server not data"
        var kind = ""
        var genus = ""
        var plural = ""
        var phonetic = ""
        for (i in 0 until result.size) {
            val data = result[i]
            val dataWord = data.word
            if (dataWord == null || dataWord != word) {
                continue
            }
            val pronounce = data.pronounce
            if (pronounce != null) {
                phonetic = pronounce.de ?: ""
            }
            val content = data.content
            if (content != null && content.size > 0) {
                val firstContent = content[0]
                kind = firstContent.kind ?: ""
                val means = firstContent.means
                if (means != null && means.size > 0) {
                    for (j in 0 until means.size) {
                        builder.append(means[j].mean)
                        if (j < means.size - 1) {
                            builder.append(", ")
                        }
                    }
                    mean = builder.toString()
                }
            }
            val conjugation = data.conjugation
            if (conjugation != null) {
                val sn = conjugation.sn
                val gt = conjugation.gt
                if (sn != null) {
                    plural = String.format("%s", "${sn.w} [${sn.p}]")
                }
                if (gt != null) {
                    genus = String.format("%s", gt.w.toString())
                }
            }
            break
        }
        // position is the adapter row; the entry in wordReviews is found by its word.
        val target = wordReviews.firstOrNull { it.word == word }
        // "server not data" marks that no meaning was found, and in that case the local fallback
        // is used. Otherwise only non-empty fields overwrite the stored entry, and the row update
        // is launched on the main thread.
        if (mean != "server not data") {
            target?.mean = mean
            if (kind != "") {
                target?.kind = kind
            }
            if (genus != "") {
                target?.genus = genus
            }
            if (plural != "") {
                target?.plural = plural
            }
            if (phonetic != "") {
                target?.phonetic = phonetic
            }
            lifecycleScope.launch {
                val rv = binding?.rvWords
                if (rv != null && !rv.isComputingLayout) {
                    adapter?.updateMeaning(position, mean, kind, genus, phonetic, plural)
                }
            }
            return
        }
        loadMeanFallback(word, position)
    }

    /**
     * Reads the stored meaning off the main thread, using the same quoted category id that
     * addWordToLocal stores. A missing row gives an empty meaning, and the other fields are
     * cleared in the row.
     */
    private fun loadMeanFallback(word: String, position: Int) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val localMean = WordReviewDao.getWordItem(word, "'$idCategory'")?.mean ?: ""
                withContext(Dispatchers.Main) {
                    val rv = binding?.rvWords
                    if (rv != null && !rv.isComputingLayout) {
                        adapter?.updateMeaning(position, localMean, "", "", "", "")
                    }
                }
            }
        }
    }

    /**
     * The spinners and buttons are required by the !! calls. The scope and level choices are kept
     * in typeWord and selectedLevel until Save is pressed.
     */
    private fun showAddWordDialog() {
        val dialog = Dialog(this, 2132017501)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(2131558641)
        val edtWord: AppCompatEditText? = dialog.findViewById(2131362611)
        val edtPhonetic: AppCompatEditText? = dialog.findViewById(2131362602)
        val edtMean: AppCompatEditText? = dialog.findViewById(2131362596)
        val edtGenus: AppCompatEditText? = dialog.findViewById(2131362591)
        val edtPlural: AppCompatEditText? = dialog.findViewById(2131362603)
        val edtNote: AppCompatEditText? = dialog.findViewById(2131362597)
        val scopeSpinner: AppCompatSpinner? = dialog.findViewById(2131364393)
        val btnCancel: AppCompatButton? = dialog.findViewById(2131362101)
        val btnSave: AppCompatButton? = dialog.findViewById(2131362170)
        val rootDialog: RelativeLayout? = dialog.findViewById(2131363356)
        scopeSpinner!!.setAdapter(SimpleStringAdapter(this, 2131559135, getScopeList()))
        scopeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // The first scope gives 0 and any other gives 1.
                typeWord = if (position == 0) 0 else 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        val levelSpinner: AppCompatSpinner? = dialog.findViewById(2131364391)
        levelSpinner!!.setAdapter(SimpleStringAdapter(this, 2131559135, getLevelList()))
        levelSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Maps spinner positions to levels, so position 0 ("GOETHE A1") gives 1 and
                // position 5 gives 6.
                when (position) {
                    0 -> selectedLevel = 1
                    1 -> selectedLevel = 2
                    2 -> selectedLevel = 3
                    3 -> selectedLevel = 4
                    4 -> selectedLevel = 5
                    5 -> selectedLevel = 6
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        rootDialog!!.setOnClickListener {
            edtWord?.let { KeyboardUtils.hideKeyboard(this, it) }
        }
        btnCancel!!.setOnClickListener {
            dialog.dismiss()
        }
        btnSave!!.setOnClickListener {
            // A missing field or null text ends the click and leaves the dialog open.
            if (edtWord == null || edtPhonetic == null || edtMean == null || edtNote == null
                || edtWord.text == null || edtPhonetic.text == null || edtMean.text == null || edtNote.text == null
            ) {
                return@setOnClickListener
            }
            val word = edtWord.text.toString().trim()
            val phonetic = edtPhonetic.text.toString().trim()
            val mean = edtMean.text.toString().trim()
            val genus = edtGenus!!.text.toString().trim()
            val plural = edtPlural!!.text.toString().trim()
            val note = edtNote.text.toString().trim()

            if (word.isEmpty()) {
                Toast.makeText(this, getString(2131953817), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Words of 100 characters or more are refused; 99 characters are accepted.
            if (word.length >= 100) {
                Toast.makeText(this, getString(2131954150), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (mean.isEmpty()) {
                Toast.makeText(this, getString(2131953816), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val wordList: List<WordReview> =
                if (preferenceHelper.isSyncEnabled()) WordReviewDao.getWordReviewsOfFavoriteOrCategory(idCategoryServer)
                else WordReviewDao.getWordReviewsByCategory(idCategory)
            // A word already in the notebook, compared ignoring case, is refused. With sync on,
            // the notebook is looked up by its server id.
            for (item in wordList) {
                if (item.word.equals(word, ignoreCase = true)) {
                    Toast.makeText(this, getString(2131954149), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // Without a local category (-1) the new word is saved as a favorite. New words start
            // with remember state 0.
            addWordToLocal(
                dialog,
                word,
                phonetic,
                mean,
                genus,
                plural,
                note,
                selectedLevel,
                idCategory == -1,
                0,
                typeWord
            )
        }
        dialog.show()
    }

    /**
     * Saves the word locally first. With sync on, it is sent to the server when online; when
     * offline a toast says so and the word stays local only. It is then appended to the adapter
     * and wordReviews, but not to displayedWords. A failed save only shows a toast and closes the
     * dialog.
     */
    private fun addWordToLocal(
        dialog: Dialog,
        word: String,
        phonetic: String,
        mean: String,
        genus: String,
        plural: String,
        note: String,
        level: Int,
        isFavorite: Boolean,
        remember: Int,
        typeWord: Int
    ) {
        if (WordReviewDao.upsertWord(
                WordReviewItem(
                    word, phonetic, mean, genus, plural, note, level,
                    isFavorite, remember, typeWord, "'$idCategory'", notebookTitle
                )
            ) && preferenceHelper != null
        ) {
            val user = preferenceHelper.getUser()
            val isSync = preferenceHelper.isSyncEnabled()
            if (user != null && isSync) {
                val rememberToken = user.rememberToken ?: ""
                if (NetworkHelper.isNetWork(this)) {
                    addWordToServer(rememberToken, word, phonetic, mean, note, level, remember, genus, plural, isFavorite)
                } else {
                    Toast.makeText(this, String.format(getString(2131953815), word), Toast.LENGTH_SHORT).show()
                }
            }
            // Appended without filtering, so the new row shows up even when the current filters
            // would hide it. It is filtered on the next reload.
            val review = WordReview(word, level, phonetic, null, null, mean, note, genus, plural)
            adapter?.addItem(review)
            wordReviews.add(review)
            updateGamesVisibility()
            val message = String.format("%s %s %s", getString(2131953501), word, getString(2131953727))
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            dialog.dismiss()
            showWordList(true)
            showNoInternetView(false)
            showEmptyView(false)
            showLoadingView(false)
            return
        }
        Toast.makeText(this, getString(2131953137), Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }

    /**
     * Sends the whole new word, with favorite as 1 or 0, under this notebook's server id and
     * title. The call runs on Dispatchers.IO inside lifecycleScope.
     */
    private fun addWordToServer(
        token: String,
        word: String,
        phonetic: String,
        mean: String,
        note: String,
        level: Int,
        remember: Int,
        genus: String,
        plural: String,
        isFavorite: Boolean
    ) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                wordViewModel?.addWord(
                    token, AddSingleWordRequest(
                        idCategoryServer, notebookTitle, note, if (isFavorite) 1 else 0, genus, null, level,
                        mean, word, phonetic, plural, "", remember, "word"
                    )
                )
            }
        }
    }

    /**
     * The local row is keyed by the edited word. With sync on and a network, the server record is
     * rebuilt from the stored note and favorite flag plus the row's id, remember state and level.
     * getNoteOfWord must not return null here, or the !! throws. The dialog closes in every case.
     */
    private fun updateWordToLocal(
        dialog: Dialog,
        position: Int,
        wordEdt: String,
        phoneticEdt: String,
        meanEdt: String,
        kindSpinner: String,
        genusEdt: String,
        wordReview: WordReview
    ) {
        if (WordReviewDao.upsertWord(WordReviewItem(wordEdt, phoneticEdt, meanEdt, kindSpinner, genusEdt))) {
            val user = preferenceHelper.getUser()
            val isSync = preferenceHelper.isSyncEnabled()
            if (user != null && isSync) {
                val rememberToken = user.rememberToken ?: ""
                if (NetworkHelper.isNetWork(this)) {
                    val note = WordReviewDao.getNoteOfWord(wordEdt)
                    val favorite = if (WordReviewDao.isWordFavorite(wordEdt)) 1 else 0
                    updateWordOnServer(
                        rememberToken,
                        UpdateWord(
                            wordReview.idServer, wordEdt, meanEdt, phoneticEdt, genusEdt, null, null,
                            wordReview.remember, note!!, "word", wordReview.level,
                            kindSpinner.lowercase(Locale.ROOT), favorite, null
                        )
                    )
                } else {
                    Toast.makeText(this, String.format(getString(2131953815), wordEdt), Toast.LENGTH_SHORT).show()
                }
            }
            adapter?.updateItem(position, phoneticEdt, meanEdt, kindSpinner, genusEdt)
            Toast.makeText(this, getString(2131954130), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, getString(2131954129), Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }

    /**
     * Opens the voice selection sheet only when a speaker exists. A null word is passed as "".
     */
    private fun showSpeakIntro(word: String?) {
        if (goetheLookup != null) {
            val speaker = goetheLookup
            if (speaker != null) {
                BottomSheetHelper.showSelectVoice(this, word ?: "", preferenceHelper, speaker)
            }
        }
    }

    /**
     * Runs the save on Dispatchers.IO inside lifecycleScope. onPause calls it with the full
     * wordReviews.
     */
    private fun saveRecentWordsAsync(listWordData: List<WordReview>) {
        if (recentWordStore == null) {
            recentWordStore = RecentWordStore(this)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            saveRecentWords(listWordData)
        }
    }

    /**
     * Keeps only the first 20 words, so 35 words store 20, as JSON in preferences with word,
     * meaning and phonetic.
     */
    private fun saveRecentWords(words: List<WordReview>) {
        val recentWords = words.take(20).map {
            RecentWord(it.word, it.mean, it.phonetic)
        }
        preferenceHelper.saveRecentPackWords(Gson().toJson(recentWords))
    }

    // Indexes every word under its normalized word and its normalized meaning
    private fun buildWordIndex(list: List<WordReview>?): Map<String, MutableList<WordReview>> {
        // The LinkedHashMap keeps keys in the order of the list, so search results follow it. A
        // null word or meaning goes under the "" key.
        val map = LinkedHashMap<String, MutableList<WordReview>>()
        if (list != null) {
            for (review in list) {
                val wordKey = normalize(review.word ?: "")
                val meanKey = normalize(review.mean ?: "")
                // Each word goes into two buckets; searchWords returns it only once.
                map.getOrPut(wordKey) { ArrayList() }.add(review)
                map.getOrPut(meanKey) { ArrayList() }.add(review)
            }
        }
        return map
    }

    /**
     * Substring match on normalized keys: "haus" matches "hausaufgabe" and "Haus". The set drops
     * repeats while keeping first-seen order.
     */
    private fun searchWords(mapData: Map<String, MutableList<WordReview>>, keyword: String): List<WordReview> {
        val normalizedKeyword = normalize(keyword)
        val list = LinkedHashSet<WordReview>()
        for ((key, value) in mapData) {
            if (key.contains(normalizedKeyword)) {
                list.addAll(value)
            }
        }
        return list.toList()
    }

    /**
     * Only for learning lists. The toast appears when words exist but filtering removed all of
     * them, and only on the first pass, since the flag is cleared after every call.
     */
    private fun checkLearningEmpty(listSort: List<WordReview>) {
        if (wordReviewType != "TYPE_LEARNING") {
            return
        }
        if (wordReviews.isNotEmpty() && listSort.isEmpty() && firstTimeLearning) {
            lifecycleScope.launchOnMain {
                Toast.makeText(this@WordsActivity, getString(2131953756), Toast.LENGTH_SHORT).show()
            }
        }
        firstTimeLearning = false
    }

    /**
     * Keeps a word when its level and remember-state group are both switched on in the
     * preferences. States -3 and -2 count as not remembered, -1 to 1 as learning, and 2 and 3 as
     * remembered. Every state passes for learning lists.
     */
    fun filterAndSortWords(listWord: List<WordReview>): MutableList<WordReview> {
        val list: MutableList<WordReview> = ArrayList()
        val prefs = preferenceHelper
        if (listWord.isNotEmpty()) {
            for (i in 0 until listWord.size) {
                val review = listWord[i]
                var level = review.level
                val rememberState = WordReviewDao.getRememberState(review.word ?: "")
                val showNotRemembered = (rememberState == -2 || rememberState == -3) && prefs.isShowNotRemembered()
                val showLearning = (rememberState == 0 || rememberState == -1 || rememberState == 1) && prefs.isShowLearning()
                val showRemembered = (rememberState == 2 || rememberState == 3) && prefs.isShowRemembered()
                val isVisible = wordReviewType == "TYPE_LEARNING" || showNotRemembered || showLearning || showRemembered
                if (level == 0) {
                    // Words saved without a level take it from their Goethe list
                    GoetheWordLookup.lookupWordAsync(this, review.word ?: "") { goetheLevel: String? ->
                        if (goetheLevel != null) {
                            when (goetheLevel) {
                                "GOETHE A1" -> level = 1
                                "GOETHE A2" -> level = 2
                                "GOETHE B1" -> level = 3
                                "GOETHE B2" -> level = 4
                                "GOETHE C1" -> level = 5
                                "GOETHE C2" -> level = 6
                            }
                        } else {
                            level = 0
                        }
                    }
                }
                // Levels 1 to 6 need their own level switch and a visible state. Level 0 needs the
                // level-0 switch and a visible state. Any other level is always dropped. For
                // example, level 3 in state 2 is kept when remembered words and level 3 are both
                // shown.
                if (!isNotFilter) {
                    if ((level < 1 || level >= 7 || !prefs.isShowLevelWordReview(level) || !isVisible)
                        && (level != 0 || !isVisible || !prefs.isShowLevelWordReview(0))
                    ) {
                        continue
                    }
                }
                list.add(review)
            }
            // Shuffling comes first. For lists opened from a notebook, the alphabetical sort then
            // replaces the random order when both options are on.
            if (prefs.isRandomWord()) {
                Collections.shuffle(list)
            }
            if (isFromNote && prefs.isSortAlphabet()) {
                list.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.word ?: "" })
            }
            // Only reached with a non-empty input, so an empty wordReviews never triggers the
            // learning toast.
            checkLearningEmpty(list)
            return list
        }
        return ArrayList()
    }

    /**
     * Uses the system display density and truncates the result: 10 dp at density 2.625 gives
     * 26.25, which becomes 26 px.
     */
    private fun Int.dpToPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }
}

/*
 * Hosts a four-page dictionary pager (vocabulary, sentence, grammar, image) whose pages are driven
 * by an activity-scoped SearchViewModel. Queries come from the activity's search view, the
 * suggestion list, the speech dialog, the edit dialog, or fragment arguments. Most of them pass
 * through setTextForSearchView, which pushes onto stackQuery so that back navigation can replay
 * earlier queries. Call order matters: onCreate reads the arguments, and onViewCreated resets the
 * stack, wires the views, builds the pager and then the view model before applying any initial
 * query. Event-bus messages trigger back navigation, the camera, the speech dialog or a repeat
 * search.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.appcompat.widget.SearchView
import app.ui2.SuggestionAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import java.util.Stack
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.DetailActivity
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.adapter.MyPagerAdapter
import mobi.belmevex.easygerman.base.BaseHomeFragment
import mobi.belmevex.easygerman.database.HistoryDatabase
import mobi.belmevex.easygerman.databinding.FragmentDictionaryBinding
import mobi.belmevex.easygerman.fragment.BaseFragmentKT
import mobi.belmevex.easygerman.fragment.SimpleEditTextDF
import mobi.belmevex.easygerman.listener.DetailFragmentCallback
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.TextSelectCallback
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.app.BottomSheetHelper
import mobi.belmevex.easygerman.util.app.EventState
import mobi.belmevex.easygerman.util.app.AnimationHelperKT
import mobi.belmevex.easygerman.viewmodel.SearchViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [DictionaryFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
open class DictionaryFragment : BaseFragmentKT<FragmentDictionaryBinding>(), View.OnClickListener {
    /**
     * Created on first access, which is setupViewPager or a query change. It is built through
     * createVocabularyPage, so code that needs TuVungFragment-specific methods must cast it.
     */
    private val tuVungFragment by lazy {
        createVocabularyPage()
    }

    /** The words tab: the search's word list here, the word's own entry in ParentDictionaryFragment. */
    protected open fun createVocabularyPage(): BaseHomeFragment<*> = TuVungFragment()
    private val mauCauFragment by lazy {
        MauCauFragment()
    }
    private val nguPhapFragment by lazy {
        NguPhapFragment()
    }
    private val hinhAnhFragment by lazy {
        HinhAnhFragment()
    }

    /**
     * Set only when the arguments carry a non-empty QUERY. While non-null, the note label mirrors
     * the query and back navigation may hand control to detailFragmentCallback.
     */
    private var noteQuery: String? = null
    private var langCodeQuery: String? = null
    private var textSelection: String? = null
    /**
     * Page index to open in note mode, read from the TYPE argument (0 when absent). The edit
     * dialog also jumps to this page.
     */
    var noteType: Int? = null
    private var search_view: androidx.appcompat.widget.SearchView? = null

    private var historyDatabase: HistoryDatabase? = null
    private var detailFragmentCallback: DetailFragmentCallback? = null
    private var currentLanguageCode: String = "en"

    var searchViewModel: SearchViewModel? = null

    /**
     * Bottom entry is always "" after refreshStack, and the top is the current query. For example,
     * searching "Haus" then "Maus" gives ["", "Haus", "Maus"], and one back step replays "Haus".
     */
    var stackQuery = Stack<String>()
    internal var height: Int = 0

    /**
     * The page is switched before the text is set, so the loading placeholder triggered by the
     * query change appears on the newly selected page.
     */
    fun jumpToPage(page: Int, searchText: String?, submit: Boolean = false) {
        binding.vpContent.currentItem = page
        searchText?.let {
            setTextForSearchView(it, submit)
        }
    }

    private fun openCamera() {
        AppHelper.requestCameraAndCapture(activity)
    }

    private fun openSpeechDialog() {
        val context = context ?: return
        // When the permission is missing, this call only requests it with code 8120; no speech
        // dialog opens until the user triggers speech again.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity ?: return,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                8120
            )
        } else {
            try {
                BottomSheetHelper.showSpeechDialogFragment(requireContext()) {
                    setTextForSearchView(it)
                }
            } catch (e: SecurityException) {
            }
        }
    }


    /**
     * Leaves only the "" base entry, which the back logic peeks at once every real query has been
     * popped.
     */
    private fun refreshStack() {
        stackQuery.clear()
        stackQuery.push("")
        hideBackArrow()
    }

    fun setTextForSearchView(text: String, submit: Boolean = false) {
        // The literal "\\r" in Kotlin is the two characters backslash and r, so that sequence is
        // removed, not a carriage-return character.
        val textFinal = text.replace("\\r", "")
        if (activity is MainActivity) {
            (activity as MainActivity).searchView.setQuery(textFinal, submit)
        }
        if (noteQuery != null) {
            binding.tvNoteLabel.setText(textFinal)
        }
        // Repeated identical queries are not stacked twice; pushToStack compares the text with the
        // current top.
        pushToStack(textFinal)
    }

    private fun setupSearchView() {
        search_view?.setOnCloseListener { false }
    }

    private fun setupViewModel(){
        val owner = activity ?: return
        searchViewModel = ViewModelProvider(owner).get(SearchViewModel::class.java)

        // Any query change shows the placeholder on the visible page only and stops speech on the
        // vocabulary and sentence pages.
        searchViewModel?.setQueryChangeListener(object : StringCallback {
            override fun execute(str: String) {
                showAllLoadingPlaceHolder()
                turnOffSpeakText()
            }
        })

        // An empty or null list hides the suggestions and shows the pager with the current search
        // text. A non-empty list covers the pager; if the fragment has no context at that moment,
        // the adapter is not replaced.
        searchViewModel?.wordSuggestResult?.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                binding.rvSuggest.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                binding.tvNoteLabel.text = searchViewModel?.searchText ?: ""
            } else {
                binding.rvSuggest.visibility = View.VISIBLE
                binding.content.visibility = View.GONE
                binding.rvSuggest.adapter = SuggestionAdapter(
                    context ?: return@observe,
                    list,
                    searchViewModel?.searchText ?: "",
                    object : TextSelectCallback {
                        override fun onTextSelected(str: String) {
                            // searchText is updated before submitting, so the view model and the
                            // edit dialog see the chosen suggestion.
                            searchViewModel?.searchText = str
                            setTextForSearchView(str, true)
                        }
                    })
            }
        }

        // The view model listens to the search view only when the host is MainActivity; otherwise
        // queries arrive only through the note label.
        if (activity is MainActivity) {
            val searchView = (activity as MainActivity).searchView
            if (searchView != null) {
                searchViewModel?.observeSearchView(searchView)
            }
        }

        searchViewModel?.observeTextView(binding.tvNoteLabel, langCodeQuery)
            // Closed again in onDestroy.
            historyDatabase = HistoryDatabase(requireContext())
    }

    private fun setupViewPager() {
        binding.tabLayout.setupWithViewPager(binding.vpContent)
        val adapter = MyPagerAdapter(requireContext(), childFragmentManager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Every title is reset to its unselected form first; then only the selected tab gets
            // the highlighted title.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                for (i in 0 until binding.tabLayout.tabCount) {
                    binding.tabLayout.getTabAt(i)
                        ?.setText(adapter.getPageTitleString(i, false))
                }
                tab?.setText(
                    adapter.getPageTitleString(
                        binding.tabLayout.selectedTabPosition,
                        true
                    )
                )

                adsInterval?.showIntervalAds()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // This insertion order fixes the page indices 0 to 3 that showAllLoadingPlaceHolder,
        // jumpToPage and noteType rely on.
        adapter.addFragment(tuVungFragment, resources.getString(R.string.vocabulary))
        adapter.addFragment(mauCauFragment, resources.getString(R.string.sentence))
        adapter.addFragment(nguPhapFragment, resources.getString(R.string.grammar))
        adapter.addFragment(hinhAnhFragment, resources.getString(R.string.image))

        binding.vpContent.adapter = adapter
        // The limit is larger than the four pages, so every page stays created while the user
        // switches tabs.
        binding.vpContent.offscreenPageLimit = 5
    }

    private fun setupViews() {
        binding.ivEdit.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)

        setupSearchView()
    }

    private fun showAllLoadingPlaceHolder() {
        // The query listener can fire while the view is not ready; in that case nothing is shown.
        if(!isFragmentReady()) return
        when (binding.vpContent.currentItem) {
            0 -> {
                tuVungFragment.showLoadingPlaceHolder()
            }
            1 -> {
                mauCauFragment.showLoadingPlaceHolder()
            }
            2 -> {
                nguPhapFragment.showLoadingPlaceHolder()
            }
            3 -> {
                hinhAnhFragment.showLoadingPlaceHolder()
            }
            else -> {
            }
        }
    }

    private fun showBackArrow() {
    }

    private fun hideBackArrow() {
    }

    private fun showNoteTitle() {
        binding.tvNoteLabel.visibility = View.VISIBLE

        binding.toolBar.visibility = View.VISIBLE
        binding.ivEdit.visibility = View.VISIBLE
        search_view?.visibility = View.GONE
    }

    private fun turnOffSpeakText() {
        (tuVungFragment as? TuVungFragment)?.turnOffSpeakText()
        mauCauFragment.turnOffSpeakText()
    }

    /**
     * Returns true only if the file exists and its size in whole megabytes exceeds 100. A file of
     * 105,801,318 bytes divides by 1,048,576 to 100, so it returns false; a file of 101 MB returns
     * true.
     */
    private fun checkIfExistDB(dbName: String): Boolean {
        val dbFile = requireContext().getDatabasePath(dbName)
        if (!dbFile.exists()) return  false
        val dbSize = dbFile.length()
        val mb = (1024 * 1024).toLong()
        val size = dbSize / mb
        return size > 100
    }

    override fun createBinding(): FragmentDictionaryBinding {
        return FragmentDictionaryBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        // Captured before super.onAttach and cleared in onDetach; it stays null when the host does
        // not implement DetailFragmentCallback.
        detailFragmentCallback = if (activity is DetailFragmentCallback) activity as DetailFragmentCallback else null
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        // The click action runs after the scale animation, so readiness is checked inside the
        // callback, when the fragment may already be gone.
        AnimationHelperKT.scaleAnimation(v, {
            if(!isFragmentReady()) return@scaleAnimation
            when (v!!.id) {
                R.id.imgBack -> {
                    if (activity is DetailActivity) {
                        activity?.finish()
                    }
                }
                R.id.iv_edit -> {
                    var simpleEditTextDF = SimpleEditTextDF.newInstance()
                    simpleEditTextDF.setDialogTitle(SpannableString(getString(R.string.search)))
                    // The dialog opens with the current search text. Done submits the new text on
                    // the noteType page and returns true.
                    simpleEditTextDF.setOnDoneClickListener {
                        jumpToPage(noteType!!, it, true)
                        return@setOnDoneClickListener true
                    }

                    simpleEditTextDF.setInitialText(searchViewModel?.searchText ?: "")
                    simpleEditTextDF.show(childFragmentManager, simpleEditTextDF.tag)
                }
                R.id.iv_back -> {
                    // In note mode, a stack holding only the base entry and one query means there
                    // is nothing earlier to replay, so the detail callback handles back instead.
                    if (noteQuery != null && detailFragmentCallback != null && stackQuery.size <= 2) {
                        detailFragmentCallback?.backStack()
                        return@scaleAnimation
                    }

                    stackQuery.pop()
                    // setQuery is called directly, bypassing setTextForSearchView, so replaying a
                    // query does not push it back onto the stack.
                    search_view?.setQuery(stackQuery.peek(), true)

                    search_view?.clearFocus()
                    if (noteQuery != null) {
                        binding.tvNoteLabel.setText(stackQuery.peek())
                    }
                    if (stackQuery.size <= 1) {
                        hideBackArrow()
                    }
                }
                else -> {
                }
            }
        },0.92f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getString with a default returns "" when QUERY is absent, which keeps noteQuery null
            // and note mode off.
            val queryFromHistory = arguments?.getString("QUERY", "")
            if (queryFromHistory != "") {
                noteQuery = arguments?.getString("QUERY", "")
                noteType = arguments?.getInt("TYPE", 0)
            }
            textSelection = arguments?.getString("TEXT_SELECTION")
            // newInstance stores LANG even when lang is null; getString then returns null rather
            // than its default, and the elvis fallback supplies the preference value.
            langCodeQuery =
                arguments?.getString("LANG", preferenceHelper.currentLanguageCode)
                    ?: preferenceHelper.currentLanguageCode
        }
    }

    override fun onDestroy() {
        historyDatabase?.closeDB()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        detailFragmentCallback = null
    }

    override fun onEventBus(event: EventState) {
        super.onEventBus(event)
        if (event == EventState.EVENT_BACK_STACK_HOME) {
            // Both guards keep pop and peek from running on an empty stack. For example, ["",
            // "Haus"] outside note mode pops to [""] and replays "".
            if(stackQuery.isEmpty()) return
            if (noteQuery != null && detailFragmentCallback != null && stackQuery.size <= 2) {
                detailFragmentCallback?.backStack()
                return
            }

            stackQuery.pop()
            if(stackQuery.isEmpty()) return
            search_view?.setQuery(stackQuery.peek(), true)

            search_view?.clearFocus()
            if (noteQuery != null) {
                binding.tvNoteLabel.setText(stackQuery.peek())
            }
            if (stackQuery.size <= 1) {
                hideBackArrow()
            }
        } else if (event == EventState.EVENT_CLICK_CAMERA) {
            openCamera()
        } else if (event == EventState.EVENT_CLICK_SPEECH) {
            openSpeechDialog()
        } else if (event == EventState.EVENT_SEARCHING_MODE) {
            searchViewModel?.searchAgain()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentLanguageCode = preferenceHelper?.currentLanguageCode ?: "en"

        if (activity is MainActivity) {
            search_view = (activity as MainActivity).searchView
        }

        // The stack is reset before any setup, so the initial query below is pushed onto a fresh
        // base.
        refreshStack()

        setupViews()
        setupViewPager()
        // The view model is wired after the pager, because its listeners touch the page fragments
        // and the note label.
        setupViewModel()

        // A text selection takes precedence over a note query when both arguments are present.
        if (!textSelection.isNullOrEmpty()) {
            setTextForSearchView(textSelection!!)
        } else if (noteQuery != null && noteType != null) {
            showNoteTitle()
            jumpToPage(noteType!!, noteQuery!!, true)
        }
    }

    fun pushToStack(text: String) {
        // Restores the "" base if the stack was emptied, so back navigation always has an entry to
        // peek at.
        if (stackQuery.isEmpty()) {
            stackQuery.push("")
        }
        if (text != stackQuery.peek()) {
            stackQuery.push(text)
        }
        if (stackQuery.size > 1) {
            showBackArrow()
        }
    }

    companion object {
        const val DETAIL_REQUEST_CODE = 91
        fun newInstance(
            query: String? = null,
            type: Int? = null,
            lang: String? = null,
            textSelection: String? = null,
            lookupWhenCopy: Boolean = true
        ) =
            DictionaryFragment().apply {
                // QUERY, TYPE and LANG are stored only when both query and type are non-null; a
                // query without a type opens no note mode. LOOKUP_COPY is always stored.
                arguments = Bundle().apply {
                    if (query != null && type != null) {
                        putString("QUERY", query)
                        putInt("TYPE", type)
                        putString("LANG", lang)
                    }
                    if (textSelection != null) {
                        putString("TEXT_SELECTION", textSelection)
                    }
                    putBoolean("LOOKUP_COPY", lookupWhenCopy)
                }
            }
    }
}

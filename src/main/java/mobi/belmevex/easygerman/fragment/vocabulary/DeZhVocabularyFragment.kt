/*
 * Shows one German dictionary entry in a host that injects the word, context, view model, index
 * and per-index click maps through setters. All of these must be set before onViewCreated, because
 * setup, binding and observation read them once there. onViewCreated builds the examples list with
 * speech and text-selection callbacks, then fills the word's forms, synonyms, clickable word
 * family and meanings, falling back to a network translation when the entry has no contents. Two
 * tabs, left and right, ask DictionaryViewModel to explain the word; the click handlers, the quota
 * in preferenceHelper.lookupCount and the per-index maps decide whether a request is sent. The
 * gptResponse observer routes each answer, or a null, into one of two text panes chosen through
 * currentClickedMode, which the last clicked tab sets.
 */
package mobi.belmevex.easygerman.fragment.vocabulary

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ExamplesAdapter
import mobi.belmevex.easygerman.util.app.ViewAnimator
import mobi.belmevex.easygerman.listener.TextSelectCallback
import databinding.FragmentDeZhVocabularyBinding
import app.ui.toSpannedHtml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import mobi.belmevex.easygerman.fragment.BaseFragment
import mobi.belmevex.easygerman.fragment.PremiumBSDF
import mobi.belmevex.easygerman.model.gpt.GPTResponse
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.exts.setClickableWords
import mobi.belmevex.easygerman.util.exts.setSpeakButton
import mobi.belmevex.easygerman.util.word.WordTranslator
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel
import mobi.belmevex.easygerman.util.SpeakTextHelper

class DeZhVocabularyFragment : BaseFragment() {

    private var _binding: FragmentDeZhVocabularyBinding? = null
    /**
     * Throws once _binding is null, so view access only works from onCreateView until onDestroy
     * clears it.
     */
    private val binding get() = _binding!!

    private var word: Word? = null
    var query: String?=null
    /**
     * Shadows Fragment's own context inside this class; only setContext fills it, and most methods
     * return early or skip text while it is null.
     */
    private var context : Context?=null
    private var ttsManager: SpeakTextHelper? = null
    private var dictionaryViewModel: DictionaryViewModel? = null

    /**
     * Holds the last coroutine that writes an explanation into a pane; onDestroy cancels it.
     */
    private var jobLoading : Job? = null
    /**
     * Set by requestWordLookup, even for refused requests; until then the gptResponse observer
     * drops every value, so a value the shared view model already holds is not shown when the
     * observer attaches.
     */
    private var isLookupRequested = false
    /**
     * Cleared when a tab sends a request and set again when the observer receives a response.
     */
    private var isCanSpeak: Boolean = true
    /**
     * Selects which pane (contentExplainCorrect or contentExplainComeback) receives loading and
     * limit text; result text goes by its language (see showExplainText).
     */
    private var currentClickedMode = 0 // 0: left ; 1 : right
    /**
     * Key into the four per-index maps below; the host sets it through setWordIndex.
     */
    private var wordIndex: Int = 0

    /**
     * Together with isRightComponentClick, tells a tab whether the other tab was already clicked;
     * a free user's lookupCount rises only when both have been clicked.
     */
    private var isLeftComponentClick = false
    private var isRightComponentClick = false
    /**
     * The translate filter shows only when this is true, the word has at most 30 characters and
     * the language is not "vi".
     */
    private var isVisibleWord: Boolean = false

    var listener : TextSelectCallback?=null

    private var exampleAdapter: ExamplesAdapter? = null

    /**
     * Per-index request state. A missing key makes a tab click only clear the panes. False means
     * the next click sends a request. True means a request was sent, so the click shows cached
     * text or a status message.
     */
    private var leftComponentClickedMap: Map<Int, Boolean> = emptyMap()
    private var rightComponentClickedMap: Map<Int, Boolean> = emptyMap()
    /**
     * Cached explanation text per index; showExplainText replaces each map with a single-entry
     * map, so changing wordIndex drops the earlier entry.
     */
    private var leftComponentTextMap: Map<Int, String> = emptyMap()
    private var rightComponentTextMap: Map<Int, String> = emptyMap()

    /**
     * Shuts down speech, drops the binding and cancels the pending pane update; cancelling before
     * the Main-dispatched job starts keeps its showExplainText from running against the null
     * binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        ttsManager?.shutdown()
        _binding = null
        jobLoading?.cancel()
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeZhVocabularyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: the adapter must exist before bindWordDetails hands it meanings, and the
     * observer is attached last, against the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        bindWordDetails()
        observeGptResponse()
    }

    /**
     * Returns without building the adapter when the injected context, preferenceHelper or activity
     * is missing; exampleAdapter then stays null and later setData calls do nothing.
     */
    private fun setupAdapter() {
        if (context == null || preferenceHelper == null || activity == null) return

        val ctx = context ?: return
        val activity = activity ?: return
        val lifecycleOwner = viewLifecycleOwner

        // Reads listener at each selection, so a listener assigned after setup still receives text
        // picked in the examples.
        val textSelectCallback = object : TextSelectCallback {
            override fun onTextSelected(text: String) {
                listener?.onTextSelected(text)
            }
        }

        // Shuts down any earlier speech helper before replacing it, so only one instance stays
        // open.
        ttsManager?.shutdown()
        ttsManager = SpeakTextHelper(ctx) { }

        // The more-examples callback only logs an event; tapped text goes to ttsManager, and
        // selections go through the wrapper above.
        exampleAdapter = ExamplesAdapter(
            preferenceHelper,
            query ?: "",
            { openMoreExample() },
            { text, isLongClick -> speakFromClick(text, isLongClick) },
            textSelectCallback
        )

        val layoutManager = LinearLayoutManager(context)

        with(binding) {
            dictionaryRecyclerview.layoutManager = layoutManager
            dictionaryRecyclerview.adapter = exampleAdapter
        }
    }

    private fun openMoreExample() {
        logEvent("dict_word_more_example", "", "")
    }

    private fun speakFromClick(text: String, isLongClick: Boolean) {
        speakText(text, isLongClick)
    }

    /**
     * Fills every detail section from word, hiding each section whose data is null or empty; a
     * null word leaves only the meaning area and the explain tabs.
     */
    private fun bindWordDetails() {
        with(binding) {
            word?.word?.let { text ->
                if (text.length <= 30 && isVisibleWord) {
                    // Example: the 34-letter Donaudampfschifffahrtsgesellschaft hides the filter
                    // even when isVisibleWord is true; 30 is also the length limit in
                    // requestWordLookup.
                    filterTranslate.isVisible = preferenceHelper?.getCurrentLanguageCode() != "vi"
                } else {
                    filterTranslate.isVisible = false
                }
            } ?: run { filterTranslate.isVisible = false }

            // adjN fills the singular form (si) and the synonym row (sn); filterGroup is shown
            // first and hidden again when sn is null or renders to empty text.
            word?.adjN?.let { adjN ->
                filterGroup.isVisible = true

                val si = adjN.si
                if (si != null && !si.equals("")) {
                    wordFamilyLabelLayout.isVisible = true
                    if (context != null) {
                        // `context ?: return` leaves bindWordDetails entirely, not just this
                        // block, because let and with are inline.
                        singularTv.text = si.getContent(context ?: return).toSpannedHtml()
                    } else {
                        singularTv.isVisible = false
                    }
                } else {
                    wordFamilyLabelLayout.isVisible = false
                }

                val sn = adjN.sn
                if (sn != null) {
                    filterGroup.isVisible = true
                    if (context != null) {
                        val synonym = sn.getContent(context ?: return).toSpannedHtml()
                        if(synonym.isNotEmpty()){
                            synonymsTv.text = synonym
                            // The sound button speaks sn.w, not the rendered HTML text.
                            ivSoundPlural.setSpeakButton(sn.w){ text, isLongClick -> speakText(text, isLongClick) }
                        }else filterGroup.isVisible = false
                    }
                }else filterGroup.isVisible = false
            } ?: run { wordFamilyLabelLayout.isVisible = false; filterGroup.isVisible = false }

            // Gathers every content's nested syno lists, removes duplicates, trims each entry and
            // drops blank ones; each remaining word becomes a clickable item forwarded to
            // listener.
            word?.snymWord?.let { snymWords ->
                val synonyms = snymWords.flatMap { it.content ?: emptyList() }
                    .flatMap { it.syno?.flatten() ?: emptyList() }
                    .distinct()
                    .map { syn -> syn.trim().toString() }
                    .filter { it.isNotEmpty() }

                if (synonyms.isNotEmpty()) {
                    viewSyns.isVisible = true
                    tvSynonymWord.setClickableWords(synonyms) { syn -> listener?.onTextSelected(syn) }
                } else {
                    viewSyns.isVisible = false
                }
            } ?: run {
                viewSyns.isVisible = false
            }

            // Builds "Label: a, b, c" with one ClickableSpan per item, joins sections with the
            // same ", " as items, and skips sections without content. Example: families [[Haus,
            // Häuser], [], [Hausen]] give "Related: Haus, Häuser, Hausen" with three spans.
            word?.wordFamily?.let { families ->
                if (families.isNotEmpty()) {
                    val labelText = context?.getString(R.string.vocabulary_label_related) ?: "Related"
                    val builder = SpannableStringBuilder("$labelText: ")
                    var firstSection = true
                    for (family in families) {
                        val contents = family.content
                        if (contents.isEmpty()) continue
                        if (!firstSection) builder.append(", ")
                        var firstItem = true
                        for (content in contents) {
                            if (!firstItem) builder.append(", ")
                            val start = builder.length
                            builder.append(content)
                            val end = builder.length
                            // EXCLUSIVE_EXCLUSIVE keeps the ", " appended next out of the span;
                            // each span underlines its item in link_clrx and sends the item to
                            // listener.
                            builder.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    listener?.onTextSelected(content)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = true
                                    context?.let { ctx -> ds.color = ContextCompat.getColor(ctx, R.color.link_clrx) }
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            firstItem = false
                        }
                        firstSection = false
                    }
                    // If firstSection is still true, every section was empty and only the label
                    // was written, so the section is hidden.
                    if (!firstSection) {
                        wordFamilySection.isVisible = true
                        // Without LinkMovementMethod the TextView would not pass taps to the
                        // ClickableSpans.
                        wordFamilyTv.movementMethod = LinkMovementMethod.getInstance()
                        wordFamilyTv.text = builder
                    } else {
                        wordFamilySection.isVisible = false
                    }
                } else {
                    wordFamilySection.isVisible = false
                }
            } ?: run { wordFamilySection.isVisible = false }


            // Passes all contents' means to the adapter in order; contents without means still
            // send an empty list. Only a null or empty contents list triggers the network
            // translation.
            val contentList = word?.contents
            val meanings = mutableListOf<Word.Mean>()
            if (contentList != null && contentList.size > 0) {
                for (c in contentList) {
                    c.means?.let { meanings.addAll(it) }
                }
                exampleAdapter?.setData(meanings)
            } else {
                loadSynonymTranslation()
            }


            // Both titles use wordWithGenus; nothing is set when it or the context is null.
            word?.wordWithGenus?.let { wg ->
                context?.let { ctx ->
                    gptSectionTitle.text = String.format("%s", wg + " " + ctx.resources.getString(R.string.word_sheet_gender_default))
                    gptSheetTitle.text = String.format("%s", ctx.resources.getString(R.string.explain_dialog_title_prefix) + " " + wg + "?")
                }
            }

            updateExplainVisibility()

            // Captured once; a null word makes both tab handlers stop after clearing the panes.
            val currentWord = word?.word
            btnExplainWord.setOnClickListener { v -> onGptButtonClicked(v) }
            contentCorrectWord.setOnClickListener { v -> onLeftButtonClicked(this, currentWord, v) }
            contentComebackWord.setOnClickListener { v -> onRightButtonClicked(this, currentWord, v) }

        }
    }


    /**
     * Needs context, query, preferenceHelper and a network. Translates query from German into the
     * current language code ("vi" when unset) off the main thread and shows nothing for a null
     * result. It runs in the fragment's lifecycleScope, so destroying the fragment cancels it.
     */
    private fun loadSynonymTranslation() {
        val ctx = context ?: return
        if (query == null || preferenceHelper == null) return

        if (!NetworkHelper.isNetWork(ctx)) return

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val translated = WordTranslator.translate("de", preferenceHelper?.getCurrentLanguageCode() ?: "vi", query)

                translated?.let {
                    // The translation becomes a single Mean whose other two fields are null.
                    val translations = listOf(Word.Mean(it, null, null))

                    withContext(Dispatchers.Main){
                        exampleAdapter?.setData(translations)
                    }
                }
            }
        }
    }

    /**
     * Scales the press to 0.96 and hands handleLeftClick to ViewAnimator as the action.
     */
    private fun onLeftButtonClicked(
        binding: FragmentDeZhVocabularyBinding,
        stringText: String?,
        view: View
    ) {
        ViewAnimator.animatePress(view, {
            handleLeftClick(view, binding, stringText)
        }, 0.96f)
    }

    private fun onRightButtonClicked(
        binding: FragmentDeZhVocabularyBinding,
        stringText: String?,
        view: View
    ) {
        ViewAnimator.animatePress(view, {
            handleRightClick(view, binding, stringText)
        }, 0.96f)
    }

    /**
     * Left tab. The click is dropped without context or preferenceHelper, or when ensureSignedIn
     * returns true. Otherwise it sets currentClickedMode to 0 and moves the tab highlight before
     * deciding what the panes show.
     */
    private fun handleLeftClick(
        view: View,
        binding: FragmentDeZhVocabularyBinding,
        stringText: String?
    ) {
        val ctx = context ?: return
        val session = preferenceHelper ?: return
        if (ensureSignedIn()) return

        currentClickedMode = 0
        isLeftComponentClick = true

        view.background = ContextCompat.getDrawable(ctx, R.drawable.tab_left_left_click_bg_shape)

        with(binding) {
            contentComebackWord.background = null

            // Free users see the counter; premium users do not.
            filterLimit.isVisible = session.user?.isUserPremium != true

            val lookupCount = session.lookupCount
            // isGuest is false when user is null, so a missing user skips the quota checks and
            // lookupCount is never raised.
            val isGuest = session.user?.isUserPremium == false

            // Past the quota, this shows the limit text and explain button in the left pane and
            // stops. Trace for a free user: at lookupCount 2, requestWordLookup refuses the
            // request, yet the counter below still rises to 3 once the other tab was clicked, and
            // from then on every click ends here.
            if (isGuest && lookupCount > 2) {
                filterLimit.isVisible = false
                loadingView.isVisible = false
                btnExplainWord.isVisible = true
                contentExplainCorrect.isVisible = true
                contentExplainComeback.isVisible = false
                contentExplainComeback.text = ""
                contentExplainCorrect.text = ctx.resources.getString(R.string.gpt_limit_left)
                rcvButton.isVisible = true
                return@with
            }

            clearTexts()
            // The panes are already cleared, so a null word or an index missing from the map
            // leaves both hidden.
            if (stringText == null || !leftComponentClickedMap.containsKey(wordIndex)) return@with

            val needsRequest = leftComponentClickedMap[wordIndex] == false
            if (needsRequest) {
                isCanSpeak = false
                rcvButton.isVisible = true
                loadingView.isVisible = true

                // Searching mode 0 asks in the user's language ("vi" by default); any other mode
                // asks in German. showExplainText routes the answer by that language.
                val lang = if (session != null && session.getSearchingMode() == 0) {
                    session.getCurrentLanguageCode() ?: "vi"
                } else {
                    "de"
                }
                requestWordLookup(word?.wordWithGenus, lang)

                // Replaces the whole map with one entry, so other indices lose their state and
                // later clicks on them only clear the panes.
                leftComponentClickedMap = mapOf(wordIndex to true)

                // Raised only when the right tab was clicked too, so the first tab of a pair is
                // free. The label then shows the new count over 2, e.g. 1 becomes "2/2".
                if (session.user?.isUserPremium == false) {
                    if (!isRightComponentClick || lookupCount == null) return@with
                    session.lookupCount = lookupCount + 1
                    filterLimit.text = String.format(
                        "%s",
                        "${preferenceHelper?.lookupCount ?: 2}/2"
                    )
                }
            } else {
                // When a request was already sent, this shows the cached left text, or a status
                // message when none has arrived. showLoadingMessage and showNoNetworkMessage write
                // into the left pane.
                contentExplainCorrect.isVisible = true
                contentExplainComeback.isVisible = false
                if (leftComponentTextMap.containsKey(wordIndex)) {
                    leftComponentTextMap[wordIndex]?.let { wordForComp ->
                        contentExplainCorrect.text = wordForComp
                    }
                } else {
                    if (NetworkHelper.isNetWork(ctx)) {
                        if (session.user?.isUserPremium == false) {
                            showLimitMessage()
                        } else {
                            showLoadingMessage()
                        }
                    } else {
                        showNoNetworkMessage()
                    }
                }
            }
        }
    }

    /**
     * Right tab: same flow as handleLeftClick, with currentClickedMode 1, the right pane, and
     * German as the request language in every searching mode.
     */
    private fun handleRightClick(
        view: View,
        binding: FragmentDeZhVocabularyBinding,
        stringText: String?
    ) {
        val ctx = context ?: return
        val session = preferenceHelper ?: return
        if (ensureSignedIn()) return

        currentClickedMode = 1
        isRightComponentClick = true

        view.background =
            ContextCompat.getDrawable(ctx, R.drawable.tab_left_right_click_bg_shape)

        with(binding) {
            contentCorrectWord.background = null

            filterLimit.isVisible = session.user?.isUserPremium != true

            val lookupCount = session.lookupCount
            val isGuest = session.user?.isUserPremium == false

            if (isGuest && lookupCount > 2) {
                filterLimit.isVisible = false
                loadingView.isVisible = false
                btnExplainWord.isVisible = true
                contentExplainCorrect.isVisible = false
                contentExplainComeback.isVisible = true
                contentExplainCorrect.text = ""
                contentExplainComeback.text = ctx.resources.getString(R.string.gpt_limit_left)
                rcvButton.isVisible = true
                return@with
            }

            clearTexts()
            if (stringText == null || !rightComponentClickedMap.containsKey(wordIndex)) return@with

            val needsRequest = rightComponentClickedMap[wordIndex] == false
            if (needsRequest) {
                isCanSpeak = false
                rcvButton.isVisible = true
                loadingView.isVisible = true
                requestWordLookup(word?.wordWithGenus, "de")
                rightComponentClickedMap = mapOf(wordIndex to true)

                // Raised only when the left tab was clicked too.
                if (session.user?.isUserPremium == false) {
                    if (!isLeftComponentClick || lookupCount == null) return@with
                    session.lookupCount = lookupCount + 1
                    filterLimit.text = String.format(
                        "%s",
                        "${preferenceHelper?.lookupCount ?: 2}/2"
                    )
                }
            } else {
                // showLoadingMessage and showNoNetworkMessage fill the left pane and hide this
                // one, while showLimitMessage follows currentClickedMode, here the right pane.
                contentExplainCorrect.isVisible = false
                contentExplainComeback.isVisible = true
                if (rightComponentTextMap.containsKey(wordIndex)) {
                    rightComponentTextMap[wordIndex]?.let { wordForComp ->
                        contentExplainComeback.text = wordForComp
                    }
                } else {
                    if (NetworkHelper.isNetWork(ctx)) {
                        if (session.user?.isUserPremium == false) {
                            showLimitMessage()
                        } else {
                            showLoadingMessage()
                        }
                    } else {
                        showNoNetworkMessage()
                    }
                }
            }
        }
    }

    /**
     * Null text leaves the pane and cache untouched. The cache map is replaced, so only the
     * current wordIndex is kept. The text goes to the side that asked in its language (the right
     * side asks in German), whichever side is shown now; only when the left side asks in German
     * too (searching mode other than 0) does the side shown decide.
     */
    private fun showExplainText(text: String?, lang: String?) {
        // Examples: lang "vi" picks 0 (left); lang "de" with searching mode 0 picks 1 (right);
        // lang "de" with mode 1 picks currentClickedMode.
        when (if (lang != "de") 0 else if (preferenceHelper?.getSearchingMode() == 0) 1 else currentClickedMode) {
            0 -> {
                if (text == null) return
                leftComponentTextMap = mapOf(wordIndex to text)
                binding.contentExplainCorrect.text = text
                binding.root.requestLayout()
            }

            else -> {
                if (text == null) return
                rightComponentTextMap = mapOf(wordIndex to text)
                binding.contentExplainComeback.text = text
                binding.root.requestLayout()
            }
        }
    }

    /**
     * Empties and hides both panes; tab clicks call it before deciding what to show.
     */
    private fun clearTexts() = with(binding) {
        contentExplainComeback.text = ""
        contentExplainCorrect.text = ""
        contentExplainComeback.isVisible = false
        contentExplainCorrect.isVisible = false
    }

    /**
     * The divider hides only when remote config has dict.explain true; a missing config or dict
     * shows it.
     */
    private fun updateExplainVisibility() {
        val dictConfig = RemoteConfigFeatureManager.config?.dict
        val isDetail = dictConfig?.explain == true
        if (isDetail) {
            binding.divider.isVisible = false
        } else {
            binding.divider.isVisible = true
        }
    }

    private fun onGptButtonClicked(view: View) {
        ViewAnimator.animatePress(view, {
            handleGptUpgrade()
        }, 0.96f)
    }

    /**
     * Logs the tap, then opens the premium sheet when remote config reports a visible premium tab
     * for this user's premium and premium-AI flags; otherwise it shows a toast.
     */
    private fun handleGptUpgrade() {
        logEvent("popup_upgrade_chat_gpt_ok", "", "")
        val isPremiumUser = preferenceHelper?.user?.isUserPremium == true
        val isPremiumAiUser = preferenceHelper?.user?.isUserPremiumAi == true
        if (RemoteConfigFeatureManager.hasVisiblePremiumTab(isPremiumUser, isPremiumAiUser)) {
            val premiumSheet = PremiumBSDF()
            showSheet(premiumSheet)
        } else {
            Toast.makeText(context, R.string.upgrade_dialog_title, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every path ends either in requestGpt or in a null written to gptResponse. The observer turns
     * that null into a no-network, limit or loading message, and isLookupRequested is set first so
     * these nulls are not dropped.
     */
    private fun requestWordLookup(wordForComp: String?, language: String?) {
        isLookupRequested = true
        if (preferenceHelper == null || wordForComp == null || wordForComp == "") {
            dictionaryViewModel?.gptResponse?.value = null
            return
        }
        val rememberToken = preferenceHelper?.user?.rememberToken
        if (rememberToken == null || language == null) {
            dictionaryViewModel?.gptResponse?.value = null
            return
        }

        // Words over 30 characters are refused, the same bound that hides the translate filter.
        if (wordForComp.length > 30) {
            dictionaryViewModel?.gptResponse?.value = null
            return
        }
        val user = preferenceHelper?.user
        if (user?.isUserPremium == true) {
            dictionaryViewModel?.requestGpt(wordForComp, rememberToken, language)
            return
        }

        // For free users, lookupCount 0 or 1 sends the request and 2 or more refuses it; a missing
        // helper counts as 2.
        val remaining = preferenceHelper?.lookupCount ?: 2
        if (remaining < 2) {
            dictionaryViewModel?.requestGpt(wordForComp, rememberToken, language)
        } else {
            dictionaryViewModel?.gptResponse?.value = null
        }
    }

    /**
     * Hides the counter, spinner and explain button and puts the loading text in the left pane.
     */
    private fun showLoadingMessage() = with(binding) {
        filterLimit.visibility = View.GONE
        loadingView.visibility = View.GONE
        btnExplainWord.visibility = View.GONE
        contentExplainCorrect.visibility = View.VISIBLE
        contentExplainComeback.visibility = View.GONE
        val ctx = context ?: return@with
        contentExplainCorrect.text = ctx.resources.getString(R.string.gpt_loading)
    }


    /**
     * Same layout as showLoadingMessage, with the no-internet text.
     */
    private fun showNoNetworkMessage() = with(binding) {
        filterLimit.visibility = View.GONE
        loadingView.visibility = View.GONE
        btnExplainWord.visibility = View.GONE
        contentExplainCorrect.visibility = View.VISIBLE
        contentExplainComeback.visibility = View.GONE
        val ctx = context ?: return@with
        contentExplainCorrect.text = ctx.resources.getString(R.string.gpt_no_internet)
    }

    /**
     * Unlike the two messages above, writes the limit text into the pane of currentClickedMode and
     * shows the explain button.
     */
    private fun showLimitMessage()= with(binding) {


        filterLimit.visibility = View.GONE
        loadingView.visibility = View.GONE
        btnExplainWord.visibility = View.VISIBLE
        if (currentClickedMode == 0) {
            contentExplainComeback.visibility = View.GONE
            contentExplainComeback.text = ""
            contentExplainCorrect.visibility = View.VISIBLE
            val ctx = context ?: return@with
            contentExplainCorrect.text = ctx.resources.getString(R.string.gpt_limit_left)
        } else {
            contentExplainCorrect.visibility = View.GONE
            contentExplainCorrect.text = ""
            contentExplainComeback.visibility = View.VISIBLE
            val ctx = context ?: return@with
            contentExplainComeback.text = ctx.resources.getString(R.string.gpt_limit_left)
        }
    }

    /**
     * Attached to the view lifecycle, so observation ends with the view; if no view model is set
     * by now, nothing is ever observed.
     */
    private fun observeGptResponse() {
        dictionaryViewModel?.gptResponse?.observe(viewLifecycleOwner) { wordDefinition ->
            if (!isLookupRequested) return@observe
            isCanSpeak = true
            if (currentClickedMode == 0) {
                handleGptResponse(wordDefinition)
            } else {
                handleGptResponse(wordDefinition)
            }
        }
    }

    /**
     * A non-null response reveals the active pane and schedules showExplainText. A null one shows
     * the no-network text when offline, the limit text for free users, and the loading text for
     * everyone else.
     */
    private fun handleGptResponse(wordDefinition: GPTResponse?) {
        val ctx = context ?: return
        val sp = preferenceHelper ?: return

        if (wordDefinition != null) {
            showLoadingState()
            // This scope is not tied to the lifecycle; jobLoading is cancelled in onDestroy.
            jobLoading = CoroutineScope(Dispatchers.Main).launch {
                showExplainText(wordDefinition.result, wordDefinition.lang)
            }
        }else{
            if(!NetworkHelper.isNetWork(ctx)) showNoNetworkMessage()
            else{
                if (sp.user?.isUserPremium == false) {
                    showLimitMessage()
                    return
                }
                showLoadingMessage()
            }
        }

    }

    /**
     * Hides the spinner and explain button and shows only the pane of currentClickedMode.
     */
    private fun showLoadingState()  = with(binding){
        loadingView.isVisible = false
        btnExplainWord.isVisible = false
        if (currentClickedMode == 0) {
            contentExplainCorrect.isVisible = true
            contentExplainComeback.isVisible = false
        } else {
            contentExplainCorrect.isVisible = false
            contentExplainComeback.isVisible = true
        }
    }

    /**
     * Does nothing until setupAdapter has created ttsManager.
     */
    private fun speakText(text: String, isLongClick: Boolean) {
        ttsManager?.speak(text, isLongClick)
    }

    /**
     * FragmentManager throws IllegalStateException when a dialog is shown after state was saved;
     * the toast asks the user to retry instead of crashing.
     */
    private fun showSheet(dialog: BaseBottomSheetDF) {
        try {
            dialog.show(childFragmentManager, dialog.tag)
        } catch (e: IllegalStateException) {
            context?.let { ctx ->
                Toast.makeText(ctx, ctx.resources.getString(R.string.home_window_busy_retry), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    /**
     * Lets the host restore whether the right tab was already clicked, which decides when
     * lookupCount is raised.
     */
    fun setRightPlayed(isRightPlayed: Boolean) {
        this.isRightComponentClick = isRightPlayed
    }

    /**
     * Read only during onViewCreated, so a word set later is not bound until the view is created
     * again.
     */
    fun setWord(word: Word?) {
        this.word = word
    }

    fun setVisibleWord(visibleWord: Boolean) {
        this.isVisibleWord = visibleWord
    }

    fun setLeftPlayed(isLeftPlayed: Boolean) {
        this.isLeftComponentClick = isLeftPlayed
    }

    /**
     * Returns the injected context, not Fragment.getContext.
     */
    fun getAttachedContext(): Context? {
        return context
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun setWordIndex(wordIndex: Int) {
        this.wordIndex = wordIndex
    }

    /**
     * Must be called before onViewCreated, where the observer is attached.
     */
    fun setViewModel(viewModel: DictionaryViewModel?) {
        this.dictionaryViewModel = viewModel
    }

    /**
     * Decides for which indices a left tab click may send a request; see leftComponentClickedMap.
     */
    fun setLeftPlayedByIndex(leftPlayedByIndex: Map<Int, Boolean>) {
        this.leftComponentClickedMap = leftPlayedByIndex
    }

    fun setRightPlayedByIndex(rightPlayedByIndex: Map<Int, Boolean>) {
        this.rightComponentClickedMap = rightPlayedByIndex
    }
}

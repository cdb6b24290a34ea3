/*
 * Shows one German–German dictionary entry with its forms, synonyms, word family, meanings and a
 * two-tab panel for a remote explanation or example. onViewCreated builds the examples adapter,
 * binds the word and then observes the view model's gptResponse. A tab click calls
 * requestExplanation, which either asks the view model or posts null itself. The observer sends
 * every value to handleResponse, which shows the text or an error or upgrade message. The tabs
 * share tabIndex, position, the loaded and text maps, and the lookup count kept in preferences;
 * meanings fall back to an online translation when the entry has none.
 */
package mobi.belmevex.easygerman.fragment.vocabulary

import adapter.ExamplesAdapter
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
import mobi.belmevex.easygerman.util.app.ViewAnimator
import databinding.DeDeVocabularyBinding
import app.ui.toSpannedHtml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.listener.TextSelectCallback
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

class DeDeVocabularyFragment : BaseFragment() {
    private var _binding: DeDeVocabularyBinding? = null
    var mContext: Context? = null

    var word: Word? = null
    var searchText: String? = null

    private var ttsHelper: SpeakTextHelper? = null
    var viewModel: DictionaryViewModel? = null

    /**
     * Holds the coroutine that writes a received result into the panel; a new tab request cancels
     * it while it is still active, and onDestroy cancels it too.
     */
    private var requestJob: Job? = null

    // 0 for btnExplain, 1 for btnExample
    private var tabIndex = 0
    /**
     * Key for loadedExplain, loadedExample, explainText and exampleText; each of these maps is
     * replaced by a single-entry map, so only one position is remembered at a time.
     */
    var position = 0
    var expandedExplain = false
    var expandedExample = false
    var translationEnabled = false
    private var adapter: ExamplesAdapter? = null
    var listener: TextSelectCallback? = null
    /**
     * Set false when a tab request starts and true when the observer receives a value.
     */
    private var loadingEnabled = true
    /**
     * Set true on the first request and never reset; until then the observer ignores gptResponse
     * values, such as one the LiveData already holds when observation begins.
     */
    private var isLookupRequested = false

    /**
     * For the current position, a missing key makes a tab click stop after clearing the results,
     * false means no request has been sent yet, and true means one has.
     */
    var loadedExplain: Map<Int, Boolean> = mapOf()
    var loadedExample: Map<Int, Boolean> = mapOf()

    /**
     * Last received text per tab, written by showExplain and read when a tab is opened again.
     */
    private var explainText: Map<Int, String> = mapOf()
    private var exampleText: Map<Int, String> = mapOf()

    /**
     * Hides the explanation panel when the remote flag dict.explain is true; a missing config or
     * flag leaves it visible.
     */
    private fun updateExplainVisibility() {
        val remoteFeatureConfig = RemoteConfigFeatureManager.config
        if (remoteFeatureConfig?.dict?.explain == true) {
            binding.layoutGptExplain.visibility = View.GONE
        } else {
            binding.layoutGptExplain.visibility = View.VISIBLE
        }
    }

    /**
     * Returns without an adapter if context, preferences or activity are missing, in which case
     * the later setData calls in bindWord and requestTranslation reach a null adapter and are
     * dropped. Any earlier TTS helper is shut down before a new one replaces it.
     */
    private fun setupAdapter() {
        val localContext = mContext ?: return
        preferenceHelper ?: return
        activity ?: return
        ttsHelper?.shutdown()
        ttsHelper = SpeakTextHelper(localContext)
        adapter =
            ExamplesAdapter(preferenceHelper, searchText ?: "", {
                logEvent("dict_word_more_example", "", "")
            }, { text, isLongClick ->
                speakText(text, isLongClick)
            }, object : TextSelectCallback {
                override fun onTextSelected(str: String) {
                    listener?.onTextSelected(str)
                }
            })

        val linearLayoutManager = LinearLayoutManager(mContext)
        binding.apply {
            rvMeans.layoutManager = linearLayoutManager
            rvMeans.adapter = adapter
        }
    }

    /**
     * Joins all non-empty families into one line of clickable words. E.g. families
     * [["Haus","Häuser"], [], ["hausen"]] give "<prefix>: Haus, Häuser, hausen"; the empty family
     * adds no separator because hasWords only turns true once a family has words.
     */
    private fun bindWordFamily(binding: DeDeVocabularyBinding, word: Word?) {
        val wordFamilyData = word?.wordFamily
        if (wordFamilyData.isNullOrEmpty()) {
            binding.layoutWordFamily.visibility = View.GONE
            return
        }

        val relatedPrefix = mContext?.getString(R.string.related_word_family) ?: "Related"
        val related = SpannableStringBuilder("$relatedPrefix: ")
        var hasWords = false

        wordFamilyData.forEach { family ->
            val words = family.content
            if (words.isNotEmpty()) {
                if (hasWords) {
                    related.append(", ")
                }
                hasWords = true

                words.forEachIndexed { index, currentWord ->
                    if (index > 0) {
                        related.append(", ")
                    }
                    // start and end are taken around the append so the span covers exactly this
                    // word; SPAN_EXCLUSIVE_EXCLUSIVE keeps separators appended later out of it.
                    val start = related.length
                    related.append(currentWord)
                    val end = related.length
                    related.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            listener?.onTextSelected(currentWord)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            mContext?.let { ctx ->
                                ds.color = ContextCompat.getColor(ctx, R.color.blue_9DBAFA)
                            }
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // A list made only of empty families ends here with the section hidden.
        if (!hasWords) {
            binding.layoutWordFamily.visibility = View.GONE
            return
        }

        binding.layoutWordFamily.visibility = View.VISIBLE
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvWordFamily.movementMethod = LinkMovementMethod.getInstance()
        binding.tvWordFamily.text = related
    }

    /**
     * show throws IllegalStateException when the fragment manager can no longer commit, e.g. after
     * state has been saved; that case becomes a short toast instead of a crash.
     */
    private fun showSheet(bottomSheetDF: BaseBottomSheetDF) {
        try {
            bottomSheetDF.show(childFragmentManager, bottomSheetDF.tag)
        } catch (_: IllegalStateException) {
            mContext?.let {
                Toast.makeText(
                    it,
                    it.resources.getString(R.string.unable_to_show_sheet_right_now_please_try_again_),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun speakText(strText: String, isLongClick: Boolean) {
        ttsHelper?.speak(strText, isLongClick)
    }

    /**
     * The target view is picked by tabIndex when the result arrives, so switching tabs during a
     * request places the text under the newly selected tab. The text is cached under the current
     * position; a null result is dropped and leaves the view unchanged.
     */
    private fun showExplain(explain: String?) {
        if (explain == null) {
            return
        }
        if (tabIndex == 0) {
            explainText = mapOf(position to explain)
            binding.tvExplain.text = explain
            binding.root.requestLayout()
        } else {
            exampleText = mapOf(position to explain)
            binding.tvExample.text = explain
            binding.root.requestLayout()
        }
    }

    /**
     * Hides and empties both result views; each tab handler calls this before deciding what to
     * show.
     */
    private fun clearResults() {
        binding.apply {
            tvExplain.text = ""
            tvExample.text = ""
            tvExplain.visibility = View.GONE
            tvExample.visibility = View.GONE
        }
    }

    /**
     * Throws NullPointerException whenever _binding is null, that is before onCreateView or after
     * onDestroy.
     */
    private val binding: DeDeVocabularyBinding
        get() = _binding!!

    /**
     * isLookupRequested is set before any check so that the null posted by the early exits also
     * reaches handleResponse, which turns it into a connection error, upgrade message or error
     * text. Missing preferences, an empty query, a query over 30 characters, a missing token or a
     * missing language all end in that null.
     */
    private fun requestExplanation(wordQuery: String?, language: String?) {
        isLookupRequested = true
        val localPreferenceHelper = preferenceHelper
        if (localPreferenceHelper == null || wordQuery.isNullOrEmpty()) {
            viewModel?.gptResponse?.postValue(null)
            return
        }

        val rememberToken = localPreferenceHelper.getUser()?.rememberToken
        if (rememberToken == null || language == null || wordQuery.length > 30) {
            viewModel?.gptResponse?.postValue(null)
            return
        }

        // Non-premium users get a request only while the stored lookup count is below 2; a missing
        // count is treated as 2 and blocks. E.g. count 1 sends the request, count 2 posts null.
        if (preferenceHelper?.getUser()?.isUserPremium == true || (preferenceHelper?.getLookupCount() ?: 2) < 2) {
            viewModel?.requestGpt(wordQuery, rememberToken, language)
        } else {
            viewModel?.gptResponse?.postValue(null)
        }
    }

    /**
     * Used when the entry has no meanings: calls WordTranslator.translate with source and target
     * both "de" on the IO dispatcher and, if a result comes back, replaces the adapter data with
     * that single meaning on the main thread. Without network, context, searchText or preferences
     * nothing happens.
     */
    private fun requestTranslation() {
        val localContext = mContext ?: return
        if (searchText == null || preferenceHelper == null || !NetworkHelper.isNetWork(localContext)) {
            return
        }

        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val translationData = WordTranslator.translate("de", "de", searchText)
                translationData?.let {
                    val means = mutableListOf(Word.Mean(it, null, null))
                    withContext(Dispatchers.Main) {
                        adapter?.setData(means)
                    }
                }
            }
        }
    }

    /**
     * Called when a response arrives: hides the spinner and upgrade button and shows only the text
     * view of the active tab.
     */
    private fun showLoading() {
        binding.apply {
            progressLoading.visibility = View.GONE
            btnUpgrade.visibility = View.GONE
            if (tabIndex == 0) {
                tvExplain.visibility = View.VISIBLE
                tvExample.visibility = View.GONE
            } else {
                tvExplain.visibility = View.GONE
                tvExample.visibility = View.VISIBLE
            }
        }
    }

    private fun bindWord() {
        val binding = this.binding
        val wordValue = word?.word

        // The translate button is hidden for a missing word, a word over 30 characters or disabled
        // translation; otherwise it shows unless the current language code is "vi".
        if (wordValue == null || wordValue.length > 30 || !translationEnabled) {
            binding.btnTranslate.isVisible = false
        } else {
            binding.btnTranslate.isVisible = preferenceHelper?.getCurrentLanguageCode() != "vi"
        }

        // adjN holds the singular and plural forms; the layoutPlural visibility set first is
        // overridden by the sn check below.
        val adjN = word?.adjN
        if (adjN != null) {
            binding.layoutPlural.visibility = View.VISIBLE

            val si = adjN.si
            if (si != null && !si.equals("")) {
                binding.layoutSi.visibility = View.VISIBLE

                if (mContext != null) {
                    // mContext was checked just above, so the elvis only narrows the type; if it
                    // ever fired it would end bindWord entirely and skip every later section.
                    binding.tvSi.text = adjN.si.getContent(mContext ?: return).toSpannedHtml()
                } else {
                    binding.tvSi.visibility = View.GONE
                }
            } else {
                binding.layoutSi.visibility = View.GONE
            }

            val sn = adjN.sn
            if (sn == null) {
                binding.layoutPlural.visibility = View.GONE
            } else {
                binding.layoutPlural.visibility = View.VISIBLE

                if (mContext != null) {
                    val spanned = adjN.sn.getContent(mContext ?: return).toSpannedHtml()
                    // An empty plural rendering hides the plural row instead of showing an empty
                    // label; the speaker button reads the raw sn.w, not the rendered HTML.
                    if (spanned.isNotEmpty()) {
                        binding.tvPlural.text = spanned
                        binding.ivSoundPlural.setSpeakButton(sn.w, ::speakText)
                    } else {
                        binding.layoutPlural.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.layoutSi.visibility = View.GONE
            binding.layoutPlural.visibility = View.GONE
        }

        // Synonyms are flattened across content entries and their nested syno lists, deduplicated,
        // trimmed and stripped of blanks. E.g. syno [["gut","schön"],["gut"]] gives
        // ["gut","schön"]; a null result or empty list hides the section.
        val snymWordList = word?.snymWord?.let { list ->
            val flatList = list.flatMap { it.content ?: emptyList() }
            val synoList = flatList.flatMap { it.syno?.flatten() ?: emptyList() }
            val distinctList = synoList.distinct()
            distinctList.map { it.trim() }
                .filter { it.isNotEmpty() }
        }

        if (snymWordList.isNullOrEmpty()) {
            binding.layoutSynonym.visibility = View.GONE
        } else {
            binding.layoutSynonym.visibility = View.VISIBLE
            binding.tvSynonymWord.setClickableWords(snymWordList) { listener?.onTextSelected(it) }
        }

        bindWordFamily(binding, word)

        // Means from every content entry are merged into one list, and an entry whose means is
        // null is skipped via return@forEach. Only null or empty contents trigger the online
        // translation; contents that exist but carry no means leave the adapter with an empty
        // list.
        val wordMean = word?.contents
        val meanList = mutableListOf<Word.Mean>()
        if (wordMean != null) {
            if (wordMean.size > 0) {
                wordMean.forEach {
                    meanList.addAll(it.means ?: return@forEach)
                }
                adapter?.setData(meanList)
            } else {
                requestTranslation()
            }
        } else {
            requestTranslation()
        }

        val wordText = word?.wordWithGenus
        // Title and question need both the genus form and a context; otherwise they keep their
        // layout text.
        if (wordText != null && mContext != null) {
            binding.apply {
                tvWordTitle.text = String.format("%s", wordText + " " + mContext!!.resources.getString(R.string.is_grammar))
                tvQuestion.text = String.format("%s", mContext!!.resources.getString(R.string.is_it_a_noun) + " " + wordText + "?")
            }
        }

        updateExplainVisibility()

        // The upgrade sheet opens only if remote config has a visible premium tab for this user's
        // plan; otherwise a toast says the feature is unavailable.
        binding.btnUpgrade.setOnClickListener { view ->
            ViewAnimator.animatePress(view, {
                logEvent("popup_upgrade_chat_gpt_ok", "", "")

                val isUserPremium = preferenceHelper?.getUser()?.isUserPremium == true
                val isUserPremiumAi = preferenceHelper?.getUser()?.isUserPremiumAi() == true
                if (!RemoteConfigFeatureManager.hasVisiblePremiumTab(isUserPremium, isUserPremiumAi)) {
                    Toast.makeText(mContext, R.string.feature_not_available, Toast.LENGTH_SHORT).show()
                    return@animatePress
                }
                showSheet(PremiumBSDF())
            }, 0.96f)
        }

        val word = word?.word
        binding.btnExplain.setOnClickListener { view ->
            ViewAnimator.animatePress(view, {
                // The click is dropped when context or preferences are missing or when
                // ensureSignedIn() returns true.
                if (mContext == null || preferenceHelper == null || ensureSignedIn()) {
                    return@animatePress
                }

                tabIndex = 0
                expandedExplain = true
                view.background = ContextCompat.getDrawable(mContext!!, R.drawable.bg_tab_selected_left)
                binding.btnExample.background = null
                binding.tvUsageCount.visibility = if (preferenceHelper?.getUser()?.isUserPremium == true) View.GONE else View.VISIBLE

                val seenCount = preferenceHelper?.getLookupCount()
                // Only a user whose isUserPremium is false, not a missing user, with more than 2
                // lookups gets the upgrade message here. A count of exactly 2 passes this check
                // and is stopped in requestExplanation, which posts null and so leads to the
                // upgrade message through handleResponse.
                if (preferenceHelper?.getUser()?.isUserPremium == false && seenCount != null && seenCount > 2) {
                    binding.tvUsageCount.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.btnUpgrade.visibility = View.VISIBLE
                    binding.tvExplain.visibility = View.VISIBLE
                    binding.tvExample.visibility = View.GONE
                    binding.tvExample.text = ""
                    binding.tvExplain.text = mContext?.resources?.getString(R.string.please_upgrade_plan_to_continue_using_chat_gpt)
                    binding.layoutResult.visibility = View.VISIBLE
                    return@animatePress
                }

                clearResults()

                // When position is absent from the map the results stay cleared and nothing is
                // requested.
                if (word == null || !loadedExplain.containsKey(position)) {
                    return@animatePress
                }

                if (loadedExplain.get(position) == false) {
                    // Cancelling keeps a pending result of an earlier request from being written
                    // while the new one loads.
                    requestJob?.takeIf { it.isActive }?.cancel()
                    loadingEnabled = false
                    binding.layoutResult.visibility = View.VISIBLE
                    binding.progressLoading.visibility = View.VISIBLE
                    // Search mode 0 asks in the current app language code, defaulting to "vi"; any
                    // other mode asks in "de".
                    val language = if (preferenceHelper != null && preferenceHelper?.getSearchingMode() == 0) preferenceHelper?.getCurrentLanguageCode() ?: "vi" else "de"
                    requestExplanation(this@DeDeVocabularyFragment.word?.wordWithGenus, language)
                    loadedExplain = mapOf(position to true)

                    // A lookup is counted only when the other tab was already opened: with count
                    // 0, opening Explain first adds nothing, and opening Example afterwards raises
                    // it to 1 and shows "1/2". seenCount is the value read before this request.
                    if (preferenceHelper?.getUser()?.isUserPremium == false && expandedExample) {
                        if (seenCount != null) {
                            preferenceHelper?.setLookupCount(seenCount + 1)
                            binding.tvUsageCount.text = String.format("%s", (preferenceHelper?.getLookupCount() ?: 2).toString() + "/2")
                        }
                    }
                } else {
                    binding.tvExplain.visibility = View.VISIBLE
                    binding.tvExample.visibility = View.GONE

                    // On a tab opened again, cached text is shown if present; otherwise the checks
                    // run in order: no network, then non-premium user, then a generic error.
                    if (explainText.containsKey(position)) {
                        val explain = explainText[position] ?: return@animatePress
                        binding.tvExplain.text = explain
                    } else {
                        if (!NetworkHelper.isNetWork(mContext)) {
                            showConnectionError()
                            return@animatePress
                        }

                        if (preferenceHelper?.getUser()?.isUserPremium == false) {
                            showPremiumPrompt()
                            return@animatePress
                        }

                        showErrorMessage()
                    }
                }
            }, 0.96f)
        }

        // Works like the Explain handler for the example tab, with the same sign-in guard, quota
        // check, loaded-map logic and lookup counting, but the request language is fixed to "de"
        // and text goes to tvExample.
        binding.btnExample.setOnClickListener { view ->
            ViewAnimator.animatePress(view, {
                if (mContext == null || preferenceHelper == null || ensureSignedIn()) {
                    return@animatePress
                }

                tabIndex = 1
                expandedExample = true
                view.background = ContextCompat.getDrawable(mContext!!, R.drawable.bg_tab_selected_right)
                binding.btnExplain.background = null
                binding.tvUsageCount.visibility = if (preferenceHelper?.getUser()?.isUserPremium == true) View.GONE else View.VISIBLE

                val seenCount = preferenceHelper?.getLookupCount()
                if (preferenceHelper?.getUser()?.isUserPremium == false && seenCount != null && seenCount > 2) {
                    binding.tvUsageCount.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.btnUpgrade.visibility = View.VISIBLE
                    binding.tvExplain.visibility = View.GONE
                    binding.tvExample.visibility = View.VISIBLE
                    binding.tvExplain.text = ""
                    binding.tvExample.text = mContext?.resources?.getString(R.string.please_upgrade_plan_to_continue_using_chat_gpt)
                    binding.layoutResult.visibility = View.VISIBLE
                    return@animatePress
                }

                clearResults()

                if (word == null || !loadedExample.containsKey(position)) {
                    return@animatePress
                }

                if (loadedExample.get(position) == false) {
                    requestJob?.takeIf { it.isActive }?.cancel()
                    loadingEnabled = false
                    binding.layoutResult.visibility = View.VISIBLE
                    binding.progressLoading.visibility = View.VISIBLE
                    requestExplanation(this@DeDeVocabularyFragment.word?.wordWithGenus, "de")
                    loadedExample = mapOf(position to true)

                    // Mirrors the counting above: this tab adds a lookup only if Explain was
                    // already opened for the word.
                    if (preferenceHelper?.getUser()?.isUserPremium == false && expandedExplain) {
                        if (seenCount != null) {
                            preferenceHelper?.setLookupCount(seenCount + 1)
                            binding.tvUsageCount.text = String.format("%s", (preferenceHelper?.getLookupCount() ?: 2).toString() + "/2")
                        }
                    }
                } else {
                    binding.tvExplain.visibility = View.GONE
                    binding.tvExample.visibility = View.VISIBLE

                    if (exampleText.containsKey(position)) {
                        val example = exampleText[position] ?: return@animatePress
                        binding.tvExample.text = example
                    } else {
                        if (!NetworkHelper.isNetWork(mContext)) {
                            showConnectionError()
                            return@animatePress
                        }

                        if (preferenceHelper?.getUser()?.isUserPremium == false) {
                            showPremiumPrompt()
                            return@animatePress
                        }

                        showErrorMessage()
                    }
                }
            }, 0.96f)
        }
    }

    /**
     * Both error helpers write into tvExplain and hide tvExample whichever tab is active.
     */
    private fun showErrorMessage() {
        binding.apply {
            tvUsageCount.visibility = View.GONE
            progressLoading.visibility = View.GONE
            btnUpgrade.visibility = View.GONE
            tvExplain.visibility = View.VISIBLE
            tvExample.visibility = View.GONE
            mContext?.let { localContext ->
                tvExplain.text = localContext.resources.getString(R.string.something_went_wrong)
            }
        }
    }

    private fun showConnectionError() {
        binding.apply {
            tvUsageCount.visibility = View.GONE
            progressLoading.visibility = View.GONE
            btnUpgrade.visibility = View.GONE
            tvExplain.visibility = View.VISIBLE
            tvExample.visibility = View.GONE
            mContext?.let { localContext ->
                tvExplain.text = localContext.resources.getString(R.string.no_internet_connection)
            }
        }
    }

    /**
     * The upgrade message goes into the active tab's view and empties the other one.
     */
    private fun showPremiumPrompt() {
        binding.apply {
            tvUsageCount.visibility = View.GONE
            progressLoading.visibility = View.GONE
            btnUpgrade.visibility = View.VISIBLE
            if (tabIndex == 0) {
                tvExample.visibility = View.GONE
                tvExample.text = ""
                tvExplain.visibility = View.VISIBLE
                mContext?.let { localContext ->
                    tvExplain.text = localContext.resources.getString(R.string.please_upgrade_plan_to_continue_using_chat_gpt)
                }
            } else {
                tvExplain.visibility = View.GONE
                tvExplain.text = ""
                tvExample.visibility = View.VISIBLE
                mContext?.let { localContext ->
                    tvExample.text = localContext.resources.getString(R.string.please_upgrade_plan_to_continue_using_chat_gpt)
                }
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner ends the observation when the view is destroyed; both
     * tabIndex branches call handleResponse the same way.
     */
    private fun observeResult() {
        viewModel?.gptResponse?.let { liveData ->
            liveData.observe(viewLifecycleOwner) { it ->
                if (!isLookupRequested) return@observe
                loadingEnabled = true
                if (tabIndex == 0) {
                    handleResponse(it)
                } else {
                    handleResponse(it)
                }
            }
        }
    }

    /**
     * Returns early without context or preferences. A non-null response is shown through a
     * main-thread coroutine kept in requestJob, so a new tab request can cancel it before it runs.
     * Null means no result: missing network gives the connection error, a non-premium user the
     * upgrade message, anything else, including a missing user, the generic error.
     */
    private fun handleResponse(m: GPTResponse?) {
        val localContext = mContext ?: return
        preferenceHelper ?: return

        if (m != null) {
            showLoading()
            // This scope is not tied to the fragment lifecycle; onDestroy cancels the job it
            // creates.
            requestJob = CoroutineScope(Dispatchers.Main).launch {
                showExplain(m.result)
            }
            return
        }

        if (!NetworkHelper.isNetWork(localContext)) {
            showConnectionError()
            return
        }

        if (preferenceHelper?.getUser()?.isUserPremium == false) {
            showPremiumPrompt()
            return
        }

        showErrorMessage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the container adds the returned root itself.
        _binding = DeDeVocabularyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The current TTS helper is released here, when the fragment is destroyed; a replaced one
        // is released in setupAdapter.
        ttsHelper?.shutdown()
        _binding = null
        requestJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupAdapter must run before bindWord, which hands meanings to the adapter, and
        // observeResult needs viewLifecycleOwner, which is available from this callback on.
        setupAdapter()
        bindWord()
        observeResult()
    }
}

/*
 * Shows one dictionary entry for a German word and lets the user ask for an AI explanation of it,
 * either in German or in the user's current language. onViewCreated sets up the examples list,
 * then binds the header, singular and plural, synonyms, related words and meanings, and then
 * starts observing the view model's gptResponse. The two tab buttons check the free-use count and
 * call fetchWordInfo. The observer then sends each response through handleGptResponse into
 * per-word caches and the two explanation text views. Tab clicks only fetch or show anything when
 * viLoaded or deLoaded already holds an entry for wordIndex.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import mobi.belmevex.easygerman.listener.TextSelectCallback
import databinding.DeViVocabularyBinding
import app.ui.toSpannedHtml
import java.util.Locale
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
import mobi.belmevex.easygerman.model.offline_dictionary.AdjN
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.exts.setClickableWords
import mobi.belmevex.easygerman.util.exts.setSpeakButton
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.util.word.WordTranslator
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel
import mobi.belmevex.easygerman.util.SpeakTextHelper

/**
 * Every method here reads the private context field, not the fragment's own context, so setContext
 * must be called before onViewCreated or most binding steps return early.
 */
class DeViVocabularyFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; getBinding throws outside that window.
     */
    private var binding: DeViVocabularyBinding? = null

    private var speechHelper: SpeakTextHelper? = null
    /**
     * Filled only by setContext; while it is null, setupAdapter, the tab handlers and the text
     * lookups all skip their work.
     */
    private var context: Context? = null
    var viewModel: DictionaryViewModel? = null
    var word: Word? = null
    /**
     * Key into viLoaded, deLoaded and both explanation caches; each of those maps holds at most
     * this one key after a fetch or an answer.
     */
    var wordIndex: Int = 0
    /**
     * Each flag is set by its own tab and read by the other tab to decide whether a fetch counts
     * against the free lookup count.
     */
    var viClicked = false
    var deClicked = false
    /**
     * Highlighted in the examples adapter, and used as the source text when the entry has no
     * meanings of its own.
     */
    var currentWord: String? = null
    var clickListener: TextSelectCallback? = null
    private var adapter: ExamplesAdapter? = null
    /**
     * Holds the coroutine that writes an answer into the views, so onDestroy can cancel it.
     */
    private var job: Job? = null
    private var canFetch: Boolean = true
    /**
     * Stays false until this fragment starts its first fetch, so the observer ignores any value
     * the view model already held.
     */
    private var isLookupRequested = false
    /**
     * 0 means the Vi tab and 1 means the De tab; showLoadingState and showPremiumLimit use it to
     * choose which text view to show.
     */
    private var selectedTab = 0

    private fun getBinding(): DeViVocabularyBinding = binding!!

    /**
     * Needs the context field and preferenceHelper; without either, no adapter is attached and
     * later setData calls on adapter do nothing.
     */
    private fun setupAdapter() {
        val c = context ?: return
        val s = preferenceHelper ?: return
        if (activity == null) return
        // The speech helper is created here and shut down in onDestroy; onSpeak does nothing until
        // it exists.
        speechHelper = SpeakTextHelper(c, ::onSpeechDone)
        adapter = ExamplesAdapter(
            s,
            currentWord ?: "",
            onMoreExample,
            onSpeak,
            onWordClick
        )
        val manager = LinearLayoutManager(c)
        val b = getBinding()
        b.recyclerView.layoutManager = manager
        b.recyclerView.adapter = adapter
    }
    private fun onSpeechDone() = Unit

    private val onMoreExample: () -> Unit = {
        logEvent("dict_word_more_example", "", "")
    }

    private val onSpeak: (String, Boolean) -> Unit = { text, isLongClick ->
        speechHelper?.speak(text, isLongClick)
    }

    private val onWordClick = object : TextSelectCallback {
        override fun onTextSelected(text: String) {
            clickListener?.onTextSelected(text)
        }
    }

    /**
     * The explain block is hidden when the remote flag is true, and shown when it is false or when
     * no config has loaded.
     */
    private fun updateExplainVisibility() {
        val isExplain = RemoteConfigFeatureManager.config?.dict?.explain == true
        getBinding().layoutExplain.visibility = if (isExplain) View.GONE else View.VISIBLE
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun getFragmentContext(): Context? = context

    /**
     * Builds "prefix: a, b, c" with one clickable, underlined span per word, and passes a tapped
     * word to clickListener. Family items with no words add nothing. For example, items [a, b],
     * [], [c] give "Related: a, b, c".
     */
    private fun bindRelatedWords(binding: DeViVocabularyBinding, word: Word?) {
        val wordFamily = word?.wordFamily.orEmpty()
        if (wordFamily.isNotEmpty() != true) {
            binding.layoutRelated.visibility = View.GONE
            return
        }

        // Falls back to the literal "Related" when the context field is null.
        val prefix = context?.getString(R.string.relative_word) ?: "Related"
        val builder = SpannableStringBuilder("$prefix: ")

        var hasAnyVisibleWord = false

        wordFamily.forEach { familyItem ->
            val words = familyItem.content
            if (words.isNullOrEmpty()) return@forEach

            // The separator between groups is added only after some earlier group has produced
            // words, so a leading empty group leaves no stray comma.
            if (hasAnyVisibleWord) builder.append(", ")

            words.forEachIndexed { index, w ->
                if (index > 0) builder.append(", ")

                val start = builder.length
                builder.append(w)
                val end = builder.length

                // EXCLUSIVE_EXCLUSIVE keeps the span from growing over the ", " that is appended
                // right after it.
                builder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clickListener?.onTextSelected(w)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            context?.let {
                                ds.color = ContextCompat.getColor(it, R.color.color_primary)
                            }
                        }
                    },
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            hasAnyVisibleWord = true
        }

        if (hasAnyVisibleWord) {
            binding.layoutRelated.visibility = View.VISIBLE
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
            binding.tvRelated.movementMethod = LinkMovementMethod.getInstance()
            binding.tvRelated.text = builder
        } else {
            binding.layoutRelated.visibility = View.GONE
        }
    }

    /**
     * FragmentManager.show throws IllegalStateException when the state is already saved; this
     * catches it and shows a retry toast.
     */
    private fun showBottomSheet(bottomSheetDF: BaseBottomSheetDF) {
        try {
            bottomSheetDF.show(childFragmentManager, bottomSheetDF.tag)
        } catch (e: IllegalStateException) {
            context?.let {
                Toast.makeText(it, it.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Opens the premium sheet only if remote config shows a premium tab for this user's plan;
     * otherwise it shows a limit-reached toast.
     */
    private fun showGptPremiumPopup() {
        logEvent("popup_upgrade_chat_gpt_ok", "", "")
        val isPremium = preferenceHelper?.getUser()?.isUserPremium() ?: false
        val isAi = preferenceHelper?.getUser()?.isUserPremiumAi() ?: false
        if (!RemoteConfigFeatureManager.hasVisiblePremiumTab(isPremium, isAi)) {
            Toast.makeText(
                context,
                R.string.word_explain_limit_reached,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            showBottomSheet(PremiumBSDF())
        }
    }

    /**
     * Selects the German tab. A free user whose lookup count is above 2 gets the limit message at
     * once. Otherwise the text views are cleared, and the method either fetches the German
     * explanation (first time for this word) or shows the cached one.
     */
    private fun onDeClick(binding: DeViVocabularyBinding) {
        val c = context ?: return
        val s = preferenceHelper ?: return
        // A true result from ensureSignedIn ends the click before any state changes.
        if (ensureSignedIn()) return
        selectedTab = 1
        deClicked = true
        binding.btnDe.background = ContextCompat.getDrawable(c, R.drawable.button_gradient_bg)
        binding.btnVi.background = null
        binding.tvFreeLimit.visibility = if (s.getUser()?.isUserPremium() == true) View.GONE else View.VISIBLE
        val usageCount = s.getLookupCount()
        val user = s.getUser()
        if (usageCount != null && user != null) {
            // Free users get at most two explanations
            if (!user.isUserPremium() && usageCount > 2) {
                binding.tvFreeLimit.visibility = View.GONE
                binding.layoutLoading.visibility = View.GONE
                binding.btnUpdate.visibility = View.VISIBLE

                binding.tvExplainVi.visibility = View.GONE
                binding.tvExplainDe.visibility = View.VISIBLE
                binding.tvExplainVi.text = ""
                binding.tvExplainDe.text = c.resources.getString(R.string.str_limit)
                binding.layoutContent.visibility = View.VISIBLE
                return
            }
        }
        clearTexts()
        // If deLoaded has no entry for wordIndex, the click ends here with both text views cleared
        // and hidden.
        if (word?.word != null && deLoaded.containsKey(wordIndex)) {
            if (deLoaded[wordIndex] == false) {
                canFetch = false
                binding.layoutContent.visibility = View.VISIBLE
                binding.layoutLoading.visibility = View.VISIBLE
                fetchWordInfo(word?.wordWithGenus, Locale.GERMAN.language)
                // Replaces the whole map with this single entry, so a second click shows the cache
                // instead of fetching again.
                deLoaded = mapOf(wordIndex to true)
                if (preferenceHelper?.getUser()?.isUserPremium() == false) {
                    // The count goes up only when the Vi tab was also opened. For example, a count
                    // of 0, then Vi, then De stores 1 and shows "1/2".
                    if (viClicked && (usageCount != null)) {
                        preferenceHelper?.setLookupCount(usageCount + 1)
                        binding.tvFreeLimit.text = "%s".format(
                            "${
                                preferenceHelper?.getLookupCount() ?: 2
                            }/2"
                        )
                    }
                }
            } else {
                showDeExplanation(binding)
            }
        }
    }

    /**
     * Mirrors onDeClick for the Vi tab: it uses the lighter background and requests the
     * explanation in the user's current language instead of German.
     */
    private fun onViClick(binding: DeViVocabularyBinding) {
        val c = context ?: return
        val s = preferenceHelper ?: return
        if (ensureSignedIn()) return
        selectedTab = 0
        viClicked = true
        binding.btnVi.background = ContextCompat.getDrawable(c, R.drawable.button_gradient_bg_light)
        binding.btnDe.background = null

        val isPremium = s.getUser()?.isUserPremium() ?: false
        binding.tvFreeLimit.visibility = if (isPremium) View.GONE else View.VISIBLE
        val usageCount = s.getLookupCount()
        val user = s.getUser()
        if (usageCount != null && user != null) {
            // Free users get at most two explanations
            if (!user.isUserPremium() && usageCount > 2) {
                binding.tvFreeLimit.visibility = View.GONE
                binding.layoutLoading.visibility = View.GONE
                binding.btnUpdate.visibility = View.VISIBLE

                binding.tvExplainVi.visibility = View.VISIBLE
                binding.tvExplainDe.visibility = View.GONE
                binding.tvExplainDe.text = ""
                binding.tvExplainVi.text = c.resources.getString(R.string.str_limit)
                binding.layoutContent.visibility = View.VISIBLE
                return
            }
        }
        clearTexts()
        if (word?.word != null && viLoaded.containsKey(wordIndex)) {
            if (viLoaded[wordIndex] == false) {
                this.canFetch = false
                binding.layoutContent.visibility = View.VISIBLE
                binding.layoutLoading.visibility = View.VISIBLE
                // The language sent is the user's app language, and setExplanation uses it to
                // route any non-German answer to the Vi view.
                fetchWordInfo(word?.wordWithGenus, s.getCurrentLanguageCode())
                viLoaded = mapOf(wordIndex to true)
                if (preferenceHelper?.getUser()?.isUserPremium() == false) {
                    if (deClicked && (usageCount != null)) {
                        preferenceHelper?.setLookupCount(usageCount + 1)
                        binding.tvFreeLimit.text = "%s".format(
                            "${
                                preferenceHelper?.getLookupCount() ?: 2
                            }/2"
                        )
                    }
                }
            } else {
                showViExplanation(binding)
            }
        }
    }

    /**
     * A null result does nothing. A null lang counts as non-German and goes to the Vi view and
     * cache.
     */
    private fun setExplanation(explain: String?, lang: String?) {
        explain?.let {
            val b = getBinding()
            // The answer goes to the tab that asked in its language, whichever tab is selected now.
            if (lang != Locale.GERMAN.language) {
                // Assigning a fresh one-entry map drops explanations cached for any other word
                // index.
                viExplanations = mapOf(wordIndex to it)
                b.tvExplainVi.text = it
            } else {
                deExplanations = mapOf(wordIndex to it)
                b.tvExplainDe.text = it
            }

            // Asks for a new layout so the container resizes to the new text length.
            b.root.requestLayout()
        }
    }

    /**
     * Answers cached per word index, written by setExplanation and read when a tab is opened
     * again.
     */
    private var viExplanations: Map<Int, String?> = mapOf()
    private var deExplanations: Map<Int, String?> = mapOf()

    /**
     * Per-index flag: false means not fetched yet and true means already requested. A missing key
     * makes the tab do nothing.
     */
    var viLoaded: Map<Int, Boolean> = mapOf()
    var deLoaded: Map<Int, Boolean> = mapOf()

    /**
     * Both views end up hidden; the tab handler or the response path decides which one to show
     * again.
     */
    private fun clearTexts() {
        with(getBinding()) {
            tvExplainVi.text = ""
            tvExplainDe.text = ""
            tvExplainVi.visibility = View.GONE
            tvExplainDe.visibility = View.GONE
        }
    }

    /**
     * Shows the cached Vi answer if there is one. Otherwise it explains why there is none,
     * checking no network, then free user, then generic error. A cached null value leaves the
     * existing text in place.
     */
    private fun showViExplanation(binding: DeViVocabularyBinding) {
        binding.tvExplainVi.visibility = View.VISIBLE
        binding.tvExplainDe.visibility = View.GONE
        if (viExplanations.containsKey(wordIndex)) {
            viExplanations[wordIndex]?.let { text ->
                binding.tvExplainVi.text = text
            }
        } else {
            // showNoInternet and showError always write into the Vi view, whichever tab is open.
            if (!NetworkHelper.isNetWork(context)) {
                showNoInternet()
                return
            }
            if (preferenceHelper?.getUser()?.isUserPremium() == false) {
                showPremiumLimit()
                return
            }
            showError()
        }
    }

    private fun showDeExplanation(binding: DeViVocabularyBinding) {
        binding.tvExplainVi.visibility = View.GONE
        binding.tvExplainDe.visibility = View.VISIBLE
        if (deExplanations.containsKey(wordIndex)) {
            deExplanations[wordIndex]?.let { text ->
                binding.tvExplainDe.text = text
            }
        } else {
            if (!NetworkHelper.isNetWork(context)) {
                showNoInternet()
                return
            }
            if (preferenceHelper?.getUser()?.isUserPremium() == false) {
                showPremiumLimit()
                return
            }
            showError()
        }
    }

    /**
     * Click handlers are throttled so that rapid taps do not start repeated lookups or popups.
     */
    private fun setupClicks(): DeViVocabularyBinding = getBinding().apply {
        btnUpdate.setThrottledClickListener {
            showGptPremiumPopup()
        }

        btnVi.setThrottledClickListener {
            onViClick(this@apply)
        }

        btnDe.setThrottledClickListener {
            onDeClick(this@apply)
        }
    }

    /**
     * Asks the view model for an explanation when the user is signed in with a token, the text has
     * 1 to 30 characters and a language is given. Premium users always send. Free users send only
     * while the count is below 2. Every other case sets gptResponse to null, which the observer
     * turns into a no-network, limit or error message.
     */
    private fun fetchWordInfo(wordInfo: String?, language: String?) {
        isLookupRequested = true
        // Only short queries are sent for an explanation; otherwise an empty response is posted
        if (preferenceHelper != null && wordInfo != null && wordInfo != "" && preferenceHelper?.getUser()?.rememberToken != null && language != null
            && (wordInfo.length <= 30)
        ) {
            if (preferenceHelper?.getUser()?.isUserPremium() == true) {
                viewModel?.requestGpt(wordInfo, preferenceHelper?.getUser()?.rememberToken ?: "", language)
            } else {
                // A missing count is treated as 2, so a free user with no stored count is not
                // sent.
                val usageCount = preferenceHelper?.getLookupCount() ?: 2
                if (usageCount < 2) {
                    viewModel?.requestGpt(wordInfo, preferenceHelper?.getUser()?.rememberToken ?: "", language)
                } else {
                    viewModel?.gptResponse?.value = null
                }
            }
        } else {
            viewModel?.gptResponse?.value = null
        }
    }

    /**
     * Fallback for entries with no meanings of their own: if the context, word and preferences
     * exist and the network is up, it translates currentWord from German to the user's language.
     * The result is shown as a single meaning.
     */
    private fun fetchDictionaryMeans() {

        val c = context
        val word = currentWord
        val helper = preferenceHelper

        if (c == null || word == null || helper == null) return

        if (!NetworkHelper.isNetWork(c)) return

        lifecycleScope.launch {
            // The translation runs on the IO dispatcher inside lifecycleScope, so it is cancelled
            // when the fragment is destroyed.
            withContext(Dispatchers.IO) {
                val meanText = WordTranslator.translate(
                    Locale.GERMAN.language,
                    helper.getCurrentLanguageCode(),
                    currentWord
                )
                if (meanText != null) {
                    val means = listOf(
                        Word.Mean(
                            meanText,
                            null,
                            null
                        )
                    )
                    // The adapter must be updated on the main thread; a null translation leaves
                    // the list unchanged.
                    withContext(Dispatchers.Main) {
                        adapter?.setData(means)
                    }
                }
            }
        }
    }

    /**
     * Called when an answer arrives: it hides the spinner and upgrade button and shows only the
     * text view of the selected tab.
     */
    private fun showLoadingState() {
        val b = getBinding()
        b.layoutLoading.visibility = View.GONE
        b.btnUpdate.visibility = View.GONE

        if (selectedTab == 0) {
            b.tvExplainVi.visibility = View.VISIBLE
            b.tvExplainDe.visibility = View.GONE
        } else {
            b.tvExplainVi.visibility = View.GONE
            b.tvExplainDe.visibility = View.VISIBLE
        }
    }

    /**
     * Flattens the meanings of every content block into one list, so the adapter shows them in
     * order. It only goes to the network when the entry has no contents.
     */
    private fun showMeans() {
        val contents = word?.contents
        if (contents?.isNotEmpty() == true) {
            val flattenedMeans = contents.flatMap { it.means.orEmpty() }
            adapter?.setData(flattenedMeans)
        } else {
            fetchDictionaryMeans()
        }
    }

    /**
     * getContent renders with the context field into HTML spans. Without a context, the row stays
     * visible but its text view is hidden, while the speak button still reads plural.w.
     */
    private fun bindPlural(adJN: AdjN?): DeViVocabularyBinding = getBinding().apply {
        val plural = adJN?.sn
        if (plural != null) {
            layoutPlural.visibility = View.VISIBLE
            if (context != null) tvPlural.text = plural.getContent(context!!).toSpannedHtml() else tvPlural.visibility =
                View.GONE
            ivSoundPlural.setSpeakButton(plural.w, onSpeak)
        } else {
            layoutPlural.visibility = View.GONE
        }
    }

    /**
     * Same layout rule as the plural row, without a speak button; the row is hidden when si is
     * null or equals "".
     */
    private fun bindSingular(adJN: AdjN?): DeViVocabularyBinding = getBinding().apply {
        val singular = adJN?.si
        if (singular != null && !singular.equals("")) {
            layoutSingular.visibility = View.VISIBLE
            if (context != null) tvSingular.text = singular.getContent(context!!).toSpannedHtml() else tvSingular.visibility =
                View.GONE
        } else {
            layoutSingular.visibility = View.GONE
        }
    }

    /**
     * Collects synonyms from every content block into one clickable list. toSet removes duplicates
     * before trimming, so entries that differ only in spaces can each appear. Blank entries are
     * dropped.
     */
    private fun bindSynonyms(): DeViVocabularyBinding = getBinding().apply {
        val synonymWords = word?.snymWord
            ?.flatMap { it.content.orEmpty() }
            ?.flatMap { it.syno.orEmpty().flatten() }
            ?.toSet()
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }

        if (!synonymWords.isNullOrEmpty()) {
            layoutSynonyms.visibility = View.VISIBLE
            tvSynonymWord.setClickableWords(synonymWords) { clicked ->
                clickListener?.onTextSelected(clicked)
            }
        } else {
            layoutSynonyms.visibility = View.GONE
        }
    }

    /**
     * Uses the same 30-character limit as fetchWordInfo, so the header shows only for words that
     * can be sent for an explanation.
     */
    private fun bindWordHeader(wordInfo: String?): DeViVocabularyBinding = getBinding().apply {
        if (wordInfo != null && (wordInfo.length <= 30)) layoutWordHeader.visibility = View.VISIBLE else layoutWordHeader.visibility =
            View.GONE
    }

    /**
     * Both strings need wordWithGenus and the context field; if either is missing, the title and
     * question keep their layout text.
     */
    private fun bindGenusTitle(): DeViVocabularyBinding = getBinding().apply {
        word?.let {
            word?.wordWithGenus?.let { wordInfo ->
                context?.let { c ->
                    val article = c.resources.getString(R.string.str_der_die_das)
                    tvWordTitle.text = "%s".format("$wordInfo $article")
                    val question = c.resources.getString(R.string.str_question_mean)
                    tvQuestion.text = "%s".format("$question $wordInfo?")
                }
            }
        }
    }

    private fun bindExplainVisibility(): DeViVocabularyBinding = getBinding().apply {
        updateExplainVisibility()
    }

    /**
     * Binds every section from word. setupClicks runs last, so the tabs only become clickable once
     * the content is in place.
     */
    private fun bindWord() {
        val adJN = word?.adjN
        bindWordHeader(word?.word)
        bindSingular(adJN)
        bindPlural(adJN)
        bindSynonyms()
        bindRelatedWords(getBinding(), word)
        showMeans()
        bindGenusTitle()
        bindExplainVisibility()
        setupClicks()
    }

    /**
     * Hides the counter, spinner and upgrade button, then shows the generic error in the Vi text
     * view.
     */
    private fun showError() {
        val b = getBinding()
        b.tvFreeLimit.visibility = View.GONE
        b.layoutLoading.visibility = View.GONE
        b.btnUpdate.visibility = View.GONE
        b.tvExplainVi.visibility = View.VISIBLE
        b.tvExplainDe.visibility = View.GONE
        context?.let {
            b.tvExplainVi.text = it.resources.getString(R.string.str_error)
        }
    }

    private fun showNoInternet() {
        val b = getBinding()
        b.tvFreeLimit.visibility = View.GONE
        b.layoutLoading.visibility = View.GONE
        b.btnUpdate.visibility = View.GONE
        b.tvExplainVi.visibility = View.VISIBLE
        b.tvExplainDe.visibility = View.GONE
        context?.let {
            b.tvExplainVi.text = it.resources.getString(R.string.str_no_internet)
        }
    }

    /**
     * Puts the limit message and the upgrade button on the selected tab, and clears and hides the
     * other tab's view.
     */
    private fun showPremiumLimit() {
        val b = getBinding()
        b.tvFreeLimit.visibility = View.GONE
        b.layoutLoading.visibility = View.GONE
        b.btnUpdate.visibility = View.VISIBLE
        if (selectedTab == 0) {
            b.tvExplainDe.visibility = View.GONE
            b.tvExplainDe.text = ""
            b.tvExplainVi.visibility = View.VISIBLE
            context?.let {
                b.tvExplainVi.text = it.resources.getString(R.string.str_limit)
            }
        } else {
            b.tvExplainVi.visibility = View.GONE
            b.tvExplainVi.text = ""
            b.tvExplainDe.visibility = View.VISIBLE
            context?.let {
                b.tvExplainDe.text = it.resources.getString(R.string.str_limit)
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    private fun observeGpt() {
        viewModel?.gptResponse?.observe(viewLifecycleOwner) {
            // LiveData sends its last value to a new observer, and this guard drops that value
            // until a fetch has started here.
            if (!isLookupRequested) return@observe
            canFetch = true
            handleGptResponse(it)
        }
    }

    /**
     * A non-null response reveals the selected tab and stores the answer. For null, the reason is
     * chosen in order: no network, then free user (limit), then generic error.
     */
    private fun handleGptResponse(m: GPTResponse?) {
        val c = context ?: return
        preferenceHelper ?: return
        if (m != null) {
            showLoadingState()
            // The stored job lets onDestroy cancel the write; the scope itself is not tied to the
            // fragment's lifecycle.
            job = CoroutineScope(Dispatchers.Main).launch {
                setExplanation(m.result, m.lang)
            }
        } else {
            when {
                !NetworkHelper.isNetWork(c) -> showNoInternet()
                preferenceHelper?.getUser()?.isUserPremium() == false -> showPremiumLimit()
                else -> showError()
            }
        }
    }

    /**
     * Creates the binding that getBinding relies on until onDestroy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeViVocabularyBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Releases the speech engine and the binding, and cancels any pending write of an answer.
     */
    override fun onDestroy() {
        super.onDestroy()
        speechHelper?.shutdown()
        binding = null
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Forces a new layout pass when the fragment becomes visible again.
        getBinding().root.requestLayout()
    }

    /**
     * The order matters: the adapter must exist before bindWord calls setData, and observing
     * starts last, after the click handlers are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        bindWord()
        observeGpt()
    }
}

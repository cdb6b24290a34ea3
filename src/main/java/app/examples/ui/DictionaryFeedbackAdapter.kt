/*
 * Feeds a RecyclerView of dictionary results in which each shown word takes a word row followed by
 * its feedback row, with a related-words row and an optional news row placed through Calc. Callers
 * push words through the update methods. Each one splits the incoming words by the current query
 * into shown words and an "others" list for the related row, and creates an empty feedback preview
 * for each shown word. The feedback methods then patch those previews by word text and notify the
 * matching feedback row. The active list is chosen by lang, so getLanguageListSize and
 * onBindViewHolder must map lang to the same list, and setQuery has to run before the update calls
 * because filtering reads the stored query.
 */
package app.examples.ui

import app.dictionary.Calc
import app.sync.DatabaseDownloader
import app.goethe.Logger2
import mobi.belmevex.easygerman.listener.TextSelectCallback
import app.language.HtmlText
import app.ui.binding.ContentTabsBinding
import app.ui.binding.NewsBinding
import app.ui.binding.RelatedBinding
import app.ui.binding.SearchBarBinding4
import app.ui.list.TtsBaseAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import dictionary.panels.FeedbackViewHolder
import dictionary.panels.NewsViewHolder
import dictionary.panels.RelatedViewHolder
import dictionary.panels.VocabularyViewHolder
import dictionary.panels.ViewParams
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.feedback_dictionary.FeedbackItem
import mobi.belmevex.easygerman.model.feedback_dictionary.FeedbacksPreview
import mobi.belmevex.easygerman.model.feedback_dictionary.ReactFeedbackResponse
import mobi.belmevex.easygerman.model.news.News
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel

/**
 * User actions from the rows are passed on to the constructor lambdas rather than handled here.
 * viewModel goes into each vocabulary row's ViewParams and is also asked to load feedback whenever
 * a word row binds.
 */
class DictionaryFeedbackAdapter(
    private val fragmentManager: FragmentManager,
    private val lifeCycle: Lifecycle,
    private var context: Context,
    private val lang: String,
    private var viewModel: DictionaryViewModel?,
    private val dictionaryHelper: TextSelectCallback?,
    private val wordClickCallBack: ((String) -> Unit)?,
    private val tabVerbConjugationCallBack: () -> Unit,
    private val posFavoriteCallBack: (Int) -> Unit,
    private val relatedCallBack: (String) -> Unit,
    private val sendFeedbackCallBack: (String, String) -> Unit,
    private val editFeedbackCallBack: (FeedbackItem, String, String) -> Unit,
    private val deleteFeedbackCallBack: (String, Int) -> Unit,
    private val likeFeedbackCallBack: (String, Int) -> Unit,
    private val goToFeedbackDetailCallBack: (String) -> Unit,
    private val clickTextSpeakCallback: (String, String) -> Unit,
    private val newsByWordClickCallback: (News) -> Unit,
    registry: ActivityResultRegistry,
    lifecycleOwner: LifecycleOwner
) : TtsBaseAdapter(context, registry, lifecycleOwner) {

    companion object {
        /**
         * These codes come from Calc.ViewType, so they match the values getItemViewType returns
         * through Calc.itemType(...).code().
         */
        private val TYPE_VOCABULARY = Calc.ViewType.VOCABULARY.code()
        private val TYPE_RELATED = Calc.ViewType.RELATED.code()
        private val TYPE_FEEDBACK = Calc.ViewType.FEEDBACK.code()
        private val TYPE_NEWS_BY_WORD = Calc.ViewType.NEWS_BY_WORD.code()
    }

    /**
     * Set by the vocabulary rows' tab toggles, where checking one tab clears the other. When
     * either is set, it decides the related row's list ahead of lang.
     */
    private var selectedTabEn = false
    private var selectedTabDe = false

    /**
     * Calc combines this with the news count to decide whether the news row exists. Only
     * updateNews changes it.
     */
    private var expanded = false
    /**
     * Kept between attach and detach so the tab callbacks can post notifications and markNewsSeen
     * can reach the bound news holder. It is null while detached, and both uses then do nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Shown words used when lang is "vi".
     */
    private val vocabularyWords = mutableListOf<Word>()

    private val wordsEn = mutableListOf<Word>()
    private val wordsDe = mutableListOf<Word>()
    private val wordsZh = mutableListOf<Word>()
    private val wordsOther = mutableListOf<Word>()
    /**
     * Previews are looked up by word text, and the first match wins. Preview i is meant for
     * feedback row 2 * i + 1, so the order here must follow the shown word order.
     */
    private val feedbackPreviews = mutableListOf<FeedbacksPreview>()

    /**
     * Words that failed the query filter. They appear in the related row instead of as word rows.
     */
    private val vocabularyOthers = mutableListOf<Word>()
    private val wordsEnOthers = mutableListOf<Word>()
    private val wordsDeOthers = mutableListOf<Word>()
    private val wordsZhOthers = mutableListOf<Word>()
    private val wordsOtherOthers = mutableListOf<Word>()

    /**
     * The filter applied by the update methods, also passed to bound rows. A feedback row that has
     * no preview uses it as its word.
     */
    private var query = ""
    private var selectedWord = ""
    private val newsList = mutableListOf<News>()

    /**
     * Recomputed on each read, so updateNews can compare it before and after changing expanded and
     * newsList.
     */
    private val isNewsVisible: Boolean
        get() = Calc.hasNewsRow(expanded, newsList.size)

    /**
     * Depends only on the active list's size, so changing news data alone does not move this
     * position.
     */
    private val newsIndex: Int
        get() = Calc.newsPosition(getLanguageListSize())

    /**
     * The lang-to-list mapping here is repeated in onBindViewHolder. Both places must change
     * together, or the item count and the bound words will disagree.
     */
    private fun getLanguageListSize(): Int = when (lang) {
        "de" -> wordsDe.size
        "en" -> wordsEn.size
        "vi" -> vocabularyWords.size
        "zh-CN", "zh-TW" -> wordsZh.size
        else -> wordsOther.size
    }

    /**
     * Rebuilds the "vi" list. Words with id -1 are always kept, and the rest are kept only if
     * HtmlText.matches accepts them for the query. Each kept word gets an empty preview.
     * feedbackPreviews is cleared first, so previews created by an earlier update of another list
     * are lost.
     */
    fun updateVocabulary(listWord: List<Word>) {
        Logger2.log("hcl_cmt", "data vocabulary: {${vocabularyWords.size}}")
        vocabularyWords.clear()
        vocabularyOthers.clear()
        feedbackPreviews.clear()
        listWord.forEach {
            if (it.id == -1 || HtmlText.matches(it.word, query)) {
                vocabularyWords.add(it)
                feedbackPreviews.add(FeedbacksPreview(it.word, emptyList()))
            } else {
                vocabularyOthers.add(it)
            }
        }
    }

    /**
     * Same split as updateVocabulary, but for German words. It also clears every preview.
     */
    fun updateWordsDe(listWordDe: List<Word>) {
        wordsDe.clear()
        wordsDeOthers.clear()
        feedbackPreviews.clear()
        listWordDe.forEach {
            if (it.id == -1 || HtmlText.matches(it.word, query)) {
                wordsDe.add(it)
                feedbackPreviews.add(FeedbacksPreview(it.word, emptyList()))
            } else {
                wordsDeOthers.add(it)
            }
        }
    }

    /**
     * Previews are cleared only when the current language preference is "en". Otherwise English
     * words are added to the existing previews, and a word that already has a preview is not added
     * again, so no word text appears twice.
     */
    fun updateWordsEn(listWordEn: List<Word>) {
        wordsEn.clear()
        wordsEnOthers.clear()
        if (prefs.getCurrentLanguageCode() == "en") feedbackPreviews.clear()
        listWordEn.forEach {
            if (it.id == -1 || HtmlText.matches(it.word, query)) {
                wordsEn.add(it)
                if (feedbackPreviews.none { item -> item.word == it.word }) {
                    feedbackPreviews.add(FeedbacksPreview(it.word, emptyList()))
                }
            } else {
                wordsEnOthers.add(it)
            }
        }
    }

    /**
     * Copies data and total into the first preview with the same word, then refreshes its feedback
     * row. For example, preview index 2 maps to position 5. A word with no preview is ignored.
     */
    fun updateFeedbackPreview(feedbacksPreview: FeedbacksPreview) {
        Logger2.log("hcl_cmt", "data feedback: $feedbacksPreview")
        feedbackPreviews.forEachIndexed { index, feedbacks ->
            if (feedbacks.word == feedbacksPreview.word) {
                feedbackPreviews[index].data = feedbacksPreview.data
                feedbackPreviews[index].total = feedbacksPreview.total
                Logger2.log("hcl_cmt", "data feedback: ${index + 1}")
                notifyItemChanged(index.toVocabPosition())
                return
            }
        }
    }

    /**
     * Same split for languages that have no dedicated list, and it clears every preview.
     */
    fun updateWordsOther(listWordOther: List<Word>) {
        wordsOther.clear()
        wordsOtherOthers.clear()
        feedbackPreviews.clear()
        listWordOther.forEach {
            if (it.id == -1 || HtmlText.matches(it.word, query)) {
                wordsOther.add(it)
                feedbackPreviews.add(FeedbacksPreview(it.word, emptyList()))
            } else {
                wordsOtherOthers.add(it)
            }
        }
    }

    /**
     * Same split for both Chinese variants, and it clears every preview.
     */
    fun updateWordsZh(listWord: List<Word>) {
        wordsZh.clear()
        wordsZhOthers.clear()
        feedbackPreviews.clear()
        listWord.forEach { word ->
            if (word.id == -1 || HtmlText.matches(word.word, query))  {
                wordsZh.add(word)
                feedbackPreviews.add(FeedbacksPreview(word.word, emptyList()))
            } else {
                wordsZhOthers.add(word)
            }
        }
    }

    fun setQuery(query: String) {
        this.query = query
    }

    /**
     * An exception from stopping the speaker is logged and swallowed, so the error toast still
     * shows.
     */
    fun showLoadError() {
        try {
            speaker.stop()
        } catch (e: Exception) {
            Logger2.log("hcl_cmt", "stop speaker: ${e.message}")
        }
        Toast.makeText(context, context.resources.getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show()
    }

    /**
     * With prepend set, the new child goes first, so a limited list keeps the newest entries. For
     * example, with limit 3 and data [a, b, c], adding d gives [d, a, b]. total still goes from 3
     * to 4, because it counts every entry, not only the ones shown.
     */
    fun addChildFeedback(word: String, child: FeedbackItem, prepend: Boolean = true, limit: Int = 3) {
        for (i in feedbackPreviews.indices) {
            if (feedbackPreviews[i].word == word) {
                val previews = feedbackPreviews[i]
                val newList = if (prepend) {
                    listOf(child) + previews.data
                } else {
                    previews.data + child
                }
                // A limit of zero or less turns the cap off and keeps the whole list.
                previews.data = limit.takeIf { it > 0 }?.let { newList.take(it) } ?: newList
                previews.total += 1
                Logger2.log("hcl_cmt", "addChild -> word=$word, parentIndex=${i + 1}")
                // The payload lets the holder tell a child change apart from a full rebind. Only
                // the first preview with this word is updated.
                notifyItemChanged(i.toVocabPosition(), "CHILDREN_CHANGED")
                return
            }
        }
    }

    /**
     * Replaces the liked state and like count of one child, found by id inside the first preview
     * whose word matches.
     */
    fun reactToFeedback(word: String, feedbackData: ReactFeedbackResponse) {
        for (i in feedbackPreviews.indices) {
            val feedbackPreview = feedbackPreviews[i]

            if (feedbackPreview.word != word) continue

            val currentData = feedbackPreview.data
            val childIndex = currentData.indexOfFirst { it.id == feedbackData.id }

            // This returns instead of continuing, so later previews with the same word are never
            // searched.
            if (childIndex == -1) {
                Logger2.log("hcl_cmt", "reactFeedback: FeedbackItem id=${feedbackData.id} not found for word=$word")
                return
            }

            // Builds a changed copy and assigns it to data, replacing the list instead of changing
            // it in place.
            val updatedData = currentData.toMutableList()
            updatedData[childIndex] = currentData[childIndex].copy(
                isLiked = feedbackData.isLiked,
                likesCount = feedbackData.likesCount
            )
            feedbackPreview.data = updatedData

            Logger2.log("hcl_cmt", "reactFeedback: word=$word, feedbackId=${feedbackData.id}, isLiked=${feedbackData.isLiked}, likes=${feedbackData.likesCount}")
            notifyItemChanged(i.toVocabPosition(), "CHILD_REACTED")
            return
        }
    }

    /**
     * Replaces only the feedback text of the child with the same id, keeping its likes and other
     * fields. The search follows the same first-match rule as reactToFeedback.
     */
    fun updateChildFeedback(word: String, updatedChild: FeedbackItem) {
        for (i in feedbackPreviews.indices) {
            val feedbackPreview = feedbackPreviews[i]

            if (feedbackPreview.word != word) continue

            val currentList = feedbackPreview.data
            val childIndex = currentList.indexOfFirst { it.id == updatedChild.id }

            if (childIndex == -1) {
                Logger2.log("hcl_cmt", "FeedbackItem id=${updatedChild.id} not found in word=$word")
                return
            }

            val updatedList = currentList.toMutableList()
            updatedList[childIndex] = currentList[childIndex].copy(
                feedback = updatedChild.feedback
            )
            feedbackPreview.data = updatedList

            Logger2.log("hcl_cmt", "Updated feedback for word=$word at childIndex=$childIndex")
            notifyItemChanged(i.toVocabPosition(), "CHILD_UPDATED")
            return
        }
    }

    /**
     * Replaces the news state and notifies based on whether the news row existed before and after.
     * A null or empty list empties newsList.
     */
    fun updateNews(expanded: Boolean, word: String, list: List<News>?) {
        val wasVisible = isNewsVisible
        this.expanded = expanded
        selectedWord = word
        newsList.clear()
        if (!list.isNullOrEmpty()) {
            newsList.addAll(list)
        }
        val isVisible = isNewsVisible
        val index = newsIndex
        when {
            // Hidden to shown inserts the row, shown to hidden removes it, and shown to shown
            // refreshes it. Staying hidden sends no notification.
            !wasVisible && isVisible -> notifyItemInserted(index)
            wasVisible && !isVisible -> notifyItemRemoved(index)
            wasVisible && isVisible -> notifyItemChanged(index)
        }
    }

    /**
     * An unknown id does nothing. If the news row is on screen, the holder handles the id itself.
     * Otherwise the item is marked seen and the row is rebound later.
     */
    fun markNewsSeen(id: String) {
        val position = Calc.findNewsIndex(newsList, id)
        if (position == -1) return
        val holder = recyclerView?.findViewHolderForAdapterPosition(newsIndex)
        if (holder is NewsViewHolder) {
            holder.removeNews(id)
        } else {
            newsList[position].isSeen = true
            notifyItemChanged(newsIndex)
        }
    }

    /**
     * Calc derives the count from the number of shown words, the expanded flag and the news count.
     */
    override fun getItemCount(): Int =
        Calc.itemCount(getLanguageListSize(), expanded, newsList.size)

    override fun getItemViewType(position: Int): Int =
        Calc.itemType(getLanguageListSize(), position).code()

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        this.recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        this.recyclerView = null
    }

    /**
     * All three bindings are inflated on every call, even though each view type uses only one of
     * them. Any type not matched below, including TYPE_VOCABULARY, gets a VocabularyViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewBinding = ContentTabsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val searchBarBinding = SearchBarBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        val relatedBinding = RelatedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            TYPE_NEWS_BY_WORD -> {
                val newsBinding = NewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewsViewHolder(newsBinding) { news -> newsByWordClickCallback.invoke(news) }
            }

            // The casts assume the holder passes these exact types. A different type throws
            // ClassCastException when the lambda runs.
            TYPE_FEEDBACK -> FeedbackViewHolder(
                context, searchBarBinding,
                { word, content -> sendFeedbackCallBack.invoke(word as String, content as String) },
                { feedback, newContent, word -> editFeedbackCallBack.invoke(feedback as FeedbackItem, newContent as String, word as String) },
                { word, id -> deleteFeedbackCallBack.invoke(word as String, id as Int) },
                { word, id -> likeFeedbackCallBack.invoke(word as String, id as Int) },
                { word -> goToFeedbackDetailCallBack.invoke(word) },
                prefs
            )

            TYPE_RELATED ->
                RelatedViewHolder(relatedBinding) { word -> relatedCallBack.invoke(word) }

            else -> VocabularyViewHolder(
                itemViewBinding,
                speaker,
                { isChecked ->
                    selectedTabEn = isChecked
                    selectedTabDe = false
                    // Position getLanguageListSize() * 2 is the first row after all word and
                    // feedback pairs, the one bound by the else branch. Posting runs the notify
                    // after the current pass, because RecyclerView rejects notify calls made while
                    // it computes layout.
                    recyclerView?.post { notifyItemChanged(getLanguageListSize() * 2) }
                },
                { isChecked ->
                    selectedTabDe = isChecked
                    selectedTabEn = false
                    recyclerView?.post { notifyItemChanged(getLanguageListSize() * 2) }
                },
                { tabVerbConjugationCallBack.invoke() },
                { id: Int -> posFavoriteCallBack.invoke(id) },
            )
        }
    }

    /**
     * The choice of branch depends on holder.itemViewType, not on the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder.itemViewType == TYPE_VOCABULARY -> {
                // Only "vi" rows receive an English companion word, always the first English word.
                val wordEn = if (lang == "vi" && wordsEn.isNotEmpty()) wordsEn[0] else null
                val words = when (lang) {
                    "en" -> wordsEn
                    "de" -> wordsDe
                    "vi" -> vocabularyWords
                    "zh-CN", "zh-TW" -> wordsZh
                    else -> wordsOther
                }
                // Word rows sit at even positions, so position 4 binds index 2. An index out of
                // range leaves the holder unbound.
                words.getOrNull(position / 2)?.let { item ->
                    (holder as VocabularyViewHolder).bind(
                        ViewParams(
                            lang,
                            viewModel,
                            fragmentManager,
                            lifeCycle,
                            item,
                            wordEn,
                            query,
                            dictionaryHelper,
                            wordClickCallBack,
                            clickTextSpeakCallback
                        )
                    )

                    Logger2.log("hcl_cmt", "call api feedback: ${item.word}")
                    // A feedback load starts on every bind of a word row, including rebinds during
                    // scrolling. A missing language preference falls back to "en".
                    viewModel?.loadFeedbacks(item.word, prefs.getCurrentLanguageCode() ?: "en", DatabaseDownloader.getDbFileName(prefs.getCurrentLanguageCode(), false))
                }
            }

            holder.itemViewType == TYPE_NEWS_BY_WORD -> {
                (holder as NewsViewHolder).bindNews(context, lang, expanded, selectedWord, newsList)
            }

            holder.itemViewType == TYPE_FEEDBACK -> {
                // A feedback row with no matching preview binds an empty list under the query with
                // a total of 0, instead of failing on the index.
                if (feedbackPreviews.size > feedbackPreviews.toVocabIndex(position)) {
                    (holder as FeedbackViewHolder).bindFeedbacks(
                        context,
                        feedbackPreviews[feedbackPreviews.toVocabIndex(position)].data,
                        feedbackPreviews[feedbackPreviews.toVocabIndex(position)].word,
                        feedbackPreviews[feedbackPreviews.toVocabIndex(position)].total
                    )
                } else {
                    Logger2.log("hcl_cmt", "Don't have listFeedbacksPreview")
                    (holder as FeedbackViewHolder).bindFeedbacks(context, emptyList(), query, 0)
                }
            }

            else -> {
                Logger2.log("hcl_cmt", "selected tab en: $selectedTabEn")
                Logger2.log("hcl_cmt", "selected tab de: $selectedTabDe")
                // The order is the English tab, then the German tab, then "en" or "vi" when that
                // language's others list is not empty. Everything else, including "de" and "zh-*"
                // with no tab selected, falls back to wordsOtherOthers.
                if (selectedTabEn) {
                    (holder as RelatedViewHolder).bindRelated(context, wordsEnOthers, query)
                } else if (selectedTabDe) {
                    (holder as RelatedViewHolder).bindRelated(context, wordsDeOthers, query)
                } else if (lang == "en" && wordsEnOthers.isNotEmpty()) {
                    (holder as RelatedViewHolder).bindRelated(context, wordsEnOthers, query)
                } else if (lang == "vi" && vocabularyOthers.isNotEmpty()) {
                    (holder as RelatedViewHolder).bindRelated(context, vocabularyOthers, query)
                } else {
                    (holder as RelatedViewHolder).bindRelated(context, wordsOtherOthers, query)
                }
            }
        }
    }

    // Each word takes two rows: the word at 2 * index and its feedback at 2 * index + 1
    private fun Int.toVocabPosition() = this * 2 + 1
    /**
     * This reverses toVocabPosition for feedback rows, so position 5 gives index 2. The list it is
     * called on is ignored.
     */
    private fun List<FeedbacksPreview>.toVocabIndex(position: Int) = (position - 1) / 2
}

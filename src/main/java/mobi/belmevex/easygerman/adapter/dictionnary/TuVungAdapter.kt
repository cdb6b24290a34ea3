/*
 * Turns dictionary Word objects into a flat list of typed rows for a RecyclerView: a label, kinds,
 * meanings, examples, synonyms, word family and conjugations, then a footer for each word.
 * replaceData rebuilds everything with the shorter analyticWord pass. addData appends words built
 * by analyticWordDetail, which also loads examples through GetExampleHelper and reads relations
 * and conjugations. Each row records the Word it belongs to and a tab index, and at bind time that
 * Word's tagDictState decides whether the tab's rows are forced hidden. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all work from the row type and the shape of the row's
 * payload.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.AdjNViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.AutoTranslateMarkViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.CollapsedExampleViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.ConjugationViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.KindViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.SimpleViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.SnymLabelViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.WordExampleViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.WordFamilyContentViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.WordFooterViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.WordLabelViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.WordMeanViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.WordSnymContentViewHolder
import mobi.belmevex.easygerman.database.WordReviewDB
import mobi.belmevex.easygerman.database.dictionary.utils.GetExampleHelper
import mobi.belmevex.easygerman.databinding.ItemConjugationBinding
import app.ui.binding.ProgressBarBinding
import app.ui.list.LoadMoreViewHolder
import mobi.belmevex.easygerman.databinding.ItemWordAdjnBinding
import mobi.belmevex.easygerman.databinding.ItemWordExampleBinding
import mobi.belmevex.easygerman.databinding.ItemWordFamilyContentBinding
import mobi.belmevex.easygerman.databinding.ItemWordKindBinding
import mobi.belmevex.easygerman.databinding.ItemWordLabelBinding
import mobi.belmevex.easygerman.databinding.ItemWordMeanBinding
import mobi.belmevex.easygerman.databinding.ItemWordSimpleBinding
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.StringSpeakTextHelperCallback
import mobi.belmevex.easygerman.model.offline_dictionary.AdjN
import mobi.belmevex.easygerman.model.offline_dictionary.Example
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.offline_dictionary.WordFamily
import mobi.belmevex.easygerman.model.online_dictionary.ConjugationData
import mobi.belmevex.easygerman.util.CoroutineHelper
import mobi.belmevex.easygerman.util.WordTagsHelper
import app.ui.getLayoutInflater
import mobi.belmevex.easygerman.util.language.HskStringHelper

/**
 * Keeps two collections for the same content: wordList holds the Word objects and dataList the
 * rows built from them. Row payloads such as expand flags and label textRead are changed in place
 * and then re-bound through notify calls.
 */
class TuVungAdapter(
    private val context: Context,
    private var stringCallback: StringCallback? = null,
    private var showDialogSelectVoiceCallback: StringSpeakTextHelperCallback?,
    private var showDialogNotebookCallback: StringCallback?,
    private var showReportCallback: ((WordReportDF.WordReport) -> Unit)?,
    private val getExampleHelper: GetExampleHelper?,
    val coroutineHelper: CoroutineHelper?,
    private val isEnvi: Boolean = true,
    private val onAnalyticsFished: () -> Unit
) : BaseCommentAdapter(context) {

    /**
     * View type ids stored in DataWord.type. onCreateViewHolder maps each id to a holder, and any
     * id it does not list, TYPE_SIMPLE among them, falls through to SimpleViewHolder.
     */
    companion object {
        private const val TYPE_LABEL = 0
        private const val TYPE_SIMPLE = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_KIND = 3
        private const val TYPE_WORD_MEAN = 4
        private const val TYPE_WORD_EXAMPLE = 5
        private const val TYPE_WORD_FOOTER = 9
        private const val TYPE_WORD_AUTO_TRANSLATION = 10
        private const val TYPE_WORD_SNYM_LABEL = 11
        private const val TYPE_WORD_SNYM_CONTENT = 12
        private const val TYPE_WORD_FAMILY_CONTENT = 13
        private const val TYPE_CONJUGATION = 14
        private const val TYPE_ADJN = 15
        private const val TYPE_COLLAPSED_EXAMPLE = 16
        private const val TYPE_EMPTY = 17
    }

    /**
     * Text highlighted in words, meanings, examples and relations. It is read while rows are
     * built, so it must be set before replaceData or addData for the spans to match.
     */
    var searchText = ""
    var isDetail = true
    /**
     * Whether the load-more progress bar is visible; changed only through isShowLoadMore.
     */
    private var canLoadMore = false
    /**
     * A clone of coroutineHelper, or null when coroutineHelper is null.
     */
    val tagWorkCoroutinesHelper = coroutineHelper?.clone()
    private var onAddNewWordClickCallBack: ((Word) -> Unit)? = null
    /**
     * Words currently listed. replaceData fills it only after all rows are built, and setFavorite
     * searches it.
     */
    var wordList = mutableListOf<Word>()
    /**
     * Rows actually displayed. getItemCount, getItemViewType and onBindViewHolder all index into
     * this list, so every change to it has to be followed by a matching notify call.
     */
    var dataList = mutableListOf<DataWord>()

    /**
     * Appends the row produced by onItem to the given working list. Unless isIgnoreAddToOriginal
     * is set, it also inserts a second onItem result into the adapter's dataList at the working
     * list's last index and runs onAddToOrigin so the caller can count the rows to announce.
     * Because onItem runs twice, the two lists hold separate DataWord wrappers that may share one
     * payload object.
     */
    private fun addToDataList(
        onItem: () -> DataWord,
        onAddToOrigin: () -> Unit,
        dataList: MutableList<DataWord>,
        isIgnoreAddToOriginal: Boolean
    ) {
        dataList.add(
            onItem()
        )
        if (!isIgnoreAddToOriginal) {
            this.dataList.add(
                dataList.lastIndex, onItem()
            )
            onAddToOrigin()
        }
    }

    /**
     * Appends the short-form rows for one word straight into the adapter's dataList: an optional
     * AdjN row, then a kind row and meaning rows for each content, then a footer. It resets the
     * word's tab state and marks which tabs have content. The caller adds the label row first and
     * notifies the inserted range afterwards, as replaceData does.
     */
    fun analyticWord(word: Word) {
        // The favorite flag is read from WordReviewDB by the word text each time the word is
        // analysed.
        word.isFavorite = WordReviewDB.isFavorite(word.word)
        // One slot per tab, as labelled below. -1 means the tab has nothing, 0 means it has
        // content but is not the active filter, and 1 means its rows pass isForceHide.
        word.tagDictState.apply {
            clear()
            addAll(listOf(-1, -1, -1, -1, -1, -1))
            /*0: all, 1: other fields, 2: phrases, 3: major, 4: synonyms and antonyms, 5: word family*/
        }
        // getPronounceElements reports the pronunciation through a callback. Only a value set
        // before the call returns is used, and null becomes an empty string.
        var pronounce = ""
        word.getPronounceElements { pronounceString, _ ->
            pronounce = pronounceString ?: ""
        }
        // With a pronunciation and isEnVi true, addPinyin adds pinyin to the word text; otherwise
        // the text is only highlighted against searchText. Both paths use colorTypeWord.
        word.wordSetter = if (pronounce.isNotEmpty() && word.isEnVi == true) HskStringHelper.addPinyin(
            word.word, pronounce, searchText, ContextCompat.getColor(context, R.color.colorTypeWord), true
        ) else HskStringHelper.highlight(word.word, this.searchText, ContextCompat.getColor(context, R.color.colorTypeWord))

        // The AdjN row, when present, comes before all meanings and belongs to tab 1.
        word.adjN?.let { adjN ->
            dataList.add(
                DataWord(
                    data = adjN, type = TYPE_ADJN, word = word, tagDisplayDict = 1
                )
            )
        }

        // Tab for each content: field major goes to 3, phrases to 2, and anything else, including
        // null, to 1.
        word.contents.forEach { content ->
            val currentTab = when (content.field) {
                "major" -> 3
                "phrases" -> 2
                else -> 1
            }
            // The kind row's Int payload is the number of meanings beyond the first three. For
            // example, 5 means give 2, a null list gives 3 - 3 = 0, and fewer than three means
            // give a negative value.
            if (!content.kind.isNullOrEmpty()) {
                dataList.add(
                    DataWord(
                        data = EntryData(content, (content.means?.size ?: 3) - 3),
                        type = TYPE_KIND,
                        word = word,
                        tagDisplayDict = currentTab
                    )
                )
                // Major and phrases are only marked as having content (0), while any other field
                // makes tab 1 active (1). In this short form, general meanings show, and major and
                // phrases rows are hidden by isForceHide because slot 0 stays -1.
                when (content.field) {
                    "major" -> word.tagDictState[3] = 0
                    "phrases" -> word.tagDictState[2] = 0
                    else -> word.tagDictState[1] = 1
                }
            }

            // A null means list is treated as empty, which leaves the kind row without meaning
            // rows.
            val means = content.means ?: mutableListOf()
            // Spaces around each semicolon are normalized, so "a ;b" becomes "a; b". Any explain
            // text is then appended after a space, and the result is highlighted and made
            // clickable.
            means.forEachIndexed { index, mean ->
                mean.meanSetter = HskStringHelper.hightLightClickable(
                    "${
                        (mean.mean ?: "").replace(
                            Regex("[ ]*;[ ]*"), "; "
                        ).trim()
                    }${if (!mean.explain.isNullOrEmpty()) " ${mean.explain}" else ""}",
                    searchText,
                    ContextCompat.getColor(context, R.color.colorTypeWord)
                )
                // For major entries only the first three meanings start visible, which matches the
                // kind row's hidden count. Other fields leave mean.isShow as it was.
                if (content.field == "major") mean.isShow = index < 3
                // The payload pairs the meaning with two flags: whether the content has a field,
                // which onBindViewHolder passes on, and isEnVi, defaulting to true.
                dataList.add(
                    DataWord(
                        data = EntryData(
                            mean,
                            mutableListOf(
                                content.field.isNullOrEmpty().not(),
                                word.isEnVi ?: true
                            )
                        ),
                        type = TYPE_WORD_MEAN,
                        word = word,
                        tagDisplayDict = currentTab
                    )
                )
            }
        }

        // The footer uses tab -1, which isForceHide treats as out of range, so the footer is never
        // hidden.
        dataList.add(
            DataWord(
                data = word, type = TYPE_WORD_FOOTER, word = word, tagDisplayDict = -1
            )
        )
    }

    /**
     * Builds the full rows for one word into the given working list: kinds, meanings, inline and
     * database examples with a collapse row, synonyms and antonyms, conjugation tables, word
     * family and the conjugation map. It then settles the tab state and appends a footer. With
     * isIgnoreAddToOriginal false, example and relation rows are also mirrored into dataList and
     * announced. Its notify calls switch to Dispatchers.Main with withContext.
     */
    private suspend fun analyticWordDetail(
        word: Word, dataList: MutableList<DataWord>, isIgnoreAddToOriginal: Boolean
    ) {
        // An IndexOutOfBoundsException anywhere below, including a tagDictState write when that
        // list has fewer than six slots, is caught and quietly ends this word. Rows already added
        // stay, but no footer row is added.
        try {
            // Word and meaning display text is computed only on this path. With mirroring on, the
            // text already set on the objects is used.
            if (isIgnoreAddToOriginal) {
                var pronounce = ""
                word.getPronounceElements { pronounceString, _ ->
                    pronounce = pronounceString ?: ""
                }
                word.wordSetter = if (pronounce.isNotEmpty() && word.isEnVi == true) HskStringHelper.addPinyin(
                    word.word,
                    pronounce,
                    searchText,
                    ContextCompat.getColor(context, R.color.colorTypeWord),
                    true
                ) else HskStringHelper.highlight(
                    word.word,
                    this@TuVungAdapter.searchText,
                    ContextCompat.getColor(context, R.color.colorTypeWord)
                )
            }

            // Level tags for the word are stored in goetheTag through a callback.
            WordTagsHelper.getWordTags(context, word.word) { tags ->
                word.goetheTag = tags
            }

            // Re-binds the adapter position equal to the working list's last index. In addData
            // that index is the word's label row within the pending list.
            withContext(Dispatchers.Main) {
                notifyItemChanged(dataList.lastIndex)
            }

            // Uses the same tab mapping as analyticWord. Unlike there, kind rows here leave
            // tagDictState untouched.
            word.contents.forEach { content ->
                val currentTab = when (content.field) {
                    "major" -> 3
                    "phrases" -> 2
                    else -> 1
                }
                // The kind row's payload is the number of meanings beyond the first three; for
                // example, 5 means give 2.
                if (!content.kind.isNullOrEmpty()) {
                    dataList.add(
                        DataWord(
                            data = EntryData(content, (content.means?.size ?: 3) - 3),
                            type = TYPE_KIND,
                            word = word,
                            tagDisplayDict = currentTab
                        )
                    )
                }
                val means = content.means ?: mutableListOf()
                means.forEachIndexed { index, mean ->
                    if (isIgnoreAddToOriginal) {
                        // Same semicolon normalization and explain suffix as in analyticWord.
                        mean.meanSetter = HskStringHelper.hightLightClickable(
                            "${
                                (mean.mean ?: "").replace(
                                    Regex("[ ]*;[ ]*"), "; "
                                ).trim()
                            }${if (!mean.explain.isNullOrEmpty()) " ${mean.explain}" else ""}",
                            this@TuVungAdapter.searchText,
                            ContextCompat.getColor(context, R.color.colorTypeWord)
                        )
                        // Only the first three major meanings start visible.
                        if (content.field == "major") mean.isShow = index < 3
                    }
                    // Meaning rows go into the working list only, even when mirroring is on.
                    dataList.add(
                        DataWord(
                            data = EntryData(
                                mean,
                                mutableListOf(
                                    content.field.isNullOrEmpty()
                                        .not(),
                                    word.isEnVi ?: true
                                )
                            ),
                            type = TYPE_WORD_MEAN,
                            word = word,
                            tagDisplayDict = currentTab
                        )
                    )

                    // Counts the example rows added for this meaning. The count sets the collapse
                    // row's number and the size of the inserted range.
                    val count = Ref.IntRef()
                    // Numeric entries of mean.examples arrive as Double, the type Gson gives
                    // untyped JSON numbers, and are kept here as database IDs. Any other entry is
                    // an inline example.
                    val exampleIds: MutableList<Int> = mutableListOf()
                    (mean.examples ?: mutableListOf()).forEachIndexed { indexExample, it ->
                        if (it is Double) exampleIds.add(it.toInt())
                        else {
                            val gson = Gson()
                            try {
                                // Serializing the untyped entry back to JSON and parsing it turns
                                // it into an Example. A JsonSyntaxException skips the entry
                                // without counting it.
                                val example = gson.fromJson(
                                    Gson().toJson(it), Example::class.java
                                )
                                // Builds the example's spans with searchText highlighted and
                                // stringCallback attached for clicks.
                                example.convertSpannable(
                                    searchText, stringCallback,
                                    ContextCompat.getColor(context, R.color.colorTypeWord)
                                )
                                // The first flag is true only for the entry at index 0 of
                                // mean.examples. If that entry was an ID, no inline example is
                                // flagged first.
                                dataList.add(
                                    DataWord(
                                        data = EntryData(
                                            indexExample == 0, example
                                        ), type = TYPE_WORD_EXAMPLE, word = word,
                                        tagDisplayDict = currentTab
                                    )
                                )
                                // Mirroring needs the working list's last index to be a valid
                                // position in dataList and dataList to hold more than one row.
                                // Otherwise the row stays only in the working list.
                                if (!isIgnoreAddToOriginal && dataList.lastIndex in 0 until this@TuVungAdapter.dataList.size && this@TuVungAdapter.dataList.size > 1) {
                                    this@TuVungAdapter.dataList.add(
                                        dataList.lastIndex, DataWord(
                                            data = EntryData(
                                                indexExample == 0,
                                                example
                                            ),
                                            type = TYPE_WORD_EXAMPLE,
                                            word = word,
                                            tagDisplayDict = currentTab
                                        )
                                    )
                                }
                                // Counted even when not mirrored, because the count also drives
                                // the collapse row.
                                count.element++
                            } catch (e: JsonSyntaxException) {
                                //Do nothing
                            }
                        }
                    }

                    // Loads the collected IDs from TABLE_EXAMPLE. A null helper gives an empty
                    // list.
                    val exampleFromDB = (getExampleHelper?.getExampleByIDs(
                        GetExampleHelper.TABLE_EXAMPLE, exampleIds
                    ) ?: mutableListOf()).toMutableList()
                    // When no examples came from IDs and the word has exactly one content,
                    // examples are searched by searchText instead. This search runs once for each
                    // such meaning.
                    if (exampleFromDB.isEmpty() && word.contents.size == 1) {
                        exampleFromDB.addAll(
                            getExampleHelper?.searchExampleForTabWord(
                                searchText, 3, word.isEnVi ?: true
                            ) ?: mutableListOf()
                        )
                    }
                    // The index restarts for database examples, so the first of them is also
                    // flagged first, even after inline examples.
                    exampleFromDB.forEachIndexed { index, example ->
                        example.convertSpannable(
                            searchText, stringCallback,
                            ContextCompat.getColor(context, R.color.colorTypeWord)
                        )
                        dataList.add(
                            DataWord(
                                data = EntryData(index == 0, example),
                                type = TYPE_WORD_EXAMPLE,
                                word = word,
                                tagDisplayDict = currentTab
                            )
                        )
                        if (!isIgnoreAddToOriginal && dataList.lastIndex in 0 until this@TuVungAdapter.dataList.size && this@TuVungAdapter.dataList.size > 1) {
                            this@TuVungAdapter.dataList.add(
                                dataList.lastIndex, DataWord(
                                    data = EntryData(
                                        index == 0,
                                        example
                                    ),
                                    type = TYPE_WORD_EXAMPLE,
                                    word = word,
                                    tagDisplayDict = currentTab
                                )
                            )
                        }
                        count.element++
                    }

                    // Two or more examples get a collapse row after them, holding how many
                    // examples sit behind the first and an expanded flag that starts false. For
                    // example, 3 examples give EntryData(2, false).
                    if (count.element > 1) {
                        dataList.add(
                            DataWord(
                                data = EntryData(count.element - 1, false),
                                type = TYPE_COLLAPSED_EXAMPLE,
                                word = word,
                                tagDisplayDict = currentTab
                            )
                        )
                        if (!isIgnoreAddToOriginal) {
                            this@TuVungAdapter.dataList.add(
                                dataList.lastIndex, DataWord(
                                    data = EntryData(count.element - 1, false),
                                    type = TYPE_COLLAPSED_EXAMPLE,
                                    word = word,
                                    tagDisplayDict = currentTab
                                )
                            )
                            // Counting the mirrored collapse row makes the range below include it.
                            count.element++
                        }
                    }

                    // Announces the rows just mirrored. With lastIndex 20 and a count of 4, the
                    // range starts at 17 and covers 4 rows.
                    if (count.element > 0 && !isIgnoreAddToOriginal) {
                        withContext(Dispatchers.Main) {
                            notifyItemRangeInserted(dataList.lastIndex - count.element + 1, count.element)
                        }
                    }
                }
            }

            // Counts relation and conjugation rows mirrored through addToDataList. It stays 0 when
            // isIgnoreAddToOriginal is true.
            val relativeCount = Ref.IntRef()
            // Each group yields at most one synonym block and one antonym block, both in tab 4.
            word.snymWord?.forEach {
                val synonyms: MutableList<String> = mutableListOf()
                val antonyms: MutableList<String> = mutableListOf()

                // The lambda parameter word shadows the outer Word here, so syno and anto come
                // from the group item. After the loop, word is the Word again.
                it.content?.forEach { word ->
                    val synString = word.syno?.toString()
                        ?.replace(Regex("\\[|\\]"), "")
                    // Each value's toString has every square bracket stripped, so a value printing
                    // as [a, b] becomes a, b. Null or empty results are skipped.
                    if (synString.isNullOrEmpty().not()) synonyms.add(
                        synString!!
                    )
                    val antoString = word.anto?.toString()
                        ?.replace(Regex("\\[|\\]"), "")
                    if (antoString.isNullOrEmpty().not()) antonyms.add(
                        antoString!!
                    )
                }
                // A non-empty synonym or antonym list marks tab 4 as having content.
                if (synonyms.isNotEmpty() || antonyms.isNotEmpty()) word.tagDictState[4] = 0

                if (synonyms.isNotEmpty()) {
                    // The label's count is the number of synonyms beyond the first two, matching
                    // the content rows' index < 2 visibility. For example, 5 synonyms give 3.
                    val label = SnymLabelViewHolder.SnymLabel(it.kind, false, synonyms.size - 2)
                    addToDataList(
                        {
                            DataWord(
                                data = EntryData(R.string.synonym, label),
                                type = TYPE_WORD_SNYM_LABEL,
                                word = word,
                                tagDisplayDict = 4
                            )
                        },
                        { relativeCount.element++ },
                        dataList,
                        isIgnoreAddToOriginal
                    )
                    // Collects each synonym followed by a comma and space for the label's
                    // textRead. It is assigned after the rows are added, which works because the
                    // row payload holds the same label object.
                    var line = ""
                    synonyms.forEachIndexed { index, synonym ->
                        val snymContent = WordSnymContentViewHolder.SnymContent(
                            HskStringHelper.hightLightClickable(
                                synonym,
                                this@TuVungAdapter.searchText,
                                ContextCompat.getColor(context, R.color.colorTypeWord)
                            ),
                            true,
                            index < 2
                        )
                        line += "$synonym, "
                        // The true flag marks a synonym row. Only the first two start visible.
                        addToDataList(
                            {
                                DataWord(
                                    data = snymContent,
                                    type = TYPE_WORD_SNYM_CONTENT,
                                    word = word,
                                    tagDisplayDict = 4
                                )
                            },
                            { relativeCount.element++ },
                            dataList,
                            isIgnoreAddToOriginal
                        )
                    }
                    label.textRead = line
                }

                if (antonyms.isNotEmpty()) {
                    // Antonyms use the same layout with the content flag false; here a null kind
                    // becomes an empty string.
                    val label = SnymLabelViewHolder.SnymLabel(it.kind ?: "", false, antonyms.size - 2)
                    addToDataList(
                        {
                            DataWord(
                                data = EntryData(R.string.antonym, label),
                                type = TYPE_WORD_SNYM_LABEL,
                                word = word,
                                tagDisplayDict = 4
                            )
                        },
                        { relativeCount.element++ },
                        dataList,
                        isIgnoreAddToOriginal
                    )
                    var line = ""
                    antonyms.forEachIndexed { index, antonym ->
                        val snymContent = WordSnymContentViewHolder.SnymContent(
                            HskStringHelper.hightLightClickable(
                                antonym,
                                this@TuVungAdapter.searchText,
                                ContextCompat.getColor(context, R.color.colorTypeWord)
                            ),
                            false,
                            index < 2
                        )
                        line += "$antonym, "
                        addToDataList(
                            {
                                DataWord(
                                    data = snymContent,
                                    type = TYPE_WORD_SNYM_CONTENT,
                                    word = word,
                                    tagDisplayDict = 4
                                )
                            },
                            { relativeCount.element++ },
                            dataList,
                            isIgnoreAddToOriginal
                        )
                    }
                    label.textRead = line
                }
            }

            // Only the first conjugationData entry is used. It produces a conjugation header, then
            // a titled header and a table for each non-empty mood, all in tab 5. Tab state is not
            // updated for these rows.
            word.conjugationData?.firstOrNull()?.let {
                addToDataList(
                    {
                        DataWord(
                            data = EntryData(
                                R.string.conjugation,
                                SnymLabelViewHolder.SnymLabel("", false, 0)
                            ),
                            type = TYPE_WORD_SNYM_LABEL,
                            word = word,
                            tagDisplayDict = 5
                        )
                    },
                    { relativeCount.element++ }, dataList,
                    isIgnoreAddToOriginal
                )
                analyticWordDetailAddConjugationTable(
                    dataList,
                    isIgnoreAddToOriginal,
                    word,
                    relativeCount,
                    it.content.indikativ,
                    "Indikativ"
                )
                analyticWordDetailAddConjugationTable(
                    dataList,
                    isIgnoreAddToOriginal,
                    word,
                    relativeCount,
                    it.content.konjunktiv1,
                    "Konjunktiv I"
                )
                analyticWordDetailAddConjugationTable(
                    dataList,
                    isIgnoreAddToOriginal,
                    word,
                    relativeCount,
                    it.content.konjunktiv2,
                    "Konjunktiv II"
                )
            }

            word.wordFamily?.also { list ->
                if (list.isNotEmpty()) {
                    // The family header's count is the number of entries with a kind beyond the
                    // first two.
                    val familyLabel = SnymLabelViewHolder.SnymLabel(
                        "", false, list.filter {
                            it.kind.isNullOrEmpty().not()
                        }.size - 2
                    )
                    // The header is added only when some entry has a kind, and only then is tab 5
                    // marked as having content.
                    if (analyticWordDetailCheckHasFamily(list)) {
                        word.tagDictState[5] = 0
                        addToDataList(
                            {
                                DataWord(
                                    data = EntryData(R.string.word_family, familyLabel),
                                    type = TYPE_WORD_SNYM_LABEL,
                                    word = word,
                                    tagDisplayDict = 5
                                )
                            },
                            { relativeCount.element++ },
                            dataList,
                            isIgnoreAddToOriginal
                        )
                    }

                    var line = ""
                    // An entry with a kind becomes a content row. An entry with no kind but a
                    // field becomes a related-word header plus one content row. An entry with
                    // neither is skipped.
                    list.forEachIndexed { index, wordFamily ->
                        if (wordFamily.kind.isNullOrEmpty().not()) {
                            val colorAccent = HskStringHelper.getColorHexa(
                                context, R.color.colorTextGrayConstrant
                            )
                            // When pronounce has one item per content item, the lines are joined
                            // with <br>, each showing the content followed by its bracketed
                            // pronunciation in a gray font tag. Otherwise the content is shown
                            // with brackets stripped and no pronunciation.
                            val pronounceElements = if (!wordFamily.pronounce.isNullOrEmpty() && wordFamily.pronounce!!.size == wordFamily.content.size) {
                                (0 until wordFamily.content.size).joinToString("") { index ->
                                    "${if (index == 0) "" else "<br>"}${wordFamily.content[index]} <font color=\"$colorAccent\">[${wordFamily.pronounce?.get(index)}]</font>"
                                }
                            } else wordFamily.content.toString()
                                .replace(Regex("\\[|\\]"), "")

                            // textRead uses the plain content without pronunciations, each
                            // followed by a comma.
                            line += "${
                                wordFamily.content.toString()
                                    .replace(Regex("\\[|\\]"), "")
                            }, "

                            // isShow uses the index among all entries, including entries without a
                            // kind.
                            WordFamilyContentViewHolder.WordFamily(
                                HskStringHelper.highLightClickableHtml(
                                    pronounceElements,
                                    null,
                                    this@TuVungAdapter.searchText,
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorTypeWord
                                    )
                                ),
                                wordFamily.kind, isShow = index < 2
                            ).apply {
                                addToDataList(
                                    {
                                        DataWord(
                                            data = this,
                                            type = TYPE_WORD_FAMILY_CONTENT,
                                            word = word,
                                            tagDisplayDict = 5
                                        )
                                    },
                                    { relativeCount.element++ },
                                    dataList,
                                    isIgnoreAddToOriginal
                                )
                            }
                        } else if (wordFamily.field.isNullOrEmpty().not()) {
                            // A related-word entry also marks tab 5 as having content.
                            word.tagDictState[5] = 0
                            val label = SnymLabelViewHolder.SnymLabel(
                                "", false, 0
                            )
                            addToDataList(
                                {
                                    DataWord(
                                        data = EntryData(R.string.related_word, label),
                                        type = TYPE_WORD_SNYM_LABEL,
                                        word = word,
                                        tagDisplayDict = 5
                                    )
                                },
                                { relativeCount.element++ },
                                dataList,
                                isIgnoreAddToOriginal
                            )
                            // The label's textRead is the entry's content with brackets stripped.
                            label.textRead = wordFamily.content.toString()
                                .replace(Regex("\\[|\\]"), "")
                            // Null marks this content as neither synonym nor antonym, and it
                            // always starts visible.
                            val wordSnym = WordSnymContentViewHolder.SnymContent(
                                HskStringHelper.hightLightClickable(
                                    wordFamily.content.toString()
                                        .replace(Regex("\\[|\\]"), ""),
                                    this@TuVungAdapter.searchText,
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorTypeWord
                                    )
                                ),
                                null,
                                true
                            )

                            addToDataList(
                                {
                                    DataWord(
                                        data = wordSnym,
                                        type = TYPE_WORD_SNYM_CONTENT,
                                        word = word,
                                        tagDisplayDict = 5
                                    )
                                },
                                { relativeCount.element++ },
                                dataList,
                                isIgnoreAddToOriginal
                            )
                        }
                    }
                    familyLabel.textRead = line
                }
            }

            // A conjugation map adds a header and marks tab 5, then adds one family-style row per
            // map entry.
            word.conjugation?.also { map ->
                val wordFamily = SnymLabelViewHolder.SnymLabel(
                    "", false, 0
                )
                word.tagDictState[5] = 0
                addToDataList(
                    {
                        DataWord(
                            data = EntryData(R.string.conjugation, wordFamily),
                            type = TYPE_WORD_SNYM_LABEL,
                            word = word,
                            tagDisplayDict = 5
                        )
                    },
                    { relativeCount.element++ },
                    dataList,
                    isIgnoreAddToOriginal
                )

                var line = ""
                map.entries.forEach { entry ->
                    val textColor = HskStringHelper.getColorHexa(
                        context, R.color.colorTextGrayConstrant
                    )
                    // Each entry's value map supplies the form under "w" and its pronunciation
                    // under "p", shown as form [pronunciation] with the bracketed part in gray. A
                    // missing key prints as null.
                    val pronounceElements = "${entry.value["w"]} <font color=\"$textColor\">[${entry.value["p"]}]</font>"
                    val pronounceSpannable = HskStringHelper.highLightClickableHtml(
                        pronounceElements,
                        null,
                        this@TuVungAdapter.searchText,
                        ContextCompat.getColor(context, R.color.colorTypeWord)
                    )
                    // Forms are joined with commas and no trailing separator, for example a, b, c.
                    line += "${if (line.isEmpty()) "" else ", "}${entry.value["w"]}"

                    // Known keys get English tense titles; any other key is shown as it is.
                    val title = when (entry.key) {
                        "htd" -> "Present"
                        "qkd" -> "Past"
                        "htht" -> "Past participle"
                        "httd" -> "Continuous"
                        else -> entry.key
                    }

                    // These rows are always visible and use colorPrimaryIcon for their title.
                    WordFamilyContentViewHolder.WordFamily(
                        pronounceSpannable,
                        title, isShow = true,
                        color = HskStringHelper.getColorHexa(
                            context, R.color.colorPrimaryIcon
                        )
                    ).apply {
                        addToDataList(
                            {
                                DataWord(
                                    data = this,
                                    type = TYPE_WORD_FAMILY_CONTENT,
                                    word = word,
                                    tagDisplayDict = 5
                                )
                            },
                            { relativeCount.element++ },
                            dataList,
                            isIgnoreAddToOriginal
                        )
                    }
                }

                wordFamily.textRead = line
            }

            // Tab filtering applies only when at least two slots are set; for example, [-1, 1, -1,
            // 0, -1, -1] qualifies.
            val allowGoToTabAll = word.tagDictState.filter { it != -1 }.size > 1
            // The first set slot decides slot 0: 0 when tab 1 is active, which keeps the filter
            // on, otherwise 1, which shows every row. The example above becomes [0, 1, -1, 0, -1,
            // -1], which hides tab 3 rows.
            for (tag in word.tagDictState) {
                if (tag != -1 && allowGoToTabAll) {
                    word.tagDictState[0] = if (word.tagDictState[1] == 1) 0 else 1
                    break
                }
            }
            word.canShowTag = true
            // With one populated tab or none, slot 0 becomes 1 and the rest -1, so isForceHide
            // shows every row of the word, and the whole list is refreshed.
            if (!allowGoToTabAll) {
                word.tagDictState[0] = 1
                for (i in 1 until word.tagDictState.size) {
                    word.tagDictState[i] = -1
                }
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            } else {
                // Otherwise each label row, found by type in the working list, is re-bound, and
                // the mirrored rows counted in relativeCount are announced at the end of that
                // list.
                dataList.forEachIndexed { index, item ->
                    if (item.type == TYPE_LABEL) {
                        withContext(Dispatchers.Main) {
                            notifyItemChanged(index)
                        }
                    }
                }
                if (relativeCount.element > 0) {
                    withContext(Dispatchers.Main) {
                        notifyItemRangeInserted(
                            dataList.lastIndex - relativeCount.element + 1,
                            relativeCount.element
                        )
                    }
                }
            }

            // The footer is appended to the working list only, after any range notifications.
            dataList.add(
                DataWord(
                    data = word,
                    type = TYPE_WORD_FOOTER,
                    word = word,
                    tagDisplayDict = -1
                )
            )
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /**
     * Adds a header titled with the mood name and a table row, both in tab 5, through
     * addToDataList so they are mirrored and counted like other relation rows. Null or empty
     * tables add nothing.
     */
    private fun analyticWordDetailAddConjugationTable(
        dataList: MutableList<DataWord>,
        isIgnoreAddToOriginal: Boolean,
        word: Word,
        relativeCount: Ref.IntRef,
        tables: List<ConjugationData.Table>?,
        title: String
    ) {
        if (!tables.isNullOrEmpty()) {
            addToDataList(
                {
                    DataWord(
                        data = EntryData(
                            R.string.conjugation,
                            SnymLabelViewHolder.SnymLabel(title, false, 0)
                        ),
                        type = TYPE_WORD_SNYM_LABEL,
                        word = word,
                        tagDisplayDict = 5
                    )
                },
                { relativeCount.element++ }, dataList, isIgnoreAddToOriginal
            )
            addToDataList(
                {
                    DataWord(
                        data = EntryData(tables, false),
                        type = TYPE_CONJUGATION,
                        word = word,
                        tagDisplayDict = 5
                    )
                },
                { relativeCount.element++ }, dataList, isIgnoreAddToOriginal
            )
        }
    }

    /**
     * True when at least one family entry has a non-empty kind, which is the same test that
     * decides which entries become content rows.
     */
    private fun analyticWordDetailCheckHasFamily(list: List<WordFamily>): Boolean {
        return list.any { it.kind.isNullOrEmpty() == false }
    }

    /**
     * Decides whether a row of tab currentTab is hidden. It is never hidden when the state is
     * null, when the tab is outside the list (such as -1 for labels and footers), or when slot 0
     * is 1. Otherwise it is hidden unless its own slot is 1. With [0, 1, -1, 0, -1, -1], tab 1
     * shows and tab 3 hides.
     */
    private fun isForceHide(currentTab: Int, list: MutableList<Int>?): Boolean {
        if (list == null) return false
        if (currentTab !in list.indices) return false
        if (list.isNotEmpty() && list[0] == 1) return false
        return list[currentTab] != 1
    }

    /**
     * Appends words without clearing the list. Inside coroutineHelper the words go into wordList,
     * and each gets a label row plus its detailed rows in a pending list. The completion block
     * then appends the pending rows to dataList, announces them and calls onDone.
     */
    fun addData(wordList: List<Word>, onDone: () -> Unit) {
        // The insert start is one past the old last index, which equals the old size. With 10 rows
        // the new rows start at 10, and with none they start at 0.
        val wordSize = dataList.lastIndex
        val pendingDataList = mutableListOf<DataWord>()
        coroutineHelper?.execute({
            this.wordList.addAll(wordList)
            wordList.forEach { word ->
                pendingDataList.add(
                    DataWord(
                        data = word, type = TYPE_LABEL, word = word, tagDisplayDict = -1
                    )
                )
                // Passing true keeps analyticWordDetail from mirroring into dataList, because all
                // rows are added together in the completion block.
                analyticWordDetail(word, pendingDataList, true)
            }
        }, {
            dataList.addAll(pendingDataList)
            notifyItemRangeInserted(wordSize + 1, pendingDataList.size)
            onDone()
        })
    }

    override fun getItemCount() = dataList.size

    /**
     * secondaryType, when set, overrides the row's type for choosing a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].secondaryType ?: dataList[position].type
    }

    /**
     * Re-binds only the last row, and only when the flag actually changes.
     */
    fun isShowLoadMore(isShow: Boolean) {
        if (canLoadMore == isShow) return
        canLoadMore = isShow
        notifyItemChanged(dataList.lastIndex)
    }

    /**
     * Reads the row's payload, owner word and tab, then dispatches on the holder class. A payload
     * of the wrong shape makes it return without binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position].data
        val word = dataList[position].word
        val tagDisplayDict = dataList[position].tagDisplayDict
        // Words with a negative id are never filtered by tab.
        val isForceHide =
            if (word.id < 0) false else isForceHide(tagDisplayDict, word.tagDictState)

        when (holder) {
            is SimpleViewHolder -> {
                if (data is Word) holder.bindView(
                    data,
                    data.word,
                    searchText, showDialogNotebookCallback, showDialogSelectVoiceCallback,
                    speakTextHelper,
                    stringCallback,
                    onAddNewWordClickCallBack = onAddNewWordClickCallBack
                )
            }

            is WordLabelViewHolder -> {
                if (data is Word) {
                    holder.bindView(
                        data, isEnvi, speakTextHelper,
                        showDialogSelectVoiceCallback,
                        stringCallback
                    ) {
                        // A change in the label re-binds every row owned by the same Word
                        // instance, compared by identity.
                        dataList.forEachIndexed { index, item ->
                            if (item.word === word) notifyItemChanged(index)
                        }
                    }
                }
            }

            is KindViewHolder -> {
                if (data is EntryData) {
                    if ((data.value1 is Word.Content).not() || (data.value2 is Int).not()) return
                    holder.bindView(
                        speakTextHelper, data.value1 as Word.Content,
                        searchText, stringCallback,
                        data.value2 as Int,
                        isForceHide
                    ) {
                        // Toggling re-binds this row and every row after it, since the meanings it
                        // controls follow it.
                        notifyItemRangeChanged(position, dataList.size - position)
                    }
                }
            }

            is WordMeanViewHolder -> {
                if (data is EntryData) {
                    // value2 is the flag list built with the meaning. Its first element, whether
                    // the content has a field, is what the holder receives.
                    if ((data.value1 is Word.Mean).not() || (data.value2 is MutableList<*>).not() || (((data.value2 as MutableList<*>).first() is Boolean).not())) return
                    holder.bindView(
                        data.value1 as Word.Mean,
                        searchText, (data.value2 as MutableList<*>).first() as Boolean,
                        stringCallback,
                        isForceHide
                    )
                }
            }

            is WordExampleViewHolder -> {
                if (data is EntryData) {
                    // value1 is the first-example flag and value2 the Example.
                    if ((data.value1 is Boolean).not() || (data.value2 is Example).not()) return
                    holder.bindView(
                        data.value2 as Example,
                        speakTextHelper,
                        data.value1 as Boolean,
                        stringCallback,
                        isForceHide
                    )
                }
            }

            is CollapsedExampleViewHolder -> {
                if (data is EntryData) {
                    if ((data.value1 is Int).not() || (data.value2 is Boolean).not()) return
                    // A click flips the flag stored in this row's EntryData and re-binds positions
                    // 0 through this one, which covers the example rows above it.
                    val isExpanded = data.value2 as Boolean
                    holder.bindView(
                        data.value1 as Int,
                        isExpanded,
                        isForceHide
                    ) {
                        data.value2 = !isExpanded
                        notifyItemRangeChanged(0, position + 1)
                    }
                }
            }

            is ConjugationViewHolder -> {
                if (data is EntryData) {
                    // Only the outer type is checked; the elements are cast to
                    // ConjugationData.Table without a check.
                    if ((data.value1 is List<*>).not()) return
                    holder.bindView(
                        data.value1 as List<ConjugationData.Table>,
                        isForceHide
                    )
                }
            }

            is SnymLabelViewHolder -> {
                if (data is EntryData) {
                    // value1 is a string resource id, resolved here into the header title.
                    if ((data.value1 is Int).not() || (data.value2 is SnymLabelViewHolder.SnymLabel).not()) return
                    holder.bindView(
                        data.value2 as SnymLabelViewHolder.SnymLabel,
                        context.getString(data.value1 as Int), stringCallback, isForceHide,
                        speakTextHelper, showDialogSelectVoiceCallback
                    ) {
                        // Toggling re-binds from this header to the end so its content rows pick
                        // up the change.
                        notifyItemRangeChanged(position, dataList.size - position)
                    }
                }
            }

            is WordSnymContentViewHolder -> {
                if (data is WordSnymContentViewHolder.SnymContent) {
                    holder.bindView(
                        data, stringCallback, isForceHide
                    )
                }
            }

            is WordFamilyContentViewHolder -> {
                if (data is WordFamilyContentViewHolder.WordFamily) {
                    holder.bindView(
                        data, stringCallback, isForceHide
                    )
                }
            }

            is LoadMoreViewHolder -> {
                // Progress visibility follows canLoadMore, which is set through isShowLoadMore.
                holder.setProgressVisible(canLoadMore)
            }

            is AutoTranslateMarkViewHolder -> {
                if (data is Word) holder.bindView()
            }

            is AdjNViewHolder -> {
                if (data is AdjN) holder.bindView(data)
            }
        }
    }

    /**
     * Synonym labels reuse the kind layout and synonym content reuses the meaning layout.
     * TYPE_EMPTY gets a bare holder that onBindViewHolder never binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LABEL -> {
                WordLabelViewHolder(
                    ItemWordLabelBinding.inflate(context.getLayoutInflater(), parent, false),
                    showReportCallback
                )
            }

            TYPE_KIND -> {
                KindViewHolder(
                    ItemWordKindBinding.inflate(
                        context.getLayoutInflater(), parent, false
                    )
                )
            }

            TYPE_WORD_MEAN -> {
                parent.getViewInflater(R.layout.item_word_mean).let { WordMeanViewHolder(it) }
            }

            TYPE_WORD_EXAMPLE -> {
                WordExampleViewHolder(
                    ItemWordExampleBinding.inflate(
                        context.getLayoutInflater(), parent, false
                    )
                )
            }

            TYPE_WORD_FOOTER -> {
                parent.getViewInflater(R.layout.item_word_footer).let { WordFooterViewHolder(it) }
            }

            TYPE_WORD_AUTO_TRANSLATION -> {
                parent.getViewInflater(R.layout.item_word_auto_translation_mark).let {
                    AutoTranslateMarkViewHolder(it)
                }
            }

            TYPE_WORD_SNYM_LABEL -> {
                SnymLabelViewHolder(
                    ItemWordKindBinding.inflate(
                        context.getLayoutInflater(), parent, false
                    )
                )
            }

            TYPE_WORD_SNYM_CONTENT -> {
                WordSnymContentViewHolder(
                    ItemWordMeanBinding.inflate(
                        context.getLayoutInflater(), parent, false
                    )
                )
            }

            TYPE_WORD_FAMILY_CONTENT -> {
                WordFamilyContentViewHolder(
                    ItemWordFamilyContentBinding.inflate(
                        context.getLayoutInflater(), parent, false
                    )
                )
            }

            TYPE_LOADING -> {
                LoadMoreViewHolder(
                    ProgressBarBinding.inflate(
                        context.getLayoutInflater(), parent, false
                    )
                )
            }

            TYPE_CONJUGATION -> {
                ConjugationViewHolder(
                    ItemConjugationBinding.inflate(
                        context.getLayoutInflater(), parent, false
                    )
                )
            }

            TYPE_ADJN -> {
                AdjNViewHolder(
                    ItemWordAdjnBinding.inflate(
                        context.getLayoutInflater(), parent, false
                    )
                )
            }

            TYPE_COLLAPSED_EXAMPLE -> {
                parent.getViewInflater(R.layout.item_collapsed_example).let {
                    CollapsedExampleViewHolder(
                        it
                    )
                }
            }

            TYPE_EMPTY -> {
                parent.getViewInflater(R.layout.item_view_empty).let {
                    object : RecyclerView.ViewHolder(it) {}
                }
            }

            else -> {
                // TYPE_SIMPLE and any unlisted type end up here.
                SimpleViewHolder(
                    ItemWordSimpleBinding.inflate(
                        context.getLayoutInflater(), parent, false
                    )
                )
            }
        }
    }

    /**
     * Discards the current rows and rebuilds them in the short analyticWord form, one word at a
     * time on the main dispatcher, inserting each word's rows as soon as they exist. The
     * completion block stores the words, refreshes everything and reports through
     * onAnalyticsFished.
     */
    fun replaceData(wordList: List<Word>) {
        coroutineHelper?.clearJob()
        this.wordList.clear()
        dataList.clear()
        notifyDataSetChanged()

        coroutineHelper?.execute(
            {
                wordList.forEach { word ->
                    withContext(Dispatchers.Main) {
                        // start marks where this word's rows begin. For example, with 12 rows and
                        // a word yielding a label, three meanings and a footer, rows 12 to 16 are
                        // inserted.
                        val start = dataList.size
                        dataList.add(
                            DataWord(
                                data = word, type = TYPE_LABEL, word = word, tagDisplayDict = -1
                            )
                        )
                        analyticWord(word)
                        notifyItemRangeInserted(start, dataList.size - start)
                    }
                }
            },
            {
                // wordList is filled only here, so setFavorite finds no word from this load until
                // every word has been processed.
                this.wordList.addAll(wordList)
                notifyDataSetChanged()
                onAnalyticsFished()
            }
        )
    }

    /**
     * Matches case-insensitively after trimming and updates only the first match. Rows hold the
     * same Word object, so the full refresh shows the new state.
     */
    fun setFavorite(word: String, favorite: Boolean) {
        for ((index, w) in wordList.withIndex()) {
            if (w.word.lowercase().trim() == word.lowercase().trim()) {
                wordList[index].isFavorite = favorite
                break
            }
        }
        notifyDataSetChanged()
    }

    fun setOnAddNewWordClickCallback(onAddNewWordClick: (word: Word) -> Unit) {
        onAddNewWordClickCallBack = onAddNewWordClick
    }

    /**
     * One displayed row. data is the payload checked in onBindViewHolder, type is the view type,
     * word is the owner whose tagDictState filters the row, and tagDisplayDict is its tab, or -1
     * for rows outside the tabs.
     */
    inner class DataWord(
        var data: Any,
        var type: Int,
        var word: Word,
        var tagDisplayDict: Int,
        var secondaryType: Int? = null
    )

    /**
     * Untyped pair used as a row payload; its shape depends on the row type. Kind rows hold
     * (Content, hidden count), meaning rows (Mean, flag list), example rows (first flag, Example),
     * collapse rows (hidden count, expanded flag), label rows (string id, SnymLabel) and
     * conjugation rows (tables, false). The collapse row toggles value2.
     */
    inner class EntryData(var value1: Any, var value2: Any)

    /**
     * Stops speakTextHelper and ignores any exception the call throws.
     */
    fun turnOffSpeakText() {
        try {
            speakTextHelper.stop()
        } catch (ex: Exception) {

        }
    }
}

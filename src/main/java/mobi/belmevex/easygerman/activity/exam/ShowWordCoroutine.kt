/*
 * Fills the activity's word result panel. It looks up the word type on the IO dispatcher and
 * stores a review item with the level derived from that type. It shows the word with its article
 * and pronunciation, records gender text or hides it, builds the meaning list, then finishes
 * loading.
 */
package mobi.belmevex.easygerman.activity.exam

import android.view.View
import app.goethe.GoetheWordLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.model.news.DataQuickSearch
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.app.AppHelper

internal suspend fun showWord(activity: ExamQuestionActivity, word: Word) {
    val type = withContext(Dispatchers.IO) {
        // A failed lookup yields an empty type, which still goes through AppHelper.getLevel.
        GoetheWordLookup.getWordType(activity, word.word) ?: ""
    }
    val means = word.contents
    val layoutResultBinding = activity.binding.layoutResult

    layoutResultBinding.layoutContainer.visibility = View.VISIBLE

    val level: Int = AppHelper.getLevel(type)
    activity.currentReview = WordReviewItem(word)
    activity.currentReview?.setLevel(level)
    val wordArticle = word.adjN?.gt?.w
    layoutResultBinding.tvWord.text =
        if (!wordArticle.isNullOrEmpty()) "$wordArticle ${word.word}" else word.word
    // Empty when pronounceInput is null, otherwise pronounceStr, which may itself be null and then
    // hides the view.
    val pronounce = if (word.pronounceInput == null) {
        ""
    } else {
        word.pronounceStr
    }
    if (pronounce != null) {
        layoutResultBinding.tvPronounce.visibility = View.VISIBLE
        layoutResultBinding.tvPronounce.text = if (pronounce.isNotEmpty()) "[$pronounce]" else pronounce
    } else {
        layoutResultBinding.tvPronounce.visibility = View.GONE
    }
    activity.wordType = type

    // When adjN is null, no si/sn text is set and the gender info is hidden instead.
    word.adjN?.let { adjN ->
        activity.siText = adjN.si
        activity.snText = adjN.sn
    } ?: activity.hideGenderInfo()

     if (means.isNotEmpty()) {
        layoutResultBinding.layoutMean.visibility = View.VISIBLE
        val list = ArrayList<DataQuickSearch>()
        for (item in means) {
            val kind = item.kind ?: ""
            val showMean = activity.formatMeans(item.means)
            list.add(DataQuickSearch(kind, showMean)
            )
        }
        activity.quickSearchList = list
    } else {
        layoutResultBinding.layoutMean.visibility = View.GONE
    }

    activity.finishLoading()
}

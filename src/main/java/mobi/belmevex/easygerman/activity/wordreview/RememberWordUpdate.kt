/*
 * Refreshes the visible flashcard for a new remember state. It does nothing when the review has no
 * word or the state is unchanged.
 */
package mobi.belmevex.easygerman.activity.wordreview

import mobi.belmevex.easygerman.model.news.WordReview

internal fun rememberWordUpdate(
    review: WordReview,
    remember: Int,
    activity: FlashcardActivity
) {
    val word = review.word ?: return

    if (review.remember == remember) return

    val adapter = activity.getAdapter() ?: return
    // The adapter index is one less than the activity's position, e.g. position 3 maps to item 2.
    val currentItemPosition: Int = activity.getCurrentPosition() - 1
    val holder = adapter.getHolder(currentItemPosition)
    // If no holder exists for that index, neither the view nor the item model is changed.
    if (holder != null) {
        holder.updateRememberState(holder.wordText, remember, true)
        adapter.getItem(currentItemPosition)?.remember = remember
        adapter.getItem(currentItemPosition)?.word = review.word
    }
}

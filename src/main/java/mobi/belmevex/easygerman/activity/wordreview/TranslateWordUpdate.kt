/*
 * Writes a translated meaning into the adapter at the given position, and does nothing when the
 * activity has no adapter.
 */
package mobi.belmevex.easygerman.activity.wordreview

internal fun translateWordUpdate(
    activity: FlashcardActivity,
    position: Int,
    translated: String
) {
    activity.getAdapter()?.updateMean(position, translated)
}

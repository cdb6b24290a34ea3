package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.videos.LyricVideoObject

/** Receives the lyric line the user tapped and its position. */
fun interface ItemLyricListener {
    fun itemLyricClick(item: LyricVideoObject.Datum, position: Int)
}

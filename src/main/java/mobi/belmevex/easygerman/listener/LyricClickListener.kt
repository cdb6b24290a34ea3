package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.videos.LyricVideoObject

/** Receives the lyric line the user tapped and its index. */
fun interface LyricClickListener {
    fun onLineClicked(line: LyricVideoObject.Datum, index: Int)
}

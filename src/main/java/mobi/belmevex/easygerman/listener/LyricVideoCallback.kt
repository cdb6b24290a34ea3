package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.videos.LyricVideoObject

/** Receives the lyric lines loaded for a video. */
fun interface LyricVideoCallback {
    fun callBack(lyrics: List<LyricVideoObject.Datum>?)
}

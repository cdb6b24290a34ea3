package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.videos.LyricVideoObject

/** Receives the loaded lyric lines of a video. */
fun interface LyricsLoadedCallback {
    fun onLyricsLoaded(lyrics: List<LyricVideoObject.Datum>)
}

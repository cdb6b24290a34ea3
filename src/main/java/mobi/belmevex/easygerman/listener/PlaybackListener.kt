package mobi.belmevex.easygerman.listener

/** Receives the playing video's position, so the lyric list can follow it. */
fun interface PlaybackListener {
    fun onPositionChanged(position: Int)
}

package mobi.belmevex.easygerman.listener

/** A video player the lyric list can move to another time (milliseconds). */
fun interface PlayerControl {
    fun seekTo(position: Int)
}

package mobi.belmevex.easygerman.listener

/** A video player that can be moved to another time (seconds). */
fun interface PlaybackController {
    fun seekTo(seconds: Int)
}

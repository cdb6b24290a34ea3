package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.videos.ListVideoObject

/** Receives a loaded page of videos. */
fun interface VideosResultCallback {
    fun onResult(listVideoObject: ListVideoObject)
}

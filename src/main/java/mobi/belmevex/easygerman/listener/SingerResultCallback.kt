/*
 * Hands a loaded singer to one method; the value may be null.
 */
package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.videos.InforSingerObject

/** Receives the loaded singer. */
fun interface SingerResultCallback {
    fun onResult(singer: InforSingerObject.Singer?)
}

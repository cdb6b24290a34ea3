/*
 * Callback with pre-compression, post-compression photo URL and back hooks.
 */
package mobi.belmevex.easygerman.listener

interface PictureTakenCallback {
    fun onPostCompressor(photoUrl: String)

    fun onPreCompressor()

    fun onBack()
}

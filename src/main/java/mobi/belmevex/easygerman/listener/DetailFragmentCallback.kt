/*
 * Callback with one no-argument method, backStack, for implementers to handle.
 */
package mobi.belmevex.easygerman.listener

interface DetailFragmentCallback {
    fun backStack()
}

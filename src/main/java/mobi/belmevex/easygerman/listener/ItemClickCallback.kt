/*
 * Callback that reports a clicked item by its integer position.
 */
package mobi.belmevex.easygerman.listener

interface ItemClickCallback {
    fun onItemClick(position: Int)
}

/*
 * Callback that receives a list of any element type through execute.
 */
package mobi.belmevex.easygerman.listener

interface ListCallback {
    fun execute(list: List<*>)
}

/*
 * Callback that receives a list of strings through execute.
 */
package mobi.belmevex.easygerman.listener

interface ArrayStringCallback {
    fun execute(name: ArrayList<String>)
}

/*
 * Callback that hands a list of integer topics to execute.
 */
package mobi.belmevex.easygerman.listener

interface DailyActiveCallback {
    fun execute(topics: ArrayList<Int>)
}

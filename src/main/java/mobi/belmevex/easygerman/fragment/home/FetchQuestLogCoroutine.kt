/*
 * A suspending call that returns whatever the fragment's parseQuestLog yields for the given k_2
 * instance.
 */
package mobi.belmevex.easygerman.fragment.home

import com.google.gson.k_2

internal class FetchQuestLogCoroutine(
    private val fragment: MainNewsFragment,
    private val gson: k_2
) {

    suspend fun run(): Any? {
        return fragment.parseQuestLog(gson)
    }
}

/*
 * Returns whatever the history word database gives back for page -1.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import mobi.belmevex.easygerman.database.HistoryWordDb

suspend fun ResetCountSuspend() = HistoryWordDb.getHistoryWordPage(-1)

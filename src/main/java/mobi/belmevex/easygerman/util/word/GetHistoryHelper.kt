package mobi.belmevex.easygerman.util.word

import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.listener.HistoryCallback
import mobi.belmevex.easygerman.listener.VoidCallback
import mobi.belmevex.easygerman.listener.WordLoadCallback
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord

/** Loads a page of the search history (execute(page); -1 = all of it) and hands it to [callback]: a [WordLoadTask] of HistoryWord rows. */
@Suppress("UNCHECKED_CAST")
class GetHistoryHelper(onPreExecute: VoidCallback?, callback: HistoryCallback) :
    WordLoadTask(onPreExecute?.let { ActionCallback(it::execute) }, WordLoadCallback { callback.execute(it as MutableList<HistoryWord>) })

package mobi.belmevex.easygerman.adapter

import android.content.Context
import mobi.belmevex.easygerman.listener.LanguageListener
import mobi.belmevex.easygerman.util.app.GlobalHelperKT
import mobi.belmevex.easygerman.util.language.LanguageHelper

/** The languages that have an offline dictionary; the chosen one (or [local]) is checked, a tap picks another. */
class OfflineDictionaryAdapter(
    context: Context,
    private val local: String,
    listener: LanguageListener
) : LanguageAdapter(context, listener) {
    init {
        rows = LanguageHelper.LIST_LANGUAGE.withIndex().filter { (_, row) ->
            GlobalHelperKT.isSupportDb(if (row[0].contains("-")) row[0].split("-")[1].lowercase() else row[0])
        }
    }

    override fun isChecked(index: Int, row: Array<String>) = row[0] == (prefs.getOfflineDict() ?: local)
}

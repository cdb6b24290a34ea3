/*
 * Fetches a tip synchronously, using the Vietnamese endpoint only for "vi"; an unsuccessful
 * response or any exception yields null.
 */
package tips.network

import mobi.belmevex.easygerman.model.tips.Tip

class TipRepository {

    fun fetchTip(language: String): Tip? {
        return try {
            if (language != "vi") {
                TipApiHolder.service.getTipsEn().execute().body()
            } else {
                TipApiHolder.service.getTipsVi().execute().body()
            }
        } catch (e: Exception) {
            null
        }
    }
}

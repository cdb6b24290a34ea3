package app.popup

import mobi.belmevex.easygerman.util.app.AppPreferences

/** Counts the promotional popups shown; a new sign-in starts the count again. */
object PopupCounter {
    fun onUserSignedIn(prefs: AppPreferences?) {
        prefs?.setPopupCount(0)
    }
}

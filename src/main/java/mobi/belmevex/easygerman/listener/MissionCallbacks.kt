package mobi.belmevex.easygerman.listener

/** A row of the daily missions: open its screen, run its action, or open the account screen. */
interface MissionCallbacks {
    fun onTypeScreen(typeScreen: String)
    fun onKeyAction(view: android.view.View, keyAction: String)
    fun onOpenAccount()
}

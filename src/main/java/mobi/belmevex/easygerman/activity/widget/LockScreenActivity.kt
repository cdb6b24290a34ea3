package mobi.belmevex.easygerman.activity.widget

import mobi.belmevex.easygerman.base.BaseActivity

/**
 * The screen LockScreenService opens each time the screen turns on, shown over the lock screen
 * (showWhenLocked/turnScreenOn in the manifest). A plain stand-in: nothing in the tree fetches the
 * lock-screen words it would show, so it is the app's empty screen; back, or leaving it (the
 * service starts it with NO_HISTORY), closes it.
 */
class LockScreenActivity : BaseActivity()

package mobi.belmevex.easygerman.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Moves between the fragments a host activity shows in one container.
 */
class Navigator(private val activity: FragmentActivity) {

    @JvmOverloads
    fun navigateTo(
        fragment: Fragment,
        args: Bundle?,
        addToBackStack: Boolean,
        containerId: Int,
        animate: Boolean = false
    ) {
        if (args != null) fragment.arguments = args
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (animate) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        transaction.replace(containerId, fragment, fragment.javaClass.name)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commitAllowingStateLoss()
    }

    /** Pops the last fragment; with none left the host screen closes. */
    fun navigateBack() {
        val manager = activity.supportFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else activity.finish()
    }
}

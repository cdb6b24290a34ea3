package mobi.belmevex.easygerman.fragment.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.belmevex.easygerman.base.Navigator
import mobi.belmevex.easygerman.model.onboarding.OnBoarding

private const val NAVIGATION_DATA = "navigation_data"

/** Shows [target] (a fragment, or a fragment's class name) with the onboarding questions [data]. */
fun Navigator.navigate(target: Any, data: Any?, addToBackStack: Boolean, containerId: Int, animate: Boolean) {
    val fragment = target as? Fragment ?: Class.forName(target as String).getDeclaredConstructor().newInstance() as Fragment
    navigateTo(fragment, data?.let { bundleOf(NAVIGATION_DATA to Gson().toJson(it)) }, addToBackStack, containerId, animate)
}

fun Navigator.showFragment(fragment: Fragment, fragmentManager: FragmentManager, addToBackStack: Boolean, containerId: Int, animate: Boolean) =
    navigateTo(fragment, null, addToBackStack, containerId, animate)

/** The onboarding questions this page was shown with, or null. */
fun Fragment.getNavigationData(): List<OnBoarding>? = arguments?.getString(NAVIGATION_DATA)
    ?.let { Gson().fromJson(it, object : TypeToken<List<OnBoarding>>() {}.type) }

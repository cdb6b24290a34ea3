/*
 * Fragment helpers: a lookup that uses the class simple name as the tag, and a toast that ignores
 * failures.
 */
package app.ui

import android.widget.Toast

import androidx.annotation.StringRes

/**
 * Finds only fragments added with their class simple name as the tag. The argument is used only
 * for its class.
 */
fun androidx.fragment.app.FragmentManager.findFragmentByClass(fragment : androidx.fragment.app.Fragment) : androidx.fragment.app.Fragment? =
    findFragmentByTag(fragment.javaClass.simpleName)

fun androidx.fragment.app.Fragment.showFragmentToast(@StringRes resID : Int) {
    try {
        // requireActivity throws when the fragment is detached, and the catch below turns that
        // into a printed stack trace.
        Toast.makeText(requireActivity(), getString(resID), Toast.LENGTH_SHORT).show()
    } catch (e : Exception) { e.printStackTrace() }
}

/*
 * View and Fragment extensions: a click that acts after its press animation, and a short
 * string-resource toast.
 */
package mobi.belmevex.easygerman.util.exts

import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import mobi.belmevex.easygerman.util.app.ViewAnimator

/** Runs [action] once the press animation ends (ViewAnimator.animatePress). */
fun View.clickWithScale(action: () -> Unit) = setOnClickListener { ViewAnimator.animatePress(this, { action() }) }

/**
 * requireContext throws when the fragment is detached.
 */
fun Fragment.toastMsg(@StringRes message: Int) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

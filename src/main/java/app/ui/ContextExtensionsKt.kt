/*
 * Context, activity and fragment helpers for hiding the keyboard, copying to the clipboard,
 * opening links, converting dp, showing toasts and reading the screen size. Each one reads system
 * services or resources from its receiver and acts at once, keeping no state.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import mobi.belmevex.easygerman.R

fun AppCompatActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    if (imm != null && imm.isAcceptingText) {
        // The keyboard is hidden through the focused window's token, so nothing happens when no
        // view has focus.
        val token = currentFocus?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }
}

fun Context.copyToClipboard(text : String, label : String = "") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

fun Context.openUrl(url : String, haveAnError : () -> Unit) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        // NEW_TASK lets a non-activity context, such as the application, start the viewer
        // activity.
        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // Any failure, such as no installed app being able to handle the URL, goes to haveAnError
    // instead of propagating.
    try { startActivity(intent) } catch (e : Exception) {
        haveAnError()
        e.printStackTrace()
    }
}

/**
 * The result is truncated, not rounded. For example, 10 dp at density 2.625 gives 26.25, which
 * becomes 26.
 */
fun Context.dpToPx(dp : Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun Context.showCustomToast(message : String) {
    val inflater = LayoutInflater.from(this)
    val layout = inflater.inflate(R.layout.custom_toast_layout, null)
    layout.findViewById<TextView>(R.id.toast_text).text = message
    val toast = Toast(this)
    // Places the toast at the bottom centre, raised 20 dp from the edge.
    toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, dpToPx(20f))
    toast.duration = Toast.LENGTH_SHORT
    toast.view = layout
    toast.show()
}

fun Fragment.hideFragmentKeyboard() {
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    if (imm != null && imm.isAcceptingText) {
        // Works through the host activity, so a fragment with no activity or no focused view does
        // nothing.
        val token = activity?.currentFocus?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }
}

fun Context.showToast(@StringRes resID : Int) {
    Toast.makeText(this, getString(resID), Toast.LENGTH_SHORT).show()
}

fun Context.getLayoutInflater() : LayoutInflater = LayoutInflater.from(this)

fun Context.getScreenSize() : Pair<Int, Int> {
    val dm = resources.displayMetrics
    // Gives width first and height second, both in pixels.
    return Pair(dm.widthPixels, dm.heightPixels)
}

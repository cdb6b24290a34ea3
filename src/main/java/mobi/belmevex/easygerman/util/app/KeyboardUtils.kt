/*
 * Static helpers that hide the soft keyboard, check whether an app can be launched, and open a web
 * address. The keyboard helpers ask the system input method service to hide the keyboard for a
 * view's window token, and the nullable variants return silently when given null. No state is
 * shared between calls, so they can be used in any order.
 */
package mobi.belmevex.easygerman.util.app

import android.app.Activity
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

abstract class KeyboardUtils {
    companion object KeyboardUtilsCompanion {
        fun hideKeyboard(context: Context, view: View) {
            (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun hideKeyboardFromFocus(activity: Activity?) {
            // Without a focused view there is no window token to hide the keyboard from, so the
            // call is skipped.
            if (activity == null || activity.currentFocus == null) return

            (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }

        fun hideKeyboardAndClearFocus(context: Context?, input: EditText?) {
            if (context == null || input == null) return

            (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(input.windowToken, 0)

            // Focus is dropped only after the hide request has used the field's window token.
            input.clearFocus()
        }

        fun isPackageInstalled(activity: Activity, packageName: String?): Boolean {
            val packageManager: PackageManager = activity.packageManager
            // A null package name throws here because of the non-null assertion. An installed
            // package that has no launcher activity still reports false, because only a launch
            // intent is checked.
            return packageManager.getLaunchIntentForPackage(packageName!!) != null
        }

        fun openUrl(activity: Activity, url: String) {
            val uri = Uri.parse(url)
            var updatedUri: Uri = uri
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                updatedUri = Uri.parse("http://$url")
            }

            val intent = Intent(Intent.ACTION_VIEW, updatedUri)
            // Verify that the intent will resolve to an activity
            if (intent.resolveActivity(activity.packageManager) != null) {
                // When no activity resolves, the method returns without starting anything or
                // raising an error.
                activity.startActivity(intent)
            }
        }
    }
}

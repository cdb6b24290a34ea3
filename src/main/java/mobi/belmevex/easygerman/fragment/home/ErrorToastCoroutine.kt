/*
 * Shows a short toast with the error_get_data text. Nothing happens if the fragment has no
 * context.
 */
package mobi.belmevex.easygerman.fragment.home

import android.widget.Toast
import mobi.belmevex.easygerman.R

internal class ErrorToastCoroutine(
    private val fragment: MainNewsFragment
) {
    suspend fun run() {
        fragment.context?.let { ctx ->
            Toast.makeText(
                ctx,
                fragment.getString(R.string.error_get_data),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

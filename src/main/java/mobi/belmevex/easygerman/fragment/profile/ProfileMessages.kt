package mobi.belmevex.easygerman.fragment.profile

import android.content.Context
import android.widget.Toast

/** A short note about the result of a profile change. */
fun showMessage(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

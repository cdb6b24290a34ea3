/*
 * Holds a language's codes, name and flag resource id; @Keep protects it from code shrinking.
 */
package mobi.belmevex.easygerman.model.language

import androidx.annotation.Keep

@Keep
class Language(
    val code: String,
    val name: String,
    val locale: String,
    val country: String,
    val flagResource: Int
)

/*
 * Groups a path and a reference string with an optional styled SpannableString built from them.
 */
package mobi.belmevex.easygerman.model.recognize

import android.text.SpannableString

class PronunciationsResult {
    var path: String
    var strReference: String
    var spannableString: SpannableString?

    constructor(
        path: String,
        strReference: String,
        spannableString: SpannableString?
    ) {
        this.path = path
        this.strReference = strReference
        this.spannableString = spannableString
    }
}

/*
 * Wraps an Android Typeface in a new TypefaceSpan, so styled text can use that font.
 */
package mobi.belmevex.easygerman.custom_view;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class FontSpans {
    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}

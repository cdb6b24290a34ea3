package text

/** Small text checks shared by the screens. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: String?): Boolean = text == null || text.isBlank()

    /** True when the text holds no letter or digit, e.g. "…" or "?!". */
    @JvmStatic
    fun isSymbolOnly(text: String): Boolean = text.none { it.isLetterOrDigit() }

    /** The same word, ignoring case and surrounding spaces. */
    @JvmStatic
    fun isSameWord(first: String?, second: String?): Boolean =
        first != null && second != null && first.trim().equals(second.trim(), ignoreCase = true)
}

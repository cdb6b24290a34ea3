package rewards

/** Hàm thuần — không phụ thuộc Android, test được trên JVM. */
object TranslationKeys {

    private const val CLIENT_LANG = "vi"

    /**
     * Example: name "abc" with target "en" gives "en|abc", so the same name is cached separately
     * for each language.
     */
    fun buildCacheKey(name: String, targetLanguage: String): String =
        "$targetLanguage|$name"

    /**
     * Chỉ dịch khi ngôn ngữ đích khác tiếng Việt và tên không trống.
     */
    fun isTranslatable(name: String, targetLanguage: String): Boolean =
        name.isNotBlank() && targetLanguage != CLIENT_LANG

    /**
     * A null or blank translation falls back to the original name.
     */
    fun pickTranslation(original: String, translation: String?): String =
        if (!translation.isNullOrBlank()) translation else original

    fun hasText(text: String?): Boolean =
        !text.isNullOrBlank()
}

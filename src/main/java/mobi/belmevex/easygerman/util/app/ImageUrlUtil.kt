package mobi.belmevex.easygerman.util.app

/** Makes full URLs of the image paths the media server sends (full URLs pass unchanged). */
object ImageUrlUtil {
    private const val STORAGE = "https://media.example/storage/"

    @JvmStatic
    fun getImageUrl(path: String?): String? =
        if (path.isNullOrEmpty() || path.startsWith("http")) path else STORAGE + path.trimStart('/')

    @JvmStatic
    fun getCoverImageUrl(path: String?): String? = getImageUrl(path)
}

package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

/**
 * Data class cho một notification trong danh sách
 */
data class StudyReminderNotification(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: Map<String, String>?,
    @SerializedName("body") val body: Map<String, String>?
) {
    /**
     * Lấy body theo ngôn ngữ, fallback về "en" nếu không có
     */
    fun getBody(langCode: String): String? {
        // Uses the "en" entry when langCode is missing or null; returns null without either.
        return body?.get(langCode) ?: body?.get("en")
    }

    /**
     * Lấy title theo ngôn ngữ, fallback về "en" nếu không có
     */
    fun getTitle(langCode: String): String? {
        // Same "en" fallback as getBody, applied to title.
        return title?.get(langCode) ?: title?.get("en")
    }
}

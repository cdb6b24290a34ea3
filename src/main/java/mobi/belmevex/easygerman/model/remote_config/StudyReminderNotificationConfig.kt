package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

/**
 * Data class chứa danh sách notifications
 */
data class StudyReminderNotificationConfig(
    @SerializedName("notifications") val notifications: List<StudyReminderNotification>?
)

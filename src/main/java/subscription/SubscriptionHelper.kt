package subscription

import com.google.firebase.messaging.FirebaseMessaging
import mobi.belmevex.easygerman.util.app.AppPreferences

/** The news push topic of the user's language: followed while notifications are on. */
object SubscriptionHelper {
    private var topic: String? = null

    fun sync(prefs: AppPreferences) {
        reset()
        if (!prefs.isNotificationEnabled()) return
        topic = "news_" + prefs.getCurrentLanguageCode()
        FirebaseMessaging.getInstance().subscribeToTopic(topic!!)
    }

    fun reset() {
        topic?.let { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
        topic = null
    }
}

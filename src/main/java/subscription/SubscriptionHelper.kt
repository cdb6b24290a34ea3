package subscription

import com.google.firebase.messaging.FirebaseMessaging
import mobi.belmevex.easygerman.util.app.AppPreferences

/**
 * The news push topic of the user's language: followed while notifications are on. The followed
 * topic is kept in the preferences, so a later run still leaves it.
 */
object SubscriptionHelper {
    fun sync(prefs: AppPreferences) {
        reset(prefs)
        if (!prefs.isNotificationEnabled()) return
        val topic = "news_" + prefs.getCurrentLanguageCode()
        prefs.setNewsTopic(topic)
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    fun reset(prefs: AppPreferences) {
        prefs.getNewsTopic()?.let { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
        prefs.setNewsTopic(null)
    }
}

/*
 * Keeps one FirebaseAnalytics instance in a singleton so callers can log named events with string
 * parameters. init must run first, and until it does, every logging call returns without sending
 * anything. logEvent and logEventParams each build a Bundle that holds only entries whose key and
 * value are both non-empty. logSubscription passes the plan and base through logEventParams under
 * the product id and product name keys.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsTracker {
  private var firebaseAnalytics: FirebaseAnalytics? = null

  fun init(context: Context) {
    // Repeated calls keep the first instance.
    if (firebaseAnalytics == null) {
      firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }
  }

  fun logEvent(category: String, param: String? = null, value: String? = null) {
    val analytics = firebaseAnalytics ?: return
    val bundle = Bundle()
    if (!param.isNullOrEmpty() && !value.isNullOrEmpty()) {
      bundle.putString(param, value)
    }
    analytics.logEvent(category, bundle)
  }

  fun logEventParams(category: String, data: Map<String, String?> = emptyMap()) {
    val analytics = firebaseAnalytics ?: return
    val bundle = Bundle()

    for ((key, value) in data) {
      if (key.isNotEmpty() && !value.isNullOrEmpty()) {
        bundle.putString(key, value)
      }
    }

    analytics.logEvent(category, bundle)
  }

  fun logSubscription(
    eventName: String,
    subscriptionPlan: String,
    subscriptionBase: String,
  ) {
    logEventParams(
      eventName,
      mapOf(
        AnalyticsParam.PRODUCT_ID.label to subscriptionPlan,
        AnalyticsParam.PRODUCT_NAME.label to subscriptionBase,
      ),
    )
  }
}

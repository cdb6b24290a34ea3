package event

/**
 * The app's EventBus message: a [type] and, for some types, a value (a PremiumFeature for
 * UPGRADE_PREMIUM, a tab name for NAVIGATE_TAB, a device id for REQUEST_LOGOUT_ALL...).
 */
class EventMessage @JvmOverloads constructor(val type: EventType, val data: Any? = null)

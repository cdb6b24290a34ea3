package event

/** EventBus message the fragments' onMessageEvent receives. */
class BusEvent

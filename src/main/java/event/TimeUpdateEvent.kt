package event

/**
 * Posted by the podcast player with its current position in milliseconds.
 */
class TimeUpdateEvent(val type: EventType, val position: Int)

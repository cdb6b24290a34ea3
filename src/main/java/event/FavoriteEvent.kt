package event

/**
 * Posted when a word's favourite mark changes, so open word lists and flashcards update it.
 */
class FavoriteEvent(val stateChange: EventType, val word: String?, val isFavorite: Boolean)

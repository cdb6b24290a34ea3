package event

/** EventBus message the fragments' onSearchEvent receives. */
class SearchEvent

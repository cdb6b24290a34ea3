package filter

/** Told when the news list's filter header is tapped. */
fun interface FilterCallback {
    fun onFilterClick()
}

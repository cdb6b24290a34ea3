package mobi.belmevex.easygerman.listener

/** Opens a word pack: its category id, slug, name, reading type and number of words. */
fun interface ExploreClickCallback {
    fun onExploreClick(id: Int, slug: String?, name: String?, type: String?, count: Int)
}

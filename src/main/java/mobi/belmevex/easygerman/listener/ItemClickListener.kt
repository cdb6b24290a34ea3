package mobi.belmevex.easygerman.listener

/** Receives the position of the clicked item or option. */
fun interface ItemClickListener {
    fun onItemClick(position: Int)
}

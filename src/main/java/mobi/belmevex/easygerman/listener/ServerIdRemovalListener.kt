package mobi.belmevex.easygerman.listener

/** Told which server id was removed from a word. */
fun interface ServerIdRemovalListener {
    fun onServerIdRemoved(serverId: Int)
}

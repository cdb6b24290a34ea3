package mobi.belmevex.easygerman.listener

/** The two buttons of a dialog. */
interface DualActionListener {
    fun onPrimary()
    fun onSecondary()
}

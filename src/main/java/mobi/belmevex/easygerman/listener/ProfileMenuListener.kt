package mobi.belmevex.easygerman.listener

/** The profile menu: the user asked to log out. */
fun interface ProfileMenuListener {
    fun onLogOutClick()
}

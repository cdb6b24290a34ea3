package mobi.belmevex.easygerman.listener

/** Removes the signed-in account from this device. */
fun interface LogoutHandler {
    fun removeAccount(token: String?, userId: Int)
}

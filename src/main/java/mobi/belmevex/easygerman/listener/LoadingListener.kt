package mobi.belmevex.easygerman.listener

/** The host screen, told to show or hide its loading state while a page waits on work. */
interface LoadingListener {
    fun showLoading()
    fun hideLoading()
}

package mobi.belmevex.easygerman.listener

interface DownloadFileListener {
    /**
     * Asks the host to fetch the file of the exam page at [position]; the host reports it back to
     * that page once it is stored.
     */
    fun downloadFile(position: Int, url: String)
}

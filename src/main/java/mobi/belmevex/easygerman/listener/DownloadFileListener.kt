package mobi.belmevex.easygerman.listener

/** Asks the exam screen to download the audio at [url] for the page at [position]. */
fun interface DownloadFileListener {
    fun downloadFile(position: Int, url: String)
}

package mobi.belmevex.easygerman.listener

/** The capture screen hosting the camera: told when a capture starts or ends, or the camera closes. */
interface CameraActionListener {
    fun onCaptureStarted()
    fun onCloseClicked()
    fun onImageCaptured(path: String)
}

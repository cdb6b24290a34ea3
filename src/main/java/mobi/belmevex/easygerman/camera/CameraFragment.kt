/*
 * Camera screen that previews with pinch zoom and tap focus, cycles flash modes, and turns a new
 * photo or a gallery image into a compressed file whose path goes to the host through
 * CameraActionListener. A capture click first asks CaptureActivity.requestScanAccess. If that
 * shows the lock dialog, the capture runs later through the ad callback; otherwise the scan count
 * is raised and takePicture is called. onPictureTaken writes picture.jpg on a background thread
 * started on first use. Both the photo and gallery paths end in processCapturedFile, which
 * compresses on the io scheduler and reports on the main thread; the background thread lives until
 * onDestroy.
 */
package mobi.belmevex.easygerman.camera

import id.zelory.compressor.Compressor
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.otaliastudios.cameraview.PictureResult
import databinding.CameraBinding
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import mobi.belmevex.easygerman.listener.CameraActionListener
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction

class CameraFragment : BaseFragmentNew<CameraBinding, HSKViewModel>(),
    View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach, so callbacks after detach are dropped.
     */
    private var cameraListener: CameraActionListener? = null

    // Flash modes cycled by the flash button, with the matching icons
    private val flashModes = arrayOf(Flash.AUTO, Flash.OFF, Flash.ON)
    /**
     * Must keep the same length and order as flashModes, because one flashIndex selects from both
     * arrays.
     */
    private val flashIcons = intArrayOf(
        R.drawable.ico_flash_auto,
        R.drawable.ico_flash_off,
        R.drawable.ico_flash_on,
    )
    /**
     * Index into flashModes and flashIcons; 0 is AUTO.
     */
    private var flashIndex = 0

    /**
     * Created on first use by ensureBackgroundHandler and quit in onDestroy; null means no thread
     * is running.
     */
    private var backgroundHandler: Handler? = null

    private fun processCapturedFile(file: File) {
        // Skips when detached, since requireActivity would throw.
        if (activity == null) return
        // Compression runs on the io scheduler, and its result or error is observed on the main
        // thread, where the listener and Toast can be used.
        Compressor(requireActivity()).compressToFileAsFlowable(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // The host receives the path of the compressed output, not the input file.
                    cameraListener?.onImageCaptured(it.absolutePath)
                },
                Consumer { throwable ->
                    throwable.printStackTrace()
                    Toast.makeText(activity, resources.getString(R.string.no_data), Toast.LENGTH_SHORT).show()
                }
            )
    }

    private fun ensureBackgroundHandler(): Handler {
        // Starts a HandlerThread once; later calls reuse its looper until onDestroy quits it and
        // clears the field.
        if (backgroundHandler == null) {
            val thread = HandlerThread("background")
            thread.start()
            backgroundHandler = Handler(thread.looper)
        }
        return backgroundHandler!!
    }

    private fun releaseCamera() {
        // Without a binding nothing happens, not even onCaptureStarted; with one, the host is told
        // first and then the picture is taken, and its result arrives in onPictureTaken.
        binding?.let {
            cameraListener?.onCaptureStarted()
            it.cameraView.takePicture()
        }
        viewLifecycleOwner.lifecycle
    }

    private fun onCaptureClicked() {
        val captureActivity = activity as? CaptureActivity
        // A true result means the lock dialog is showing, so this click stops; scheduleRelease is
        // the callback the activity runs after the rewarded ad, and that route skips
        // incrementUsageCount. If the host is not a CaptureActivity, the null-safe comparison is
        // false and the capture runs without counting.
        if (captureActivity?.requestScanAccess({ scheduleRelease(this) }) == true) return
        captureActivity?.incrementUsageCount()
        releaseCamera()
    }

    private fun scheduleRelease(fragment: CameraFragment) {
        // Posts the capture one second later on the camera view; if the binding is gone, nothing
        // is posted.
        fragment.binding?.cameraView?.postDelayed({ closeCameraSafely(fragment) }, 1000)
    }

    private fun closeCameraSafely(fragment: CameraFragment) {
        fragment.releaseCamera()
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires. A null uri means the
     * picker was dismissed.
     */
    private val pickImageLauncher =
        registerForActivityResult(PickVisualMedia()) { uri ->
            if (uri != null) {
                val picturePath = getPathFromUri(uri)
                // If no file path could be read, the pick is ignored without a message.
                if (picturePath != null) {
                    processCapturedFile(File(picturePath))
                }
            }
        }

    private fun launchGallery() {
        // ActivityNotFoundException is caught when no app can handle the picker request, and a
        // toast is shown instead.
        try {
            pickImageLauncher.launch(
                PickVisualMediaRequest(PickVisualMedia.ImageOnly)
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, resources.getString(R.string.ai_default_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the MediaStore DATA column for the uri. It returns null when detached, when the query
     * gives no cursor, when the cursor has no rows, or when the column is missing, which
     * getColumnIndexOrThrow signals with IllegalArgumentException.
     */
    private fun getPathFromUri(uri: Uri): String? {
        val activity = activity ?: return null
        var picturePath: String? = null
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        activity.contentResolver.query(uri, projection, null, null, null).also { cursor ->
            if (cursor != null) {
                try {
                    val columnIndex = cursor.getColumnIndexOrThrow(projection[0])
                    cursor.moveToFirst()
                    // The result of moveToFirst is not used; the row count guards the read
                    // instead.
                    if (cursor.count > 0) {
                        picturePath = cursor.getString(columnIndex)
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } finally {
                    // The cursor is closed on every path through the try.
                    cursor.close()
                }
            }
        }
        return picturePath
    }

    override fun getViewModelClass() = HSKViewModel::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = CameraBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        binding?.let {
            it.cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM)
            it.cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)

            // Resets to AUTO each time the view is built, so the icon and the camera mode start in
            // step.
            flashIndex = 0
            Glide.with(this).load(flashIcons[flashIndex]).into(it.flashButton)
            it.cameraView.setFlash(flashModes[flashIndex])

            // The flash button is hidden when the activity is gone or the device reports no flash.
            val pm: PackageManager? = activity?.getPackageManager()
            if (pm != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
                it.flashButton.setVisibility(View.VISIBLE)
            else
                it.flashButton.setVisibility(View.GONE)

            it.cameraView.addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    // The file work is posted to the background thread so the writing does not run
                    // on the thread that delivers this callback.
                    ensureBackgroundHandler().post {
                        // A fixed name in the app's external pictures folder, so each capture
                        // overwrites the previous one.
                        val file = File(activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picture.jpg")
                        // Inside the completion block, the raw picture bytes are written to the
                        // same file before it is passed to processCapturedFile; an IOException is
                        // logged and processing still goes ahead.
                        result.toFile(file) {
                            var os: OutputStream? = null
                            try {
                                os = FileOutputStream(file)
                                os.write(result.data)
                                os.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                if (os != null) {
                                    try {
                                        os.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            processCapturedFile(file)
                        }
                    }
                    super.onPictureTaken(result)
                }
            })
        }
    }

    override fun initListener() {
        binding?.let {
            // Ties the camera's opening and closing to this fragment's lifecycle.
            it.cameraView.setLifecycleOwner(this)

            it.captureButton.setOnClickListener(this)

            it.flashButton.setOnClickListener(this)
            it.closeButton.setOnClickListener(this)
            // The gallery button, thumbnail and label all open the picker.
            it.galleryButton.setOnClickListener(this)
            it.galleryThumbnail.setOnClickListener(this)
            it.galleryLabel.setOnClickListener(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unchecked cast: a host that does not implement CameraActionListener makes attach throw
        // ClassCastException.
        cameraListener = context as CameraActionListener
    }

    override fun onDetach() {
        cameraListener = null
        super.onDetach()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.capture_button -> {
                onCaptureClicked()
            }
            R.id.close_button -> {
                cameraListener?.onCloseClicked()
            }
            R.id.flash_button -> {
                // Cycles AUTO, OFF, ON; from index 2, (2 + 1) % 3 gives 0, back to AUTO.
                flashIndex = (flashIndex + 1) % flashModes.size
                binding?.let {
                    Glide.with(this).load(flashIcons[flashIndex]).into(it.flashButton)
                    it.cameraView.setFlash(flashModes[flashIndex])
                }
            }
            R.id.gallery_button, R.id.gallery_thumbnail, R.id.gallery_label -> {
                launchGallery()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backgroundHandler?.let {
            // quitSafely ends the thread after the messages already due are handled; clearing the
            // field lets ensureBackgroundHandler start a new one.
            it.looper?.quitSafely()
            backgroundHandler = null
        }
    }
}

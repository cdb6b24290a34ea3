/*
 * Crop screen: it shows the image at the PATH argument, stores the result in a shared companion
 * field on crop, and tells the host; the host is also told of a cancel. The host is used only if
 * it implements CropImageListener.
 */
package mobi.belmevex.easygerman.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import databinding.CropImageBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.viewmodel.HSKViewModel

class CropImageFragment: BaseFragmentNew<CropImageBinding, HSKViewModel>(),
    View.OnClickListener {

    private var listener: CropImageListener? = null

    private var imagePath = ""

    companion object {
        /**
         * Shared across instances and outlives the fragment; each crop overwrites it, and a
         * missing binding stores null.
         */
        var croppedBitmap: Bitmap? = null
    }

    override fun getViewModelClass() = HSKViewModel::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = CropImageBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        loadImageFromArguments()
        binding?.let {
            it.cancelButton.setOnClickListener(this)
            it.cropButton.setOnClickListener(this)
        }
    }

    private fun loadImageFromArguments() {
        arguments?.let {
            // A missing PATH gives an empty string, which decodeFile turns into null, so the toast
            // is shown.
            imagePath = it.getString("PATH", "")
            val selectedBitmap = BitmapFactory.decodeFile(imagePath)

            if (selectedBitmap == null) {
                Toast.makeText(context, R.string.no_data, Toast.LENGTH_SHORT).show()
                // Returns from loadImageFromArguments, since let is inline; the crop view stays
                // empty.
                return
            }

            if (activity != null && isFragmentReady()) {
                binding?.cropImageView?.setImageBitmap(selectedBitmap)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Otherwise listener stays null and the buttons notify no one.
        if (context is CropImageListener) {
            listener = context
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.crop_button -> {
                croppedBitmap = binding?.cropImageView?.croppedImage
                listener?.onImageCropped()
            }
            R.id.cancel_button -> {
                listener?.onCropCancelled()
            }
        }
    }

    interface CropImageListener {
        fun onCropCancelled()
        fun onImageCropped()
    }
}

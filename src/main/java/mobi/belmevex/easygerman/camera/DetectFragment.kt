/*
 * Shows a picture and a text box for its words, and sends the edited text to the dictionary detail
 * screen. The image is the file at the PATH argument, or CropImageFragment's stored bitmap when
 * PATH is empty, in which case the crop button is hidden. Cropping swaps this page for a
 * CropImageFragment on the same path.
 */
package mobi.belmevex.easygerman.camera

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentDetectBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.DetailActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.viewmodel.SearchViewModel

/**
 * A scanned picture (the file at PATH, or the crop just made when PATH is empty) with its text to
 * edit; search looks the text up in the dictionary (DetailActivity, extra QUERY).
 */
class DetectFragment : BaseFragmentNew<FragmentDetectBinding, SearchViewModel>() {

    override fun getViewModelClass() = SearchViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDetectBinding.inflate(inflater, container, false)

    /**
     * Read on each use; a missing bundle or key both give an empty string, which selects the
     * stored crop.
     */
    private val path get() = arguments?.getString("PATH", "") ?: ""

    override fun initView() {
        binding.imageView.setImageBitmap(if (path.isEmpty()) CropImageFragment.croppedBitmap else BitmapFactory.decodeFile(path))
        binding.cropButton.visibility = if (path.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        binding.cropButton.setOnClickListener {
            val crop = CropImageFragment().apply { arguments = Bundle().apply { putString("PATH", path) } }
            // The replace has no back-stack entry, so back does not return to this page.
            parentFragmentManager.beginTransaction().replace(R.id.fragment_container, crop).commit()
        }
        binding.searchButton.setOnClickListener {
            // Trimmed, so text of only spaces opens nothing.
            val text = binding.editText.text.toString().trim()
            if (text.isNotEmpty()) startActivity(Intent(requireContext(), DetailActivity::class.java).putExtra("QUERY", text))
        }
    }

    companion object {
        fun newInstance(path: String) = DetectFragment().apply {
            arguments = Bundle().apply { putString("PATH", path) }
        }
    }
}

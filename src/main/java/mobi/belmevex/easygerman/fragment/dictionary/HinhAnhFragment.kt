/*
 * Shows image search results from the shared search view model in a two-column staggered grid, or
 * a placeholder when there is nothing to show. onCreate sets the hint texts and the "i" search
 * type. onViewCreated builds the grid and adapter before it observes the image result. The
 * observer then either picks a placeholder or passes the URLs to the adapter.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.ArrayList
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.adapter.dictionnary.ImageAdapter
import mobi.belmevex.easygerman.base.BaseHomeFragment
import mobi.belmevex.easygerman.databinding.DictionaryPlaceHolderBinding
import mobi.belmevex.easygerman.databinding.FragmentHinhAnhBinding
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import mobi.belmevex.easygerman.util.network.NetworkHelper

class HinhAnhFragment : BaseHomeFragment<FragmentHinhAnhBinding>() {
    /**
     * Given to the adapter as its first data. Nothing here adds to it; new results reach the
     * adapter through replaceData.
     */
    private val listImageUrls = ArrayList<String>()

    private var imageAdapter: ImageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleHint(getString(R.string.tra_cuu_hinh_anh))
        setDescHint(getString(R.string.hint_hinh_anh))
        // "i" marks the image search type
        setType("i")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        showHintPlaceHolder()

        // Observing after initUI means the adapter already exists when the first result arrives,
        // and viewLifecycleOwner stops updates once the view is destroyed.
        searchViewModel!!.getImageResult().observe(viewLifecycleOwner, onImageSearchResult)
    }

    private val onImageSearchResult = Observer<List<String>?> {
        // A null result means no search yet. An empty list shows loading while a search runs
        // online, no result once it ends, or no internet when offline.
        when {
            it == null -> showHintPlaceHolder()
            it.isEmpty() -> {
                if (NetworkHelper.isNetWork(context)) {
                    if (searchViewModel!!.isImageSearching)
                        showLoadingPlaceHolder()
                    else
                        showNoResultPlaceHolder()
                } else {
                    showNoInternetPlaceHolder()
                }
            }
            else -> {
                showHidePlaceHolder(false)
                // Jumps back to the top so a new result set starts at its first image.
                recyclerView.layoutManager?.scrollToPosition(0)
                imageAdapter?.replaceData(it)
            }
        }
    }

    private fun initUI() {
        setupRecylerView()
        setAdapter()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change, including the start of a drag, hides the keyboard.
                KeyboardUtils.hideKeyboardFromFocus(activity)
            }
        })
    }

    private fun setAdapter() {
        imageAdapter = ImageAdapter(listImageUrls)
        recyclerView.adapter = imageAdapter
    }

    private fun setupRecylerView() {
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        staggeredGridLayoutManager.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        recyclerView.layoutManager = staggeredGridLayoutManager
        recyclerView.setHasFixedSize(true)
    }

    companion object {
        fun newInstance() = HinhAnhFragment()
    }

    override val placeHolderBinding: DictionaryPlaceHolderBinding by lazy { binding.placeHolder }
    override val recyclerView: RecyclerView by lazy { binding.recyclerView }

    override fun createBinding(): FragmentHinhAnhBinding =
        FragmentHinhAnhBinding.inflate(layoutInflater)
}

/*
 * Builds its page in code with no layout file. The sale offer takes precedence, then an ad item,
 * then the fixed picture. The three setters only store plain fields, which onCreateView reads when
 * it builds the view. Anything set later does not change that view, except the listener, which is
 * read at tap time. newInstance puts its values into the arguments bundle.
 */
package mobi.belmevex.easygerman.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ads.inhouse.AdsInHouse
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.listener.PremiumActionListener
import mobi.belmevex.easygerman.model.other.SaleOffObject

/**
 * One page of the premium banner: an in-house ad (its image; a tap hands it to the listener) or,
 * without one, the premium review picture.
 */
class ReviewPremiumFragment : Fragment() {
    private var reviewItem: AdsInHouse.TopAction? = null
    private var listener: PremiumActionListener? = null
    private var saleOff: SaleOffObject? = null

    fun setReviewItem(item: AdsInHouse.TopAction) {
        reviewItem = item
    }

    /** The sale page: it shows the offer's title instead of a picture. */
    fun setSaleOff(sale: SaleOffObject) {
        saleOff = sale
    }

    fun setListener(listener: PremiumActionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The return inside let exits onCreateView itself, so with a sale set, no image is built.
        saleOff?.let { return TextView(requireContext()).apply { text = it.title; gravity = Gravity.CENTER } }
        val image = ImageView(requireContext())
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        val item = reviewItem
        if (item == null) {
            image.setImageResource(R.drawable.review_premium_news)
        } else {
            // The local picture shows while Glide loads the ad image, and stays if loading fails.
            Glide.with(this).load(item.image).placeholder(R.drawable.review_premium_news).into(image)
            // listener is read when the tap happens, so a listener set after the view was built
            // still works; with none set, a tap does nothing.
            image.setOnClickListener { listener?.onTopAction(item) }
        }
        return image
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(position: Int, isAi: Boolean = false) = ReviewPremiumFragment().apply {
            arguments = bundleOf("position" to position, "is_ai" to isAi)
        }
    }
}

/*
 * Once the header has been laid out, sets the header spacer's height to the header's height plus 8
 * dp. It then unregisters itself, so the change runs once per registration.
 */
package mobi.belmevex.easygerman.fragment.home

import android.view.ViewTreeObserver
import databinding.FragmentMainNewsBinding

class ParentHeightLayoutListener(
    private val binding: FragmentMainNewsBinding,
    private val fragment: MainNewsFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val height = binding.header.height
        binding.headerSpace.layoutParams.apply {
            this.height = height + fragment.dp(8)
            // Assigning the layout params again makes the view request a new layout with the new
            // height.
            binding.headerSpace.layoutParams = this
        }
        binding.header.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

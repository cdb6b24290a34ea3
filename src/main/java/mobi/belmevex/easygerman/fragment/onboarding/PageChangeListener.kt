/*
 * Reacts only to page selection: it moves the page indicator and swaps in the title and
 * description for the new page. Scroll callbacks are ignored.
 */
package mobi.belmevex.easygerman.fragment.onboarding

import androidx.viewpager.widget.ViewPager

import app.ui.binding.FragmentFeatureReviewBinding

class PageChangeListener(
    private val binding: FragmentFeatureReviewBinding,
    private val fragment: FeatureReviewFragment,
    private val ss: Array<Array<String>>,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // The modulo wraps the position into the image count. Example: with five images, position
        // 3 gives indicator 3 and the texts come from row 3, while position 6 would give indicator
        // 1.
        val adapterPosition = position % fragment.imageResIds.size
        binding.pageIndicator.setSelection(adapterPosition)
        binding.titleText.text = ss[position][0]
        binding.descriptionText.text = ss[position][1]
    }
}

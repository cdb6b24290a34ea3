/*
 * Creates a bare ImageView for each page from the given drawable ids and adds it to the pager. The
 * view itself is the page's key, which isViewFromObject checks by identity and destroyItem
 * removes.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/** The onboarding's feature pictures, one page each. */
class IntroImagePagerAdapter(private val context: Context, private val imageResIds: Array<Int>) : PagerAdapter() {
    override fun getCount() = imageResIds.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        ImageView(context).apply { setImageResource(imageResIds[position]) }.also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}

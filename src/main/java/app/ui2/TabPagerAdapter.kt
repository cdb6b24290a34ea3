/*
 * Feeds a ViewPager with fragments and tab labels held in two parallel lists that addTab grows
 * together. getPageTitle draws an icon span when activeIcons has entries and plain title text
 * otherwise. Built on FragmentStatePagerAdapter with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
 * only the selected page's fragment is resumed while the others stay at most started. Every page
 * reports the same width fraction.
 */
package app.ui2

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import mobi.belmevex.easygerman.R

class TabPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val pageWidth: Float = 1f
) : FragmentStatePagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private var currentPosition = 0
    /**
     * fragments and titles are public and share positions, so edits made directly must keep them
     * the same length, since titles[position] is read for each page.
     */
    var fragments: MutableList<Fragment> = mutableListOf()
    var titles: MutableList<String> = mutableListOf()
    private val activeIcons: MutableList<Int> = mutableListOf()
    private val inactiveIcons: MutableList<Int> = mutableListOf()
    private val spareItems: MutableList<Int> = mutableListOf()

    init {
        fragments = mutableListOf()
        titles = mutableListOf()
    }

    public override fun getItem(i: Int): Fragment {
        currentPosition = i
        return fragments.get(i)
    }

    public override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Titles are always requested in the inactive style here.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if (activeIcons.isEmpty()) buildTitle(position) else buildIconSpan(
            false,
            position
        )
    }

    fun addTab(fragment: Fragment, title: String = "") {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getFragmentList(): MutableList<Fragment> = fragments

    fun getTitleList(): MutableList<String> = titles


    /**
     * Inactive icons are scaled to 80% and tinted inactive_tab_color, so 24 px becomes 19 px;
     * active ones keep their intrinsic size and take colorIcon. API 29 and up use
     * BlendModeColorFilter, older ones the deprecated PorterDuff call, both SRC_ATOP. The icon is
     * carried by an ImageSpan over a single space.
     */
    private fun buildIconSpan(isActive: Boolean, position: Int): SpannableString {
        val icon =
            ContextCompat.getDrawable(context, if (isActive) activeIcons[position] else inactiveIcons[position])
        if (!isActive) {
            icon?.apply {
                val scale = 0.8
                val scaledWidth = (intrinsicWidth * scale).toInt()
                val scaledHeight = (intrinsicHeight * scale).toInt()
                setBounds(0, 0, scaledWidth, scaledHeight)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                icon?.colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(context, R.color.inactive_tab_color),
                    BlendMode.SRC_ATOP
                )
            } else {
                @Suppress("DEPRECATION")
                icon?.setColorFilter(
                    ContextCompat.getColor(context, R.color.inactive_tab_color),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        } else {
            icon?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                icon?.colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(context, R.color.colorIcon),
                    BlendMode.SRC_ATOP
                )
            } else {
                @Suppress("DEPRECATION")
                icon?.setColorFilter(
                    ContextCompat.getColor(context, R.color.colorIcon),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        val sb = SpannableString(" ")
        sb.setSpan(
            icon?.let { ImageSpan(it, ImageSpan.ALIGN_BOTTOM) }, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sb
    }

    /**
     * Bold spans the whole title only when isActive is true.
     */
    fun buildTitle(position: Int, isActive: Boolean = false): SpannableString {
        val sb = SpannableString(titles[position])
        if (isActive) sb.setSpan(StyleSpan(Typeface.BOLD), 0, titles[position].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    /**
     * Same fraction for each page; the default 1f fills the pager, and 0.5f would show two pages
     * side by side.
     */
    override fun getPageWidth(position: Int): Float {
        return pageWidth
    }
}

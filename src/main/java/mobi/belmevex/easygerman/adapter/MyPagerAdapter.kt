/*
 * Feeds fragments to a ViewPager and builds their tab titles, either as plain or bold text or as a
 * tinted icon in place of the text. Fragments, titles and the two icon lists are parallel lists
 * matched by index. addFragment fills only the fragments and titles, while
 * addFragmentWithIconAndTitle fills all four. With the resume-only-current behavior, only the page
 * on screen is resumed. Titles become icons as soon as any icon has been added.
 */
package mobi.belmevex.easygerman.adapter

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import mobi.belmevex.easygerman.R

class MyPagerAdapter : FragmentStatePagerAdapter {
    private val context: Context
    var mFragmentList: MutableList<Fragment> = ArrayList()
    var mFragmentTitleList: MutableList<String> = ArrayList()
    var iconList: MutableList<Int> = ArrayList()
    var iconOnSelectList: MutableList<Int> = ArrayList()
    var spannableList: MutableList<SpannableString> = ArrayList()
    /**
     * Fraction of the pager width that each page takes, returned for every position; 1 means one
     * full page per screen.
     */
    var pageWidth = 1f

    constructor(context: Context, fm: FragmentManager, pageWidth: Float = 1f) : super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        this.context = context
        this.pageWidth = pageWidth
        mFragmentList = ArrayList()
        mFragmentTitleList = ArrayList()
    }

    fun addFragment(fragment: Fragment, title: String = "") {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun addFragmentWithIconAndTitle(fragment: Fragment, icon: Int = R.mipmap.ic_launcher, iconOnSelect: Int = R.mipmap.ic_launcher, resString: Int) {
        mFragmentList.add(fragment)
        iconList.add(icon)
        iconOnSelectList.add(iconOnSelect)
        mFragmentTitleList.add(context.getString(resString))
    }

    override fun getItem(position: Int): Fragment {
        currentPosition = position
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * When highlighted, a bold span covers the whole title, from index 0 to its length.
     */
    fun getPageTitleString(position: Int, isHighLight: Boolean = false): SpannableString {
        val spannable = SpannableString(mFragmentTitleList[position])
        if (isHighLight)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, mFragmentTitleList[position].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private var currentPosition = 0


    override fun getPageTitle(position: Int): CharSequence {
        return if (iconList.isEmpty()) getPageTitleString(position)
        else getSpannableStringFromIcon(false, position, mFragmentTitleList[position])
    }

    override fun getPageWidth(position: Int): Float {
        return pageWidth
    }

    /**
     * Returns a one-character string whose single space is drawn as the icon, so the text argument
     * never appears. When not highlighted, the icon comes from iconOnSelectList at 80% size,
     * tinted gray; for example, a 48 by 48 drawable gets 38 by 38 bounds. When highlighted, the
     * icon comes from iconList at full size, tinted light. Both branches throw if the drawable
     * resource can't be loaded.
     */
    fun getSpannableStringFromIcon(isHighLight: Boolean, position: Int, text: String): SpannableString {
        val drawable = if (!isHighLight) ContextCompat.getDrawable(context, iconOnSelectList[position])!! else ContextCompat.getDrawable(context, iconList[position])!!
        if (!isHighLight) {
            drawable.setBounds(0, 0, (drawable.intrinsicWidth * 0.8).toInt(), (drawable.intrinsicHeight * 0.8).toInt())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                drawable.colorFilter = BlendModeColorFilter(ContextCompat.getColor(context, R.color.colorTextGray), BlendMode.SRC_ATOP)
            else drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorTextGray), PorterDuff.Mode.SRC_ATOP)
        } else {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                drawable.colorFilter = BlendModeColorFilter(ContextCompat.getColor(context, R.color.colorTextLight), BlendMode.SRC_ATOP)
            else drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorTextLight), PorterDuff.Mode.SRC_ATOP)
        }

        // Replace blank spaces with image icon
        val sb = SpannableString(" ")
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return sb
    }


    fun removeFragmentAt(position: Int) {
        mFragmentList.removeAt(position)
        mFragmentTitleList.removeAt(position)
        // The icon lists can be shorter when fragments were added without icons, so an entry is
        // removed only if the list reaches this position.
        if (position < iconList.size) iconList.removeAt(position)
        if (position < iconOnSelectList.size) iconOnSelectList.removeAt(position)
        notifyDataSetChanged()
    }


}

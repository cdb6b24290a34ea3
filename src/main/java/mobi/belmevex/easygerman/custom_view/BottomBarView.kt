/*
 * Builds a bottom navigation bar from six fixed icon-and-label tabs, adding to the inflated tab
 * container only the tab ids passed to setTabs, in that order. The tab views are created once and
 * reused. Each setTabs call refills tabPositions and tabViews, and the order of tabViews is the
 * display order that updateSelection and the click handler index by. setBadgeText, setBadgeVisible
 * and getTabView instead address tabs by fixed id 0 to 5, wherever they are shown. Tabs stay null
 * until the first setTabs, so handlers set before it reach nothing.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.custom_view.BottomBarBinding
import mobi.belmevex.easygerman.R

class BottomBarView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access with attachToRoot true, so the first call that touches binding also
     * adds the bar's layout as this view's child.
     */
    private val binding : BottomBarBinding by lazy { BottomBarBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * Tab id 0 is firstTab, through id 5 for sixthTab; each is created by the first buildTabs and
     * kept afterwards.
     */
    private var firstTab: IconBadgeView? = null
    private var secondTab: IconBadgeView? = null
    private var thirdTab: IconBadgeView? = null
    private var fourthTab: IconBadgeView? = null
    private var fifthTab: IconBadgeView? = null
    private var sixthTab: IconBadgeView? = null

    private var tabSelectedListener: SelectionListener? = null
    /**
     * Used for the selected tab in the same way R.color.grey is used for the others.
     */
    private  var selectedColor: Int = R.color.green

    private val tabPositions: MutableList<Int> = mutableListOf()
    /**
     * Tab views in the order they were added, so a view's index here is its display position.
     */
    private val tabViews: MutableList<View> = mutableListOf()

    init {

        context.obtainStyledAttributes(attrs, R.styleable.BottomBarView, defStyleAttr, 0).apply {
        }.recycle()
    }

    private fun buildTabs(currentTabPosition: Int) {
        // Width 0 with weight 1 gives every shown tab an equal share of the container's width.
        if (firstTab == null) {
            firstTab = IconBadgeView(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            }
        }
        if (secondTab == null) {
            secondTab = IconBadgeView(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)

            }
        }
        if (thirdTab == null) {
            thirdTab = IconBadgeView(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            }
        }
        if (fourthTab == null) {
            fourthTab = IconBadgeView(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            }
        }
        if (fifthTab == null) {
            fifthTab = IconBadgeView(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            }
        }
        if (sixthTab == null) {
            sixthTab = IconBadgeView(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            }
        }

        // These defaults are applied on every rebuild, so badge text set through setBadgeText on
        // the third and fourth tabs is replaced, and the fourth badge is shown again.
        firstTab?.apply {
            setTextLabel(context.getString(R.string.home))
            setImageSrc(R.drawable.ic_home)
        }
        secondTab?.apply {
            setTextLabel(context.getString(R.string.subscription_use))
            setImageSrc(R.drawable.ic_folder)
        }
        thirdTab?.apply {
            setTextLabel(context.getString(R.string.news))
            setImageSrc(R.drawable.ic_eye)
            setTextBadge(context.getString(R.string.today))
        }
        fourthTab?.apply {
            setTextLabel(context.getString(R.string.hidden_word_new))
            setImageSrc(R.drawable.ic_miss)
            setTextBadge(context.getString(R.string.star))
            setVisibleBadge(true)
        }
        fifthTab?.apply {
            setTextLabel(context.getString(R.string.study))
            setImageSrc(R.drawable.ic_game)

        }
        sixthTab?.apply {
            setTextLabel(context.getString(R.string.game))
            setImageSrc(R.drawable.ic_gamepad)
        }


        // Clearing first detaches the previous set before the views are re-added. Ids outside 0 to
        // 5 add nothing, and each id must appear only once, since addView throws
        // IllegalStateException for a view that already has a parent. Example: [0, 3, 5] shows the
        // home, hidden-word and game tabs at indexes 0, 1 and 2.
        binding.tabContainer.removeAllViews()
        tabPositions.forEach {
            when (it) {
                0 -> {
                    binding.tabContainer.addView(firstTab)
                    firstTab?.let { tabViews.add(it) }
                }

                1 -> {
                    binding.tabContainer.addView(secondTab)
                    secondTab?.let { tabViews.add(it) }

                }

                2 -> {
                    binding.tabContainer.addView(thirdTab)
                    thirdTab?.let { tabViews.add(it) }


                }

                3 -> {
                    binding.tabContainer.addView(fourthTab)
                    fourthTab?.let { tabViews.add(it) }
                }

                4 -> {
                    binding.tabContainer.addView(fifthTab)
                    fifthTab?.let { tabViews.add(it) }

                }

                5 -> {
                    binding.tabContainer.addView(sixthTab)
                    sixthTab?.let { tabViews.add(it) }
                }
            }
        }
        // currentTabPosition is a display index: with [0, 3, 5], a value of 1 highlights the
        // fourth tab.
        updateSelection(currentTabPosition)

    }

    fun setTabs(listPosition: List<Int>, currentTabPosition: Int) {
        tabViews.clear()
        tabPositions.clear()
        tabPositions.addAll(listPosition)
        buildTabs(currentTabPosition)
    }
    fun clearTabSelectedListener() {
        tabSelectedListener = null
    }

    /**
     * The tab at display index position gets selectedColor and fires onItemSelected; every other
     * shown tab turns grey and fires onItemDeselected with its own index. A position outside the
     * shown range greys every tab and fires only deselections.
     */
    fun updateSelection(position: Int) {
        with(binding) {
            tabViews.forEachIndexed { index, view ->
                view as IconBadgeView
                if (index == position) {
                    view.setImgTintColor(selectedColor)
                    view.setTextLabelColor(selectedColor)
                    tabSelectedListener?.onItemSelected(position)

                } else {
                    view.setImgTintColor(R.color.grey)
                    view.setTextLabelColor(R.color.grey)
                    tabSelectedListener?.onItemDeselected(index)

                }
            }
        }
    }

    /**
     * position is the fixed tab id, not the display index; other ids are ignored.
     */
    fun setBadgeText(position: Int, text: String){
        with(binding) {
            when(position){
                0->{
                    firstTab?.setTextBadge(text)
                }
                1->{
                    secondTab?.setTextBadge(text)
                }
                2->{
                    thirdTab?.setTextBadge(text)
                }
                3->{
                    fourthTab?.setTextBadge(text)
                }
                4->{
                    fifthTab?.setTextBadge(text)
                }
                5->{
                    sixthTab?.setTextBadge(text)
                }
            }
        }
    }

    fun setBadgeVisible(position: Int, isShow: Boolean){
        with(binding) {
            when(position){
                0->{
                    firstTab?.setVisibleBadge(isShow)
                }
                1->{
                    secondTab?.setVisibleBadge(isShow)
                }
                2->{
                    thirdTab?.setVisibleBadge(isShow)
                }
                3->{
                    fourthTab?.setVisibleBadge(isShow)
                }
                4->{
                    fifthTab?.setVisibleBadge(isShow)
                }
                5->{
                    sixthTab?.setVisibleBadge(isShow)
                }
            }
        }
    }

    /**
     * Returns the tab for a fixed id even when it is not shown, and null for other ids or before
     * the first setTabs.
     */
    fun getTabView(position: Int): View?{
            return with(binding) {
                when (position) {
                    0 -> firstTab
                    1 -> secondTab
                    2 -> thirdTab
                    3 -> fourthTab
                    4 -> fifthTab
                    5 -> sixthTab
                    else -> null
                }
            }
    }

    fun getIvBackGround() : ImageView {
        return binding.ivBackground
    }

    /**
     * Glide shows R.color.cover until the drawable resource is loaded into the background view.
     */
    fun setImageBackground(img : Int){
        Glide.with(context).load(img).placeholder(R.color.cover).into(binding.ivBackground)
    }
    /**
     * One shared handler serves all six tabs. It looks the clicked view up in tabViews, runs
     * updateSelection, which recolors the tabs and notifies the selection listener, and then calls
     * listener with the display index. A view that is not found gives -1 and is ignored. Tabs that
     * are still null get no handler.
     */
    fun setOnTabClickListener(listener: (position: Int) -> Unit) {
        with(binding) {
            val onClickListener = OnClickListener { view ->
                val position = tabViews.indexOf(view)
                if (position != -1) {
                    updateSelection(position)
                    listener(position)
                }
            }
            firstTab?.setOnClickListener(onClickListener)
            secondTab?.setOnClickListener(onClickListener)
            thirdTab?.setOnClickListener(onClickListener)
            fourthTab?.setOnClickListener(onClickListener)
            fifthTab?.setOnClickListener(onClickListener)
            sixthTab?.setOnClickListener(onClickListener)
        }

    }
    /**
     * Replaces any earlier listener; after clearTabSelectedListener, later selections notify no
     * one.
     */
    fun setOnTabSelectedListener(listener: SelectionListener) {
        this.tabSelectedListener = listener
    }
    /**
     * Takes effect at the next updateSelection; the current highlight is not repainted.
     */
    fun setSelectedColor(colorValue: Int) {
         this.selectedColor = colorValue
    }

    companion object
}

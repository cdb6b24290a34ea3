/*
 * Hosts six tab pages in a ViewPager whose positions follow the order of pages, and each page is
 * built by its factory when the pager first asks for it. The bottom bar and the pager mirror each
 * other: a tab click moves the pager, and a page change updates the bar and asks the exam pages to
 * load. Other screens reach a tab through showTab or a NAVIGATE_TAB event. A newsID extra opens
 * that article on start.
 */
package mobi.belmevex.easygerman.activity

import android.content.pm.PackageManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.HomeBinding
import event.EventMessage
import event.EventType
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.fragment.NewsFragment
import mobi.belmevex.easygerman.fragment.PremiumFragment
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryFragment
import mobi.belmevex.easygerman.fragment.home.ExamsFragment
import mobi.belmevex.easygerman.fragment.home.MainMoreFragment
import mobi.belmevex.easygerman.fragment.home.MainNewsFragment
import mobi.belmevex.easygerman.fragment.hsk.HSKFragment
import mobi.belmevex.easygerman.google.admob.AdsHelper
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.app.EventState
import org.greenrobot.eventbus.EventBus

/**
 * The main screen: a page per bottom-bar tab (tab ids as BottomBarView numbers them) and the
 * search box the dictionary page reads.
 */
class MainActivity : BaseActivityKT<HomeBinding>() {
    val searchView: SearchView get() = binding.includedBar.searchView

    /**
     * Pairs of bottom-bar tab id and page factory. A page's position is its index in this list,
     * which showTab looks up by id.
     */
    private val pages: List<Pair<Int, () -> Fragment>> = listOf(
        0 to { DictionaryFragment() },
        1 to { PremiumFragment() },
        2 to { MainNewsFragment() },
        3 to { MainMoreFragment() },
        TAB_EXAMS to { ExamsFragment() },
        5 to { HSKFragment() },
    )

    override fun createBinding() = HomeBinding.inflate(layoutInflater)

    override fun initView() {
        // A limit equal to the page count keeps every page alive once it is created, so switching
        // tabs does not rebuild one.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position].second()
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Keeps the bar in step with swipes. The tag below is the one FragmentPagerAdapter
                // gives its pages. A page that has not been created yet finds nothing, and nothing
                // loads.
                binding.bottomBarView.updateSelection(position)
                // The exam pages load their lists when their tab is first shown.
                when (val page = supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:$position")) {
                    is ExamsFragment -> page.loadCurrentPageOnce()
                    is HSKFragment -> page.reloadExams()
                }
            }
        })
        binding.bottomBarView.setTabs(pages.map { it.first }, 0)
        binding.bottomBarView.setOnTabClickListener { binding.viewPager.currentItem = it }
        intent.getStringExtra("newsID")?.let { NewsFragment.intentNewsActivity(this, it, false, null, null) }
        // The camera icon beside the search box: the dictionary page opens the camera.
        binding.iconSecond.setOnClickListener { EventBus.getDefault().post(EventState.EVENT_CLICK_CAMERA) }
    }

    /** Once the camera is allowed (request 1 of AppHelper.requestCameraAndCapture), it opens. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is interrupted, gives null here, and the camera is
        // not opened.
        if (requestCode == 1 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) AppHelper.requestCameraAndCapture(this)
    }

    /** Shows the page of a bottom-bar tab id, if the screen has it. */
    fun showTab(tabId: Int) {
        val position = pages.indexOfFirst { it.first == tabId }
        // An unknown id gives -1 and leaves the current page as it is.
        if (position >= 0) binding.viewPager.currentItem = position
    }

    override fun onSettingsEvent(event: EventMessage) {
        super.onSettingsEvent(event)
        // Data "test" selects the exams page, tab id 4, which is also position 4.
        if (event.type == EventType.NAVIGATE_TAB && event.data == "test") showTab(TAB_EXAMS)
    }

    override fun onAdsmobEvent(event: AdsHelper) {
        // Any other ad state is ignored here.
        if (event.state == AdsHelper.State.REMOVE_ADS) updateContentViewWithBanner(0)
    }

    companion object {
        const val TAB_EXAMS = 4
    }
}

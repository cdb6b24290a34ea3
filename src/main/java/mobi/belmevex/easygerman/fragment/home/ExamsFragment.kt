/*
 * Shows an exam home screen with two exam sets chosen by two tab views, each filling a five-page
 * ViewPager of per-level exam lists, plus a horizontal row of grammar levels and a ranking banner
 * in the app bar header. Exam history flows from a page through historyCallback into a background
 * QuestionSaveThread, whose listener either saves a fresh result or reads stored history and hands
 * it back to the current pager adapter. onViewCreated sets up the history thread before the pages,
 * because every page receives historyCallback, which enqueues on whichever thread is current. The
 * banner's visibility comes from remote config, and its impression event is logged once until
 * resetBannerShown clears the flag.
 */
package mobi.belmevex.easygerman.fragment.home

import adapter.GrammarLevelAdapter
import adapter.TitledPagerAdapter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsEvent
import analytics.AnalyticsLevel
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import app.analytics.PromptType
import app.dialog.DialogUtils
import app.exams.QuestionSaveThread
import app.goethe.Logger2
import app.ui.binding.TabbedPagerBinding
import app.ui.insets.WindowInsetsHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import popup.MockExamRankingPopupChecker
import mobi.belmevex.easygerman.listener.ExamSelectionListener
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.exam.MockExamRankingActivity
import mobi.belmevex.easygerman.activity.exam.TelcGrammarListActivity
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.fragment.dialog.DialogOneMonthDF
import mobi.belmevex.easygerman.fragment.exams.ListExamOfLevelFragment
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.exams.ObjectHandlerThreadHistoryExam
import mobi.belmevex.easygerman.model.grammar.GrammarLevelResponse
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.util.event.EventConfigRepository
import mobi.belmevex.easygerman.util.event.EventDataReader
import mobi.belmevex.easygerman.util.event.EventImageLoader
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import event.EventMessage
import event.EventType
import org.greenrobot.eventbus.EventBus

class ExamsFragment : BaseFragmentNew<TabbedPagerBinding, HSKViewModel>() {

    override fun getViewModelClass() = HSKViewModel::class.java
    private var pagerAdapter: TitledPagerAdapter? = null
    /**
     * Replaced on each setupHistoryThread run and stopped only in onDestroy, so it can outlive a
     * destroyed view.
     */
    private var historyThread: QuestionSaveThread? = null
    private var levelAdapter: GrammarLevelAdapter? = null
    /**
     * Guards RANKING_BANNER_SHOWN so it is logged at most once until resetBannerShown is called.
     */
    private var bannerShown = false
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TabbedPagerBinding {
        return TabbedPagerBinding.inflate(inflater, container, false)
    }

    /**
     * Holds "goethe" or "telc"; it decides which set the pages are built for and which analytics
     * label trackLevelScreen uses.
     */
    private var selectedExam = "goethe"

    /**
     * Reused as the output rectangle of getGlobalVisibleRect, so frequent app bar offset changes
     * allocate nothing new.
     */
    private val visibleRect = Rect()

    /**
     * Scrolling the app bar can bring the banner into view, so every offset change rechecks the
     * impression.
     */
    private val offsetListener =
        AppBarLayout.OnOffsetChangedListener { _, _ ->
            checkBannerShown()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let { with(WindowInsetsHelper) { applyFragmentTopPadding(it) } }

        // Setup history thread
        setupHistoryThread()

        // Setup views
        setupViews()

        // Setup banner
        setupBanner()

        observeBannerUrl()
    }

    private fun setupHistoryThread() {
        // When detached or without preferences the old thread is kept; if none exists,
        // historyCallback's safe call simply drops requests.
        if (!isAdded || preferenceHelper == null) return

        val mainLooper: Looper = Looper.getMainLooper()
        val handler = Handler(mainLooper)

        // An earlier thread is cancelled and quit before the field loses its only reference to it.
        historyThread?.apply {
            cancelPending()
            quit()
        }

        historyThread = QuestionSaveThread(handler, requireContext())

        historyThread?.setListener(object : QuestionSaveThread.ExamResultListener {
            override fun onResult(objectHandlerResult: ObjectHandlerThreadHistoryExam, list: ArrayList<*>?) {
                // A non-null list is a fresh result: it is stored under exam id, skill id and user
                // id (an empty string when there is no user), then dispatched. A null list means
                // nothing new, so stored history for the same keys is read and dispatched instead.
                if (list != null) {
                    preferenceHelper?.let { helper ->
                        val idUser = helper.getUserId() ?: ""
                        helper.saveExamHistory(
                            list,
                            objectHandlerResult.idExam,
                            objectHandlerResult.idSkill,
                            idUser
                        )
                    }
                    pagerAdapter?.dispatchResult(objectHandlerResult, list)
                } else {
                    preferenceHelper?.let { helper ->
                        val idUser = helper.getUserId() ?: ""
                        pagerAdapter?.dispatchResult(
                            objectHandlerResult,
                            helper.getExamHistory(
                                objectHandlerResult.idExam,
                                objectHandlerResult.idSkill,
                                idUser
                            )
                        )
                    }
                }
            }
        })

        historyThread?.start()
        historyThread?.looper
    }

    private fun setupViews() {
        if (!isFragmentReady()) return

        // ViewPager setup
        setupViewPager()

        // Grammar RecyclerView
        setupLevelRecycler()

        // Tab selection logic
        binding?.let { binding ->
            binding.tabFirst.setOnClickListener {
                // Clicking the tab that is already selected returns early, so the pager is not
                // rebuilt and does not jump back to page 0.
                if(selectedExam == "goethe") return@setOnClickListener
                selectedExam = "goethe"
                binding.tabFirst.setTabSelected(true)
                binding.tabSecond.setTabSelected(false)
                setupViewPager()
                // The new pages (setAdapter adds them at once) are in place now; only the shown one loads, as paging would load it.
                refreshPageFragment(binding.viewPager.currentItem)
            }
            binding.tabSecond.setOnClickListener {
                if(selectedExam == "telc") return@setOnClickListener
                selectedExam = "telc"
                binding.tabFirst.setTabSelected(false)
                binding.tabSecond.setTabSelected(true)
                setupViewPager()
                refreshPageFragment(binding.viewPager.currentItem)
            }
        }
    }

    private fun setupLevelRecycler() {
        // Starts empty; loadGrammarLevels fills it on each resume. Taps on open levels go to
        // onLevelItemClicked, taps on locked ones to showUpgradeDialog.
        levelAdapter = GrammarLevelAdapter(
            listLevel = emptyList(),
            activity = preferenceHelper,
            itemClick = { level -> onLevelItemClicked(level) },
            onLockedClick = { showUpgradeDialog() }
        )

        binding?.recyclerView?.apply {
            // A span count of 1 in horizontal orientation lays the levels out as a single
            // scrolling row.
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
            adapter = levelAdapter
        }
    }

    private fun setupViewPager() {
        val fragments: ArrayList<Fragment> = ArrayList()
        val titles = ArrayList<String>()

        // Page i (0 to 4) holds level i + 1, e.g. the third page gets level 3; trackLevelScreen
        // relies on this offset.
        for (i in 1..5) {
            fragments.add(
                ListExamOfLevelFragment.newInstance(
                    i,
                    selectedExam,
                    historyCallback
                )
            )
            preferenceHelper?.let { titles.add(it.getTextEquivalentLevel(i)) }
        }

        // Logs page 0 directly, since the pager is reset to page 0 below and the selection
        // listener is added only afterwards.
        trackLevelScreen(0)

        pagerAdapter = TitledPagerAdapter(
            childFragmentManager,
            fragments,
            titles
        )

        binding?.apply {
            // Stops the pager from restoring saved state such as its old position onto the freshly
            // built adapter.
            viewPager.isSaveEnabled = false
            viewPager.adapter = pagerAdapter
            val tabWidget = tabLayout
            // setupViewPager runs again on every tab switch; without clearing, listeners from
            // earlier builds would pile up and each page selection would log and load several
            // times.
            viewPager.clearOnPageChangeListeners()
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabWidget))
            viewPager.currentItem = 0
            // All five pages stay alive, so swiping between them never recreates a page fragment.
            viewPager.offscreenPageLimit = fragments.size
            tabWidget.setupWithViewPager(viewPager)

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    trackLevelScreen(position)
                    refreshPageFragment(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        }
    }

    /**
     * Property initializers run during construction, so this is ready before setupViewPager reads
     * it despite being declared later. Null items are ignored.
     */
    private val historyCallback =
        object : ExamSelectionListener<ObjectHandlerThreadHistoryExam?> {
            override fun onSelected(item: ObjectHandlerThreadHistoryExam?) {
                item?.let {
                    historyThread?.enqueueExam(it)
                }
            }
        }

    private fun setupBanner() {
        // Click banner open MockExamRankingActivity
        binding?.header?.root?.setThrottledClickListener {
            onBannerClicked()
        }

        binding?.appBar?.addOnOffsetChangedListener(offsetListener)

        // Sets the first visibility before onResume recomputes it.
        updateBannerVisibility()
    }

    private fun onBannerClicked() {
        // Guards the requireContext call below.
        if (!isAdded) return

        // Log banner click event
        AnalyticsTracker.logEvent(AnalyticsEvent.RANKING_BANNER_CLICK.label)

        MockExamRankingActivity.start(
            requireContext(),
            PromptType.BANNER,
        )
    }

    private fun trackLevelScreen(position: Int) {

        val eventLabel =
            if (selectedExam == "telc") AnalyticsEvent.TELC_LEVEL_SCR_VIEW.label
            else AnalyticsEvent.GOETHE_LEVEL_SCR_VIEW.label

        // Maps the 0-based page to a level label, e.g. position 2 gives B1; position 0 and any
        // out-of-range value fall back to A1.
        val levelLabel = when (position){
            1 -> AnalyticsLevel.A2.label
            2 -> AnalyticsLevel.B1.label
            3 -> AnalyticsLevel.B2.label
            4 -> AnalyticsLevel.C1.label
            else -> AnalyticsLevel.A1.label
        }

        AnalyticsTracker.logEvent(
            eventLabel,
            AnalyticsParam.LEVEL.label,
            levelLabel
        )
    }

    private fun checkBannerShown() {
        // Skipped once logged or while not resumed, so offset changes during pauses do not count.
        if (bannerShown || !isResumed) return

        val banner = binding?.header?.root ?: return

        // isShown is false when the banner or an ancestor is not visible, e.g. after
        // updateBannerVisibility set it GONE.
        if (!banner.isShown) return

        // Returns true as soon as any part of the banner is on screen, so a partly scrolled-away
        // header still counts as shown.
        if (banner.getGlobalVisibleRect(visibleRect)) {
            bannerShown = true

            AnalyticsTracker.logEvent(
                AnalyticsEvent.RANKING_BANNER_SHOWN.label
            )
        }
    }

    private fun refreshPageFragment(position: Int) {
        // Does nothing when the pager has not been built yet.
        val fragment = pagerAdapter?.getItem(position) ?: return

        if (fragment is ListExamOfLevelFragment && isAdded) {
            fragment.loadData()
        }
    }

    /**
     * Stopping the thread here rather than in onDestroyView lets it survive view recreation;
     * setupHistoryThread replaces it anyway.
     */
    override fun onDestroy() {
        historyThread?.cancelPending()
        historyThread?.quit()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the adapter while the pager still exists, before the base class tears the view
        // down.
        binding?.viewPager?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only the "goethe" set logs a screen event on resume, with an empty parameter name and
        // value.
        if (selectedExam == "goethe") {
            Logger2.log("hcl_hcl", "screen_goethe")
            AnalyticsTracker.logEvent(
                AnalyticsEvent.SCREEN_GOETHE.label,
                "",
                ""
            )
        }

        checkPremiumPrompt()
        loadGrammarLevels()
        updateBannerVisibility()

        // Posting defers the check until after layout, so getGlobalVisibleRect sees the banner's
        // final position.
        binding?.root?.post {
            checkBannerShown()
        }
    }

    private fun checkPremiumPrompt() {
        // Only non-premium users with language code "en" qualify, and only once the tracker has
        // loaded; the flag is stored before showing, so the dialog appears at most once.
        if (!preferenceHelper.getUser().isUserPremium && preferenceHelper.getCurrentLanguageCode() == "en") {
            val tracker = AnalyticsApp.getInstance()?.getTracker()
            if (tracker?.loaded == true && !preferenceHelper.isOneMonthDialogShown()) {
                preferenceHelper.setOneMonthDialogShown(true)
                showMonthDialog()
            }
        }
    }

    private fun showMonthDialog() {
        val df = DialogOneMonthDF.newInstance()
        df.show(parentFragmentManager, df.getTag())
    }

    private fun loadGrammarLevels() {
        val idUser = preferenceHelper.getUserId()

        // The adapter is null before setupViews has run; nothing is fetched then.
        if (levelAdapter == null) return

        lifecycleScope.launch {
            // Runs in lifecycleScope, so the request is cancelled with the fragment. On a null
            // result the container keeps whatever visibility it had.
            val levels = ExamsApiHelper().fetchGrammarLevels(idUser ?: "")

            if (levels != null) {
                levelAdapter?.setLevels(levels)
                binding?.container?.visibility = View.VISIBLE
            }
        }
    }

    // Allows the ranking banner impression to be logged again
    fun resetBannerShown() {
        // The next checkBannerShown call may log the impression again.
        bannerShown = false
    }

    // Refreshes the current ViewPager page only on the first call
    private var firstResume = true
    fun loadCurrentPageOnce() {
        // If the fragment is not yet added on the first call, firstResume stays true, so a later
        // call can still load the page.
        if (!firstResume || !isAdded) return
        firstResume = false

        binding?.viewPager?.let {
            refreshPageFragment(it.currentItem)
        }
    }

    /**
     * Called from setupBanner and every onResume, so a display window in the config that starts or
     * ends while the user is away takes effect on return.
     */
    private fun updateBannerVisibility() {
        val config = RemoteConfigFeatureManager.configMockExamRankingPopup

        val canShow = MockExamRankingPopupChecker.shouldShow(
            config = config,
            currentTime = System.currentTimeMillis(),
            language = preferenceHelper?.getCurrentLanguageCode(),
            userData = preferenceHelper?.getUserData(),
        )

        binding?.header?.root?.visibility =
            if (canShow) View.VISIBLE else View.GONE

        checkBannerShown()
    }

    private fun onLevelItemClicked(levelItem: GrammarLevelResponse) {

        // Grammar levels are 1-based, e.g. 3 gives "B1"; any value outside 1 to 6 is logged as an
        // empty string.
        val namePrefix = when (levelItem.level) {
            1 -> "A1"
            2 -> "A2"
            3 -> "B1"
            4 -> "B2"
            5 -> "C1"
            6 -> "C2"
            else -> ""
        }

        // A missing user or an empty remember token shows a locked notice whose OK button opens
        // SignInActivity; otherwise the click is logged and the list opens with the raw level
        // number as "LEVEL_EXAM".
        if (preferenceHelper.getUser()?.rememberToken.isNullOrEmpty()) {
            DialogUtils.showAlertDialog(
                context,
                R.drawable.ic_action_warning,
                getString(R.string.permission_grammar_is_locked),
                getString(R.string.ok),
                {
                    startActivity(Intent(context, SignInActivity::class.java))
                },
                null
            )

        } else {
            AnalyticsTracker.logEvent(
                AnalyticsEvent.GRAMMAR_LEVEL_CLICKED.label,
                AnalyticsParam.LEVEL.label,
                namePrefix
            )
            val intent = Intent(context, TelcGrammarListActivity::class.java)
            intent.putExtra("LEVEL_EXAM", levelItem.level)
            startActivity(intent)
        }
    }

    private fun showUpgradeDialog() {
        DialogUtils.showConfirmAlert(
            context,
            R.drawable.ic_action_premium,
            getString(R.string.dialog_level_locked_title),
            getString(R.string.dialog_level_locked_message),
            {
                // The upgrade is requested through the default EventBus, so only a subscriber
                // elsewhere acts on it.
                EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM))
            },
            null
        )
    }

    private fun observeBannerUrl() {
        // The observer is bound to viewLifecycleOwner, so it is removed with the view and added
        // again on the next onViewCreated.
        if (!isAdded || context == null) return

        EventConfigRepository.dataEvent.observe(viewLifecycleOwner) { path ->
            if (path==null) return@observe

            val reader = EventDataReader(
                context = requireContext(),
                json = path
            )
            // Night mode picks the dark banner image, any other state the light one.
            val isDark = preferenceHelper?.isNightMode() == true
            val bannerUrl = if (isDark) {
                reader.getGoetheTopDark()
            } else {
                reader.getGoetheTop()
            }

            getBindingSafety {
                showBannerImage(bannerUrl)
            }
        }
    }

    private fun TabbedPagerBinding.showBannerImage(bannerUrl: String?) {
        // Loads the chosen URL into the header image of this binding.
        EventImageLoader.loadImage(requireContext(), image, bannerUrl)
    }
}

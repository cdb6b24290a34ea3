/*
 * Shows a mock-exam leaderboard with week and month tabs, a three-place podium, a list of the
 * remaining ranks and a pinned card for the signed-in user. On setup it may close at once if the
 * remote popup config is no longer valid. Otherwise it logs one screen view, wires the views,
 * observes the view model's content and tab LiveData, and then asks the view model to load. Both
 * observers lead to renderState, which reads the latest content snapshot and shows either the
 * state panel or the active tab's board. The pinned card is rebuilt after every board render and
 * on each resume.
 */
package mobi.belmevex.easygerman.activity.exam

import adapter.LeaderboardAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import app.analytics.PromptType
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import mobi.belmevex.easygerman.base.BaseViewModelActivity
import app.ui.binding.HomeScreenBinding2
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import event.EventType
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.model.exams.leaderboard.LeaderboardEntry
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.model.remote_config.MockExamRankingPopupConfig
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.LeaderboardViewModel
import ranking.LeaderboardFormatter
import ranking.LeaderboardItemBinder
import ranking.PinnedState
import ranking.PopupPolicy

class MockExamRankingActivity :
    BaseViewModelActivity<HomeScreenBinding2, LeaderboardViewModel>() {

    companion object {
        const val EXTRA_SOURCE = "source"
        const val EXTRA_INITIAL_TAB = "initial_tab"

        /**
         * Launches the leaderboard screen. [initialTab] (when supplied) opens straight
         * to that period; [source] records which entry point opened it.
         */
        fun start(
            context: Context,
            source: PromptType,
            initialTab: LeaderboardViewModel.Period? = null,
        ) {
            // The source is stored as its label string and the tab as its enum name, which
            // getInitialTab parses back with valueOf.
            context.startActivity(Intent(context, MockExamRankingActivity::class.java).apply {
                putExtra(EXTRA_SOURCE, source.label)
                // When no tab is given the extra is left out, so getInitialTab returns null.
                if (initialTab != null) putExtra(EXTRA_INITIAL_TAB, initialTab.name)
            })
        }
    }

    /** Guard so the `screen_view` event fires only once per screen session. */
    private var isScreenViewTracked = false

    override fun getViewModelClass() = LeaderboardViewModel::class.java

    /**
     * Holds only the ranks from the fourth onward; the first three go to the podium columns.
     */
    private val rankingAdapter = LeaderboardAdapter()

    override fun createBinding() = HomeScreenBinding2.inflate(layoutInflater)

    override fun initView() {
        // A null config skips the check and the screen opens normally. Only a non-null config that
        // PopupPolicy reports as no longer valid closes the screen.
        val config = getPopupConfig()
        if (config != null && !PopupPolicy.isStillValid(
                config,
                System.currentTimeMillis(),
                preferenceHelper.getInstallTime(),
                preferenceHelper.getLastOpenedTime(),
            )
        ) {
            // Returning here leaves the views unbound, registers no observers, skips load and logs
            // no screen view.
            finish()
            return
        }

        // Session-scoped screen_view: fires once; config-expired silent-finish leaves it
        // unfired. Source lands as the param.
        if (!isScreenViewTracked) {
            // The flag is set before logging. onCreate restores it from saved state, so a
            // recreated activity does not log the event a second time.
            isScreenViewTracked = true
            AnalyticsTracker.logEvent(
                AnalyticsEvent.RANKING_SCREEN_VIEW.label,
                AnalyticsParam.SOURCE.label,
                intent?.getStringExtra(EXTRA_SOURCE),
            )
        }
        // bindViews receives the binding as the block's receiver.
        getBindingSafety {
            bindViews(this)
        }
        viewModel?.run {
            content?.observe(this@MockExamRankingActivity) { c -> onBoardStateChanged(c) }
        }
        viewModel?.run {
            tabs?.observe(this@MockExamRankingActivity) { p -> onTabChanged(p) }
        }
        viewModel?.run {
            // Load runs after both observers are registered. The connectivity flag, the popup
            // decision and the initial tab are computed at this moment.
            load(
                NetworkHelper.isNetWork(this@MockExamRankingActivity),
                shouldShowPopup(),
                getInitialTab(),
            )
        }
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read back in onCreate.
        outState.putBoolean("screen_view_tracked", isScreenViewTracked)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The flag is restored before super.onCreate, so it is already set if initView runs during
        // the base class's onCreate. On a fresh launch the bundle is null, the comparison is
        // false, and the event will be logged.
        isScreenViewTracked = savedInstanceState?.getBoolean("screen_view_tracked") == true
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-reads the stored user, so returning from SignInActivity updates the login
        // state on the pinned card.
        refreshPinnedCard()
    }

    private fun bindViews(binding: HomeScreenBinding2) = with(binding) {
        ivBack.setThrottledClickListener { closeScreen() }
        // INVISIBLE rather than GONE keeps the icon's space in the layout. openHelpLink does
        // nothing with a null URL beyond logging the click.
        val helpUrl = PopupPolicy.helpUrl(getPopupConfig())
        ivHelp.visibility = if (helpUrl != null) View.VISIBLE else View.INVISIBLE
        ivHelp.setThrottledClickListener { openHelpLink(helpUrl) }

        // tabTwo is the week tab and tabOne the month tab, matching the selection logic in
        // renderBoardState. These two listeners are not throttled.
        tabTwo.setOnClickListener { onWeekTabClicked() }
        tabOne.setOnClickListener { onMonthTabClicked() }
        btnRetry.setThrottledClickListener { onRetryClicked() }
        rvRanks.layoutManager = LinearLayoutManager(this@MockExamRankingActivity)
        rvRanks.adapter = rankingAdapter
        // The line_vertical drawable is applied only if it resolves. Otherwise the decoration
        // keeps its default divider.
        rvRanks.addItemDecoration(
            DividerItemDecoration(this@MockExamRankingActivity, LinearLayoutManager.VERTICAL).apply {
                ContextCompat.getDrawable(this@MockExamRankingActivity, R.drawable.line_vertical)
                    ?.let { setDrawable(it) }
            },
        )
        toolbar.btnStudyNow.setThrottledClickListener { onStudyNowClicked() }
        toolbar.btnLogin.setThrottledClickListener { openSignIn() }
    }

    /**
     * The popup decision is re-evaluated against the current time on every load and reload.
     */
    private fun shouldShowPopup(): Boolean =
        PopupPolicy.shouldShow(getPopupConfig(), System.currentTimeMillis())

    private fun getPopupConfig(): MockExamRankingPopupConfig? =
        RemoteConfigFeatureManager.configMockExamRankingPopup

    private fun getInitialTab(): LeaderboardViewModel.Period? {
        val name = intent?.getStringExtra(EXTRA_INITIAL_TAB) ?: return null
        // An unknown name yields null instead of throwing IllegalArgumentException from valueOf.
        return runCatching { LeaderboardViewModel.Period.valueOf(name) }.getOrNull()
    }

    /** Content state changed — re-render. */
    private fun onBoardStateChanged(board: LeaderboardViewModel.ContentState) {
        // The board argument is ignored. renderState re-reads content.value, so tab changes and
        // content changes render through the same path.
        renderState()
    }

    private fun onWeekTabClicked() = viewModel?.selectTab(LeaderboardViewModel.Period.WEEK)

    private fun onMonthTabClicked() = viewModel?.selectTab(LeaderboardViewModel.Period.MONTH)

    private fun closeScreen() = finish()

    /** Study-now → exam tab via the [EventType.NAVIGATE_TAB] bus event. */
    private fun onStudyNowClicked() {
        AnalyticsTracker.logEvent(AnalyticsEvent.RANKING_SCREEN_EXAM_CLICK.label)
        // The event is posted on the default bus before the activity finishes.
        EventBus.getDefault().post(EventMessage(EventType.NAVIGATE_TAB, "test"))
        finish()
    }

    private fun openHelpLink(url: String?) {
        AnalyticsTracker.logEvent(AnalyticsEvent.RANKING_SCREEN_FB_CLICK.label)
        // The click is logged even when the URL is null, in which case nothing opens.
        url?.let { openUrl(it) }
    }

    private fun onRetryClicked() {
        // Connectivity and the popup decision are checked again, but the tab passed is the
        // intent's tab, not the one currently selected.
        viewModel?.reload(
            NetworkHelper.isNetWork(this),
            shouldShowPopup(),
            getInitialTab(),
        )
    }

    /** Active tab switched — the board for the tab refreshes, so re-render. */
    private fun onTabChanged(tab: LeaderboardViewModel.Period) = renderState()

    private fun renderState() {
        // If the view model or its content value is null, nothing is rendered.
        val state = viewModel?.content?.value ?: return
        getBindingSafety { renderBoardState(state, this) }
    }

    /**
     * Renders one [ContentState][LeaderboardViewModel.ContentState] snapshot: Loading/Idle/Empty
     * show the state panel; content shows the active tab's board. Never dispatches.
     */
    private fun renderBoardState(
        state: LeaderboardViewModel.ContentState,
        binding: HomeScreenBinding2,
    ) {
        // Idle shows the generic error message and Empty shows ranking_empty. Both show the retry
        // button because neither shows progress.
        when (state) {
            is LeaderboardViewModel.ContentState.Loading ->
                showState(binding, showProgress = true, message = null, keepTabs = false)
            is LeaderboardViewModel.ContentState.Idle ->
                showState(binding, showProgress = false, message = getString(R.string.dialog_error), keepTabs = false)
            is LeaderboardViewModel.ContentState.Empty ->
                showState(binding, showProgress = false, message = getString(R.string.ranking_empty), keepTabs = false)
            is LeaderboardViewModel.ContentState.Content -> {
                // If no tab has been emitted yet, WEEK is assumed.
                val tab = viewModel?.tabs?.value ?: LeaderboardViewModel.Period.WEEK
                // Month unavailable → message panel, but the tabs stay visible.
                if (tab == LeaderboardViewModel.Period.MONTH &&
                    state.month is LeaderboardViewModel.BoardState.Unavailable
                ) {
                    // For example, if MONTH is selected and the month board is Unavailable, the
                    // panel shows ranking_empty with retry and the tabs stay visible with month
                    // highlighted, so week can still be picked.
                    showState(binding, showProgress = false, message = getString(R.string.ranking_empty), keepTabs = true)
                    return
                }
                with(binding) {
                    layoutState.visibility = View.GONE
                    // The tabs are hidden only when the month board is Hidden. An Unavailable
                    // month still shows them.
                    llcTabPeriod.visibility = if (state.month !is LeaderboardViewModel.BoardState.Hidden) View.VISIBLE else View.GONE
                    tabTwo.setTabSelected(tab == LeaderboardViewModel.Period.WEEK)
                    tabOne.setTabSelected(tab == LeaderboardViewModel.Period.MONTH)
                }
                // The view model's currentBoard is preferred. The week board is used only when
                // currentBoard is null.
                val board = viewModel?.currentBoard ?: state.week
                renderBoard(binding, board, tab)
            }
        }
    }

    private fun renderBoard(
        binding: HomeScreenBinding2,
        board: LeaderboardViewModel.PeriodBoard,
        tab: LeaderboardViewModel.Period,
    ) = with(binding) {
        llBadge.visibility = View.VISIBLE
        // A null badge hides the title. The title text is set only when a badge exists, choosing
        // the week or month string by tab.
        val badge = LeaderboardFormatter.badgeNumber(board.endDate)
        tvBadgeTitle.visibility = if (badge != null) View.VISIBLE else View.GONE
        if (badge != null) {
            tvBadgeTitle.text = when (tab) {
                LeaderboardViewModel.Period.WEEK -> getString(R.string.ranking_item_week_number, badge)
                LeaderboardViewModel.Period.MONTH -> getString(R.string.ranking_item_month_number, badge)
            }
        }
        val range = LeaderboardFormatter.formatDateRange(board.startDate, board.endDate)
        tvBadgeDate.visibility = if (range != null) View.VISIBLE else View.GONE
        // The text is assigned even when it is null, which clears a range left over from the other
        // tab.
        tvBadgeDate.text = range

        val entries = board.entries
        val isEmpty = entries.isEmpty()
        tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        searchBar.root.visibility = if (isEmpty) View.GONE else View.VISIBLE
        rvRanks.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (!isEmpty) {
            // With five entries, the podium gets entries 1 to 3 and the adapter gets 2 rows. With
            // two entries, the third column turns invisible and the adapter gets an empty list.
            bindTopThree(binding, entries.take(3))
            rankingAdapter.submitList(entries.drop(3))
        } else {
            // The list is cleared so rows from a previously shown board do not remain.
            rankingAdapter.submitList(emptyList())
        }
        // The card is rebuilt from viewModel.currentBoard, not from the board parameter.
        refreshPinnedCard()
    }

    /**
     * Binds the pinned current-user card from the current board's full roster.
     */
    private fun refreshPinnedCard() {
        val board = viewModel?.currentBoard
        getBindingSafety { bindPinnedCard(board, this) }
    }

    /** Shows the pinned current-user card banner per the resolved [PinnedState]. */
    private fun bindPinnedCard(
        board: LeaderboardViewModel.PeriodBoard?,
        binding: HomeScreenBinding2,
    ) = with(binding) {
        // With no board, the pinned card is hidden entirely.
        if (board == null) {
            toolbar.root.visibility = View.GONE
            return@with
        }
        val user = preferenceHelper.user
        // Login is judged only by a non-empty rememberToken on the stored user.
        val isLoggedIn = !user.rememberToken.isNullOrEmpty()
        val state = PinnedState.create(isLoggedIn, user.id, board.entries)
        with(toolbar) {
            root.visibility = View.VISIBLE
            // Each group is visible only when the resolved state is that variant, and only InTop
            // binds entry details.
            groupInTop.visibility = if (state is PinnedState.InTop) View.VISIBLE else View.GONE
            groupNotInTop.visibility = if (state is PinnedState.NotInTop) View.VISIBLE else View.GONE
            groupNotLoggedIn.visibility = if (state is PinnedState.NotLoggedIn) View.VISIBLE else View.GONE
            if (state is PinnedState.InTop) {
                LeaderboardItemBinder.bindPinned(
                    tvPinnedRank, ivPinnedAvatar, tvPinnedName, tvPinnedScore, state.entry,
                )
            }
        }
    }

    private fun bindTopThree(binding: HomeScreenBinding2, top: List<LeaderboardEntry>) = with(binding) {
        with(searchBar) {
            // getOrNull gives null for missing places, and bindEntryColumn hides that column.
            bindEntryColumn(top.getOrNull(0), colRank1, ivAvatar1, tvName1, tvScore1)
            bindEntryColumn(top.getOrNull(1), colRank2, ivAvatar2, tvName2, tvScore2)
            bindEntryColumn(top.getOrNull(2), colRank3, ivAvatar3, tvName3, tvScore3)
        }
    }

    /**
     * Shows the state panel: the progress spinner or a message, with the retry button while not
     * loading. [keepTabs] keeps the month/week tabs visible for the month-Unavailable case.
     */
    private fun showState(
        binding: HomeScreenBinding2,
        showProgress: Boolean,
        message: String?,
        keepTabs: Boolean,
    ) = with(binding) {
        // The panel hides every board element, including the pinned card. The content path hides
        // layoutState again.
        layoutState.visibility = View.VISIBLE
        progress.visibility = if (showProgress) View.VISIBLE else View.GONE
        tvStateMessage.visibility = if (message != null) View.VISIBLE else View.GONE
        tvStateMessage.text = message
        // Retry is visible whenever progress is not shown, including in the Empty and
        // month-Unavailable states.
        btnRetry.visibility = if (!showProgress) View.VISIBLE else View.GONE
        llcTabPeriod.visibility = if (keepTabs) View.VISIBLE else View.GONE
        if (keepTabs) {
            val tab = viewModel?.tabs?.value ?: LeaderboardViewModel.Period.WEEK
            tabTwo.setTabSelected(tab == LeaderboardViewModel.Period.WEEK)
            tabOne.setTabSelected(tab == LeaderboardViewModel.Period.MONTH)
        }
        llBadge.visibility = View.GONE
        searchBar.root.visibility = View.GONE
        tvEmpty.visibility = View.GONE
        rvRanks.visibility = View.GONE
        toolbar.root.visibility = View.GONE
    }

    private fun bindEntryColumn(
        entry: LeaderboardEntry?,
        column: View,
        ivAvatar: ImageView,
        tvName: TextView,
        tvScore: TextView,
    ) {
        if (entry == null) {
            // INVISIBLE keeps the column's space, so the other podium places do not shift.
            column.visibility = View.INVISIBLE
            return
        }
        column.visibility = View.VISIBLE
        // The image is null when the entry has no user, and that case is passed on to loadAvatar.
        LeaderboardItemBinder.loadAvatar(ivAvatar, entry.user?.image)
        tvName.text = LeaderboardItemBinder.displayName(this, entry)
        tvScore.text = LeaderboardFormatter.formatScore(entry.totalScore)
    }

    private fun openSignIn() = startActivity(Intent(this, SignInActivity::class.java))

    private fun openUrl(url: String) {
        val target = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        } catch (e: ActivityNotFoundException) {
            // If no installed app can handle the VIEW intent, a short toast with the ranking_empty
            // string is shown instead of crashing.
            Toast.makeText(this, getString(R.string.ranking_empty), Toast.LENGTH_SHORT).show()
        }
    }
}

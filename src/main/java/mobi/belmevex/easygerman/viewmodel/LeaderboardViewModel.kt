package mobi.belmevex.easygerman.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.app.Application
import mobi.belmevex.easygerman.base.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.model.exams.leaderboard.LeaderboardEntry
import mobi.belmevex.easygerman.model.exams.leaderboard.LeaderboardResponse
import mobi.belmevex.easygerman.model.exams.leaderboard.sortedEntries

class LeaderboardViewModel(application: Application) : BaseViewModel(application) {

    // Leaderboard period, also used as the selected tab.
    enum class Period { WEEK, MONTH }

    // State of the Month board. Hidden: the month board is not fetched at all.
    // Unavailable: it was fetched but no response came back.
    sealed class BoardState {
        data class Loaded(val board: PeriodBoard) : BoardState()
        object Unavailable : BoardState()
        object Hidden : BoardState()
    }

    // One period's resolved board.
    data class PeriodBoard(
        val period: String,
        val startDate: String?,
        val endDate: String?,
        val isFinal: Boolean,
        val entries: List<LeaderboardEntry>,
    )

    sealed class ContentState {
        data class Content(val week: PeriodBoard, val month: BoardState) : ContentState()
        object Empty : ContentState()
        object Loading : ContentState()
        object Idle : ContentState()   // not whitelisted: nothing is loaded
    }

    private var hasInit = false

    private val _content = MutableLiveData<ContentState>()
    val content: LiveData<ContentState> = _content

    private val _tab = MutableLiveData(Period.WEEK)
    val tabs: LiveData<Period> = _tab

    /** The board of the selected tab: the Month board on the Month tab, else the Week board. */
    val currentBoard: PeriodBoard?
        get() {
            val content = _content.value as? ContentState.Content ?: return null
            // On the Month tab this is null when the month board is Unavailable or Hidden.
            return if (_tab.value == Period.MONTH) (content.month as? BoardState.Loaded)?.board else content.week
        }

    private val apiHelper = ExamsApiHelper()

    // Refetch even when content is already loaded.
    fun reload(isWhitelisted: Boolean, fetchMonth: Boolean, webPeriodHint: Period?) {
        load(isWhitelisted, fetchMonth, webPeriodHint, force = true)
    }

    // Load the Week board and, when fetchMonth is set, the Month board in parallel. Without a Week board the
    // content is Empty; a missing Month board only resolves to Unavailable (or Hidden when not fetched).
    fun load(isWhitelisted: Boolean, fetchMonth: Boolean, webPeriodHint: Period? = null, force: Boolean = false) {
        // A load already in flight is never restarted, not even by reload, since force is only
        // checked after this line.
        if (_content.value is ContentState.Loading) return
        // Without force, loaded content is kept, so repeated calls do no network work.
        if (!force && _content.value is ContentState.Content) return

        if (!isWhitelisted) {
            // Idle replaces any content already shown, including a loaded board.
            _content.value = ContentState.Idle
            return
        }

        _content.value = ContentState.Loading
        viewModelScope.launch {
            val weekDeferred = async { apiHelper.getLeaderboard("week") }
            val monthDeferred = if (fetchMonth) async { apiHelper.getLeaderboard("month") } else null
            // Both requests are already running, so awaiting Week first does not delay Month.
            // Month is awaited even when Week turns out empty.
            val weekResponse = weekDeferred.await()
            val month = stateOf(fetchMonth, monthDeferred?.await())

            val week = weekResponse?.let { boardOf(it, "week") }
            if (week == null) {
                _content.value = ContentState.Empty
                return@launch
            }

            // Keep the selected tab unless the Month board is hidden; the period hint applies only on the first load.
            var nextTab = if (month is BoardState.Hidden) Period.WEEK else (_tab.value ?: Period.WEEK)
            // hasInit is set only after a Week board arrives, so an Empty result keeps the hint
            // for the next load.
            if (!hasInit) {
                hasInit = true
                nextTab = resolveTab(webPeriodHint, month, nextTab)
            }
            // The tab is set before the content, so observers of content already see the matching
            // tab through currentBoard.
            _tab.value = nextTab
            _content.value = ContentState.Content(week, month)
        }
    }

    // Switch the active tab. Month can only be selected when the Month board is Loaded or Unavailable.
    fun selectTab(period: Period) {
        if (_tab.value == period) return
        val content = _content.value as? ContentState.Content
        // Before any content exists, content?.month is null, which is neither Loaded nor
        // Unavailable, so Month is refused.
        if (period == Period.MONTH && (content?.month !is BoardState.Loaded) && (content?.month !is BoardState.Unavailable)) return
        _tab.value = period
    }

    companion object {
        // Resolve the month state for a fetch result: Hidden when not enabled, Loaded with a response,
        // else Unavailable.
        fun stateOf(monthEnabled: Boolean, response: LeaderboardResponse?, fallbackPeriod: String = "month"): BoardState =
            when {
                !monthEnabled -> BoardState.Hidden
                // fallbackPeriod is used only when the response carries no period of its own.
                response != null -> BoardState.Loaded(boardOf(response, fallbackPeriod))
                else -> BoardState.Unavailable
            }

        // Build a PeriodBoard from a server response.
        private fun boardOf(response: LeaderboardResponse, fallbackPeriod: String): PeriodBoard =
            PeriodBoard(
                period = response.period ?: fallbackPeriod,
                startDate = response.startDate,
                endDate = response.endDate,
                isFinal = response.isFinal == true,
                entries = response.sortedEntries(),
            )

        // A MONTH hint opens the Month tab unless the Month board is hidden; otherwise the current tab stays.
        fun resolveTab(webPeriodHint: Period?, month: BoardState, current: Period): Period {
            // A MONTH hint also opens the tab when the month board is Unavailable; that tab then
            // has no currentBoard.
            if (webPeriodHint == Period.MONTH && month !is BoardState.Hidden) return Period.MONTH
            return current
        }
    }
}

package popup

import mobi.belmevex.easygerman.model.remote_config.MockExamRankingPopupConfig
import mobi.belmevex.easygerman.model.user.User
import ranking.PopupPolicy

/** Decides whether the ranking banner of the exam tab is shown. */
object MockExamRankingPopupChecker {
    /** Shown while an enabled config has its weekly or monthly period running. */
    fun shouldShow(config: MockExamRankingPopupConfig?, currentTime: Long, language: String?, userData: User?): Boolean =
        config?.enabled == true &&
                (PopupPolicy.isRunning(config.popupWeekly, currentTime) || PopupPolicy.isRunning(config.popupMonthly, currentTime))
}

package ranking

import mobi.belmevex.easygerman.model.remote_config.MockExamRankingPopupConfig
import java.text.SimpleDateFormat
import java.util.Locale

/** Reads the mock-exam ranking config: whether it is switched on and which periods are running. */
object PopupPolicy {
    /** Still valid while the config is not switched off and its weekly or monthly period has not ended. */
    fun isStillValid(config: MockExamRankingPopupConfig, now: Long, installTime: Long, lastOpenTime: Long): Boolean {
        if (config.enabled == false) return false
        val ends = listOfNotNull(config.popupWeekly, config.popupMonthly).map { parse(it.endAt) ?: Long.MAX_VALUE }
        return ends.isEmpty() || ends.any { now <= it }
    }

    /** The monthly board is shown while the monthly period of an enabled config is running. */
    fun shouldShow(config: MockExamRankingPopupConfig?, now: Long): Boolean =
        config?.enabled == true && isRunning(config.popupMonthly, now)

    fun helpUrl(config: MockExamRankingPopupConfig?): String? = config?.facebookUrl?.takeIf { it.isNotBlank() }

    fun isRunning(period: MockExamRankingPopupConfig.Period?, now: Long): Boolean {
        if (period == null) return false
        return (parse(period.startAt) ?: Long.MIN_VALUE) <= now && now <= (parse(period.endAt) ?: Long.MAX_VALUE)
    }

    private fun parse(date: String?): Long? = date?.let {
        runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(it)?.time }.getOrNull()
            ?: runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it)?.time }.getOrNull()
    }
}

/*
 * Checks whether a quest's schedule covers the current moment, maps quest keys to localized
 * strings, and reports quest progress to the server in the background. Reports run in an IO
 * coroutine scope, held in activeScope and reused until cancelJobs cancels it. After that, the
 * next report creates a fresh scope. Each report posts a form with an authorization header. The
 * caller's callback then gets, on the main thread, either the response body or an empty string on
 * any failure.
 */
package rewards

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import network.HttpClientHolder
import okhttp3.FormBody
import okhttp3.Request
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

object RewardQuestManager {
    /**
     * Null until the first report. After that it holds the scope that the latest report was
     * launched in.
     */
    private var activeScope: CoroutineScope? = null

    // Moves the calendar to today's date, keeping its time of day
    private fun moveToToday(calendar: Calendar) {
        val today = Calendar.getInstance()
        calendar.set(Calendar.YEAR, today.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, today.get(Calendar.MONTH))
        calendar.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Returns true only when today falls within the date range and the current time is strictly
     * inside today's time window. Input that cannot be parsed makes the check it belongs to fail.
     */
    fun isWithinSchedule(
        timeStart: String,
        timeEnd: String,
        dayStart: String,
        dayEnd: String
    ): Boolean {
        val isoDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        // Today at midnight is compared with parsed dates, which are also at midnight. A dayEnd
        // equal to today therefore still counts as in range.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val currentDate = calendar.time

        fun isDateInRange(): Boolean {
            // The everyday shortcut applies only when both bounds say everyday. A single everyday
            // fails to parse, so the date check returns false.
            if (dayStart == "everyday" && dayEnd == "everyday") return true
            return try {
                val startDate = isoDateFormat.parse(dayStart) ?: return false
                val endDate = isoDateFormat.parse(dayEnd) ?: return false
                !currentDate.before(startDate) && !currentDate.after(endDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }

        fun isTimeInRange(): Boolean {
            val isoTimeFormat = SimpleDateFormat("HH:mm:ss")
            val calendar = Calendar.getInstance()
            try {
                // Parsed times fall on the epoch day. moveToToday moves them to today so they
                // can be compared with now.
                val startTimeDate = isoTimeFormat.parse(timeStart) ?: return false
                val endTimeDate = isoTimeFormat.parse(timeEnd) ?: return false

                calendar.time = startTimeDate
                moveToToday(calendar)
                val startCalendar = calendar.time

                calendar.time = endTimeDate
                moveToToday(calendar)
                val endCalendar = calendar.time

                val nowTime = Calendar.getInstance().time

                // Strict comparisons leave out both ends. In a 09:00:00 to 17:00:00 window,
                // exactly 09:00:00.000 counts as outside and 09:00:01 as inside.
                return nowTime.after(startCalendar) && nowTime.before(endCalendar)
            } catch (e: ParseException) {
                e.printStackTrace()
                return false
            }
        }

        val timeInRange = isTimeInRange()
        val dateInRange = isDateInRange()
        return timeInRange && dateInRange
    }

    fun getLocalizedString(context: Context, key: String): String? {
        // An unknown key gives null instead of throwing, so callers must supply their own fallback
        // text.
        return stringResIds[key]?.let { resId ->
            context.getString(resId)
        }
    }

    fun reportAction(
        token: String,
        country: String,
        count: Int,
        questType: String?,
        onPost: (String) -> Unit
    ) {
        // Nothing is sent for a zero or negative count or a missing quest type. In that case the
        // callback is never called.
        if (count <= 0 || questType == null) return
        launchReportAction(token, country, questType, count, onPost)
    }

    private fun launchReportAction(
        token: String,
        country: String,
        questType: String,
        count: Int,
        cb: (String) -> Unit
    ) {
        // Reports share one scope until it is cancelled. The network call runs on IO and the
        // callback runs on Main.
        val scope = activeScope?.takeIf { it.isActive } ?: CoroutineScope(Dispatchers.IO + SupervisorJob())
        // A new scope is made only after cancelJobs, so every running report stays reachable by
        // cancelJobs.
        activeScope = scope
        // With SupervisorJob, one failed report does not cancel the other reports in the same
        // scope.
        scope.launch {
            // This call blocks an IO thread. Cancelling the scope does not interrupt a request
            // that is already running; it only stops what comes after.
            val result = postDailyAction(token, country, questType, count)
            // The switch to Main lets the callback update the UI. If the scope was cancelled in
            // the meantime, withContext throws a cancellation and the callback is skipped.
            withContext(Dispatchers.Main) {
                cb.invoke(result)
            }
        }
    }

    private fun postDailyAction(
        token: String, country: String, question: String, count: Int
    ): String {
        // Without a token no request is made, and the callback still gets an empty string.
        if (token.isEmpty()) return ""
        // Fields are form-encoded. The quest type is sent as the question field, and the count as
        // decimal text.
        val actionBody = FormBody.Builder()
            .add("country", country)
            .add("question", question)
            .add("count", count.toString())
            .build()

        // Takes its client from the same holder that backs the Retrofit services in
        // ActivateServiceProvider.
        val client = HttpClientHolder.getClient()
        // The token becomes the Authorization header value exactly as given, with no scheme prefix
        // added.
        val request = Request.Builder()
            .addHeader("Authorization", token)
            .post(actionBody)
            .url("https://api.example/api/v1/reward-quests/action-daily")
            .build()

        return try {
            // FirebasePerfOkHttpClient.execute runs the call synchronously and records it for
            // performance monitoring. use closes the response on both the success and the error
            // path.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.isSuccessful) {
                    // A non-2xx status, a missing body and any exception all lead to an empty
                    // string. An empty string can therefore mean a failure as well as an empty
                    // reply.
                    response.body?.string() ?: ""
                } else {
                    ""
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun cancelJobs() {
        // Cancels pending callbacks and any reports that have not started, but leaves activeScope
        // set. On the next report, launchReportAction sees the scope is inactive and replaces it.
        activeScope?.cancel()
    }

    /**
     * Keys are matched exactly, including case. Each value is passed straight to
     * Context.getString, so it must be a valid string resource ID.
     */
    private val stringResIds: Map<String, Int> = mapOf(
        "photo_analysis" to 2131953894,
        "text_input_analysis" to R.string.sentence_helper_input_text,

        "change_theme" to R.string.change_theme_title,

        "create_vocab_package" to R.string.create_professional_vocab_package,
        "create_2_vocab_packages" to R.string.create_2_vocab_package,
        "create_3_vocab_packages" to R.string.create_3_vocab_package,
        "create_4_vocab_packages" to R.string.create_4_vocab_package,
        "create_5_vocab_packages" to R.string.create_5_vocab_package,

        "add_to_notebook_5" to R.string.add_to_notebook_5,
        "add_to_notebook_10" to R.string.add_to_notebook_10,
        "add_to_notebook_15" to R.string.add_to_notebook_15,
        "add_to_notebook_20" to R.string.add_to_notebook_20,
        "add_to_notebook_25" to R.string.add_to_notebook_25,
        "add_to_notebook_30" to R.string.add_to_notebook_30,

        "complete_vocab_topic" to R.string.complete_vocab_topic,
        "correct_20_sorting_game" to R.string.correct_20_sorting_game,
        "correct_20_matching_game" to R.string.correct_20_matching_game,
        "correct_20_speaking_game" to R.string.correct_20_speaking_game,
        "correct_30_sorting_game" to R.string.correct_30_sorting_game,
        "correct_30_matching_game" to R.string.correct_30_matching_game,
        "correct_30_speaking_game" to R.string.correct_30_speaking_game,

        "like_1_reading" to R.string.like_1_reading,
        "like_2_readings" to R.string.like_2_readings,
        "like_3_readings" to R.string.like_3_readings,

        "use_pronunciation_feature" to R.string.use_pronunciation_feature,

        "translate_1_german_reading" to 2131954110,
        "translate_2_german_readings" to 2131954111,
        "translate_3_german_readings" to 2131954112,
        "translate_4_german_readings" to 2131954113,
        "translation_2_likes" to 2131954115,
        "translation_3_likes" to 2131954116,
        "translation_5_likes" to 2131954117,

        "perfect_quiz_score" to R.string.perfect_quiz_score,

        "download_audio_1_reading" to R.string.download_audio_1_reading,
        "download_audio_2_readings" to R.string.download_audio_2_readings,
        "download_audio_3_readings" to R.string.download_audio_3_readings,

        "use_audio_offline_feature" to R.string.use_audio_offline_feature,
        "lookup_word_by_voice" to R.string.lookup_word_by_voice,

        "complete_1_goethe_reading_exam" to R.string.complete_1_goethe_reading_exam,
        "complete_2_goethe_reading_exams" to R.string.complete_2_goethe_reading_exams,
        "complete_3_goethe_reading_exams" to R.string.complete_3_goethe_reading_exams,

        "complete_1_goethe_listening_exam" to R.string.complete_1_goethe_listening_exam,
        "complete_2_goethe_listening_exams" to R.string.complete_2_goethe_listening_exams,
        "complete_3_goethe_listening_exams" to R.string.complete_3_goethe_listening_exams,

        "watch_1_video" to R.string.watch_1_video,
        "watch_2_videos" to R.string.watch_2_videos,
        "watch_3_videos" to R.string.watch_3_videos,

        "premium_german_forever_quest" to R.string.premium_german_forever_quest,
        "premium_german_1_year_quest" to R.string.premium_german_1_year_quest,
        "premium_german_3_month_quest" to R.string.premium_german_3_month_quest,
        "premium_german_1_month_quest" to R.string.premium_german_1_month_quest,

        "contribute_translation" to R.string.contribute_translation,
        "react_translation" to R.string.react_translation,
        "receive_react" to R.string.receive_react,

        // Attendance
        "attendance_daily_quest" to R.string.attendance_daily_quest,
        "attendance_7_day_quest" to R.string.attendance_7_day_quest,

        // Study Group
        "join_study_group" to R.string.join_study_group,
    )
}

/*
 * Looks up reward missions in the cached mission list by their keyAction. Each private set groups
 * the tiered keys of one activity type. Every group getter hands its set to findKey, which returns
 * the keyAction of the first cached mission in that group. Only getMission compares condition with
 * complete, so the group getters return a key whether or not that mission is finished. With no
 * cached list, every lookup yields null.
 */
package rewards

import mobi.belmevex.easygerman.model.reward.MissionResponse
import mobi.belmevex.easygerman.util.app.AppPreferences

/**
 * Tra cứu thẻ nhiệm vụ theo keyAction trong [preference.missions].
 *
 * Nhiệm vụ hoàn tất nếu `condition == complete` — khi đó [getMission] trả về null.
 */
object RewardMissions {

    // ═══════════════ Nhóm keyAction ═══════════════

    private val watchVideoKeys = setOf(
        "watch_1_video", "watch_2_videos", "watch_3_videos"
    )
    private val listeningExamKeys = setOf(
        "complete_1_goethe_listening_exam",
        "complete_2_goethe_listening_exams",
        "complete_3_goethe_listening_exams"
    )
    private val readingExamKeys = setOf(
        "complete_1_goethe_reading_exam",
        "complete_2_goethe_reading_exams",
        "complete_3_goethe_reading_exams"
    )
    private val audioDownloadKeys = setOf(
        "download_audio_1_reading",
        "download_audio_2_readings",
        "download_audio_3_readings"
    )
    private val translationLikeKeys = setOf(
        "translation_2_likes",
        "translation_3_likes",
        "translation_5_likes"
    )
    private val translateKeys = setOf(
        "translate_1_german_reading",
        "translate_2_german_readings",
        "translate_3_german_readings",
        "translate_4_german_readings"
    )
    private val likeReadingKeys = setOf(
        "like_1_reading",
        "like_2_readings",
        "like_3_readings"
    )
    private val sortingGameKeys = setOf(
        "correct_20_sorting_game",
        "correct_30_sorting_game"
    )
    private val matchingGameKeys = setOf(
        "correct_20_matching_game",
        "correct_30_matching_game"
    )
    private val speakingGameKeys = setOf(
        "correct_20_speaking_game",
        "correct_30_speaking_game"
    )
    /**
     * Notebook tiers run from 5 to 30 in steps of 5, six keys in all.
     */
    private val notebookKeys = setOf(
        "add_to_notebook_5",
        "add_to_notebook_10",
        "add_to_notebook_15",
        "add_to_notebook_20",
        "add_to_notebook_25",
        "add_to_notebook_30"
    )
    private val vocabPackageKeys = setOf(
        "create_vocab_package",
        "create_2_vocab_packages",
        "create_3_vocab_packages",
        "create_4_vocab_packages",
        "create_5_vocab_packages"
    )

    // ═══════════════ Lookup ═══════════════

    /** (keyAction, condition) nếu thẻ chưa hoàn tất, ngược lại null */
    fun getMission(preference: AppPreferences, key: String): Pair<String?, Int?>? {
        // A null cached list and a key with no match both give null; if several missions share the
        // key, only the first is used. Example: keyAction like_1_reading with condition 0 and
        // complete 1 gives (like_1_reading, 0), while condition 1 gives null.
        val mission = preference.cachedMissions?.firstOrNull { it.keyAction == key } ?: return null
        // Only exact equality counts as finished, so any condition value other than complete is
        // reported as open.
        return if (mission.condition == mission.complete) null
               else mission.keyAction to mission.condition
    }

    /** Tìm keyAction đầu tiên thuộc một tập keyAction liên quan. */
    private fun findKey(preference: AppPreferences, keys: Set<String>): String? {
        // List order decides the result: if the cache holds watch_3_videos before watch_1_video,
        // watch_3_videos is returned.
        return preference.cachedMissions
            ?.firstOrNull { it.keyAction in keys }
            ?.keyAction
    }

    /**
     * These getters return only the keyAction; the condition and completion state come from
     * passing that key to getMission.
     */
    fun getVocabPackageMission(preference: AppPreferences): String?    = findKey(preference, vocabPackageKeys)
    fun getAudioDownloadMission(preference: AppPreferences): String?   = findKey(preference, audioDownloadKeys)
    fun getListeningExamMission(preference: AppPreferences): String?   = findKey(preference, listeningExamKeys)
    fun getReadingExamMission(preference: AppPreferences): String?     = findKey(preference, readingExamKeys)
    fun getLikeReadingMission(preference: AppPreferences): String?     = findKey(preference, likeReadingKeys)
    fun getMatchingGameMission(preference: AppPreferences): String?    = findKey(preference, matchingGameKeys)
    fun getSortingGameMission(preference: AppPreferences): String?     = findKey(preference, sortingGameKeys)
    fun getSpeakingGameMission(preference: AppPreferences): String?    = findKey(preference, speakingGameKeys)
    fun getWatchVideoMission(preference: AppPreferences): String?      = findKey(preference, watchVideoKeys)
    fun getNotebookMission(preference: AppPreferences): String?        = findKey(preference, notebookKeys)
}

package mobi.belmevex.easygerman.util.event

import android.content.Context
import androidx.lifecycle.F_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.app.AppPreferences

/**
 * Repository that holds cached event/config documents backed by Firebase Remote Config.
 */
object EventConfigRepository {

    /**
     * Null until refreshConfigs or clearCaches first runs; both call initConfigStore before any
     * configStore?.set… call.
     */
    private var configStore: AppPreferences? = null

    private val remoteConfig by lazy { createRemoteConfig() }

    private val newYearData = F_2<String?>()

    private val beerData = F_2<String?>()

    private val livestreamData = F_2<String?>()

    private val dataEventData = F_2<String?>()

    private val bankData = F_2<String?>()

    private val gameAwardData = F_2<String?>()

    private val premiumData = F_2<Boolean?>()

    private val recapData = F_2<String?>()

    private fun initConfigStore(context: Context) {
        // Only the first context is used. Keeping its application context stops this singleton
        // from holding an Activity.
        if (configStore == null) {
            configStore = AppPreferences(
                context.applicationContext,
                "eup.mobi.germannews"
            )
        }
    }

    private fun createRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    val dataEvent: F_2<String?>
        get() = dataEventData

    val gameAward: F_2<String?>
        get() = gameAwardData

    val beer: F_2<String?>
        get() = beerData

    val livestream: F_2<String?>
        get() = livestreamData

    val newYear: F_2<String?>
        get() = newYearData

    val premium: F_2<Boolean?>
        get() = premiumData

    val recap: F_2<String?>
        get() = recapData

    /**
     * Publishes the current Remote Config values and writes the cached ones to files.
     */
    fun refreshConfigs(context: Context) {
        initConfigStore(context)
        var value: String

        value = remoteConfig.getString("config_event_app")
        dataEventData.m(value)
        AppHelper.utils.writeFileText(context, "data_event_app.json", value)

        value = remoteConfig.getString("config_bank")
        bankData.m(value)
        AppHelper.utils.writeFileText(context, "config_bank.json", value)

        value = remoteConfig.getString("config_game_award")
        // The old file must be read before the write below. Otherwise the comparison would always
        // see the new value and never report a change.
        val oldGame = AppHelper.utils.readFileText(context, "config_game_award.json")
        // An empty cached text never counts as a change (see ConfigChanges), so the first fetch
        // leaves the status alone.
        if (ConfigChanges.isChanged(oldGame, value)) configStore?.setGameAwardStatus(2)
        gameAwardData.m(value)
        AppHelper.utils.writeFileText(context, "config_game_award.json", value)

        value = remoteConfig.getString("config_new_year_2026")
        // The file name does not follow the Remote Config key. Renaming the key keeps comparing
        // against this same file.
        val oldNewYear = AppHelper.utils.readFileText(context, "config_new_year.json")
        if (ConfigChanges.isChanged(oldNewYear, value)) configStore?.setNewYearStatus(0)
        newYearData.m(value)
        AppHelper.utils.writeFileText(context, "config_new_year.json", value)

        // These four values have no file cache, so clearCaches cannot restore them and resets them
        // instead.
        premiumData.m(remoteConfig.j("enable_premium_one_month_android_new"))
        recapData.m(remoteConfig.getString("config_recap"))
        beerData.m(remoteConfig.getString("config_game_beer"))
        livestreamData.m(remoteConfig.getString("event_livestream_app"))
    }

    fun clearCaches(context: Context) {
        // Restores the file-cached configs and resets the remaining values.
        initConfigStore(context)
        // Only the event, bank and game award files are read back here. An empty file text becomes
        // null rather than "".
        dataEventData.m(
            AppHelper.utils.readFileText(context, "data_event_app.json").ifEmpty { null }
        )
        bankData.m(
            AppHelper.utils.readFileText(context, "config_bank.json").ifEmpty { null }
        )
        gameAwardData.m(
            AppHelper.utils.readFileText(context, "config_game_award.json").ifEmpty { null }
        )
        // Premium falls back to false, not null, unlike the other values.
        premiumData.m(false)
        recapData.m(null)
        newYearData.m(null)
        livestreamData.m(null)
    }
}

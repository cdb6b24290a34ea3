/*
 * Keeps one app-wide set of LiveData holders for event configuration, filled either from Firebase
 * Remote Config by refreshConfigs or from the file cache by clearCaches. refreshConfigs reads each
 * Remote Config key and posts it, and for the event, bank, game award and new year entries also
 * writes the value to a file. For game award and new year it first compares the new value with the
 * previous file through ConfigChanges.isChanged and, on a change, updates a status in the
 * preference store. clearCaches posts the file-cached values back for three entries and resets the
 * rest. Both entry points call initConfigStore first, so the preference store exists before any
 * status write.
 */
package mobi.belmevex.easygerman.util.event

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.app.AppPreferences

/**
 * Repository that holds cached event/config documents backed by Firebase Remote Config.
 */
object EventConfigRepository {

    /**
     * Created once by initConfigStore from the application context, so the singleton keeps no
     * reference to the caller's Activity or other short-lived context.
     */
    private var configStore: AppPreferences? = null

    /**
     * Lazy, so FirebaseRemoteConfig.getInstance runs at the first refreshConfigs call rather than
     * when the object loads.
     */
    private val remoteConfig by lazy { createRemoteConfig() }

    private val newYearData = MutableLiveData<String?>()

    private val beerData = MutableLiveData<String?>()

    private val livestreamData = MutableLiveData<String?>()

    private val dataEventData = MutableLiveData<String?>()

    private val bankData = MutableLiveData<String?>()

    private val gameAwardData = MutableLiveData<String?>()

    /**
     * Holds a Boolean, unlike the other holders; clearCaches sets it to false, not null.
     */
    private val premiumData = MutableLiveData<Boolean?>()

    private val recapData = MutableLiveData<String?>()

    private fun initConfigStore(context: Context) {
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

    /**
     * Exposes the mutable holder itself, so callers can both observe it and post to it.
     */
    val dataEvent: MutableLiveData<String?>
        get() = dataEventData

    val gameAward: MutableLiveData<String?>
        get() = gameAwardData

    val beer: MutableLiveData<String?>
        get() = beerData

    val livestream: MutableLiveData<String?>
        get() = livestreamData

    val newYear: MutableLiveData<String?>
        get() = newYearData

    val premium: MutableLiveData<Boolean?>
        get() = premiumData

    val recap: MutableLiveData<String?>
        get() = recapData

    /**
     * Publishes the current Remote Config values and writes the cached ones to files.
     */
    fun refreshConfigs(context: Context) {
        initConfigStore(context)
        var value: String

        // getString gives an empty string for a key with no value, and that empty string is posted
        // and written like any other value.
        value = remoteConfig.getString("config_event_app")
        // postValue lets this run off the main thread; if several posts land before the main
        // thread handles them, observers see only the last one.
        dataEventData.postValue(value)
        AppHelper.writeFileText(context, "data_event_app.json", value)

        value = remoteConfig.getString("config_bank")
        bankData.postValue(value)
        AppHelper.writeFileText(context, "config_bank.json", value)

        value = remoteConfig.getString("config_game_award")
        // The old file must be read before the new value is written below; reversing that order
        // would make the comparison always see equal text. Example: a cached "A" and a remote "B"
        // set the status to 2, while an empty cache leaves the status untouched.
        val oldGame = AppHelper.readFileText(context, "config_game_award.json")
        if (ConfigChanges.isChanged(oldGame, value)) configStore?.setGameAwardStatus(2)
        gameAwardData.postValue(value)
        AppHelper.writeFileText(context, "config_game_award.json", value)

        value = remoteConfig.getString("config_new_year_2026")
        val oldNewYear = AppHelper.readFileText(context, "config_new_year.json")
        // Same compare-then-write order as the game award, but this resets the new year status to
        // 0.
        if (ConfigChanges.isChanged(oldNewYear, value)) configStore?.setNewYearStatus(0)
        newYearData.postValue(value)
        AppHelper.writeFileText(context, "config_new_year.json", value)

        // These four values are only posted and never written to a file, so clearCaches cannot
        // restore them.
        premiumData.postValue(remoteConfig.getBoolean("enable_premium_one_month_android_new"))
        recapData.postValue(remoteConfig.getString("config_recap"))
        beerData.postValue(remoteConfig.getString("config_game_beer"))
        livestreamData.postValue(remoteConfig.getString("event_livestream_app"))
    }

    fun clearCaches(context: Context) {
        // Restores the file-cached configs and resets the remaining values.
        initConfigStore(context)
        // ifEmpty turns an empty file read into null, so observers get null instead of an empty
        // string.
        dataEventData.postValue(
            AppHelper.readFileText(context, "data_event_app.json").ifEmpty { null }
        )
        bankData.postValue(
            AppHelper.readFileText(context, "config_bank.json").ifEmpty { null }
        )
        gameAwardData.postValue(
            AppHelper.readFileText(context, "config_game_award.json").ifEmpty { null }
        )
        premiumData.postValue(false)
        recapData.postValue(null)
        beerData.postValue(null)
        newYearData.postValue(null)
        livestreamData.postValue(null)
    }
}

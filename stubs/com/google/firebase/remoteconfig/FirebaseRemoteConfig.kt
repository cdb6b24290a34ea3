// Stand-in for Firebase Remote Config: there is no Firebase project to fetch from, so the values a
// console would hold come from stubs/remote_config.properties (key=value, read from the working
// directory, the project root). fetchAndActivate activates them; a key the file lacks answers
// Remote Config's static default ("", false, 0).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private var values = Properties()

    fun getString(key: String): String = values.getProperty(key, "")

    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Reads the console's values and activates them: true when it holds any. */
    fun fetchAndActivate(): Task<Boolean> {
        val file = File("stubs/remote_config.properties")
        values = Properties().apply { if (file.exists()) file.reader().use { load(it) } }
        return Tasks.forResult(!values.isEmpty)
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

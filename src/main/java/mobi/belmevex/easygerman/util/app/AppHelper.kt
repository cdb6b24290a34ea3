/*
 * Shared helpers, mostly static through the companion object. They map language or level keys to
 * dictionary database file names, label, color and score exam levels, resolve exam media URLs to
 * downloaded copies under the app's files directory, and read, write and delete files by paths
 * relative to that directory. requestCameraAndCapture opens the capture screen only once camera
 * permission is held. isPassing and toPixels are instance members, so callers need an AppHelper
 * object for them.
 */
package mobi.belmevex.easygerman.util.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.camera.CaptureActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader

class AppHelper {
    companion object {
        /**
         * Keys are language codes, with the two Chinese entries region-qualified; lookups that
         * miss fall back to deen.db in getDbFileName.
         */
        private val dbNamesByLanguage = hashMapOf(
            "vi" to "devi.db",
            "en" to "deen.db",
            "de" to "dede.db",
            "fr" to "defr.db",
            "es" to "dees.db",
            "ko" to "deko.db",
            "zh-CN" to "decn.db",
            "ja" to "deja.db",
            "zh-TW" to "detw.db"
        )

        private val defaultLanguage = "en"
        private val defaultLanguageName = "English"
        private val submitExamKey = "JSON_SUBMIT_SKILL_EXAM"
        private val examImageDir = "exam/image"
        private val examAudioDir = "exam/audio"
        private val detailExamKey = "JSON_DETAIL_SKILL_EXAM"
        private val showBsExamKey = "JSON_SHOW_BS_SKILL_EXAM"

        /**
         * Returns the map itself, not a copy, so a caller that changes it changes every later
         * getDbFileName lookup.
         */
        fun getDbMap() : HashMap<String, String> {
            return dbNamesByLanguage
        }

        fun getDbFileName(levelKey: String?): String {
            if (levelKey == null) return "deen.db"

            // Only the second dash-separated piece is used and lowercased: "de-VI" gives "vi" and
            // devi.db. A key without a dash is looked up as is, case included, so "VI" falls back
            // to deen.db.
            val param = when {
                levelKey.contains("-") -> {
                    levelKey.split("-")[1].lowercase()
                }
                else -> levelKey
            }

            return getDbMap()[param] ?: "deen.db"
        }

        fun formatNumber(value: Float): String {
            // Whole values print without a decimal part: 3.0f gives "3", while 3.5f gives "3.5".
            return if (value == value.toInt().toFloat()) {
                value.toInt().toString()
            } else {
                value.toString()
            }
        }

        fun getAudioDirName(): String { return examAudioDir }
        fun getImageDirName(): String { return examImageDir }


        fun getDetailKeyName(): String { return detailExamKey }

        fun getShowBsKeyName() : String { return showBsExamKey }

        fun getSubmitKeyName() : String { return submitExamKey }

        /**
         * Exact, case-sensitive match on the whole tag; any other tag gives 0.
         */
        fun getLevelIndex(wordTag: String): Int {
            return when (wordTag) {
                "GOETHE A1" -> 1
                "GOETHE A2" -> 2
                "GOETHE B1" -> 3
                "GOETHE B2" -> 4
                "GOETHE C1" -> 5
                "GOETHE C2" -> 6
                else -> 0
            }
        }

        fun getFileName(url: String): String {
            // Text after the last slash: "a/b/c.mp3" gives "c.mp3"; no slash returns the input
            // unchanged, and a trailing slash gives an empty name.
            val index = url.lastIndexOf("/")
            if (index == -1) {
                return url
            }
            return url.substring(index + 1)
        }

        fun resolveLocalPath(context: Context, urlOrigin: String) : String {
            // Any URL containing ".mp3" anywhere counts as audio; everything else is looked for in
            // the image directory.
            val isAudio = urlOrigin.contains(".mp3");
            val dirType = if (isAudio) {
                getAudioDirName()
            } else {
                getImageDirName()
            }

            val filePath = context.filesDir.path + "/" + dirType + "/" + getFileName(urlOrigin)
            val file = File(filePath)
            // Falls back to the original URL when no downloaded copy exists, so the caller always
            // gets something to load.
            return if (file.exists()) {
                filePath
            } else {
                urlOrigin
            }
        }

        fun getLevelLabel(context: Context, level: Int, part: Int): String {
            // part matters only for levels 1 and 2, where 0 picks the first part and any other
            // value the second; level 6, 0 or negative give an empty string.
            return when (level) {
                1 -> { if (part == 0) context.getString(R.string.level_A1_part_1_name) else context.getString(R.string.level_A1_part_2_name) }
                2 -> { if (part == 0) context.getString(R.string.level_A2_part_1_name) else context.getString(R.string.level_A2_part_2_name) }
                3 -> { context.getString(R.string.level_B1_name) }
                4 -> { context.getString(R.string.level_B2_name) }
                5 -> { context.getString(R.string.level_C1_name) }
                else -> { "" }
            }
        }

        fun getLevelColor(wordTag: String): String {
            // Checked in order with contains, so the first match wins: "GOETHE B1" gives
            // "#2ECC71"; an unknown tag gives white.
            val colorHex : String = when {
                wordTag.contains("A1") -> "#BC8DFE"
                wordTag.contains("A2") -> "#3498DB"
                wordTag.contains("B1") -> "#2ECC71"
                wordTag.contains("B2") -> "#F1C40F"
                wordTag.contains("C1") -> "#F39D12"
                wordTag.contains("C2") -> "#E74C3C"
                else -> "#FFFFFF"
            }
            return colorHex
        }

        fun readFileText(context: Context, path: String): String {
            val file = File(context.filesDir.toString() + "/" + path)

            val text = StringBuilder()
            if (file.exists()) {
                try {
                    val br = BufferedReader(InputStreamReader(FileInputStream(file)))
                    var line: String?
                    while (br.readLine().also { line = it } != null) {
                        text.append(line)
                    }
                    br.close()

                    return text.toString()
                } catch (e: IOException) {
                } catch (e: OutOfMemoryError) {
                }
            }
            // A missing file, an IOException or running out of memory all end here with an empty
            // string.
            return ""
        }

        fun writeFileText(context: Context, filePath: String, data: String): Boolean {
            try {
                // The path is relative to filesDir; a missing parent directory makes createNewFile
                // throw, which returns false.
                val file = File(context.filesDir, filePath)
                if (!file.exists()) {
                    file.createNewFile()
                }

                // FileWriter without the append flag truncates, so the file ends up holding only
                // data.
                val writer = FileWriter(file)
                writer.append(data)
                writer.flush()
                writer.close()

                return true
            } catch (e: IOException) {
            } catch (e: OutOfMemoryError) {
            }
            return false
        }

        @JvmStatic
        fun requestCameraAndCapture(activity: Activity?) {
            if (activity == null) return

            val hasCamPermission = ContextCompat.checkSelfPermission(
                activity, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            if (hasCamPermission) {
                activity.startActivity(Intent(activity, CaptureActivity::class.java))
            } else {
                // Request code 1 marks this request in the activity's permission result callback;
                // this method does not open the capture screen after the user answers.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
        }

        /**
         * Works for a single file as well as a directory: children go first because File.delete
         * fails on a non-empty directory. Failed deletes are ignored.
         */
        fun deleteInternalFile(context: Context, path: String) {
            val dir = File(context.filesDir, path)
            if (dir.exists()) {
                if (dir.isDirectory) {
                    dir.listFiles()?.forEach {
                        this.deleteRecursively(it)
                    }
                }

                dir.delete()
            }
        }

        /**
         * Depth-first, so each directory is emptied before its own delete is attempted.
         */
        private fun deleteRecursively(file: File) {
            if (file.isDirectory) {
                file.listFiles()?.forEach {
                    this.deleteRecursively(it)
                }
            }

            file.delete()
        }
    }

    /**
     * Named accessors for the constants 0 and 1.
     */
    object PositionFlags {
        private val zero = 0
        private val one = 1

        fun getZero() : Int{
            return zero
        }

        fun getOne() : Int{
            return one
        }
    }

    fun isPassing(level: Int, part: Int, point: Float, typeExam: String): Boolean {
        // Exam type is matched case-insensitively. For telc, levels 1 and 2 pass at 9, levels 3
        // and 4 at 18 in part 5 and 45 otherwise, and level 5 at 13 in part 5 and 28 otherwise.
        // Any other type passes levels 1, 2 and 5 on any positive score and other levels at 60.
        // For example telc level 3 part 2 with 44.5 fails.
        return when (typeExam.lowercase()) {
            "telc" -> when (level) {
                1, 2 -> point >= 9
                3, 4 -> when (part) {
                    5 -> point >= 18
                    else -> point >= 45
                }

                5 -> when (part) {
                    5 -> point >= 13
                    else -> point >= 28
                }

                else -> point > 0  // mức mặc định
            }

            else -> when (level) {
                1, 2, 5 -> point > 0
                else -> point >= 60
            }
        }
    }

    fun toPixels(dp: Float, context: Context): Float {
        val density = context.resources.displayMetrics.densityDpi
        // Scales by densityDpi over the 160 dpi baseline: 10 dp at 480 dpi gives 30 px.
        return dp * (density.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}

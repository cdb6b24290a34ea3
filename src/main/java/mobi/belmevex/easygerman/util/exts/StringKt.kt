/*
 * Standalone string and number helpers for lenient parsing, timer text, whitespace and case
 * cleanup, HTML rendering, Gson serialization and asset reading; they share no state.
 */
@file:JvmName("StringKt")

package mobi.belmevex.easygerman.util.exts

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import java.io.IOException

/**
 * Any parse failure returns null instead of throwing.
 */
fun String.tryToFloat(): Float? {
    return try {
        toFloat()
    } catch (e: Exception) {
        null
    }
}

fun String.tryToInt(): Int? {
    return try {
        toInt()
    } catch (e: Exception) {
        null
    }
}

fun Long.secondToTimerHourAndMinute(): String {
    // Hours do not wrap at 24, so 90061 seconds gives "25:01:01"; parts below 10 get a leading
    // zero.
    val h = (this / 3600).let { if (it < 10) "0$it" else "$it" }
    val m = (this / 60 % 60).let { if (it < 10) "0$it" else "$it" }
    val s = (this % 60).let { if (it < 10) "0$it" else "$it" }

    return "$h:$m:$s"
}

/**
 * Runs of two or more whitespace characters, including tabs and newlines, become one space, and
 * the ends are trimmed.
 */
fun String.removeDuplicatedSpace() = replace(Regex("\\s{2,}"), " ").trim()

fun String.upperFirstCase(): String {
    // Longer strings get the first character uppercased and the rest lowercased, so "bERLIN"
    // becomes "Berlin".
    return when (length) {
        0 -> ""
        1 -> uppercase()
        else -> substring(0, 1).uppercase() + substring(1, length).lowercase()
    }
}

fun String.toHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun Any.toJson(): String = Gson().toJson(this)

fun Context.readStringFromAsset(path: String): String? {
    return try {
        assets.open(path).bufferedReader().use {
            it.readText()
        }
    } catch (e: IOException) {
        // A missing or unreadable asset yields null.
        null
    }
}

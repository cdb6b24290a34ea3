/*
 * String helpers for flattening JSON text, parsing HTML, Gson serialization, integer parsing and
 * capitalization.
 */
@file:JvmName("StringExtensionsKt")

package app.ui

import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.google.gson.Gson

import java.util.Locale

/**
 * Removes braces, brackets, quotes and colons, then collapses whitespace, so {"a": [1, 2]} becomes
 * a 1, 2.
 */
fun String.stripJsonSyntax() : String = replace("[{\":\\[\\]}]".toRegex(), "")
    .replace("\\s+".toRegex(), " ").trim()

fun String.toSpannedHtml() : Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun Any.toJsonString() : String = Gson().toJson(this)

/**
 * Any parse failure, including overflow or blank input, yields null.
 */
fun String.parseIntOrNull() : Int? = try { this.toInt() } catch (e : Exception) { null }

/**
 * Uses Locale.ROOT, so "gERMAN" becomes "German".
 */
fun String.capitalizeFirst() : String =
    if (isEmpty()) "" else if (length == 1) uppercase(Locale.ROOT)
    else substring(0, 1).uppercase(Locale.ROOT) + substring(1, length).lowercase(Locale.ROOT)

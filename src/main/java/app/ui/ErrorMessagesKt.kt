/*
 * Turns error codes from group operations into localized user-facing messages.
 * errorCodeToStringRes is a fixed lookup table. resolveErrorMessage tries that table first, then a
 * server-supplied message, then the caller's fallback resource.
 */
package app.ui

import android.content.Context

import androidx.annotation.StringRes
import mobi.belmevex.easygerman.R

/**
 * Returns null for a null or unknown code. successor_invalid and successor_left_group share one
 * message.
 */
fun errorCodeToStringRes(errorCode: String?): Int? = when (errorCode) {
    "already_in_group" -> R.string.error_group_already_member
    "not_in_group" -> R.string.error_group_not_member
    "not_group_admin" -> R.string.error_group_not_admin
    "kick_self" -> R.string.error_group_kick_self
    "group_not_found" -> R.string.error_group_not_found
    "group_full" -> R.string.error_group_already_full
    "join_request_not_found" -> R.string.error_group_join_request_not_found
    "join_request_pending" -> R.string.error_group_join_request_already_pending
    "successor_is_self" -> R.string.error_group_successor_is_self
    "successor_required" -> R.string.error_group_successor_required
    "successor_invalid" -> R.string.error_group_successor_invalid
    "successor_left_group" -> R.string.error_group_successor_invalid
    "group_tasks_incomplete" -> R.string.error_group_tasks_incomplete
    "no_tasks_today" -> R.string.error_group_no_tasks_today
    "no_contribution" -> R.string.error_group_no_contribution_today
    else -> null
}

/**
 * Resolve a user-facing error message from an error code, falling back to
 * `serverMessage` when it is not blank and finally to the supplied resource.
 */
fun Context.resolveErrorMessage(errorCode: String?, serverMessage: String?, @StringRes fallbackRes: Int): String {
    // A known code wins even when the server also sent its own message, so "group_full" with any
    // server text yields the group-full string.
    errorCodeToStringRes(errorCode)?.let { return getString(it) }
    // For example, an unknown code with the message "  " yields the fallback string, while the
    // message "Try later" is returned unchanged.
    return serverMessage?.takeIf { it.isNotBlank() } ?: getString(fallbackRes)
}

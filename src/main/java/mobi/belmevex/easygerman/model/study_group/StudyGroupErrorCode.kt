/*
 * Holds the string codes that the Study Group feature uses to tell its error cases apart, kept as
 * compile-time constants so callers can compare a returned code against them without repeating the
 * literals.
 */
package mobi.belmevex.easygerman.model.study_group

/**
 * Machine-readable error codes of the Study Group feature.
 */
object StudyGroupErrorCode {
    const val NOT_GROUP_ADMIN = "not_group_admin"
    const val MEMBER_NOT_FOUND = "member_not_found"
    const val KICK_SELF = "kick_self"
    const val JOIN_REQUEST_NOT_FOUND = "join_request_not_found"
    const val JOIN_REQUEST_PENDING = "join_request_pending"
    const val GROUP_FULL = "group_full"
    const val ALREADY_IN_GROUP = "already_in_group"

    /**
     * The second block holds the successor checks, along with codes for missing groups,
     * membership, daily tasks, contributions and beer claims.
     */
    const val SUCCESSOR_REQUIRED = "successor_required"
    const val SUCCESSOR_INVALID = "successor_invalid"
    const val SUCCESSOR_LEFT_GROUP = "successor_left_group"
    const val SUCCESSOR_IS_SELF = "successor_is_self"
    const val GROUP_TASKS_INCOMPLETE = "group_tasks_incomplete"
    const val GROUP_NOT_FOUND = "group_not_found"
    const val NOT_IN_GROUP = "not_in_group"
    const val NO_TASKS_TODAY = "no_tasks_today"
    const val NO_CONTRIBUTION = "no_contribution"
    const val BEER_ALREADY_CLAIMED = "beer_already_claimed"
}

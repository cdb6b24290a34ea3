/*
 * Formats nanosecond durations as rounded, fixed-width text and logs task events at fine level
 * with the queue's description in front.
 */
package app.taskqueue

/**
 * Adding or subtracting half a unit before integer division rounds to the nearest unit. Example:
 * 1_499_999 ns is at least 999_500, so it takes the ms branch, and (1_499_999 + 500_000) /
 * 1_000_000 = 1 gives "  1 ms" after padding to six characters.
 */
fun formatDuration(ns: Long): String {
    return when {
        ns <= -999_500_000L -> "${(ns - 500_000_000) / 1_000_000_000} s "
        ns <= -999_500L -> "${(ns - 500_000) / 1_000_000} ms"
        ns <= 0L -> "${(ns - 500) / 1000} µs"
        ns < 999_500L -> "${(ns + 500) / 1000} µs"
        ns < 999_500_000L -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    }.let { String.format("%6s", it) }
}

private fun logQueueTask(
    task: NamedTask,
    queue: TaskQueue,
    msg: String
) {
    AppLogs.instance.logger().fine(
            "${queue.describe()} ${msg.padEnd(22)}: ${task.name}")
}

fun NamedTask.logTask(queue: TaskQueue, msg: String) {
    logQueueTask(this, queue, msg)
}

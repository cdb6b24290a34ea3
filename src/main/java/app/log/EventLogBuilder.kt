package app.log

abstract class EventLogBuilder {

    private val builder = StringBuilder()

    /**
     * Appends a single event as "event (message)".
     *
     * Multiple events are separated by ", "
     */
    protected fun appendEvent(
        event: String,
        message: String
    ) {
        // The separator goes only between events, so appending ("a","x") then ("b","y") yields "a
        // (x), b (y)".
        if (builder.length > 0) {
            builder.append(", ")
        }

        builder.append("$event ($message)")
    }

    /**
     * Returns the accumulated line and clears builder, or null when nothing was appended.
     */
    protected fun drain(): String? =
        if (builder.length > 0) {
            // Clearing here makes the next drain start from an empty line.
            builder.toString().also { builder.clear() }
        } else null
}

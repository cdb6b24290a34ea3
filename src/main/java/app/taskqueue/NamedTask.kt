package app.taskqueue

/**
 * A named unit of work that can be attached to a single [TaskQueue].
 */
abstract class NamedTask(val name: String, val cancelable: Boolean = true) {
    var queue: TaskQueue? = null
        private set

    var nextExecuteNanos = -1L

    /**
     * Performs the work of this task.
     */
    abstract fun runTask(): Long

    /**
     * Puts this task into `queue`. Throws an [IllegalStateException] if this task is already attached to a different
     * queue.
     */
    fun attachToQueue(queue: TaskQueue) {
        // Re-attaching to the same queue is a no-op. The setter is private and nothing here clears
        // it, so a task stays bound to its first queue.
        if (this.queue === queue) return
        if (this.queue != null) throw IllegalStateException("task is in multiple queues")
        this.queue = queue
    }

    override fun toString(): String = name
}

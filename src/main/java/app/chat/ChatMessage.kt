/*
 * Holds one chat entry; role picks its row layout, and equality drives diffing.
 */
package app.chat

data class ChatMessage(
    val content: String,
    val translate: String?,
    var suggestion: String?,
    val role: Int
)

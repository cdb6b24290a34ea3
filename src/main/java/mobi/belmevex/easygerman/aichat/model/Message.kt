/*
 * One chat message; translation and suggestion default to null when omitted.
 */
package mobi.belmevex.easygerman.aichat.model

data class Message(
    val type: String,
    val role: String?,
    val content: String,
    val translated_content: String? = null,
    val suggestion: String? = null,
    val timestamp: String
)

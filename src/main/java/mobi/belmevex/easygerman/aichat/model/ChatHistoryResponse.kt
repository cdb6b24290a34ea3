/*
 * Holds a chat history reply, including discussion_count against max_count and an evaluation that
 * may be null.
 */
package mobi.belmevex.easygerman.aichat.model

data class ChatHistoryResponse(
    val has_history: Boolean,
    val history: List<Message>,
    val level: String,
    val language: String,
    val discussion_count: Int,
    val max_count: Int,
    val limit_reached: Boolean,
    val evaluation: Evaluation?,
    val chatbot_language: String
)

package mobi.belmevex.easygerman.model.reward

import com.google.gson.annotations.SerializedName

/** The server's answer to an exchange: the code or link the item gives, and the user's AI turns after it. */
data class ExchangeItemsResponse(@SerializedName("code") val code: String?, @SerializedName("ai_turns") val aiTurns: Int? = null)

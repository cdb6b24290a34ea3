package mobi.belmevex.easygerman.model.reward

import com.google.gson.annotations.SerializedName

/** The server's answer to an exchange: the code or link the item gives. */
data class ExchangeItemsResponse(@SerializedName("code") val code: String?)

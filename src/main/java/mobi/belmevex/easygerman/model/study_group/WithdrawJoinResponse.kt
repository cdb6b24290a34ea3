/*
 * Gson fills this reply's status and message from JSON; either stays null when its key is absent.
 */
package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

data class WithdrawJoinResponse(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("message")
    val message: String? = null,
)

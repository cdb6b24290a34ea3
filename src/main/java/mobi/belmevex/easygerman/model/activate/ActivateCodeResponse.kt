/*
 * Gson-parsed activation reply; expired stays null if its key is absent.
 */
package mobi.belmevex.easygerman.model.activate

import com.google.gson.annotations.SerializedName

class ActivateCodeResponse {
    @SerializedName("expired")
    var expired: Int? = null
        private set
}

/*
 * Gson model with one result string that outside code can read but not assign.
 */
package mobi.belmevex.easygerman.model.recognize

import com.google.gson.annotations.SerializedName

class RecognizeResponse {
    @SerializedName("result")
    var result: String? = null
        private set

}

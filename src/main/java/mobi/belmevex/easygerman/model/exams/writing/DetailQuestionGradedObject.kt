/*
 * Gson model of a response: a nullable success flag and a nullable Data block holding an integer
 * overview map, a details map and three raw texts. Setters are private, so Gson fills the fields
 * by reflection and other code can only read them; a JSON key that is absent leaves its field
 * null.
 */
package mobi.belmevex.easygerman.model.exams.writing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DetailQuestionGradedObject {
    @SerializedName("data")
    @Expose
    var data: Data? = null
        private set

    @SerializedName("success")
    @Expose
    var success: Boolean? = null
        private set

    class Data {
        @SerializedName("overview")
        @Expose
        var overview: Map<String, Int>? = null
            private set

        @SerializedName("details")
        @Expose
        var details: Map<String, String>? = null
            private set

        @SerializedName("suggestions_raw")
        @Expose
        var suggestionsRaw: String? = null
            private set

        @SerializedName("improved_text")
        @Expose
        var improvedText: String? = null
            private set

        @SerializedName("raw_response")
        @Expose
        var rawResponse: String? = null
            private set
    }
}

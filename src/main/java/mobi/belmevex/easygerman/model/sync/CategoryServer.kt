/*
 * Read-only Gson model for one category record from the server. Gson sets the fields by
 * reflection, and the private setters stop other code from changing them.
 */
package mobi.belmevex.easygerman.model.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryServer {
    @SerializedName("created_at")
    @Expose
    var createdAt: Int? = null
        private set

    @SerializedName("deleted")
    @Expose
    var deleted: Boolean? = null
        private set

    /**
     * Without SerializedName, this field uses its own name, id, as the JSON key under Gson's
     * default naming.
     */
    @Expose
    var id: Int? = null
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null
        private set

    @SerializedName("sync_time")
    @Expose
    var syncTime: Int? = null
        private set

    @SerializedName("user_id")
    @Expose
    var userId: Int? = null
        private set
}

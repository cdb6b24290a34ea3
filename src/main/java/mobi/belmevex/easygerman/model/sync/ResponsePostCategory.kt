/*
 * Gson model for a reply that holds a list of integer ids and a sync time read as Long.
 */
package mobi.belmevex.easygerman.model.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ResponsePostCategory {
    @SerializedName("data")
    @Expose
    var data: ArrayList<Int>? = null
        private set

    @SerializedName("sync_time")
    @Expose
    var syncTime: Long? = null
        private set
}

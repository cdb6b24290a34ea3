package mobi.belmevex.easygerman.model.userprofile

import com.google.gson.annotations.SerializedName

/** The premium sheet's "just subscribed" list: how many subscribers, and some of them. */
data class PremiumUser(
    @SerializedName("total") val total: Int,
    @SerializedName("users") val users: List<User>
) {
    data class User(@SerializedName("name") val name: String?, @SerializedName("image") val image: String?)
}

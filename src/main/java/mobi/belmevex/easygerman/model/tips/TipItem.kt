/*
 * Holds one tip record, which Gson fills from the JSON keys shown, and lets it travel between
 * Android components inside a Parcel. The parcel constructor must read the fields in the same
 * order that writeToParcel writes them, and CREATOR is what Android calls to rebuild items and
 * arrays.
 */
package mobi.belmevex.easygerman.model.tips

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TipItem (
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("tip")
    val tip: String?,
    @SerializedName("topic")
    val topic: String?
) : Parcelable{

    /**
     * The id goes through readValue and writeValue rather than an int, so a null id survives the
     * round trip; the safe cast turns anything else into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeValue(id)
        parcel.writeString(level)
        parcel.writeString(tip)
        parcel.writeString(topic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipItem> {
        override fun createFromParcel(parcel: Parcel): TipItem {
            return TipItem(parcel)
        }

        override fun newArray(size: Int): Array<TipItem?> {
            return arrayOfNulls(size)
        }
    }
}

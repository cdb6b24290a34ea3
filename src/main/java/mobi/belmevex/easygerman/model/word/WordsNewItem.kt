/*
 * Holds one word-list entry as Gson maps it from snake_case JSON keys, and flattens it into an
 * Android Parcel so it can pass between components. writeToParcel and the Parcel constructor form
 * a pair: both walk the fields in the same fixed sequence, storing booleans as ints.
 */
package mobi.belmevex.easygerman.model.word

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WordsNewItem(
	@SerializedName("id")
	var id: Int ,

	@SerializedName("name_vi")
	var nameVi: String ,

	@SerializedName("name_en")
	var nameEn: String ,

	@SerializedName("slug")
	var slug: String ,

	@SerializedName("type_read")
	var typeRead: String ,

	@SerializedName("level")
	var level: Int ,

	@SerializedName("prioritize")
	var prioritize: String ,

	@SerializedName("status")
	var status: Boolean ,

	@SerializedName("count")
	var count: Int ,

	@SerializedName("active")
	var active: Boolean ,

	@SerializedName("is_premium")
	var isPremium: Boolean ,

	@SerializedName("views")
	var views: Int ,
	@SerializedName("category_id")
	var categoryId: String ,

	@SerializedName("language")
	var language: String,

	@SerializedName("mini_game_count")
	var miniGameCount: Int? = null
):Parcelable {

	/**
	 * Reads values back in exactly the sequence writeToParcel wrote them, so reordering either
	 * side shifts every later field. A null string becomes "", and miniGameCount comes back as 0
	 * rather than null, so a null count turns into 0 after a round trip.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readInt(),
		parcel.readString() ?: "",
		parcel.readInt() != 0,
		parcel.readInt(),
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt(),
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readInt())

	override fun describeContents(): Int {
		return 0;
	}

	/**
	 * Booleans go out as 1 or 0 and are read back as true for any nonzero int.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(nameVi)
		dest.writeString(nameEn)
		dest.writeString(slug)
		dest.writeString(typeRead)
		dest.writeInt(level)
		dest.writeString(prioritize)
		dest.writeInt(if (status) 1 else 0)
		dest.writeInt(count)
		dest.writeInt(if (active) 1 else 0)
		dest.writeInt(if (isPremium) 1 else 0)
		dest.writeInt(views)
		dest.writeString(categoryId)
		dest.writeString(language)
		// A missing count is written as 0
		dest.writeInt(miniGameCount ?: 0)
	}

	/**
	 * Android calls createFromParcel to rebuild an item, and newArray to get a null-filled array
	 * of the given size.
	 */
	companion object CREATOR : Parcelable.Creator<WordsNewItem> {
		override fun createFromParcel(parcel: Parcel): WordsNewItem {
			return WordsNewItem(parcel)
		}

		override fun newArray(size: Int): Array<WordsNewItem?> {
			return arrayOfNulls(size)
		}
	}
}

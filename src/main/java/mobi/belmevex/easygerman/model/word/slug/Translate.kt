/*
 * Holds one word's translation strings, which Gson fills from JSON keys named tran_ plus a
 * language suffix, each mapped to its field by SerializedName.
 */
package mobi.belmevex.easygerman.model.word.slug

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a translation the JSON leaves out arrives as null and callers must
 * check each one before use.
 */
data class Translate(
    @SerializedName("tran_vi")
    val tranVi: String?,
    @SerializedName("tran_en")
    val tranEn: String?,
    @SerializedName("tran_tw")
    val tranTw: String?,
    @SerializedName("tran_hi")
    val tranHi: String?,
    @SerializedName("tran_id")
    val tranId: String?,
    @SerializedName("tran_th")
    val tranTh: String?,
    @SerializedName("tran_tl")
    val tranTl: String?,
    @SerializedName("tran_uk")
    val tranUk: String?,
    @SerializedName("tran_ja")
    val tranJa: String?,
    @SerializedName("tran_tr")
    val tranTr: String?,
)

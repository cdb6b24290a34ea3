/*
 * Holds payment bill data read via Gson: a QR code given both as base64 text and as a URL, a
 * transaction code and bank account details.
 */
package mobi.belmevex.easygerman.model.virtual_bill

import com.google.gson.annotations.SerializedName

data class VirtualBill(
    @SerializedName("base64_qrcode") val base64QRCode: String?,
    @SerializedName("qrcode_url") val qrcodeUrl: String?,
    @SerializedName("transaction_code") val transactionCode: String?,

    @SerializedName("bank_info") val bankInfo: BankInfo?,
) {
    /**
     * Every bank field is nullable, so callers must handle any of them being absent from the JSON.
     */
    data class BankInfo(
        @SerializedName("bank_name") val bankName: String?,
        @SerializedName("account_name") val accountName: String?,
        @SerializedName("account_number") val accountNumber: String?,
        @SerializedName("bank_branch") val bankBranch: String?
    )
}

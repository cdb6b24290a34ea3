/*
 * Holds one bank entry, with every field defaulting to 0 or an empty string.
 */
package mobi.belmevex.easygerman.model.news

data class ConfigBankObject(
    val id: Int = 0,
    val type: String = "",
    val name: String = "",
    val number: String = "",
    val locate: String = "",
    val qr: String = ""
)

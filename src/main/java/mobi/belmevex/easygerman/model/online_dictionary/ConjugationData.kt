/*
 * Maps a conjugation lookup response onto Gson data classes and turns it into styled display rows.
 * A record holds Content, whose three optional mood lists hold Tables; a Table holds Conjugations,
 * each pairing the prefix pr with its list of C forms. Table.getTableContent calls getContent on
 * every Conjugation, merges their lines by position and converts each row to spanned text. The
 * Context serves only to resolve color resources into HTML color values.
 */
package mobi.belmevex.easygerman.model.online_dictionary

import android.content.Context
import com.google.gson.annotations.SerializedName
import app.language.HtmlText
import mobi.belmevex.easygerman.R
import app.ui.toSpannedHtml

data class ConjugationData(
    @SerializedName(value = "_id")
    val Id: String,
    @SerializedName(value = "word")
    val word: String,
    @SerializedName(value = "type")
    val type: String,
    @SerializedName(value = "content")
    val content: Content
) {
    data class C(
        @SerializedName(value = "t2")
        val t2: String,
        @SerializedName(value = "v")
        val v: String,
        @SerializedName(value = "p")
        val p: String,
        @SerializedName(value = "t1")
        val t1: String,
        @SerializedName(value = "t3")
        val t3: String,
    )

    data class Conjugation(
        @SerializedName(value = "pr")
        val pr: String,
        @SerializedName(value = "c")
        val c: List<C>,
    ) {
        // Builds one colored HTML line per conjugation form
        fun getContent(context: Context): List<String> {
            val formattedContent = mutableListOf<String>()

            // Each line is pr, t1, t2, v and t3 in that order, each in its own font tag; tabs
            // separate the parts except between t2 and v, which are joined directly.
            c.forEach { form ->
                val rawText = "<font color=\"${HtmlText.colorOf(context, R.color.french)}\">${pr}</font>" +
                        "\t<font color=\"${HtmlText.colorOf(context, R.color.yaks)}\">${form.t1 ?: ""}</font>" +
                        "\t<font color=\"${HtmlText.colorOf(context, R.color.no_photo)}\">${form.t2 ?: ""}</font>" +
                        "<font color=\"${HtmlText.colorOf(context, R.color.grass)}\">${form.v}</font>" +
                        "\t<font color=\"${HtmlText.colorOf(context, R.color.no_photo)}\">${form.t3 ?: ""}</font>"

                formattedContent.add(rawText)
            }

            return formattedContent
        }
    }

    data class Content(
        @SerializedName(value = "indikativ")
        val indikativ: List<Table>?,
        @SerializedName(value = "konjunktiv_1")
        val konjunktiv1: List<Table>?,
        @SerializedName(value = "konjunktiv_2")
        val konjunktiv2: List<Table>?,
    )

    data class Table(
        @SerializedName(value = "tense")
        val tense: String,
        @SerializedName(value = "conjugation")
        val conjugationData: List<Conjugation>
    ) {
        // Merges the lines of all conjugations row by row, separating columns after the first
        fun getTableContent(context: Context): List<CharSequence> {
            val rows = mutableListOf<String>()

            conjugationData.forEachIndexed { column, conjugation ->
                val conjugationContent = conjugation.getContent(context)

                conjugationContent.forEachIndexed { index, row ->
                    val indent = if (column > 0) "\t\t\t\t|\t\t\t\t" else ""
                    // Rows are matched by line position: with conjugations of three and two lines,
                    // the first fills rows 0 to 2, the second appends to rows 0 and 1 after a
                    // <br>, and a longer later one starts new rows with its indent.
                    if (rows.lastIndex < index) {
                        rows.add(indent + row)
                    } else {
                        rows[index] = rows[index] + "<br>" + indent + row
                    }
                }
            }

            // Conversion runs once per finished row, so the <br> and font tags from every column
            // are parsed together.
            return rows.map { it.toSpannedHtml() }
        }
    }


}

package excel

import android.content.ContentValues
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.news.WordReview
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.Sheet

/**
 * Imports a spreadsheet into a notebook folder: each row with a word in column A, then phonetic,
 * meaning, note, plural and article (columns B to F), saved into the folder.
 */
object ExcelWordParser {

    @JvmOverloads
    fun parse(sheet: Sheet, categoryId: Int, serverCategory: String? = null): List<WordReview> {
        val formatter = DataFormatter()
        return sheet.mapNotNull { row ->
            val values = ContentValues()
            for (i in 0..5) values.put("column_$i", row.getCell(i)?.let { formatter.formatCellValue(it) }?.ifEmpty { null })
            if (values.getAsString("column_0") == null) null
            else WordReviewDao.importWordFromRow(values, categoryId, serverCategory)
        }
    }
}

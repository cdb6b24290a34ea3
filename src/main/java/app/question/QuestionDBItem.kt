/*
 * Room entity holding one row per type in questions_db, with a nullable JSON payload stored in
 * data_json.
 */
package app.question

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "questions_db")
data class QuestionDBItem(
    @PrimaryKey
    val type : String,
    @ColumnInfo(name = "data_json")
    val dataJson : String?)

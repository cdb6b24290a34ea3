package app.question

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Room access to questions_db, one row per question key (type).
 */
@Dao
interface QuestionDao {
    @Insert
    fun insert(item: QuestionDBItem)

    @Update
    fun update(item: QuestionDBItem)

    @Query("DELETE FROM questions_db WHERE type = :type")
    fun deleteByType(type: String)

    @Query("SELECT * FROM questions_db WHERE type = :type LIMIT 1")
    fun findByType(type: String): QuestionDBItem?
}

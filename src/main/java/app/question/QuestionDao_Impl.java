/*
 * Implements QuestionDao on top of a RoomDatabase. Inserts and updates go through entity adapters
 * built once in the constructor, deletes reuse a shared prepared statement, and lookups borrow a
 * pooled query and read the first row into a QuestionDBItem. Every write first asserts that no
 * suspending transaction is open. It then begins a transaction, marks it successful only after the
 * statement returns, and ends it in a finally block, so an exception rolls the write back.
 */
package app.question;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * QuestionDao as room-compiler 2.6 generates it (the processor does not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionDBItem> __insertionAdapterOfQuestionDBItem;

  private final EntityDeletionOrUpdateAdapter<QuestionDBItem> __updateAdapterOfQuestionDBItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public QuestionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionDBItem = new EntityInsertionAdapter<QuestionDBItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes any constraint violation fail the statement with an exception. The
        // transaction is then never marked successful.
        return "INSERT OR ABORT INTO `questions_db` (`type`,`data_json`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final QuestionDBItem entity) {
        // Placeholders are numbered from 1. data_json may be null, and a null value has to be
        // bound with bindNull rather than bindString.
        statement.bindString(1, entity.getType());
        if (entity.getDataJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDataJson());
        }
      }
    };
    this.__updateAdapterOfQuestionDBItem = new EntityDeletionOrUpdateAdapter<QuestionDBItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // type appears both in SET and in WHERE. The row is found by the item's own type and keeps
        // that type, so an item whose type has no row changes nothing.
        return "UPDATE OR ABORT `questions_db` SET `type` = ?,`data_json` = ? WHERE `type` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final QuestionDBItem entity) {
        statement.bindString(1, entity.getType());
        if (entity.getDataJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDataJson());
        }
        // The third placeholder is the WHERE key; it is bound to the same type as the first.
        statement.bindString(3, entity.getType());
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM questions_db WHERE type = ?";
      }
    };
  }

  @Override
  public void insert(final QuestionDBItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionDBItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QuestionDBItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here.
      __updateAdapterOfQuestionDBItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByType(final String type) {
    __db.assertNotSuspendingTransaction();
    // Acquiring reuses one compiled DELETE statement. The outer finally releases it even when the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    _stmt.bindString(1, type);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public QuestionDBItem findByType(final String type) {
    final String _sql = "SELECT * FROM questions_db WHERE type = ? LIMIT 1";
    // The pooled query is sized for exactly one bound argument, the type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, type);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied, and the null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column missing from the result set throws here instead of reading the wrong index.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
      final QuestionDBItem _result;
      // No matching row gives null. With LIMIT 1, at most the first matching row is read.
      if (_cursor.moveToFirst()) {
        final String _tmpType = _cursor.getString(_cursorIndexOfType);
        // A NULL data_json is read back as null, mirroring how insert and update bind it.
        final String _tmpDataJson = _cursor.isNull(_cursorIndexOfDataJson) ? null : _cursor.getString(_cursorIndexOfDataJson);
        _result = new QuestionDBItem(_tmpType, _tmpDataJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query returned to the pool whether reading succeeds or
      // throws.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are plain strings, so no type converters are needed.
    return Collections.emptyList();
  }
}

/*
 * Implements CategoryNoteDao with Room's runtime helpers. Inserts go through an
 * EntityInsertionAdapter inside a transaction. getAll runs its SELECT through DBUtil and maps each
 * cursor row to a CategoryNote by column name. Both methods assert that no suspending transaction
 * is open before touching the database, and getRequiredConverters returns an empty list because no
 * type converters are used.
 */
package notedao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.belmevex.easygerman.data.note.models.CategoryNote;

/**
 * CategoryNoteDao as room-compiler 2.6 generates it (the processor does not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryNoteDaoImpl implements CategoryNoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoryNote> __insertionAdapterOfCategoryNote;

  public CategoryNoteDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryNote = new EntityInsertionAdapter<CategoryNote>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, which lets the database pick the key. OR ABORT
        // makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `CategoryNote` (`id`,`name`,`date`,`idServer`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final CategoryNote entity) {
        statement.bindLong(1, entity.getId());
        // Only name is nullable; the other three columns are bound as numbers.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getDate());
        statement.bindLong(4, entity.getIdServer());
      }
    };
  }

  @Override
  public long insert(final CategoryNote categoryNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row id. The transaction commits only after it returns, and
      // endTransaction in finally rolls it back if the insert threw.
      final long _result = __insertionAdapterOfCategoryNote.insertAndReturnId(categoryNote);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CategoryNote> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CategoryNote", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the column order of SELECT * does not
      // matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idServer");
      final List<CategoryNote> _result = new ArrayList<CategoryNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL name stays null rather than becoming an empty string.
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        _result.add(new CategoryNote(_cursor.getInt(_cursorIndexOfId), _tmpName, _cursor.getLong(_cursorIndexOfDate), _cursor.getInt(_cursorIndexOfIdServer)));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

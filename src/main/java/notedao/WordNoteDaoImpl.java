/*
 * Room DAO implementation for WordNote rows. insert binds an entity's thirteen fields into one
 * INSERT inside a transaction, and getAll walks a cursor over the whole table, building one
 * WordNote per row. Both rely on the shared column list, whose order must match the bind order and
 * the placeholders.
 */
package notedao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.belmevex.easygerman.data.note.models.WordNote;

/**
 * WordNoteDao as room-compiler 2.6 generates it (the processor does not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordNoteDaoImpl implements WordNoteDao {
  // Column names in binding order: placeholder i + 1 takes COLUMNS[i], so reordering these means
  // reordering the values in bind too.
  private static final String[] COLUMNS = {"idWordLocal", "word", "phonetic", "mean", "note", "isFavorite", "level", "remember", "type", "tagColor", "kind", "idCategoryServer", "idWordServer"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WordNote> __insertionAdapterOfWordNote;

  public WordNoteDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordNote = new EntityInsertionAdapter<WordNote>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw; nullif binds an idWordLocal of 0 as NULL,
        // while 7 is stored as 7.
        return "INSERT OR ABORT INTO `WordNote` (`" + String.join("`,`", COLUMNS) + "`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final WordNote entity) {
        final Object[] _values = {entity.getIdWordLocal(), entity.getWord(), entity.getPhonetic(), entity.getMean(), entity.getNote(), entity.isFavorite(), entity.getLevel(), entity.getRemember(), entity.getType(), entity.getTagColor(), entity.getKind(), entity.getIdCategoryServer(), entity.getIdWordServer()};
        // SQLite parameters start at 1, hence i + 1; nulls bind as NULL, Integer values as longs,
        // and every other value is cast to String.
        for (int i = 0; i < _values.length; i++) {
          if (_values[i] == null) {
            statement.bindNull(i + 1);
          } else if (_values[i] instanceof Integer) {
            statement.bindLong(i + 1, (Integer) _values[i]);
          } else {
            statement.bindString(i + 1, (String) _values[i]);
          }
        }
      }
    };
  }

  @Override
  public long insert(final WordNote wordNote) {
    // Room's guard that throws when this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWordNote.insertAndReturnId(wordNote);
      // Without this mark endTransaction rolls back; an exception from the insert skips it, so a
      // failed insert leaves no row.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WordNote> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WordNote", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the row count; an empty table gives an empty list.
      final List<WordNote> _result = new ArrayList<WordNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Integer columns are read with getInt, where SQL NULL comes back as 0; text columns go
        // through text, which keeps NULL as null.
        _result.add(new WordNote(_cursor.getInt(_cursor.getColumnIndexOrThrow("idWordLocal")), text(_cursor, "word"), text(_cursor, "phonetic"), text(_cursor, "mean"), text(_cursor, "note"),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("isFavorite")), _cursor.getInt(_cursor.getColumnIndexOrThrow("level")), _cursor.getInt(_cursor.getColumnIndexOrThrow("remember")), _cursor.getInt(_cursor.getColumnIndexOrThrow("type")),
            text(_cursor, "tagColor"), text(_cursor, "kind"), _cursor.getInt(_cursor.getColumnIndexOrThrow("idCategoryServer")), _cursor.getInt(_cursor.getColumnIndexOrThrow("idWordServer"))));
      }
      return _result;
    } finally {
      // Runs even when reading a row throws, so the cursor is closed and the pooled query handed
      // back.
      _cursor.close();
      _statement.release();
    }
  }

  // Throws IllegalArgumentException when the column is missing, and returns null for SQL NULL
  // instead of a string.
  private static String text(final Cursor cursor, final String column) {
    final int index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

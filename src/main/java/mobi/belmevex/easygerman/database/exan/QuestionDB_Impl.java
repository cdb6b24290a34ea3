/*
 * Implements the Room database for one table of question records, each held as optional JSON text
 * under a unique text key. Room calls createOpenHelper to build the SQLite helper. Its delegate
 * creates, validates and drops the schema and passes lifecycle events on to the registered
 * callbacks, while createInvalidationTracker tells Room which table to watch. The DAO is built
 * lazily on first request and shared across threads. clearAllTables empties the table in a
 * transaction, then checkpoints the log and compacts the file.
 */
package mobi.belmevex.easygerman.database.exan;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.question.QuestionDao;
import app.question.QuestionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with a single table, questions_db, keyed by the text column type. Only the
 * question DAO is exposed. Written as room-compiler 2.6 generates it for room-runtime 2.6.1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDB_Impl extends QuestionDB {
    // Created lazily; volatile so the unlocked null check in getQuestionDao sees a fully built
    // instance published by another thread.
    private volatile QuestionDao _questionDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Schema version 1 is passed to the delegate. The first hash string after the delegate is
        // the same one stored in room_master_table below, and RoomOpenHelper compares the two to
        // decide whether the file on disk matches this schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // type is the primary key, so a second row with the same type conflicts, while
                // data_json may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `questions_db` (`type` TEXT NOT NULL, `data_json` TEXT, PRIMARY KEY(`type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one identity row, even if table
                // creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e67a552b31ae7c8c537fbfffd4087ed3')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Room calls this on a destructive migration, so all stored questions are lost
                // before each callback is told through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `questions_db`");
                // The field is read once into a local so the loop works on one list. A null list
                // means no callbacks were registered.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker starts and before user
                // callbacks run, so both see the opened database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes Room's full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Builds the expected schema. type is NOT NULL TEXT at primary-key position 1,
                // data_json is nullable TEXT at position 0, meaning it is not part of the key, and
                // there are no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsQuestionsDb = new HashMap<String, TableInfo.Column>(2);
                _columnsQuestionsDb.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuestionsDb.put("data_json", new TableInfo.Column("data_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsDb = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestionsDb = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestionsDb = new TableInfo("questions_db", _columnsQuestionsDb, _foreignKeysQuestionsDb, _indicesQuestionsDb);
                // Any difference between this and the real table's columns, keys or indices makes
                // Room reject the database, with both descriptions in the message.
                final TableInfo _existingQuestionsDb = TableInfo.read(db, "questions_db");
                if (!_infoQuestionsDb.equals(_existingQuestionsDb)) {
                    return new RoomOpenHelper.ValidationResult(false, "questions_db(app.question.QuestionDBItem).\n"
                            + " Expected:\n" + _infoQuestionsDb + "\n"
                            + " Found:\n" + _existingQuestionsDb);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e67a552b31ae7c8c537fbfffd4087ed3", "b453623c47f8d864f47faec37a2167cb");
        // The helper takes its file name from config.name; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only questions_db is tracked, since there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "questions_db");
    }

    @Override
    public void clearAllTables() {
        // Unless main-thread queries are allowed, this throws on the main thread, because the
        // delete and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `questions_db`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // In finally, so the full WAL checkpoint runs even if the delete failed. The cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open, for example when this is called from within another transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Room uses this map when the database is set up to check that each converter class the
        // DAO needs was supplied.
        _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so both the spec set and the migration list are empty.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public QuestionDao getQuestionDao() {
        // Double-checked locking: the fast path reads the volatile field without a lock. Only
        // early callers synchronize on the database, and the inner check stops two threads from
        // each building a DAO.
        if (_questionDao != null) {
            return _questionDao;
        } else {
            synchronized(this) {
                if(_questionDao == null) {
                    _questionDao = new QuestionDao_Impl(this);
                }
                return _questionDao;
            }
        }
    }
}
